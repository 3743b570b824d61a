/*
 * Main recharge screen. It reads pay parameters, adds a row for each enabled third-party price
 * tier, labels the fixed payment rows, and then pays at once, forwards to an amount screen, or
 * waits for a pick. Clicks map a row to a numeric pay type for payHandler. With an amount set,
 * payHandler submits through an IPayHandler kept in mDirectPayHandler; otherwise jumpToPayUI opens
 * a sub-screen. saveLastPayInfo stores the last type and amount in shared preferences, and
 * isCanJumpToLastPayActivity reads them to skip this screen later. A static OnPayCallBack gets an
 * empty result when the user cancels or swipes back.
 */
package com.cj.xinhai.show.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DoubleUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.abs.OnBannarViewListener;
import com.cj.xinhai.show.pay.abs.OnPayCallBack;
import com.cj.xinhai.show.pay.bean.DebitPayConfig;
import com.cj.xinhai.show.pay.bean.PayParams;
import com.cj.xinhai.show.pay.databinding.AcPaycoreBinding;
import com.cj.xinhai.show.pay.type.CheckType;
import com.cj.xinhai.show.pay.type.PayStatusType;
import com.cj.xinhai.show.pay.type.PayType;
import com.cj.xinhai.show.pay.util.PayConfig;
import com.cj.xinhai.show.pay.view.MoveItemPayView;
import com.cj.xinhai.show.pay.view.NewBannerView;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.flavors.abs.IPayHandler;
import com.welraro.android.sdk.main.Main95Dispatcher;
import com.welraro.android.sdk.util.AppManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.view.TitleBarView;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;

import java.io.Serializable;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;

public class PayCoreActivity extends BasePayActivity implements View.OnClickListener, TitleBarView.OnTitleBarClickListener {
	/**
	 * Filled from the "payparams" extra and replaced on state restore; after the null check in
	 * onCreate the pay methods use it without checks.
	 */
	PayParams params;

	public String replace;
	@BindView(R.id.ll_payType)
    LinearLayout llPayType;
	@BindView(R.id.pay_money)
    TextView payMoney;
	@BindView(R.id.lk_fra_pay_center_choose_pay_way_tip)
    TextView lkFraPayCenterChoosePayWayTip;

	@BindView(R.id.payitem_ac_paycore_btn_ali)
    MoveItemPayView payitemAcPaycoreBtnAli;
	@BindView(R.id.payitem_ac_paycore_btn_union_bank)
    MoveItemPayView payitemAcPaycoreBtnUnionBank;// 银联
	@BindView(R.id.tv_pay_limit)
    TextView tvPayLimit;
	@BindView(R.id.pay_user_name)
    TextView payUserName;

	@BindView(R.id.tv1)
    TextView tv1;
	@BindView(R.id.mit_pay_wechat)
    MoveItemPayView mitPayWechat;
	@BindView(R.id.mit_pay_mqq)
    MoveItemPayView mitPayMqq;

	@BindView(R.id.payitem_ac_paycore_btn_paypal)
    MoveItemPayView payitemAcPaycoreBtnPaypal;// 贝宝支付
	@BindView(R.id.tv2)
    TextView tv2;
	@BindView(R.id.mit_high_value)
    MoveItemPayView mitHighValue;// 大额银行转账
	@BindView(R.id.mit_pay_weacht_applet)
    MoveItemPayView mitPayWeachtApplet; // 微信小程序支付
	@BindView(R.id.mit_pay_wechat_chinapay)
    MoveItemPayView mitPayWechatChinapay; // 中国银联支付
	@BindView(R.id.payitem_ac_paycore_btn_pc)
    MoveItemPayView payitemAcPaycoreBtnPc;// PC当面充值
	@BindView(R.id.payitem_ac_paycore_btn_inapp)
    MoveItemPayView payitemAcPaycoreBtnInapp;// 内购
	@BindView(R.id.payitem_ac_paycore_btn_beibaoweb)
    MoveItemPayView payitemAcPaycoreBtnBeibaoweb;// 贝宝web支付
	@BindView(R.id.payitem_ac_wechat_wap)
    MoveItemPayView payitemAcWechatWap;// 微信WAP支付
	@BindView(R.id.payitem_ali_wap)
    MoveItemPayView payitemAliWap;// 支付宝WAP支付
	@BindView(R.id.ll_thirds)
    LinearLayout ll_thirds;
	@BindView(R.id.banner)
    NewBannerView mBannerView;
	@BindView(R.id.payitem_ac_paycore_btn_glod_exchange_xiu)
	MoveItemPayView payitemAcPaycoreBtnGlodExchangeXiu;//金币兑换秀币

	/**
	 * Created on the first warning-icon tap and reused; dismissed and dropped in both finish and
	 * onDestroy.
	 */
	private NormalDialogFragment mWarningDialog = null;

	/**
	 * Preferences file and keys for the last payment amount and type, written by saveLastPayInfo
	 * and read by isCanJumpToLastPayActivity.
	 */
	public static final String PAY_LAST_FILE_NAME = "last_pay_activity.txt";
	public static final String PAY_LAST_PAYMONEY = "payMoney";
	public static final String PAY_LAST_PAYTYPE = "payType";

	/**
	 * Handler from the most recent direct payment; it receives every onActivityResult and gets
	 * startPay when this activity finishes.
	 */
	private IPayHandler mDirectPayHandler;
	/**
	 * A positive amount makes payHandler submit directly instead of opening an amount screen.
	 */
	private boolean isHaveMoney;
	private boolean isHavePayType;
	/**
	 * Static so it can be set before launch; cleared once payCallBack fires, or in onDestroy by
	 * the activity that captured it.
	 */
	private static OnPayCallBack mOnPayCallback;
	/**
	 * Snapshot that lets onDestroy clear the static callback only if no newer caller has replaced
	 * it.
	 */
	private OnPayCallBack mCallbackSimple;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mCallbackSimple = mOnPayCallback;
		UmengSDKUtil.onEvent(DobyApp.app(), "u_switch__pay_main");
		super.onCreate(savedInstanceState);
		AcPaycoreBinding binding = DataBindingUtil.setContentView(this, R.layout.ac_paycore);
		// Without extras there are no pay parameters, so the screen closes at once.
		if(getIntent().getExtras() == null) {
			finish();
			return;
		}

		// 动态生成支付三方
		Object[] configs = FlavorsDispatcher.getInstance().getPriceTiers();
		// Each enabled DebitPayConfig becomes a row in ll_thirds carrying the config's client
		// type, which onClick reads back to find the config. An exception stops the loop for the
		// remaining configs but not the screen.
		if (ll_thirds != null && ObjectUtils.isNotEmpty(configs)) {
			try {
				for (int i = 0; i < configs.length; i++) {
					DebitPayConfig config = (DebitPayConfig) configs[i];
					if (config != null && config.isOn()) {
						MoveItemPayView item_newpayView = new MoveItemPayView(this, null, R.style.LkPayCenterLayout);
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.gravity = Gravity.CENTER_VERTICAL;
						item_newpayView.setDivider_top(true);
						int paddingLeft = getResources().getDimensionPixelOffset(R.dimen.common_margin_size);
						item_newpayView.setDivider_margin_left(paddingLeft);
						item_newpayView.setPayType(config.getClientType());
						item_newpayView.setPayOn(true);
						item_newpayView.setBackgroundResource(R.drawable.item_white_to_gray);
						item_newpayView.setContent(config.getIcon(), config.getName());
						String priceStr = FlavorsDispatcher.getInstance().formatPriceWithCurrency(config.getCurrency(), config.getRate());
						item_newpayView.setGoContent(priceStr);
						// Every enabled config overwrites the rate, so the last enabled tier's
						// rate is the one kept.
						if (params != null) {
							params.setRate(config.getRate());
						}
						item_newpayView.setOnClickListener(this);
						ll_thirds.addView(item_newpayView, layoutParams);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		binding.setPayParams(params);
		binding.executePendingBindings();

        if(params == null) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.pay_data_error));
            finish();
            return;
        }

		// Title and detail are always taken from resources, overriding what the caller sent.
		params.setOrder_titile(getResources().getString(R.string.subject));
		params.setOrder_detail(LanguageUtils.getString(R.string.buy_coin));
		// Coming back from the amount screen zeroes amount and type, so neither direct payment nor
		// the row auto-click runs again.
		if(isQuickJumpFromMorePayActivity) {
			params.setPayMoney(0);
			params.setPayType(0);
		}
		// Example: amount 30 with type 4 goes straight to aliPay; amount 0 with type 4 auto-clicks
		// an enabled type-4 row if llPayType has one; type 0 leaves the list shown.
		isHaveMoney = params.getPayMoney() > 0;
		isHavePayType = params.getPayType() > 0;
		initView();

		if(isHavePayType) {
			if(isHaveMoney) {
				payHandler(isHaveMoney, params.getPayType());
			} else {
				// The found row goes through the same onClick routing as a tap, and this screen
				// then closes.
				View itemView = isHasThisTypeInParent(llPayType, params.getPayType());
				if(itemView != null) {
					onClick(itemView);
					finish();
					return;
				}
			}
		}

		// Type 42 never takes the last-payment shortcut; for other types a jump closes this screen
		// before AppManager tracks it.
		if (params.getPayType() != 42 && isCanJumpToLastPayActivity()) {
			finish();
			return;
		}
		// Tracked so cancelPay's finishAll and swipe-back's clearStack reach this screen.
		AppManager.getInstance().push(this);

		// This value is parsed as a JSON array of banners; an empty array, a parse error, or an
		// earlier dismissal hides the banner.
		String bannerJson = PayConfig.getChannelId();
		if (mBannerView != null && !TextUtils.isEmpty(bannerJson)) {
			if (!isShowBannar) {
				try {
					JSONArray BannerArray = new JSONArray(bannerJson);

					if (BannerArray.length() > 0) {
						mBannerView.setVisibility(View.VISIBLE);
						mBannerView.update(BannerArray);
						mBannerView.setBannarChangeListener(new OnBannarViewListener() {
							@Override
							public void onBannarChangeListener() {
								isShowBannar = true;
								if (mBannerView != null) {
									mBannerView.setVisibility(View.GONE);
								}
							}
						});
					} else {
						mBannerView.setVisibility(View.GONE);
					}
				} catch (JSONException e) {
					mBannerView.setVisibility(View.GONE);
				} catch (Exception e) {
					mBannerView.setVisibility(View.GONE);
				}
			} else {
				mBannerView.setVisibility(View.GONE);
			}
		}

	}

	// 不参与快速跳转的支付方式
	private static final int[] mExcludeJump = {
			39,
	};

	static {
		// binarySearch in isCanJumpToLastPayActivity needs this array sorted ascending; a
		// remembered type 39 never triggers the shortcut.
		Arrays.sort(mExcludeJump);
	}

	/**
	 * Depth-first search for an enabled MoveItemPayView of payType, returning the first in child
	 * order; a null root, type 0 or no match gives null.
	 */
	private View isHasThisTypeInParent(ViewGroup rootView, int payType) {
		if(rootView == null || payType == 0)
			return null;
		try {
			for(int j = 0; j < rootView.getChildCount(); j++) {
				View itemRootView = rootView.getChildAt(j);
				if(itemRootView instanceof MoveItemPayView) {
					try {
						MoveItemPayView temp = (MoveItemPayView) itemRootView;
						// Disabled rows are skipped even when the type matches, so a switched-off
						// method is never auto-clicked.
						if (temp.isPayOn() && temp.getPayType() == payType) {
							return itemRootView;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if(itemRootView instanceof  ViewGroup) {
					View subView = isHasThisTypeInParent((ViewGroup) itemRootView, payType);
					if(subView != null) {
						return subView;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate, so it swaps the intent's params for the copy onSaveInstanceState
		// stored under the same key.
		if (savedInstanceState != null) {
			Serializable obj = savedInstanceState.getSerializable("payparams");
			if (obj != null) {
				params = (PayParams) obj;
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("payparams", params);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onBackPressedEx() {
		XiuLog.verbose("ffff","onback pay");
		// Back notifies the callback with an empty result and finishes every tracked screen before
		// base handling.
		cancelPay();
		return super.onBackPressedEx();
	}

	@Override
	protected void onDestroy() {
		if (mWarningDialog != null) {
			mWarningDialog.dismiss();
			mWarningDialog = null;
		}
		if(mBannerView != null) {
			mBannerView.clear();
		}

		// The static callback is cleared only if it is still the one captured in onCreate.
		if(this.mOnPayCallback !=null && this.mCallbackSimple == this.mOnPayCallback){
			this.mOnPayCallback =null;
		}
		super.onDestroy();
	}

	@Override
	public void finish() {
		if (mWarningDialog != null) {
			mWarningDialog.dismiss();
			mWarningDialog = null;
		}
		// Every finish, including the ones after an auto-click or a 1001 result, calls startPay on
		// the last created direct handler.
		if (mDirectPayHandler != null) {
			mDirectPayHandler.startPay();
		}
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mDirectPayHandler != null)
			mDirectPayHandler.handlePayResult(requestCode, resultCode, data);

		// 2222, 1111 and 963 are the PayPal, PC and gold-exchange screens started from onClick; an
		// OK result refreshes the balance. 1001 is the type-2 config web page and closes this
		// screen whatever the result.
		if ((requestCode == 2222 || requestCode == 1111 || requestCode == 963) && resultCode == Activity.RESULT_OK) {
			updateUserInfo();
		} else if(requestCode == 1001) {
			finish();
		}
	}

	@Override
	@OnClick({R.id.payitem_ac_paycore_btn_inapp, R.id.payitem_ac_paycore_btn_beibaoweb, R.id.payitem_ali_wap, R.id.payitem_ac_wechat_wap, R.id.payitem_ac_paycore_btn_ali, R.id.mit_pay_wechat, R.id.mit_pay_wechat_chinapay, R.id.mit_pay_mqq, R.id.payitem_ac_paycore_btn_union_bank, R.id.payitem_ac_paycore_btn_paypal, R.id.payitem_ac_paycore_btn_pc, R.id.mit_high_value, R.id.mit_pay_weacht_applet, R.id.payitem_ac_paycore_btn_glod_exchange_xiu})
	public void onClick(View v) {
		// Views other than MoveItemPayView keep type 0 and are routed by id; a disabled row
		// ignores the tap.
		int payType = 0;
		if(v instanceof MoveItemPayView) {
			MoveItemPayView payItem = (MoveItemPayView) v;
			//需要根据是否支持
			if(!payItem.isPayOn()) {
				return;
			} else {
				payType = payItem.getPayType();
			}
		}

		//配置项
		if(PayType.isBetween10000And20000(payType)) { //三方支付配置项
			DebitPayConfig payConfig = (DebitPayConfig) FlavorsDispatcher.getInstance().getExtra(payType);
			if(payConfig != null) {
				UmengSDKUtil.onEvent(DobyApp.app(), payConfig.getUmengEvent(), payConfig.getName());
				FlavorsDispatcher.getInstance().reportEvent(payConfig.getTransEvent(), params != null ? params.getPayMoney() : 0, "clickPay" );
				payHandler(isHaveMoney, payConfig.getClientType());
			}
			return;
		} else {
			// 支付宝充值!
			if (v.getId() == R.id.payitem_ac_paycore_btn_ali) {
				UmengSDKUtil.onEvent(DobyApp.app(), "u_switch__alipay", "支付宝支付");
				payHandler(isHaveMoney, 4);
			}
			// 银联充值!
			else if (v.getId() == R.id.payitem_ac_paycore_btn_union_bank) {
				UmengSDKUtil.onEvent(DobyApp.app(), "u_switch__unionpay", "银联支付");
				payHandler(isHaveMoney, 5);
			}
			// 贝宝支付！
			else if (v.getId() == R.id.payitem_ac_paycore_btn_paypal) {
				// PayPal and PC do not use payHandler; they open a screen whose OK result is
				// handled in onActivityResult.
				Go.pcPayActivity(this).withString("title_name","贝宝支付").startForResult(2222);
			}
			// PC当面充值!
			else if (v.getId() == R.id.payitem_ac_paycore_btn_pc) {
				Go.pcPayActivity(this).startForResult(1111);
			}
			// 微信充值!
			else if (v.getId() == R.id.mit_pay_wechat) {
				UmengSDKUtil.onEvent(DobyApp.app(), "u_switch__wechatpay", "微信支付");
				payHandler(isHaveMoney, 3);
			}
			// QQ充值！
			else if (v.getId() == R.id.mit_pay_mqq) {
				UmengSDKUtil.onEvent(DobyApp.app(), "u_switch__mqqpay", getResources().getString(R.string.pay_name_mqq));
				payHandler(isHaveMoney, 39);
			}
			// 内购
			else if (v.getId() == R.id.payitem_ac_paycore_btn_inapp) {
				UmengSDKUtil.onEvent(DobyApp.app(), "u_pay_inapp", "内购、谷歌钱包支付");
				FlavorsDispatcher.getInstance().reportEvent("pay_type_inapp", params != null ? params.getPayMoney() : 0, "clickPay" );
				payHandler(isHaveMoney, 42);
			}
			// 贝宝web支付
			else if (v.getId() == R.id.payitem_ac_paycore_btn_beibaoweb) {
				UmengSDKUtil.onEvent(DobyApp.app(), "u_pay_beibao_web", "beibao支付");
				FlavorsDispatcher.getInstance().reportEvent("pay_type_paypalweb", params != null ? params.getPayMoney() : 0, "clickPay" );
				payHandler(isHaveMoney, 43);
			}
			// 微信WAP支付
			else if (v.getId() == R.id.payitem_ac_wechat_wap) {
				UmengSDKUtil.onEvent(getApplicationContext(), AppEnviron.isTestEnvironment() ? "u_pay_google_wechat_wap" : "u_pay_anchor_wechat_wap", "微信wap支付");
				FlavorsDispatcher.getInstance().reportEvent("pay_type_wechatwap", params != null ? params.getPayMoney() : 0, "clickPay" );
				payHandler(isHaveMoney, 45);
			}
			//支付宝WAP支付
			else if(v.getId() == R.id.payitem_ali_wap) {
				UmengSDKUtil.onEvent(DobyApp.app(), "u_pay_anchor_alipay_wap", "支付宝支付");
				FlavorsDispatcher.getInstance().reportEvent("pay_type_aliwap", params != null ? params.getPayMoney() : 0, "clickPay" );
				payHandler(isHaveMoney, 46);
			}
			//大额银行转账
			else if(v.getId() == R.id.mit_high_value) {
				UmengSDKUtil.onEvent(getApplicationContext(), "u_high_value", "大额银行转账");
				// Bank transfer only opens an in-app web page; no type is set and no handler is
				// made.
				IntentUtils.openInAppWeb(this, ConstantsDomainManager.getInstance().getBigRechargeUrl(), "", "大额银行转账");
			}
			//微信小程序
			else if(v.getId() == R.id.mit_pay_weacht_applet) {
				UmengSDKUtil.onEvent(getApplicationContext(), "u_pay_wechat_applet", "微信小程序支付");
				payHandler(isHaveMoney, 47);
			}
			//中国银联
			else if(v.getId() == R.id.mit_pay_wechat_chinapay) {
				payHandler(isHaveMoney, 48);
			}
			//金币兑换秀币
			else if(v.getId() == R.id.payitem_ac_paycore_btn_glod_exchange_xiu) {
				Go.goldExchangeXiuActivity(this).startForResult(963);
			}
		}
	}

	@Override
	protected void setTitleBar() {
		// The left button cancels the whole flow like back; the right drawables are matched by
		// resource id in onClick(View, int).
		if (titleBarView != null) {
			titleBarView.setTitle(ApplicationUtil.getString2(R.string.common_charge));// 充值
			titleBarView.setLeftListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					cancelPay();
				}
			});
			int[] rightResources = new int[] {
					R.drawable.titlebar_warning_selector,
					R.drawable.phone_call_selector
			};
			titleBarView.setRightDrawables(rightResources);
			titleBarView.setOnTitleBarClickListener(this);
		}
	}

	@Override
	public void onClick(View v, int resId) {
		if (resId == R.drawable.titlebar_warning_selector) {
			if (mWarningDialog == null) {
				mWarningDialog = NormalDialogFragment.newInstance();
			}
			// An empty replace passes the default word, which replaceGame treats as no game and
			// leaves the tip unchanged.
			mWarningDialog.setContent(replaceGame(getResources().getString(R.string.charge_warning_tips), TextUtils.isEmpty(replace) ? "游戏" : replace));
			mWarningDialog.setContentGravity(Gravity.LEFT);
			mWarningDialog.setCancelVisibility(View.GONE);
			mWarningDialog.show(getSupportFragmentManager(), "NormalDialogFragment");
		} else if (resId == R.drawable.phone_call_selector) {
			IntentUtils.dial(this, getResources().getString(com.welraro.android.sdk.R.string.main_phone_number));
		}
	}

	/**
	 * 把提示中的 #game# 替换成来源游戏的名称
	 *
	 * @param content
	 *            提示内容
	 * @param replace
	 *            游戏名称
	 */
	public String replaceGame(String content, String replace) {
		try {
			// Example: "Top up #game#" with "X" gives "Top up X"; empty content or the default
			// word returns the content as is.
			if (!TextUtils.isEmpty(content) && !"游戏".equals(replace)) {
				return content.replace("#game#", replace);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}


	/**
	 * Each direct pay method stamps its type on params, creates the matching handler and keeps it
	 * so results and finish reach it.
	 */
	private void unionPay() {
		params.setPayType(5);
		mDirectPayHandler = FlavorsDispatcher.getInstance().createPayHandlerF(this);
		mDirectPayHandler.submitPayParams(params);

	}

	/**
	 * 支付宝支付
	 */
	private void aliPay() {
		params.setPayType(4);
		mDirectPayHandler = FlavorsDispatcher.getInstance().createPayHandlerD(this);
		mDirectPayHandler.submitPayParams(params);
	}


	/**
	 * 微信支付
	 */
	private void wechatPay() {
		params.setPayType(3);
		mDirectPayHandler = FlavorsDispatcher.getInstance().createPayHandlerC(this);
		mDirectPayHandler.submitPayParams(params);
	}

	/**
	 * 支付宝WAP支付
	 */
	private void aliWapPay() {
		params.setPayType(46);
		mDirectPayHandler = FlavorsDispatcher.getInstance().createPayHandlerG(this);
		mDirectPayHandler.submitPayParams(params);
	}

	private void wechatWapPay(int payType) {
		params.setPayType(payType);
		mDirectPayHandler = FlavorsDispatcher.getInstance().createPayHandlerH(this);
		mDirectPayHandler.submitPayParams(params);
	}

	/**
	 * 微信小程序
	 */
	private void wechatAppletPay(int payType) {
		params.setPayType(payType);
		mDirectPayHandler = FlavorsDispatcher.getInstance().createPayHandlerI(this);
		mDirectPayHandler.submitPayParams(params);
	}

	private void chinaPay(int payType) {
		params.setPayType(payType);
		// Type 48 takes its handler from Main95Dispatcher rather than FlavorsDispatcher.
		mDirectPayHandler = Main95Dispatcher.getInstance().getPayHandler(this);
		mDirectPayHandler.submitPayParams(params);
	}

	/**
	 * QQ支付
	 */
	private void mqqPay() {
		params.setPayType(39);
		mDirectPayHandler = FlavorsDispatcher.getInstance().createPayHandler(this);
		mDirectPayHandler.submitPayParams(params);
	}

	private void payInapp(){
	}

	private void paypalWebPay(){
		params.setPayType(43);
		mDirectPayHandler = FlavorsDispatcher.getInstance().createPayHandlerForActivity(this);
		mDirectPayHandler.submitPayParams(params);
	}

	private void payAsPhoneCard() {
		Go.payAsPhoneCardActivity(this).withSerializable("PAY_PHONE_CARD_PARAMS", params).start();
	}

	private void payDebit(int payType) {
		// The type is stamped even when no config is found; then no handler is created.
		params.setPayType(payType);
		DebitPayConfig config = (DebitPayConfig) FlavorsDispatcher.getInstance().getExtra(payType);
		if(config != null) {
			mDirectPayHandler = FlavorsDispatcher.getInstance().createPayHandlerWithParam(this, config);
			mDirectPayHandler.submitPayParams(params);
		}
	}

	/**
	 * For a type in the 10000-20000 range, config type 1 pays directly or opens the debit amount
	 * screen, and config type 2 opens the config's web page. Listed fixed types pay directly with
	 * an amount, else go to jumpToPayUI; other types do nothing.
	 */
	private void payHandler(boolean ishasMoney, int payType) {
		if(PayType.isBetween10000And20000(payType)) {
			DebitPayConfig config = (DebitPayConfig) FlavorsDispatcher.getInstance().getExtra(payType);
			if(config != null) {
				int configType = config.getType();
				switch (configType) {
					case 1: {
						if (ishasMoney) {
							payDebit(payType);
						} else {
							jumpToPayUI(payType);
						}
					}
					break;

					case 2: {
						Go.webLoadActivity(this).withString("web_url", config.getApi()).withString("web_title", config.getName()).startForResult(1001);
					}
					break;

					default:
						break;
				}
			}
		} else if (payType == 3) {
			if (ishasMoney) {
				wechatPay();
			} else {
				jumpToPayUI(3);
			}
		} else if (payType == 4) {
			if (ishasMoney) {
				aliPay();
			} else {
				jumpToPayUI(4);
			}
		} else if (payType == 5) {
			if (ishasMoney) {
				unionPay();
			} else {
				jumpToPayUI(5);
			}
		} else if (payType == 39) {
			if (ishasMoney) {
				mqqPay();
			} else {
				jumpToPayUI(39);
			}
		} else if (payType == 42) {
			if (ishasMoney) {
				payInapp();
			} else {
				jumpToPayUI(42);
			}
		} else if (payType == 43) {
			if (ishasMoney) {
				paypalWebPay();
			} else {
				jumpToPayUI(43);
			}
		} else if (payType == 45) {
			if (ishasMoney) {
				wechatWapPay(payType);
			} else {
				jumpToPayUI(payType);
			}
		} else if (payType == 46) {
			if (ishasMoney) {
				aliWapPay();
			} else {
				jumpToPayUI(46);
			}
		} else if (payType == 47) {
			if (ishasMoney) {
				wechatAppletPay(payType);
			} else {
				jumpToPayUI(payType);
			}
		} else if (payType == 48) {
			if (ishasMoney) {
				chinaPay(payType);
			} else {
				jumpToPayUI(payType);
			}
		}
	}

	private void jumpToPayUI(int payType) {
		jumpToPayUI(payType, null);
	}

	/**
	 * Debit types add their config to the bundle, 42 opens the in-app screen, member types the USD
	 * screen, all else the RMB screen. A passed bundle keeps its extras, such as the remembered
	 * amount.
	 */
	private void jumpToPayUI(int payType, Bundle bundle) {
		if(bundle == null) {
			bundle = new Bundle();
		}
		params.setPayType(payType);
		bundle.putSerializable("payparams_ui", params);
		if(isHavePayType) {
			bundle.putBoolean("quick_is_can_jump_pay", true);
		}
		if (PayType.isBetween10000And20000(payType)) {
			bundle.putSerializable("pay_debit_config", (Serializable) FlavorsDispatcher.getInstance().getExtra(payType));
			Go.debitMorepayActivity(this).withBundle(bundle).start();
		} else if(payType == 42) {
			Go.inappMorepayActivity(this).withBundle(bundle).start();
		} else if(PayType.isMemberPayType(payType)) {
			Go.usdMorepayActivity(this).withBundle(bundle).start();
		} else {
			Go.morePayRMBSubActivity(this).withBundle(bundle).start();
		}
	}

	/**
	 * Stores only when coins divided by the exchange rate reach 50, or 0 with the debug port open.
	 * Example: 6000 coins at rate 100 gives 60 and is stored; 3000 gives 30 and is not. The stored
	 * amount is payMoney, not this quotient.
	 */
	public static void saveLastPayInfo(Context context, int payType, PayParams params) {
		if(context == null || params == null)
			return;

		int money = Double.valueOf((double)params.getCoin() / FlavorsDispatcher.getInstance().getExchangeRate()).intValue();
		if(money >= (DebugDispatcher.getInstance().isPortOpen() ? 0 : 50)) {
			SharePreUtils.putInt(PAY_LAST_FILE_NAME, PAY_LAST_PAYMONEY, params.getPayMoney());
			SharePreUtils.putInt(PAY_LAST_FILE_NAME, PAY_LAST_PAYTYPE, payType);
		}
	}

	private boolean isCanJumpToLastPayActivity() {
		final String clean_sharepree_value = "clean_as_type_error1";
		// While the marker is unset, stored amount and type are zeroed, the marker is set and
		// false is returned, so values written before the marker are never used.
		if(!SharePreUtils.getBoolean4(PAY_LAST_FILE_NAME, clean_sharepree_value, false)) {
			SharePreUtils.putInt(PAY_LAST_FILE_NAME, PAY_LAST_PAYMONEY, 0);
			SharePreUtils.putInt(PAY_LAST_FILE_NAME, PAY_LAST_PAYTYPE, 0);
			SharePreUtils.putBoolean(PAY_LAST_FILE_NAME, clean_sharepree_value, true);
			return false;
		}

		int payMoney = SharePreUtils.getInt3(PAY_LAST_FILE_NAME, PAY_LAST_PAYMONEY, 0);
		int payType = SharePreUtils.getInt3(PAY_LAST_FILE_NAME, PAY_LAST_PAYTYPE, 0);
		XiuLog.info("pay_log", "isCanJumpToLastPayActivity()     money: " + payMoney + "  payType: " + payType);
		// A remembered type qualifies only if it is not excluded and an enabled row of it exists;
		// the amount must be positive and this launch must not come from the amount screen.
		boolean isCanJumpPay = Arrays.binarySearch(mExcludeJump, payType) < 0 && llPayType != null && isHasThisTypeInParent(llPayType, payType) != null;
		if(!isQuickJumpFromMorePayActivity && isCanJumpPay && payMoney > 0) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("payparams_ui", params);
			bundle.putBoolean("quick_is_can_jump_pay", true);
			bundle.putInt("quick_pay_money", Math.max(payMoney, 0));
			jumpToPayUI(payType, bundle);
			return true;
		}
		return false;
	}

	public static OnPayCallBack getOnPayCallback() {
		return mOnPayCallback;
	}

	public static void setOnPayCallback(OnPayCallBack onPayCallback) {
		mOnPayCallback = onPayCallback;
	}

	boolean isQuickJumpFromMorePayActivity = false;

	private boolean isShowBannar ;

	/**
	 * The in-app and PayPal web rows are filled only in the test environment, which also sets
	 * params.rate to the minimum amount, overriding the rate from the dynamic rows.
	 */
	private void initView() {
		//支付宝充值初始化
		payitemAcPaycoreBtnAli.setContent(R.drawable.ic_alipay, FlavorsDispatcher.getInstance().getMerchantId());
		payitemAcPaycoreBtnAli.setGoContent(rmbDescription());

		//微信充值初始化
		mitPayWechat.setContent(R.drawable.ic_pay_wechat, FlavorsDispatcher.getInstance().getOrderPrefix());
		mitPayWechat.setGoContent(rmbDescription());

		//微信WAP充值初始化
		payitemAcWechatWap.setContent(R.drawable.ic_pay_wechat, FlavorsDispatcher.getInstance().getOrderPrefix());
		payitemAcWechatWap.setGoContent(rmbDescription());

		//支付宝WAP充值初始化
		payitemAliWap.setContent(R.drawable.ic_alipay, FlavorsDispatcher.getInstance().getMerchantId());
		payitemAliWap.setGoContent(rmbDescription());

		// QQ充值初始化
		mitPayMqq.setContent(R.drawable.ic_pay_mqq, getResources().getString(R.string.pay_name_mqq));
		mitPayMqq.setGoContent(rmbDescription());

		//(银联手机支付)充值初始化
		payitemAcPaycoreBtnUnionBank.setContent(R.drawable.ic_pay_union_bank, "银联手机支付");
		payitemAcPaycoreBtnUnionBank.setGoContent(rmbDescription());

		//贝宝充值初始化
		payitemAcPaycoreBtnPaypal.setContent(R.drawable.ic_paypal, "贝宝支付");
		payitemAcPaycoreBtnPaypal.setGoContent(rmbDescription());

		//PC当面充值初始化
		payitemAcPaycoreBtnPc.setContent(R.drawable.ic_pcpay, LanguageUtils.getString(R.string.pay_pc_charge));
		payitemAcPaycoreBtnPc.setGoContent(rmbDescription());

		mitHighValue.setContent(R.drawable.ic_high_value, "大额银行转账");
		mitHighValue.setGoContent(rmbDescription());

		mitPayWeachtApplet.setContent(R.drawable.ic_pay_wechat, FlavorsDispatcher.getInstance().getOrderPrefix());
		mitPayWeachtApplet.setGoContent(rmbDescription());

		mitPayWechatChinapay.setContent(R.drawable.ic_pay_wechat, FlavorsDispatcher.getInstance().getOrderPrefix());
		mitPayWechatChinapay.setGoContent(rmbDescription());

		payitemAcPaycoreBtnGlodExchangeXiu.setContent(R.drawable.ic_glod_exchange_xiu,"金币兑换秀币");
		payitemAcPaycoreBtnGlodExchangeXiu.setGoContent("1金币=1秀币");

		// google 支付的初始化
		if(AppEnviron.isTestEnvironment()) {
			payitemAcPaycoreBtnInapp.setContent(FlavorsDispatcher.getInstance().getConnectionState(), FlavorsDispatcher.getInstance().getProductId());
			payitemAcPaycoreBtnInapp.setGoContent(FlavorsDispatcher.getInstance().formatAmount(PayConfig.calcAmountByType(params, 42, 1.0)));

			payitemAcPaycoreBtnBeibaoweb.setContent(R.drawable.ic_paypal,FlavorsDispatcher.getInstance().getPurchaseToken());
			payitemAcPaycoreBtnBeibaoweb.setGoContent(FlavorsDispatcher.getInstance().formatAmount(PayConfig.calcAmountByType(params, 43, 1.0)));

			params.setRate(FlavorsDispatcher.getInstance().getMinAmount());
		}

		updateUserInfo();
	}

	/**
	 * Formats the localized rate text with the current exchange rate for every fixed row.
	 */
	private String rmbDescription() {
		return String.format(LanguageUtils.getString(R.string.lk_money_1_to_100), DoubleUtils.formatDouble(FlavorsDispatcher.getInstance().getExchangeRate()));
	}

	public boolean cancelPay() {
		payCallBack();
		AppManager.getInstance().finishAll();
		return true;
	}

	private void payCallBack() {
		// Cleared after firing, so a later back press or swipe does not notify twice.
		if(mOnPayCallback != null) {
			mOnPayCallback.onPayResult(PayStatusType.PayStatusEnum.PSE_NULL,
					CheckType.CheckTypeEnum.CTE_NULL, 0, null);
			mOnPayCallback = null;
		}
	}

	/**
	 * Shows the coin balance in the coin colour and the nickname; runs from initView and after an
	 * OK result from the PayPal, PC or gold-exchange screens.
	 */
	private void updateUserInfo() {
		if(payMoney != null) {
			SpannableStringBuilder spannStr = new SpannableStringBuilder();
			spannStr.append("");

			SpannableString str2 = new SpannableString(
					AppUser.getInstance().getUser().getuCoin() + LanguageUtils.getString(R.string.common_space_coin));
			final int color = getResources().getColor(R.color.lk_pay_coin_color);
			ForegroundColorSpan span = new ForegroundColorSpan(color);
			str2.setSpan(span, 0, str2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spannStr.append(str2);
			payMoney.setText(spannStr, TextView.BufferType.SPANNABLE);
		}
		if(payUserName != null) {
			payUserName.setText(AppUser.getInstance().getUser().getuNickName());
		}
	}

	@Override
	public void preActivitySwipeBack() {
		payCallBack();
		AppManager.getInstance().clearStack();
	}

	@Override
	public String getPageName() {
		return "支付主界面";
	}
}
