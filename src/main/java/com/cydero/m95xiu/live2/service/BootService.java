/*
 * A service that periodically decides whether to tell the user that followed anchors have gone
 * live, and posts a notification when the server lists some. onCreate starts a background
 * HandlerThread and, on API 26 and later, a foreground notification. onStartCommand then starts a
 * poll task that posts itself again after each run. Each poll rereads preferences and the current
 * user, and checks a time window, switches and the last reminder time before calling the server. A
 * reply updates remoteSwitch, which picks the gap between reminders, and passes the parsed anchors
 * to showNotification. A successful push-token event stops the service.
 */
package com.cydero.m95xiu.live2.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NotificationsUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BootBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BootService extends Service {
    /**
     * Minimum gap between reminders while remoteSwitch is 0: 30 seconds in debug builds, one hour
     * otherwise.
     */
    private static final long checkInterval = AppEnviron.isDebugBuild() ? 30 * 1000 : 1 * 60 * 60 * 1000;
    /**
     * Gap used once the server has set remoteSwitch to any nonzero value: one minute in debug
     * builds, twelve hours otherwise.
     */
    private static final long remindInterval = AppEnviron.isDebugBuild() ? 1000 * 60 * 1 : 12 * 60 * 60 * 1000;
    /**
     * Delay between polls: 5 seconds in debug builds, otherwise 1*60*10*1000 = 600000 ms, which is
     * ten minutes.
     */
    private static final long pollInterval = AppEnviron.isDebugBuild() ? 5000 : 1 * 60 * 10 * 1000;
    /**
     * Refilled by readConfig in shouldRemind before each fetch, then read by fetchLivingAnchors
     * and showNotification.
     */
    private BootBean config;
    /**
     * Last "switch" value from the server. It starts at 0, so checkInterval applies until a reply
     * arrives.
     */
    private int remoteSwitch;
    /**
     * Non-null once polling has started, which turns later startPolling calls into no-ops.
     * onDestroy clears it.
     */
    private Runnable pollTask;

    private XiuWeakHandler handler = null;
    private Looper looper;
    private HandlerThread handlerThread;
    /**
     * readConfig and savePreviousTime use the same file, so the time saved on one poll is read
     * back on the next.
     */
    private String prefsName = "com.cydero.android.gamemarket.mmshow_preferences";

    @Override
    public void onCreate() {
        try {
            // A failed registration is only logged. The service then never receives the event that
            // stops it.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate();
        // Poll runs are posted to this looper, so they execute off the main thread.
        handlerThread = new HandlerThread("MessageDemoThread",
                Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        looper = handlerThread.getLooper();
        handler = new XiuWeakHandler(looper);
        // When the boot channel helper returns no channel, the channel and the foreground
        // notification with id 369 are both skipped.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = NotificationsUtils.createBootChannel();
            if (notificationChannel!=null) {
                ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
                startForeground(369, new NotificationCompat.Builder(getApplicationContext(), notificationChannel.getId())
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ContextCompat.getColor(DobyApp.app(), R.color.notification))
                    .setContentTitle(DobyApp.app().getString(R.string.boot_service_title))
                    .setContentText(DobyApp.app().getString(R.string.channel_desc_boot))
                    .build());
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (handler != null) {
            // Clearing the queue removes the pending poll. Nulling handler also stops a run
            // already under way from posting itself again, because run checks handler first.
            handler.removeCallbacksAndMessages(null);
            handler = null;
            pollTask = null;
        }
        if (looper != null) {
            // Quitting the looper lets the background thread's loop end.
            looper.quit();
            looper = null;
        }
        if (handlerThread != null) {
            try {
                handlerThread.quit();
                handlerThread = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPushTokenResult(FunctionEvent.PushTokenResult event) {
        // Only a successful token result stops the service. Failures leave it polling.
        if (event != null && event.success) {
            try {
                stopSelf();
            } catch (Exception e) {
                e.printStackTrace();
                UmengSDKUtil.reportError(DobyApp.app(), e);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        startPolling();
        // START_STICKY asks the system to recreate the service after it is killed. The next
        // onStartCommand is then harmless, because startPolling ignores calls once a task exists.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Rereads every field on each call, so changes saved elsewhere apply on the next poll. vipFlag
     * takes isLogin, message the followed-ids string, fansCount the user id, userLevel the live
     * switch, duration and interval the start hour and minute, and score and code the end hour and
     * minute.
     */
    private BootBean readConfig() {
        SharedPreferences sp = getApplication().getSharedPreferences(prefsName, MODE_PRIVATE);
        if (config == null) {
            config = new BootBean();
        }
        config.setVipFlag(sp.getBoolean("isLogin", false));
        config.setMessage(AppUser.getInstance().getUser().getuAttnOthersIds());
        config.setFansCount(AppUser.getInstance().getUser().getuId());
        config.setUserLevel(sp.getInt("set_anchor_living_switch", 1));
        // A missing previous_time reads as 0, so the first eligible poll always exceeds the gap.
        config.setTimestamp(sp.getLong("previous_time", 0));
        config.setSwitchOn(sp.getBoolean("isPush", true));
        config.setDuration(sp.getInt("start_hours", 0));
        config.setInterval(sp.getInt("start_minute", 0));
        // With the defaults, the window runs from 00:00 to 12:00.
        config.setScore(sp.getInt("end_hours", 12));
        config.setCode(sp.getInt("end_minute", 0));
        return config;
    }

    /**
     * Returns true when the current minute of the day lies outside the window from start to end,
     * with both ends counted as inside.
     */
    private boolean isInTimeRange(int startHour, int startMinute, int endHour, int endMinute) {

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int startTimeTotalMinutes = startHour * 60 + startMinute;
        int endTimeTotalMinutes = endHour * 60 + endMinute;
        int currentTimeTotalMinutes = hour * 60 + minute;

        // Equal start and end give an empty window, so every time passes.
        if (startTimeTotalMinutes == endTimeTotalMinutes) {
            return true;
        } else if (startTimeTotalMinutes < endTimeTotalMinutes) {
            // With the defaults, start is 0 and end is 720. At 13:30 the current value is 810,
            // which is above 720, so the result is true; at 09:00 (540) it is false.
            return (currentTimeTotalMinutes < startTimeTotalMinutes || currentTimeTotalMinutes > endTimeTotalMinutes);
        } else {
            // For a window that crosses midnight, such as 22:00 to 07:00, start is 1320 and end is
            // 420. At 12:00 (720), 720 > 420 and 720 < 1320, so the result is true; at 23:00
            // (1380) it is false.
            return (currentTimeTotalMinutes > endTimeTotalMinutes && currentTimeTotalMinutes < startTimeTotalMinutes);
        }
    }

    private void savePreviousTime(long previousTime) {
        SharedPreferences sp = getApplication().getSharedPreferences(prefsName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong("previous_time", previousTime);
        // commit writes synchronously, so the new time is stored before shouldRemind returns.
        editor.commit();
    }

    /**
     * 开始定时轮询
     */
    public void startPolling() {
        // Builds a handler with the no-argument constructor when none exists, as happens after
        // onDestroy has cleared it.
        if (handler == null) {
            handler = new XiuWeakHandler();
        }
        // Only the first call creates and posts the task, so repeated start commands do not start
        // parallel loops.
        if (pollTask == null) {
            pollTask = new Runnable() {
                @Override
                public void run() {
                    // The task posts itself again every pollInterval whether or not a reminder was
                    // due. A poll fetches only when shouldRemind agrees.
                    if (shouldRemind()) {
                        fetchLivingAnchors();
                    }
                    // A null handler means onDestroy has run, so the loop ends here.
                    if (handler != null) {
                        handler.postDelayed(this, pollInterval);
                    }
                }
            };
            handler.post(pollTask);
        }
    }

    /**
     * Three conditions must all hold: userLevel is 1, the time is outside the window, and push is
     * on. The gap since the saved time is then compared with checkInterval or remindInterval. For
     * example, in a release build with remoteSwitch 0 and a last save 90 minutes ago, 5400000 ms
     * exceeds 3600000 ms, so it saves the time and returns true.
     */
    public synchronized boolean shouldRemind() {
        boolean shouldRemind = false;
        config = readConfig();
        boolean isInStartTimeRange = isInTimeRange(config.getDuration(), config.getInterval(), config.getScore(), config.getCode());
        if (config.getUserLevel() == 1 && isInStartTimeRange && config.isSwitchOn()) {
            if (remoteSwitch == 0) {
                if ((System.currentTimeMillis() - config.getTimestamp()) > checkInterval) {
                    // The time is saved before fetching, so a failed request still waits a full
                    // gap before the next try.
                    savePreviousTime(System.currentTimeMillis());
                    shouldRemind = true;
                } else {
                    shouldRemind = false;
                }
            } else {
                if ((System.currentTimeMillis() - config.getTimestamp()) > remindInterval) {
                    savePreviousTime(System.currentTimeMillis());
                    shouldRemind = true;
                } else {
                    shouldRemind = false;
                }
            }
        }
        return shouldRemind;
    }

    public void fetchLivingAnchors() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // The uid, taken from fansCount, is sent only when vipFlag (isLogin) is true. Otherwise
        // the request carries no uid.
        if (config.isVipFlag()) {
            params.putString("uid", config.getFansCount() + "");
        }
        AsyHttpManager.sendDefaultRequest("/user/anchor_remind.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean success, Object data) {
                handleResponse(success, (JSONObject) data);
            }

            @Override
            protected String getTag() {
                return "RQ_KAIBO_ATTEN";
            }

            public void handleResponse(boolean success, JSONObject joo) {
                // The result goes to the base listener before it is parsed.
                super.onHttpListener(success, joo);
                if (success) {
                    int result = joo.optInt("result", 0);
                    // Stored on any successful reply, even when result is not 1, and used by later
                    // shouldRemind calls to choose the gap.
                    remoteSwitch = joo.optInt("switch", 0);
                    if (result == 1) {
                        JSONArray jaa = joo.optJSONArray("user_info");
                        if (ObjectUtils.isNotEmpty(jaa)) {
                            List<AnchorBean> anchorList = new ArrayList<AnchorBean>();
                            // A bad element, or any other failure while building the list, drops
                            // the whole notification for this poll.
                            try {
                                for (int i = 0; i < jaa.length(); i++) {
                                    anchorList.add(new AnchorBean((JSONObject) jaa.get(i)));
                                }
                                showNotification(anchorList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 单人开播时点击进入直播间，多人开播时进入关注列表
     */
    protected void showNotification(final List<AnchorBean> list) throws JSONException {
        if (list != null && list.size() >= 1) {
            NotificationManager nm = (NotificationManager) getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder=null;
            // Uses the boot channel on API 26 and later. Otherwise it falls back to the builder
            // without a channel.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                NotificationChannel notificationChannel = NotificationsUtils.createBootChannel();
                if (notificationChannel != null) {
                    nm.createNotificationChannel(notificationChannel);
                    builder = new NotificationCompat.Builder(this, notificationChannel.getId());
                }
            }
            if(builder == null){
                builder = new NotificationCompat.Builder(this);
            }
            builder.setAutoCancel(true);
            builder.setContentText(getResources().getString(R.string.app_name));
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setColor(ContextCompat.getColor(DobyApp.app(), R.color.notification));
            // With one anchor, the notification is built only after the head image finishes
            // loading. The app icon is used when the bitmap is null.
            if (list.size() == 1) {
                final NotificationCompat.Builder b = builder;
                ImageHelper.loadImage(getApplicationContext(), list.get(0).getHeadImage(), new ImageHelper.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        if (bitmap != null) {
                            b.setLargeIcon(bitmap);
                        } else {
                            Bitmap res_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_app);
                            b.setLargeIcon(res_Bitmap);
                        }
                        // readConfig fills message from the followed-ids string. An empty string
                        // selects the first title, and a null config selects the second.
                        if (config != null && TextUtils.isEmpty(config.getMessage())) {
                            b.setContentTitle(list.get(0).getNickname() + ":我开播了,快来吧~");
                        } else {
                            b.setContentTitle(list.get(0).getNickname() + "开播了");
                        }
                        PendingIntent pIntent = anchorPendingIntent(list.get(0));
                        Notification notification = b.build();
                        notification.when = System.currentTimeMillis();
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        //默认振动
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                        //呼吸灯
                        notification.defaults |= Notification.DEFAULT_LIGHTS;
                        notification.contentIntent = pIntent;
                        // Both branches use id 1025, so a new reminder replaces the previous one
                        // instead of adding another.
                        nm.notify(1025, notification);
                    }
                });
            } else {
                // Names the first anchor and the total; with three anchors the title reads
                // "<first> 等3个主播开播了".
                builder.setContentTitle(list.get(0).getNickname() + " 等" + list.size() + "个主播开播了");
                Bitmap res_Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_app);
                builder.setLargeIcon(res_Bitmap);
                PendingIntent pIntent = followListPendingIntent(list.get(0));
                Notification notification = builder.build();
                notification.when = System.currentTimeMillis();
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                //默认振动
                notification.defaults |= Notification.DEFAULT_VIBRATE;
                //呼吸灯
                notification.defaults |= Notification.DEFAULT_LIGHTS;
                notification.contentIntent = pIntent;
                nm.notify(1025, notification);
            }
        }
    }

    private PendingIntent anchorPendingIntent(AnchorBean anchor) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("anchor_msg", anchor);
        bundle.putBoolean("open_from_notification", true);
        Intent intent = new Intent(this, Go.libsDispatcher().getSettingsActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        // The anchor uid as request code, together with FLAG_UPDATE_CURRENT, gives one
        // PendingIntent per anchor, and its extras are refreshed when it is reused.
        PendingIntent mPendIntent = PendingIntent.getActivity(this, anchor.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return mPendIntent;
    }

    private PendingIntent followListPendingIntent(AnchorBean anchor) {
        Bundle bundle = new Bundle();
        // Only the request code comes from the anchor. The uid extra is the current user's id.
        bundle.putString("pagename", "我的关注");
        bundle.putString("uid", AppUser.getInstance().getUser().getuId() + "");
        bundle.putString("type", "follow_list");
        Intent intent = new Intent(this, Go.libsDispatcher().getLoginActivity());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        PendingIntent followListPendIntent = PendingIntent.getActivity(this, anchor.getUid(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return followListPendIntent;
    }
}
