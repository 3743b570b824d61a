/*
 * Shows a row with an icon, a title and a description by inflating one layout into itself and
 * keeping references to its three children. Every constructor runs init, so the references are set
 * before setContent, which only pushes an image resource and two strings into them.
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

public class PayGoldButtonItem extends RelativeLayout {

    ImageView iv;

    TextView tv_title;

    TextView tv_desc;

    public PayGoldButtonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PayGoldButtonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayGoldButtonItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Inflating with attachToRoot true adds the layout under this view and returns this view, so
     * the lookups search the new children; an id absent from the layout leaves its field null and
     * setContent would then fail.
     */
    public void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_pay_btn_item2, this, true);
        tv_title = (TextView) view.findViewById(R.id.lk_view_pay_btn_item_tv);
        tv_desc = (TextView) view.findViewById(R.id.lk_view_pay_btn_item__desc_tv);
        iv = (ImageView) view.findViewById(R.id.lk_view_pay_btn_item_iv);
    }

    public void setContent(int imgid, String title, String desc) {
        iv.setImageResource(imgid);
        tv_title.setText(title);
        tv_desc.setText(desc);
    }
}
