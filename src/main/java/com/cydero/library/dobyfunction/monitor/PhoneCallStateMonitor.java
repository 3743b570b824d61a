/*
 * Tracks the phone's call state for an activity. startMonitoring registers a receiver for
 * phone-state and outgoing-call broadcasts, and the first such broadcast attaches a
 * PhoneStateListener to the TelephonyManager for call-state changes. That listener then stores
 * each new state in callState and forwards it to the optional PhoneCallStateListener, while
 * getCallState and isInCall read the stored value. stopMonitoring detaches the listener,
 * unregisters the receiver and clears the activity.
 */
package com.cydero.library.dobyfunction.monitor;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.welraro.android.sdk.util.XiuLog;

public class PhoneCallStateMonitor {
    public final static String TAG = PhoneCallStateMonitor.class.getSimpleName();

    private TelephonyManager telephonyManager;
    private BroadcastReceiver receiver;
    private PhoneStateListener phoneStateListener;
    private Activity activity;
    /**
     * Stays CALL_STATE_IDLE until the listener has been attached and has reported a state;
     * stopMonitoring resets it to idle.
     */
    private int callState = TelephonyManager.CALL_STATE_IDLE;
    private PhoneCallStateListener callStateListener;

    public PhoneCallStateMonitor(Activity activity) {
        this.activity = activity;
        // The activity must be non-null here because it is dereferenced at once.
        telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public PhoneCallStateMonitor(Activity activity, PhoneCallStateListener callStateListener) {
        this(activity);
        this.callStateListener = callStateListener;
    }

    /**
     * Creates the listener once and returns that instance afterwards, so the object passed to
     * listen is the one stopMonitoring detaches.
     */
    private PhoneStateListener getPhoneStateListener() {
        if (phoneStateListener == null) {
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    super.onCallStateChanged(state, incomingNumber);
                    XiuLog.info(TAG, "receive onCallStateChanged state = " + state);
                    callState = state;
                    if (callStateListener != null) {
                        callStateListener.onCallStateChanged2(state, incomingNumber);
                    }
                }
            };
        }
        return phoneStateListener;
    }

    public void startMonitoring() {
        if (activity == null || receiver != null) {
            return;
        }

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                XiuLog.info(TAG, "onReceive action = " + intent.getAction());
                // Only the first broadcast attaches the listener; later ones just log, because
                // phoneStateListener is then non-null.
                if (phoneStateListener == null) {
                    telephonyManager.listen(getPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
                }
            }
        };

        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            filter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
            activity.registerReceiver(receiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopMonitoring() {
        try {
            if (activity == null || receiver == null) {
                return;
            }
            if (phoneStateListener != null) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                phoneStateListener = null;
            }
            activity.unregisterReceiver(receiver);
            // With activity cleared, a later startMonitoring returns at its first check, so a
            // stopped monitor cannot be restarted and a new instance is needed.
            activity = null;
            receiver = null;
            callState = TelephonyManager.CALL_STATE_IDLE;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCallState() {
        return callState;
    }

    public boolean isInCall() {
        // Ringing and off-hook both count as in a call, since only idle gives false.
        return getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    public interface PhoneCallStateListener {
        void onCallStateChanged2(int state, String incomingNumber);
    }
}
