/*
 * Receives activity results relayed by CommonActivity, which holds implementers weakly and filters
 * by getRequestCode.
 */
package com.welraro.android.sdk.activity;

import android.content.Intent;

/**
 * Activity被启动之后的结果回调
 */
public interface IActivityResultCallback {

    /**
     * @return 调用startActivityForResult时的requestCode；返回0或与结果的requestCode相同时会回调onActivityResult
     */
    int getRequestCode();

    void onActivityResult(int requestCode, int resultCode, Intent data);

}
