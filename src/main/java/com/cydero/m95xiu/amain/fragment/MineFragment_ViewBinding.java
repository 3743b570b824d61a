/*
 * Connects a MineFragment's view fields to the views of its inflated layout and later disconnects
 * them, through ButterKnife's Unbinder contract. The constructor finds each view by resource id
 * under a source view and stores it straight into the fragment's fields, so the fragment can read
 * those fields only after construction. unbind() is the one way back: it sets every field it
 * assigned back to null and clears the stored target. The two calls share only the target
 * reference, so a binding object serves one bind followed by at most one successful unbind.
 */
package com.cydero.m95xiu.amain.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.CircleImageView;

/**
 * Each instance is tied to one fragment. To bind a second view hierarchy, create a new instance.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(). Being null is the only record that the
     * bindings have been cleared.
     */
    private MineFragment target;

    /**
     * The source view must contain every id looked up below. The required-view helpers throw
     * rather than leave a field null, so a missing id in the layout stops binding at that lookup,
     * and any fields after it stay unset.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredView returns a plain View with no cast, so these fields only need
        // View-compatible types. The quoted text names the field in the error when the id is
        // absent.
        target.titleHolder = Utils.findRequiredView(source, R.id.doby_statusbar_title_holder_id, "field 'titleHolder'");
        target.llTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        // The AsType variant also casts to the given class. If the layout holds a different widget
        // type under this id, binding fails here instead of failing later on use.
        target.tvPageTitle = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.btnRouteTest = Utils.findRequiredViewAsType(source, R.id.btn_route_test, "field 'btnRouteTest'", ImageButton.class);
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", ImageButton.class);
        target.slContent = Utils.findRequiredView(source, R.id.sl_content, "field 'slContent'");

        target.rlProfile = Utils.findRequiredView(source, R.id.rl_profile, "field 'rlProfile'");
        // The avatar must be the SDK's CircleImageView in the layout. A plain ImageView under this
        // id would fail the type check.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvHeadVerify = Utils.findRequiredViewAsType(source, R.id.tv_head_verify, "field 'tvHeadVerify'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_id = Utils.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.iv_wealth = Utils.findRequiredViewAsType(source, R.id.iv_wealth, "field 'iv_wealth'", ImageView.class);
        target.iv_diamond = Utils.findRequiredViewAsType(source, R.id.iv_diamond, "field 'iv_diamond'", ImageView.class);
        target.show_number = Utils.findRequiredViewAsType(source, R.id.show_number, "field 'show_number'", TextView.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);

        target.cvProfile = Utils.findRequiredView(source, R.id.cv_profile, "field 'cvProfile'");

        target.gpCount = Utils.findRequiredView(source, R.id.gp_count, "field 'gpCount'");
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.tvDynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);

        target.gpWealth = Utils.findRequiredView(source, R.id.gp_wealth, "field 'gpWealth'");
        target.tvWealth = Utils.findRequiredViewAsType(source, R.id.tv_wealth, "field 'tvWealth'", TextView.class);
        target.tvWealthValue = Utils.findRequiredViewAsType(source, R.id.tv_wealth_value, "field 'tvWealthValue'", TextView.class);
        target.btnWealthRecharge = Utils.findRequiredViewAsType(source, R.id.btn_wealth_recharge, "field 'btnWealthRecharge'", Button.class);

        target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);

        // These entries use the untyped lookup, unlike the Button lookups that follow. Changing a
        // field's declared type in the fragment must be matched by the lookup style here.
        target.btnMessage = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage'");
        target.btnVip = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip'");
        target.btnFgv = Utils.findRequiredView(source, R.id.btn_fgv, "field 'btnFgv'");
        target.btnDiamond = Utils.findRequiredView(source, R.id.btn_diamond, "field 'btnDiamond'");
        target.btnShop = Utils.findRequiredView(source, R.id.btn_shop, "field 'btnShop'");

        // From here to the end of the constructor, each entry must be a Button, or a subclass of
        // Button, in the layout.
        target.btnApplyAnchor = Utils.findRequiredViewAsType(source, R.id.btn_apply_anchor, "field 'btnApplyAnchor'", Button.class);
        target.btnAnchorBalance = Utils.findRequiredViewAsType(source, R.id.btn_anchor_balance, "field 'btnAnchorBalance'", Button.class);
        target.btnMyVideo = Utils.findRequiredViewAsType(source, R.id.btn_my_video, "field 'btnMyVideo'", Button.class);
        target.btnMyPrize = Utils.findRequiredViewAsType(source, R.id.btn_my_prize, "field 'btnMyPrize'", Button.class);
        target.btnMyBadge = Utils.findRequiredViewAsType(source, R.id.btn_my_badge, "field 'btnMyBadge'", Button.class);
        target.btnMyCar = Utils.findRequiredViewAsType(source, R.id.btn_my_car, "field 'btnMyCar'", Button.class);
        target.btnMyTool = Utils.findRequiredViewAsType(source, R.id.btn_my_tool, "field 'btnMyTool'", Button.class);
        target.btnMyPrivilege = Utils.findRequiredViewAsType(source, R.id.btn_my_privilege, "field 'btnMyPrivilege'", Button.class);
        target.btnLineChatManage = Utils.findRequiredViewAsType(source, R.id.btn_line_chat_manage, "field 'btnLineChatManage'", Button.class);
        target.btnLineChatRecord = Utils.findRequiredViewAsType(source, R.id.btn_line_chat_record, "field 'btnLineChatRecord'", Button.class);
        target.btnService = Utils.findRequiredViewAsType(source, R.id.btn_service, "field 'btnService'", Button.class);
        target.btnVipService = Utils.findRequiredViewAsType(source, R.id.btn_vip_service, "field 'btnVipService'", Button.class);
        target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", Button.class);
    }

    @Override
    public void unbind() {
        // The reference is copied locally first so the member can be cleared before the fields are
        // nulled through the copy.
        MineFragment target = this.target;
        // A second call finds the member already null and throws. Callers must therefore unbind
        // exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the member first means that if any later step throws, a repeat call still
        // reports the bindings as cleared.
        this.target = null;

        // Nulling each field drops the fragment's references to views of a hierarchy it no longer
        // uses. The list must mirror the constructor, so a field added there needs a matching line
        // here.
        target.titleHolder = null;
        target.llTitle = null;
        target.tvPageTitle = null;
        target.btnRouteTest = null;
        target.btnChange = null;
        target.slContent = null;
        target.rlProfile = null;
        target.ivAvatar = null;
        target.tvHeadVerify = null;
        target.tv_user_name = null;
        target.tv_user_id = null;
        target.iv_vip = null;
        target.iv_wealth = null;
        target.iv_diamond = null;
        target.show_number = null;
        target.tv_login = null;
        target.cvProfile = null;
        target.gpCount = null;
        target.tvFans = null;
        target.tvAttention = null;
        target.tvDynamic = null;
        target.gpWealth = null;
        target.tvWealth = null;
        target.tvWealthValue = null;
        target.btnWealthRecharge = null;
        target.tvMessageCount = null;
        target.btnMessage = null;
        target.btnVip = null;
        target.btnFgv = null;
        target.btnDiamond = null;
        target.btnShop = null;
        target.btnApplyAnchor = null;
        target.btnAnchorBalance = null;
        target.btnMyVideo = null;
        target.btnMyPrize = null;
        target.btnMyBadge = null;
        target.btnMyCar = null;
        target.btnMyTool = null;
        target.btnMyPrivilege = null;
        target.btnLineChatManage = null;
        target.btnLineChatRecord = null;
        target.btnService = null;
        target.btnVipService = null;
        // After this point, any fragment code that reads these fields gets null until a new
        // binding is made.
        target.btnSetting = null;
    }
}
