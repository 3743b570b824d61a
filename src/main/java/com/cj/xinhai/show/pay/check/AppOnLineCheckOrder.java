/*
 * Polls the server for an order's status until it is settled or too much time has passed, then
 * tells an OnMoneyCheckListener. start() sends the first query. Each reply that leaves the order
 * pending posts a delayed message to the handler, whose callback runs the next query, so the loop
 * lives in the handler queue rather than in a thread. The state field records the last outcome and
 * decides whether another poll is scheduled. Success, failure and timeout all report the
 * PSE_SUCCESSED pay status, with the boolean telling whether the order was confirmed.
 */
package com.cj.xinhai.show.pay.check;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.cj.xinhai.show.pay.abs.OnMoneyCheckListener;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.user.AppUser;

import org.json.JSONObject;

public class AppOnLineCheckOrder {
    // 20 分钟超时
    private long timeoutMillis = 1200000L;
    // 5 秒轮询一次
    private long pollIntervalMillis = 5000L;
    /**
     * Set in the constructor, not in start(), so any time between building and starting counts
     * toward the 20-minute limit.
     */
    private long startTime;
    private OnLineCheckParams checkParams;
    private OnMoneyCheckListener listener;
    private XiuWeakHandler handler;
    private Context context;

    private CheckStateEnum state;

    /**
     * Input to the poll: the order id, sent as oid, and the consume type, which is echoed back to
     * the listener.
     */
    public static class OnLineCheckParams {
        private String orderId;
        private int consumeType;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getConsumeType() {
            return consumeType;
        }

        public void setConsumeType(int consumeType) {
            this.consumeType = consumeType;
        }
    }

    public AppOnLineCheckOrder(OnLineCheckParams checkParams, OnMoneyCheckListener listener, Context context) {
        this.checkParams = checkParams;
        this.listener = listener;
        this.context = context;
        this.state = CheckStateEnum.CSE_WAITING;
        this.startTime = System.currentTimeMillis();
        // Message code 0 is the only one acted on, and it triggers the next query. It is what the
        // response handler posts when the order is still pending.
        handler = new XiuWeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    queryOrderStatus();
                }
                return false;
            }
        });
    }

    public void start() {
        queryOrderStatus();
    }

    private void queryOrderStatus() {
        // The timeout is checked only when a query is about to go out. The report can therefore
        // arrive up to one poll interval plus one request's duration after the 20 minutes
        // (1,200,000 ms) have passed. With instant replies, that allows about 240 polls at 5,000
        // ms each.
        if (System.currentTimeMillis() - startTime > timeoutMillis) {
            state = CheckStateEnum.CSE_TIME_OUT;
            try {
                if (listener != null) {
                    listener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_SUCCESSED, false, checkParams.getConsumeType(), "购买超时，请联系客服");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        AsyncHttpHelper.RequestParams parameters = new AsyncHttpHelper.RequestParams();
        parameters.putInt("uid", AppUser.getInstance().getUser().getuId());
        parameters.putString("oid", checkParams.getOrderId());
        parameters.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        parameters.putInt("version_code", ApplicationUtil.getVersionCode(DobyApp.app()));
        AsyHttpManager.sendDefaultRequest("/api/check_order.php", parameters,
                new OnHttpListener<JSONObject>() {
                    @Override
                    protected String getTag() {
                        return "CHECK_ORDER";
                    }

                    @Override
                    public void onHttpListener(boolean result, JSONObject parameters) {
                        this.handleResponse(result, (JSONObject) parameters);
                    }

                    public void handleResponse(boolean result, JSONObject jobjData) {
                        super.onHttpListener(result, jobjData);
                        if (result && jobjData != null) {
                            // A result of 1 means confirmed, and 3 means still pending, so the
                            // order is polled again. Any other value, including a missing key read
                            // as 0, ends the check as failed with the server's msg or a default
                            // text.
                            int status = jobjData.optInt("result", 0);
                            switch (status) {
                            case 1:
                                state = CheckStateEnum.CSE_SUCCESSED;
                                // Listener calls are wrapped so an exception thrown by the
                                // listener cannot stop the callback from finishing.
                                try {
                                    if (listener != null) {
                                        listener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_SUCCESSED, true, checkParams.getConsumeType(), jobjData);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 3:
                                state = CheckStateEnum.CSE_WAITING;
                                break;
                            default:
                                state = CheckStateEnum.CSE_FAILED;
                                String msg = jobjData.optString("msg", "同步失败");
                                try {
                                    if (listener != null) {
                                        listener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_SUCCESSED, false, checkParams.getConsumeType(), msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            // A failed request or an empty body is treated as pending, not as
                            // failure, so network errors keep polling until the timeout.
                            state = CheckStateEnum.CSE_WAITING;
                        }
                        // Only the pending state schedules another query; success and failure end
                        // the loop simply by posting nothing.
                        if (state == CheckStateEnum.CSE_WAITING) {
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(0, pollIntervalMillis);
                            } else {
                                try {
                                    if (listener != null) {
                                        listener.onMoneyCheckListener(PayStatusType.PayStatusEnum.PSE_SUCCESSED, false, checkParams.getConsumeType(), "同步失败");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                });
    }

    public enum CheckStateEnum {
        // 0 等待中
        CSE_WAITING,
        // 1 失败
        CSE_FAILED,
        // 2 成功
        CSE_SUCCESSED,
        // 3 超时
        CSE_TIME_OUT
    }
}
