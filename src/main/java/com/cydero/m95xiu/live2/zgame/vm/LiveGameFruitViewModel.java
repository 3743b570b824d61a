/*
 * Drives the fruit-machine live game. Its constructor fixes the game's id, exchange type, room
 * type and name, and the base-class hooks build its own socket listener and model and add a bet
 * sub-model as a child. handleBetResult turns a bet reply into view updates for coins, lock
 * status, current bets and the bet switch. The pending and confirmed bet maps, lottery results,
 * limit and lock flag are set from outside and read back through getters. checkRoomInstance moves
 * the pending bets into the confirmed map.
 */
package com.cydero.m95xiu.live2.zgame.vm;

import android.text.TextUtils;
import android.util.SparseArray;

import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.m95xiu.live2.model.LiveModel;
import com.cydero.m95xiu.live2.socket.WebSocketManager;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.zgame.bean.FruitGameLotteryBean;
import com.cydero.m95xiu.live2.zgame.bean.GameBetBean;
import com.cydero.m95xiu.live2.zgame.bean.WSGameSendGoldBean;
import com.cydero.m95xiu.live2.zgame.model.LiveGameFruitModel;
import com.cydero.m95xiu.live2.zgame.socket.LiveGameFruitSocketListener2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameFruit;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameFruitBet;

import java.util.HashMap;
import java.util.Map;

/**
 * 水果机游戏ViewModel
 */
public class LiveGameFruitViewModel extends LiveGameViewModel<ILiveGameFruit> {

    /**
     * 水果机游戏Key
     */
    public final static String FRUIT_GAME_KEY = LiveUtil.fruitTreasureName;

    /**
     * 游戏能否操作标志
     */
    private boolean betLocked = false;

    /**
     * 是否正在下注
     */
    private boolean betInProgress = false;

    /**
     * 下注开关
     */
    private boolean betSwitch = true;

    /**
     * 下注限额，默认为100
     */
    private int betLimit = 100;


    /**
     * 开奖结果
     */
    private SparseArray<FruitGameLotteryBean> lotteryResults;

    /**
     * 用户当前已确认下注额
     */
    private Map<Integer, Integer> confirmedBetMap;

    /**
     * 下注中的下注额
     */
    private Map<Integer, Integer> pendingBetMap;

    /**
     * 下注状态标志
     */
    private int pendingStatus;

    /**
     * 水果机socket消息接收器
     */
    private LiveGameFruitSocketListener2 socketListener2;

    /**
     * 水果机Model类
     */
    private LiveGameFruitModel fruitModel;

    /**
     * 水果机下注ViewModel
     */
    private LiveGameFruitBetViewModel betViewModel;

    public LiveGameFruitViewModel(ILiveGameFruit fruitView) {
        super(fruitView);
        // These assignments overwrite the base-class defaults. The name is read from shared data
        // once, at construction.
        gameStatus = "0";
        gameId = 7874307;
        exchangeType = 1;
        gameName = initVideo2();
        roomType = 3;
    }

    public String initVideo2() {
        return LiveShareData.getInstance().getFgbTreasureName();
    }

    @Override
    protected void createSubViewModels() {
        super.createSubViewModels();
        // The view passed to the constructor must also implement ILiveGameFruitBet, or this cast
        // throws ClassCastException.
        betViewModel = addChild(new LiveGameFruitBetViewModel(this, (ILiveGameFruitBet) view));
    }

    @Override
    protected WebSocketManager.OnWebSocketMessageListener createSocketListener() {
        socketListener2 = new LiveGameFruitSocketListener2(this);
        // The listener is kept both in the typed field and in the base field, so base and subclass
        // code share one listener.
        socketListener = socketListener2;
        return socketListener2;
    }

    @Override
    protected LiveModel createLiveModel() {
        // The model gets the game id as a string, e.g. "7874307". It is also stored as the base
        // gameModel, which handleGameMessage and onExchange use.
        fruitModel = new LiveGameFruitModel(gameId + "");
        gameModel = fruitModel;
        return fruitModel;
    }

    public void handleBetResult(GameBetBean info) {
        // A null reply or a null view makes this a no-op and leaves betInProgress as it is.
        // Otherwise exactly one of three branches runs, and betInProgress is then cleared and sent
        // to the view.
        if (info == null || view == null) {
            return;
        }

        if (info.isWon()) {
            // 下注成功
            if (info.getGameStatus() != 0) {
                view.updateLockStatus(info.getGameStatus());
            }
            updateUserCoins(info.getGoldNow());
            String orders = info.getIdentifierOrder();
            if (!TextUtils.isEmpty(orders)) {
                parseCurrentBets(orders);
            }

            // 恢复正常收发
            setBetSwitch(true);
        } else if (info.getResult() == 9 || info.getResult() == 10) {
            // 达到下注限额
            WSGameSendGoldBean uInfo = new WSGameSendGoldBean(info);
            // The bet switch is left as it is in this branch; the view only gets the reply copy
            // with flag set to false.
            uInfo.flag = false;
            view.updateBoundedOut(uInfo);
        } else {
            // 下注失败
            // 停止收发下注信息
            setBetSwitch(false);
            ApplicationUtil.showShortToast("下注失败");
        }
        betInProgress = false;
        view.updateBetStatus(betInProgress);
    }

    /**
     * 设置下注开关
     */
    private void setBetSwitch(boolean enable) {
        betSwitch = enable;
        // Each change is pushed to the view at once, so view must be non-null here.
        view.changeBetSwitch(betSwitch);
    }

    /**
     * 解析当前已下注信息并更新视图
     */
    private void parseCurrentBets(String betOrders) {
        // Entries have the form type,amount and are separated by '|'. For example, "1,100|3,50"
        // gives {1=100, 3=50}. Empty entries and entries with fewer than two fields are skipped,
        // and a repeated type keeps its last amount.
        Map<Integer, Integer> tempMap = new HashMap<>();
        // The bar is escaped because split takes a regular expression.
        String[] betsInfo = betOrders.split("\\|");
        try {
            for (String info : betsInfo) {
                if (!TextUtils.isEmpty(info)) {
                    String[] betInfo = info.split(",");
                    if (betInfo == null || betInfo.length < 2
                            || betInfo[0] == null || betInfo[1] == null) {
                        continue;
                    }
                    int type = Integer.valueOf(betInfo[0]);
                    int amount = Integer.valueOf(betInfo[1]);
                    tempMap.put(type, amount);
                }
            }
            // Reached only if every entry parsed; a non-numeric field throws first, and then the
            // view keeps its previous bets.
            view.updateCurrentBetMap(tempMap);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public FruitGameLotteryBean getLotteryBean(int typeCode) {
        // lotteryResults is null until setLotteryResults is called; a type code with no entry
        // returns null.
        return lotteryResults.get(typeCode);
    }

    public void checkRoomInstance() {
        // 下注中的下注额不为空时转为已确认下注额
        if (pendingBetMap != null && !pendingBetMap.isEmpty()) {
            if (confirmedBetMap == null) {
                // The existing confirmed map object is cleared and refilled, not replaced, so
                // references obtained from getConfirmedBetMap see the new contents.
                confirmedBetMap = new HashMap<>();
            } else {
                confirmedBetMap.clear();
            }
            for (Map.Entry<Integer, Integer> entry : pendingBetMap.entrySet()) {
                int key = entry.getKey();
                int value = entry.getValue();
                confirmedBetMap.put(key, value);
            }
            // Cleared in place, which also empties the map object that was passed to
            // setPendingBetMap.
            pendingBetMap.clear();
        }

        // The bet switch is turned back on whether or not anything was moved.
        setBetSwitch(true);
    }

    public void loadAnchorImage() {
        if (fruitModel != null) {
            fruitModel.requestTop5();
        }
    }

    @Override
    public void onExchange(int coins, int credits) {
        if (gameModel != null) {
            // Only the credits go to the model's gold exchange request; the coins argument is not
            // used.
            gameModel.requestGoldExchange(credits);
        }
    }

    public ILiveGameFruit releaseResources() {
        return view;
    }

    public LiveGameFruitModel getFruitModel() {
        return fruitModel;
    }

    public Map<Integer, Integer> getConfirmedBetMap() {
        return confirmedBetMap;
    }

    public Map<Integer, Integer> getPendingBetMap() {
        return pendingBetMap;
    }

    public void setPendingBetMap(Map<Integer, Integer> pendingBetMap) {
        this.pendingBetMap = pendingBetMap;
    }

    public boolean getBetSwitch() {
        return betSwitch;
    }

    public int getBetLimit() {
        return betLimit;
    }

    public void setBetLimit(int betLimit) {
        this.betLimit = betLimit;
    }

    public int getPendingStatus() {
        return pendingStatus;
    }

    public void setPendingStatus(int pendingStatus) {
        this.pendingStatus = pendingStatus;
    }

    public boolean isBetLocked() {
        return betLocked;
    }

    public void setBetLocked(boolean betLocked) {
        this.betLocked = betLocked;
    }

    public void setLotteryResults(SparseArray<FruitGameLotteryBean> lotteryResults) {
        this.lotteryResults = lotteryResults;
    }

    public LiveGameFruitBetViewModel getBetViewModel() {
        return betViewModel;
    }
}
