/*
 * Full-screen dialog fragment showing a badge's name, description and image. onLayoutCreated
 * inflates the badge card into the base class's frame at a fixed size, and onFrameReady then wires
 * the close actions and fills the views from name, desc and url, which the ARouter injector copies
 * from the arguments. The views used in onFrameReady are assigned by BadgeDescDialog_ViewBinding,
 * so that binding must have run first.
 */
package com.cydero.m95xiu.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;

public class BadgeDescDialog extends BaseFullDialogFragment {
    /**
     * Set from the "name" argument by the injector, like desc and url below; a null name or desc
     * shows as empty text.
     */
    String name;
    String desc;
    String url;
    @BindView(R.id.ib_cancel_badge_desc_dialog)
    ImageButton mCancelIb;
    @BindView(R.id.tv_desc_badge_desc_dialog)
    TextView mDescTv;
    @BindView(R.id.tv_name_badge_desc_dialog)
    TextView mNameTv;
    @BindView(R.id.tv_sure_badge_desc_dialog)
    TextView mSureTv;
    @BindView(R.id.iv_badge_desc_dialog)
    ImageView mImageView;
    @BindView(R.id.rlyt_frame)
    RelativeLayout rlytFrame;

    @Override
    protected void onLayoutCreated(LinearLayout frame) {
        // Skips inflation when either frame or context is null, which leaves the frame empty.
        if (frame != null && context != null) {
            View view = LayoutInflater.from(context).inflate(R.layout.badge_desc_dialog, null);
            // The card is fixed at 290 by 197 dp whatever the screen size; the extra 30 dp is
            // added to the new params' own bottom margin, leaving that gap below the card.
            LinearLayout.LayoutParams lpd = new LinearLayout.LayoutParams(ScreenUtils.dp2px(290f), ScreenUtils.dp2px(197f));
            lpd.setMargins(lpd.leftMargin,  lpd.topMargin, lpd.rightMargin, lpd.bottomMargin + ScreenUtils.dp2px(30f));
            frame.addView(view, lpd);
        }
    }

    @Override
    public void onFrameReady(final LinearLayout frame) {
        // Clicks on the outer layout go to this fragment's own click handling, which the base
        // class supplies.
        rlytFrame.setOnClickListener(this);
        mCancelIb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm does the same as cancel: it only dismisses the dialog.
        mSureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mNameTv.setText(name);
        mDescTv.setText(desc);
        // img_my_honor is passed as the fallback drawable for the image at url.
        ImageHelper.loadImage(context, url, mImageView, R.drawable.img_my_honor);
    }

}
