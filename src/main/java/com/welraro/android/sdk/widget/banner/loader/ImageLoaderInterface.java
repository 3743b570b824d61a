/*
 * Banner image loader contract: createView builds the view for a path, and displayImage loads that
 * path into such a view.
 */
package com.welraro.android.sdk.widget.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createView(Context context, Object path);

}
