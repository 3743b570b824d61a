package com.welraro.android.sdk.buildtypes;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * What a build type (debug or release) adds at start-up and when a fragment is done.
 */
public interface IBuildTypesDisptcher extends IProvider {

    void onAttach(Activity activity, Fragment fragment);

    void onAttach(Context context);
}
