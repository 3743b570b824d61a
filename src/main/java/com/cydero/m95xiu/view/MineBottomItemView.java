package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;

/**
 * One row of the mine page menu: icon, name and a tip on the right that is shown on demand.
 */
public class MineBottomItemView extends RelativeLayout {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    public MineBottomItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public MineBottomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_mine_bottom_item_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * @param name     menu name
     * @param tip      text on the right, shown only when showTip is true
     * @param imgResId menu icon, 0 for none
     */
    public void setItem(String name, String tip, int imgResId, boolean showTip) {
        tv_name.setText(name);
        if (imgResId != 0) {
            iv_icon.setImageResource(imgResId);
        }
        tv_tip.setText(tip);
        tv_tip.setVisibility(showTip ? VISIBLE : GONE);
    }
}
