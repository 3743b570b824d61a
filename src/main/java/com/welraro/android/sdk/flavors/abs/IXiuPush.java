/*
 * Declares one push initialisation step that takes a Context.
 */
package com.welraro.android.sdk.flavors.abs;

import android.content.Context;

public interface IXiuPush {

    void xiuPushInit(Context context);

}
