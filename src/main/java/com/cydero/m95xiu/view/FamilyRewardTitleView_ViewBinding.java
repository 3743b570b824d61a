/*
 * Binds FamilyRewardTitleView's child views by id when ButterKnife.bind runs on it, and sends
 * clicks on tv_right to its onClick. Every lookup is required, so a layout missing any of these
 * ids makes the constructor throw. unbind drops the target and removes the click listener again.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class FamilyRewardTitleView_ViewBinding implements Unbinder {
    private FamilyRewardTitleView target;

    /**
     * Kept so that unbind can remove the listener set on it.
     */
    private View rightView;

    public FamilyRewardTitleView_ViewBinding(final FamilyRewardTitleView target, View source) {
        this.target = target;

        target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);

        target.iv_reward = Utils.findRequiredViewAsType(source, R.id.iv_reward, "field 'iv_reward'", ImageView.class);

        target.iv_reward_3j = Utils.findRequiredViewAsType(source, R.id.iv_reward_3j, "field 'iv_reward_3j'", ImageView.class);

        target.tv_reward_top = Utils.findRequiredViewAsType(source, R.id.tv_reward_top, "field 'tv_reward_top'", TextView.class);

        target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);

        target.tv_reward_bottom = Utils.findRequiredViewAsType(source, R.id.tv_reward_bottom, "field 'tv_reward_bottom'", TextView.class);

        // tv_right is fetched as a plain View first because the same view both fills the field and
        // gets the click listener. The message names both uses in the error thrown if the view is
        // missing.
        rightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
        target.tv_right = Utils.castView(rightView, R.id.tv_right, "field 'tv_right'", TextView.class);
        // DebouncingOnClickListener ignores a second click that arrives before it re-enables on
        // the next main-thread pass, so rapid taps run onClick once.
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
     }

    @Override
    public void unbind() {
        target = null;

        rightView.setOnClickListener(null);
    }
}
