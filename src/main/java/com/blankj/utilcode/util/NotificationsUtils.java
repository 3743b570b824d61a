/*
 * Creates the app's three notification channels on Android 8.0 and later, checks whether
 * notifications are enabled, and opens the system notification settings screen for this app.
 * initNotificationChannels builds each channel through the create*Channel factories and registers
 * them with the system NotificationManager. showNotificationTipDialog asks areNotificationsEnabled
 * first and, only when notifications are off and the activity is a FragmentActivity, shows a
 * dialog whose confirm button calls openNotificationSettings and then forwards the click to the
 * caller's listener.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;

/**
 * Description: 通知相关（通知渠道、通知开关）
 */
public class NotificationsUtils {

    /**
     * Channel ids; a notification posted on Android 8.0 or later is shown under the channel whose
     * id it names, so changing one of these creates a new channel instead of renaming the old one.
     */
    private static final String CHANNEL_DOWNLOAD = "download";
    private static final String CHANNEL_BOOT = "boot";
    private static final String CHANNEL_LIVE = "live";

    /**
     * 初始化通知状态：创建应用的通知渠道
     */
    public static void initNotificationChannels() {
        // NotificationChannel and createNotificationChannel exist only from API 26, so older
        // versions return without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) DobyApp.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists keeps the user's settings for it and only
        // refreshes its name, so this can run at every start.
        if (manager != null) {
            manager.createNotificationChannel(createDownloadChannel());
            manager.createNotificationChannel(createBootChannel());
            manager.createNotificationChannel(createLiveChannel());
        }
    }

    /**
     * 通知是否打开
     */
    public static boolean areNotificationsEnabled(Context context) {
        // NotificationManagerCompat reports the app-wide switch, not the state of any single
        // channel.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent;
        // From API 26 the app's own notification screen opens directly, chosen by the package
        // extra; older versions fall back to the app details page addressed by a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + activity.getPackageName()));
        }
        activity.startActivity(intent);
    }

    /**
     * 通知未打开时弹框提示，确定后打开通知设置页
     */
    public static void showNotificationTipDialog(final Activity activity, final CommonDialogFragment.SimpleDialogCallBackListener listener) {
        // Returns without showing anything, and without calling the listener, when notifications
        // are already on or when the activity cannot host a DialogFragment.
        if (!(activity instanceof FragmentActivity) || areNotificationsEnabled((Context) activity)) {
            return;
        }
        // Wraps the caller's listener so a confirm click opens settings first; a null listener is
        // allowed on both buttons.
        NormalDialogFragment dialog = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
            @Override
            public void onSureClick(View v) {
                openNotificationSettings(activity);
                if (listener != null) {
                    listener.onSureClick(v);
                }
            }

            @Override
            public void onCancelClick(View v) {
                if (listener != null) {
                    listener.onCancelClick(v);
                }
            }
        });
        dialog.setTitle(ApplicationUtil.getString2(R.string.blankj_notification_tip_title));
        dialog.setContent(ApplicationUtil.getString2(R.string.blankj_notification_tip_content));
        dialog.setSureText(ApplicationUtil.getString2(R.string.blankj_notification_tip_sure));
        // The tag names this dialog fragment in the activity's support FragmentManager.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "NotificationsUtils");
    }

    /**
     * 下载的通知渠道
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel createDownloadChannel() {
        // IMPORTANCE_LOW shows the notification without sound.
        return new NotificationChannel(CHANNEL_DOWNLOAD, ApplicationUtil.getString2(R.string.channel_desc_download),
                NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * 常驻服务的通知渠道
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel createBootChannel() {
        return new NotificationChannel(CHANNEL_BOOT, ApplicationUtil.getString2(R.string.channel_desc_boot),
                NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * 直播间运行中的通知渠道
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel createLiveChannel() {
        // IMPORTANCE_DEFAULT allows sound, unlike the low-importance download and boot channels.
        return new NotificationChannel(CHANNEL_LIVE, ApplicationUtil.getString2(R.string.channel_title_running_live),
                NotificationManager.IMPORTANCE_DEFAULT);
    }
}
