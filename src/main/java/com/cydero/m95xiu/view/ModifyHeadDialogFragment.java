/*
 * Shows a bottom menu with two items and a cancel button. Item texts are kept in fields and
 * applied in initView, or go straight to the views once those exist; any text still null falls
 * back to the default strings. Each tap first dismisses the menu and then calls the listener, for
 * the two items only.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.TextView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseBottomDialog;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

/**
 * 底部两项菜单（/95xiu/fragment/modifyHeadDialogFragment），默认为修改头像的“拍照 / 从相册选择”，
 * setTexts 可换成别的两项（如帮会成员管理）。A tap on an item closes the menu and then tells the
 * listener; cancel only closes it.
 */
public class ModifyHeadDialogFragment extends BaseBottomDialog implements View.OnClickListener {

    private TextView tvTop;
    private TextView tvBottom;
    private String topText;
    private String bottomText;
    private OnDialogClickListener dialogClickListener;

    @Override
    public int setNotFocusable() {
        // Returns the menu's layout, which holds the ids tv_top, tv_bottom and tv_cancel.
        return R.layout.dialog_modify_head;
    }

    @Override
    public void initView(View rootView) {
        tvTop = rootView.findViewById(R.id.tv_top);
        tvBottom = rootView.findViewById(R.id.tv_bottom);
        tvTop.setOnClickListener(this);
        tvBottom.setOnClickListener(this);
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // A text set through setTexts wins, and null uses the default string.
        tvTop.setText(topText != null ? topText : LanguageUtils.getString(R.string.modify_head_take_picture));
        tvBottom.setText(bottomText != null ? bottomText : LanguageUtils.getString(R.string.modify_head_album));
    }

    /**
     * Texts of the two items; may be called before or after the menu is shown.
     */
    public void setTexts(String top, String bottom) {
        this.topText = top;
        this.bottomText = bottom;
        // Before initView the views are null and only the fields are set; a null passed here after
        // initView empties that item rather than restoring the default.
        if (tvTop != null) {
            tvTop.setText(top);
        }
        if (tvBottom != null) {
            tvBottom.setText(bottom);
        }
    }

    public void setDialogClickListener(OnDialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Dismissed first, so a tap closes the menu even with no listener; tv_cancel matches
        // neither branch.
        dismiss();
        if (dialogClickListener == null) {
            return;
        }
        if (view.getId() == R.id.tv_top) {
            dialogClickListener.onTopClick(view);
        } else if (view.getId() == R.id.tv_bottom) {
            dialogClickListener.onBottomClick(view);
        }
    }

    public interface OnDialogClickListener {
        void onTopClick(View view);

        void onBottomClick(View view);
    }
}
