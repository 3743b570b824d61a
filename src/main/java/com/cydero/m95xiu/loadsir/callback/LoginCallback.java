/*
 * Supplies a load-state page from a layout resource; setting a null click listener drops any
 * earlier one while Android still marks the root clickable.
 */
package com.cydero.m95xiu.loadsir.callback;

import android.content.Context;
import android.view.View;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.OnHttpListener;

public class LoginCallback extends OnHttpListener.LSCallback {
    @Override
    protected int onCreateView() {
        return R.layout.fragment_logout_blank;
    }

    @Override
    protected void onViewCreate(Context context, View view) {
        view.setOnClickListener(null);
    }
}
