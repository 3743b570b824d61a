/*
 * Receives Xiaomi push callbacks and keeps the latest values in instance fields. Pass-through,
 * arrived and clicked messages record the content plus the first non-empty value of topic, alias
 * or user account. Only pass-through messages are parsed, and JSON with type 1 has its data object
 * handed to MessageDataManager. Register and command results with result code 0 update the stored
 * registration id, alias, topic or accept times. A newly seen registration id triggers
 * FlavorsDispatcher's initializeX5Web.
 */
package com.cydero.m95xiu.flavor.push;

import android.content.Context;
import android.text.TextUtils;

import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.app.messagelibs.manager.MessageDataManager;
import com.cydero.m95xiu.application.LokApp;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONObject;

public class MiPushMessageReceiver extends PushMessageReceiver {

    private static final String TAG = MiPushMessageReceiver.class.getSimpleName();

    /**
     * Starts from the id the push client already holds, so a register result that repeats that id
     * does not count as new.
     */
    private String mRegId;
    private String mMessage;
    private String mAlias;
    private String mTopic;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private String mCommand;
    private String mReason;
    private long mResultCode = -1;

    public MiPushMessageReceiver() {
        mRegId = MiPushClient.getRegId(LokApp.app());
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        XiuLog.info(TAG + "onReceivePassThroughMessage", message.toString());
        mMessage = message.getContent();
        // Topic wins over alias and alias over user account. Only one of the three is stored per
        // message, and the other two keep their older values.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        if (!TextUtils.isEmpty(mMessage)) {
            try {
                JSONObject messageObject = new JSONObject(mMessage);
                // optInt returns 0 when type is missing, so such messages are ignored.
                int type = messageObject.optInt("type");
                if (type == 1) {
                    // data is null when the key is absent, and it is passed on as it is.
                    JSONObject data = messageObject.optJSONObject("data");
                    MessageDataManager.getInstance().handlePassThroughMessage(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
                UmengSDKUtil.reportError(LokApp.app(), e);
            }
        }
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        XiuLog.info(TAG + "onNotificationMessageClicked", message.toString());
        // A click only records values; nothing is dispatched.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        XiuLog.info(TAG + "onNotificationMessageArrived", message.toString());
        // Records the same fields as the click callback, with no dispatch.
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        XiuLog.info(TAG + "onReceiveRegisterResult", message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing or short argument lists give null instead of throwing.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                // Example: with stored id A and result id B, initializeX5Web runs once and B is
                // stored; a later result with B does nothing. A result code other than 0 leaves
                // the id unchanged.
                if (!TextUtils.isEmpty(cmdArg1) && !cmdArg1.equals(mRegId)) {
                    FlavorsDispatcher.getInstance().initializeX5Web(LokApp.app());
                }
                // The id is stored even when it is empty or null, and then the next non-empty id
                // is treated as new.
                mRegId = cmdArg1;
            }
        }
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        XiuLog.info(TAG + "onCommandResult", message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Same register handling as onReceiveRegisterResult. When both callbacks reach the same
        // instance with one id, only the first calls initializeX5Web, because the second finds the
        // id already stored.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0) {
                if (!TextUtils.isEmpty(cmdArg1) && !cmdArg1.equals(mRegId)) {
                    FlavorsDispatcher.getInstance().initializeX5Web(LokApp.app());
                }
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                // Only successful commands change state, and each replaces the stored value with
                // its first argument.
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0) {
                // Unset also stores the argument, so mAlias holds the alias named in the last
                // alias command, not whether an alias is currently set.
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0) {
                // accept-time is the only command that uses the second argument.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

}
