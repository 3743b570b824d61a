/*
 * A full-window bottom dialog that shows a list of text options and reports which one was tapped.
 * onStart sizes the window to the real screen size minus the visible status bar. onContentCreated
 * inflates dialog_options into the content layout, and initContent fills a RecyclerView from the
 * options list the ARouter injector reads from the arguments. Tapping an option dismisses the
 * dialog and then forwards the tap to the listener from setItemClickListener. Tapping the outer
 * frame only dismisses.
 */
package com.cydero.m95xiu.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.AnimUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.BaseBottomFullDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class OptionsDialogFragment extends BaseBottomFullDialogFragment {


    @BindView(R.id.rl_options_dialog)
    FrameLayout rlOptionDialog;
    @BindView(R.id.rv_options)
    RecyclerView rvOptions;
    /**
     * Package-private so the generated injector can assign it; initContent passes it to the
     * adapter as is.
     */
    ArrayList<String> options;

    /**
     * Optional; if it is null, choosing an option still dismisses the dialog.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener;

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            int[] sizes = ScreenUtils.getScreenRealSize(getActivity());
            // Size is applied only when at least two values come back: width from index 0, height
            // from index 1 minus ScreenUtils.getVisibleStatusBarHeight.
            if (sizes.length >= 2) {
                params.width = sizes[0];
                params.height = sizes[1] - ScreenUtils.getVisibleStatusBarHeight(getHostActivity());
            }
            window.setAttributes(params);
        }
    }


    @Override
    protected void onContentCreated(LinearLayout contentLayout) {
        super.onContentCreated(contentLayout);
        if (context == null) return;
        // attachToRoot is true, so the inflated views are added directly as children of
        // contentLayout.
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_options, contentLayout, true);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void initContent(LinearLayout contentLayout) {
        // The frame rl_options_dialog acts as the outside area: a click on it dismisses without
        // reporting any option.
        rlOptionDialog.setOnClickListener(this::onCancelClick);
        rvOptions.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        OptionsAdapter adapter = new OptionsAdapter(R.layout.item_options, options);
        rvOptions.setLayoutAnimation(AnimUtils.createItemSlideInLayoutAnimation(getHostActivity()));
        // Child clicks are used rather than item clicks, so a choice is reported only when the tap
        // lands on a child view that the adapter reports.
        adapter.setOnItemChildClickListener(this::onOptionItemClick);
        rvOptions.setAdapter(adapter);
    }

    private void onOptionItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Dismissal comes before the callback, so a listener that throws still leaves the dialog
        // dismissed.
        dismiss();
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(adapter, view, position);
        }
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected float getDimAmount() {
        // Dim level for the window behind the dialog, on Android's 0 to 1 scale.
        return 0.6f;
    }

    /**
     * Binds each option string to the btn_options text and passes a flag for the divider view.
     */
    private static class OptionsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private OptionsAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, String optionText) {
            ((TextView) holder.b(R.id.btn_options)).setText(optionText);
            holder.a(R.id.btn_options);
            // The flag is true for every row except the last; with three options, positions 0 and
            // 1 pass true and position 2 passes false.
            holder.b(R.id.divider, holder.getAdapterPosition() < getItemCount() - 1);
        }
    }
}
