/*
 * Binds the "mine" page layout and keeps its login-dependent views in step with the signed-in
 * user. The ID table fills slots 9 to 53 of a 54-slot array, and slots 0 to 8 hold the tagged root
 * and the eight views that executeBindings writes. A full rebind (bit 0x4), set by invalidateAll,
 * reads AppUser and AppFlavor to show or hide the logged-in and logged-out sections and the VIP
 * badge, then refreshes four texts from string resources. Bit 0x1 from a view-model change
 * produces no view writes.
 */
package com.fenretia.android.xiu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenretia.android.xiu.BR;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;

public class FragmentXiuMineBindingImpl extends FragmentXiuMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs map to slots 9 through 53. Slots 0 to 8 are the root and the views found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.doby_statusbar_title_holder_id, 9);
        sViewsWithIds.put(R.id.ll_title, 10);
        sViewsWithIds.put(R.id.tv_page_title, 11);
        sViewsWithIds.put(R.id.btn_route_test, 12);
        sViewsWithIds.put(R.id.btn_change, 13);
        sViewsWithIds.put(R.id.sl_content, 14);
        sViewsWithIds.put(R.id.iv_default_avatar, 15);
        sViewsWithIds.put(R.id.iv_avatar, 16);
        sViewsWithIds.put(R.id.tv_head_verify, 17);
        sViewsWithIds.put(R.id.tv_user_name, 18);
        sViewsWithIds.put(R.id.iv_vip, 19);
        sViewsWithIds.put(R.id.iv_diamond, 20);
        sViewsWithIds.put(R.id.iv_wealth, 21);
        sViewsWithIds.put(R.id.tv_user_id, 22);
        sViewsWithIds.put(R.id.show_number, 23);
        sViewsWithIds.put(R.id.cv_profile, 24);
        sViewsWithIds.put(R.id.tv_fans, 25);
        sViewsWithIds.put(R.id.tv_attention, 26);
        sViewsWithIds.put(R.id.tv_dynamic, 27);
        sViewsWithIds.put(R.id.tv_title_fans, 28);
        sViewsWithIds.put(R.id.tv_title_attention, 29);
        sViewsWithIds.put(R.id.tv_title_dynamic, 30);
        sViewsWithIds.put(R.id.gp_count, 31);
        sViewsWithIds.put(R.id.br_count, 32);
        sViewsWithIds.put(R.id.btn_wealth_recharge, 33);
        sViewsWithIds.put(R.id.tv_wealth_value, 34);
        sViewsWithIds.put(R.id.btn_message, 35);
        sViewsWithIds.put(R.id.tv_message_count, 36);
        sViewsWithIds.put(R.id.btn_vip, 37);
        sViewsWithIds.put(R.id.btn_fgv, 38);
        sViewsWithIds.put(R.id.btn_diamond, 39);
        sViewsWithIds.put(R.id.btn_shop, 40);
        sViewsWithIds.put(R.id.btn_apply_anchor, 41);
        sViewsWithIds.put(R.id.btn_anchor_balance, 42);
        sViewsWithIds.put(R.id.btn_my_video, 43);
        sViewsWithIds.put(R.id.btn_my_prize, 44);
        sViewsWithIds.put(R.id.btn_my_badge, 45);
        sViewsWithIds.put(R.id.btn_my_car, 46);
        sViewsWithIds.put(R.id.btn_my_tool, 47);
        sViewsWithIds.put(R.id.btn_my_privilege, 48);
        sViewsWithIds.put(R.id.btn_line_chat_manage, 49);
        sViewsWithIds.put(R.id.btn_line_chat_record, 50);
        sViewsWithIds.put(R.id.btn_service, 51);
        sViewsWithIds.put(R.id.btn_vip_service, 52);
        sViewsWithIds.put(R.id.btn_setting, 53);
    }
    /**
     * These three views have no public field but are still written or cleared by this class:
     * mboundView1 and mboundView4 during binding, and mboundView0 as the root.
     */
    private final android.widget.LinearLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.TextView mboundView4;

    public FragmentXiuMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 slots cover indices 0 to 53, the highest index in the ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentXiuMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (android.widget.Button) bindings[42]
            , (android.widget.Button) bindings[41]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[49]
            , (android.widget.Button) bindings[50]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[46]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[47]
            , (android.widget.Button) bindings[43]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[53]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Button) bindings[52]
            , (android.widget.Button) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.welraro.android.sdk.widget.CircleImageView) bindings[16]
            , (com.welraro.android.sdk.widget.CircleImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            );
        // Slots 1 to 8 are the views executeBindings writes. Their layout tags were used to locate
        // them and are cleared now that the references are held.
        this.gpLoginState.setTag(null);
        this.ivVipBadge.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.loginState.setTag(null);
        this.tvLogin.setTag(null);
        this.tvLoginReward.setTag(null);
        this.tvSpaceCoin.setTag(null);
        setRootTag(root);
        // The field initializer set every bit after super returned; invalidateAll narrows this to
        // 0x4 so the first pass applies the login state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x4 is enough, because every view write in executeBindings is
                // guarded by that bit alone.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vmId == variableId) {
            setViewModel((com.cydero.m95xiu.amain.vm.MineMainPageViewModle) variable);
        }
        else if (BR.ctxId == variableId) {
            setFragment((com.cydero.m95xiu.amain.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.cydero.m95xiu.amain.vm.MineMainPageViewModle ViewModel) {
        this.viewModel = ViewModel;
    }
    public void setFragment(@Nullable com.cydero.m95xiu.amain.fragment.MineFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cydero.m95xiu.amain.vm.MineMainPageViewModle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cydero.m95xiu.amain.vm.MineMainPageViewModle ViewModel, int fieldId) {
        if (fieldId == BR.allId) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a change arriving during the
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full rebind reads the login and flavor state.
        if ((dirtyFlags & 0x4L) != 0) {
            // bits derived from the login state; they are not read again below
            if (AppUser.getInstance().isLoggedIn()) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x80L;
                dirtyFlags |= 0x200L;
            }
            if (AppUser.getInstance().isLoggedIn() && !AppFlavor.getInstance().isVipBadgeHidden()) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        // With 0x1 alone this block is skipped. Example: logged in with the badge not hidden makes
        // gpLoginState, ivVipBadge and loginState VISIBLE and mboundView1 GONE. Logged out
        // reverses the login views and hides ivVipBadge whatever the flavor says.
        if ((dirtyFlags & 0x4L) != 0) {
            this.gpLoginState.setVisibility(AppUser.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
            this.ivVipBadge.setVisibility(AppUser.getInstance().isLoggedIn() && !AppFlavor.getInstance().isVipBadgeHidden() ? View.VISIBLE : View.GONE);
            // This uses the inverse of loginState, so exactly one of the logged-in and logged-out
            // sections is shown.
            this.mboundView1.setVisibility(AppUser.getInstance().isLoggedIn() ? View.GONE : View.VISIBLE);
            // Each text is read from the view's own resources on every full rebind, then passed
            // through replaceLoginText before it is set.
            TextViewBindingAdapter.setText(this.mboundView4, ApplicationUtil.replaceLoginText(this.mboundView4.getResources().getString(R.string.login_sub_reward)));
            this.loginState.setVisibility(AppUser.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.tvLogin, ApplicationUtil.replaceLoginText(this.tvLogin.getResources().getString(R.string.common_login)));
            TextViewBindingAdapter.setText(this.tvLoginReward, ApplicationUtil.replaceLoginText(this.tvLoginReward.getResources().getString(R.string.login_reward)));
            // The literal "0" is prepended before LanguageUtils.convert, so the label always
            // begins with a zero amount.
            TextViewBindingAdapter.setText(this.tvSpaceCoin, LanguageUtils.convert("0" + this.tvSpaceCoin.getResources().getString(R.string.common_space_coin)));
        }
    }
    // pending rebind bits: 0x1 view model changed, 0x4 full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
