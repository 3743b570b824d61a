/*
 * Base dialog fragment that inflates a shared layout with a title row, a content area and a button
 * row, and leaves the content to subclasses through inflateContent. createView sets up the window
 * and inflates the layout. initFrame returns early until both context and the inflated view exist.
 * It then wires clicks, may swap in a custom cancel button, fills the content, notifies the
 * listener and adjusts the layout. The title, content and cancel-visibility setters change the
 * views once they exist and write into the arguments bundle otherwise. Each dismiss() here hides
 * the soft keyboard first, and sure, cancel and close clicks reach the callback after dismiss.
 */
package com.welraro.android.sdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.R;

/**
 * @desc: 用户输入的dialog基类
 */
public abstract class InputDialogFragment extends BaseNormalDialogFragment implements View.OnClickListener {

    @BindView(R.id.tv_sure)
    protected TextView tv_sure;//按钮2
    @BindView(R.id.tv_cancel)
    protected TextView tv_cancel;//按钮1
    @BindView(R.id.iv_cancel)
    protected ImageView iv_cancel;//关闭按钮
    @BindView(R.id.llyt_title)
    protected LinearLayout llytTitle;//标题
    @BindView(R.id.llyt_content)
    protected LinearLayout llytContent;// 内容父布局
    /**
     * Spacer between the two buttons; it is hidden when a custom cancel button is used and follows
     * the cancel button's visibility in setCancelVisible.
     */
    @BindView(R.id.sp_max)
    protected Space sp;
    @BindView(R.id.tv_title)
    protected TextView tvTitle;// 标题内容
    @BindView(R.id.llyt_dialog)
    LinearLayout llytDialog;// dialog根布局
    @BindView(R.id.ll_btns)
    LinearLayout llytBtns;// 按钮父布局
    /**
     * Receives sure and cancel clicks and the onFinishInitView signal; it may be null, and every
     * call site checks for that.
     */
    protected EditableDialogCallBackListener callbackListener;
    protected TextView tvContent;// 内容
    protected View dialogView = null;// 底层布局
    private boolean hideNavBar = false;// NavigationBar显示状态
    private final int dialogWidth = ScreenUtils.dp2px(290.0F);//弹框的宽


    /**
     * Clears the window background so the layout's own background shows, drops the title bar and
     * enables cancel on outside touch, only when a dialog window exists. requestFeature must run
     * before the window gets its content, so it comes before the view is returned. The inflated
     * view is kept in dialogView, which initFrame and the outside-touch check rely on.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
        }
        dialogView = inflater.inflate(R.layout.dialog_common, container, false);
        setOutsideTouchListener();
        if (dialogView != null) {
            LinearLayout llContent = dialogView.findViewById(R.id.llyt_content);
            onContentViewReady(llContent);
        }
        return dialogView;
    }

    /**
     * Hook called from createView with the llyt_content container of the freshly inflated layout;
     * it does nothing by default.
     */
    protected void onContentViewReady(LinearLayout llContent) {

    }

    @Override
    public void initFrame() {
        if (context == null) return;
        if (dialogView == null) return;
        Bundle bundle = getArguments();
        if (bundle != null) {
            hideNavBar = bundle.getBoolean("is_hide_navigation_bar", false);
        }
        // The navigation bar is hidden only when the arguments carry is_hide_navigation_bar as
        // true; missing arguments keep the default false.
        if (hideNavBar) {
            hideNavigationBarIfRequested();
        }
        tv_sure.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // The dialog root gets the listener too, which makes it clickable; its ID matches no
        // branch in onClick, so a tap there does nothing.
        llytDialog.setOnClickListener(this);
        if (iv_cancel != null) iv_cancel.setOnClickListener(this);
        // A non-null custom cancel button replaces the default one. The sure button gets a fixed
        // 100dp width with weight 0 so it no longer stretches, the spacer is hidden, and the new
        // button goes in at index 0, the left end of the row. createCancelButton is called twice,
        // and the view inserted is the one from the second call.
        if (createCancelButton() != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv_sure.getLayoutParams();
            sp.setVisibility(View.GONE);
            lp.width = dpToPx(getActivity(), 100f);
            lp.weight = 0;
            tv_sure.setLayoutParams(lp);
            llytBtns.removeView(tv_cancel);
            tv_cancel = createCancelButton();
            llytBtns.addView(tv_cancel, 0);
        }
        createExtraTitle();
        if (llytContent != null && context != null) {
            inflateContent(llytContent);
        }
        // The listener hears onFinishInitView after the content is inflated but before
        // adjustLayout changes the title and button widths.
        if (callbackListener != null) {
            callbackListener.onFinishInitView();
        }
        adjustLayout();
    }

    /**
     * 调整弹窗布局
     */
    private void adjustLayout() {
        // In overlay-modern mode the title row becomes INVISIBLE, so it keeps its space. A sure
        // button standing alone, with cancel GONE or INVISIBLE, is widened to the
        // tip_dialog_sure_maxwidth dimension.
        if(AppEnviron.isOverlayModern()){
            if(llytTitle!=null)llytTitle.setVisibility(View.INVISIBLE);
            if (tv_cancel != null && tv_cancel.getVisibility() != View.VISIBLE) {
                setSureButtonMaxWidth();
            }
        }
    }

    /**
     * 设置确认按钮的宽度为最大宽度
     */
    private void setSureButtonMaxWidth() {
        if (tv_sure != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_sure.getLayoutParams();
            if (params != null) {
                // Weight 0 keeps the row from adding extra space on top of the fixed pixel width.
                params.weight = 0;
                params.width = getActivity().getResources().getDimensionPixelSize(R.dimen.tip_dialog_sure_maxwidth);
                tv_sure.setLayoutParams(params);
            }
        }
    }

    /**
     * Subclasses return a view to replace the default cancel button; null keeps the default.
     */
    protected TextView createCancelButton() {
        return null;
    }

    protected TextView createExtraTitle() {
        return null;
    }

    /**
     * Subclasses add their content views to the given container; initFrame calls this only when
     * the container was bound.
     */
    public abstract void inflateContent(LinearLayout llyt_content);

    @Override
    protected boolean shouldUseDefaultStyle() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Each branch dismisses before calling back. The close icon reports onCancelClick just
        // like the cancel button.
        if (view.getId() == R.id.tv_sure) {
            dismiss();
            if (callbackListener != null) callbackListener.onSureClick(view);
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
            if (callbackListener != null) callbackListener.onCancelClick(view);
        } else if (view.getId() == R.id.iv_cancel) {
            dismiss();
            if (callbackListener != null) callbackListener.onCancelClick(view);
        }
    }

    public void setCallBackListener(EditableDialogCallBackListener listener) {
        this.callbackListener = listener;
    }

    /**
     * Before the title view is bound, the text is only stored under title_content in the
     * arguments, and nothing is kept when there are no arguments.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null)
                bundle.putString("title_content", title);
        }
    }

    public void setContent(String content) {
        // The view is updated only while the fragment is visible. Otherwise the text goes to the
        // arguments under content, and null or empty text is not stored, which leaves any earlier
        // value in place.
        if (tvContent != null && isVisible()) {
            tvContent.setText(content);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null && !TextUtils.isEmpty(content))
                bundle.putString("content", content);
        }
    }

    /**
     * @param cancelVisible；左侧按钮的可见性
     */
    public void setCancelVisible(int cancelVisible) {
        // Only GONE, VISIBLE and INVISIBLE are applied, and the spacer takes the same visibility.
        // Any other value, or any value before tv_cancel is bound, is stored under cancel_visible
        // instead.
        if (tv_cancel != null && (cancelVisible == View.GONE || cancelVisible == View.VISIBLE || cancelVisible == View.INVISIBLE)) {
            tv_cancel.setVisibility(cancelVisible);
            sp.setVisibility(cancelVisible);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null)
                bundle.putInt("cancel_visible", cancelVisible);
        }
    }

    /**
     * 隐藏NavigationBar
     */
    protected void hideNavigationBarIfRequested() {
        hideNavigationBar(getDialog());
    }

    public void hideNavigationBar(Dialog dialog) {
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                ScreenUtils.hideNavigationBar(dialog.getWindow());
            }
        }
    }

    /**
     * dp转成px
     */
    public int dpToPx(final Context context, final float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 =
        // 5px. A null context gives density 0, so the result is 0.
        return (int) (dp * getDensity(context) + 0.5f);
    }

    /**
     * 获取密度
     */
    public float getDensity(final Context context) {
        return context != null ? context.getResources().getDisplayMetrics().density : 0;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the dialog is still attached, before super.dismiss runs.
        hideKeyboard();
        super.dismiss();
    }

    private void setOutsideTouchListener() {
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is handled. Any press hides the keyboard, and a press whose raw
                // screen coordinates fall outside dialogView also dismisses the dialog.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 判断触摸点是否在弹框布局内，先隐藏软键盘，不在布局内则关闭弹框
                    boolean isInnerView = InputUtils.isPointInsideView(dialogView, event.getRawX(), event.getRawY());
                    hideKeyboard();
                    if (!isInnerView) {
                        dismiss();
                    }
                }
                // Returning false leaves the event unconsumed, so the decor view's normal touch
                // dispatch still runs after this check.
                return false;// 这儿是false，具体为什么，可以自己尝试true和false的区别
            }
        });
    }

    private void hideKeyboard() {
        InputUtils.hideSoftInputForDialog(this);
    }

    /**
     * Both onResult overloads are empty here, so a listener of this type reacts only through the
     * other callbacks it overrides.
     */
    public static class EditableDialogCallBackListener extends CommonDialogFragment.SimpleDialogCallBackListener {

        @Override
        public void onResult(boolean isSure) {
        }

        @Override
        public void onResult(boolean isSure, String data) {
        }
    }

}
