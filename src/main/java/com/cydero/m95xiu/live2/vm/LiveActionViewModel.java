/*
 * Handles activity and PK-game traffic for a live room and reports it to an ILiveAction view.
 * Socket beans arrive through the handle methods. Rank updates go straight to the view, and a
 * split-PK status of 4 stops the PK game. Game open and close events pass through a state flag, so
 * a chat notice is posted only when a game starts from idle. Separately, it fetches general
 * activity data over HTTP and picks, from the shared activity list, the PK activity that fits the
 * current room.
 */
package com.cydero.m95xiu.live2.vm;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.ActiviteJSON;
import com.cydero.library.user.manager.LiveActsControlManager;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSActionBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.data.WSSplitpkBean;
import com.cydero.m95xiu.live2.view.abs.ILiveAction;

import java.util.ArrayList;

import org.json.JSONObject;

public class LiveActionViewModel extends BaseViewModel<ILiveAction> {
    private LiveViewModel liveViewModel;
    /**
     * Zero while no game is running; a start event (status 1) sets it to 1 and a close event
     * (status 2) sets it back to 0.
     */
    private int pkGameState;

    public LiveActionViewModel(LiveViewModel liveViewModel, ILiveAction iAction) {
        super(iAction);
        this.liveViewModel = liveViewModel;
    }

    @Override
    public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
        super.dispatchCreate(savedInstanceState, intent);
    }

    /**
     * Null beans are dropped; otherwise the activity id and its data go to the view's rank
     * display.
     */
    public void handleActionBean(WSActionBean bean) {
        if (bean != null) {
            view.updateRank(bean.getActivityId(), bean.getData());
        }
    }

    /**
     * 请求活动通用信息
     *
     * @param anchorId
     */
    public void requestActivityGeneral(int anchorId, final CallBack<JSONObject> callBack) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("anchor_id", anchorId);
        // Sends 1 when AppUser reports a login history, otherwise 0.
        params.putInt("isRegisted", AppUser.getInstance().hasLoginHistory() ? 1 : 0);
        AsyHttpManager.sendRequestWithoutProgress("/app/phoneroom/activity_general.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean isSuccess, Object data) {
                handleHttpResult(isSuccess, (JSONObject) data);
            }

            // Runs the inherited listener with this response first, then reads the inherited
            // httpResult flag to choose between onSuccess with the JSON and onError(0, ""). With a
            // null callback the result is only passed to the inherited listener.
            public void handleHttpResult(boolean isSuccess, JSONObject result) {
                super.onHttpListener(isSuccess, result);
                if (callBack != null) {
                    if (httpResult)
                        callBack.onSuccess(result);
                    else
                        callBack.onError(0, "");
                }
            }

            @Override
            protected String getTag() {
                return "RQ_ACTIVITY_GENERAL";
            }
        });

    }

    /**
     * 处理游戏开启关闭事件
     * 当游戏开启关闭时 会根据当前游戏中的状态处理是否发送提示
     *
     * @param bean
     */
    public void handleFunGameEvent(WSFunGameEvent bean) {
        if (bean == null) {
            return;
        }
        // Example: statuses 1, 1, 2, 1 post the notice on the first and fourth events only,
        // because the second arrives while pkGameState is already 1. Statuses other than 1 and 2
        // leave the state untouched.
        if (bean.getStatus() == 1) {
            if (pkGameState == 0)
                sendPkGameMessage(bean.getType());
            pkGameState = bean.getStatus();
        } else if (bean.getStatus() == 2) {
            pkGameState = 0;
        }
    }

    /**
     * 处理pk事件
     *
     * @param bean WSSplitpkBean
     */
    public void handleSplitPk(WSSplitpkBean bean) {
        if (bean == null)
            return;
        int status = bean.getStatus();
        // Only status 4 is acted on; every other split-PK status is ignored here.
        if (status == 4)
            getView2().stopPKGame();
    }

    /**
     * 获取一个活动
     * 这里会根据配置匹配出活动，如果有两个配置都符合要求， 那么会获取一个rank值高的活动
     */
    public ActiviteJSON.LiveActiviteBean findPkActivite(LiveViewModel liveViewModel) {
        // The shared list is read on each call, so the answer follows whatever the manager holds
        // at that moment.
        ArrayList<ActiviteJSON.LiveActiviteBean> activity = LiveActsControlManager.getInstance().getActivityList();
        if (activity != null && activity.size() > 0) {
            ArrayList<ActiviteJSON.LiveActiviteBean> result = new ArrayList<>();
            for (ActiviteJSON.LiveActiviteBean bean : activity) {
                if (matchesActivite(bean, liveViewModel)) {
                    result.add(bean);
                }
            }
            if (result.size() <= 0) {
                return null;
            }
            // With exactly two matches the higher rank wins and a tie keeps the first; for
            // example, ranks 3 and 5 return the second. With one match, or with three or more, the
            // first match in list order is returned.
            return result.size() == 2 ?
                    result.get(0).getRank() < result.get(1).getRank() ? result.get(1) : result.get(0)
                    : result.get(0);
        }
        return null;
    }

    private boolean matchesActivite(ActiviteJSON.LiveActiviteBean bean, LiveViewModel liveViewModel) {
        if (bean == null || liveViewModel == null) {
            return false;
        }
        ArrayList<String> roomIds = bean.getShow_roomids();
        // Because && binds tighter than ||, activity id 1 qualifies whether or not the room is
        // restored, while id 2 qualifies only when isRestored() is false. The room test passes for
        // an all-room activity (is_allroom 1), or when the anchor's room id as a decimal string,
        // such as "1234", is in show_roomids.
        return (bean.getActivity_id() == 1 || bean.getActivity_id() == 2 && liveViewModel != null && !liveViewModel.isRestored())
                &&
                (bean.getIs_allroom() == 1 || roomIds != null && !roomIds.isEmpty() && roomIds.contains(String.valueOf(liveViewModel.getAnchor().getRoomId())));
    }

    private void sendPkGameMessage(int type) {
        // Types outside 1 to 4 give an empty name, so no notice is posted for them.
        String name = getPkGameText(type);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        ChatAdapterBean bean = new ChatAdapterBean();
        // The notice is a chat row of item type 11 carrying a broadcast of type 13, whose text is
        // the live_action_pk_game_msg template filled with the game name.
        bean.setItemType(11);
        WSBaseBroatcastBean wsBaseBroatcastBean = WSBaseBroatcastBean.newInstance();
        wsBaseBroatcastBean.setContent(LanguageUtils.getString(R.string.live_action_pk_game_msg, name));
        wsBaseBroatcastBean.setType(13);
        bean.setPayload(wsBaseBroatcastBean);
        if (view != null)
            view.addPKMessage(bean);

    }

    private String getPkGameText(int type) {
        if (type == 1) {
            return LanguageUtils.getString(R.string.live_action_pk_game_1);
        } else if (type == 2) {
            return LanguageUtils.getString(R.string.live_action_pk_game_2);
        } else if (type == 3) {
            return LanguageUtils.getString(R.string.live_action_pk_game_3);
        } else if (type == 4) {
            return LanguageUtils.getString(R.string.live_action_pk_game_4);
        }
        return "";
    }

}
