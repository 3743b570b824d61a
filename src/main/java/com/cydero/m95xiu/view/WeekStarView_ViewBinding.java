/*
 * Connects WeekStarView's annotated fields and its click handler to the inflated views, and
 * disconnects them on unbind. The constructor looks up each required view by id, failing if a view
 * is missing or has the wrong type. Clicks on the attention button go through a debouncing
 * listener to WeekStarView.onClick. unbind clears every field it set and that listener, and may
 * run only once.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fenretia.android.xiu.R;

public class WeekStarView_ViewBinding implements Unbinder {

    private WeekStarView target;
    /**
     * Kept so that unbind can detach the click listener.
     */
    private View attentionButton;

    public WeekStarView_ViewBinding(final WeekStarView target, View source) {
        this.target = target;

        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.lavLiving = Utils.findRequiredViewAsType(source, R.id.lav_living, "field 'lavLiving'", LottieAnimationView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvWait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tvWait'", TextView.class);
        attentionButton = Utils.findRequiredView(source, R.id.btn_attention, "method 'onClick'");
        // DebouncingOnClickListener drops repeated clicks that arrive before the first one has
        // been handled, so a fast double tap leads to one onClick.
        attentionButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        WeekStarView target = this.target;
        // A second unbind throws, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRanking = null;
        target.ivAvatar = null;
        target.ivArrow = null;
        target.lavLiving = null;
        target.tvNickname = null;
        target.tvCount = null;
        target.tvWait = null;

        attentionButton.setOnClickListener(null);
        attentionButton = null;
    }
}
