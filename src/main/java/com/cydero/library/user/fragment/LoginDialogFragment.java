/*
 * A full-screen dialog that offers third-party login, account login and registration.
 * onLayoutCreated inflates the layout into the frame. After ButterKnife has bound the views,
 * onFrameReady records the host activity and attaches the click handlers. Each login or register
 * choice opens a route with a bundle that carries the dispatcher's anchor message when one exists,
 * then notifies loginListener and dismisses the dialog. Third-party interactions reach
 * thirdLoginListener, which tags each kind of gesture with its own perform_login code.
 */
package com.cydero.library.user.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.user.R;
import com.cydero.library.user.abs.IThirdLoginListener;
import com.cydero.library.user.databinding.DialogLoginBinding;
import com.cydero.library.user.widget.ThirdLoginViewV2;

import java.io.Serializable;

public class LoginDialogFragment extends BaseFullDialogFragment implements View.OnClickListener {

    private View loginView = null;
    /**
     * Filled from the is_canceled_on_touch_out_side argument by the ARouter injector, and returned
     * by isTouchDismissEnabled.
     */
    boolean isCanceledOnTouchOutside;//点击外部区域退出弹窗
    float dimAoumt;//设置dialog遮罩层透明度
    /**
     * Set in onFrameReady; the navigation methods pass it to Go, so they rely on onFrameReady
     * having run first.
     */
    Activity activity;
    @BindView(R.id.tlv_login)
    ThirdLoginViewV2 tlvLogin;
    @BindView(R.id.tv_account_login)
    TextView tvAccountLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.imgv_close)
    ImageView imgvClose;
    @BindView(R.id.dialog_login_top_iv)
    ImageView ivTop;

    @Override
    protected void onLayoutCreated(LinearLayout ll) {
        // With no context nothing is inflated and loginView stays null.
        if (context == null) {
            return;
        }
        DialogLoginBinding dialogLoginBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_login, null, true);
        loginView = dialogLoginBinding.getRoot();
        float dialogWidth;
        // The float dimension is truncated to whole pixels when the layout params are built.
        dialogWidth = DobyApp.app().getResources().getDimension(R.dimen.login_third_dialog_width);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(((int) dialogWidth), LinearLayout.LayoutParams.WRAP_CONTENT);
        // Leaves 50dp of bottom padding below the dialog content.
        ll.setPadding(0, 0, 0, ScreenUtils.dp2px(50.0F));
        ll.addView(loginView, layoutParams);

    }

    @Override
    public void onFrameReady(LinearLayout ll) {
        activity = getHostActivity();
        // Routes every interaction on the third-party login view to thirdLoginListener.
        tlvLogin.setmThirdLoginListener(thirdLoginListener);
        tvAccountLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        imgvClose.setOnClickListener(this);
        // The build type picks which top reward image is shown.
        if (AppEnviron.isFanqieBuild()) {
            ivTop.setBackgroundResource(R.drawable.bg_login_user_reward_fanqie);
        } else {
            ivTop.setBackgroundResource(R.drawable.bg_login_user_reward);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        int viewId = view.getId();
        // Account login and register both navigate first and then notify and dismiss; close only
        // dismisses, without notifying the listener.
        if (viewId == R.id.tv_account_login) {
            openAccountLogin(view);
            notifyListenerAndDismiss(view);
        } else if (viewId == R.id.tv_register) {
            openRegister(view);
            notifyListenerAndDismiss(view);
        } else if (viewId == R.id.imgv_close) {
            dismiss();
        }
    }

    /**
     * loginListener is optional, and the dialog is dismissed whether or not it is set.
     */
    private void notifyListenerAndDismiss(View view) {
        if (loginListener != null) {
            loginListener.onClick(view);
        }
        dismiss();
    }

    /**
     * Codes by callback: click 2, long click 4, touch 6, key 10, back 13, scroll 11, drag 12. Each
     * callback navigates, notifies and dismisses, and each returns true except back.
     */
    private IThirdLoginListener thirdLoginListener = new IThirdLoginListener() {
        @Override
        public boolean shouldInterceptClick(View v) {
            performThirdLogin2();
            notifyListenerAndDismiss(v);
            return true;
        }

        @Override
        public boolean shouldInterceptLongClick(View v) {
            performThirdLogin4();
            notifyListenerAndDismiss(v);
            return true;
        }

        @Override
        public boolean shouldInterceptTouch(View v) {
            performThirdLogin6();
            notifyListenerAndDismiss(v);

            return true;
        }

        @Override
        public boolean shouldInterceptKey(View v) {
            performThirdLogin10();
            notifyListenerAndDismiss(v);

            return true;
        }

        @Override
        public boolean shouldHandleBack(View v) {
            performThirdLogin13();
            notifyListenerAndDismiss(v);

            // Back returns the interface's default result instead of forcing true.
            return super.shouldHandleBack(v);
        }

        @Override
        public boolean shouldHandleScroll(View v) {
            performThirdLogin11();
            notifyListenerAndDismiss(v);

            return true;
        }

        @Override
        public boolean shouldHandleDrag(View v) {
            performThirdLogin12();
            notifyListenerAndDismiss(v);

            return true;
        }
    };

    @Override
    protected boolean isTouchDismissEnabled() {
        return isCanceledOnTouchOutside;
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return true;
    }

    /**
     * Every third-party route goes through attachAnchorMessage, so the anchor message is added on
     * top of perform_login.
     */
    public void openRouteWithBundle(Bundle bundle) {
        Go.loginActivity(activity).with(attachAnchorMessage(bundle)).navigation();
    }

    private void performThirdLogin2() {
        Bundle bundle = new Bundle();
        bundle.putInt("perform_login", 2);
        openRouteWithBundle(bundle);
    }

    private void performThirdLogin4() {
        Bundle bundle = new Bundle();
        bundle.putInt("perform_login", 4);
        openRouteWithBundle(bundle);
    }

    private void performThirdLogin6() {
        Bundle bundle = new Bundle();
        bundle.putInt("perform_login", 6);
        openRouteWithBundle(bundle);
    }

    private void performThirdLogin13() {
        Bundle bundle = new Bundle();
        bundle.putInt("perform_login", 13);
        openRouteWithBundle(bundle);
    }

    private void performThirdLogin10() {
        Bundle bundle = new Bundle();
        bundle.putInt("perform_login", 10);
        openRouteWithBundle(bundle);
    }

    private void performThirdLogin11() {
        Bundle bundle = new Bundle();
        bundle.putInt("perform_login", 11);
        openRouteWithBundle(bundle);
    }

    private void performThirdLogin12() {
        Bundle bundle = new Bundle();
        bundle.putInt("perform_login", 12);
        openRouteWithBundle(bundle);
    }

    public void openAccountLogin(View view) {
        Go.loginActivity(activity).with(createDefaultBundle()).navigation();
    }

    public void openRegister(View view) {
        // Uses rootView's context rather than the stored activity.
        Go.signUpOneKeyActivity(rootView.getContext()).with(createDefaultBundle()).navigation();
    }

    private Bundle createDefaultBundle() {
        return attachAnchorMessage(null);
    }

    private Bundle attachAnchorMessage(Bundle bundle) {

        // A null bundle is replaced by a new one, so callers always get a non-null Bundle back.
        if (bundle == null) {
            bundle = new Bundle();
        }

        Serializable anchorMessage = Go.libsDispatcher().toSerializable(activity);
        // The anchor_msg key is added only when the dispatcher returns a value.
        if (anchorMessage != null) {
            bundle.putSerializable("anchor_msg", anchorMessage);
        }
        return bundle;
    }

    /**
     * Package-private and set from outside; when it is null, choices only navigate and dismiss.
     */
    LoginListener loginListener;

    public interface LoginListener {
        void onClick(View view);
    }
}
