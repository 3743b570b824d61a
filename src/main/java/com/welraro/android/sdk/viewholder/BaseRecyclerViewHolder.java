/*
 * Keeps a RecyclerView row's item view and binds its ButterKnife-annotated fields to views inside
 * it when constructed.
 */
package com.welraro.android.sdk.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    protected View view;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
        view = itemView;
        ButterKnife.bind(this, view);
    }
}
