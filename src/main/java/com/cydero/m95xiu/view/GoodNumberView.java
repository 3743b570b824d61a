/*
 * Shows a card with a picture, two tip lines and one or two logos. init applies the white
 * background, inflates good_number_item into the view and binds the children. setItemInfo then
 * fills them all in one call.
 */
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

public class GoodNumberView extends RelativeLayout {
    private Context context;
    @BindView(R.id.iv_picture)
    ImageView iv_picture;
    @BindView(R.id.tv_tip1)
    TextView tv_tip1;
    @BindView(R.id.tv_tip2)
    TextView tv_tip2;
    @BindView(R.id.left_logo)
    ImageView left_logo;
    @BindView(R.id.right_logo)
    ImageView right_logo;

    public GoodNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setBackgroundResource(R.drawable.bg_privalege_white_shape);
        LayoutInflater.from(context).inflate(R.layout.good_number_item, this);
        ButterKnife.bind(this, this);
    }

    /**
     * The picture, both tips and the left logo are set on every call. right_logo is made visible
     * and given its image only when right_logo_res is above zero. Zero or less leaves its
     * visibility and image as the layout or an earlier call set them, so a reused view can keep an
     * old right logo.
     */
    public void setItemInfo(int iv_picture_res, String tip1, String tip2, int left_logo_res, int right_logo_res) {
        iv_picture.setImageResource(iv_picture_res);
        tv_tip1.setText(tip1);
        tv_tip2.setText(tip2);
        left_logo.setImageResource(left_logo_res);
        if (right_logo_res > 0) {
            right_logo.setVisibility(VISIBLE);
            right_logo.setImageResource(right_logo_res);
        }
    }
}
