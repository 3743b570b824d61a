/*
 * Shows the fruit betting panel as a transparent, undimmed dialog over a Live2GameFruitActivity
 * host. It reads bet state from the host's view model and sends bets through that model's fruit
 * model. initFrame sets the layout offsets, then restores state: pending bets fill the four coin
 * labels, otherwise the last confirmed bets enable the repeat button. Taps pick a chip of 100,
 * 1000 or 10000 and place it on one of four bet types, checked against the user's coins, the bet
 * switch and a per-type cap. After one bet or repeat is sent, further ones are refused until the
 * host calls setBetSent(false). The host feeds round events back through resetCoinTexts,
 * addHistoryBets, setCanBet, setShowLock and onGameResult.
 */
package com.cydero.m95xiu.live2.game.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.BaseDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.livegame.R;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.zgame.bean.WSGameSendGoldBean;
import com.cydero.m95xiu.live2.zgame.model.LiveGameFruitModel;
import com.cydero.m95xiu.live2.zgame.view.Live2GameFruitActivity;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameFruitViewModel;

import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveFruitGameDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    // 投注类型
    private static final int 苹果 = 1;
    /**
     * Bet type codes, with 苹果 = 1 above. The same values key the bet maps, pick the label in
     * showCoins and go out as "result" in buildBetJson.
     */
    private static final int 梨 = 2;
    private static final int 香蕉 = 3;
    private static final int 草莓 = 4;

    @BindView(R.id.rlyt_content)
    protected RelativeLayout rlytContent;

    @BindView(R.id.ib_fruit_game_screen_lock)
    protected ImageButton ib_fruit_game_screen_lock;
    @BindView(R.id.ib_fruit_game_screen_lock_1)
    protected ImageButton ib_fruit_game_screen_lock1;

    @BindView(R.id.iv_fruit_game_apple)
    protected ImageView iv_fruit_game_apple;
    @BindView(R.id.iv_fruit_game_pear)
    protected ImageView iv_fruit_game_pear;
    @BindView(R.id.iv_fruit_game_banana)
    protected ImageView iv_fruit_game_banana;

    @BindView(R.id.iv_fruit_game_berries)
    protected ImageView iv_fruit_game_berries;

    @BindView(R.id.tv_apple_coins)
    protected TextView tv_apple_coins;
    @BindView(R.id.tv_pear_coins)
    protected TextView tv_pear_coins;
    @BindView(R.id.tv_banana_coins)
    protected TextView tv_banana_coins;
    @BindView(R.id.tv_berries_coins)
    protected TextView tv_berries_coins;


    @BindView(R.id.iv_single_bet_100)
    protected ImageView iv_single_bet_100;
    @BindView(R.id.iv_single_bet_1000)
    protected ImageView iv_single_bet_1000;
    @BindView(R.id.iv_single_bet_10000)
    protected ImageView iv_single_bet_10000;


    @BindView(R.id.iv_repeat_again)
    protected ImageView iv_repeat_again;


    /**
     * These are set in onCreate only when the host is a Live2GameFruitActivity. Otherwise all
     * three stay null and the view-model helpers fall back to their defaults: chip 100, cap 50000,
     * betting allowed.
     */
    private Live2GameFruitActivity activity;
    private LiveGameFruitViewModel viewModel;
    private LiveGameFruitModel gameModel;

    /**
     * 当前单个筹码
     */
    private int selectedBet = 100;
    /**
     * Upper bound on the total shown for one bet type, loaded in initState. placeBet rejects a
     * chip that would push that total above it.
     */
    private int maxBetPerFruit;

    private View rootView;

    /**
     * 是否显示锁屏
     */
    boolean mIsShowLock;

    /**
     * 锁屏底部间距
     */
    int mBottomDis;
    /**
     * These three are package-private so the generated ARouter injector can write them from the
     * arguments. mShadowHeight sizes the second lock button in adjustLockHeight.
     */
    int mShadowHeight;

    /**
     * Set by resetCoinTexts and consumed by the next setShowLock(false), which then re-evaluates
     * the repeat button.
     */
    private boolean needRefresh = false;

    /**
     * True once a single or repeat bet has reached gameModel. It blocks both kinds of bet until
     * the host calls setBetSent(false).
     */
    private boolean betSent = false;

    /**
     * Starts from the view model's bet switch in initState and is later updated through setCanBet.
     * placeBet checks it before sending.
     */
    private boolean canBet = true;//可不可以下注

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With any other host, the instanceof test leaves the models null instead of throwing.
        Activity activity = getHostActivity();
        if (activity instanceof Live2GameFruitActivity) {
            this.activity = (Live2GameFruitActivity) activity;
            viewModel = (LiveGameFruitViewModel) this.activity.vm();
            if (null != viewModel) {
                gameModel = viewModel.getFruitModel();
            }
        }

    }

    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_live_fruit_game, container, false);

        // The show listener is attached only if setDialogListener ran before the view was created.
        // Dismissal is forwarded separately in onDismiss.
        if (null != getDialog() && null != dialogListener)
            getDialog().setOnShowListener(dialogListener);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the window background and dim so the panel overlays the screen without darkening
        // it. Lock visibility is reapplied from mIsShowLock on every start.
        if (null != getDialog() && null != getDialog().getWindow()) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0f;
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setAttributes(params);
        }

        setLockVisible(mIsShowLock);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dialogListener)
            dialogListener.onDismiss(dialog);
    }

    @Override
    public void initFrame() {
        // The content and the first lock button share the bottom offset mBottomDis. The second
        // lock button's height follows the shadow height.
        applyBottomMargin(rlytContent, ib_fruit_game_screen_lock);

        adjustLockHeight(ib_fruit_game_screen_lock1);

        initState();

        // When hasFgbCount is true, the four bet buttons use the alternate artwork set, and
        // placeBet's cap toast switches wording to match.
        boolean showBeasts = LiveShareData.getInstance().hasFgbCount();
        iv_fruit_game_apple.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), showBeasts ? R.drawable.live_fruit_game_tortoise_selector : R.drawable.live_fruit_game_apple_selector));
        iv_fruit_game_pear.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), showBeasts ? R.drawable.live_fruit_game_rosefinch_selector : R.drawable.live_fruit_game_pear_selector));
        iv_fruit_game_banana.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), showBeasts ? R.drawable.live_fruit_game_tiger_selector : R.drawable.live_fruit_game_banana_selector));
        iv_fruit_game_berries.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), showBeasts ? R.drawable.live_fruit_game_dragon_selector : R.drawable.live_fruit_game_berries_selector));

    }

    /**
     * Replaces only the bottom margin of both views with mBottomDis and keeps the other three.
     * Both views must sit in a RelativeLayout because of the casts.
     */
    private void applyBottomMargin(View targetView, View shadeView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
        if (layoutParams != null && targetView != null) {
            layoutParams.setMargins(layoutParams.leftMargin,
                    layoutParams.topMargin,
                    layoutParams.rightMargin,
                    mBottomDis);
            targetView.setLayoutParams(layoutParams);
        }

        RelativeLayout.LayoutParams shadeLayoutParams = (RelativeLayout.LayoutParams) shadeView.getLayoutParams();
        if (shadeLayoutParams != null && shadeView != null) {
            shadeLayoutParams.setMargins(shadeLayoutParams.leftMargin,
                    shadeLayoutParams.topMargin,
                    shadeLayoutParams.rightMargin,
                    mBottomDis);
            shadeView.setLayoutParams(shadeLayoutParams);
        }
    }

    /**
     * Example: mShadowHeight 120 px on a 3x density screen gives 120 + 3 = 123 px.
     */
    private void adjustLockHeight(View view) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = mShadowHeight + ScreenUtils.dp2px(1.0F);
        view.setLayoutParams(layoutParams);
    }

    @Override
    @OnClick({R.id.iv_fruit_game_apple, R.id.iv_fruit_game_pear, R.id.iv_fruit_game_banana, R.id.iv_fruit_game_berries, R.id.iv_repeat_again, R.id.iv_single_bet_100, R.id.iv_single_bet_1000, R.id.iv_single_bet_10000, R.id.ib_fruit_game_screen_lock, R.id.ib_fruit_game_screen_lock_1, R.id.rlyt_frame, R.id.iv_close})
    public void onClick(View v) {
        // Chip buttons only change the selection, and bet and repeat buttons first check for a
        // stored result message. The lock buttons, the frame and close all dismiss.
        int id = v.getId();
        if (id == R.id.iv_single_bet_100) {
            selectBet(100);
            updateBetImages(100);

        } else if (id == R.id.iv_single_bet_1000) {
            selectBet(1000);
            updateBetImages(1000);

        } else if (id == R.id.iv_single_bet_10000) {
            selectBet(10000);
            updateBetImages(10000);

        } else if (id == R.id.iv_fruit_game_apple) {
            // Once onGameResult has stored a non-empty message, taps on bet types only replay that
            // toast. Nothing in this class sets hasResult back to false.
            if (hasResult && !TextUtils.isEmpty(message)) {
                showMessage();
            } else {
                placeBet(tv_apple_coins, 苹果);
            }
        } else if (id == R.id.iv_fruit_game_pear) {
            if (hasResult && !TextUtils.isEmpty(message)) {
                showMessage();
            } else {
                placeBet(tv_pear_coins, 梨);
            }
        } else if (id == R.id.iv_fruit_game_banana) {
            if (hasResult && !TextUtils.isEmpty(message)) {
                showMessage();
            } else {
                placeBet(tv_banana_coins, 香蕉);
            }
        } else if (id == R.id.iv_fruit_game_berries) {
            if (hasResult && !TextUtils.isEmpty(message)) {
                showMessage();
            } else {
                placeBet(tv_berries_coins, 草莓);
            }

        } else if (id == R.id.iv_repeat_again) {
            if (hasResult && !TextUtils.isEmpty(message)) {
                showMessage();
            } else {
                // hasLastBets also refreshes lastBets from the view model, so submitBets sends the
                // latest confirmed bets. When a bet was already sent or no confirmed bets exist,
                // the same waiting toast is shown.
                if (!betSent && hasLastBets()) {
                    submitBets(lastBets);
                    setRepeatEnabled(false);
                } else
                    ApplicationUtil.showShortToast("已下注,请稍等~");
            }
        } else if (id == R.id.ib_fruit_game_screen_lock || id == R.id.ib_fruit_game_screen_lock_1
                || id == R.id.rlyt_frame || id == R.id.iv_close) {
            dismiss();
        }
    }

    /**
     * 初始状态
     */
    private void initState() {
        //是否 有历史投注
        setRepeatEnabled(false);
        // Pending bets of the current round take precedence: they refill the labels and keep
        // repeat disabled. Only with no pending bets can the previous round's confirmed bets
        // enable repeat. hasHistoryBets also stores the map that addHistoryBets later merges into.
        if (hasHistoryBets())
            restoreBets(historyBets);
        else
            if (hasLastBets())
                setRepeatEnabled(true);

        //初始单个筹码
        selectedBet = getInitBet();
        // updateBetImages only handles 100, 1000 and 10000. Any other initial value leaves the
        // chip images unchanged, yet it is still used as the chip size.
        updateBetImages(selectedBet);
        maxBetPerFruit = getMaxBet();
        loadCanBet();

    }

    private Map<Integer, Integer> lastBets;

    /**
     * Side effect: stores the view model's confirmed bet map in lastBets on every call, even when
     * it returns false for a null or empty map.
     */
    private boolean hasLastBets() {
        if (null != viewModel) {
            lastBets = viewModel.getConfirmedBetMap();
            return null != lastBets && !lastBets.isEmpty() && !lastBets.equals("{}");
        }
        return false;
    }

    private Map<Integer, Integer> historyBets;

    /**
     * Same pattern for pending bets. addHistoryBets does nothing until this has stored a non-null
     * map.
     */
    private boolean hasHistoryBets() {
        if (null != viewModel) {
            historyBets = viewModel.getPendingBetMap();
            return null != historyBets && !historyBets.isEmpty() && !historyBets.equals("{}");
        }
        return false;
    }

    /**
     * Without a view model, canBet keeps its field default of true.
     */
    private void loadCanBet() {
        if (null != viewModel)
            canBet = viewModel.getBetSwitch();
    }

    /**
     * 根据投注历史，还原
     */
    private void restoreBets(Map<Integer, Integer> history) {
        if (null != history) {
            Set<Map.Entry<Integer, Integer>> entries = history.entrySet();
            for (Map.Entry<Integer, Integer> entry : entries) {
                showCoins(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Keys outside 1 to 4 match no case, so unknown bet types never reach a label.
     */
    private void showCoins(int result, int coin) {
        switch (result) {
            case 苹果:
                tv_apple_coins.setText(coin + "");
                break;
            case 梨:
                tv_pear_coins.setText(coin + "");
                break;
            case 香蕉:
                tv_banana_coins.setText(coin + "");
                break;
            case 草莓:
                tv_berries_coins.setText(coin + "");
                break;
        }
    }

    /**
     * 是否能 重复下注
     */
    private void setRepeatEnabled(boolean b) {
        // Without a host activity nothing changes. Otherwise the enabled state and the artwork
        // switch together, with a separate no-history image when disabled.
        if (null == getHostActivity()) return;
        if (b) {
            if (null != iv_repeat_again) {
                iv_repeat_again.setEnabled(true);
                iv_repeat_again.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.live_fruit_game_repeat_again_selector));
            }
        } else {
            if (null != iv_repeat_again) {
                iv_repeat_again.setEnabled(false);
                iv_repeat_again.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.iv_fruit_game_no_bet_history));
            }
        }
    }

    private void setLockVisible(boolean isVisible) {
        if (isVisible) {
            if (null != ib_fruit_game_screen_lock)
                ib_fruit_game_screen_lock.setVisibility(View.VISIBLE);
            if (null != ib_fruit_game_screen_lock1)
                ib_fruit_game_screen_lock1.setVisibility(View.VISIBLE);
        } else {
            if (null != ib_fruit_game_screen_lock)
                ib_fruit_game_screen_lock.setVisibility(View.GONE);
            if (null != ib_fruit_game_screen_lock1)
                ib_fruit_game_screen_lock1.setVisibility(View.GONE);
        }
    }

    /**
     * 保存选中的 单个筹码
     */
    private void selectBet(int betValue) {
        // The chip is also written back through the view model's setBetLimit. getInitBet reads the
        // view model's getBetLimit when the panel is next initialised.
        selectedBet = betValue;
        setBetAmount(betValue);
    }

    /**
     * 切换 筹码选择按钮 图片
     */
    private void updateBetImages(int betValue) {
        // Exactly one chip shows its pressed image. If any chip view is unbound, nothing changes.
        switch (betValue) {
            case 100:
                if (null == iv_single_bet_100 || null == iv_single_bet_1000 || null == iv_single_bet_10000) return;
                iv_single_bet_100.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.iv_fruit_game_100_pressed));
                iv_single_bet_1000.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.live_fruit_game_1000_selector));
                iv_single_bet_10000.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.live_fruit_game_10000_selector));
                break;
            case 1000:
                if (null == iv_single_bet_100 || null == iv_single_bet_1000 || null == iv_single_bet_10000) return;
                iv_single_bet_100.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.live_fruit_game_100_selector));
                iv_single_bet_1000.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.iv_fruit_game_1000_pressed));
                iv_single_bet_10000.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.live_fruit_game_10000_selector));
                break;
            case 10000:
                if (null == iv_single_bet_100 || null == iv_single_bet_1000 || null == iv_single_bet_10000) return;
                iv_single_bet_100.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.live_fruit_game_100_selector));
                iv_single_bet_1000.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.live_fruit_game_1000_selector));
                iv_single_bet_10000.setImageDrawable(ContextCompat.getDrawable(DobyApp.app(), R.drawable.iv_fruit_game_10000_pressed));
                break;
        }
    }

    /**
     * 默认初始筹码
     */
    private int getInitBet() {
        // The initial chip comes from the view model's getBetLimit, or 100 without a view model.
        if (null != viewModel)
            return viewModel.getBetLimit();
        else
            return 100;
    }

    /**
     * The per-type cap comes from the view model's getPendingStatus, or 50000 without a view
     * model.
     */
    private int getMaxBet() {
        if (null != viewModel)
            return viewModel.getPendingStatus();
        else
            return 50000;
    }

    private void setBetAmount(int betAmount) {
        if (null != viewModel)
            viewModel.setBetLimit(betAmount);
    }

    /**
     * 下注
     */
    private void placeBet(TextView textView, int result) {
        // Guards run in this order: already sent or empty label, too few coins (which also opens
        // the view model's pay dialog), bet switch off, then the per-type cap. Example: label 900,
        // chip 1000, cap 50000 gives sumBet 1900, so type and 1000 are sent. The label is not
        // changed here, only by restoreBets, addHistoryBets or resetCoinTexts.
        if (!betSent && !TextUtils.isEmpty(textView.getText().toString())) {
            if (selectedBet > AppUser.getInstance().getUser().getuCoin()) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_coin_not_enough));
                if (null != viewModel)
                    viewModel.showPayDialogDefault();
                return;
            }
            if (!canBet) {
                ApplicationUtil.showShortToast("暂时不能下注,请稍等~");
                return;
            }
            // The label text is parsed as the amount already on this type, so labels must hold
            // plain integers.
            int sumBet = Integer.valueOf(textView.getText().toString()) + selectedBet; //单个筹码 + 已投注筹码
            if (sumBet > maxBetPerFruit) {
                ApplicationUtil.showShortToast((LiveShareData.getInstance().hasFgbCount() ? "每种神兽最多下注 " : "每种水果最多下注 ") + maxBetPerFruit);
                return;
            }
            sendBet(result, sumBet, selectedBet);
            setRepeatEnabled(false);
        } else {//已下注 ,不往服务器发送
            ApplicationUtil.showShortToast("已下注,请稍等~");
        }

    }

    /**
     * 发给 服务器
     */
    private void sendBet(int result, int coins, int singleBetCoins) {
        // Only the chip amount goes to the model; the running total is only logged. Without
        // gameModel nothing is sent and betSent stays false, so the user may tap again.
        if (null != gameModel) {
            gameModel.placeBet(result, singleBetCoins);
            XiuLog.info("fruit_game", "send bet to server type " + result + "  singleBetCoins  " + singleBetCoins + "   coins " + coins);
            betSent = true;
        }
    }

    /**
     * 把 最新的 history 合并到 历史中去
     */
    private void mergeBets(Map<Integer, Integer> newBet, Map<Integer, Integer> preBet) {
        // Adds each new amount onto the existing total in preBet, changing preBet in place, then
        // redraws every type in preBet. Example: preBet {1:100} and newBet {1:1000, 3:100} give
        // {1:1100, 3:100}.
        for (Map.Entry<Integer, Integer> entry : newBet.entrySet()) {
            int fID = entry.getKey();
            int coins = entry.getValue(); //新增

            if (preBet.containsKey(fID)) {
                int originCoins = preBet.get(fID);
                int sumBet = originCoins + coins;
                preBet.remove(fID);
                preBet.put(fID, sumBet);
            } else {
                preBet.put(fID, coins);
            }
        }

        Set<Map.Entry<Integer, Integer>> entries = preBet.entrySet();
        for (Map.Entry<Integer, Integer> entry : entries) {
            showCoins(entry.getKey(), entry.getValue());
        }
    }

    /**
     * 重复上局 投注
     */
    private void submitBets(Map<Integer, Integer> history) {
        // The JSON array and the encoded string are both built from the same map. betSent is set
        // only when gameModel exists.
        JSONArray jsonArray = buildBetJson(history);
        if (null != gameModel && null != jsonArray) {
            gameModel.repeatBet(jsonArray, encodeBets(history));
            betSent = true;
        }
    }

    /**
     * Only the four known types with non-null, non-zero amounts become entries, in the fixed order
     * 苹果, 梨, 香蕉, 草莓. For example, {3:1000} gives [{"result":3,"score":1000}]. On a JSONException
     * the array built so far is returned.
     */
    private JSONArray buildBetJson(Map<Integer, Integer> lastBets) {
        JSONArray jsonArray = new JSONArray();
        try {
            if (null != lastBets.get(苹果) && lastBets.get(苹果) != 0) {    // 苹果
                int apple = lastBets.get(苹果);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("result", 苹果);
                jsonObject.put("score", apple);
                jsonArray.put(jsonObject);
            }
            if (null != lastBets.get(梨) && lastBets.get(梨) != 0) { // 梨
                int pear = lastBets.get(梨);
                JSONObject pJsonObject = new JSONObject();
                pJsonObject.put("result", 梨);
                pJsonObject.put("score", pear);
                jsonArray.put(pJsonObject);
            }
            if (null != lastBets.get(香蕉) && lastBets.get(香蕉) != 0) {  // 香蕉
                int banana = lastBets.get(香蕉);
                JSONObject bJsonObject = new JSONObject();
                bJsonObject.put("result", 香蕉);
                bJsonObject.put("score", banana);
                jsonArray.put(bJsonObject);
            }
            if (null != lastBets.get(草莓) && lastBets.get(草莓) != 0) {      // 草莓
                int berries = lastBets.get(草莓);
                JSONObject bgJsonObject = new JSONObject();
                bgJsonObject.put("result", 草莓);
                bgJsonObject.put("score", berries);
                jsonArray.put(bgJsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            XiuLog.error("fruit_game", "repeat last bet create jsonArray error");
        }
        return jsonArray;
    }

    /**
     * Encodes entries as key,value joined by "|" in the map's iteration order. For example,
     * {1:100, 3:1000} gives "1,100|3,1000", and null or empty input gives an empty string. Unlike
     * buildBetJson, it keeps zero amounts and unknown keys.
     */
    private String encodeBets(Map<Integer, Integer> bets) {
        StringBuffer stringBuffer = new StringBuffer("");

        if (null != bets && !bets.entrySet().isEmpty()) {
            Set<Map.Entry<Integer, Integer>> entries = bets.entrySet();
            for (Map.Entry<Integer, Integer> entry : entries) {
                int key = entry.getKey();
                int value = entry.getValue();
                // The separator is added only once something has been written, so the first entry
                // has none.
                if (!TextUtils.isEmpty(stringBuffer)) {
                    stringBuffer.append("|");
                }

                stringBuffer.append(key);
                stringBuffer.append(",");
                stringBuffer.append(value);
            }


            return stringBuffer.toString();
        }
        return stringBuffer.toString();
    }


    /**
     * Hiding the lock after resetCoinTexts re-evaluates the repeat button once from the latest
     * confirmed bets and clears needRefresh. Showing the lock, or hiding it with no reset pending,
     * only changes visibility.
     */
    public void setShowLock(boolean mIsShowLock) {
        this.mIsShowLock = mIsShowLock;
        setLockVisible(this.mIsShowLock);

        if (!this.mIsShowLock && needRefresh) {
            if (hasLastBets()) {
                setRepeatEnabled(true);
            } else {
                setRepeatEnabled(false);
            }
            needRefresh = false;
        }
    }

    /**
     * Zeroes each of the four labels that is bound and marks needRefresh for the next
     * setShowLock(false).
     */
    public void resetCoinTexts() {
        needRefresh = true;
        if (null != tv_apple_coins)
            tv_apple_coins.setText(0 + "");

        if (null != tv_pear_coins)
            tv_pear_coins.setText(0 + "");

        if (null != tv_banana_coins)
            tv_banana_coins.setText(0 + "");

        if (null != tv_berries_coins)
            tv_berries_coins.setText(0 + "");
    }

    /**
     * The host sets this back to false to allow the next bet or repeat.
     */
    public void setBetSent(boolean betSent) {
        this.betSent = betSent;
    }

    /**
     * Ignored for null or empty input, and until hasHistoryBets has stored a non-null map.
     */
    public void addHistoryBets(Map<Integer, Integer> bets) {
        if (null != historyBets && null != bets && !bets.isEmpty())
            mergeBets(bets, historyBets);
    }

    public void setCanBet(boolean canBet) {
        this.canBet = canBet;
    }


    private boolean hasResult = false;
    private String message = "";

    /**
     * Marks a result as received even when the bean is null. A non-empty showText replaces the
     * stored message, while an empty one keeps the previous message. With flag set, a
     * non-cancelable notice opens whose text depends on result 9 or 10; any other value leaves a
     * blank summary. Without flag, the stored message is shown as a toast.
     */
    public void onGameResult(WSGameSendGoldBean wsGameSendGoldBean) {
        hasResult = true;
        if (null != wsGameSendGoldBean) {

            if (!TextUtils.isEmpty(wsGameSendGoldBean.showText)) {
                message = wsGameSendGoldBean.showText;
            }
            if (wsGameSendGoldBean.flag) {
                String summary = "    ";
                int type = wsGameSendGoldBean.result;
                switch (type) {
                    case 9://赢
                        summary = "    恭喜您今天获得了" + wsGameSendGoldBean.totals + "积分！请您休息一下，欢迎明天再来！";
                        break;
                    case 10://输
                        summary = LanguageUtils.convert("    您今天失去了" + wsGameSendGoldBean.totals + "积分！#game#已给您赠送" + wsGameSendGoldBean.giveGold + LanguageUtils.getString(R.string.common_coin) + "，欢迎明天再来！");
                        break;
                }

                NormalDialogFragment fragment = NormalDialogFragment.newInstance();
                fragment.setTitle(LanguageUtils.getString(R.string.common_warm_tip));
                fragment.setSureText("知道啦~");
                fragment.setContentGravity(3);
                fragment.setContent(summary);

                fragment.setCancelable(false);

                ApplicationUtil.showDialogSafely(getHostActivity(), fragment, "NormalDialogFragment");

            } else {
                showMessage();
            }
        }
    }

    /**
     * An empty message shows nothing.
     */
    private void showMessage() {
        if (!TextUtils.isEmpty(message)) {
            ApplicationUtil.showShortToast(message);
        }
    }

    /**
     * Receives both the dialog's show event, attached in onCreateDialogView, and its dismiss
     * event, forwarded from onDismiss.
     */
    private DialogListener dialogListener;

    /**
     * Combines both callbacks so one object can be passed to setDialogListener.
     */
    public interface DialogListener extends
            DialogInterface.OnDismissListener, DialogInterface.OnShowListener {
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }
}
