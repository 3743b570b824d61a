package com.welraro.android.sdk.buildtypes;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Forwards to the build type's dispatcher (the app's buildtypes.dispatcher.BuildTypesDispatcher,
 * registered at "/xapp/buildtypes/dispatcher"); without one, calls do nothing.
 */
public class BuildTypesDispatcher {

    private static volatile BuildTypesDispatcher instance;

    IBuildTypesDisptcher dispatcher;

    public static BuildTypesDispatcher getInstance() {
        if (instance == null) {
            synchronized (BuildTypesDispatcher.class) {
                if (instance == null) {
                    instance = new BuildTypesDispatcher();
                }
            }
        }
        return instance;
    }

    private BuildTypesDispatcher() {
        dispatcher = (IBuildTypesDisptcher) ARouter.getInstance().build("/xapp/buildtypes/dispatcher").navigation();
    }

    /**
     * Called once from the app's deferred init.
     */
    public void onAppInit(Context context) {
        if (dispatcher != null) {
            dispatcher.onAttach(context);
        }
    }

    /**
     * Called from CommonFragment.onDestroy.
     */
    public void onFragmentDestroy(Activity activity, Fragment fragment) {
        if (dispatcher != null) {
            dispatcher.onAttach(activity, fragment);
        }
    }
}
