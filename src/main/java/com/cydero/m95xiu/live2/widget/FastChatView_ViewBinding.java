/*
 * Wires FastChatView's four view fields to children of its inflated layout and routes clicks on
 * the close and more views to its onClick. The constructor must run after inflation, as
 * FastChatView.init does through ButterKnife.bind. unbind clears the fields and listeners, and a
 * second call returns at once.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class FastChatView_ViewBinding implements Unbinder {
    private FastChatView target;

    private View closeView;

    private View moreView;

    public FastChatView_ViewBinding(FastChatView target, View source) {
        this.target = target;

        // If the id is absent from the inflated layout, this fails with an exception whose message
        // includes the quoted field description.
        target.flytBtn = Utils.findRequiredViewAsType(source, R.id.flyt_btn, "field 'flytBtn'",
                FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgv_close, "field 'imgvClose' and method 'onClick'");
        target.imgvClose = Utils.castView(view, R.id.imgv_close, "field 'imgvClose'",
                ImageView.class);
        // The raw views are kept so unbind can detach their listeners after the target's fields
        // are cleared.
        closeView = view;
        // The debouncing listener drops clicks that arrive too soon after a previous one before
        // calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'",
                TextView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rvFastChat = Utils.findRequiredViewAsType(source, R.id.rv_fast_chat, "field 'rvFastChat'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        FastChatView target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes any later unbind call return early instead of touching the
        // nulled views.
        this.target = null;
        target.flytBtn = null;
        target.imgvClose = null;
        target.tvMore = null;
        target.rvFastChat = null;

        closeView.setOnClickListener(null);
        closeView = null;
        moreView.setOnClickListener(null);
        moreView = null;
    }
}
