/*
 * Base holder for a gift item view. It shows a selection background and a combo badge. showGift
 * stores the gift and looks up a combo record by the gift's id in the activity's LiveCombo2. It
 * then either fills the badge or clears it. The badge views are inflated from a ViewStub only when
 * a combo is first shown. Subclasses supply onBindView and refreshView and must set
 * itemBackgroundView before any selection change. release marks the holder released, clears the
 * badge, and drops any messages pending on a subclass-provided handler.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.welraro.android.sdk.core.XiuWeakHandler;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.combo.Live2ComboNumUtil;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.feature.LiveCombo2;

public abstract class Live2GiftBaseViewHolder {

    protected int position;

    protected LiveActivity liveActivity;

    protected LiveCombo2 liveCombo;

    protected View rootView;

    protected Context context;

    protected LinearLayout comboLayout;
    protected TextView comboCountTv;
    protected TextView comboDescTv;

    protected View itemBackgroundView;//背景

    protected TextView priceTv;

    protected GiftBean gift;

    /**
     * Set by release and never reset in this class.
     */
    protected boolean released;

    /**
     * Assigned by subclasses; release clears its queue and drops the reference.
     */
    protected XiuWeakHandler handler;


    public Live2GiftBaseViewHolder(View view, LiveActivity activity) {
        this.rootView = view;
        this.context = view.getContext();
        liveActivity = activity;
        // The activity must be non-null here, since getLiveCombo is called on it right away.
        liveCombo = liveActivity.getLiveCombo();
    }

    public abstract void onBindView();

    public void updateSelectBackground(boolean isSelect, boolean showAnim) {
        if (isSelect) {
            // itemBackgroundView comes from the subclass, and a null one would throw here or in
            // the branch below.
            itemBackgroundView.setBackgroundResource(R.drawable.live2_gift_item_select_bg);
        } else {
            ViewCompat.setBackground(itemBackgroundView, null);
        }
    }

    public void setSelected(boolean selected) {
        updateSelectBackground(selected, true);
    }

    public void showGift(GiftBean gift) {
        if (gift == null) {
            return;
        }
        // The gift is stored before the activity check, so it is kept even when no combo lookup
        // follows.
        this.gift = gift;
        if (liveActivity == null) {
            return;
        }
        WSGiftBean gb = liveCombo.getComboGift(gift.getGiftIdInt());
        if (gb != null) {
            showComboGift(gb);
        } else {
            clearCombo();
        }

    }

    public void showComboGift(WSGiftBean gb) {
        // Returns without touching the views when the record is out of hit range or has no oid, so
        // an earlier badge stays as it was.
        if (liveActivity == null || gb == null || !gb.isHitInRange()) {
            return;
        }
        if (!gb.hasOid()) {
            return;
        }
        // The result is ignored; if the stub is absent and nothing was inflated before,
        // comboLayout stays null and the block below is skipped.
        ensureComboViews();
        try {
            if (comboLayout != null) {
                //连击数
                int count = gb.getPosition() == 0 ? (gb.hasComOid() ? gb.getGiftCount() : gb.getHits()) : gb.getPosition();
                comboCountTv.setText(Live2ComboNumUtil.buildComboSpan(context, count + "", gb.hasComOid()));
                //连击文本描述
                if (gb.hasComOid()) {
                    // Clamped to at least 1, so comHits 0 shows "连送1组".
                    int comobMaxCount = gb.getPosition() == 0 ? gb.getComHits() : gb.getPosition();
                    comboDescTv.setText("连送" + Math.max(1, comobMaxCount) + "组");
                    comboDescTv.setVisibility(View.VISIBLE);
                } else {
                    comboDescTv.setText("");
                    comboDescTv.setVisibility(View.GONE);
                }
                comboLayout.setVisibility(View.VISIBLE);
                refreshView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearCombo() {
        if (comboCountTv != null) {
            comboCountTv.setText("");
        }
        if (comboDescTv != null) {
            comboDescTv.setText("");
        }
        if (comboLayout != null) {
            comboLayout.setVisibility(View.GONE);
        }
    }

    private boolean ensureComboViews() {
        if (comboLayout == null) {
            // A ViewStub can be inflated only once and then leaves the hierarchy. Caching
            // comboLayout keeps a second lookup of the stub id from happening.
            ViewStub vs = rootView.findViewById(R.id.vs_combo);
            if (vs != null) {
                comboLayout = (LinearLayout) vs.inflate();
                comboCountTv = comboLayout.findViewById(R.id.tv_combo_count);
                comboDescTv = comboLayout.findViewById(R.id.tv_combo_descrip);
                return true;
            }
        }
        return false;
    }

    public abstract void refreshView();

    public void resetState() {
        // Clearing comes before refreshView so the subclass redraws with the badge already hidden.
        clearCombo();
        refreshView();
    }

    public void release() {
        released = true;
        resetState();
        if (handler != null) {
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public View getRootView() {
        return rootView;
    }
}
