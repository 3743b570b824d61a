/*
 * Checks router paths and compares them while ignoring their leading group segment. checkPath
 * either returns true or throws, so stripGroup always cuts the group. isSamePath and notInPaths
 * build on stripGroup to test one path against another or against a list.
 */
package com.fenretia.android.mmshow.router;

import android.text.TextUtils;

import com.alibaba.android.arouter.exception.HandlerException;
import com.blankj.utilcode.util.ObjectUtils;

public class RouterUtils {

    /**
     * Never returns false: a null, empty or slash-less path throws HandlerException instead.
     */
    public static boolean checkPath(String path) {
        if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
            throw new HandlerException(
                    "ARouter::Extract the default group failed, the path must be start with '/' and contain more than 2 '/'!");
        }
        return true;
    }

    public static String stripGroup(String path) {
        if (!checkPath(path)) {
            return path;
        }
        // Keeps everything from the second slash on, so "/group/page/a" gives "/page/a". A path
        // with no second slash such as "/page" makes indexOf return -1, and substring then throws.
        return path.substring(path.indexOf("/", 1));
    }

    /**
     * 忽略group，只比较去掉group后的路径是否相同
     *
     * @return 是否是相同地址
     */
    public static boolean isSamePath(String path1, String path2) {
        // Empty input returns false without stripping, but a non-empty path lacking a leading
        // slash throws from checkPath. For example, "/a/home" and "/b/home" both strip to "/home"
        // and count as the same.
        if (!TextUtils.isEmpty(path1) && !TextUtils.isEmpty(path2)) {
            path1 = stripGroup(path1);
            path2 = stripGroup(path2);
            if (!TextUtils.isEmpty(path1) && !TextUtils.isEmpty(path2)) {
                return path1.equals(path2);
            }
        }
        return false;
    }

    /**
     * <b>description<P>每个参数都要识别，有一个相等的话，则返回false（地址分组的都不区分）
     *
     * @param routerPath  要区分的路由地址
     * @param rangeRouterPaths 匹配的路径
     */
    public static boolean notInPaths(String routerPath, String... rangeRouterPaths) {
        if (!TextUtils.isEmpty(routerPath) && !ObjectUtils.isEmpty(new Object[]{rangeRouterPaths})) {
            // The first range path that matches after dropping groups returns false, so "/x/home"
            // is not in {"/y/home"}. An empty routerPath always gives true.
            for (String rangePath : rangeRouterPaths) {
                if (isSamePath(rangePath, routerPath)) {
                    return false;
                }
            }
        }
        return true;
    }

}
