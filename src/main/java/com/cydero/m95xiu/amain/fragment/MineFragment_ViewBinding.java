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
 * Binds the views of MineFragment's layout to that fragment's fields. Each field is assigned
 * directly from this class, so none of them can be private in MineFragment.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Each line pairs one MineFragment field with an id from R.IdRes, and the quoted text
        // repeats the field's name. If either the field or the id is renamed, change this line and
        // its quoted text together.
        target.titleHolder = Utils.a(source, R.id.doby_statusbar_title_holder_id, "field 'titleHolder'");
        target.llTitle = Utils.a(source, R.id.ll_title, "field 'llTitle'");
        // Lines in this form also pass a view class. When a field's declared type changes in
        // MineFragment, change the class here to match.
        target.tvPageTitle = Utils.b(source, R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.btnRouteTest = Utils.b(source, R.id.btn_route_test, "field 'btnRouteTest'", ImageButton.class);
        target.btnChange = Utils.b(source, R.id.btn_change, "field 'btnChange'", ImageButton.class);
        target.slContent = Utils.a(source, R.id.sl_content, "field 'slContent'");

        target.rlProfile = Utils.a(source, R.id.rl_profile, "field 'rlProfile'");
        target.ivAvatar = Utils.b(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        target.tvHeadVerify = Utils.b(source, R.id.tv_head_verify, "field 'tvHeadVerify'", TextView.class);
        // These fields keep their underscore names as declared. The quoted text spells them the
        // same way.
        target.tv_user_name = Utils.b(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_id = Utils.b(source, R.id.tv_user_id, "field 'tv_user_id'", TextView.class);
        target.iv_vip = Utils.b(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
        target.iv_wealth = Utils.b(source, R.id.iv_wealth, "field 'iv_wealth'", ImageView.class);
        target.iv_diamond = Utils.b(source, R.id.iv_diamond, "field 'iv_diamond'", ImageView.class);
        target.show_number = Utils.b(source, R.id.show_number, "field 'show_number'", TextView.class);
        target.tv_login = Utils.b(source, R.id.tv_login, "field 'tv_login'", TextView.class);

        target.cvProfile = Utils.a(source, R.id.cv_profile, "field 'cvProfile'");

        target.gpCount = Utils.a(source, R.id.gp_count, "field 'gpCount'");
        target.tvFans = Utils.b(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvAttention = Utils.b(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.tvDynamic = Utils.b(source, R.id.tv_dynamic, "field 'tvDynamic'", TextView.class);

        target.gpWealth = Utils.a(source, R.id.gp_wealth, "field 'gpWealth'");
        target.tvWealth = Utils.b(source, R.id.tv_wealth, "field 'tvWealth'", TextView.class);
        target.tvWealthValue = Utils.b(source, R.id.tv_wealth_value, "field 'tvWealthValue'", TextView.class);
        target.btnWealthRecharge = Utils.b(source, R.id.btn_wealth_recharge, "field 'btnWealthRecharge'", Button.class);

        target.tvMessageCount = Utils.b(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);

        // These entries pass no view class, unlike the buttons below. Giving one of them a
        // narrower field type means switching it to the form that takes a class.
        target.btnMessage = Utils.a(source, R.id.btn_message, "field 'btnMessage'");
        target.btnVip = Utils.a(source, R.id.btn_vip, "field 'btnVip'");
        target.btnFgv = Utils.a(source, R.id.btn_fgv, "field 'btnFgv'");
        target.btnDiamond = Utils.a(source, R.id.btn_diamond, "field 'btnDiamond'");
        target.btnShop = Utils.a(source, R.id.btn_shop, "field 'btnShop'");

        target.btnApplyAnchor = Utils.b(source, R.id.btn_apply_anchor, "field 'btnApplyAnchor'", Button.class);
        target.btnAnchorBalance = Utils.b(source, R.id.btn_anchor_balance, "field 'btnAnchorBalance'", Button.class);
        target.btnMyVideo = Utils.b(source, R.id.btn_my_video, "field 'btnMyVideo'", Button.class);
        target.btnMyPrize = Utils.b(source, R.id.btn_my_prize, "field 'btnMyPrize'", Button.class);
        target.btnMyBadge = Utils.b(source, R.id.btn_my_badge, "field 'btnMyBadge'", Button.class);
        target.btnMyCar = Utils.b(source, R.id.btn_my_car, "field 'btnMyCar'", Button.class);
        target.btnMyTool = Utils.b(source, R.id.btn_my_tool, "field 'btnMyTool'", Button.class);
        target.btnMyPrivilege = Utils.b(source, R.id.btn_my_privilege, "field 'btnMyPrivilege'", Button.class);
        target.btnLineChatManage = Utils.b(source, R.id.btn_line_chat_manage, "field 'btnLineChatManage'", Button.class);
        target.btnLineChatRecord = Utils.b(source, R.id.btn_line_chat_record, "field 'btnLineChatRecord'", Button.class);
        target.btnService = Utils.b(source, R.id.btn_service, "field 'btnService'", Button.class);
        target.btnVipService = Utils.b(source, R.id.btn_vip_service, "field 'btnVipService'", Button.class);
        target.btnSetting = Utils.b(source, R.id.btn_setting, "field 'btnSetting'", Button.class);
    }
}
