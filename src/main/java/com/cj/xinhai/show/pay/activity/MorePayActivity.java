/*
 * Lets the user pick or type a top-up amount for one payment type, shows first-charge discount
 * details, and starts the payment. Subclasses supply the amount presets, the money-to-coin
 * conversion, the amount label and the no-bonus text. onCreate reads the pay parameters from the
 * intent, pairs six preset buttons with the six amounts, and attaches a watcher to the amount
 * field. Picking a preset writes its amount into that field, so the watcher is where the presets
 * are re-synced and the submit button is enabled. Submitting hands the parsed amount to pay(),
 * which picks a handler by pay type. The isPaying flag blocks a second start until onPause clears
 * it.
 */
package com.cj.xinhai.show.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.DoubleUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.databinding.AcPayToPayBinding;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.cj.xinhai.show.pay.view.CheckableRelativeLayout;
import com.cj.xinhai.show.pay.view.SubTitleView;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.flavors.abs.IPayHandler;
import com.welraro.android.sdk.main.Main95Dispatcher;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.view.TitleBarView;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.PayChargeDiscountBean;
import com.cydero.library.user.bean.WealthAndStarBean;
import com.cydero.library.user.util.LevelRes;
import com.cydero.library.user.util.PayDiscountManager;
import com.cydero.library.user.util.UserUtils;

import java.util.List;

/**
 * 金额选择页面
 *
 */
public abstract class MorePayActivity extends BasePayActivity implements SubTitleView.OnCheckedChangedListener, TitleBarView.OnTitleBarClickListener {
    /**
     * 微信，支付宝方式选择的充值金额
     */
    public static final int[] MONEY_DEFAULT = {10, 50, 100, 300, 500, 1000};
    /**
     * Index into moneys for the preselected amount; with MONEY_DEFAULT this is 50.
     */
    public static final int DEFAULT_CHOOSE = 1;

    /**
     * Slot i holds the button for moneys[i]; onCreate rejects any amount array whose length
     * differs from these six slots.
     */
    protected SubTitleView[] rbtns = new SubTitleView[6];
    @BindView(R.id.et_pay_to_pay_money_et)
    EditText etPayToPayMoneyEt;
    @BindView(R.id.rb_m_1)
    SubTitleView rbM1;
    @BindView(R.id.rb_m_2)
    SubTitleView rbM2;
    @BindView(R.id.rb_m_3)
    SubTitleView rbM3;
    @BindView(R.id.rb_m_4)
    SubTitleView rbM4;
    @BindView(R.id.rb_m_5)
    SubTitleView rbM5;
    @BindView(R.id.rb_m_6)
    SubTitleView rbM6;
    @BindView(R.id.btn_pay_to_pay_submit)
    TextView btnPayToPaySubmit;
    @BindView(R.id.tv_ac_pay_to_pay_xiubi_desc)
    TextView tvAcPayToPayXiubiDesc;
    /**
     * Set by checkTitle from the pay type; strTitle becomes the title bar text and eventId tags
     * the back-button event.
     */
    protected String strTitle;

    /**
     * Null until pay() creates one; afterwards it receives activity results and has startPay
     * called from finish().
     */
    protected IPayHandler mPayHandler;
    @BindView(R.id.tv_other_pay)
    TextView tvOtherPay;
    /**
     * Filled from the "payparams_ui" extra, both by the ARouter injector and again in onCreate.
     */
    public PayParams params;
    /**
     * When true, the screen shows the other-payment link and pre-fills quickPayMoney.
     */
    public boolean isCanquickJump = false;
    public int quickPayMoney = 0;
    /**
     * Replaced in onCreate by whatever initMoneys returns.
     */
    public int[] moneys = MONEY_DEFAULT;

    // 首充折扣
    @BindView(R.id.fl_all_pay_charge_discount)
    FrameLayout flAllPayChargeDiscount;
    @BindView(R.id.ll_has_disount)
    LinearLayout llHasDisount;

    @BindView(R.id.tv_pay_once_des)
    TextView tvPayOncedes;
    @BindView(R.id.tv_user_level)
    TextView tvUserLevel;

    @BindView(R.id.tl_table)
    TableLayout tlDiscountItems;

    @BindView(R.id.tv_extra_coins)
    TextView tvExtraCoins;
    @BindView(R.id.ll_no_pay_charge_discount)
    LinearLayout llNoPayChargeDiscount;
    @BindView(R.id.tv_discount_limit)
    TextView tvDiscountLimit;

    @BindView(R.id.tv_user_level_no_discount)
    TextView tvUserLevelNoDiscount;

    @BindView(R.id.tv_charge_discount_tips)
    TextView tvChargeDiscountTips;
    /**
     * Current first-charge discount, or null when there is none; drives the discount panel and the
     * bonus-coin text.
     */
    protected PayChargeDiscountBean mPayChargeDiscountBean;

    /**
     * Written only when a preset is checked; it is not updated by typing.
     */
    public int selectMoney;

    /**
     * Set when a WeChat, QQ wallet, mini-program or type-48 payment starts; a second submit while
     * set only shows a toast. onPause clears it.
     */
    protected boolean isPaying;
    protected String eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UmengSDKUtil.onEvent(DobyApp.app(), "u_switch__pay_moneyui");
        Main95Dispatcher.getInstance().reset();
        super.onCreate(savedInstanceState);
        // The returned binding is used only to flush pending bindings after the discount is read.
        AcPayToPayBinding binding = DataBindingUtil.setContentView(this, R.layout.ac_pay_to_pay);
        AppManager.getInstance().push(this);

        // Presets are fetched before validation, because the length check below needs them.
        moneys = initMoneys();
        params = (PayParams) getIntent().getSerializableExtra("payparams_ui");
        isCanquickJump = getIntent().getBooleanExtra("quick_is_can_jump_pay", false);
        quickPayMoney = getIntent().getIntExtra("quick_pay_money", 0);
        // Missing params, missing presets or a preset count other than six would break the index
        // pairing with rbtns, so the screen toasts and closes.
        if (params == null || moneys == null || rbtns.length != moneys.length) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_param_error));
            finish();
            return;
        }

        // 首充折扣
        mPayChargeDiscountBean = PayDiscountManager.getCurrentDiscount();
        binding.executePendingBindings();

        // Sets the label for the default amount before the watcher exists, so the first frame
        // already has text.
        chooseMoney(tvAcPayToPayXiubiDesc, this.moneys[DEFAULT_CHOOSE]);
        checkTitle(params.getPayType());
        setPayTitleBar();

        // The array must be filled before the loop below, which configures each button by position
        // and listens for checks.
        rbtns[0] = rbM1;
        rbtns[1] = rbM2;
        rbtns[2] = rbM3;
        rbtns[3] = rbM4;
        rbtns[4] = rbM5;
        rbtns[5] = rbM6;
        for (int i = 0, length = rbtns.length; i < length; i++) {
            initItem(rbtns[i], i);
            rbtns[i].setOnCheckChangedListener(this);
        }

        // 首充折扣
        showHasPayDisount(mPayChargeDiscountBean != null);

        // Fills the bonus-coin line for the default amount; the return value is not used here.
        transMoney2CoinsIncludeDiscount(this.moneys[DEFAULT_CHOOSE]);

        etPayToPayMoneyEt.addTextChangedListener(new TextWatcher() {
            // Digits of the last text this watcher produced; used to stop the loop that its own
            // setText call starts.
            private String mPreEditValue = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                XiuLog.info("afterTextChanged", "beforeTextChanged = " + s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                XiuLog.info("afterTextChanged", "afterTextChanged = " + s);
                String str = "";
                int money = 0;
                // str is assigned inside the condition, so text that is only spaces is treated as
                // empty and money stays 0.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(str = s.toString().trim())) {
                    XiuLog.info("afterTextChanged", "replaceAll(str) = " + DoubleUtils.getIntegerDigits(str) + ",mEditValue=" + mPreEditValue);

                    // When the digits match the last normalized value, the call came from this
                    // watcher's own setText, or nothing changed, so it returns early.
                    if (DoubleUtils.getIntegerDigits(str).equals(mPreEditValue)) {
                        return;
                    }
                    XiuLog.info("afterTextChanged", "its diff execute continue ");

                    try {
                        // Inputs longer than six digits are capped: typing 1234567 gives 999999.
                        if (DoubleUtils.getIntegerDigits(str).length() > 6) {
                            money = 999999;
                        } else {
                            // On a parse failure money stays 0 and the field ends up cleared
                            // below.
                            money = Integer.parseInt(DoubleUtils.getIntegerDigits(str));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Checks the one preset equal to the typed amount and unchecks the rest; with
                    // the default presets, typing 100 checks the third button.
                    for (int i = 0, length = rbtns.length; i < length; i++) {
                        rbtns[i].setChecked(money == moneys[i]);
                    }
                }
                String formatStr = DoubleUtils.formatNumber(money);

                // A zero amount is shown as an empty field rather than 0.
                if ("0".equals(formatStr)) {
                    formatStr = "";
                }
                XiuLog.info("afterTextChanged", "formatStr = " + formatStr + ",etPayToPayMoneyEt=" + etPayToPayMoneyEt.getText() + ",mEditValue=" + mPreEditValue + ",s=" + s);
                mPreEditValue = TextUtils.isEmpty(formatStr) ? formatStr : DoubleUtils.getIntegerDigits(formatStr);

                // Rewriting the text fires this watcher again; the early return above ends that
                // second pass because mPreEditValue already matches.
                if (!formatStr.equals(s.toString())) {
                    etPayToPayMoneyEt.setText(formatStr);// 替换小数点
                    XiuLog.info("afterTextChanged", "setText=" + formatStr);
                }
                XiuLog.info("afterTextChanged", "end, mPreEditValue=" + mPreEditValue + ",setSelection=" + formatStr.length());
                // Submit needs at least the first preset (10 with the defaults), or any amount
                // when the debug port is open.
                int enableMinMoney = DebugDispatcher.getInstance().isPortOpen() ? 0 : moneys[0];
                setSubmitBtnEnabled(money >= enableMinMoney);
                // Keeps the cursor at the end after the text may have been replaced.
                etPayToPayMoneyEt.setSelection(formatStr.length());
                chooseMoney(tvAcPayToPayXiubiDesc, money);
            }
        });
        // Setting the text runs the watcher, which checks the default preset and enables submit.
        etPayToPayMoneyEt.setText(this.moneys[DEFAULT_CHOOSE] + "");
        if (DebugDispatcher.getInstance().isPortOpen()) {
            // In debug mode the amount is replaced with 2, which passes the zero minimum that
            // debug mode uses.
            etPayToPayMoneyEt.setText("2");
        }
        etPayToPayMoneyEt.setSelection(etPayToPayMoneyEt.getText().toString().length());
        // A quick jump overrides the amount again with quickPayMoney and reveals the link to other
        // payment methods.
        if (isCanquickJump) {
            tvOtherPay.setVisibility(View.VISIBLE);
            etPayToPayMoneyEt.setText(quickPayMoney + "");
        } else {
            tvOtherPay.setVisibility(View.GONE);
        }
    }

    /**
     * 将金额换算成星币
     */
    protected abstract double money2Coin(int money);

    /**
     * Maps a pay type to the title and analytics event id. Unknown types get a generic title and
     * leave eventId at its previous value, which is null on first use.
     */
    protected void checkTitle(int payType) {
        switch (payType) {
            case 3:
                strTitle = "微信支付";
                eventId = "u_pay_wechat";
                break;
            case 4:
                strTitle = "支付宝";
                eventId = "u_pay_alipay";
                break;
            case 5:
                strTitle = "银联支付";
                eventId = "u_pay_union";
                break;
            case 39:
                strTitle = getResources().getString(R.string.pay_name_mqq);
                eventId = "u_pay_mqq";
                break;
            case 42:
                strTitle = ApplicationUtil.getString2(R.string.pay_inapp_google_name);
                eventId = "u_pay_inapp";
                break;
            case 43:
                // For this type the title text comes from the flavor dispatcher rather than a
                // fixed string.
                strTitle = FlavorsDispatcher.getInstance().getPurchaseToken();
                eventId = "u_pay_beibao_web";
                break;
            case 45:
                strTitle = "微信支付";
                // The event id for WeChat WAP depends on whether the test environment is active;
                // pay() makes the same choice.
                eventId = AppEnviron.isTestEnvironment() ? "u_pay_google_wechat_wap" : "u_pay_anchor_wechat_wap";
                break;
            case 47:
                strTitle = "微信支付";
                eventId = "u_pay_wechat_applet";
                break;
            case 46:
                strTitle = "支付宝";
                eventId = "u_pay_anchor_alipay_wap";
                break;
            case 48:
                strTitle = "微信支付";
                eventId = "u_pay_china";
                break;
            default:
                strTitle = LanguageUtils.getString(R.string.charge_select_coin);
                break;
        }
    }

    private void setPayTitleBar() {
        // The title bar comes from the base class; when it is absent there is no title, back
        // handler or phone icon.
        if (titleBarView != null) {
            titleBarView.setTitle(strTitle);
            titleBarView.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow finishes the top activity and then reports eventId with an
                    // exit label.
                    AppManager.getInstance().finishTop();
                    UmengSDKUtil.onEvent(DobyApp.app(), eventId, "s_退出选择金额");
                }
            });
            titleBarView.setRightDrawable(R.drawable.phone_call_selector);
            titleBarView.setOnTitleBarClickListener(this);
        }
    }

    @Override
    public void onClick(View v, int rightK) {
        // The right-hand item is identified by its drawable id; only the phone icon dials the
        // support number.
        if (R.drawable.phone_call_selector == rightK) {
            IntentUtils.dial(this, getResources().getString(com.welraro.android.sdk.R.string.main_phone_number));
        }
    }

    /**
     * 初始化 支付宝、微信支付的可选充值金额
     */
    protected abstract void initItem(SubTitleView coinNum, int position);

    protected abstract void chooseMoney(TextView textView, int money);

    /**
     * Both states use the same background; only the enabled flag and the text color change.
     */
    private void setSubmitBtnEnabled(boolean enabled) {
        if (enabled) {
            btnPayToPaySubmit.setEnabled(true);
            btnPayToPaySubmit.setBackgroundResource(R.drawable.btn_pay_selector_gradual);
            btnPayToPaySubmit.setTextColor(getResources().getColor(R.color.c333333));
        } else {
            btnPayToPaySubmit.setEnabled(false);
            btnPayToPaySubmit.setBackgroundResource(R.drawable.btn_pay_selector_gradual);
            btnPayToPaySubmit.setTextColor(getResources().getColor(R.color.textColorWhite_alph_50));
        }
    }

    @OnClick({R.id.btn_pay_to_pay_submit, R.id.tv_other_pay, R.id.tv_pay_charge_discount_explian})
    public void onClick(View view) {
        //立即支付
        if (view.getId() == R.id.btn_pay_to_pay_submit) {
            try {
                // The field holds normalized digits, so this normally parses; if it throws, the
                // amount falls back to 10.
                params.setPayMoney(DoubleUtils.parseIntSafe(etPayToPayMoneyEt.getText().toString()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                params.setPayMoney(10);
            }
            pay(params);
        } else if (view.getId() == R.id.tv_other_pay) {//其他方式支付
            Bundle bundle = new Bundle();
            // Sends the same params under the "payparams" key, plus a flag marking the jump as
            // coming from this screen; CLEAR_TOP drops activities above the target.
            bundle.putSerializable("payparams", params);
            bundle.putBoolean("is_quick_jump_from_more_pay_activiy", true);
            Go.payCoreActivity(this).with(bundle).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigate();

            // Closing here also runs the overridden finish(), which calls startPay if a handler
            // was already created.
            finish();
        } else if (view.getId() == R.id.tv_pay_charge_discount_explian) {
            // 首充折扣说明
            Go.webLoadActivity(this)
                    .withString("web_url", ConstantsDomainManager.getInstance().getActivePhoneUrl())
                    .navigate();
        }
    }

    /**
     * Each type sets its handler and reports an event. Types 45, 47 and 48 first need
     * DobyAppUtil.isWeChatInstalled to return true; otherwise they show an install-WeChat prompt. A type with no
     * case does nothing.
     */
    protected void pay(PayParams params) {
        switch (params.getPayType()) {
            case 3://微信支付
                // While a WeChat payment is in flight, a repeat tap only shows a toast.
                if (isPaying) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_open_wechat));
                } else {
                    isPaying = true;
                    params.setPayType(3);
                    mPayHandler = FlavorsDispatcher.getInstance().createPayHandlerC(this);
                    // The handler is created fresh on each accepted submit and kept in mPayHandler
                    // for results and finish().
                    if (mPayHandler != null) {
                        mPayHandler.submitPayParams(params);
                    }
                    UmengPayUtil.reportPayEvent(DobyApp.app(), "u_pay_wechat", params, "s_微信选择金额");
                }
                break;
            case 4://支付宝
                params.setPayType(4);
                mPayHandler = FlavorsDispatcher.getInstance().createPayHandlerD(this);
                mPayHandler.submitPayParams(params);
                UmengPayUtil.reportPayEvent(DobyApp.app(), "u_pay_alipay", params, "s_支付宝选择金额");
                break;
            case 5://银联支付
                params.setPayType(5);
                mPayHandler = FlavorsDispatcher.getInstance().createPayHandlerF(this);
                mPayHandler.submitPayParams(params);
                UmengPayUtil.reportPayEvent(DobyApp.app(), "u_pay_union", params, "s_银联选择金额");
                break;
            case 39://qq钱包
                // Same re-entry guard as WeChat, using a QQ-specific message.
                if (isPaying) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_open_qq));
                } else {
                    isPaying = true;
                    params.setPayType(39);
                    mPayHandler = FlavorsDispatcher.getInstance().createPayHandler((Activity) this);
                    mPayHandler.submitPayParams(params);
                    UmengPayUtil.reportPayEvent(DobyApp.app(), "u_pay_mqq", params, "s_QQ钱包选择金额");
                }
                break;
            case 43://beibaoweb
                params.setPayType(43);
                mPayHandler = FlavorsDispatcher.getInstance().createPayHandlerForActivity(this);
                mPayHandler.submitPayParams(params);
                UmengPayUtil.reportPayEvent(DobyApp.app(), "u_pay_beibao_web", params, "beibao网页支付选择金额");
                break;
            case 47://微信小程序
                // The mini-program path needs the WeChat app installed; otherwise it prompts to
                // install it and nothing else happens.
                if (!DobyAppUtil.isWeChatInstalled(DobyApp.app())) {
                    ApplicationUtil.showToastIfNotEmpty(this, "请安装微信客户端", Toast.LENGTH_SHORT);
                } else {
                    if (!isPaying) {
                        isPaying = true;
                        params.setPayType(params.getPayType());
                        mPayHandler = FlavorsDispatcher.getInstance().createPayHandlerI(this);
                        mPayHandler.submitPayParams(params);
                        UmengPayUtil.reportPayEvent(getApplicationContext(), "u_pay_wechat_applet", params, "s_微信小程序选择金额");
                    } else {
                        ApplicationUtil.showToastIfNotEmpty(this, "正在打开微信支付", Toast.LENGTH_SHORT);
                    }
                }
                break;
            case 45://微信wap
                if (!DobyAppUtil.isWeChatInstalled(DobyApp.app())) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_install_wechat));
                } else {
                    if (!isPaying) {
                        isPaying = true;
                        params.setPayType(params.getPayType());
                        mPayHandler =  FlavorsDispatcher.getInstance().createPayHandlerH(this);
                        mPayHandler.submitPayParams(params);
                        // The event id follows the same test-environment choice as checkTitle.
                        UmengPayUtil.reportPayEvent(getApplicationContext(), AppEnviron.isTestEnvironment() ? "u_pay_google_wechat_wap" : "u_pay_anchor_wechat_wap", params, "s_微信wap选择金额");
                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_open_wechat));
                    }
                }
                break;
            case 46:
                params.setPayType(46);
                mPayHandler = FlavorsDispatcher.getInstance().createPayHandlerG(this);
                mPayHandler.submitPayParams(params);
                UmengPayUtil.reportPayEvent(DobyApp.app(), "u_pay_anchor_alipay_wap", params, "s_支付宝选择金额");
                break;
            case 48:
                if (!DobyAppUtil.isWeChatInstalled(DobyApp.app())) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_install_wechat));
                } else {
                    if (!isPaying) {
                        isPaying = true;
                        params.setPayType(params.getPayType());
                        // Type 48 takes its handler from the dispatcher that onCreate resets and
                        // onResume notifies.
                        mPayHandler =  Main95Dispatcher.getInstance().getPayHandler(this);
                        mPayHandler.submitPayParams(params);
                        UmengPayUtil.reportPayEvent(getApplicationContext(), "u_pay_china", params, "s_ChinaPay选择金额");
                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_open_wechat));
                    }
                }
                break;
        }
    }

    @Override
    public boolean onBackPressedEx() {
        // Finishes the top activity before the base class handles the back press.
        AppManager.getInstance().finishTop();
        return super.onBackPressedEx();
    }

    @Override
    protected void onPause() {
        // Clearing the flag when the screen loses focus (for example, when the wallet app opens)
        // lets the user submit again after returning.
        isPaying = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only type 48 notifies its dispatcher when the screen comes back to the foreground.
        if (params.getPayType() == 48) {
            Main95Dispatcher.getInstance().onActivityPaused(MorePayActivity.this);
        }
    }

    @Override
    public String getPageName() {
        return "支付金额选择页面";
    }


    /**
     * Makes the six presets act as a radio group: the button whose checkable parent was clicked
     * writes its amount into the field, and every other checked button is unchecked.
     */
    @Override
    public void onCheckedChanged(CheckableRelativeLayout l, boolean isChecked) {
        if (isChecked) {
            for (int i = 0, length = rbtns.length; i < length; i++) {
                SubTitleView curr = rbtns[i];
                if (l.equals(curr.getCheckableParent())) {
                    XiuLog.info("pay_discount", "select money " + selectMoney);
                    XiuLog.info("pay_discount", "click:" + l);
                    selectMoney = moneys[i];
                    // Writing the text hands control to the watcher, which re-checks the matching
                    // preset and updates the label and submit button.
                    etPayToPayMoneyEt.setText(selectMoney + "");
                } else if (curr.isChecked()) {
                    XiuLog.info("pay_discount", "no click but check:" + l);
                    curr.setChecked(false);
                }
            }
        } else {
            XiuLog.info("pay_discount", "check is false:" + l);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after pay() has created a handler.
        if (mPayHandler != null) {
            mPayHandler.handlePayResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void finish() {
        // The handler's startPay runs before the activity closes. On the early exit from onCreate
        // no handler exists yet, so nothing is started.
        if (mPayHandler != null) {
            mPayHandler.startPay();
        }
        super.finish();
    }

    /**
     * With a discount bean, shows the user's wealth level, one row per discount tier and an
     * example bonus. Without one, shows the wealth level required for a discount, but only when
     * discounts exist and that level is positive. Otherwise the panel is hidden.
     */
    private void showHasPayDisount(boolean hasDiscount) {
        if (hasDiscount && mPayChargeDiscountBean != null) {
            flAllPayChargeDiscount.setVisibility(View.VISIBLE);
            llHasDisount.setVisibility(View.VISIBLE);
            llNoPayChargeDiscount.setVisibility(View.GONE);
            tvPayOncedes.setText(getString(R.string.charge_by_one, currencyName()));

            WealthAndStarBean wealthAndStarBeanMine = UserUtils.getWealthAndStar();
            SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.charge_current_wealth));
            // The ImageSpan covers the whole level text, so a known level is drawn as its badge;
            // an unknown level keeps the text in a highlight color.
            SpannableString ss2 = new SpannableString(AppUser.getInstance().getUser().getuWealthLev() + " " + (wealthAndStarBeanMine != null ? wealthAndStarBeanMine.degreeString : ""));
            if (wealthAndStarBeanMine != null) {
                Drawable drawable = ContextCompat.getDrawable(DobyApp.app(), wealthAndStarBeanMine.resId);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable);
                ss2.setSpan(span, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                //无财富等级，设置前景色
                ForegroundColorSpan fSpan = new ForegroundColorSpan(getResources().getColor(R.color.pay_special_offer_user_levl_text_color));
                ss2.setSpan(fSpan, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            ssb.append(ss2);
            tvUserLevel.setText(ssb);

            List<PayChargeDiscountBean.ItemBean> items = mPayChargeDiscountBean.getItems();
            double rate = FlavorsDispatcher.getInstance().getExchangeRate();
            // Coins per unit of money divided by the exchange rate. For example, if money2Coin(1)
            // is 100 and the rate is 1, this is 100.
            double minexchange = money2Coin(1) / rate;
            if (ObjectUtils.isNotEmpty(items)) {
                for (int i = 0; i < items.size(); i++) {
                    final PayChargeDiscountBean.ItemBean itemBean = items.get(i);
                    TableRow tableRow = new TableRow(this);

                    TextView tv1 = new TextView(this);
                    tv1.setTextColor(DobyApp.app().getResources().getColor(R.color.c333333));
                    // Converts the tier's section into a money threshold, rounded up: with
                    // minexchange 100, a section of 5000 shows "50 以上".
                    double amount = Math.ceil(itemBean.getSection() / minexchange);
                    tv1.setText(DoubleUtils.formatToInteger(amount) + " 以上");
                    TableRow.LayoutParams text1Lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT);
                    // Weights 9 and 5 split the row width between the threshold column and the
                    // discount column.
                    text1Lp.weight = 9;


                    TextView tv2 = new TextView(this);
                    tv2.setTextColor(DobyApp.app().getResources().getColor(R.color.pay_special_offer_discount_text_color));
                    tv2.setText(itemBean.getDiscount() + "%");
                    TableRow.LayoutParams text2Lp = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT);
                    text2Lp.weight = 5;

                    tableRow.setPadding(0, ScreenUtils.dp2px(15f), 0, 0);

                    tableRow.addView(tv1, text1Lp);
                    tableRow.addView(tv2, text2Lp);

                    tlDiscountItems.addView(tableRow);

                }

                // Converts the highest tier into money, rounded up, for the example. With
                // minexchange 100, a section of 10000 gives 100.
                int section = (int) (Math.ceil(mPayChargeDiscountBean.getHighestSection() / minexchange));

                double conin = money2Coin(section);
                float discount = getPayDiscount(section);

                if (discount != 0) {
                    SpannableStringBuilder ssb1 = new SpannableStringBuilder(getResources().getString(R.string.charge_example_1));
                    ssb1.append(DoubleUtils.formatToInteger(section) + "");
                    ssb1.append(getResources().getString(R.string.charge_example_2, currencyName()));
                    // The example bonus is the coins times the discount percent, rounded: 10000
                    // coins at 10 gives 1000.
                    long temp =  Math.round(conin * (double) discount / 100.0);
                    ssb1.append(DoubleUtils.formatToInteger(temp) + "");
                    ssb1.append(LanguageUtils.getString(R.string.common_space_coin));
                    tvChargeDiscountTips.setText(ssb1);
                } else {
                    // When the highest tier has no discount, the example line is left empty.
                    tvChargeDiscountTips.setText("");
                }
            } else {
                // A discount bean with no tiers hides the whole discount panel.
                flAllPayChargeDiscount.setVisibility(View.GONE);
            }

        } else {
            int level = PayDiscountManager.getFirstDiscountLevel();
            // Without a current discount, the requirement is shown only when discounts exist and
            // the first level is positive.
            if (PayDiscountManager.hasDiscounts() && level > 0) {
                flAllPayChargeDiscount.setVisibility(View.VISIBLE);
                llHasDisount.setVisibility(View.GONE);
                llNoPayChargeDiscount.setVisibility(View.VISIBLE);

                WealthAndStarBean wealthAndStarBean = LevelRes.getWealthByLevel(level);
                // The required level is drawn as its wealth badge when LevelRes knows it,
                // otherwise as colored digits.
                SpannableString ss = new SpannableString("" + level);

                if (wealthAndStarBean != null) {
                    Drawable drawable = ContextCompat.getDrawable(DobyApp.app(), wealthAndStarBean.resId);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable);
                    ss.setSpan(span, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    //无财富等级，设置前景色
                    ForegroundColorSpan fSpan = new ForegroundColorSpan(getResources().getColor(R.color.pay_special_offer_user_levl_text_color));
                    ss.setSpan(fSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.charge_condition));
                ssb.append(ss);
                ssb.append(getResources().getString(R.string.charge_condition_level));
                tvDiscountLimit.setText(ssb);

                // 当前财富等级
                WealthAndStarBean wealthAndStarBeanMine = UserUtils.getWealthAndStar();
                // Unlike the discount branch, an unknown current level gets no color span here.
                SpannableString ss2 = new SpannableString(AppUser.getInstance().getUser().getuWealthLev() + " " + (wealthAndStarBeanMine != null ? wealthAndStarBeanMine.degreeString : ""));
                if (wealthAndStarBeanMine != null) {
                    Drawable drawable = ContextCompat.getDrawable(DobyApp.app(), wealthAndStarBeanMine.resId);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ImageSpan span = new ImageSpan(drawable);
                    ss2.setSpan(span, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                SpannableStringBuilder ssb2 = new SpannableStringBuilder(getResources().getString(R.string.charge_current_wealth));
                ssb2.append(ss2);
                tvUserLevelNoDiscount.setText(ssb2);
            } else {
                flAllPayChargeDiscount.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Returns 0 when there is no discount bean; callers treat 0 as no bonus.
     */
    protected float getPayDiscount(double money) {
        return mPayChargeDiscountBean == null ? 0 : mPayChargeDiscountBean.getDiscountForMoney(money);
    }

    /**
     * 将人民币转换成星币，并把赠送星币（设置到tvExtraCoins里）算上
     */
    protected double transMoney2CoinsIncludeDiscount(int money) {
        // Returns the base coins plus the rounded bonus and shows the bonus. For example, if
        // money2Coin(50) is 5000 and the discount is 10, the bonus is 500 and the result is 5500.
        double amountWithoutDiscount = money2Coin(money);
        double amount = amountWithoutDiscount;
        if (mPayChargeDiscountBean != null) {
            float discount = getPayDiscount(money);
            if (discount != 0){
                long extraAmount = Math.round((double) discount * amountWithoutDiscount / 100.0);
                setExtraCoinsTextView(extraAmount);
                amount = amountWithoutDiscount + extraAmount;
            } else {
                // A zero discount shows the minimum-description text instead of a bonus.
                setExtraCoinsTextView(0);
            }
        } else {
            setExtraCoinsTextView(0);
        }
        return amount;
    }

    /**
     * 设置我方绑定的充值选项金额
     */
    protected int[] initMoneys() {
        // Subclasses may override this, but the result must have exactly six entries or onCreate
        // closes the screen.
        return MONEY_DEFAULT;
    }


    /**
     * 当前绑定支付币种
     */
    protected String currencyName() {
        // Inserted into the per-charge and example strings of the discount panel.
        return "元";
    }

    /**
     * 设置赠送星币的显示
     */
    private void setExtraCoinsTextView(long extra) {
        // Returns early when the view was not bound.
        if (tvExtraCoins == null) {
            return;
        }
        // A non-zero bonus is shown as the include label followed by the amount in the discount
        // color and the coin unit; zero falls back to the subclass's minimum text.
        if (extra != 0) {

            String extraStr = DoubleUtils.formatToInteger(extra);
            SpannableStringBuilder ssb = new SpannableStringBuilder(getResources().getString(R.string.charge_include) + "  ");
            SpannableString ss2 = new SpannableString(extraStr);

            ForegroundColorSpan fSpan = new ForegroundColorSpan(getResources().getColor(R.color.pay_special_offer_discount_text_color));
            ss2.setSpan(fSpan, 0, ss2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.append(ss2);
            ssb.append(LanguageUtils.getString(R.string.common_space_coin));
            tvExtraCoins.setText(ssb);
        } else {
            tvExtraCoins.setText(getMinimumDesStr());
        }
    }

    protected abstract String getMinimumDesStr();
}
