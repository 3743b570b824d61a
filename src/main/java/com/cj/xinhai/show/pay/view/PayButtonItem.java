/*
 * A payment button row that inflates view_pay_btn_item into itself and keeps its icon, title and
 * description views for setContent to fill.
 */
package com.cj.xinhai.show.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cj.xinhai.show.pay.R;

public class PayButtonItem extends RelativeLayout {
    ImageView iv;

    TextView tv_title;
    TextView tv_desc;

    public PayButtonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PayButtonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayButtonItem(Context context) {
        super(context);
        init(context);
    }

    public void init(Context mContext) {
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the returned view is this RelativeLayout and the layout's views
        // become its children.
        View view = mInflater.inflate(R.layout.view_pay_btn_item, this, true);
        tv_title = (TextView) view.findViewById(R.id.lk_view_pay_btn_item_tv);
        tv_desc = (TextView) view.findViewById(R.id.lk_view_pay_btn_item__desc_tv);
        iv = (ImageView) view.findViewById(R.id.lk_view_pay_btn_item_iv);
    }

    /**
     * setContent assumes all three lookups in init found their views. resId must be a drawable
     * resource, and both strings are shown as given.
     */
    public void setContent(int resId, String title,String desc){
        iv.setImageResource(resId);
        tv_title.setText(title);
        tv_desc.setText(desc);
    }
}
