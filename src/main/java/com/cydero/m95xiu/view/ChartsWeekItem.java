/*
 * Inflates a weekly chart row into this RelativeLayout and binds its four image views and three
 * text views for callers to fill. No data is bound here.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.live2.widget.ShapedImageView;

public class ChartsWeekItem extends RelativeLayout {

    private Context context;

    @BindView(R.id.iv_head)
    ShapedImageView iv_head;
    @BindView(R.id.iv_living)
    ImageView iv_living;
    @BindView(R.id.iv_go)
    ImageView iv_go;
    @BindView(R.id.tv_anchor_name)
    TextView tv_anchor_name;
    @BindView(R.id.tv_receive)
    TextView tv_receive;
    @BindView(R.id.tv_wait)
    TextView tv_wait;
    @BindView(R.id.iv_rank)
    ImageView iv_rank;

    public ChartsWeekItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context has to be set before initView, because initView inflates with this field and
        // would otherwise receive null.
        this.context = context;
        initView();
    }

    public ChartsWeekItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        initView();
    }

    private void initView() {
        inflate(context, R.layout.charts_week_item, this);
        ButterKnife.bind(this, this);
    }
}
