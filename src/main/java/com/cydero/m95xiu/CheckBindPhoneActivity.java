package com.cydero.m95xiu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.core.CallBack;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.user.AppUser;

/**
 * 检查是否绑定了手机
 */

public class CheckBindPhoneActivity extends BaseActivity {
    private static final int REQUEST_CODE = 1523;
    /**
     * Static, so only one caller can wait at a time. A new launch replaces any earlier callback,
     * and the field is cleared after delivery.
     */
    public static CallBack<String> callback;
    boolean logout = false;
    /**
     * Keeps finish() and onDestroy() from reporting a failure after onActivityResult has already
     * reported.
     */
    private boolean callbackDelivered = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All launch extras are forwarded to the bind screen, and its result returns under
        // REQUEST_CODE. An instance made anew after a configuration change waits for the open one.
        if (savedInstanceState == null) {
            Go.toBindPhone(this).withExtras(getIntent().getExtras()).startForResult(REQUEST_CODE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            boolean bindSucc = resultCode == Activity.RESULT_OK;
            // 未绑定且要求退出时，先退出登录再回调
            if (logout && !bindSucc) {
                AppUser.getInstance().logout(this);
            }
            if (bindSucc) {
                // phone stays "" when the result carries none. Success is still reported, but the
                // stored user is left unchanged.
                String phone = "";
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("phone"))) {
                    phone = data.getStringExtra("phone");
                }
                if (!TextUtils.isEmpty(phone)) {
                    AppUser.getInstance().getUser().setuPhone(phone);
                    AppUser.getInstance().getUser().setuIsBindPhone(true);
                    AppUser.getInstance().saveUserJson();
                }
                if (callback != null) {
                    callback.onSuccess(phone);
                }

            } else {
                if (callback != null) {
                    callback.onError(0, "");
                }
            }
            callback = null;
            // Set before finish(), because finish() calls deliverCallback, which would otherwise
            // send a failure as well.
            callbackDelivered = true;
            finish();
        }
    }

    /**
     * Any exit without a bind result, such as back or destroy, reports onFailure(0, "") once and
     * then drops the callback. A destroy for a configuration change keeps it for the new instance.
     */
    private void deliverCallback() {
        if (!callbackDelivered && callback != null) {
            callback.onError(0, "");
            callbackDelivered = true;
        }
        callback = null;
    }

    @Override
    public void finish() {
        super.finish();
        deliverCallback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) {
            deliverCallback();
        }
    }

    @Override
    public String getPageName() {
        return "检查是否绑定手机";
    }
}
