/*
 * Dialog showing an anchor's name and avatar with three tappable views that all report to one
 * listener supplied by the caller. mAnchorBean is filled from the arguments by the ARouter
 * injector, the view fields by OutAttentionDialogFragment_ViewBinding, and the listener by
 * setClickListener. initFrame does nothing unless rootView, the listener and mAnchorBean are all
 * set, so setClickListener must be called before initFrame runs.
 */
package com.cydero.m95xiu.live2.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.BaseDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.AnchorBean;

/**
 * 退场关注页
 */
public class OutAttentionDialogFragment extends BaseDialogFragment {
    AnchorBean mAnchorBean;
    @BindView(R.id.iv_head_out_attention_dialog)
    ImageView mHeadIv;
    @BindView(R.id.tv_name_out_attention_dialog)
    TextView mNameTv;
    @BindView(R.id.btn_out_attention_dialog)
    TextView mAttentionTv;
    @BindView(R.id.iv_cancel_out_attention_dialog)
    ImageView mCancleIv;
    @BindView(R.id.tv_out_out_attention_dialog)
    TextView mOutTv;
    @BindView(R.id.fl_out_attention_dialog_root)
    FrameLayout mFrameLayout;
    private View rootView;
    private View.OnClickListener clickListener;

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window settings are applied only when the dialog and its window already exist; the
        // transparent background lets the layout's own shape show.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);    //无标题
            getDialog().setCanceledOnTouchOutside(false);   //点击对话框外部是否可以关闭
        }

        rootView = inflater.inflate(R.layout.out_attention_dialog, container, false);
        return rootView;
    }

    @Override
    public void initFrame() {
        if (rootView == null || clickListener == null || mAnchorBean == null)
            return;

        mAttentionTv.setOnClickListener(clickListener);
        mCancleIv.setOnClickListener(clickListener);
        mOutTv.setOnClickListener(clickListener);
        // Giving the root frame its own listener makes it clickable, so taps on the background are
        // handled there and only write an empty verbose log.
        mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XiuLog.verbose("", new Object[]{""});
            }
        });

        mNameTv.setText(mAnchorBean.getNickname());
        // img_user_icon is passed as the default drawable for the avatar.
        ImageHelper.loadImage(this, mAnchorBean.getHeadImage(), mHeadIv, R.drawable.img_user_icon);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public Context getContext() {
        Context context = super.getContext();
        return context == null ? DobyApp.app() : context;
    }

    /**
     * The listener receives the tapped view, so one listener can tell the attention, cancel and
     * out views apart by id.
     */
    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    /**
     * Only the stored reference is dropped; views already wired by initFrame keep the old
     * listener.
     */
    public void clearClickListener() {
        try {
            clickListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
