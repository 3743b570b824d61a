/*
 * Holds the split-PK backpack tile of the gift panel: it binds three views and uses the backpack
 * frame as the item background. Its onBindView and refreshView are empty, so this tile never runs
 * a shake loop and has nothing to stop.
 */
package com.cydero.m95xiu.live2.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;

public class Live2GiftSplitViewHolder extends Live2GiftBaseViewHolder {
    @BindView(R.id.iv_split_pk_backpack)
    ImageView iv_split_pk_backpack;
    @BindView(R.id.tv_name_split_pk_backpack)
    TextView tv_name_split_pk_backpack;
    @BindView(R.id.tv_tip_split_pk_backpack)
    TextView tv_tip_split_pk_backpack;

    FrameLayout splitPkBackpackFrame;

    public Live2GiftSplitViewHolder(View itemView, LiveActivity activity) {
        super(itemView, activity);
        itemBackgroundView = splitPkBackpackFrame = itemView.findViewById(R.id.fl_split_pk_backpack);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView() {
    }

    @Override
    public void refreshView() {
    }

}
