/*
 * Callback for the result of an update, carrying a status flag, a message and a user, plus a
 * signal when the update is dismissed.
 */
package com.cydero.library.dobyfunction.abs;

import com.welraro.android.sdk.bean.BaseUser;

public interface OnUpdateListener {

    void onUpdateListener(final boolean status, final String msg, final BaseUser user);

    void onDismiss();

}
