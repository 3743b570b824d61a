/*
 * Abstract full-screen dialog that adds a common card with a title, a content area and sure and
 * cancel buttons; subclasses fill the content through setupContent. onLayoutCreated inflates the
 * card into the frame. onFrameReady then wires clicks, optionally swaps in a custom cancel button,
 * applies texts and visibilities from the fragment arguments, calls setupContent and the listener,
 * and adjusts button widths. The public setters write straight to the views while the dialog is
 * visible; otherwise they store values in the arguments under the keys applyArguments reads, so
 * the values take effect at the next frame setup. Sure, cancel and close clicks notify
 * dialogListener and then dismiss.
 */
package com.welraro.android.sdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;

/**
 * @Description: 全屏弹窗封装
 */
public abstract class FullDialogFragment extends BaseFullDialogFragment implements View.OnClickListener {

    //按钮
    @BindView(R.id.tv_sure)
    protected TextView tv_sure;
    @BindView(R.id.tv_cancel)
    protected TextView tv_cancel;
    /**
     * Optional in the view binding, so it is null when the layout lacks iv_cancel; every use
     * checks it for null.
     */
    @BindView(R.id.iv_cancel)
    protected ImageView iv_cancel;

    /**
     * Also optional; applyArguments and setTitleVisibility check it for null.
     */
    @BindView(R.id.llyt_title)
    protected LinearLayout llytTitle;

    @BindView(R.id.llyt_content)
    protected LinearLayout llytContent;

    /**
     * Spacer beside the cancel button. Its visibility follows cancel_visible, so hiding cancel
     * also removes the gap.
     */
    @BindView(R.id.sp_max)
    protected Space sp = null;

    //标题装饰
    @BindView(R.id.tv_title)
    protected TextView tvTitle;

    //内容装饰
    protected TextView tvContent;


    //宿主控件
    @BindView(R.id.llyt_dialog)
    protected LinearLayout llytDialog;

    @BindView(R.id.ll_btns)
    protected LinearLayout llytBtns;


    /**
     * Called in onFrameReady with the bound llyt_content container, after arguments are applied,
     * and only when both the container and activity are non-null.
     */
    public abstract void setupContent(LinearLayout dialogLayout);

    /**
     * Read from the is_hide_navigation_bar argument each time onFrameReady runs; it is false when
     * the argument is absent.
     */
    private boolean hideNavBar = false;

    @Override
    protected void onLayoutCreated(LinearLayout dialogLayout) {
        super.onLayoutCreated(dialogLayout);
        // Without an Activity or a frame, the card is not added and onContentInflated is not
        // called.
        if (activity == null || dialogLayout == null) {
            return;
        }
        // Inflated with a null parent, so the layout's own root parameters are dropped and only
        // the width and margins set below apply.
        View commonView = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null);
        LinearLayout.LayoutParams commonLayoutParams = new LinearLayout.LayoutParams(resolveActivity().getResources().getDimensionPixelSize(R.dimen.tip_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fresh LayoutParams have zero margins, so the bottom margin equals getBottomMargin(). For
        // example, 30dp at density 3 gives 90px.
        commonLayoutParams.setMargins(commonLayoutParams.leftMargin, commonLayoutParams.topMargin, commonLayoutParams.rightMargin, commonLayoutParams.bottomMargin + getBottomMargin());
        dialogLayout.addView(commonView, commonLayoutParams);
        // Local lookup in the newly inflated card; it shadows the bound field of the same name.
        LinearLayout llytContent = commonView.findViewById(R.id.llyt_content);
        onContentInflated(llytContent);
    }

    /**
     * Extra space below the card, added to its bottom margin.
     */
    protected int getBottomMargin() {
        return ScreenUtils.dp2px(30.0F);
    }

    /**
     * Content 已添加时调用
     */
    protected void onContentInflated(LinearLayout llytContent) {
    }

    @Override
    public void onFrameReady(LinearLayout dialogLayout) {
        Bundle extras = getArguments();
        if (null != extras){
            hideNavBar = extras.getBoolean("is_hide_navigation_bar", false);
        }
        if(hideNavBar){
            // Hides the navigation bar on the dialog's window; a missing dialog or window is
            // ignored.
            applyDialogWindowFlags();
        }
        // tv_sure, tv_cancel and llytDialog are required bindings, so they are non-null here.
        // Clicks on llytDialog match no id in onClick and reach only super.onClick.
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        llytDialog.setOnClickListener(this);
        if (null != iv_cancel) {
            iv_cancel.setOnClickListener(this);
        }
        // createCustomCancelButton is called twice, once as a test and once for the view that is
        // added, so an override must return a usable view on each call. The sure button then gets
        // a fixed 100dp width with weight 0, the spacer is hidden, and the new button takes index
        // 0 in the button row.
        if (null != createCustomCancelButton()) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_sure.getLayoutParams();
            sp.setVisibility(View.GONE);
            params.width = ScreenUtils.dp2px(100.0F);
            params.weight = 0;
            tv_sure.setLayoutParams(params);
            llytBtns.removeView(tv_cancel);
            tv_cancel = createCustomCancelButton();
            llytBtns.addView(tv_cancel, 0);
        }
        createCustomTitle();

        // Runs after the cancel swap, so argument text and visibility for cancel land on the
        // custom button. It also runs before adjustButtonLayout, which reads the cancel visibility
        // set here.
        applyArguments();
        if (llytContent != null && activity != null) {
            setupContent(llytContent);
        }
        if (null != dialogListener) {
            dialogListener.onFinishInitView();
        }

        adjustButtonLayout();
    }

    /**
     * 调整按钮布局及内容区最小高度
     */
    private void adjustButtonLayout() {
        if (!AppEnviron.isOverlayModern()) {
            return;
        }
        // GONE and INVISIBLE both count as hidden, and the sure button then gets a fixed maximum
        // width instead of sharing the row by weight.
        if (null != tv_cancel && tv_cancel.getVisibility() != View.VISIBLE) {
            adjustSureButtonWidth();
        }
        applyMinContentHeight();
    }

    private void applyMinContentHeight() {
        if (null != llytContent) {
            // The default minimum comes from the tip_dialog_content_minheight_210 dimension;
            // subclasses can override getContentMinHeight.
            llytContent.setMinimumHeight(getContentMinHeight());
        }
    }

    protected int getContentMinHeight() {
        return resolveActivity().getResources().getDimensionPixelSize(R.dimen.tip_dialog_content_minheight_210);
    }


    private void adjustSureButtonWidth() {
        if (null != tv_sure) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_sure.getLayoutParams();
            if (null != lp) {
                lp.weight = 0;
                lp.width = resolveActivity().getResources().getDimensionPixelSize(R.dimen.tip_dialog_sure_maxwidth);
                tv_sure.setLayoutParams(lp);
            }
        }
    }

    private void applyArguments(){
        Bundle arguments = getArguments();
        // Without arguments nothing here runs, and the views keep their layout values.
        if (null != arguments){
            if (null != llytTitle) {
                llytTitle.setVisibility(arguments.getInt("title_visible", View.VISIBLE));
            }
            if (null != tvTitle) {
                // Missing keys fall back to string resources through getStringSafe; for example,
                // no title_content shows common_warm_tip.
                tvTitle.setText(arguments.getString("title_content", getStringSafe( DobyApp.app(), R.string.common_warm_tip)));
            }
            // tv_sure and tv_cancel are not null-checked because the binding requires them.
            tv_sure.setVisibility(arguments.getInt("sure_visible", View.VISIBLE));
            tv_sure.setText(arguments.getString("sure", getStringSafe( DobyApp.app(), R.string.common_sure)));
            tv_cancel.setVisibility(arguments.getInt("cancel_visible", View.VISIBLE));
            tv_cancel.setText(arguments.getString("cancel", getStringSafe( DobyApp.app(), R.string.common_cancel)));
            sp.setVisibility(arguments.getInt("cancel_visible", View.VISIBLE));
            // The close icon changes only when close_visible was stored explicitly; otherwise it
            // keeps its layout value.
            if (null != iv_cancel && arguments.containsKey("close_visible")) {
                iv_cancel.setVisibility(arguments.getInt("close_visible"));
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The sure button, the cancel text and the close icon each notify the listener and then
        // dismiss; the close icon reports as a cancel.
        if (v.getId() == R.id.tv_sure) {
            if (null != dialogListener) {
                dialogListener.onSureClick(v);
            }
            dismiss();
        } else if (v.getId() == R.id.tv_cancel) {
            if (null != dialogListener) {
                dialogListener.onCancelClick(v);
            }
            dismiss();
        } else if (v.getId() == R.id.iv_cancel) {
            if (null != dialogListener) {
                dialogListener.onCancelClick(v);
            }
            dismiss();
        }
    }

    /*************************************************板块设置****************************************************/
    public void setTitle(String strTitle) {
        // A direct update is not written back to the arguments, so a recreated view shows the
        // argument value again. When the view is not shown and the arguments are null, the value
        // is dropped.
        if (null != tvTitle && isVisible()) {
            tvTitle.setText(strTitle);
        } else {
            Bundle arguments = getArguments();
            if (null != arguments) {
                arguments.putString("title_content", strTitle);
            }
        }
    }

    public void setContent(String strContent) {
        // tvContent has no binding, so unless a subclass assigns it, the text goes to the content
        // argument; empty text is not stored.
        if (null != tvContent && isVisible()) {
            tvContent.setText(strContent);
        } else {
            Bundle arguments = getArguments();
            if (null != arguments) {
                if (!TextUtils.isEmpty(strContent)) {
                    arguments.putString("content", strContent);
                }
            }
        }
    }


    public void setSureText(String strText) {
        if (null != tv_sure && isVisible()) {
            tv_sure.setText(strText);
        } else {
            Bundle arguments = getArguments();
            if (null != arguments) {
                arguments.putString("sure", strText);
            }
        }
    }

    public void setTitleVisibility(int visible) {
        // A value other than GONE, VISIBLE or INVISIBLE is never applied directly. It goes to the
        // arguments, and applyArguments later passes it to setVisibility.
        if (null != llytTitle && isVisible() && (visible == View.GONE || visible == View.VISIBLE || visible == View.INVISIBLE)) {
            llytTitle.setVisibility(visible);
        } else {
            Bundle arguments = getArguments();
            if (null != arguments) {
                arguments.putInt("title_visible", visible);
            }
        }
    }

    public void setCancelText(String strText) {
        if (null != tv_cancel && isVisible()) {
            tv_cancel.setText(strText);
        } else {
            Bundle arguments = getArguments();
            if (null != arguments) {
                arguments.putString("cancel", strText);
            }
        }
    }

    public void setCancelVisibility(int visible) {
        if (null != tv_cancel && isVisible() && (visible == View.GONE || visible == View.VISIBLE || visible == View.INVISIBLE)) {
            tv_cancel.setVisibility(visible);
            // The spacer follows the cancel button, as in applyArguments. For example,
            // setCancelVisibility(View.GONE) before showing stores cancel_visible and hides both
            // views at setup; on overlay-modern builds the sure button then takes its fixed width.
            sp.setVisibility(visible);
        } else {
            Bundle arguments = getArguments();
            if (null != arguments) {
                arguments.putInt("cancel_visible", visible);
            }
        }
    }

    public void setCloseVisibility(int visible) {
        if (null != iv_cancel && isVisible() && (visible == View.GONE || visible == View.VISIBLE || visible == View.INVISIBLE)) {
            iv_cancel.setVisibility(visible);
        } else {
            Bundle arguments = getArguments();
            if (null != arguments) {
                arguments.putInt("close_visible", visible);
            }
        }
    }

    protected void applyDialogWindowFlags(){
        hideNavigationBar(getDialog());
    }

    public void hideNavigationBar(Dialog dialog){
        if (null == dialog || null == dialog.getWindow()){
            return;
        }
        ScreenUtils.hideNavigationBar((dialog.getWindow()));
    }

    /**
     * 安全获取string资源
     */
    protected String getStringSafe(Context context, int res){
        // Returns an empty string instead of throwing when the context or its resources are null.
        if (null == context){
            return "";
        }
        Resources resources = context.getResources();
        if (null == resources){
            return "";
        }
        return resources.getString(res);
    }

    /**
     * A non-null return replaces the default cancel button in onFrameReady.
     */
    protected TextView createCustomCancelButton() {
        return null;
    }

    /**
     * Called once in onFrameReady, before arguments are applied; the default returns null.
     */
    protected TextView createCustomTitle() {
        return null;
    }
}
