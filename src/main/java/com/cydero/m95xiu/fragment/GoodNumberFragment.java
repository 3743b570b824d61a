/*
 * Shows the user's good-number status, two grids of numbers on offer, and a search box for picking
 * a specific number. Start-up runs initSearchView, setClickListeners and initAdapters, and
 * initAdapters ends in resetView. resetView recomputes the status tips from the current User and
 * loads both grids with action 1. Tab buttons reload a single grid with action 2, and the shared
 * currentTab field decides which grid the response fills. A search stores its outcome in
 * searchResultBean for the buy button. Any purchase dialog or adapter that reports success through
 * ICallBack calls resetView again.
 */
package com.cydero.m95xiu.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NestedGridView;
import com.google.gson.reflect.TypeToken;
import com.cydero.library.dobyfunction.base.BaseFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.m95xiu.adapter.goodnumber.GoodNumberGridAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.GoodNumberItemBean;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil2;
import com.cydero.m95xiu.view.GoodNumberDialog;
import com.cydero.m95xiu.view.KindTipDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the EditText's text, focus and touch listener, as the click listener for six
 * views, and as the ICallBack handed to both grid adapters and to every dialog it opens.
 */
public class GoodNumberFragment extends BaseFragment implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, ICallBack<GoodNumberItemBean> {
    @BindView(R.id.iv_banner)
    protected ImageView iv_banner;

    @BindView(R.id.et_search_number)
    protected EditText et_search_number;

    /**
     * Typed as a TextView and used as the search button; it starts hidden and is enabled only
     * while the input holds text.
     */
    @BindView(R.id.rl_search)
    protected TextView rl_search;

    //搜索内容TextView
    @BindView(R.id.search_tip1)
    protected TextView search_tip1;
    @BindView(R.id.ll_tip2)
    protected LinearLayout ll_tip2;
    @BindView(R.id.bt_open)
    protected TextView bt_open;
    @BindView(R.id.ll_tip1)
    protected LinearLayout ll_tip1;
    @BindView(R.id.search_tip2)
    protected TextView search_tip2;

    @BindView(R.id.search_tip4)
    protected TextView search_tip4;
    @BindView(R.id.search_tip5)
    protected TextView search_tip5;
    @BindView(R.id.ll_tip3)
    protected LinearLayout ll_tip3;

    /**
     * Bound to R.id.bt_search_buy; clicks on it act on searchResultBean.
     */
    @BindView(R.id.bt_search_buy)
    protected TextView bt_search_bug;

    @BindView(R.id.gv_good_number1)
    protected NestedGridView gv_good_number1;
    @BindView(R.id.tv_switch1)
    protected TextView tv_switch1;
    @BindView(R.id.gv_good_number2)
    protected NestedGridView gv_good_number2;
    @BindView(R.id.tv_switch2)
    protected TextView tv_switch2;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;

    @BindView(R.id.over_nums)
    protected TextView over_nums;

    @BindView(R.id.ll_one_two)
    protected LinearLayout ll_one_two;
    @BindView(R.id.ll_three_four)
    protected LinearLayout ll_three_four;

    @BindView(R.id.rl_noe_two)
    protected RelativeLayout rl_noe_two;
    @BindView(R.id.rl_three_four)
    protected RelativeLayout rl_three_four;

    @BindView(R.id.rl_button1)
    protected RelativeLayout rl_button1;
    @BindView(R.id.rl_button2)
    protected RelativeLayout rl_button2;

    /**
     * Each adapter is built over one of the two lists below, and responses refill those same list
     * instances with clear and addAll before notifyDataSetChanged.
     */
    private GoodNumberGridAdapter gridAdapter1, gridAdapter2;
    private List<GoodNumberItemBean> numberList1;
    private List<GoodNumberItemBean> numberList2;

    private GoodNumberDialog goodNumberDialog;
    private KindTipDialog kindTipDialog;
    private User user;
    /**
     * Copied from User.getIs_liang() on each updateTipsByLiang; the value "1" makes the buy button
     * open KindTipDialog instead of GoodNumberDialog.
     */
    private String isLiang;


    /**
     * Filled from "openup_price" by a successful action 1 response and used as the price for the
     * bt_open dialog; it stays null until such a response arrives.
     */
    private String openupPrice;
    //  搜索结果
    private GoodNumberItemBean searchResultBean;
    @BindView(R.id.show_number)
    protected TextView mShowNumberView;

    private View rootView3;

    // 当前的tab状态
    private String currentTab = "";

    /**
     * Keeps the inflated root in rootView3 as well as returning it.
     */
    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView3 = inflater.inflate(R.layout.fragment_goodnumber_layout, container, false);
        return rootView3;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adapters come last because initAdapters also starts the first list request through
        // resetView, and its response writes into the lists and adapters created there.
        initSearchView();
        setClickListeners();
        initAdapters();
    }

    /**
     * The search button starts hidden, and it is enabled only when the EditText already holds
     * text.
     */
    private void initSearchView() {
        tvTip1.setText(ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.tip1_text)));
        et_search_number.addTextChangedListener(this);
        rl_search.setVisibility(GONE);
        rl_search.setEnabled(!TextUtils.isEmpty(et_search_number.getText().toString()));
        // The hint is drawn at 17dip whatever text size the EditText uses for typed input.
        setHintWithSize(et_search_number, LanguageUtils.getString(R.string.good_number_hit), 17);
        et_search_number.setOnFocusChangeListener(this);
        et_search_number.setOnTouchListener(this);
    }

    private void setClickListeners() {
        rl_button1.setOnClickListener(this);
        rl_button2.setOnClickListener(this);
        bt_search_bug.setOnClickListener(this);
        bt_open.setOnClickListener(this);
        iv_banner.setOnClickListener(this);
        rl_search.setOnClickListener(this);
    }

    /**
     * Spans an AbsoluteSizeSpan over the whole hint, with true making size a dip value. The span
     * is EXCLUSIVE_EXCLUSIVE, so it covers exactly characters 0 to length.
     */
    private void setHintWithSize(EditText editText, String hint, int size) {
        SpannableString ss = new SpannableString(hint);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(size, true);//字体大小 true表示单位是dip
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(ss));
    }

    /**
     * Must run before any list response arrives, since handleResponse calls clear and addAll on
     * these lists.
     */
    private void initAdapters() {
        numberList1 = new ArrayList<>();
        numberList2 = new ArrayList<>();
        gridAdapter1 = new GoodNumberGridAdapter<>(getCurrentActivity(), numberList1, this);
        gridAdapter2 = new GoodNumberGridAdapter<>(getCurrentActivity(), numberList2, this);
        gv_good_number1.setAdapter(gridAdapter1);
        gv_good_number2.setAdapter(gridAdapter2);
        resetView();
    }

    /**
     * Clears every search-result tip, redraws the status tip and reloads both grids. It runs at
     * start-up and after each ICallBack success.
     */
    private void resetView() {
        search_tip1.setVisibility(GONE);
        ll_tip2.setVisibility(GONE);
        ll_tip1.setVisibility(GONE);
        ll_tip3.setVisibility(GONE);
        search_tip4.setVisibility(GONE);
        updateTipsByLiang();

        // 请求靓号列表
        requestGoodNumbers(1, "");
    }


    /**
     * Re-reads the user and picks one of three mutually exclusive tips. is_liang "1" shows ll_tip2
     * with the sid drawn as a span. Otherwise openup_liang "1" shows ll_tip1 with the bt_open
     * button. Any other combination shows search_tip1. In each case over_nums is hidden and the
     * sid is appended to the good_number_tip text.
     */
    private void updateTipsByLiang() {
        user = AppUser.getInstance().getUser();
        // 是否是靓号
        isLiang = user.getIs_liang();
        String openup_liang = user.getOpenup_liang();
        if (isLiang.equals("1")) { // 已经是靓号
            over_nums.setVisibility(GONE);
            search_tip1.setVisibility(GONE);
            ll_tip1.setVisibility(GONE);
            ll_tip2.setVisibility(VISIBLE);

            // Builds the sid span with the shared iconSize15 size; for sid 8888 the span is
            // created from the text "8888".
            SpannableString span = SpannableUtil2.createGoodNumberSpan(
                    LokApp.app(),
                    Integer.toString(user.getSid()),
                    AdapterUtil.iconSize15,
                    1);
            mShowNumberView.setText(span);

        } else if (openup_liang.equals("1")) {     // 可以申请靓号

            over_nums.setVisibility(GONE);
            search_tip1.setVisibility(GONE);
            ll_tip2.setVisibility(GONE);
            ll_tip1.setVisibility(VISIBLE);
            search_tip2.setText(LanguageUtils.getString(R.string.good_number_tip) + Integer.toString(user.getSid()));
        } else {    // 目前没有靓号

            over_nums.setVisibility(GONE);
            ll_tip2.setVisibility(GONE);
            ll_tip1.setVisibility(GONE);
            search_tip1.setVisibility(VISIBLE);
            search_tip1.setText(LanguageUtils.getString(R.string.good_number_tip) + Integer.toString(user.getSid()));
        }
    }

    /**
     * Action 1 loads both grids plus openupPrice, and the server gets an empty type. Action 2
     * loads one list for the given type, and the response goes to the grid named by currentTab
     * when it arrives.
     */
    private void requestGoodNumbers(final int action, String type) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("action", action);
        params.putString("type", type);
        params.putInt("uid", user.getuId());
        params.putString("session_id", user.getuSessionId());
        String url = "/app/liang/liangnum_index.php";
        AsyHttpManager.sendDefaultRequest(url, params, new OnHttpListener() {
            @Override
            protected String getTag() {
                return "GOOD_NUMBER_LIST_URL";
            }

            @Override
            public void onHttpListener(boolean isSuccess, Object result) {
                handleResponse(isSuccess, (JSONObject) result);
            }

            public void handleResponse(boolean isSuccess, JSONObject jsonObject) {
                // Passes the response to the base listener before any parsing.
                super.onHttpListener(isSuccess, jsonObject);
                if (isSuccess) {
                    try {
                        if (action == 1) {
                            // All three keys are read before any view changes, so a missing key
                            // throws straight into the catch and leaves both sections untouched.
                            String liangnum12 = jsonObject.getString("liangnum12");
                            String liangnum34 = jsonObject.getString("liangnum34");
                            openupPrice = jsonObject.getString("openup_price");

                            LinearLayout.LayoutParams lp;
                            // Emptiness is tested on the raw JSON text, so only the exact string
                            // "[]" counts as empty and hides grid 1 behind the rl_noe_two
                            // placeholder.
                            if (!liangnum12.equals("[]")) {
                                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // This margin is later applied to ll_three_four. The second
                                // section gets a 10-pixel top gap when section one is shown, and 0
                                // when section one is hidden.
                                lp.topMargin = 10;
                                // The views are checked first because the binding's unbind sets
                                // them to null, and a response can arrive after that.
                                if (ll_one_two != null && gv_good_number1 != null && rl_button1 != null && rl_noe_two != null) {
                                    ll_one_two.setVisibility(VISIBLE);
                                    gv_good_number1.setVisibility(VISIBLE);
                                    rl_button1.setVisibility(VISIBLE);
                                    rl_noe_two.setVisibility(GONE);
                                }
                                List<GoodNumberItemBean> list = GSONUtils.fromJson(liangnum12, new TypeToken<List<GoodNumberItemBean>>() {
                                });
                                // An empty parsed list leaves the previous grid contents in place;
                                // otherwise the old items are replaced.
                                if (ObjectUtils.isNotEmpty(list)) {
                                    if (ObjectUtils.isNotEmpty(numberList1)) {
                                        numberList1.clear();
                                    }
                                    numberList1.addAll(list);
                                    gridAdapter1.notifyDataSetChanged();
                                }
                            } else {
                                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                lp.topMargin = 0;
                                if (ll_one_two != null && gv_good_number1 != null && rl_button1 != null && rl_noe_two != null) {
                                    ll_one_two.setVisibility(GONE);
                                    rl_noe_two.setVisibility(VISIBLE);
                                    gv_good_number1.setVisibility(GONE);
                                    rl_button1.setVisibility(GONE);
                                }
                            }
                            // Same handling for the second list, using rl_three_four as its
                            // placeholder and the lp chosen above.
                            if (!liangnum34.equals("[]")) {
                                if (ll_three_four != null && ll_three_four != null && gv_good_number2 != null && rl_button2 != null && rl_three_four != null) {
                                    ll_three_four.setLayoutParams(lp);
                                    ll_three_four.setVisibility(VISIBLE);
                                    gv_good_number2.setVisibility(VISIBLE);
                                    rl_button2.setVisibility(VISIBLE);
                                    rl_three_four.setVisibility(GONE);
                                }
                                List<GoodNumberItemBean> list = GSONUtils.fromJson(liangnum34, new TypeToken<List<GoodNumberItemBean>>() {
                                });
                                if (ObjectUtils.isNotEmpty(list)) {
                                    if (ObjectUtils.isNotEmpty(numberList2)) {
                                        numberList2.clear();
                                    }
                                    numberList2.addAll(list);
                                    gridAdapter2.notifyDataSetChanged();
                                }
                            } else {
                                if (ll_three_four != null && ll_three_four != null && rl_three_four != null && gv_good_number2 != null && rl_button2 != null) {
                                    ll_three_four.setLayoutParams(lp);
                                    ll_three_four.setVisibility(GONE);
                                    rl_three_four.setVisibility(VISIBLE);
                                    gv_good_number2.setVisibility(GONE);
                                    rl_button2.setVisibility(GONE);
                                }
                            }
                        } else {
                            // Action 2 returns a single "liangnum" array. When it is "[]" or
                            // parses empty, both grids stay unchanged.
                            String liangnum = jsonObject.getString("liangnum");
                            if (!liangnum.equals("[]")) {
                                List<GoodNumberItemBean> list = GSONUtils.fromJson(liangnum, new TypeToken<List<GoodNumberItemBean>>() {
                                });
                                if (ObjectUtils.isNotEmpty(list)) {
                                    if (currentTab.equals("1")) {
                                        numberList1.clear();
                                        numberList1.addAll(list);
                                        gridAdapter1.notifyDataSetChanged();
                                    } else {
                                        numberList2.clear();
                                        numberList2.addAll(list);
                                        gridAdapter2.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }


    /**
     * Public so a host can pass it touch events. On ACTION_DOWN outside any EditText it hides the
     * keyboard and the cursor and clears focus. If the input is empty, losing focus then lets
     * onFocusChange hide the search button and restore the status tips. It always returns false,
     * so the event is never consumed.
     */
    public boolean hideKeyboardOnTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentActivity().getWindow().getDecorView();
            if (InputUtils.isTouchOutsideEditText(v, event.getX(), event.getY())) {
                InputUtils.hideSoftInput(getCurrentActivity());
                if (et_search_number != null) {
                    et_search_number.setCursorVisible(false);
                    et_search_number.clearFocus();
                }
            }
        }
        return false;
    }

    /**
     * Brings the cursor back, which hideKeyboardOnTouch hid. It returns false, so the EditText
     * still handles the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (et_search_number != null) {
            et_search_number.setCursorVisible(true);
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Any edit shows the search button. Non-empty text turns bold and enables the button; empty
     * text turns normal and disables it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && et_search_number != null) {
            rl_search.setVisibility(View.VISIBLE);

            if (s.length() > 0) {
                et_search_number.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rl_search.setEnabled(true);
            } else {
                et_search_number.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rl_search.setEnabled(false);
            }
        }
    }

    /**
     * Gaining focus shows the button, enabled only when there is text. Losing focus keeps the
     * button only if text remains; with empty text it also clears the search tips.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (rl_search == null || et_search_number == null) return;

        boolean isNull = TextUtils.isEmpty(et_search_number.getText().toString());
        if (hasFocus) {
            rl_search.setVisibility(View.VISIBLE);
            rl_search.setEnabled(!isNull);
        } else {
            rl_search.setVisibility(isNull ? GONE : VISIBLE);
            if (isNull) {
                hideSearchTips();
            }
        }
    }

    /**
     * Hides both search-result tips and restores the status tip for the user.
     */
    private void hideSearchTips() {
        search_tip4.setVisibility(GONE);
        ll_tip3.setVisibility(GONE);
        updateTipsByLiang();
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        // currentTab is set before the request because the response reads it to choose which grid
        // to refill.
        if (i == R.id.rl_button1) {
            currentTab = "1";
            requestGoodNumbers(2, currentTab);
        } else if (i == R.id.rl_button2) {
            currentTab = "2";
            requestGoodNumbers(2, currentTab);
        } else if (i == R.id.rl_search) {
            // Leading and trailing spaces are trimmed, so input of only spaces counts as empty and
            // gets the input toast.
            String text = et_search_number.getText().toString().trim();

            if (!TextUtils.isEmpty(text)) {
                // Only 1 to 4 characters are searched. "888" sends a request, while "12345" hides
                // the status tips, shows over_nums and a toast, and sends nothing.
                if (text.length() < 5) {
                    over_nums.setVisibility(GONE);
                    hideKeyboard();

                    searchNumber(text);
                } else {
                    search_tip1.setVisibility(GONE);
                    ll_tip2.setVisibility(GONE);
                    ll_tip3.setVisibility(GONE);
                    search_tip4.setVisibility(GONE);
                    ll_tip1.setVisibility(GONE);
                    over_nums.setVisibility(VISIBLE);
                    over_nums.setText("还没有开放四位数以上的靓号~");
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_not_support_good_number));
                }
            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_like_good_number));
            }
        } else if (i == R.id.bt_open) {
            // Builds a purchase item for the user's own sid, priced at openupPrice with isBuy "2".
            // Success comes back to onSuccess through setCallBack(this).
            GoodNumberItemBean bean = new GoodNumberItemBean();
            bean.price = openupPrice;
            bean.isBuy = Integer.toString(2);
            bean.num = Integer.toString(user.getSid());

            goodNumberDialog = (GoodNumberDialog) Go.goodNumberDialog().putExtra("content", bean).navigate();
            goodNumberDialog.setCallBack(this);
            ApplicationUtil.showDialogSafely(getCurrentActivity(), goodNumberDialog, "GoodNumberDialog");

        } else if (i == R.id.bt_search_buy) {
            // Disabled in effect until a search has succeeded at least once.
            if (searchResultBean != null) {
                if (isLiang.equals("1")) {

                    // One KindTipDialog is created and reused across clicks; title, content and
                    // callbacks are set again on every show.
                    if (kindTipDialog == null) {
                        kindTipDialog = KindTipDialog.adjustSureButtonWidth();
                    }
                    kindTipDialog.setTitle(LanguageUtils.getString(R.string.kindly_tip_text));
                    kindTipDialog.setContent(LanguageUtils.getString(R.string.dialog_good_number_buy));
                    kindTipDialog.setCallBack(this);
                    kindTipDialog.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                        @Override
                        public void onFinishInitView() {
                            // The item is set in onFinishInitView, once the dialog has built its
                            // views, and not straight after construction.
                            kindTipDialog.setGoodNumberItem(searchResultBean);
                        }
                    });
                    ApplicationUtil.showDialogSafely(getCurrentActivity(), kindTipDialog, "KindTipDialog");
                } else {
                    // Users whose isLiang is not "1" get the purchase dialog directly with the
                    // last search result.
                    goodNumberDialog = (GoodNumberDialog) Go.goodNumberDialog().putExtra("content", searchResultBean).navigate();
                    goodNumberDialog.setCallBack(this);
                    ApplicationUtil.showDialogSafely(getCurrentActivity(), goodNumberDialog, "InputDialogFragment");
                }
            }
        } else if (i == R.id.iv_banner) {
            Go.privilegeActivity(getCurrentActivity()).navigate();
        }
    }

    private void hideKeyboard() {
        // Hides the keyboard through the search field only; focus and cursor are left as they are.
        InputUtils.hideSoftInputForViewResult(getCurrentActivity(), et_search_number);
    }

    /**
     * Sends uid as a string and the typed text as "liangnum". Success stores the result in
     * searchResultBean, shows the matching tip and hides the search button.
     */
    private void searchNumber(final String text) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        int uId = AppUser.getInstance().getUser().getuId();
        params.putString("uid", Integer.toString(uId));
        params.putString("liangnum", text);
        String url = "/app/liang/liangnum_search.php";
        AsyHttpManager.sendDefaultRequest(url, params, new OnHttpListener() {
            @Override
            protected String getTag() {
                return "SEARCH_GOOD_NUMBER_URL";
            }

            @Override
            public void onHttpListener(boolean isSuccess, Object result) {
                handleResponse(isSuccess, (JSONObject) result);
            }

            public void handleResponse(boolean isSuccess, JSONObject jsonObject) {
                super.onHttpListener(isSuccess, jsonObject);
                if (isSuccess) {
                    try {
                        String result = jsonObject.getString("result");
                        String msg = jsonObject.getString("msg");
                        String price = "";
                        // For result "3" price is never read. For other results price comes from
                        // the response when present; when it is absent, msg is toasted and price
                        // stays "".
                        if (!result.equals("3")) {
                            if (!jsonObject.isNull("price")) {
                                price = jsonObject.getString("price");
                            } else {
                                ApplicationUtil.showShortToast(msg);
                            }
                        }

                        // The bean is shared with the buy button and is overwritten by each
                        // search. isBuy holds the raw result code, so "3" disables neither the
                        // bean nor the button.
                        if (searchResultBean == null) {
                            searchResultBean = new GoodNumberItemBean();
                        }

                        searchResultBean.num = text;
                        searchResultBean.price = price;
                        searchResultBean.isBuy = result;
                        showSearchResult(result, price, msg);

                        // The search button is hidden after a result is shown, and it reappears on
                        // the next edit or when the input regains focus.
                        if (rl_search != null) {
                            rl_search.setVisibility(GONE);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Each known code shows exactly one tip and hides the others. "1" shows ll_tip3 with msg in
     * search_tip5, "2" shows ll_tip1 with the user's sid, and "3" shows msg in search_tip4. Any
     * other code changes nothing.
     */
    private void showSearchResult(String result, String price, String msg) {
        switch (result) {
            case "1": {
                over_nums.setVisibility(GONE);
                search_tip1.setVisibility(GONE);
                ll_tip2.setVisibility(GONE);
                ll_tip1.setVisibility(GONE);
                search_tip4.setVisibility(GONE);
                ll_tip3.setVisibility(VISIBLE);
                search_tip5.setText(msg);
                break;
            }
            case "2": {
                over_nums.setVisibility(GONE);
                search_tip1.setVisibility(GONE);
                ll_tip2.setVisibility(GONE);
                ll_tip3.setVisibility(GONE);
                search_tip4.setVisibility(GONE);
                ll_tip1.setVisibility(VISIBLE);
                search_tip2.setText(LanguageUtils.getString(R.string.good_number_tip) + Integer.toString(user.getSid()));
                break;
            }
            case "3": {
                over_nums.setVisibility(GONE);
                search_tip1.setVisibility(GONE);
                ll_tip2.setVisibility(GONE);
                ll_tip1.setVisibility(GONE);
                ll_tip3.setVisibility(GONE);
                search_tip4.setVisibility(VISIBLE);
                search_tip4.setText(msg);
                break;
            }
        }
    }


    /**
     * Reached from the adapters and dialogs given this as their callback. It re-reads the user, so
     * the status tips and both grids reflect the purchase.
     */
    @Override
    public void onSuccess(GoodNumberItemBean obj) {
        resetView();
    }

    /**
     * Errors from the dialogs or adapters leave the page as it is.
     */
    @Override
    public void onError(int id, String msg) {

    }

    @Override
    public String getPageName() {
        return "商城靓号";
    }
}
