package com.welraro.android.sdk.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welraro.android.sdk.R;

/**
 * A list dialog at the bottom of the screen. The subclass inflates its layout in
 * onCreateContentView (keeping it in a), gets the content container (lLayout_content) in
 * initContentView and sets up its views in initView. The cancel button (tv_cancel) dismisses.
 */
public abstract class BaseBottomListDialogFragment extends CommonDialogFragment implements View.OnClickListener {

    LinearLayout llytContent;
    TextView tvCancel;

    /**
     * The dialog's layout, as onCreateContentView made it.
     */
    protected View a;

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initContentView(LinearLayout contentView);

    public abstract void initView();

    @Override
    public void initFrame() {
        if (llytContent != null) {
            initContentView(llytContent);
        }
        initView();
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }
}
