/*
 * Payment screen for phone recharge cards. The user picks one of seven fixed amounts with radio
 * buttons, chooses a card type in a spinner, and types the card number and password.
 * onCheckedChanged keeps the buttons mutually exclusive and stores the amount in selectMoney,
 * while the spinner listener stores a type code in payAsType. On submit, the inputs are checked
 * and combined with the received PayParams into a PhoneCardPayParams. That object goes to the
 * flavor's IPayHandler. params arrives through the intent injector and survives recreation through
 * saved instance state.
 */
package com.cj.xinhai.show.pay.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.params.PhoneCardPayParams;
import com.cj.xinhai.show.pay.util.UmengPayUtil;
import com.cj.xinhai.show.pay.view.TextWatcher2CleanEt;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.flavors.abs.IPayHandler;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class PayAsPhoneCardActivity extends BasePayActivity implements RadioButton.OnCheckedChangeListener {

    /**
     * These amounts are indexed in step with rbtns, so index i of one array must match index i of
     * the other.
     */
    private int[] selectMoneys = {10, 20, 30, 50, 100, 300, 500};
    //选择的充值金额
    private int selectMoney = 0;

    private EditText et_no;
    private EditText et_pwd;
    private String[] phoneArray;
    //充值的是哪一种卡,可选项有移动联通电信
    private int payAsType = PAY_AS_CARD_CHINA_MOBILE;
    //充值卡的选项
    @BindView(R.id.lk_pay_recharge_card_spinner)
    Spinner lkPayRechargeCardSpinner;
    @BindView(R.id.lk_pay_recharge_card_clear_num)
    Button lkPayRechargeCardClearNum;
    @BindView(R.id.lk_pay_recharge_card_clear_psw)
    ImageView lkPayRechargeCardClearPsw;

    //手机卡充值的参数列表,因为用二级页面,所以需要把外界传进来的参数保存起来,
    PayParams params;
    @BindView(R.id.rb_10)
    RadioButton rb10;//10
    @BindView(R.id.rb_20)
    RadioButton rb20;//20
    @BindView(R.id.rb_30)
    RadioButton rb30;//30
    @BindView(R.id.rb_50)
    RadioButton rb50;//50
    @BindView(R.id.rb_100)
    RadioButton rb100;//100
    @BindView(R.id.rb_300)
    RadioButton rb300;//300
    @BindView(R.id.rb_500)
    RadioButton rb500;//500

    /**
     * Holds the seven amount buttons in the same order as selectMoneys, so a position found in one
     * array picks the amount from the other.
     */
    private RadioButton[] rbtns;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_pay_as_phone_card);
        AppManager.getInstance().push(this);
        et_no = findViewById(R.id.lk_pay_recharge_card_num);
        et_pwd = findViewById(R.id.lk_pay_recharge_card_psw);

        // Each watcher is given the clear control for its field, so the number field pairs with
        // lkPayRechargeCardClearNum and the password field pairs with lkPayRechargeCardClearPsw.
        et_pwd.addTextChangedListener(new TextWatcher2CleanEt(lkPayRechargeCardClearPsw));
        et_no.addTextChangedListener(new TextWatcher2CleanEt(lkPayRechargeCardClearNum));

        // The fixed size of 7 must equal the length of selectMoneys. Every slot must be non-null,
        // or the listener loop throws.
        rbtns = new RadioButton[7];
        rbtns[0] = rb10;
        rbtns[1] = rb20;
        rbtns[2] = rb30;
        rbtns[3] = rb50;
        rbtns[4] = rb100;
        rbtns[5] = rb300;
        rbtns[6] = rb500;
        // The buttons are not grouped, so this one listener on every button is what makes the
        // selection exclusive.
        for (int i = 0, length = rbtns.length; i < length; i++) {
            rbtns[i].setOnCheckedChangeListener(this);
        }

        // The spinner entries come from resources, and their positions index into cardTypes.
        phoneArray = getResources().getStringArray(R.array.lk_phone_operators);
        //新建适配器
        phoneArrayAdapter = new PhoneArrayAdapter(getApplicationContext(), phoneArray);
        //把适配器设置给spinner控件
        lkPayRechargeCardSpinner.setAdapter(phoneArrayAdapter);
        //实现监听，在onItemSelected中记录所选的卡类型
        lkPayRechargeCardSpinner.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 2 map to type 1, position 3 maps to type 2, and position 4 maps
                // to type 3. A sixth resource entry would index past cardTypes and throw.
                payAsType = cardTypes[position];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * titleBarView may be null, in which case no title or back action is set. Pressing back
     * finishes the screen and logs an exit event.
     */
    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.pay_phone_card));
            titleBarView.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PayAsPhoneCardActivity.this.finish();
                    UmengSDKUtil.onEvent(DobyApp.app(), "u_pay_phonecard", "s_退出手机卡选择金额");
                }
            });
        }
    }

    @Override
    public String getPageName() {
        return LanguageUtils.getString(R.string.pay_phone_card_charge);
    }

    @OnClick({R.id.lk_pay_recharge_card_clear_num, R.id.lk_pay_recharge_card_clear_psw,R.id.btn_pay_as_phone_card_submit})
    public void onClick(View view) {
        // The first switch handles only the two clear controls. The submit id falls through to the
        // second switch.
        switch (view.getId()) {
            case R.id.lk_pay_recharge_card_clear_num:
                et_no.setText("");
                break;
            case R.id.lk_pay_recharge_card_clear_psw:
                et_pwd.setText("");
                break;
        }
        switch (view.getId()) {
            case R.id.btn_pay_as_phone_card_submit:
                // selectMoney starts at 0 and becomes positive only after a button is checked, so
                // submitting with no amount chosen just shows a prompt.
                if (selectMoney <= 0) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_select_sum));
                } else {
                    String no = et_no.getText().toString();
                    String pwd = et_pwd.getText().toString();
                    // The card number and password are checked only after an amount has been
                    // picked, so the messages appear one at a time in that order.
                    if (checkPhoneCardInput(no, pwd)) {
                        IPayHandler handler = FlavorsDispatcher.getInstance().createPayHandlerE(PayAsPhoneCardActivity.this);
                        PhoneCardPayParams param = new PhoneCardPayParams();
                        // The card fields are filled from params first. The setters that follow
                        // run last, so their values are what the handler receives.
                        param.assignValue(params);
                        param.setPayMoney(selectMoney);
                        param.setCardNo(no);
                        param.setCardPsw(pwd);
                        // payAsType only ever takes values from cardTypes, so one of the three
                        // cases always sets the card type string.
                        switch (payAsType) {
                            case PayAsPhoneCardActivity.PAY_AS_CARD_CHINA_MOBILE:
                                param.setCardType(SZX);
                                break;
                            case PayAsPhoneCardActivity.PAY_AS_CARD_CHINA_UNION:
                                param.setCardType(UNICOM);
                                break;
                            case PayAsPhoneCardActivity.PAY_AS_CARD_CHINA_TELECOM:
                                param.setCardType(TELECOM);
                                break;
                        }
                        handler.submitPayParams(param);
                        // The analytics event is reported with the original params, not the
                        // assembled phone-card object.
                        UmengPayUtil.reportPayEvent(DobyApp.app(), "u_pay_phonecard", params, "s_手机卡选择金额");
                    }
                }
                break;
        }
    }

    /**
     * Runs after onCreate. If state was saved, params is restored from it and replaces whatever
     * the injector set.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            params = (PayParams) savedInstanceState.getSerializable("PAY_PHONE_CARD_PARAMS");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The key matches the intent extra read by the injector, so one name carries params
        // through both paths.
        outState.putSerializable("PAY_PHONE_CARD_PARAMS", params);
        super.onSaveInstanceState(outState);
    }

    /**
     * The checks run in order and stop at the first failure with its own toast. Both fields must
     * be non-empty, the number must have at least 10 characters, and the password at least 8. For
     * example, a 9-character number gets the length error before the password is checked.
     */
    private boolean checkPhoneCardInput(String no, String pwd) {
        if (TextUtils.isEmpty(no)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_input_card_num));
            return false;
        } else if (no.length() < 10) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_card_length_error));
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_input_password));
            return false;
        } else if (pwd.length() < 8) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_password_length_error));
            return false;
        }
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Unchecking a sibling calls this method again with isChecked false, which does
            // nothing. For example, checking rb50 at index 3 sets selectMoney to 50 and clears any
            // other checked button.
            for (int i = 0, length = rbtns.length; i < length; i++) {
                RadioButton rb = rbtns[i];
                if (buttonView.getId() == rb.getId()) {
                    selectMoney = selectMoneys[i];
                } else if (rb.isChecked()) {
                    rb.setChecked(false);
                }
            }
        }
    }

    /**
     * Spinner adapter that reuses convertView when the spinner supplies one. It draws the open
     * drop-down list in white 15sp text.
     */
    static class PhoneArrayAdapter extends ArrayAdapter<String> {
        private Context mContext;
        private String[] mPhoneArray;

        public PhoneArrayAdapter(Context context, String[] phoneArray) {
            super(context, android.R.layout.simple_spinner_item, phoneArray);
            this.mContext = context;
            this.mPhoneArray = phoneArray;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setText(mPhoneArray[position]);
            textView.setTextSize(15f);
            textView.setTextColor(Color.WHITE);
            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_item, parent, false);
            }
            TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
            textView.setText(mPhoneArray[position]);
            textView.setTextSize(15f);
            // The closed spinner shows the selected item in dark grey 15sp text, while the open
            // list uses white.
            textView.setTextColor(Color.parseColor("#ff444444"));
            return convertView;
        }
    }

    /**
     * The card type strings sent to the handler. Spinner type code 1 maps to SZX, 2 maps to
     * UNICOM, and 3 maps to TELECOM.
     */
    public static final String SZX = "SZX";
    public static final String TELECOM = "TELECOM";
    public static final String UNICOM = "UNICOM";
    //支付手机卡充值对应中国移动
    public static final int PAY_AS_CARD_CHINA_MOBILE = 1;
    //支付手机卡充值对应中国联通
    public static final int PAY_AS_CARD_CHINA_UNION = 2;
    //支付手机卡充值对应中国电信
    public static final int PAY_AS_CARD_CHINA_TELECOM = 3;

    /**
     * This array maps spinner positions to type codes, and its length of 5 sets the most spinner
     * entries the selection listener can handle.
     */
    public int[] cardTypes = {PAY_AS_CARD_CHINA_MOBILE, PAY_AS_CARD_CHINA_MOBILE,
            PAY_AS_CARD_CHINA_MOBILE, PAY_AS_CARD_CHINA_UNION, PAY_AS_CARD_CHINA_TELECOM};
    //中国移动，中国联通，中国电信
    private PhoneArrayAdapter phoneArrayAdapter;

}
