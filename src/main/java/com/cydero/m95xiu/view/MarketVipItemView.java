/*
 * Presents one VIP option as a card: the market_vip_item_view layout is inflated into this
 * FrameLayout, and ButterKnife binds fl_vip_bg and tv_vip_name. Selection state lives in
 * fl_vip_bg's enabled flag, which starts false and is changed and read through setItemEnabled and
 * isItemEnabled. setVipStyle swaps the background and picks the title by VIP type.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class MarketVipItemView extends FrameLayout {
    @BindView(R.id.fl_vip_bg)
    ViewGroup fl_vip_bg;
    @BindView(R.id.tv_vip_name)
    TextView tv_vip_name;

    public MarketVipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MarketVipItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Attaching the layout to this lets ButterKnife.bind(this, this) find the bound views
        // among its children.
        inflate(context, R.layout.market_vip_item_view, this);
        ButterKnife.bind(this, this);
        // Starts unselected, with the default background until setVipStyle replaces it.
        fl_vip_bg.setEnabled(false);
        fl_vip_bg.setBackgroundResource(R.drawable.market_vip_bg);
    }

    /**
     * 设置VIP样式
     *
     * @param bgId 背景资源
     * @param vipId VIP 类型（1、2、3）
     */
    public void setVipStyle(int bgId, int vipId) {
        //背景
        fl_vip_bg.setBackgroundResource(bgId);
        //vip样式
        switch (vipId) {
            // Any vipId outside 1 to 3 keeps the previous title, even though the background has
            // already changed.
            case 1:
                tv_vip_name.setText(LanguageUtils.getString(R.string.tv_vip_tile_text));
                break;
            case 2:
                tv_vip_name.setText(LanguageUtils.getString(R.string.tv_svip_title_text));
                break;
            case 3:
                tv_vip_name.setText(LanguageUtils.getString(R.string.tv_dvip_title_text));
                break;
        }
    }

    public void setItemEnabled(boolean enabled) {
        // FrameLayout's own setEnabled does not reach this child, so item selection has to go
        // through these methods.
        fl_vip_bg.setEnabled(enabled);
    }

    public boolean isItemEnabled() {
        return fl_vip_bg.isEnabled();
    }
}
