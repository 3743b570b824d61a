/*
 * Drives device registration with the server as a message loop on a Chunk handler.
 * checkRegistration is the entry point. It requests a device id if none is set, and returns if
 * already registered or if FlavorsDispatcher has not reported. Otherwise it starts the loop. Every
 * 5 seconds handleMessage rechecks, throttles on the record's next loop time, and sends one
 * request at a time. The stored register state picks the endpoint, or in the test environment
 * FlavorsDispatcher is used. onRegisterComplete marks the record, clears the singleton and leaves
 * EventBus, so a later check builds a fresh instance.
 */
package com.cj.lib.register.pro;

import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.cj.lib.myapp.database.bean.RegisterBean;
import com.cj.lib.myapp.database.table.RegisterTable;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.BusEvent;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.paser.ParserCreateor;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.BuglyUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterHandlerV2 extends Chunk {

    private final String tag = RegisterHandlerV2.class.getSimpleName();

    /**
     * Message code for the loop; hasMessages on it stops a second loop from starting.
     */
    private final int checkWhat = 0;
    private static RegisterHandlerV2 instance;
    private int versionCode;
    private String versionName;
    private String imei;
    private String imsi;
    private String packageName;
    private String channel;
    /**
     * Host passed to both HTTP steps, read once in the constructor.
     */
    private String serverHost = "";
    private String phone;
    /**
     * Reset by startRegister and by successful responses; reaching 10 makes the loop pause for an
     * hour.
     */
    private int errorCount; //网络错误次数
    /**
     * While true, ticks still advance the loop time but send nothing; every response path sets it
     * back to false.
     */
    private boolean requestInFlight;

    /**
     * Captures identity values once per instance. phone holds the OAID, and versionName holds
     * ApplicationUtil's signature string, which is used only inside the two sign hashes.
     */
    private RegisterHandlerV2() {
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        serverHost = ParserCreateor.getInstance().getEnvironmentValue(DobyApp.app());
        channel = ParserCreateor.getInstance().getChannel(DobyApp.app());
        imei = Properties.getImei();
        imsi = Properties.getPhoneNumber(DobyApp.app());

        phone = Properties.getOaid(DobyApp.app());

        // Only a non-null value has '+' removed; a null stays null and is sent as the text "null".
        if (phone != null) {
            phone = phone.replace("+", "");
        }

        packageName = DobyApp.app().getPackageName();
        versionCode = ApplicationUtil.getVersionCode(DobyApp.app());
        versionName = ApplicationUtil.getSignatureString(DobyApp.app());
        XiuLog.info(tag, versionName);
    }

    private static RegisterHandlerV2 getInstance() {
        if (instance == null) {
            synchronized (RegisterHandlerV2.class) {
                if (instance == null) {
                    instance = new RegisterHandlerV2();
                }
            }
        }
        return instance;
    }

    public static void checkRegistration() {
        if (AppFlavor.getInstance().isLele()) {
            return;
        }

        // The device id request is not awaited. Checking goes on, and DeviceIdHandler calls
        // checkRegistration again after a successful fetch.
        if (TextUtils.isEmpty(Properties.deviceId)) {
            DeviceIdHandler.getInstance().requestDeviceId(DobyApp.app());
        }

        if (RegisterTable.getInstance().isRegisterSuccess()) {
            return;
        }

        if (!FlavorsDispatcher.getInstance().isRegistReported()) {
            return;
        }

        XiuLog.info("register_after_agree", "RegisterHandlerV2.check，DEVICE_ID=" + Properties.deviceId
                + ",isSuccess=" + RegisterTable.getInstance().isRegisterSuccess()
                + ",isCanStartRegister=" + FlavorsDispatcher.getInstance().isRegistReported());

        // getInstance is reached only here, so the singleton exists only while registration is
        // still needed.
        getInstance().startRegister();
    }

    private void startRegister() {
        // A pending check message means the loop is already running, so repeated checks do
        // nothing.
        if (hasMessages(checkWhat)) {
            return;
        }

        errorCount = 0;
        requestInFlight = false;

        BuglyUtil.putUserData(DobyApp.app(), "isRegistered", "false");

        XiuLog.info(tag, "start register");

        sendEmptyMessage(checkWhat);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRegister(BusEvent.Register event) {
        if (event == null) {
            return;
        }

        if (event.unregister) {
            try {
                XiuLog.info(tag, "received register event and check");
                checkRegistration();
            } catch (Exception e) {
                e.printStackTrace();
                UmengSDKUtil.reportError(DobyApp.app(), e);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == checkWhat) {
            // Without network or the dispatcher's report, a tick only reports and reschedules.
            if (NetworkUtils.isNetworkAvailable() && FlavorsDispatcher.getInstance().isRegistReported()) {
                RegisterBean data = RegisterTable.getInstance().obtainBean();
                long current = System.currentTimeMillis();
                boolean success = RegisterTable.getInstance().isRegisterSuccess();
                if (success) {
                    XiuLog.info(tag, "register is successed and exit handler loop");
                    onRegisterComplete();
                    // Returns without rescheduling, which ends the loop.
                    return super.handleMessage(msg);
                }
                boolean tooManyFailedTimes = (errorCount >= 10) ? true : false;
                // Ticks come every 5 seconds but act only once the stored loop time has passed.
                // Example: at current = 1,000,000 ms with 3 errors, the next time is 1,010,000.
                // With 10 errors it is 4,600,000 (one hour later), no request is sent, and
                // errorCount goes back to 0, so normal retries resume after the hour.
                if (current >= data.getMNextLoopTime()) {
                    long nextTime = current + (tooManyFailedTimes ? 60 * 60 * 1000 : 10 * 1000);
                    data.setMNextLoopTime(nextTime);
                    // Saved to the table so the next tick reads the same time back through
                    // obtainBean.
                    RegisterTable.getInstance().saveBean(data);
                    if (!tooManyFailedTimes) {
                        if (!requestInFlight) {
                            //启动来往注册http请求
                            requestInFlight = true;
                            if (!AppEnviron.isTestEnvironment()) {
                                // Outside the test environment the stored register state picks the
                                // HTTP step.
                                dispatchStep(data.getMRegisterState());
                            } else {
                                FlavorsDispatcher.getInstance().fetchRegistId(DobyApp.app(), new CallBack<String>() {
                                    @Override
                                    public void onSuccess(String object) {
                                        super.onSuccess(object);
                                        // In the test environment a successful dispatcher fetch
                                        // counts as full registration, with no HTTP step.
                                        onRegisterComplete();
                                        requestInFlight = false;
                                    }

                                    @Override
                                    public void onError(int type, String object) {
                                        super.onError(type, object);
                                        UmengSDKUtil.reportCustomError("asyGoogleRegist failed count:" + errorCount + ",object:" + object);
                                        errorCount++;
                                        requestInFlight = false;
                                    }
                                });
                            }
                        }
                    } else {
                        UmengSDKUtil.reportCustomError("mHttpErrorCount >= 10,warning!");
                        errorCount = 0;
                    }
                }

            } else {
                UmengSDKUtil.reportCustomError("MSG_CHECK sended but isNetworkAvailable = " + NetworkUtils.isNetworkAvailable() + ",isCanStartRegister = " + FlavorsDispatcher.getInstance().isRegistReported());
            }
            // Reached on every tick except the success return above, so the loop keeps polling
            // until registration completes.
            sendEmptyMessageDelayed(checkWhat, 5 * 1000);
        }

        return super.handleMessage(msg);
    }

    /**
     * 发送http请求
     */
    private void dispatchStep(int registerState) {
        // State 0 and every value other than 1 or 2 send the full info request. State 2 sends
        // nothing. State 1 sends the activation check once the saved wait time has passed.
        switch (registerState) {
            default:
                AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
                params.putString("imei", imei + "");
                params.putString("oaid", Properties.oaid);
                params.putString("native_imei", FlavorsDispatcher.getInstance().getLanguage(DobyApp.app()));
                params.putString("native_android_id", FlavorsDispatcher.getInstance().getRegion(DobyApp.app()));

                params.putString("device_id", Properties.deviceId);
                params.putString("imsi", imsi + "");
                params.putString("channel", channel + "");
                params.putString("phone", phone + "");
                params.putString("model", Build.MODEL + "");
                params.putString("isp", NetworkUtils.getNetworkOperatorName(DobyApp.app()) + "");
                params.putString("soft", packageName);
                params.putString("version", versionCode + "");
                // MD5 of the concatenation, in order, of versionName, packageName, versionCode,
                // channel, imei, device id and the MD5 of packageName; changing any field or the
                // order changes the hash.
                params.putString("sign", EncryptUtils.encryptMD5ToString(versionName + packageName + versionCode + channel + imei + Properties.deviceId + EncryptUtils.encryptMD5ToString(packageName)));

                AsyncHttpHelper.getInstance().getWithoutProgress(serverHost, "/advert/https/collect_info_v3.php", params, new OnHttpListener<String>() {
                    @Override
                    public void onHttpListener(boolean success, String o) {
                        super.onHttpListener(success, o);
                        // An empty body or the literal "error" counts as a network error, like a
                        // failed request.
                        if (success && !TextUtils.isEmpty(o) && !"error".equals(o)) {
                            try {
                                JSONObject jsonObject = new JSONObject(o);
                                int resultCode = jsonObject.optInt("result", 0);
                                // Result 0 completes registration. Result 1 stores state 1, the
                                // guid, and a next check time of now plus wait_time added straight
                                // to currentTimeMillis (e.g. wait_time 30000 gives now + 30000).
                                // Other codes change nothing, but every parsed reply resets
                                // errorCount.
                                switch (resultCode) {
                                    case 0:
                                        onRegisterComplete();

                                        XiuLog.info(tag, "cur imei:" + imei + " is registered already");
                                        break;
                                    case 1:
                                        JSONObject msgJson = jsonObject.optJSONObject("msg");
                                        String guid = msgJson.optString("guid", "");
                                        long waitTime = msgJson.optLong("wait_time", 0);
                                        RegisterTable.getInstance().saveRegisterResult(1, guid, System.currentTimeMillis() + waitTime);
                                        break;
                                }
                                errorCount = 0;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                errorCount++;
                            }

                        } else {
                            errorCount++;
                        }
                        // Cleared on every response, so the next throttled tick may send again.
                        requestInFlight = false;
                    }

                    @Override
                    protected String getTag() {
                        return "RQ_REG_SEND_DATA_V3";
                    }
                });
                break;
            case 2:
                requestInFlight = false;
                break;
            case 1:
                long currentTime = System.currentTimeMillis();
                long nextCheckTime = RegisterTable.getInstance().obtainBean().getMNextCheckTime();
                // Until the saved check time, nothing is sent and the flag is cleared, so a later
                // tick tries again.
                if (currentTime >= nextCheckTime) {
                    RegisterBean bean = RegisterTable.getInstance().obtainBean();
                    long timestamp = System.currentTimeMillis();
                    // Sign is the MD5 of guid, timestamp, versionName, packageName, versionCode
                    // and channel concatenated in that order.
                    String sign = EncryptUtils.encryptMD5ToString(bean.getMGuid() + timestamp + versionName + packageName + versionCode + channel);
                    AsyncHttpHelper.RequestParams postTime2Params = new AsyncHttpHelper.RequestParams();
                    postTime2Params.putString("guid", bean.getMGuid() + "");
                    postTime2Params.putString("timestamp", timestamp + "");
                    postTime2Params.putString("sign", sign);
                    postTime2Params.putString("oaid", Properties.oaid);
                    postTime2Params.putString("native_imei", FlavorsDispatcher.getInstance().getLanguage(DobyApp.app()));
                    postTime2Params.putString("native_android_id", FlavorsDispatcher.getInstance().getRegion(DobyApp.app()));

                    AsyncHttpHelper.getInstance().getWithoutProgress(serverHost, "/advert/https/collect_activate_v4.php", postTime2Params, new OnHttpListener<String>() {
                        @Override
                        public void onHttpListener(boolean success, String o) {
                            super.onHttpListener(success, o);
                            // Unlike the first step, any non-null body other than "error" counts
                            // as success, with no JSON parsing.
                            if (success && o != null && !"error".equals(o)) {
                                onRegisterComplete();
                                errorCount = 0;
                            } else {
                                errorCount++;
                                UmengSDKUtil.reportCustomError("httpCheckData http fail:" + o + "mHttpErrorCount:" + errorCount);
                            }
                            requestInFlight = false;
                        }

                        @Override
                        protected String getTag() {
                            return "RQ_REG_CHECK_V4";
                        }
                    });
                } else {
                    requestInFlight = false;
                }
                break;
        }
    }

    /**
     * Can be reached from handleMessage, the test-environment callback, or either HTTP response.
     * Clearing instance makes the next getInstance build a new object that subscribes to EventBus
     * again, and this one unsubscribes last.
     */
    private void onRegisterComplete() {
        XiuLog.info(tag, "register completed and mark");
        RegisterTable.getInstance().markRegistered();
        release();
        instance = null;
        try {
            EventBus.getDefault().post(BusEvent.Register.forRegister());
            BuglyUtil.putUserData(DobyApp.app(), "userId", "" + AppUser.getInstance().getUser().getuId());
            BuglyUtil.putUserData(DobyApp.app(), "isRegistered", "true");
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
