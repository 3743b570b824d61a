/*
 * Sets up the payment-centre screen through Android data binding. Fourteen MoveItemPayView entries
 * each receive an on/off flag, and twelve of them also receive a numeric pay type. The flags come
 * from AppEnviron, FlavorsDispatcher, AppFlavor and the current user's wealth level. The
 * constructor maps a 27-slot array, clears binding tags and invalidates. invalidateAll then sets
 * bit 0x2 in the lock-guarded mDirtyFlags and schedules executeBindings, which snapshots and
 * clears the flags. When 0x2 was set, it applies every flag and the visibility of a service text
 * view. The flags are read again on each pass.
 */
package com.cj.xinhai.show.pay.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cj.xinhai.show.pay.BR;
import com.cj.xinhai.show.pay.R;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.util.AppFlavor;

public class AcPaycoreBindingImpl extends AcPaycoreBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id take slots 16 to 26; slots 0 to 15 hold the tagged views that mapBindings
     * finds by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 16);
        sViewsWithIds.put(R.id.title_bar, 17);
        sViewsWithIds.put(R.id.banner, 18);
        sViewsWithIds.put(R.id.pay_user_name, 19);
        sViewsWithIds.put(R.id.tv1, 20);
        sViewsWithIds.put(R.id.pay_money, 21);
        sViewsWithIds.put(R.id.tv2, 22);
        sViewsWithIds.put(R.id.lk_fra_pay_center_choose_pay_way_tip, 23);
        sViewsWithIds.put(R.id.tv_pay_limit, 24);
        sViewsWithIds.put(R.id.ll_payType, 25);
        sViewsWithIds.put(R.id.ll_thirds, 26);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.cj.xinhai.show.pay.view.FbServiceTextView mboundView15;

    public AcPaycoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the size of the bindings array, covering slots 0 to 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AcPaycoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the order of the superclass constructor's parameters, not in
        // slot order; for example, the first argument is the banner in slot 18.
        super(bindingComponent, root, 0
            , (com.cj.xinhai.show.pay.view.NewBannerView) bindings[18]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[12]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[8]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[13]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[6]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[5]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[2]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[14]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[1]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[10]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[11]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[9]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[4]
            , (com.cj.xinhai.show.pay.view.MoveItemPayView) bindings[3]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tags mapBindings used on the root, the service view in slot 15 and all
        // fourteen payment items, so those tags are free once the binding is built.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (com.cj.xinhai.show.pay.view.FbServiceTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mitHighValue.setTag(null);
        this.mitPayMqq.setTag(null);
        this.mitPayWeachtApplet.setTag(null);
        this.mitPayWechat.setTag(null);
        this.mitPayWechatChinapay.setTag(null);
        this.payitemAcPaycoreBtnAli.setTag(null);
        this.payitemAcPaycoreBtnBeibaoweb.setTag(null);
        this.payitemAcPaycoreBtnGlodExchangeXiu.setTag(null);
        this.payitemAcPaycoreBtnInapp.setTag(null);
        this.payitemAcPaycoreBtnPaypal.setTag(null);
        this.payitemAcPaycoreBtnPc.setTag(null);
        this.payitemAcPaycoreBtnUnionBank.setTag(null);
        this.payitemAcWechatWap.setTag(null);
        this.payitemAliWap.setTag(null);
        setRootTag(root);
        // Called last so the first rebind runs with every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the BR.payParams id is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (BR.payParams == variableId) {
            setPayParams((com.cj.xinhai.show.pay.bean.PayParams) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPayParams(com.cj.xinhai.show.pay.bean.PayParams PayParams) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested here.
        this.mPayParams = PayParams;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so an invalidation arriving during
            // the pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Starts false and is read from AppFlavor only when bit 0x2 is set, the same condition
        // that guards the block that uses it.
        boolean payType49On = false;
        if ((dirtyFlags & 0x2L) != 0) {
            payType49On = AppFlavor.getInstance().isPayType49Enabled();
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // Requires both AppEnviron.isNotTestOrShowOtherPay and a current-user wealth level
                // of at least 24; for example, level 23 leaves the item off and level 24 turns it
                // on when the first check passes.
                this.mitHighValue.setPayOn(AppEnviron.isNotTestOrShowOtherPay() && Go.libsDispatcher().getCurrentUser().getuWealthLev() >= 24);

                // In a non-debug build this is always false; in a debug build it follows whether
                // the sandbox is active.
                this.mitPayMqq.setPayOn(AppEnviron.isDebugBuild() ? AppEnviron.isSandboxActive() : false);

                this.mitPayMqq.setPayType(39);

                this.mitPayWeachtApplet.setPayOn(FlavorsDispatcher.getInstance().isAutoRenew());

                this.mitPayWeachtApplet.setPayType(47);

                this.mitPayWechat.setPayOn(FlavorsDispatcher.getInstance().isSubscriptionEnabled());

                this.mitPayWechat.setPayType(3);

                this.mitPayWechatChinapay.setPayType(48);

                this.mitPayWechatChinapay.setPayOn(FlavorsDispatcher.getInstance().isVerifyEnabled());

                this.payitemAcPaycoreBtnAli.setPayOn(FlavorsDispatcher.getInstance().isPayEnabled());

                this.payitemAcPaycoreBtnAli.setPayType(4);

                this.payitemAcPaycoreBtnBeibaoweb.setPayOn(FlavorsDispatcher.getInstance().isCurrencyConverted());

                this.payitemAcPaycoreBtnBeibaoweb.setPayType(43);

                this.payitemAcPaycoreBtnGlodExchangeXiu.setPayOn(payType49On);

                this.payitemAcPaycoreBtnGlodExchangeXiu.setPayType(49);

                this.payitemAcPaycoreBtnInapp.setPayOn(FlavorsDispatcher.getInstance().isSandboxEnv());

                this.payitemAcPaycoreBtnInapp.setPayType(42);

                // On only when the app is not in the test environment, not simulated and not in
                // online mode; any one of the three being true turns it off.
                this.payitemAcPaycoreBtnPaypal.setPayOn(!AppEnviron.isTestEnvironment() && !AppEnviron.isSimulated() && !AppEnviron.isOnlineMode());

                this.payitemAcPaycoreBtnPaypal.setPayType(41);

                // Uses the same checks as the item above except the online-mode one, and this item
                // gets no pay type.
                this.payitemAcPaycoreBtnPc.setPayOn(!AppEnviron.isTestEnvironment() && !AppEnviron.isSimulated());

                // Follows AppEnviron.isLocalOnly directly.
                this.payitemAcPaycoreBtnUnionBank.setPayOn(AppEnviron.isLocalOnly());

                this.payitemAcPaycoreBtnUnionBank.setPayType(5);

                this.payitemAcWechatWap.setPayOn(FlavorsDispatcher.getInstance().isRefundEnabled());

                this.payitemAcWechatWap.setPayType(45);

                this.payitemAliWap.setPayOn(FlavorsDispatcher.getInstance().isInitialized());

                this.payitemAliWap.setPayType(46);
            // The service view is GONE when FlavorsDispatcher reports the amount as limited and
            // VISIBLE otherwise, the same rule the pay-to-pay screen uses.
            this.mboundView15.setVisibility(FlavorsDispatcher.getInstance().isAmountLimited() ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
