/*
 * Full-screen dialog for joining an anchor's fan group. It inflates the join layout and registers
 * itself as the join view's callback. It closes on the close button, on the view's close callback,
 * or after the fan task page is opened. Whether a touch outside closes it follows the injected
 * flag.
 */
package com.cydero.m95xiu.live2.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.blankj.utilcode.util.IntentUtils;
import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.DialogFansGroupJoinBinding;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.widget.FansGroupJoinView;

public class FansGroupJoinDialogFragment extends BaseFullDialogFragment implements View.OnClickListener, FansGroupJoinView.IJoinCallBack {
    int anchor_id;


    @BindView(R.id.fgv_fans)
    FansGroupJoinView joinView;


    boolean isCanceledOnTouchOutside;
    float dimAoumt;




    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // A fixed dim of 0.8 darkens the content behind the dialog.
            wlp.dimAmount = 0.8f;
            window.setAttributes(wlp);
        }
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return true;
    }

    @Override
    protected void onLayoutCreated(LinearLayout pLinearRoot) {
        if (context == null) return;
        // The layout is inflated without a parent, so its root is added with explicit MATCH_PARENT
        // parameters to fill the dialog's linear root.
        DialogFansGroupJoinBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_fans_group_join, null, true);
        pLinearRoot.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onFrameReady(LinearLayout pLinearRoot) {
        joinView.setJoinCallBack(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.imgv_close) {//关闭
            dismiss();
        }
    }

    /**
     * 打开粉丝任务页面
     */
    @Override
    public void onFansTaskClick() {
        // The web page opens only when a room session id exists and a context is available; the
        // dialog is dismissed either way. The anchor_id parameter uses the injected anchor id,
        // which is 0 if the argument was missing.
        if (!TextUtils.isEmpty(LiveShareData.getInstance().getRoomSessionId()) && context != null) {
            IntentUtils.openInAppWeb(context, WebViewUtil.appendCustomParams(LiveShareData.getInstance().getRoomSessionId(),"anchor_id="+anchor_id), "返回", "粉丝任务");
        }
        dismiss();
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    protected boolean isTouchDismissEnabled() {
        // Dismissal by touching outside follows the is_canceled_on_touch_out_side argument, and is
        // false when that argument is absent.
        return isCanceledOnTouchOutside;
    }

}
