/*
 * Callback that receives a final boolean result, the stored ZipBean and the data the caller
 * supplied.
 */
package com.welraro.android.sdk.zip;

import com.welraro.android.sdk.db.bean.ZipBean;

public interface OnZipFileListener<T> {
    void onFinished(boolean result, ZipBean zipBean, T data);
}
