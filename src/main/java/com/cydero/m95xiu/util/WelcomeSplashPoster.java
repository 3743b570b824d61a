/*
 * Shows the splash poster from ShareData in a ViewStub and tells the caller when to move on by
 * calling callBack.onSuccess(nextAnimation). That call is made at once when the poster is skipped.
 * It is made later when loading, inflating or binding fails, when the countdown finishes, or when
 * the poster or close label is tapped. The countdown timer is kept in a field so the owner can
 * stop it with cancelCountDown.
 */
package com.cydero.m95xiu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.XCountDownTimer;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;

public class WelcomeSplashPoster {
    ViewGroup posterView;
    ViewStub posterStub;
    XCountDownTimer countDownTimer;

    public static WelcomeSplashPoster create(ViewStub posterStub) {
        return new WelcomeSplashPoster(posterStub);
    }

    private WelcomeSplashPoster(ViewStub posterStub) {
        this.posterStub = posterStub;
    }

    public void showPoster(final Context context, final int nextAnimation, final ICallBack<Integer> callBack) {
        // && binds before ||, so the poster is skipped when none is configured, when the stub is
        // null, or outside production when no user is logged in; in production login is not
        // required.
        if (!ShareData.getInstance().hasSplashPoster() ||
                !AppEnviron.isProduction() && !AppUser.getInstance().isLoggedIn() ||
                posterStub == null) {
            callBack.onSuccess(nextAnimation);

            return;
        }

        // A ViewStub inflates only once, so nothing happens if a poster view already exists, and
        // the callback is not called in that case.
        if (this.posterView == null) {
            try {
                ShareData.getInstance().loadSplashPoster(context, new CallBack<Bitmap>() {

                    @Override
                    public void onSuccess(final Bitmap bitmap) {
                        super.onSuccess(bitmap);

                        try {
                            // The listener must be set before inflate(), which calls it with the
                            // inflated view, so binding runs inside the inflate call.
                            posterStub.setOnInflateListener((stub, inflated) -> {
                                bindPoster(bitmap, callBack, nextAnimation, stub, inflated);
                            });
                            posterView = (ViewGroup) posterStub.inflate();
                        } catch (Exception e) {
                            e.printStackTrace();

                            callBack.onSuccess(nextAnimation);
                        }
                    }


                    private void bindPoster(Bitmap bitmap, ICallBack<Integer> callBack, int nextAnimation, ViewStub stub, View inflated) {
                        try {
                            // Starts invisible and fades to full opacity over 100 ms once the
                            // views are bound.
                            inflated.setAlpha(0.0f);

                            ImageView iv_image = inflated.findViewById(R.id.iv_image);
                            iv_image.setImageBitmap(bitmap);

                            TextView tv_close = inflated.findViewById(R.id.tv_close);

                            // The label first shows the configured duration; each tick then
                            // replaces the number with the timer's current count.
                            int duration = ShareData.getInstance().getSplashDuration();
                            updateCloseText(tv_close, duration);

                            countDownTimer = new XCountDownTimer(duration, 1000) {
                                @Override
                                public void onTick(int count) {
                                    updateCloseText(tv_close, count);
                                }

                                @Override
                                public void onFinish() {
                                    callBack.onSuccess(nextAnimation);
                                }
                            };
                            countDownTimer.start();

                            View.OnClickListener listener = (v) -> {
                                // The poster counts as clicked only when its action is above 0 and
                                // its target is non-empty; a tap on the close label leaves the
                                // flag unchanged.
                                if (v.getId() == R.id.iv_image) {
                                    XiuLog.info("SplashScreen_click", "click poster!");

                                    ShareData.SplashScreen splashScreen = ShareData.getInstance().getSplashScreen();
                                    ShareData.getInstance().setSplashClicked(
                                            splashScreen != null && splashScreen.getAction() > 0 && !TextUtils.isEmpty(splashScreen.getTarget()));
                                }

                                // Either tap moves on without waiting for the countdown.
                                callBack.onSuccess(nextAnimation);
                            };
                            tv_close.setOnClickListener(listener);
                            iv_image.setOnClickListener(listener);

                            inflated.animate().alpha(1.0f).setDuration(100).start();
                        } catch (Exception e) {
                            e.printStackTrace();

                            callBack.onSuccess(nextAnimation);
                        }
                    }


                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);

                        //海报加载失败,走正常流程
                        callBack.onSuccess(nextAnimation);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();

                callBack.onSuccess(nextAnimation);
            }
        }
    }

    private void updateCloseText(TextView tv_close, int duration) {
        if (tv_close != null) {
            // Fills the number into the welcome_splash_close string resource; a null label is
            // skipped.
            tv_close.setText(String.format(StringUtils.getString(R.string.welcome_splash_close), duration));
        }
    }

    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
