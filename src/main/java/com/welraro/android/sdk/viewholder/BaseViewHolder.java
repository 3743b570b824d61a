/*
 * Keeps a view and binds ButterKnife-annotated fields to it when constructed.
 */
package com.welraro.android.sdk.viewholder;

import android.view.View;

import butterknife.ButterKnife;

public class BaseViewHolder {

    protected View view;

    public BaseViewHolder(View view) {
        this.view = view;
        ButterKnife.bind(this, view);
    }
}
