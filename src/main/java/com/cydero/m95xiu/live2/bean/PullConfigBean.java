/*
 * Parses a pull setting of the form cdn-type-suffix, for example "2-0-.flv" gives cdn 2, pullType
 * 0 (http) and addStr ".flv". The app flavor code can then override the parsed type and suffix.
 * Instances from newInstance keep the defaults: cdn 0, a flavor-based pull type and ".flv".
 */
package com.cydero.m95xiu.live2.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.XiuLog;

public class PullConfigBean {

    /**
     * 返回数据格式为 cdn-拉流类型-地址后缀
     * 例子
     * 2-0-.flv
     */

    //用以记录cdn
    private int cdn;
    //0是http 1是rtmp
    private int pullType = defaultPullType();
    private String addStr = ".flv";

    private PullConfigBean() {

    }

    public PullConfigBean(String pullConfig) {
        if (!ObjectUtils.isEmpty(new Object[]{pullConfig})) {
            try {
                // String.split drops trailing empty parts, so "2-0-" alone would give two elements
                // and arrays[2] would throw; with "null" appended it gives three, and the suffix
                // becomes "".
                if (pullConfig.endsWith("-")) {
                    pullConfig = pullConfig + "null";
                }
                String[] arrays = pullConfig.split("-");
                XiuLog.info("pull_config", pullConfig);
                if (ObjectUtils.isNotEmpty(new Object[]{arrays})) {
                    // Fields are assigned in order, so input such as "3" sets cdn to 3 and then
                    // throws on arrays[1]; a non-numeric part throws NumberFormatException. Either
                    // way the catch below keeps the values set so far.
                    cdn = Integer.valueOf(arrays[0]);
                    pullType = Integer.valueOf(arrays[1]);
                    addStr =
                            !TextUtils.isEmpty(arrays[2])
                                    && !"null".equals(arrays[2]) ? arrays[2] : "";

                    int flavor = AppEnviron.getFlavorCode();

                    // Flavor 1 forces rtmp and keeps the parsed suffix; flavor 2 forces http and
                    // takes its suffix from AppFlavor; flavor 3 or any other code keeps the parsed
                    // values.
                    switch (flavor) {
                        //强制用rtmp
                        case 1:
                            pullType = 1;
                            XiuLog.info("pull_config", "use rtmp config");
                            break;
                        //强制用http
                        case 2:
                            pullType = 0;
                            addStr = AppFlavor.getInstance().getPullSuffix();
                            XiuLog.info("pull_config", "use http config");
                            break;
                        //用后台配置的模式
                        case 3:
                            XiuLog.info("pull_config", "use server config");
                            break;
                    }
                }
                XiuLog.info("pull_config", "finish:appFlavor:" + AppEnviron.getFlavorCode()
                        + ",pullType=" + pullType
                        + ",addStr=" + addStr);
            } catch (Exception e) {
                // Errors are only printed, so the constructor never throws for bad input.
                e.printStackTrace();
            }
        }
    }

    public int getCdn() {
        return cdn;
    }

    public int getPullType() {
        return pullType;
    }

    public String getAddStr() {
        return addStr;
    }

    @Override
    public String toString() {
        return "cdn=" + cdn + "\n" +
                "pullType=" + pullType + "\n" +
                "addStr=" + addStr;
    }

    private int defaultPullType() {
        // Flavor 1 defaults to rtmp (1); every other flavor defaults to http (0).
        return AppEnviron.getFlavorCode() == 1 ? 1 : 0;
    }

    public static PullConfigBean newInstance() {
        return new PullConfigBean();
    }


}
