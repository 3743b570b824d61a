/*
 * Shows a full-screen promotional dialog with one tappable image and a close button, driven by the
 * action entry held in ShareData. onLayoutCreated inflates the layout into the base class's parent
 * layout. onFrameReady then copies the image URL, jump type, jump value and anchor from that entry
 * into fields and loads the image. Tapping the image routes by jump type to a room, a user card or
 * a web page and then dismisses; tapping close only dismisses.
 */
package com.cydero.m95xiu.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.DialogActionBinding;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.bean.ActionDialogBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.util.ShareData;

public class ActionDialogFragment extends BaseFullDialogFragment implements View.OnClickListener {

    Activity activity;

    boolean isCanceledOnTouchOutside;
    float dimAoumt;

    @BindView(R.id.imgv_action)
    ImageView imgvAction;

    private BaseAnchorBean anchorBean;
    private String imageUrl;
    /**
     * Selects the tap action: 1 opens the anchor room, 2 a user card, 3 a web page; any other
     * value, including the default 0 when no action entry exists, only dismisses.
     */
    private int jumpType;
    /**
     * Read as a numeric user id for type 2 and as a URL for type 3.
     */
    private String jumpValue;
    private View actionView = null;


    @Override
    protected void onLayoutCreated(LinearLayout parentLayout){
        // Returns before inflating when the base class has no context, leaving actionView null and
        // nothing added.
        if (context == null) return;
        final DialogActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_action,
                null, true);
        actionView = binding.getRoot();
        // Fixed width from the action_dialog_width dimension; the height wraps the content.
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(getHostActivity().getResources().getDimensionPixelSize(R.dimen.action_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);

        parentLayout.setPadding(0, 0, 0, ScreenUtils.dp2px(50));
        parentLayout.addView(actionView, actionParams);
    }


    @Override
    public void onFrameReady(LinearLayout parentLayout) {
        // Back press cannot close the dialog; it closes through the close button, an image tap, or
        // a touch outside when isTouchDismissEnabled allows it.
        setCancelable(false);
        activity = getHostActivity();
        loadActionData();
        if (AppEnviron.isDebugBuild() && DebugDispatcher.getInstance().isRooted()) {
            DebugDispatcher.getInstance().setTraceEnabled(false);
            imageUrl = "";
        }
        // Rounds the image with 20dp corners and shows the default drawable as its placeholder.
        ImageHelper.loadRoundImage(activity, imageUrl, imgvAction, R.drawable.bg_action_dialog_default, ScreenUtils.dp2px(20));
    }

    private void loadActionData() {
        ActionDialogBean actionBean = ShareData.getInstance().getActionDialog();
        // With no entry in ShareData the fields keep their previous values.
        if (actionBean != null) {
            imageUrl = actionBean.getImage();
            jumpType = actionBean.getJump_type();
            jumpValue = actionBean.getJump_value();
            anchorBean = actionBean.getmAnchorBean();
        }
    }

    @Override
    @OnClick({R.id.imgv_action, R.id.imgv_close})
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.imgv_close) {
            dismiss();

        } else if (i == R.id.imgv_action) {
            if (jumpType == 1) {
                LiveAppUtil.openAnchorRoom(getHostActivity(), anchorBean);
            } else if (jumpType == 2) {
                // The id stays 0 when jumpValue is null or not an integer: "12345" gives 12345,
                // but "abc" throws, is caught, and ends in the data-error toast, as does a literal
                // "0".
                int uId = 0;
                try {
                    uId = Integer.valueOf(jumpValue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (0 != uId) {
                    LiveAppUtil.showUserCard(getHostActivity(), uId, 7);
                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_data_error));
                }
            } else if (jumpType == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("web_url", jumpValue);
                Go.webLoadActivity(getHostActivity()).with(bundle).navigation();
            }
            // Runs after every image tap, whichever branch was taken.
            dismiss();
        }
    }

    @Override
    protected boolean isTouchDismissEnabled() {
        // The field is never assigned in this class, so outside touches do not dismiss unless
        // other code in the package sets it.
        return isCanceledOnTouchOutside;
    }

}
