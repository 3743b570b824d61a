/*
 * Release variant of the build-types dispatcher: init only writes an info log line naming itself
 * as the release build, and both onAttach overloads are empty, so no activity, fragment or context
 * is used.
 */
package com.cydero.m95xiu.buildtypes.dispatcher;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.welraro.android.sdk.buildtypes.IBuildTypesDisptcher;
import com.welraro.android.sdk.util.XiuLog;

public class BuildTypesDispatcher implements IBuildTypesDisptcher {

    private final static String TAG = BuildTypesDispatcher.class.getSimpleName();

    @Override
    public void init(Context context) {
        XiuLog.info(TAG,"BuildTypesDispatcher init called，it is release!");
    }

    @Override
    public void onAttach(Activity activity,Fragment fragment) {

    }

    @Override
    public void onAttach(Context context) {

    }

}
