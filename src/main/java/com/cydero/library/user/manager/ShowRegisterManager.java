/*
 * Decides when to show a register reminder dialog to users with no login history, at most once per
 * interval after each dismissal. checkShow builds the dialog once, loads the configured image, and
 * shows the dialog only if the image loaded and the conditions still hold. The showing flag blocks
 * overlapping attempts and is cleared on load failure, on a skipped show and on dismissal. The
 * image URL comes from the "common.register_alert_url" config, stored in preferences and cached in
 * memory. The constructor registers with EventBus so a user data change dismisses the dialog once
 * the user is logged in.
 */
package com.cydero.library.user.manager;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.activity.CommonActivity;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.event.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 注册提醒弹窗
 */

public class ShowRegisterManager {
    private static final String TAG = ShowRegisterManager.class.getSimpleName();

    /**
     * Debug builds wait 1 × 60 × 1000 = 60000 ms after a dismissal, other builds 5 × 60 × 1000 =
     * 300000 ms.
     */
    private static final long showIntervalMillis = (AppEnviron.isDebugBuild() ? 1 : 5) * 60 * 1000;

    private static ShowRegisterManager instance;

    CommonDialogFragment dialog;
    boolean showing;
    /**
     * Starts at 0, so shouldShow compares time since boot with the interval; in a release build
     * nothing shows during the first 300000 ms after device boot.
     */
    long lastDismissTime;
    /**
     * Null means preferences have not been read yet; an empty string is a real cached value.
     */
    String registerImagePath;

    public static ShowRegisterManager getInstance() {
        if (instance == null) {
            synchronized (ShowRegisterManager.class) {
                if (instance == null) {
                    instance = new ShowRegisterManager();
                }
            }
        }

        return instance;
    }

    private ShowRegisterManager() {
        // Events reach this object only after getInstance has first been called.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserDataChanged(Event.UserDataChangedEvent event) {
        if (AppUser.getInstance().isLoggedIn() && dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void checkShow(final CommonActivity activity) {
        XiuLog.info(TAG, "checkShow,isShowDialog=" + shouldShow() + ",isShowing=" + showing);

        // showing stays true from the start of the image load until the dialog is dismissed or the
        // show is abandoned, so repeated calls in that window do nothing.
        if (activity != null && shouldShow() && !showing) {
            if (dialog == null) {
                XiuLog.info(TAG, "mDialog is null and init");
                dialog = (CommonDialogFragment) Go.registerDialogFragment().create();
                // The dismiss listener is attached once, and the same fragment is reused for later
                // shows.
                dialog.setOnDismissListener(this::onDialogDismiss);
            }

            if (!dialog.isVisible()) {
                // Set before the asynchronous load so calls made while the image is loading are
                // ignored.
                showing = true;
                // 加载弹窗图片
                XiuLog.info(TAG, "load path=" + getRegisterImagePath());
                ImageHelper.loadImage(activity, getRegisterImagePath(), new ImageHelper.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
                        XiuLog.info(TAG, "onLoadingComplete=" + loadedBitmap);

                        // 如果在图片加载过程中登录，则不再弹窗
                        if (shouldShow() && loadedBitmap != null) {
                            dialog.show(activity.getSupportFragmentManager(), "register_dialog");
                        } else {
                            // Clearing the flag lets a later checkShow try again.
                            showing = false;
                        }
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<BitmapDrawable> target, boolean isFirstResource) {
                        showing = false;
                        XiuLog.info(TAG, "onLoadFailed!");

                        // The return value comes from the superclass listener.
                        return super.onLoadFailed(e, model, target, isFirstResource);
                    }
                });
            }
        }
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        XiuLog.info(TAG, "mDialog dismiss");
        showing = false;
        // elapsedRealtime keeps counting through wall-clock changes, so the interval cannot be
        // shortened by changing the device time.
        lastDismissTime = SystemClock.elapsedRealtime();
    }

    public void showDialog(CommonActivity activity) {
        if (activity != null && activity.isAlive()) {
            try {
                // Builds a separate fragment with no dismiss listener and without checking
                // shouldShow, so this path neither sets showing nor updates lastDismissTime.
                CommonDialogFragment dialog = (CommonDialogFragment) Go.registerDialogFragment().create();
                dialog.show(activity.getSupportFragmentManager(), "register_dialog");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean shouldShow() {
        // All three must hold: no login history, the interval passed since the last dismissal, and
        // a non-empty image path.
        return !AppUser.getInstance().hasLoginHistory()
                && (SystemClock.elapsedRealtime() - lastDismissTime) > showIntervalMillis
                && !TextUtils.isEmpty(getRegisterImagePath());
    }

    public void saveRegisterImagePath(JSONObject jsonObject) {
        String path = "";
        // Without a "common" object the empty path is saved, which makes shouldShow false until a
        // later config supplies one.
        JSONObject commonObject = jsonObject.optJSONObject("common");
        if (commonObject != null) {
            path = commonObject.optString("register_alert_url", "");
        }

        XiuLog.info(TAG, "save path=" + path);

        SharePreUtils.putString("register_img_path", path);
        // Updating the cache here makes getRegisterImagePath return the new path without reading
        // preferences again.
        registerImagePath = path;
    }

    public String getRegisterImagePath() {
        if (registerImagePath != null) {
            return registerImagePath;
        } else {
            // Cached after the first read. Later saveRegisterImagePath calls update this cache.
            return registerImagePath = SharePreUtils.getString4("register_img_path", "");
        }
    }

}
