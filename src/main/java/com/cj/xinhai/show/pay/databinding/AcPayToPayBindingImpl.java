/*
 * Fills the pay-to-pay screen's views through Android data binding; it binds no variables. The
 * constructor maps the inflated tree into a 27-slot array, passes most views to the superclass and
 * keeps three untagged views itself, then invalidates so the first rebind fills them. The views
 * share mDirtyFlags, guarded by synchronized(this). invalidateAll sets bit 0x1 and schedules a
 * rebind, and executeBindings takes and clears the flags. When that bit was set, it writes three
 * localized texts and shows or hides a service text view according to FlavorsDispatcher.
 */
package com.cj.xinhai.show.pay.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cj.xinhai.show.pay.R;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

public class AcPayToPayBindingImpl extends AcPayToPayBinding  {

    /**
     * There are no included layouts, so mapBindings is given null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id found by id to its slot in the bindings array: slots 5 to 26 are located
     * by id, while slots 0 to 4 are the tagged views that mapBindings finds by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.rb_m_1, 7);
        sViewsWithIds.put(R.id.rb_m_2, 8);
        sViewsWithIds.put(R.id.rb_m_3, 9);
        sViewsWithIds.put(R.id.rb_m_4, 10);
        sViewsWithIds.put(R.id.rb_m_5, 11);
        sViewsWithIds.put(R.id.rb_m_6, 12);
        sViewsWithIds.put(R.id.lk_fra_pay_ali_union_layout1, 13);
        sViewsWithIds.put(R.id.et_pay_to_pay_money_et, 14);
        sViewsWithIds.put(R.id.tv_extra_coins, 15);
        sViewsWithIds.put(R.id.btn_pay_to_pay_submit, 16);
        sViewsWithIds.put(R.id.tv_other_pay, 17);
        sViewsWithIds.put(R.id.fl_all_pay_charge_discount, 18);
        sViewsWithIds.put(R.id.ll_has_disount, 19);
        sViewsWithIds.put(R.id.tv_user_level, 20);
        sViewsWithIds.put(R.id.tl_table, 21);
        sViewsWithIds.put(R.id.tv_pay_once_des, 22);
        sViewsWithIds.put(R.id.ll_no_pay_charge_discount, 23);
        sViewsWithIds.put(R.id.tv_discount_limit, 24);
        sViewsWithIds.put(R.id.tv_user_level_no_discount, 25);
        sViewsWithIds.put(R.id.tv_pay_charge_discount_explian, 26);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView2;
    private final com.cj.xinhai.show.pay.view.FbServiceTextView mboundView4;

    public AcPayToPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 is the array size, one slot for each index from 0 to 26 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private AcPayToPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding watches, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[23]
            , (com.cj.xinhai.show.pay.view.SubTitleView) bindings[7]
            , (com.cj.xinhai.show.pay.view.SubTitleView) bindings[8]
            , (com.cj.xinhai.show.pay.view.SubTitleView) bindings[9]
            , (com.cj.xinhai.show.pay.view.SubTitleView) bindings[10]
            , (com.cj.xinhai.show.pay.view.SubTitleView) bindings[11]
            , (com.cj.xinhai.show.pay.view.SubTitleView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.widget.TableLayout) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            );
        // Clearing the tags that mapBindings relied on frees each view's tag for other code once
        // the binding is built.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.cj.xinhai.show.pay.view.FbServiceTextView) bindings[4];
        this.mboundView4.setTag(null);
        // tvCoinDesc and tvCoinExample are the superclass fields filled from slots 1 and 3, so
        // their binding tags are cleared here as well.
        this.tvCoinDesc.setTag(null);
        this.tvCoinExample.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x1 is the only bit that executeBindings
                // checks.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change that needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them inside the lock means an invalidation that arrives
        // during this pass sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Each text is read from resources on every pass and run through LanguageUtils.convert
            // before it is shown.
            TextViewBindingAdapter.setText(this.mboundView2, LanguageUtils.convert(this.mboundView2.getResources().getString(R.string.charge_get_other_coins)));

            // The service view is GONE when FlavorsDispatcher reports the amount as limited and
            // VISIBLE otherwise.
            this.mboundView4.setVisibility(FlavorsDispatcher.getInstance().isAmountLimited() ? android.view.View.GONE : android.view.View.VISIBLE);

            TextViewBindingAdapter.setText(this.tvCoinDesc, LanguageUtils.convert(this.tvCoinDesc.getResources().getString(R.string.charge_coin_desc)));
            TextViewBindingAdapter.setText(this.tvCoinExample, LanguageUtils.convert(this.tvCoinExample.getResources().getString(R.string.charge_coin_example)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
