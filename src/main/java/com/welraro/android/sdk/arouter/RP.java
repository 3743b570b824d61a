/*
 * Looks up the library's ILibsDispatcher through ARouter by route path, and casts whatever the
 * navigation returns to that type.
 */
package com.welraro.android.sdk.arouter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.abs.ILibsDispatcher;

public class RP {

    public static class Dispatchers {

        /**
         * @return 通过路由获取的ILibsDispatcher实现
         */
        public static ILibsDispatcher getDispatcher(){
            // The cast result is null when navigation finds nothing for the path; callers check
            // for this.
            return (ILibsDispatcher) ARouter.getInstance().build("/xapp/libs/dispatcher")
                    .navigation();
        }
    }
}
