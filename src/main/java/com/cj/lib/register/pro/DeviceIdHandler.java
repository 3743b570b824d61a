/*
 * Fetches the device id from SecureSDK with only one fetch running at a time, and hands the result
 * to every caller that asked meanwhile. requestDeviceId turns away one flavor and callers without
 * privacy consent, then posts onto the Chunk's handler. There the requesting flag either queues
 * the callback or starts fetchDeviceId. A failed fetch is retried every 5 seconds up to attempt
 * 10. On success the id goes into Properties, callbacks are notified, a registration check may
 * run, and an unregister bus event is posted. finishRequest clears the queue and the flag.
 */
package com.cj.lib.register.pro;

import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.bean.BusEvent;
import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.sdk.secure.SecureSDK;
import com.cydero.library.user.AppUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：设备id请求处理器<p>
 */
public class DeviceIdHandler extends Chunk {

    private final String tag = DeviceIdHandler.class.getSimpleName();
    /**
     * Read and set only inside posted runnables; true from the start of a fetch until
     * finishRequest.
     */
    private boolean requesting = false;
    private static DeviceIdHandler instance;
    /**
     * Callbacks from requests that arrive while a fetch is running; created lazily and cleared by
     * finishRequest.
     */
    private List<SecureSDK.CallBack> callbacks;
    private long requestStartTime;

    private DeviceIdHandler() {
        super(true);
    }

    public static DeviceIdHandler getInstance() {
        if (instance == null) {
            synchronized (DeviceIdHandler.class) {
                if (instance == null) {
                    instance = new DeviceIdHandler();
                }
            }
        }
        return instance;
    }

    public void requestDeviceId(Context context) {
        requestDeviceId(context, (SecureSDK.CallBack) null);
    }

    public void requestDeviceId(Context context, boolean isConsentPrivacy) {
        requestDeviceId(context, null, isConsentPrivacy);
    }

    public void requestDeviceId(Context context, SecureSDK.CallBack callBack) {
        requestDeviceId(context, callBack, false);
    }

    /**
     * isConsentPrivacy true skips the agreement check. Without agreement the callback fails at
     * once on the calling thread and no fetch is posted.
     */
    public void requestDeviceId(final Context context, final SecureSDK.CallBack callBack, final boolean isConsentPrivacy) {
        if (AppFlavor.getInstance().isLele()) {
            return;
        }

        if (!isConsentPrivacy && !AppUser.getInstance().getProtocolManager().isAgreed()) {
            XiuLog.info("register_after_agree", "isAgree is false return requestDeviceId");
            if (callBack != null) {
                callBack.onFailure(new IllegalStateException("!AppUser.getInstance().isAgree()"));
            }
            return;
        }

        XiuLog.info(tag, "requestDeviceId execute");
        post2(new Runnable() {
            @Override
            public void run() {
                XiuLog.info(tag, "requestDeviceId isRequestting=" + requesting);
                // A null callback arriving during a fetch is simply dropped; the running fetch
                // still updates Properties.deviceId.
                if (requesting) {
                    if (callBack == null) return;
                    if (callbacks == null) {
                        callbacks = new ArrayList<>();
                    }
                    callbacks.add(callBack);
                    return;
                }

                requesting = true;

                fetchDeviceId(context, callBack, 0);
            }
        });
    }

    private void fetchDeviceId(final Context context, final SecureSDK.CallBack callBack, final int attempt) {
        // Reset on every attempt, so the logged duration covers only the attempt that succeeded.
        requestStartTime = SystemClock.elapsedRealtime();
        XiuLog.info(tag, "开始请求数盟：" + requestStartTime);
        SecureSDK.fetchDeviceIdSimple(context, Properties.loadChannel(context), new SecureSDK.CallBack() {

            @Override
            public void onSuccess(String deviceId) {
                XiuLog.info(tag, "fetched device id success" + deviceId + "，耗时：" + (SystemClock.elapsedRealtime() - requestStartTime));
                if (!deviceId.equals(Properties.deviceId)) {
                    Properties.deviceId = deviceId;
                }
                if (callBack != null) {
                    callBack.onSuccess(deviceId);
                }
                if (ObjectUtils.isNotEmpty(callbacks)) {
                    for (SecureSDK.CallBack cb : callbacks) {
                        if (cb != null) {
                            cb.onSuccess(deviceId);
                        }
                    }
                }

                // In the test environment the registration check runs only for non-lite versions;
                // elsewhere it always runs.
                if (!AppEnviron.isTestEnvironment() || AppEnviron.isNotLiteVersion()) {
                    RegisterHandlerV2.checkRegistration();
                }

                finishRequest();
                //设备id获取成功，发出通知。
                EventBus.getDefault().post(BusEvent.Register.forUnregister());
            }

            @Override
            public void onFailure(Exception exception) {
                UmengSDKUtil.reportCustomError("try " + attempt + " times and fail to get device_id, reason:" + exception.getMessage());
                // Attempts are numbered from 0, so up to 11 fetches run with 5-second gaps. After
                // attempt 10 fails, the original callback and every queued one get that last
                // exception.
                if (attempt < 10) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchDeviceId(context, callBack, attempt + 1);
                        }
                    }, 5000);
                } else {
                    UmengSDKUtil.reportCustomError("try so many times, fail to get device_id and call back,reason:" + exception.getMessage());
                    if (callBack != null) {
                        callBack.onFailure(exception);
                    }
                    if (ObjectUtils.isNotEmpty(callbacks)) {
                        for (SecureSDK.CallBack cb : callbacks) {
                            if (cb != null) {
                                cb.onFailure(exception);
                            }
                        }
                    }
                    finishRequest();
                }
            }
        });

    }

    /**
     * Runs on both the final success and the final failure path; until then, new requests keep
     * queuing instead of starting a second fetch.
     */
    private void finishRequest() {
        release();
        if (callbacks != null) {
            callbacks.clear();
        }
        requesting = false;
    }


}
