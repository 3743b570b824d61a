/*
 * Lazily loads one decoded asset, 2.bin, into a process-wide singleton and serves tagged fields
 * from it, each field sitting between a start marker such as A# and an end marker such as #A. The
 * environment, channel, extra value and integer config are all read through extractBetween, which
 * loads and caches the data on first use. Missing data or a missing end marker yields an empty
 * string, or 0 for the integer.
 */
package com.welraro.android.sdk.paser;

import android.content.Context;
import android.text.TextUtils;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.XiuLog;
import com.meituan.android.walle.WalleChannelReader;

public class ParserCreateor {
    private static ParserCreateor instance;
    private String cachedData;

    private ParserCreateor() {
        this.cachedData = null;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static ParserCreateor getInstance() {
        if (instance == null) {
            synchronized (ParserCreateor.class) {
                if (instance == null) {
                    instance = new ParserCreateor();
                }
            }
        }
        return instance;
    }

    /**
     * 获取数据
     *
     * @param context context
     * @return data
     */
    public String loadData(Context context) {
        // Only a non-empty result stays cached, so an empty read is retried on the next call.
        if (TextUtils.isEmpty(cachedData)) {
            cachedData = ExtenalPaser.getDecodedAsset(context, "2.bin");
        }
        return cachedData;
    }

    /**
     * 取数据中 startFlag 之后到最后一个 endFlag 之前的内容，失败返回空串
     */
    public String extractBetween(Context context, String startFlag, String endFlag) {
        this.loadData(context);
        if (cachedData == null || TextUtils.isEmpty(cachedData) || startFlag == null || endFlag == null) {
            return "";
        }
        try {
            // Example: for "xxA#host#Ayy" with A# and #A, start is 2 + 2 = 4 and end is
            // lastIndexOf("#A") = 8, giving "host"; a missing end marker gives -1 and substring
            // throws, caught below.
            return cachedData.substring(cachedData.indexOf(startFlag) + startFlag.length(), cachedData.lastIndexOf(endFlag));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 从渠道文件中读取环境值,
     *
     * @param context context
     * @return 环境值
     */
    public String getEnvironmentValue(Context context) {
        // In debug mode the configured host wins and the asset is never read.
        if (AppEnviron.useDebugEnv) {
            return AppEnviron.mainHost;
        } else {
            return extractBetween(context, "A#", "#A");
        }
    }

    public String getChannel(Context context) {
        // A channel found by Walle takes precedence; the B# field from the asset is used only when
        // Walle returns null or empty.
        String walleChannel = WalleChannelReader.getChannel(DobyApp.app());
        String channel = walleChannel;
        if (TextUtils.isEmpty(walleChannel)) {
            channel = extractBetween(context, "B#", "#B");
        }
        XiuLog.info("ParserCreateor_channel", new Object[]{"walleChannel===========" + walleChannel + "，channel===========" + channel});
        return channel;
    }

    /**
     * 读取附加属性值
     *
     * @param context context
     * @return 附加属性值
     */
    public String getExtraValue(Context context) {
        return extractBetween(context, "D#", "#D");
    }

    /**
     * 获取配置中的整数值
     *
     * @return 发生异常未获取到数据返回0
     */
    public int getConfigInt() {
        try {
            // An empty or non-numeric field makes parseInt throw NumberFormatException, caught
            // below to give 0; the context comes from DobyApp.app() because none is passed in.
            return Integer.parseInt(extractBetween(DobyApp.app(), "E#", "#E"));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
