/*
 * A full-screen dialog that shows a registration image with a close button. onLayoutCreated adds
 * the content at 300dp wide and dialogHeight plus topMargin tall. onFrameReady then pads
 * ll_outer's top by topMargin and loads the image path held by ShowRegisterManager. Tapping the
 * image opens the login route and dismisses the dialog; close only dismisses.
 */
package com.cydero.library.user.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.BaseFullDialogFragment;
import com.cydero.library.user.R;
import com.cydero.library.user.databinding.DialogRegisterBinding;
import com.cydero.library.user.manager.ShowRegisterManager;

public class RegisterDialogFragment extends BaseFullDialogFragment implements View.OnClickListener {
    private View contentView = null;
    @BindView(R.id.iv_register)
    ImageView iv_register;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_outer)
    LinearLayout ll_outer;

    // 根据屏幕尺寸算出并填充的值
    int dialogHeight = ScreenUtils.dp2px(460.0F);// dialog高度
    /**
     * Computed once when the fragment is constructed. Example: with ScreenUtils.getScreenHeight at 2000 and
     * dialogHeight at 1200, (2000-1200)/2*0.258 = 103.2, giving 103.
     */
    int topMargin = Float.valueOf((ScreenUtils.getScreenHeight(DobyApp.app()) - dialogHeight) / 2f * 0.258f).intValue();// 顶部间隔

    Activity activity;

    @Override
    protected void onLayoutCreated(LinearLayout ll) {
        if (context == null) {
            return;
        }
        DialogRegisterBinding dialogRegisterBinding = DataBindingUtil.
                inflate(LayoutInflater.from(context), R.layout.dialog_register, null, true);
        contentView = dialogRegisterBinding.getRoot();
        // The extra topMargin in the height matches the top padding that onFrameReady gives
        // ll_outer.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dp2px(300.0F), dialogHeight + topMargin);
        ll.addView(contentView, layoutParams);
    }

    @Override
    public void onFrameReady(LinearLayout ll) {

        activity = getHostActivity();


        // Allows back or outside taps to cancel the dialog.
        setCancelable(true);

        // Only the top padding changes; the other three sides keep their current values.
        ll_outer.setPadding(ll_outer.getPaddingLeft(), topMargin, ll_outer.getPaddingRight(), ll_outer.getPaddingBottom());


        ImageHelper.loadImage(activity, ShowRegisterManager.getInstance().getRegisterImagePath(), iv_register);

    }

    /**
     * The binding wires iv_register and iv_close to this method.
     */
    @Override
    @OnClick({R.id.iv_register, R.id.iv_close})
    @Optional
    public void onClick(View view) {
        super.onClick(view);
        int viewId = view.getId();
        if (viewId == R.id.iv_register) {
            // Opens the login route with no extras and then closes the dialog.
            Go.loginActivity(getHostActivity()).navigation();
            dismiss();
        } else if (viewId == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected boolean shouldUseDefaultStyle() {
        return true;
    }
}
