/*
 * Shared base for the live game view models. Subclass constructors overwrite the game fields, and
 * the subclass factory hooks fill socketListener and gameModel. On top of the live room model it
 * adds coin syncing to the web game, the coin-exchange screen round trip and forwarding of game
 * messages to the model. openExchange registers this instance as the exchange screen's static
 * listener, the screen then calls onExchange, and dispatchDestroy removes the listener. A network
 * change updates the web view's loading state while the game model is missing or not ready.
 */
package com.cydero.m95xiu.live2.zgame.vm;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.monitor.NetReceiver;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.game.manager.MessageParseFilter;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.zgame.LiveGGExchargeActivity;
import com.cydero.m95xiu.live2.zgame.model.LiveGameBaseModel;
import com.cydero.m95xiu.live2.zgame.socket.LiveGameBaseSocketListener2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGame;

import org.json.JSONObject;

/**
 * 直播游戏VM
 *
 * @param <T> 视图对象
 */
public abstract class LiveGameViewModel<T extends ILiveGame> extends LiveViewModel<T> implements LiveGGExchargeActivity.OnGameExchargeListener {

    /**
     * 游戏Socket消息接收器
     */
    protected LiveGameBaseSocketListener2 socketListener;
    /**
     * 游戏操作Model类
     */
    protected LiveGameBaseModel gameModel;
    /**
     * 游戏名称
     */
    protected String gameName = LanguageUtils.convert("#game#房间");
    /**
     * 游戏状态标志
     */
    protected String gameStatus = "0";
    /**
     * 游戏ID
     */
    protected int gameId = 7874307;
    /**
     * 兑换类型
     */
    protected int exchangeType = 0;

    public LiveGameViewModel(T liveView) {
        super(liveView);
    }

    @Override
    protected void createSubViewModels() {
        super.createSubViewModels();
        // Every game model installs a MessageParseFilter on the chat message model when there is
        // one.
        if (messageViewModel != null) {
            messageViewModel.setParseFilter(new MessageParseFilter());
        }
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        if (view != null) {
            // Runs after the base start, so the web game gets the current coin balance each time
            // the screen starts.
            view.syncCoinsToWebview();
        }
    }

    /**
     * 打开币币兑换界面
     */
    public void openExchange() {
        if (view == null) {
            return;
        }
        if (!checkLogin()) {
            return;
        }
        // Must be set before navigating so the exchange screen can call onExchange on this model;
        // dispatchDestroy clears it.
        LiveGGExchargeActivity.setOnGameExchargeListener(this);

        Go.liveGGExchargeActivity(view.getContext())
                .withInt("excharge_type", exchangeType)
                .navigate();
    }

    /**
     * 更新用户数据
     *
     * @param uCoin 金币
     */
    public void updateUserCoins(int uCoin) {
        AppUser appUser = AppUser.getInstance();
        // The new balance is written into the user singleton and saved before the web view is told
        // to sync.
        appUser.getUser().setuCoin(uCoin);
        appUser.saveUserJson();
        if (view != null) {
            view.syncCoinsToWebview();
        }
    }

    /**
     * 发送Exchange信息广播
     */
    public void sendExchangeBroadcast(boolean success, int coins, int credits) {
        Intent intent = new Intent();
        intent.setAction(DobyApp.app().getString(com.cydero.library.livegame.R.string.game_excharge_intent));
        intent.putExtra("receiver_update_sucess", success);
        intent.putExtra("receiver_update_coins", coins);
        intent.putExtra("receiver_update_credits", credits);
        // view is used without a null check, so it must be set when this is called;
        // LocalBroadcastManager delivers the intent only inside this app.
        LocalBroadcastManager.getInstance(view.getContext()).sendBroadcast(intent);
    }

    public void sendGameResponse(JSONObject result) {
        if (view != null) {
            view.sendGameResponseToWeb(result);
        }
    }

    /**
     * 向网页发送游戏兑换信息
     */
    public void sendExchangeInfoToWeb(int uCoins, int iCoins) {
        if (view != null) {
            view.sendGameExchangeInforToWeb(uCoins, iCoins);
        }
    }

    /**
     * 交由游戏Model处理消息
     */
    public boolean handleGameMessage(JSONObject object) {
        if (gameModel != null) {
            // Returns whatever the model's sendInit returns; false when there is no model.
            return gameModel.sendInit(object);
        }
        return false;
    }

    @Override
    public void dispatchDestroy() {
        super.dispatchDestroy();
        if (LiveGGExchargeActivity.getOnGameExchargeListener() != null) {
            LiveGGExchargeActivity.setOnGameExchargeListener(null);
        }
    }

    @Override
    public void onNetworkAvailable(int oldNetworkStatus, boolean canConnectNetwork,
                                   boolean isWifi, boolean isMobileOn, boolean isConnectChanged) {
        super.onNetworkAvailable(oldNetworkStatus, canConnectNetwork, isWifi, isMobileOn, isConnectChanged);
        // Nothing more happens when the previous network status was not connected.
        if (!NetReceiver.isNetworkConnected(oldNetworkStatus)) {
            return;
        }
        // When the network is usable and the model is missing or not ready, the web view's loading
        // state is updated.
        if (canConnectNetwork) {
            if (gameModel == null) {
                if (view != null) {
                    /**网络可以链接切socket未连接的情况下要更新webview loading 状态*/
                    view.updateWebViewLoadingStateWhenSocketDisconnet();
                }
            } else {
                if (!gameModel.isReady()) {
                    if (view != null) {
                        /**网络可以链接切socket未连接的情况下要更新webview loading 状态*/
                        view.updateWebViewLoadingStateWhenSocketDisconnet();
                    }
                }
            }
        }
    }

    @Override
    protected void onAnchorChanged(AnchorBean anchor) {
        super.onAnchorChanged(anchor);
        // anchor must be non-null; its uid is stored as the user's last room under type 3.
        AppUser.getInstance().setLastRoom(3, anchor.getUid());
    }

    /**
     * @return 返回游戏VM对应的游戏视图接口的子类
     */
    public T getGameView() {
        return view;
    }

    /**
     * @return 返回游戏VM对应的游戏操作Model子类
     */
    public LiveGameBaseModel getGameModel() {
        return gameModel;
    }

    /**
     * 返回通知ID
     *
     * @return gameId不为0时返回gameId，否则返回父类的值
     */
    @Override
    public int getNotifyId() {
        // For example, the fruit game's 7874307 is returned as is; a gameId of 0 falls back to the
        // parent value.
        return gameId == 0 ? super.getNotifyId() : gameId;
    }

    /**
     * 子VM对币币兑换的处理实现
     *
     * @param uCoins 用户币
     * @param iCoins 积分
     */
    @Override
    public void onExchange(int uCoins, int iCoins) {

    }
}
