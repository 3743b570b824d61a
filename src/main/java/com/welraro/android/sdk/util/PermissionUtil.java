/*
 * Wraps AndPermission runtime and install-permission requests behind static helpers that report to
 * a listener. Every runtime request funnels into requestPermissionsInternal. It first asks the
 * routed dispatcher whether to proceed. It then splits the permissions into already granted, held
 * back and to-be-requested, using the request times and minimum intervals that SdkShareData
 * stores. Only the to-be-requested set reaches the system prompt, wrapped by one of the Rationale
 * classes below, and the listener receives the held-back permissions merged with the prompt's
 * outcome. OnPermissionResultListener's default denial handling can send the user to the settings
 * page when a permission is permanently refused.
 */
package com.welraro.android.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.abs.ILibsDispatcher;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtil {
    /**
     * Chosen once at class load. When AppEnviron reports online props, no explanatory dialog is
     * shown and the request runs at once; otherwise DefaultRationale's dialog lists the
     * permissions first.
     */
    private static Rationale<List<String>> defaultRationale = AppEnviron.isPropsEnabledOnline()
            ? new PermissionUtil.EmptyRationale() : new PermissionUtil.DefaultRationale();

    /**
     * Fine and coarse location go in one request, so the listener sees a single combined result.
     */
    public static void requestLocationPermission(Context context, OnPermissionResultListener listener) {
        requestPermissions(context, listener
                , Permission.ACCESS_FINE_LOCATION
                , Permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestStoragePermission(Context context, OnPermissionResultListener listener) {
        requestPermissions(context, listener
                , Permission.READ_EXTERNAL_STORAGE
                , Permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCameraAndAudioPermission(Context context, OnPermissionResultListener listener) {
        requestPermissions(context, listener
                , Permission.CAMERA
                , Permission.RECORD_AUDIO);
    }

    public static void requestAudioPermission(Context context, OnPermissionResultListener listener) {
        requestPermissions(context, listener, Permission.RECORD_AUDIO);
    }

    public static void requestCameraPermission(Context context, OnPermissionResultListener listener) {
        requestPermissions(context, listener, Permission.CAMERA);
    }

    /**
     * From Android 10 (Q) up there is no request and no dispatcher check. The listener is told of
     * a grant with a null list, so onPermissionGranted must accept null.
     */
    public static void requestPhoneStatePermission(Context context, OnPermissionResultListener listener) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestPermissions(context, listener, Permission.READ_PHONE_STATE);
        } else {
            listener.onPermissionGranted(context, null);
        }
    }

    /**
     * Passes no custom rationale and skipRationale false, so the library shows defaultRationale
     * when the system asks for one.
     */
    public static void requestPermissions(Context context
            , OnPermissionResultListener listener, String... permissions) {
        requestPermissions(context, listener, null, permissions);
    }

    public static void requestPermissions(Context context
            , OnPermissionResultListener listener
            , Rationale<List<String>> rationale, String... permissions) {
        requestPermissionsInternal(context, listener
                , rationale, Arrays.asList(permissions), false);
    }

    /**
     * When skipRationale is true, the rationale (or defaultRationale) runs before the library
     * request starts and the library gets EmptyRationale. When it is false the roles swap, so the
     * explanatory dialog can appear at most once per request.
     */
    public static void requestPermissions(Context context
            , OnPermissionResultListener listener, Rationale<List<String>> rationale
            , boolean skipRationale, String... permissions) {
        requestPermissionsInternal(context, listener, rationale, Arrays.asList(permissions), skipRationale);
    }

    /**
     * Public core of every runtime request, so it can also be called with a list. Each permission
     * lands in exactly one of granted, denied or request. The listener gets onPermissionGranted
     * only when denied stays empty. Otherwise it gets onPermissionDenied, with the full denied
     * list as fullData and, as data, the permissions refused in this round (null when none of the
     * prompted ones were refused).
     */
    public static void requestPermissionsInternal(Context context
            , OnPermissionResultListener listener, Rationale<List<String>> rationale
            , List<String> permissions, boolean skipRationale) {
        checkList(permissions);
        // Unless the dispatcher says to proceed, this stops here, after the listener has already
        // received onPermissionDenied with the whole input list.
        if (!checkDispatcher(context, listener, permissions)) {
            return;
        }

        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> request = new ArrayList<>();

        // Permissions denied for good, or asked again within the configured interval, are not requested
        SdkShareData sdkShareData = SdkShareData.getInstance();
        for (String p : permissions) {
            // A held permission goes straight to granted and is not asked for again.
            if (AndPermission.hasPermissions(context, p)) {
                granted.add(p);
            } else {
                // Zero means this permission has never been requested through this path.
                long requestTime = sdkShareData.getPermissionRequestTime(p);
                // Only a permission that was asked for before and is now permanently refused is
                // held back here, so a first-time request skips this branch.
                if (requestTime > 0 && AndPermission.hasAlwaysDeniedPermission(context, new String[]{p})) {
                    denied.add(p);
                } else {
                    long curTime = System.currentTimeMillis();
                    long rate = sdkShareData.getPermissionRate(p);
                    // Throttles by the configured interval in milliseconds. With rate 3600000 and
                    // a last request 600000 ms ago, 600000 < 3600000, so the permission is held
                    // back. A rate of 0 (no entry) never throttles.
                    if (rate > 0 && curTime - requestTime < rate) {
                        denied.add(p);
                    } else {
                        request.add(p);
                        // The time is stored before the prompt appears, so a cancelled or refused
                        // prompt still starts the interval.
                        sdkShareData.savePermissionRequestTime(p, curTime);
                    }
                }
            }
        }

        if (request.size() > 0) {
            // The given or default rationale is shown either before the request or by the request itself
            Rationale<List<String>> firstRationale = !skipRationale ? new EmptyRationale()
                    : rationale != null ? rationale : defaultRationale;

            // firstRationale calls execute to start the library request or cancel to give up.
            // Cancel reports every requested permission as refused.
            firstRationale.showRationale(context, request, new RequestExecutor() {
                @Override
                public void execute() {
                    AndPermission.with(context)
                            .runtime()
                            .permission(request.toArray(new String[]{}))
                            .rationale(skipRationale ? new EmptyRationale()
                                    : rationale != null ? rationale : defaultRationale)
                            .onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    // A grant callback can still end in onPermissionDenied when
                                    // some permissions were held back before the prompt. data is
                                    // then null, because none of the prompted ones were refused.
                                    if (listener != null) {
                                        if (denied.size() > 0) {
                                            listener.onPermissionDenied(context, denied, null);
                                        } else {
                                            granted.addAll(data);
                                            listener.onPermissionGranted(context, granted);
                                        }
                                    }
                                }
                            })
                            .onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    if (listener != null) {
                                        // denied is shared by all callbacks of this call, so
                                        // fullData holds both the held-back and the newly refused
                                        // permissions.
                                        denied.addAll(data);
                                        listener.onPermissionDenied(context, denied, data);
                                    }
                                }
                            })
                            .start();
                }

                @Override
                public void cancel() {
                    if (listener != null) {
                        denied.addAll(request);
                        listener.onPermissionDenied(context, denied, request);
                    }
                }
            });
        } else if (listener != null) {
            if (denied.size() > 0) {
                listener.onPermissionDenied(context, denied, null);
            } else {
                listener.onPermissionGranted(context, granted);
            }
        }
    }

    /**
     * Uses the built-in dialog and no listener, so the outcome is not reported to anyone.
     */
    public static void requestInstallPermission(Context context, File apkFile) {
        requestInstallPermission(context, apkFile, null, null);
    }

    /**
     * Goes through the same dispatcher check as runtime requests, then AndPermission's install
     * flow for apkFile. When rationale is null, a non-cancelable dialog is used whose confirm
     * button continues the flow and whose cancel button aborts it.
     */
    public static void requestInstallPermission(Context context, File apkFile, IOnPermissionResultListener<File> listener
            , Rationale<File> rationale) {
        if (!checkDispatcher(context, listener, apkFile)) {
            return;
        }
        AndPermission.with(context)
                .install()
                .file(apkFile)
                .rationale(rationale == null ? new Rationale<File>() {
                    @Override
                    public void showRationale(Context context, File data, RequestExecutor executor) {
                        final NormalDialogFragment fragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                            @Override
                            public void onSureClick(View view) {
                                executor.execute();
                            }

                            @Override
                            public void onCancelClick(View view) {
                                executor.cancel();
                            }
                        });
                        fragment.setCancelable(false);
                        fragment.setContent("安装失败，请开启文件安装权限");
                        fragment.setContentGravity(Gravity.LEFT);
                        fragment.setSureText("继续");
                        fragment.setCancelText(ApplicationUtil.getString2(R.string.common_cancel));
                        ApplicationUtil.showDialogSafely(context, fragment, "NormalDialogFragment");
                    }
                } : rationale)
                .onGranted(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        if (listener != null) {
                            listener.onPermissionGranted(context, data);
                        }
                    }
                })
                .onDenied(new Action<File>() {
                    @Override
                    public void onAction(File data) {
                        if (listener != null) {
                            listener.onPermissionDenied(context, data, null);
                        }
                    }
                })
                .start();
    }

    private static void checkList(List<String> permissions) {
        ObjectUtils.isNotEmpty(permissions);
    }

    /**
     * Looks the dispatcher up through ARouter on every call. It proceeds only when a dispatcher is
     * found and isOffline() returns true. A missing dispatcher counts as a refusal: the listener
     * gets onPermissionDenied with the full input as fullData and null data.
     */
    private static <T> boolean checkDispatcher(Context context, IOnPermissionResultListener<T> listener
            , T data) {
        ILibsDispatcher dispatcher = (ILibsDispatcher) ARouter.getInstance()
                .build("/xapp/libs/dispatcher").navigation();

        if (dispatcher != null && dispatcher.isOffline()) {
            return true;
        } else {
            if (listener != null) {
                listener.onPermissionDenied(context, data, null);
            }
            return false;
        }
    }

    /**
     * Returns true when any permission is not granted, and also when context is null. With no
     * permissions given it returns false. Every permission is checked, with no early exit.
     */
    public static boolean lacksPermission(Context context, String... permissions) {
        if (context == null) {
            return true;
        }

        boolean granted = true;
        for (String p : permissions) {
            granted &= ActivityCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
        }

        return !granted;
    }

    /**
     * Consent dialog with a visible title and fixed text. Neither back press nor an outside touch
     * dismisses it, so the request proceeds only on confirm and is cancelled on refuse.
     */
    public static class WelcomeRationale implements Rationale<List<String>> {
        @Override
        public void showRationale(Context context, List<String> data, RequestExecutor executor) {
            final NormalDialogFragment fragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                @Override
                public void onSureClick(View view) {
                    executor.execute();
                }

                @Override
                public void onCancelClick(View view) {
                    executor.cancel();
                }
            });
            fragment.setCancelable(false);
            fragment.setDismissOnOutsideTouch(false);
            fragment.setTitleVisibility(View.VISIBLE);
            fragment.setContent("权限申请：\n" +
                    "1、为了保障网络及运营安全、一键登录、使用免流服务及特定场景下的个性化推送，我们会申请获取您的设备信息。\n" +
                    "2、为便于您上传下载图片或视频、存储服务日志、进行app升级，我们会申请获取您的设备存储权限。");
            fragment.setContentGravity(Gravity.LEFT);
            fragment.setSureText("允许");
            fragment.setCancelText("拒绝");
            ApplicationUtil.showDialogSafely(context, fragment, "NormalDialogFragment");
        }
    }

    /**
     * Runs the request immediately with no dialog. It is also how one of the two rationale stages
     * is switched off.
     */
    public static class EmptyRationale implements Rationale<List<String>> {
        @Override
        public void showRationale(Context context, List<String> data, RequestExecutor executor) {
            executor.execute();
        }
    }

    /**
     * Lists the requested permissions by readable name and waits for the user. Confirm continues
     * the request; cancel aborts it and reports all of them as refused.
     */
    public static class DefaultRationale implements Rationale<List<String>> {
        @Override
        public void showRationale(Context context, List<String> data, RequestExecutor executor) {
            final NormalDialogFragment fragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                @Override
                public void onSureClick(View view) {
                    executor.execute();
                }

                @Override
                public void onCancelClick(View view) {
                    executor.cancel();
                }
            });
            fragment.setCancelable(false);
            fragment.setDismissOnOutsideTouch(false);
            fragment.setContent(buildRationaleMessage(context, data));
            fragment.setContentGravity(Gravity.LEFT);
            fragment.setSureText("继续");
            fragment.setCancelText(ApplicationUtil.getString2(R.string.common_cancel));
            ApplicationUtil.showDialogSafely(context, fragment, "NormalDialogFragment");
        }

        public String buildRationaleMessage(Context context, List<String> data) {
            // The readable names are joined with newlines and inserted into the
            // message_permission_rationale string resource.
            List<String> permissionNames = Permission.transformText(context, data);
            String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
            return message;
        }
    }

    /**
     * Base listener meant for subclassing. Granting does nothing by default, and a denial may show
     * the settings dialog, depending on shouldShowDialog (true for the no-argument constructor).
     */
    public static class OnPermissionResultListener implements IOnPermissionResultListener<List<String>> {
        private final boolean shouldShowDialog;

        public OnPermissionResultListener() {
            this(true);
        }

        public OnPermissionResultListener(boolean shouldShowDialog) {
            this.shouldShowDialog = shouldShowDialog;
        }

        @Override
        public void onPermissionGranted(Context context, List<String> data) {

        }

        @Override
        public void onPermissionDenied(Context context, List<String> fullData, List<String> data) {
            // With online props the dialog considers only the permissions refused in this round,
            // not the held-back ones. data may be null, hence the fallback below.
            if(AppEnviron.isPropsEnabledOnline()){
                fullData = data;
            }
            if (fullData == null) {
                fullData = new ArrayList<>();
            }

            if (shouldShowDialog) {
                // The settings dialog appears only when the library reports a permanently refused
                // permission in the list; an ordinary refusal shows nothing.
                if (AndPermission.hasAlwaysDeniedPermission(context, fullData)) {
                    final NormalDialogFragment fragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                        @Override
                        public void onSureClick(View view) {
                            // Opens the system permission settings page for this app. Nothing here
                            // waits for the user to return or rechecks the permissions.
                            AndPermission.with(context).runtime().setting().start(12345);
                        }

                        @Override
                        public void onCancelClick(View view) {

                        }
                    });
                    fragment.setCancelable(false);
                    fragment.setContent(buildAlwaysFailedMessage(context, fullData));
                    fragment.setContentGravity(Gravity.LEFT);
                    fragment.setSureText("去设置");
                    fragment.setCancelText(ApplicationUtil.getString2(R.string.common_cancel));
                    ApplicationUtil.showDialogSafely(context, fragment, "NormalDialogFragment");
                }
            }
        }

        /**
         * Builds the message shown when permissions have been denied for good.
         */
        public String buildAlwaysFailedMessage(Context context, List<String> data) {
            List<String> permissionNames = Permission.transformText(context, data);
            String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
            return message;
        }
    }

    /**
     * Shared by runtime results (List<String>) and install results (File). fullData carries
     * everything treated as refused; data carries only what the latest prompt refused, or null.
     */
    private interface IOnPermissionResultListener<T>{
        public void onPermissionGranted(Context context,T data);
        public void onPermissionDenied(Context context,T fullData,T data);
    }
}
