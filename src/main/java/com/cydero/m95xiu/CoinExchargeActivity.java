/*
 * Shows the user's nickname and coin and diamond balances. When the user's exchange switch is
 * nonzero, it also lists fixed coin packages, each costing as many diamonds as the coins it gives.
 * Tapping a row's exchange button checks the cached diamond balance, then posts the request. On a
 * result of 1, the server's new balances are written into the shared AppUser record, saved, and
 * drawn again. The adapter reads coinList, so initCoinList must run before loadUserInfo creates
 * the adapter, which is the order onCreate uses. The title bar's right icon opens an explanation
 * dialog.
 */
package com.cydero.m95xiu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.view.TitleBarView;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.m95xiu.view.CoinExplainDialogFragment;
import com.cydero.m95xiu.view.NestedListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 秀币兑换界面
 */
public class CoinExchargeActivity extends BaseActivity implements TitleBarView.OnTitleBarClickListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_coin_count)
    TextView tvCoinCount;
    @BindView(R.id.tv_diamond)
    TextView tvDiamond;

    @BindView(R.id.lv_coin_excharge)
    NestedListView lvCoinExcharge;
    @BindView(R.id.llyt_coin)
    LinearLayout llytCoin;

    @BindView(R.id.llyt_tip)
    LinearLayout llytTip;
    private List<Integer> coinList;
    private ChargeListAdpater adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.activity_coin_excharge);
        initCoinList();
        loadUserInfo();
    }

    @Override
    public String getPageName() {
        return LanguageUtils.convert("秀钻兑换#coin#");
    }

    private void loadUserInfo() {
        User user = AppUser.getInstance().getUser();
        tvName.setText(user.getuNickName());
        // %d gives the plain number, and the localized coin unit is appended. For example, 1500
        // becomes "1500" followed by the unit text.
        tvCoinCount.setText(String.format("%d", user.getuCoin()) + LanguageUtils.getString(R.string.common_coin));
        tvDiamond.setText(String.format("%d", user.getDiamond()) + getString(R.string.mine_grid_diamond));
        // 是否展示兑换
        boolean isShowChange = AppUser.getInstance().getUser().getExchangeSwitch() != 0;
        if (isShowChange) {
            llytTip.setVisibility(View.GONE);
            llytCoin.setVisibility(View.VISIBLE);

            adapter = new ChargeListAdpater();
            lvCoinExcharge.setAdapter(adapter);
        } else {
            llytCoin.setVisibility(View.GONE);
            llytTip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.diamond_go));
            // onClick compares against this same drawable id to recognise a tap on the help icon.
            titleBarView.setRightDrawable(R.drawable.bg_coin_excharge_help);
            titleBarView.setOnTitleBarClickListener(this);
        }
    }

    @Override
    public void onClick(View view, int drawableId) {
        // Only the help icon is handled. Any other drawable id passed by the title bar is ignored.
        if (drawableId == R.drawable.bg_coin_excharge_help) {
            CoinExplainDialogFragment dialogFragment = (CoinExplainDialogFragment) Go.coinExplainDialog().navigation();
            dialogFragment.show(getSupportFragmentManager(), "CoinExplainDialogFragment");
        }
    }

    /**
     * Package sizes in coins, in display order. Each number is also the diamond cost that is
     * checked and sent on exchange.
     */
    private void initCoinList() {
        coinList = new ArrayList<Integer>();
        coinList.add(200);
        coinList.add(500);
        coinList.add(1000);
        coinList.add(10000);
        coinList.add(50000);

    }

    /**
     * One row per entry in coinList. A row's position doubles as its item id.
     */
    public class ChargeListAdpater extends BaseAdapter {
        private ViewHolder holder;

        @Override
        public int getCount() {
            return coinList.size();
        }

        @Override
        public Object getItem(int position) {
            return coinList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated once and its holder is stored as the view's tag. Recycled views
            // take the holder back from the tag instead of looking up their views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(CoinExchargeActivity.this).inflate(R.layout.layout_coin_excharge, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // The last row gets a plain background and every other row gets one with a bottom
            // divider. With the five packages, only position 4 has no line below it.
            if (position == coinList.size() - 1) {
                holder.rlPrent.setBackgroundResource(R.drawable.white_bg);
            } else {
                holder.rlPrent.setBackgroundResource(R.drawable.white_and_bottom_divider_dbdbdb);
            }

            holder.tvCoin.setText(coinList.get(position) + LanguageUtils.getString(R.string.common_coin));

            holder.tvJifen.setText(getString(R.string.spend) + coinList.get(position) + getString(R.string.a_diamond));

            // The listener reads the amount from the button's tag instead of capturing position. A
            // recycled row therefore exchanges whatever amount the setTag call below stored for
            // its current position.
            holder.tvExcharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int exchange = (int) v.getTag();
                    int diamond = AppUser.getInstance().getUser().getDiamond();
                    // The check uses the cached diamond balance before any network call. For
                    // example, 1000 with 800 diamonds only shows a toast, while an amount equal to
                    // the balance goes through.
                    if (exchange > diamond) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_dimand_not_enough));
                    } else {
                        requestExchange(exchange);
                    }
                }
            });

            holder.tvExcharge.setTag(coinList.get(position));

            return convertView;
        }

    }

    /**
     * Sends the session id, user id and coin amount to the diamond exchange endpoint without a
     * progress indicator. The anonymous listener below handles the reply.
     */
    private void requestExchange(int coins) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        User user = AppUser.getInstance().getUser();
        params.putString("session_id", user.getuSessionId());
        params.putInt("uid", user.getuId());
        params.putInt("exchange", coins);
        AsyHttpManager.sendRequestWithoutProgress("/user2/diamond_exchange.php", params, new OnHttpListener(this, true) {

            @Override
            protected String getTag() {
                return "RQ_COINS_EXCHARGE";
            }

            @Override
            public void onHttpListener(boolean success, Object response) {
                handleResponse(success, (JSONObject) response);

            }

            public void handleResponse(boolean success, JSONObject response) {
                // The base listener handles the response first, and only then is the result field
                // checked.
                super.onHttpListener(success, response);
                if (success) {
                    // A result of 1 means success. Any other value shows the server's msg, or the
                    // localized failure text when msg is absent. When success is false, nothing
                    // beyond the base listener's handling happens.
                    if (response.optInt("result") == 1) {
                        try {
                            // A missing diamond_now or gold_now field stores 0 as that balance.
                            AppUser.getInstance().getUser().setDiamond(response.optInt("diamond_now", 0));
                            AppUser.getInstance().getUser().setuCoin(response.optInt("gold_now", 0));
                            // Saves the updated user through AppUser before the toast and the
                            // on-screen refresh.
                            AppUser.getInstance().saveUserJson();
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_exchange_success));
                            refreshBalance();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ApplicationUtil.showShortToast(response.optString("msg", LanguageUtils.getString(R.string.xiu_exchange_fail)));
                    }

                }
            }
        });
    }

    /**
     * Reads both balances back from AppUser rather than from the response, so it shows whatever
     * was just stored.
     */
    private void refreshBalance() {
        tvCoinCount.setText(String.format("%d", AppUser.getInstance().getUser().getuCoin()) + LanguageUtils.getString(R.string.common_coin));
        tvDiamond.setText(String.format("%d", AppUser.getInstance().getUser().getDiamond()) + getString(R.string.mine_grid_diamond));
    }

    /**
     * Holds the views of one package row. The matching ViewHolder binding fills these fields.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_excharge)
        TextView tvExcharge;
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.tv_jifen)
        TextView tvJifen;
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.rl_prent)
        RelativeLayout rlPrent;


        public ViewHolder(View convertView) {
            super(convertView);
        }
    }

}
