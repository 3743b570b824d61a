/*
 * Socket listener for game rooms that drops some broadcast triggers, handles game-specific
 * triggers through the game view and view model, and passes the rest to LiveSocketListener. The
 * constructor caches the view model, its game view and its game model, so all three must exist
 * when the listener is built. Handlers that end in break fall through to super.onRawEvent, while
 * those that return stop here.
 */
package com.cydero.m95xiu.live2.zgame.socket;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.socket.LiveSocketListener;
import com.cydero.m95xiu.live2.zgame.bean.LiveGameBaseAudienceListBean;
import com.cydero.m95xiu.live2.zgame.bean.LiveGameGGAudienceListBean;
import com.cydero.m95xiu.live2.zgame.bean.WSGGCoinBean;
import com.cydero.m95xiu.live2.zgame.model.LiveGameBaseModel;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGame;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel;

import org.json.JSONObject;

public abstract class LiveGameBaseSocketListener2 extends LiveSocketListener {

    /**
     * Static, so it is shared by every listener; each constructor overwrites it with the class
     * name followed by the split-PK flag, e.g. "LiveGameBaseSocketListener2true".
     */
    private static String logTag = LiveGameBaseSocketListener2.class.getSimpleName();

    protected LiveGameViewModel gameViewModel;
    protected ILiveGame liveGame;
    protected LiveGameBaseModel gameModel;

    public LiveGameBaseSocketListener2(LiveGameViewModel viewModel) {
        super(viewModel);
        this.gameViewModel = viewModel;
        liveGame = viewModel.getGameView();
        gameModel = viewModel.getGameModel();
        logTag = LiveGameBaseSocketListener2.class.getSimpleName() + this.gameViewModel.isSplitPkRunning();
    }


    /**
     * 是否忽略的消息
     */
    public static boolean isIgnoredMessage(int trigger, Object data) {
        // Triggers 44, 45 and 46 are always dropped. Trigger 11 is dropped only for broadcast
        // types 7, 12, 14, 20 and 21: type 12 returns true, while type 5 or null data returns
        // false. For trigger 11, non-null data must be a WSBaseBroatcastBean or the cast throws.
        switch (trigger) {
            case 44:
            case 45:
            case 46:
                return true;
            case 11:
                //房间信息变更中以下类型不处理
                if(data != null) {
                    if(((WSBaseBroatcastBean) data).getType() == 7
                            ||((WSBaseBroatcastBean) data).getType() == 12
                            ||((WSBaseBroatcastBean) data).getType() == 14
                            ||((WSBaseBroatcastBean) data).getType() == 20
                            ||((WSBaseBroatcastBean) data).getType() == 21
                            ) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }

    @Override
    public void onRawEvent(int trigger, int flag, Object data) {
        // Filtered messages reach neither the cases below nor the parent listener.
        if(isIgnoredMessage(trigger,data)) return;
        switch (trigger) {
            case -2:  //拉取游戏数据
                if (liveGame != null) {
                    liveGame.sendGameInitToWeb();
                }
                break;
            // Returns without calling super, so audience lists with this trigger are consumed here
            // even when the view is null.
            case -17:
                if (data != null && liveGame != null) {
                    liveGame.updateAudience((LiveGameBaseAudienceListBean) data);
                }
                return;
            case -10:
                gameViewModel.addChatMessage(new ChatAdapterBean(trigger, data));
                break;
            case -23:
                //超额通知
                XiuLog.info(logTag, "WEB_SOCK_FRUIT_GAME_BOUNDED 超额通知 -->" + data);
                // Data must be a JSONObject here; after forwarding, the message also goes on to
                // the parent listener.
                liveGame.sendGameResponseToWeb((JSONObject)data);
                break;
            case -9: // 同步金币并转发web
                WSGGCoinBean sendGoldBean = (WSGGCoinBean) data;
                if(sendGoldBean != null){
                    // Amount 1 marks a coin sync: the user's coins become the extra value (extra
                    // 500 sets coins to 500), which is saved and then pushed to the web view and
                    // the user info. The attached JSON is forwarded whatever the amount.
                    if(sendGoldBean.getAmount() == 1){
                        AppUser.getInstance().getUser().setuCoin(sendGoldBean.getExtra());
                        AppUser.getInstance().saveUserJson();
                        liveGame.syncCoinsToWebview();
                        liveGame.resetUserInfo();
                    }
                    if(sendGoldBean.getJson() != null) {
                        liveGame.sendGameResponseToWeb(sendGoldBean.getJson());
                    }
                }
                break;
            case -8:
                if (data instanceof JSONObject) {
                    liveGame.sendGameResponseToWeb((JSONObject) data);
                }
                break;
            // Both triggers carry a LiveGameGGAudienceListBean; the list is stored on the view
            // model before the view is updated, and the parent listener never sees it.
            case 13:
            case 22:
                if (data != null) {
                    LiveGameGGAudienceListBean bean = (LiveGameGGAudienceListBean) data;
                    viewModel.setGameAudienceList(bean);
                    liveGame.updateAudience(bean);
                }
                return;
            // Swallowed with no handling and no parent call.
            case 50://不处理
            case 54:
                return;
            default:
                break;
        }
        // Reached by -2, -10, -23, -9, -8 and every trigger not listed above.
        super.onRawEvent(trigger, flag, data);
    }


}
