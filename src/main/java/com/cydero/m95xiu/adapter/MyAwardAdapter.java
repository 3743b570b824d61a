/*
 * Drives a task list in which each row shows a task's name, gold amount, image and an action
 * button whose label, style and enabled state follow the task's reward status. A button click
 * branches on status and task id: it may ask the user to bind a phone, request the reward, open a
 * store check, open a rename dialog, open a recommended anchor's room or return the task to the
 * calling screen. The server requests run asynchronously. After a successful reward claim the
 * adapter checks for more tasks, calls the RefershData callback and reloads activities. The
 * context is held softly and is re-read before each use, so work that needs it is skipped once it
 * has been cleared.
 */
package com.cydero.m95xiu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.abs.MofidyNameListener;
import com.cydero.library.user.manager.LiveActsControlManager;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.bean.MyTaskBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.MarketsUtils;

import java.lang.ref.SoftReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyAwardAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Every use of the context calls get() and skips that work when it returns null, including
     * inside the network callbacks that arrive later.
     */
    private SoftReference<Context> contextRef;
    private List<MyTaskBean> taskList;
    private RefershData refershData;
    private final LayoutInflater inflater;
    /**
     * Written by onClick just before requestTaskReward reads it, so the request always carries the
     * id of the most recently clicked task.
     */
    private int taskId = 0;
    /**
     * Filled from the recommend-anchor response and then passed on to open that anchor's room.
     */
    private AnchorBean anchor;
    /**
     * Read only in handleTaskClick for status 0, where it decides between opening an anchor room
     * and finishing the hosting activity with a result.
     */
    private boolean returnToCaller = false;

    public MyAwardAdapter(Context ctx, List<MyTaskBean> list, boolean caller) {
        contextRef = new SoftReference<Context>(ctx);
        taskList = list;
        inflater = LayoutInflater.from(ctx);
        returnToCaller = caller;
    }

    @Override
    public int getCount() {
        return taskList.size();
    }

    @Override
    public Object getItem(int position) {
        return taskList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        // Reuses the holder stored in the view's tag when a recycled view is passed in; a new row
        // is inflated and tagged only when convertView is null.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_award_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyTaskBean task = taskList.get(position);

        // The listener and task tag are reset on every call because a recycled view may hold
        // another row's task, and onClick reads the task back from this tag.
        holder.bt_award.setOnClickListener(this);
        holder.bt_award.setTag(task);
        holder.tv_title.setText(task.getTaskName());
        holder.tv_award_coin.setText(task.getGold() + LanguageUtils.getString(R.string.common_space_coin));
        // The tip count is hidden for every row.
        holder.tv_tip_nums.setVisibility(View.GONE);

        // Statuses 1 and 3 render identically, and only status 2 disables the button. Any other
        // value leaves the text, colour, background and enabled state from whatever the recycled
        // view showed before.
        switch (task.getRewardStatus()) {
            case 0:
                holder.bt_award.setText("去完成");
                holder.bt_award.setBackgroundResource(R.drawable.common_dialog_confirm_selector);
                holder.bt_award.setTextColor(Color.parseColor("#333333"));
                holder.bt_award.setEnabled(true);
                break;
            case 2:
                holder.bt_award.setText("已完成");
                holder.bt_award.setBackgroundResource(R.drawable.enable_money_btn_bg);
                holder.bt_award.setTextColor(Color.parseColor("#999999"));
                holder.bt_award.setEnabled(false);
                break;
            case 1:
                holder.bt_award.setText("领取");
                holder.bt_award.setBackgroundResource(R.drawable.common_dialog_confirm_selector);
                holder.bt_award.setTextColor(Color.parseColor("#333333"));
                holder.bt_award.setEnabled(true);
                break;
            case 3:
                holder.bt_award.setText("领取");
                holder.bt_award.setBackgroundResource(R.drawable.common_dialog_confirm_selector);
                holder.bt_award.setTextColor(Color.parseColor("#333333"));
                holder.bt_award.setEnabled(true);
                break;
            default:
                break;
        }

        // The image is loaded only while the context is still reachable; otherwise the view keeps
        // its previous image.
        Context ctx = contextRef.get();
        if (ctx != null) {
            ImageHelper.loadImage(ctx, task.getTaskImage(), holder.iv_award, R.drawable.task_default_icon);
        }

        return convertView;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_award)
        ImageView iv_award;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_award_coin)
        TextView tv_award_coin;
        @BindView(R.id.bt_award)
        TextView bt_award;
        @BindView(R.id.tv_tip_nums)
        TextView tv_tip_nums;

        public ViewHolder(View v) {
            super(v);
        }
    }

    /**
     * The task comes from the button's tag, set in getView, so the click always acts on the row's
     * current task.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_award:
                MyTaskBean task = (MyTaskBean) v.getTag();
                // Only status 1 is gated on phone binding. Status 3 goes straight on to the
                // task-id dispatch even when no phone is bound.
                if (task.getRewardStatus() == 1) {
                    final boolean isBindMobile = AppUser.getInstance().getUser().getuIsBindPhone();
                    if (!isBindMobile) {
                        final Context ctx = contextRef.get();
                        if (null == ctx) {
                            return;
                        }
                        // On confirm the context is fetched again, because the dialog can outlive
                        // the moment it was opened, and the binding flag is read afresh from the
                        // current user.
                        NormalDialogFragment dialog = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                            @Override
                            public void onSureClick(View v) {
                                Context ctx = contextRef.get();
                                if (null == ctx) {
                                    return;
                                }
                                AppUtil.checkBindPhone(ctx, 1, AppUser.getInstance().getUser().getuIsBindPhone(), null, null);
                            }
                        });
                        dialog.setContent(LanguageUtils.getString(R.string.award_band_phone_dialog_tip));
                        ApplicationUtil.showDialogSafely(ctx, dialog, "NormalDialogFragment");
                        // Returning here means no reward request is sent until the phone is bound.
                        return;
                    }
                }

                // Id 100 requests the reward whatever its status. Ids 101 and 103 have their own
                // status handling, ids 102 and 200 to 205 go through handleTaskClick, and any
                // other id does nothing.
                switch (task.getTaskId()) {
                    case 100:
                        taskId = 100;
                        requestTaskReward();
                        break;
                    case 103:
                        taskId = 103;
                        switch (task.getRewardStatus()) {
                            case 0:
                                final Context ctx = contextRef.get();
                                if (ctx != null) {
                                    // For status 0 the store check uses this app's own package
                                    // name.
                                    MarketsUtils.checkMarketAvailable(ctx, ApplicationUtil.getPackageName2(ctx));
                                }
                                break;
                            case 1://领取
                            case 3:
                                requestTaskReward();
                                break;
                            case 2: //已完成
                                break;
                            default:
                                break;
                        }
                        break;
                    case 101:
                        taskId = 101;
                        switch (task.getRewardStatus()) {
                            case 0:
                                final Context ctx = contextRef.get();
                                if (null == ctx) {
                                    return;
                                }
                                // The list is refreshed only when the rename result reports
                                // isUseVerification as true; the reset callback does nothing.
                                AppUser.showModifyNameDialog(ctx, new MofidyNameListener() {
                                    @Override
                                    public void onNameChanged(boolean isUseVerification,
                                                               String name, Object resultData) {
                                        if (isUseVerification) {
                                            if (refershData != null) {
                                                refershData.refresh();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNameReset() {

                                    }
                                });
                                break;
                            case 1:
                            case 3:
                                requestTaskReward();
                                break;
                            case 2: //已完成
                                break;
                            default:
                                break;
                        }
                        break;
                    case 200:
                        taskId = 200;
                        handleTaskClick(task);
                        break;
                    case 201:
                        taskId = 201;
                        handleTaskClick(task);
                        break;
                    case 202:
                        taskId = 202;
                        handleTaskClick(task);
                        break;
                    case 203:
                        taskId = 203;
                        handleTaskClick(task);
                        break;
                    case 204:
                        taskId = 204;
                        handleTaskClick(task);
                        break;
                    case 205:
                        taskId = 205;
                        handleTaskClick(task);
                        break;
                    case 102:
                        taskId = 102;
                        handleTaskClick(task);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Status 0 starts the task, statuses 1 and 3 claim the reward using the taskId field set just
     * before this call, and status 2 or an unknown value does nothing.
     */
    private void handleTaskClick(MyTaskBean task) {
        switch (task.getRewardStatus()) {
            case 0:
                final Context ctx = contextRef.get();
                if (null == ctx) {
                    return;
                }
                // When returnToCaller is false, every task opens its recommended anchor's room.
                // When it is true, only task 201 does, and any other task finishes the screen with
                // a result.
                if (!returnToCaller) {
                    requestRecommendAnchor(task);
                } else {
                    if (task.getTaskId() == 201) {
                        requestRecommendAnchor(task);
                    }else{
                        // The cast requires the adapter's context to be an Activity whenever
                        // returnToCaller is true; any other context throws a ClassCastException
                        // here.
                        Activity activity = (Activity) ctx;
                        Intent intent = new Intent();
                        Bundle extras = new Bundle();
                        extras.putSerializable("makecoin_session",task);
                        intent.putExtras(extras);
                        // The task is serialized into the result under "makecoin_session" with
                        // result code 9527, so the caller must check that exact code and key.
                        activity.setResult(9527,intent);
                        activity.finish();
                    }
                }
                break;
            case 1://领取
            case 3:
                requestTaskReward();
                break;
            case 2: //已完成
                break;
            default:
                break;
        }
    }

    /**
     * Posts the user id, session id and task id. A successful reply must hold an anchorInfo
     * object, from which the room to open is built.
     */
    private void requestRecommendAnchor(MyTaskBean task) {
        final Context context = contextRef.get();
        if (null == context) {
            return;
        }
        AsyncHttpHelper.RequestParams encode = new AsyncHttpHelper.RequestParams();
        encode.putInt("uid", AppUser.getInstance().getUser().getuId());
        encode.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        encode.putInt("task_id", task.getTaskId());

        AsyHttpManager.sendRequestWithoutProgress("/app/newtask/recommendanchor.php", encode,
                new OnHttpListener<JSONObject>(context, true) {

                    @Override
                    protected String getTag() {
                        return "任务推荐主播信息";
                    }

                    @Override
                    public void onHttpListener(boolean success, JSONObject data) {
                        super.onHttpListener(success, data);
                        if (success && null != data) {
                            try {
                                JSONObject anchorInfo = data.getJSONObject("anchorInfo");
                                anchor = new AnchorBean(anchorInfo);
                                Bundle swf = new Bundle();
                                // The share flag is added only for task 102 at status 0; all other
                                // rooms open with an empty bundle.
                                if (task.getTaskId() == 102 && task.getRewardStatus() == 0) {
                                    swf.putBoolean("param_showshare",true);
                                }
                                // The context is re-read because the response arrives after the
                                // click, when the screen may already be gone.
                                Context context = contextRef.get();
                                if (null == context) {
                                    return;
                                }
                                LiveAppUtil.openAnchorRoomWithBundle(context, (BaseAnchorBean) anchor, swf);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * The id sent is the taskId field rather than a parameter, so onClick must set that field
     * before calling this method.
     */
    private void requestTaskReward() {
        AsyncHttpHelper.RequestParams encode = new AsyncHttpHelper.RequestParams();
        encode.putInt("uid", AppUser.getInstance().getUser().getuId());
        encode.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        encode.putInt("task_id", taskId);

        AsyHttpManager.sendRequestWithoutProgress("/app/newtask/taskreward.php", encode,
                new OnHttpListener<JSONObject>() {

                    @Override
                    protected String getTag() {
                        return "GET_TASK_URL";
                    }

                    @Override
                    public void onHttpListener(boolean success, JSONObject data) {
                        super.onHttpListener(success, data);
                        if (success) {
                            // Shows the server's msg when it is non-empty, and otherwise the
                            // default success string.
                            ApplicationUtil.showShortToast(TextUtils.isEmpty(data.optString("msg")) ? LanguageUtils.getString(R.string.xiu_get_sucess) : data.optString("msg"));
                            // The follow-up steps run only when a refresh callback is registered.
                            // The check for more tasks is sent first, and the list refresh and the
                            // activity reload follow without waiting for its reply.
                            if (refershData != null) {
                                requestCheckMoreTask();
                                refershData.refresh();
                                LiveActsControlManager.getInstance().requestActivities();
                            }
                        }
                    }
                });
    }

    /**
     * @Purpose: 任务接口
     **/
    private void requestCheckMoreTask() {
        AsyncHttpHelper.RequestParams encode = new AsyncHttpHelper.RequestParams();
        encode.putInt("uid", AppUser.getInstance().getUser().getuId());
        encode.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        // Sends type "2" as a string, together with the user id and session id.
        encode.putString("type", "2");

        AsyHttpManager.sendRequestWithoutProgress("/app/newtask/checkanymoretask.php", encode,
                new OnHttpListener<JSONObject>() {

                    @Override
                    protected String getTag() {
                        return "CHECK_TASK_URL";
                    }

                    @Override
                    public void onHttpListener(boolean success, JSONObject data) {
                        super.onHttpListener(success, data);
                        if (success && null != data) {
                            // optInt stores 0 when the reply has no "switch" field.
                            AppUser.getInstance().getUser().setDaily_task_switch(data.optInt("switch"));
                        }
                    }
                });
    }

    /**
     * Callback the owner supplies so the adapter can ask it to reload the task list after a reward
     * claim or a verified rename.
     */
    public interface RefershData {
        void refresh();
    }

    public void setRefershData(RefershData refershData) {
        this.refershData = refershData;
    }
}
