/*
 * A screen that turns a game score balance into coins. The exchange type chosen at launch decides
 * the score label, which server list endpoint is queried and how an exchange is carried out. The
 * list response sets both balances and builds one row per positive amount, plus an "exchange all"
 * row. Types 2, 3 and 5 post the exchange to a per-type endpoint and apply the balances the server
 * returns. Type 1 hands the request to a static listener and waits for a local broadcast carrying
 * the new balances. mCoins, mJifenCount and scoreLabel are shared by all of these paths.
 */
package com.cydero.m95xiu.live2.zgame;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.livegame.R;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.util.LiveShareData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveGGExchargeActivity extends BaseActivity {

    private final static String TAG = LiveGGExchargeActivity.class.getName();

    /**
     * Resolved from a string resource once, when the class is initialised. It is the action the
     * update receiver filters on, so senders of balance updates must broadcast with this exact
     * action.
     */
    public static final String INTANT_RECEIVE_UPDATE_COINS_AND_CREDIT = DobyApp.app().getString(R.string.game_excharge_intent);

    /**
     * Static, so it is shared by every instance and must be set before the screen is used. Type 1
     * exchanges depend on it, and onDestroy clears it, so each new screen needs it set again.
     */
    private static OnGameExchargeListener exchargeListener;

    public static OnGameExchargeListener getOnGameExchargeListener() {
        return exchargeListener;
    }

    public static void setOnGameExchargeListener(
            OnGameExchargeListener onGameExchargeListener) {
        exchargeListener = onGameExchargeListener;
    }

    // 0: none, 1: fruit, 2: guess, 3: pumpkin, 5: hide and seek
    int mExchargeType;
    /**
     * The view fields below are assigned by LiveGGExchargeActivity_ViewBinding's constructor and
     * set back to null by its unbind.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_jifen_count)
    TextView tvJifenCount;
    @BindView(R.id.tv_jifenDes)
    TextView tvJifenDes;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.ll_exchargeParent)
    LinearLayout llExchargeParent;
    @BindView(R.id.tv_oneshotDes)
    TextView tvOneshotDes;
    @BindView(R.id.btn_oneshot)
    Button btnOneshot;
    @BindView(R.id.ll_oneshotParent)
    LinearLayout llOneshotParent;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    private ProgressDialog progressDialog;

    /**
     * Initial values may come from launch extras through the injector. Server responses, update
     * broadcasts and updateExchargeCoinsAndCredits all overwrite them later.
     */
    int mCoins;
    int mJifenCount;
    boolean success;
    /**
     * This is the default label. onCreate replaces it for types 2, 3 and 5, and for type 1 when
     * hasFgbCount is true. Titles, toasts and button text all read it when they are built.
     */
    private String scoreLabel = "积分";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before refreshLabels writes into the views.
        DataBindingUtil.setContentView(this, R.layout.activity_guess_game_excharge);
        XiuLog.info(TAG, "excharge type " + mExchargeType);
        // Type 0 closes the screen. Only types 1, 2, 3 and 5 set labels and trigger the list
        // request. For type 1 the unbraced if covers only the label assignment, so refreshLabels
        // runs whether or not hasFgbCount is true.
        if (mExchargeType == 0) {
            finish();
        }else if(mExchargeType==2||mExchargeType==3||mExchargeType==5){
            scoreLabel="学分";
            refreshLabels();
        }else if(mExchargeType==1){
            if(LiveShareData.getInstance().hasFgbCount())
            scoreLabel = "灵力";
            refreshLabels();
        }
    }

    /**
     * Fills the static texts, starts the list request, then prepares the hidden reload link. Every
     * caller has type 1, 2, 3 or 5, so the generic tvJifen text is always replaced by the
     * type-specific text set below.
     */
    private void refreshLabels(){
         tvJifenDes.setText(" "+scoreLabel);
        tvName.setText("兑换账号：" + AppUser.getInstance().getUser().getuNickName());
        tvJifen.setText("账户"+scoreLabel+"：");
        String tip=scoreLabel+ LanguageUtils.convert("和#coin#的兑换比率为1:1");
        if(mExchargeType==2||mExchargeType==3||mExchargeType==5){
            tvJifen.setText("学分：");
        }else if(mExchargeType==1){
            String hint = "水果积分：";
            if (LiveShareData.getInstance().hasFgbCount()) {
                hint = "灵力：";
            }
            tvJifen.setText(hint);
        }
        tvRate.setText(tip);
        requestExchangeList();
        // The underline span runs from 0 to the full length, so the whole retry message is
        // underlined.
        SpannableString spannableString = new SpannableString("加载失败，请点击重试！");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReload.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            // Built from scoreLabel at call time, so the title shows whichever label is set when
            // this runs.
            String title = scoreLabel+LanguageUtils.convert("兑换#coin#");
            titleBarView.setTitle(title);
        }
    }

    /**
     * Creates one dialog lazily and reuses it. Showing an already visible dialog, or hiding one
     * that is absent or not showing, does nothing.
     */
    private void showProgress(boolean bl) {
        if (bl) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }

        } else {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    @OnClick({R.id.btn_oneshot, R.id.tv_reload})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_oneshot) {
            // The one-shot button always asks for the whole balance, so the insufficient-balance
            // check in exchange never rejects it.
            int requestCount = mJifenCount;
            exchange(requestCount);
        } else if (id == R.id.tv_reload) {
            // The link is hidden while retrying; the failure branch of the list request shows it
            // again.
            tvReload.setVisibility(View.GONE);
            requestExchangeList();
        }
    }

    /**
     * Count texts are null-checked because the views are cleared on unbind. The one-shot row
     * appears only when at least one exchange row exists. The button is enabled only when the
     * balance is strictly above 10000: a balance of 10000 gives the gray, unclickable state, while
     * 10001 gives the colourful state with a cost of 10001.
     */
    private void refreshCounts() {
        if (tvCoinCount != null) {
            tvCoinCount.setText(mCoins + "");
        }

        if (tvJifenCount != null) {
            tvJifenCount.setText(mJifenCount + "");
        }
        if (llExchargeParent.getChildCount() > 0) {
            Drawable drawable = ContextCompat.getDrawable(DobyApp.app(), R.drawable.excharge_oneshot_4coins_gray);
            String des = scoreLabel+"高于10000才可用哦";
            int bgResID = R.drawable.gray_color_btn_selector;
            boolean clickable = false;
            // Disabling first means a button enabled earlier is turned off again when the balance
            // drops to 10000 or below.
            btnOneshot.setClickable(clickable);
            if (mJifenCount > 10000) {
                drawable = ContextCompat.getDrawable(DobyApp.app(), R.drawable.excharge_oneshot_4coins_colorful);
                des = "兑换全部"+ scoreLabel + "（花费" + mJifenCount +scoreLabel+ "）";
                bgResID = R.drawable.main_color_btn_selector;
                clickable = true;
                btnOneshot.setClickable(clickable);
            }
            tvOneshotDes.setText(des);
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable is sized
            // to its minimum dimensions.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvOneshotDes.setCompoundDrawables(drawable, null, null, null);
            btnOneshot.setBackgroundResource(bgResID);
            llOneshotParent.setVisibility(View.VISIBLE);
        } else {
            llOneshotParent.setVisibility(View.GONE);
        }
    }

    /**
     * uid, session and game type are sent for every list request. Types other than 1, 2, 3 and 5
     * build the parameters but send nothing.
     */
    private void requestExchangeList() {
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        requestParams.putInt("game_type", mExchargeType);
        if(mExchargeType==2||mExchargeType==3||mExchargeType==5){
            requestGuessList(requestParams);
        }else if(mExchargeType==1){
            requestFruitList(requestParams);
        }
    }

    private void requestGuessList(AsyncHttpHelper.RequestParams requestParams) {
        AsyHttpManager.sendRequestWithoutProgress("/recreation/guess_exchange_list.php", requestParams, new OnHttpListener<JSONObject>(this, true) {
            @Override
            public void onHttpListener(boolean isSuccess, JSONObject jsonObject) {
                super.onHttpListener(isSuccess, jsonObject);
                if (isSuccess && jsonObject != null) {
                    onExchangeInfo(jsonObject);
                }else{
                    // A failed list hides the one-shot row here as well, so "exchange all" is not
                    // offered with stale data. The fruit path leaves that row as it was.
                    tvReload.setVisibility(View.VISIBLE);
                    llOneshotParent.setVisibility(View.GONE);
                }
            }

            @Override
            protected String getTag() {
                return "RQ_GUESS_EXCHARGE_INFOR";
            }
        });
    }

    private void requestFruitList(AsyncHttpHelper.RequestParams requestParams) {
        AsyHttpManager.sendRequestWithoutProgress("/app/fruit/fruit_exchange_list.php", requestParams, new OnHttpListener<JSONObject>(this, true) {
            @Override
            public void onHttpListener(boolean isSuccess, JSONObject jsonObject) {
                super.onHttpListener(isSuccess, jsonObject);
                if (isSuccess && jsonObject != null) {
                    onExchangeInfo(jsonObject);
                } else {
                    tvReload.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected String getTag() {
                return "RQ_GET_FRUIT_GAME_EXCHARGE_INFO";
            }
        });
    }

    /**
     * When result is 1, gold and the score field for this type give the balances; any other result
     * zeroes both. The exchange list is parsed in either case. Each entry is cast to String and
     * parsed, so only string-typed positive numbers make rows. For example, ["100","0","abc",500]
     * yields rows for 100 only: "0" is not positive, "abc" fails to parse, and the bare number
     * fails the cast.
     */
    private void onExchangeInfo(JSONObject jsonObject) {
        int result = jsonObject.optInt("result", 0);
        if (result == 1) {
            mCoins = jsonObject.optInt("gold", 0);
            if(mExchargeType==2||mExchargeType==3||mExchargeType==5){
                mJifenCount = jsonObject.optInt("guess_score", 0);
            }else if(mExchargeType==1){
                mJifenCount = jsonObject.optInt("fruit_score", 0);
            }
        } else {
            mCoins = 0;
            mJifenCount = 0;
        }
        XiuLog.info("bqt","++++++"+mJifenCount);
        JSONArray list = jsonObject.optJSONArray("exchange_list");
        int goodCount = 0;
        if (list != null) {
            // Rows are cleared only when the response has a list, so a response without
            // exchange_list keeps the old rows, while the balances still refresh below.
            llExchargeParent.removeAllViews();
            int size = list.length();
            for (int i = 0; i < size; i++) {
                try {
                    int jifen = Integer.valueOf((String) list.get(i));
                    if (jifen > 0) {
                        addExchangeItem(jifen, goodCount, llExchargeParent);
                        goodCount++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        refreshCounts();
    }

    /**
     * Rejects a request larger than the balance before any network call; for example, a balance of
     * 300 and a request of 500 only shows the toast. Types 2, 3 and 5 go to the server, type 1
     * goes to the listener, and any other type does nothing.
     */
    private void exchange(final int requestCount) {
        if (mJifenCount < requestCount) {
            ApplicationUtil.showShortToast("亲,"+scoreLabel+"不足~");
            return;
        }
        if(mExchargeType==2||mExchargeType==3||mExchargeType==5){
            AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
            requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
            requestParams.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
            requestParams.putInt("exchange", requestCount);
            requestParams.putInt("client_side", AppEnviron.channelId);
            requestParams.putInt("action", 2);
            postExchange(requestParams);
        }else if(mExchargeType==1){
            exchangeViaListener(requestCount);
        }
    }

    /**
     * Maps types 3, 2 and 5 to their endpoint, and returns silently for any other type. The URL
     * doubles as the request tag. A failed request shows nothing here beyond what the base
     * listener does.
     */
    private void postExchange(AsyncHttpHelper.RequestParams requestParams) {

        String url = "";
        if(mExchargeType== 3){
            url = "/recreation/pumpkin_exchange.php";
        }else if(mExchargeType== 2){
            url = "/recreation/guess_exchange.php";
        }else if(mExchargeType== 5){
            url = "/recreation/hideandseek_exchange.php";
        }
        if(TextUtils.isEmpty(url))
            return;
        final String tag = url;
        AsyHttpManager.sendRequestWithoutProgress(url, requestParams, new OnHttpListener<JSONObject>(this, true) {
            @Override
            public void onHttpListener(boolean isSuccess, JSONObject jsonObject) {
                super.onHttpListener(isSuccess, jsonObject);
                if (isSuccess && jsonObject != null) {
                     handleExchangeResult(jsonObject);
                }
            }

            @Override
            protected String getTag() {
                return tag;
            }
        });
    }

    /**
     * Passes 0 coins and the requested amount to the listener, then waits for the result by
     * broadcast. Without a listener the exchange fails right away and no receiver is registered.
     */
    private void exchangeViaListener(int requestCount) {
        if (exchargeListener != null) {
            exchargeListener.onExchange(0, requestCount);
            registerUpdateReceiver();
        } else {
            ApplicationUtil.showShortToast("兑换失败");
        }
    }

    private BroadcastReceiver updateReceiver = null;

    /**
     * The receiver is created and registered only once per screen, because later calls find it
     * non-null, and it stays registered until onDestroy. It listens through LocalBroadcastManager,
     * so only in-process broadcasts reach it.
     */
    private void registerUpdateReceiver() {
        if (updateReceiver == null) {
            updateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Bundle arg = null;
                    if (intent != null) {
                        arg = intent.getExtras();
                    }
                    // An intent with no extras is ignored completely. On success, each count falls
                    // back to its current value, so a broadcast that omits one count keeps that
                    // count.
                    if (arg != null) {
                        boolean isSucess = arg.getBoolean("receiver_update_sucess", false);
                        if (isSucess) {
                            mCoins = arg.getInt("receiver_update_coins", mCoins);
                            mJifenCount = arg.getInt("receiver_update_credits", mJifenCount);
                            XiuLog.info(TAG, "BroadcastReceiver receive coins " + mCoins + " credit " + mJifenCount);
                            refreshCounts();
                        } else {
                            ApplicationUtil.showShortToast("兑换失败");
                        }
                        showProgress(false);
                    }
                }
            };
            XiuLog.info(TAG, "registerBroacastReceiver");
            try {
                IntentFilter filter = new IntentFilter(INTANT_RECEIVE_UPDATE_COINS_AND_CREDIT);
                LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, filter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Result codes 0, 2 and 3 map to fixed messages, and unknown codes to a generic failure. On
     * success, gold_now and score_now (each 0 if absent) become the balances, the coin count is
     * saved on the user, and the listener receives the resulting balances rather than a request.
     */
    private void handleExchangeResult(JSONObject data) {
        int status = data.optInt("result", 0);
        switch (status) {
            case 0:
                ApplicationUtil.showShortToast("非法请求");
                break;
            case 1:
                mCoins = data.optInt("gold_now", 0);
                mJifenCount = data.optInt("score_now", 0);
                refreshCounts();
                AppUser.getInstance().getUser().setuCoin(mCoins);
                AppUser.getInstance().saveUserJson();
                if (exchargeListener != null) {
                    exchargeListener.onExchange(mCoins, mJifenCount);
                }
                ApplicationUtil.showShortToast("兑换成功");
                break;
            case 2:
                ApplicationUtil.showShortToast("用户校验错误");
                break;
            case 3:
                ApplicationUtil.showShortToast("亲,"+scoreLabel+"不足~");
                break;
            default:
                ApplicationUtil.showShortToast("兑换失败");
                break;
        }
    }

    /**
     * Inflating with a null parent means the row's root layout_* attributes are not applied before
     * the row is added. The row's button carries its own amount as its tag, and the shared click
     * handler reads it back. The position argument is not read.
     */
    private void addExchangeItem(int jifen, int position, ViewGroup parentView) {
        LayoutInflater layoutInflate = LayoutInflater.from(this);
        View exchargeView = layoutInflate.inflate(R.layout.guess_game_excharge_layout, null);
        parentView.addView(exchargeView);
        TextView exCoin = (TextView) exchargeView.findViewById(R.id.tv_coin);
        TextView exJifen = (TextView) exchargeView.findViewById(R.id.tv_jifen);
        Button exchargeBtn = (Button) exchargeView.findViewById(R.id.btn_excharge);
        exCoin.setText("兑换" + jifen + LanguageUtils.convert("个#coin#"));
        if(mExchargeType==2||mExchargeType==3||mExchargeType==5){
            exJifen.setText("(花费" + jifen + "个学分)");
        }else if(mExchargeType==1){
            String hint = "个水果积分)";
            if(LiveShareData.getInstance().hasFgbCount()){
                hint = "点灵力)";
            }
            exJifen.setText("(花费" + jifen + hint);
        }
        Integer tagObj = jifen;
        exchargeBtn.setTag(tagObj);
        exchargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int requestCount = (Integer) view.getTag();
                exchange(requestCount);
            }
        });
    }

    /**
     * Clearing the static listener stops it outliving this screen. The receiver is unregistered
     * only if it was ever created, and any failure while unregistering is printed and ignored.
     */
    @Override
    protected void onDestroy() {

        if (exchargeListener != null)
            exchargeListener = null;

        if (updateReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * Called as (0, amount) to ask for a type 1 exchange, and as (coins, score) after a successful
     * server exchange.
     */
    public interface OnGameExchargeListener {
         void onExchange(int coin, int jifen);
    }

    @Override
    public String getPageName() {
        return LanguageUtils.convert("积分兑换#coin#");
    }

    /**
     * Sets both balances directly for outside callers and redraws, with no success check, unlike
     * the broadcast path.
     */
    public void updateExchargeCoinsAndCredits(int coins, int jifen) {
        mCoins = coins;
        mJifenCount = jifen;
        refreshCounts();
    }

}
