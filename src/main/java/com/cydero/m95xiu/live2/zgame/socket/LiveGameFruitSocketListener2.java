/*
 * Fruit-game socket listener that handles bet-limit, bet, exchange, init, start, stop-betting and
 * settlement triggers by updating the fruit view model and view. It forwards raw messages to the
 * web game through sendGameResponse. Many triggers carry either the bare payload or a wrapper
 * holding it under "content" or "body"; handlers unwrap the inner object for beans but pass the
 * whole message on. Triggers not listed go to the base game listener, which applies the ignore
 * filter and the shared game cases.
 */
package com.cydero.m95xiu.live2.zgame.socket;

import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.game.bean.FruitGameBetInitBean;
import com.cydero.m95xiu.live2.game.bean.FruitGameWinnerBean;
import com.cydero.m95xiu.live2.game.manager.LiverFruitGameLotteryUtils;
import com.cydero.m95xiu.live2.zgame.bean.FruitGameBetWinBean;
import com.cydero.m95xiu.live2.zgame.bean.FruitGameLotteryBean;
import com.cydero.m95xiu.live2.zgame.bean.GameBetBean;
import com.cydero.m95xiu.live2.zgame.bean.WSGameSendGoldBean;
import com.cydero.m95xiu.live2.zgame.model.LiveGameFruitModel;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameFruit;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameFruitViewModel;

import org.json.JSONObject;

public class LiveGameFruitSocketListener2 extends LiveGameBaseSocketListener2 {

    private LiveGameFruitViewModel fruitViewModel;
    private ILiveGameFruit fruitView;
    private LiveGameFruitModel fruitModel;

    public LiveGameFruitSocketListener2(LiveGameFruitViewModel viewModel) {
        super(viewModel);
        this.fruitViewModel = viewModel;
        // The fruit view is the object returned by the view model's releaseResources(); the -23,
        // -13 and -12 handlers call it directly, so it must be non-null by then.
        fruitView = viewModel.releaseResources();
        fruitModel = viewModel.getFruitModel();
    }

    @Override
    public void onRawEvent(int trigger, int flag, Object data) {
        switch (trigger) {
            case -23://游戏单注超额通知
                // Handled here in place of the base listener's -23 case, so the base JSON
                // forwarding does not happen; the payload must be a WSGameSendGoldBean and is
                // flagged before the view shows the over-limit state.
                WSGameSendGoldBean wsGameSendGoldBean = (WSGameSendGoldBean) data;
                wsGameSendGoldBean.flag = true;
                // Logs "null" in place of missing raw JSON.
                XiuLog.info("xlog" , "WEB_SOCK_FRUIT_GAME_BOUNDED 超额通知 -->" + (wsGameSendGoldBean.rawJson==null?"null":wsGameSendGoldBean.rawJson.toString()));
                fruitView.updateBoundedOut(wsGameSendGoldBean);
                break;
            case -19:
                GameBetBean gameBetbean = (GameBetBean) data;
                if (gameBetbean != null) {
                    // Gold and capital score are read once and reused by all three calls below.
                    int curTotalGold = gameBetbean.getGoldNow();
                    int curCapitalScore = gameBetbean.getScoreNow();
                    // Exchange info goes to the web only on a win, while coins are updated and the
                    // broadcast is sent for every non-null bet bean, with the won flag passed
                    // along.
                    if(gameBetbean.isWon()){
                        fruitViewModel.sendExchangeInfoToWeb(curTotalGold, curCapitalScore);
                    }

                    fruitViewModel.updateUserCoins(curTotalGold);

                    fruitViewModel.sendExchangeBroadcast(gameBetbean.isWon(), curTotalGold, curCapitalScore);
                }
                break;
            case -18:
                if (data != null) {
                    fruitViewModel.sendGameResponse((JSONObject) data);
                }
                break;
            case -13://初始化下注数据
                if (data != null) {
                    JSONObject json = (JSONObject) data;
                    // Accepts both wrapped and bare init payloads; if "content" is present but not
                    // an object, optJSONObject yields null and the bean step is skipped.
                    if(json.has("content")){
                        json = json.optJSONObject("content");
                    }
                    if (json != null) {
                        FruitGameBetInitBean bean = new FruitGameBetInitBean(json);
                        // Bets are locked, and the pending bets, lottery results, score limit and
                        // current gold are copied from the init payload.
                        fruitViewModel.setBetLocked(true);
                        fruitViewModel.setPendingBetMap(bean.getBets());
                        fruitView.setBetButtonVisiable();
                        fruitViewModel.setLotteryResults(bean.getFruits());
                        fruitViewModel.setPendingStatus(bean.getScoreLimit());
                        fruitViewModel.updateUserCoins(bean.getGoldNow());
                    }
                    // The raw message, wrapper included, is forwarded even when no bean could be
                    // built.
                    fruitViewModel.sendGameResponse(((JSONObject) data));
                } else {
                    // Null init data only produces a toast; nothing is forwarded to the web.
                    ApplicationUtil.showShortToast("初始化失败");
                }
                break;
            case -16://开始通知
                if (data != null) {
                    JSONObject json = (JSONObject) data;
                    // The inner "body" feeds the bean, while onJsonMessage and the web get the
                    // full message.
                    if(json.has("body")){
                        json = json.optJSONObject("body");
                    }
                    fruitViewModel.onJsonMessage(((JSONObject) data));
                    if (json != null) {
                        FruitGameWinnerBean bean = new FruitGameWinnerBean(json);
                        // The coin display is refreshed from the stored user coins, not from the
                        // message.
                        fruitViewModel.updateUserCoins(AppUser.getInstance().getUser().getuCoin());
                    }
                    fruitViewModel.sendGameResponse(((JSONObject) data));
                }
                break;
            case -11: // 停止下注
                if (data != null) {
                    JSONObject json = (JSONObject) data;
                    if(json.has("body")){
                        json = json.optJSONObject("body");
                    }
                    // As in the start case, onJsonMessage and the web receive the full message
                    // while the bean is built from "body".
                    fruitViewModel.onJsonMessage(((JSONObject) data));
                    if (json != null) {
                        GameBetBean bean = new GameBetBean(json);
                        // A game status of 0 leaves the lock state unchanged, as does a null view.
                        if(fruitView!=null&&bean.getGameStatus()!=0){
                            fruitView.updateLockStatus(bean.getGameStatus());
                        }
                    }
                    fruitViewModel.sendGameResponse(((JSONObject) data));
                }
                break;
            case -15://下注返回信息
                if (data != null) {
                    JSONObject json = (JSONObject) data;
                    if(json.has("content")){
                        json = json.optJSONObject("content");
                    }
                    // The bean stays null when the content cannot be unwrapped, so the win check
                    // below also covers that failure.
                    GameBetBean bean = null;
                    if (json != null) {
                        bean = new GameBetBean(json);
                        fruitViewModel.handleBetResult(bean);
                        // Shows the result through LiverFruitGameLotteryUtils; the -14
                        // notification below takes the same path without this display.
                        LiverFruitGameLotteryUtils.showBetResult(bean.getResult());
                    }
                    // Only winning bets are forwarded to the web; losing results stay in the app.
                    if (bean != null && bean.isWon()) {//中奖
                        fruitViewModel.sendGameResponse(((JSONObject) data));
                    }
                }
                break;
            case -14: //下注通知
                if (data != null) {
                    JSONObject json = (JSONObject) data;
                    if(json.has("content")){
                        json = json.optJSONObject("content");
                    }
                    GameBetBean bean = null;
                    if (json != null) {
                        bean = new GameBetBean(json);
                        fruitViewModel.handleBetResult(bean);
                    }
                    if (bean != null && bean.isWon()) {//中奖
                        fruitViewModel.sendGameResponse(((JSONObject) data));
                    }
                }
                break;
            case -12://结算
                if (data != null) {
                    JSONObject json = (JSONObject) data;
                    if(json.has("body")){
                        json = json.optJSONObject("body");
                    }
                    fruitViewModel.onJsonMessage(((JSONObject) data));
                    if (json != null) {
                        FruitGameBetWinBean bean = new FruitGameBetWinBean(json);
                        // The chat line is added only while bets are locked and the result is
                        // non-zero, so a result of 0 or an unlocked round skips both the dialog
                        // reset and the chat message.
                        if(fruitViewModel.isBetLocked() && bean.getGameResult()!=0){
                            fruitView.resetFruitDialogCoins();
                            FruitGameLotteryBean resultBean = fruitViewModel.getLotteryBean(bean.getGameResult());
                            // The chat entry pairs the lottery bean looked up for the game result
                            // with the settlement bean, under the same trigger value.
                            fruitViewModel.addChatMessage(
                                    new ChatAdapterBean(trigger, resultBean, bean));
                        }
                    }
                    // Runs for every non-null settlement, before the raw message goes to the web.
                    fruitViewModel.checkRoomInstance();
                    fruitViewModel.sendGameResponse(((JSONObject) data));
                }
                break;
            default:
                // The base listener's ignore filter applies only here; the cases above are
                // negative triggers, which that filter never matches.
                super.onRawEvent(trigger, flag, data);
                break;
        }

    }

}
