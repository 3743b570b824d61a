/*
 * Fills an ARouter route table with the destinations of group 95xiu: activities, fragments (many
 * of them dialogs) and one provider, each keyed by the path callers navigate to. ARouter creates
 * this class and calls loadInto with its shared route map the first time a path in group 95xiu is
 * requested; the class itself keeps no state. Each entry pairs a path with a RouteMeta holding the
 * route type, destination class, a lowercased copy of the path, the group, an optional table of
 * parameter names and kinds, a priority and an integer of extra flags, which routing later reads
 * to decide what to open and how.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydero.m95xiu.AboutActivity;
import com.cydero.m95xiu.AccountDestroyActivity;
import com.cydero.m95xiu.AccountSecurityActivity;
import com.cydero.m95xiu.BadgeActivity;
import com.cydero.m95xiu.ChangeAreaActivity;
import com.cydero.m95xiu.ChargeNoticeActivity;
import com.cydero.m95xiu.ChartsPopularActivity;
import com.cydero.m95xiu.ChartsStarActivity;
import com.cydero.m95xiu.ChartsWealthActivity;
import com.cydero.m95xiu.ChartsWeekActivity;
import com.cydero.m95xiu.CheckBindPhoneActivity;
import com.cydero.m95xiu.CoinExchargeActivity;
import com.cydero.m95xiu.DynamicActivityV2;
import com.cydero.m95xiu.DynamicDetailActivity;
import com.cydero.m95xiu.DynamicEditActivity;
import com.cydero.m95xiu.DynamicOfTa;
import com.cydero.m95xiu.FamilyActivity;
import com.cydero.m95xiu.FamilyAlterActivity;
import com.cydero.m95xiu.FamilyApplyManageActivity;
import com.cydero.m95xiu.FamilyAuditActivity;
import com.cydero.m95xiu.FamilyCreateActivity;
import com.cydero.m95xiu.FamilyDetailActivity;
import com.cydero.m95xiu.FamilyJoinActivity;
import com.cydero.m95xiu.FamilyMemberManageActivity;
import com.cydero.m95xiu.FamilyRankActivity;
import com.cydero.m95xiu.FamilyRewardActivity;
import com.cydero.m95xiu.FamilyRewardAllMemberActivity;
import com.cydero.m95xiu.FamilyRewardAssActivity;
import com.cydero.m95xiu.FamilySearchActivity;
import com.cydero.m95xiu.FamilySignatureActivity;
import com.cydero.m95xiu.FamilySupportAnchorActivity;
import com.cydero.m95xiu.FansGroupActivity;
import com.cydero.m95xiu.FansGroupMemberActivity;
import com.cydero.m95xiu.FansGroupModifyBadgeActivity;
import com.cydero.m95xiu.FansGroupModifyNameActivity;
import com.cydero.m95xiu.FansGroupSettingActivity;
import com.cydero.m95xiu.InformActivity;
import com.cydero.m95xiu.KnightActivity;
import com.cydero.m95xiu.LanguageChangeActivity;
import com.cydero.m95xiu.LevelPrivilegeActivity;
import com.cydero.m95xiu.MakeCoinTaskActivity;
import com.cydero.m95xiu.MarketActivity;
import com.cydero.m95xiu.MassActivity;
import com.cydero.m95xiu.ModifyNameActivity;
import com.cydero.m95xiu.MyAccountsActivity;
import com.cydero.m95xiu.MyAttendActivity;
import com.cydero.m95xiu.MyAwardActivity;
import com.cydero.m95xiu.MyFansActivity;
import com.cydero.m95xiu.MyPrivilegeActivity;
import com.cydero.m95xiu.MyToolsActivity;
import com.cydero.m95xiu.OemInfoActivity;
import com.cydero.m95xiu.SearchActivity;
import com.cydero.m95xiu.SericeCenterActivityV2;
import com.cydero.m95xiu.SuggestActivity;
import com.cydero.m95xiu.SuperStarActivity;
import com.cydero.m95xiu.UserCarActivity;
import com.cydero.m95xiu.VipPrivilegeActivity;
import com.cydero.m95xiu.WelcomeActivity;
import com.cydero.m95xiu.activity.goodnumber.PrivilegeActivity;
import com.cydero.m95xiu.activity.like.LikeActivity;
import com.cydero.m95xiu.activity.like.MessageActivity;
import com.cydero.m95xiu.activity.messages.MessageChatListActivity;
import com.cydero.m95xiu.activity.messages.SystemCenterActivity;
import com.cydero.m95xiu.activity.messages.SystemMessageActivity;
import com.cydero.m95xiu.amain.fragment.AvClipFragment;
import com.cydero.m95xiu.amain.fragment.FindFragment;
import com.cydero.m95xiu.amain.fragment.LiveMainFragment;
import com.cydero.m95xiu.amain.fragment.LiveMainTypeHallFragment;
import com.cydero.m95xiu.amain.fragment.LivingListViewFragment;
import com.cydero.m95xiu.amain.fragment.MessageFragment;
import com.cydero.m95xiu.amain.fragment.MineFragment;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.amvvm.login.LoginActivity;
import com.cydero.m95xiu.amvvm.login.LoginActivityV2;
import com.cydero.m95xiu.amvvm.login.LoginTypeActivity;
import com.cydero.m95xiu.amvvm.phonelogin.LogoutActivity;
import com.cydero.m95xiu.amvvm.phonelogin.PhoneLoginActivity;
import com.cydero.m95xiu.amvvm.setting.SettingActivity;
import com.cydero.m95xiu.amvvm.signupbyphone.SignUpByPhoneActivity;
import com.cydero.m95xiu.amvvm.signuponekey.SignUpOneKeyActivity;
import com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity;
import com.cydero.m95xiu.avclip.activity.ImpressionLabelActivity;
import com.cydero.m95xiu.avclip.fragment.AvClipDynamicFragment;
import com.cydero.m95xiu.avclip.fragment.AvClipSubFragment;
import com.cydero.m95xiu.avclip.fragment.AvPlayerFragment;
import com.cydero.m95xiu.avclip.fragment.UserInfoFragment;
import com.cydero.m95xiu.avclip.fragment.UserInfoSubFragment;
import com.cydero.m95xiu.avclip.fragment.UserInfoVideoFragment;
import com.cydero.m95xiu.fragment.AccountDestroyTipsDialogFragment;
import com.cydero.m95xiu.fragment.AgreementDialogFragmentV2;
import com.cydero.m95xiu.fragment.AttendDynamicFragment;
import com.cydero.m95xiu.fragment.CarFragment;
import com.cydero.m95xiu.fragment.FamilyContainerFragment;
import com.cydero.m95xiu.fragment.FamilyDetailFragment;
import com.cydero.m95xiu.fragment.FamilyMassRewardBoxFragment;
import com.cydero.m95xiu.fragment.FamilyMassRewardFragment;
import com.cydero.m95xiu.fragment.FamilyRankFragment;
import com.cydero.m95xiu.fragment.FamilyReputationFragment;
import com.cydero.m95xiu.fragment.FamilySJRewardFragment;
import com.cydero.m95xiu.fragment.FansGroupNotJoinedDialogFragment;
import com.cydero.m95xiu.fragment.FindGameFragment;
import com.cydero.m95xiu.fragment.FindRankingFragment;
import com.cydero.m95xiu.fragment.FriendFragment;
import com.cydero.m95xiu.fragment.GoodNumberFragment;
import com.cydero.m95xiu.fragment.KnightFragment;
import com.cydero.m95xiu.fragment.LikeFragment;
import com.cydero.m95xiu.fragment.LogoutBlankFragment;
import com.cydero.m95xiu.fragment.MessageMainFragment;
import com.cydero.m95xiu.fragment.MyAttend4AnchorFragment;
import com.cydero.m95xiu.fragment.MyAttendFragment;
import com.cydero.m95xiu.fragment.MyDynamicFragment;
import com.cydero.m95xiu.fragment.MyFansGroupFragment;
import com.cydero.m95xiu.fragment.MyGuardFragment;
import com.cydero.m95xiu.fragment.MyLastSeeFragment;
import com.cydero.m95xiu.fragment.MyManageFragment;
import com.cydero.m95xiu.fragment.OptionsDialogFragment;
import com.cydero.m95xiu.fragment.RankingFamilyFragment;
import com.cydero.m95xiu.fragment.RankingGoddessFragment;
import com.cydero.m95xiu.fragment.RankingKnightFragment;
import com.cydero.m95xiu.fragment.RankingPopularFragment;
import com.cydero.m95xiu.fragment.RankingStarFragment;
import com.cydero.m95xiu.fragment.RankingWealthFragment;
import com.cydero.m95xiu.fragment.RevocationAccountDestroyTipsDialogFragment;
import com.cydero.m95xiu.fragment.SuperStarFragment;
import com.cydero.m95xiu.fragment.ToolsFragment;
import com.cydero.m95xiu.fragment.UpdateDialogFragment;
import com.cydero.m95xiu.fragment.UserDynamicFragment;
import com.cydero.m95xiu.fragment.VipFragment;
import com.cydero.m95xiu.fragment.YouthModeDialog;
import com.cydero.m95xiu.halloffame.ChartsPopularFragment;
import com.cydero.m95xiu.halloffame.ChartsStarFragment;
import com.cydero.m95xiu.halloffame.ChartsWealthFragment;
import com.cydero.m95xiu.halloffame.ChartsWeekStarFragment;
import com.cydero.m95xiu.img.SelectPhotoActivity;
import com.cydero.m95xiu.loadsir.callback.LSCallbackProvider;
import com.cydero.m95xiu.login.AccountModifyPassActivity;
import com.cydero.m95xiu.login.BindActivity;
import com.cydero.m95xiu.login.ForgetPassWordActivity;
import com.cydero.m95xiu.login.ModifyInfoActivity;
import com.cydero.m95xiu.login.UserActivityV2;
import com.cydero.m95xiu.login.UserSignatureEditActivity;
import com.cydero.m95xiu.view.ActionDialogFragment;
import com.cydero.m95xiu.view.AgreementDialogFragment;
import com.cydero.m95xiu.view.AwardDialog;
import com.cydero.m95xiu.view.BadgeDescDialog;
import com.cydero.m95xiu.view.BuyVipSuccessTipDialog;
import com.cydero.m95xiu.view.CoinExplainDialogFragment;
import com.cydero.m95xiu.view.EditableDialogFragment;
import com.cydero.m95xiu.view.ExitDialog;
import com.cydero.m95xiu.view.FamilyCreateDialogFragment;
import com.cydero.m95xiu.view.FansGroupExplainDialogFragment;
import com.cydero.m95xiu.view.GoodNumberDialog;
import com.cydero.m95xiu.view.MarketBuyVipDialog;
import com.cydero.m95xiu.view.ModifyHeadDialogFragment;
import com.cydero.m95xiu.view.ModifyPasswrodDialog;
import com.cydero.m95xiu.view.RelieveBindPhoneDialogFragment;
import com.cydero.m95xiu.view.YzmDialogFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields, so an instance built with the implicit no-argument constructor exists only
 * to fill a map. Calling loadInto twice, on the same map or another, repeats the same puts and
 * gives the same result, apart from building fresh parameter tables each time.
 */
public class ARouter$$Group$$95xiu implements IRouteGroup {
  /**
   * Adds one entry per route to atlas and returns nothing; the caller owns the map and decides
   * when it is filled. Map.put replaces any value already stored under the same key, so a route
   * from another group loaded into the same map with an identical key would be overwritten by the
   * entry written here, or would overwrite it if loaded later. A null atlas makes the first put
   * throw NullPointerException before any route is stored.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteMeta.build takes, in order: route type, destination class, path, group, parameter-kind
    // table, priority and extra flags. The table is null here because this destination declares no
    // typed parameters. Every entry in this method passes -1 as priority, and Integer.MIN_VALUE is
    // the extra value used when a route sets no flags of its own. The group string 95xiu equals
    // the first path segment, which is how a requested path finds this group.
    atlas.put("/95xiu/activity/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/95xiu/activity/about", "95xiu", null, -1, Integer.MIN_VALUE));
    // The map key keeps its camel case while the path handed to RouteMeta is lowercased. Lookups
    // go through the key with String equality, so /95xiu/activity/accountDestroy finds this entry
    // and /95xiu/activity/accountdestroy does not. Code that rebuilds a path from the stored
    // RouteMeta path gets the lowercase form, which works as a key here only for routes whose key
    // is already lowercase, like the one above.
    atlas.put("/95xiu/activity/accountDestroy", RouteMeta.build(RouteType.ACTIVITY, AccountDestroyActivity.class, "/95xiu/activity/accountdestroy", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/accountModifyPass", RouteMeta.build(RouteType.ACTIVITY, AccountModifyPassActivity.class, "/95xiu/activity/accountmodifypass", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/accountSecurity", RouteMeta.build(RouteType.ACTIVITY, AccountSecurityActivity.class, "/95xiu/activity/accountsecurity", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/avClipWatchQue", RouteMeta.build(RouteType.ACTIVITY, AvClipWatchQueActivity.class, "/95xiu/activity/avclipwatchque", "95xiu", null, -1, Integer.MIN_VALUE));
    // The parameter table names the fields this destination expects and gives each a kind as an
    // ordinal of ARouter's TypeKind: 3 is int, 0 is boolean and 8 is String. When the route is
    // opened from a URI, these kinds decide how each query value is converted before it goes into
    // the extras; for example badge_activity_user_type=2 becomes the int 2 and
    // badge_activity_is_self=true the boolean true. The final 1 sets bit 0 of the extra flags,
    // readable from the postcard.
    atlas.put("/95xiu/activity/badge", RouteMeta.build(RouteType.ACTIVITY, BadgeActivity.class, "/95xiu/activity/badge", "95xiu", new HashMap<String, Integer>() {{put("badge_activity_user_type", 3); put("badge_activity_is_self", 0); put("badge_activity_badge_ids", 8); }}, -1, 1));
    // Each parameter table is an anonymous HashMap subclass filled by an instance initializer, so
    // a new map object is built for every such route each time loadInto runs. ANCHOR_BIND stays
    // upper case: names in these tables are not lowercased the way paths are, and URI query keys
    // are matched against them exactly, so a query key written anchor_bind would not be typed by
    // this table.
    atlas.put("/95xiu/activity/bind", RouteMeta.build(RouteType.ACTIVITY, BindActivity.class, "/95xiu/activity/bind", "95xiu", new HashMap<String, Integer>() {{put("ANCHOR_BIND", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/changeArea", RouteMeta.build(RouteType.ACTIVITY, ChangeAreaActivity.class, "/95xiu/activity/changearea", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/chargeNotice", RouteMeta.build(RouteType.ACTIVITY, ChargeNoticeActivity.class, "/95xiu/activity/chargenotice", "95xiu", new HashMap<String, Integer>() {{put("title", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/chartsPopular", RouteMeta.build(RouteType.ACTIVITY, ChartsPopularActivity.class, "/95xiu/activity/chartspopular", "95xiu", new HashMap<String, Integer>() {{put("fromBangdan", 0); }}, -1, Integer.MIN_VALUE));
    // The parameter here is fromBangDan, while the chartsPopular route above declares fromBangdan.
    // Table names are case-sensitive and each route's table stands alone, so a caller must use the
    // spelling of the route it opens; both are boolean kind 0.
    atlas.put("/95xiu/activity/chartsStar", RouteMeta.build(RouteType.ACTIVITY, ChartsStarActivity.class, "/95xiu/activity/chartsstar", "95xiu", new HashMap<String, Integer>() {{put("fromBangDan", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/chartsWealth", RouteMeta.build(RouteType.ACTIVITY, ChartsWealthActivity.class, "/95xiu/activity/chartswealth", "95xiu", null, -1, Integer.MIN_VALUE));
    // Three boolean parameters, each kind 0, so from a URI a query such as
    // isAnchor=true&isStart=true arrives as two boolean extras rather than as text, and
    // fromYuanQuan, if present, is converted the same way.
    atlas.put("/95xiu/activity/chartsWeek", RouteMeta.build(RouteType.ACTIVITY, ChartsWeekActivity.class, "/95xiu/activity/chartsweek", "95xiu", new HashMap<String, Integer>() {{put("isAnchor", 0); put("fromYuanQuan", 0); put("isStart", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/checkbindphone", RouteMeta.build(RouteType.ACTIVITY, CheckBindPhoneActivity.class, "/95xiu/activity/checkbindphone", "95xiu", new HashMap<String, Integer>() {{put("key_logout", 0); }}, -1, Integer.MIN_VALUE));
    // Extra flags of 1 with no parameter table: the flag word is independent of parameters, so a
    // route can carry bit 0 while expecting no typed fields at all.
    atlas.put("/95xiu/activity/coinExcharge", RouteMeta.build(RouteType.ACTIVITY, CoinExchargeActivity.class, "/95xiu/activity/coinexcharge", "95xiu", null, -1, 1));
    // Mixes four kinds: dynamic_bean is 9 (SERIALIZABLE), entry and weibo_id are 3 (int) and isPop
    // is 0 (boolean). Kind 9 tells field injection to read dynamic_bean as a Serializable extra
    // rather than a string.
    atlas.put("/95xiu/activity/dynamicDetail", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailActivity.class, "/95xiu/activity/dynamicdetail", "95xiu", new HashMap<String, Integer>() {{put("dynamic_bean", 9); put("entry", 3); put("weibo_id", 3); put("isPop", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/dynamicEdit", RouteMeta.build(RouteType.ACTIVITY, DynamicEditActivity.class, "/95xiu/activity/dynamicedit", "95xiu", null, -1, Integer.MIN_VALUE));
    // uid is String kind 8 on this route, while the userV2 route further down declares uid as int
    // kind 3. Because each table stands alone, the same query uid=42 reaches this destination as
    // the String "42" and userV2 as the int 42.
    atlas.put("/95xiu/activity/dynamicOfTa", RouteMeta.build(RouteType.ACTIVITY, DynamicOfTa.class, "/95xiu/activity/dynamicofta", "95xiu", new HashMap<String, Integer>() {{put("uid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/dynamicV2", RouteMeta.build(RouteType.ACTIVITY, DynamicActivityV2.class, "/95xiu/activity/dynamicv2", "95xiu", null, -1, 1));
    // family_id is String kind 8 and family_type int kind 3; the other family routes that take
    // family_id also declare it as kind 8, so one id value can be passed to all of them unchanged.
    atlas.put("/95xiu/activity/family", RouteMeta.build(RouteType.ACTIVITY, FamilyActivity.class, "/95xiu/activity/family", "95xiu", new HashMap<String, Integer>() {{put("family_id", 8); put("family_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familyAlter", RouteMeta.build(RouteType.ACTIVITY, FamilyAlterActivity.class, "/95xiu/activity/familyalter", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familyApplyManage", RouteMeta.build(RouteType.ACTIVITY, FamilyApplyManageActivity.class, "/95xiu/activity/familyapplymanage", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familyAudit", RouteMeta.build(RouteType.ACTIVITY, FamilyAuditActivity.class, "/95xiu/activity/familyaudit", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familyCreate", RouteMeta.build(RouteType.ACTIVITY, FamilyCreateActivity.class, "/95xiu/activity/familycreate", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familyDetail", RouteMeta.build(RouteType.ACTIVITY, FamilyDetailActivity.class, "/95xiu/activity/familydetail", "95xiu", new HashMap<String, Integer>() {{put("family_id", 8); put("family_save", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familyJoin", RouteMeta.build(RouteType.ACTIVITY, FamilyJoinActivity.class, "/95xiu/activity/familyjoin", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familyMemberManage", RouteMeta.build(RouteType.ACTIVITY, FamilyMemberManageActivity.class, "/95xiu/activity/familymembermanage", "95xiu", new HashMap<String, Integer>() {{put("family_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familyRank", RouteMeta.build(RouteType.ACTIVITY, FamilyRankActivity.class, "/95xiu/activity/familyrank", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familyReward", RouteMeta.build(RouteType.ACTIVITY, FamilyRewardActivity.class, "/95xiu/activity/familyreward", "95xiu", null, -1, Integer.MIN_VALUE));
    // The parameter is named id with String kind 8, whereas the modifyName route declares an id of
    // int kind 3; identical names on different routes do not share a kind.
    atlas.put("/95xiu/activity/familyRewardAllMember", RouteMeta.build(RouteType.ACTIVITY, FamilyRewardAllMemberActivity.class, "/95xiu/activity/familyrewardallmember", "95xiu", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familyRewardAss", RouteMeta.build(RouteType.ACTIVITY, FamilyRewardAssActivity.class, "/95xiu/activity/familyrewardass", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familySearch", RouteMeta.build(RouteType.ACTIVITY, FamilySearchActivity.class, "/95xiu/activity/familysearch", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familySignature", RouteMeta.build(RouteType.ACTIVITY, FamilySignatureActivity.class, "/95xiu/activity/familysignature", "95xiu", new HashMap<String, Integer>() {{put("content_public", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/familySupportAnchor", RouteMeta.build(RouteType.ACTIVITY, FamilySupportAnchorActivity.class, "/95xiu/activity/familysupportanchor", "95xiu", new HashMap<String, Integer>() {{put("family_id", 8); }}, -1, Integer.MIN_VALUE));
    // anchorId is int kind 3 here and on the other fans-group routes, while fans_group_title is a
    // String. The four fans-group tables list overlapping names, each declared with the same kind
    // wherever it appears.
    atlas.put("/95xiu/activity/fansGroup", RouteMeta.build(RouteType.ACTIVITY, FansGroupActivity.class, "/95xiu/activity/fansgroup", "95xiu", new HashMap<String, Integer>() {{put("fans_group_title", 8); put("anchorId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/fansGroupMember", RouteMeta.build(RouteType.ACTIVITY, FansGroupMemberActivity.class, "/95xiu/activity/fansgroupmember", "95xiu", new HashMap<String, Integer>() {{put("anchorId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/fansGroupModifyBadge", RouteMeta.build(RouteType.ACTIVITY, FansGroupModifyBadgeActivity.class, "/95xiu/activity/fansgroupmodifybadge", "95xiu", new HashMap<String, Integer>() {{put("fans_group_badge_name", 8); put("anchorId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/fansGroupModifyName", RouteMeta.build(RouteType.ACTIVITY, FansGroupModifyNameActivity.class, "/95xiu/activity/fansgroupmodifyname", "95xiu", new HashMap<String, Integer>() {{put("fans_group_name", 8); put("anchorId", 3); }}, -1, Integer.MIN_VALUE));
    // Five parameters: the name, badge name and avatar URL are Strings and the level and anchorId
    // are ints. Insertion order in the table carries no meaning, since a HashMap keeps no order
    // and conversion looks up each name individually.
    atlas.put("/95xiu/activity/fansGroupSetting", RouteMeta.build(RouteType.ACTIVITY, FansGroupSettingActivity.class, "/95xiu/activity/fansgroupsetting", "95xiu", new HashMap<String, Integer>() {{put("fans_group_name", 8); put("fans_group_badge_name", 8); put("fans_group_level", 3); put("fans_group_avatar_url", 8); put("anchorId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/forgetPassWord", RouteMeta.build(RouteType.ACTIVITY, ForgetPassWordActivity.class, "/95xiu/activity/forgetpassword", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/impressionLabel", RouteMeta.build(RouteType.ACTIVITY, ImpressionLabelActivity.class, "/95xiu/activity/impressionlabel", "95xiu", new HashMap<String, Integer>() {{put("isModifyInfo", 0); put("anchorId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/inform", RouteMeta.build(RouteType.ACTIVITY, InformActivity.class, "/95xiu/activity/inform", "95xiu", new HashMap<String, Integer>() {{put("name", 8); put("rid", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/knight", RouteMeta.build(RouteType.ACTIVITY, KnightActivity.class, "/95xiu/activity/knight", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/languageChange", RouteMeta.build(RouteType.ACTIVITY, LanguageChangeActivity.class, "/95xiu/activity/languagechange", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/levelPrivilege", RouteMeta.build(RouteType.ACTIVITY, LevelPrivilegeActivity.class, "/95xiu/activity/levelprivilege", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/like", RouteMeta.build(RouteType.ACTIVITY, LikeActivity.class, "/95xiu/activity/like", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/95xiu/activity/login", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/loginType", RouteMeta.build(RouteType.ACTIVITY, LoginTypeActivity.class, "/95xiu/activity/logintype", "95xiu", null, -1, Integer.MIN_VALUE));
    // The key login_v2 is already lowercase apart from nothing, so key and stored path are
    // identical; the separate login and loginType routes register different destination classes
    // under different keys.
    atlas.put("/95xiu/activity/login_v2", RouteMeta.build(RouteType.ACTIVITY, LoginActivityV2.class, "/95xiu/activity/login_v2", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/logout", RouteMeta.build(RouteType.ACTIVITY, LogoutActivity.class, "/95xiu/activity/logout", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/95xiu/activity/main", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/makeCoinTask", RouteMeta.build(RouteType.ACTIVITY, MakeCoinTaskActivity.class, "/95xiu/activity/makecointask", "95xiu", null, -1, Integer.MIN_VALUE));
    // item, vipType and type are all int kind 3, so a URI like ?type=1&vipType=2 delivers two int
    // extras; the trailing 1 gives this route bit 0 of the extra flags.
    atlas.put("/95xiu/activity/market", RouteMeta.build(RouteType.ACTIVITY, MarketActivity.class, "/95xiu/activity/market", "95xiu", new HashMap<String, Integer>() {{put("item", 3); put("vipType", 3); put("type", 3); }}, -1, 1));
    atlas.put("/95xiu/activity/mass", RouteMeta.build(RouteType.ACTIVITY, MassActivity.class, "/95xiu/activity/mass", "95xiu", new HashMap<String, Integer>() {{put("mass_extra", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/message", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/95xiu/activity/message", "95xiu", null, -1, Integer.MIN_VALUE));
    // RELEV_ID is kind 4 (long), so a URI value such as RELEV_ID=10000000000, which exceeds the
    // int maximum of 2147483647, is still representable; TYPE is an int and MSGID and MSG_NAME are
    // Strings. Upper-case names are kept exactly as written.
    atlas.put("/95xiu/activity/messageChatList", RouteMeta.build(RouteType.ACTIVITY, MessageChatListActivity.class, "/95xiu/activity/messagechatlist", "95xiu", new HashMap<String, Integer>() {{put("RELEV_ID", 4); put("TYPE", 3); put("MSGID", 8); put("MSG_NAME", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/modifyInfo", RouteMeta.build(RouteType.ACTIVITY, ModifyInfoActivity.class, "/95xiu/activity/modifyinfo", "95xiu", new HashMap<String, Integer>() {{put("isBind", 0); }}, -1, 1));
    // Five parameters, three of them Strings and two ints; session_id is carried as text like any
    // other String kind 8 parameter.
    atlas.put("/95xiu/activity/modifyName", RouteMeta.build(RouteType.ACTIVITY, ModifyNameActivity.class, "/95xiu/activity/modifyname", "95xiu", new HashMap<String, Integer>() {{put("modify_name_sex", 3); put("modify_name_nick_name", 8); put("modify_name_head", 8); put("session_id", 8); put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/myAccounts", RouteMeta.build(RouteType.ACTIVITY, MyAccountsActivity.class, "/95xiu/activity/myaccounts", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/myAttend", RouteMeta.build(RouteType.ACTIVITY, MyAttendActivity.class, "/95xiu/activity/myattend", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/myAward", RouteMeta.build(RouteType.ACTIVITY, MyAwardActivity.class, "/95xiu/activity/myaward", "95xiu", null, -1, 1));
    atlas.put("/95xiu/activity/myFans", RouteMeta.build(RouteType.ACTIVITY, MyFansActivity.class, "/95xiu/activity/myfans", "95xiu", null, -1, 1));
    atlas.put("/95xiu/activity/myPrivilege", RouteMeta.build(RouteType.ACTIVITY, MyPrivilegeActivity.class, "/95xiu/activity/myprivilege", "95xiu", null, -1, 1));
    // showMe is boolean kind 0 and the route carries extra flag 1, the same flag value as the
    // other "my" routes nearby.
    atlas.put("/95xiu/activity/myTools", RouteMeta.build(RouteType.ACTIVITY, MyToolsActivity.class, "/95xiu/activity/mytools", "95xiu", new HashMap<String, Integer>() {{put("showMe", 0); }}, -1, 1));
    atlas.put("/95xiu/activity/oemInfo", RouteMeta.build(RouteType.ACTIVITY, OemInfoActivity.class, "/95xiu/activity/oeminfo", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/phoneLogin", RouteMeta.build(RouteType.ACTIVITY, PhoneLoginActivity.class, "/95xiu/activity/phonelogin", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/privilege", RouteMeta.build(RouteType.ACTIVITY, PrivilegeActivity.class, "/95xiu/activity/privilege", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/95xiu/activity/search", "95xiu", null, -1, Integer.MIN_VALUE));
    // return_img_urls is kind 9, read as a Serializable, and return_img_count an int, so a count
    // passed as ?return_img_count=9 arrives as the int 9.
    atlas.put("/95xiu/activity/selectPhoto", RouteMeta.build(RouteType.ACTIVITY, SelectPhotoActivity.class, "/95xiu/activity/selectphoto", "95xiu", new HashMap<String, Integer>() {{put("return_img_urls", 9); put("return_img_count", 3); }}, -1, Integer.MIN_VALUE));
    // The key is spelled sericeCenterV2 and must be used exactly so; its stored path is the
    // lowercase sericecenterv2. param_service_autotype is an int and the route carries extra flag
    // 1.
    atlas.put("/95xiu/activity/sericeCenterV2", RouteMeta.build(RouteType.ACTIVITY, SericeCenterActivityV2.class, "/95xiu/activity/sericecenterv2", "95xiu", new HashMap<String, Integer>() {{put("param_service_autotype", 3); }}, -1, 1));
    atlas.put("/95xiu/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/95xiu/activity/setting", "95xiu", new HashMap<String, Integer>() {{put("mine", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/signUpByPhone", RouteMeta.build(RouteType.ACTIVITY, SignUpByPhoneActivity.class, "/95xiu/activity/signupbyphone", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/signUpOneKey", RouteMeta.build(RouteType.ACTIVITY, SignUpOneKeyActivity.class, "/95xiu/activity/signuponekey", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/suggest", RouteMeta.build(RouteType.ACTIVITY, SuggestActivity.class, "/95xiu/activity/suggest", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/superStar", RouteMeta.build(RouteType.ACTIVITY, SuperStarActivity.class, "/95xiu/activity/superstar", "95xiu", null, -1, Integer.MIN_VALUE));
    // MSGID is String kind 8 here, in the systemMessage route below and in messageChatList above,
    // so one message id string can be passed to all three routes.
    atlas.put("/95xiu/activity/systemCenter", RouteMeta.build(RouteType.ACTIVITY, SystemCenterActivity.class, "/95xiu/activity/systemcenter", "95xiu", new HashMap<String, Integer>() {{put("MSGID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/systemMessage", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/95xiu/activity/systemmessage", "95xiu", new HashMap<String, Integer>() {{put("MSGID", 8); }}, -1, Integer.MIN_VALUE));
    // user_car_time and user_all_car are Strings and user_id an int; extra flag 1 matches the
    // other account-related routes with a non-default flag.
    atlas.put("/95xiu/activity/userCar", RouteMeta.build(RouteType.ACTIVITY, UserCarActivity.class, "/95xiu/activity/usercar", "95xiu", new HashMap<String, Integer>() {{put("user_car_time", 8); put("user_all_car", 8); put("user_id", 3); }}, -1, 1));
    // The key sits under the activity segment but the route type is FRAGMENT, and the type alone
    // decides behavior: navigating here yields a UserDynamicFragment instance instead of starting
    // an activity. Segments after the first carry no routing meaning.
    atlas.put("/95xiu/activity/userDynamic", RouteMeta.build(RouteType.FRAGMENT, UserDynamicFragment.class, "/95xiu/activity/userdynamic", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/userSignatureEdit", RouteMeta.build(RouteType.ACTIVITY, UserSignatureEditActivity.class, "/95xiu/activity/usersignatureedit", "95xiu", null, -1, Integer.MIN_VALUE));
    // uid, entry and userType are int kind 3 and userinfo is kind 9 (SERIALIZABLE), so a
    // Serializable object can be injected into userinfo alongside the three ints.
    atlas.put("/95xiu/activity/userV2", RouteMeta.build(RouteType.ACTIVITY, UserActivityV2.class, "/95xiu/activity/userv2", "95xiu", new HashMap<String, Integer>() {{put("uid", 3); put("entry", 3); put("userType", 3); put("userinfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/vipPrivilege", RouteMeta.build(RouteType.ACTIVITY, VipPrivilegeActivity.class, "/95xiu/activity/vipprivilege", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/activity/welcome", RouteMeta.build(RouteType.ACTIVITY, WelcomeActivity.class, "/95xiu/activity/welcome", "95xiu", null, -1, Integer.MIN_VALUE));
    // The PROVIDER type makes ARouter create LSCallbackProvider once, call its init with a
    // context, and cache it; later requests for this path return the cached instance. Provider
    // routes skip the interceptor chain.
    atlas.put("/95xiu/callback/provider", RouteMeta.build(RouteType.PROVIDER, LSCallbackProvider.class, "/95xiu/callback/provider", "95xiu", null, -1, Integer.MIN_VALUE));
    // A dialog segment, unlike the activity and fragment segments used elsewhere; the group is
    // still 95xiu because only the first segment selects it. For FRAGMENT routes ARouter builds
    // the instance by reflection through a public no-argument constructor and sets the postcard
    // extras as its arguments, so each fragment class here needs that constructor.
    atlas.put("/95xiu/dialog/fansGroupNotJoinedDialogFragment", RouteMeta.build(RouteType.FRAGMENT, FansGroupNotJoinedDialogFragment.class, "/95xiu/dialog/fansgroupnotjoineddialogfragment", "95xiu", null, -1, Integer.MIN_VALUE));
    // The key's last segment starts with an upper-case letter, ActionDialogFragment, and must be
    // requested that way; the stored path is all lowercase.
    atlas.put("/95xiu/fragment/ActionDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ActionDialogFragment.class, "/95xiu/fragment/actiondialogfragment", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/accountDestroyTipsDialog", RouteMeta.build(RouteType.FRAGMENT, AccountDestroyTipsDialogFragment.class, "/95xiu/fragment/accountdestroytipsdialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/agreementDialogFragment", RouteMeta.build(RouteType.FRAGMENT, AgreementDialogFragment.class, "/95xiu/fragment/agreementdialogfragment", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/agreementDialogFragmentV2", RouteMeta.build(RouteType.FRAGMENT, AgreementDialogFragmentV2.class, "/95xiu/fragment/agreementdialogfragmentv2", "95xiu", null, -1, Integer.MIN_VALUE));
    // Extra flags of 3 set bits 0 and 1. Fragment routes skip the interceptor chain, so these
    // flags are seen only by code that reads the route's extra value directly.
    atlas.put("/95xiu/fragment/attendDynamic", RouteMeta.build(RouteType.FRAGMENT, AttendDynamicFragment.class, "/95xiu/fragment/attenddynamic", "95xiu", null, -1, 3));
    atlas.put("/95xiu/fragment/avClip", RouteMeta.build(RouteType.FRAGMENT, AvClipFragment.class, "/95xiu/fragment/avclip", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/avClipDynamic", RouteMeta.build(RouteType.FRAGMENT, AvClipDynamicFragment.class, "/95xiu/fragment/avclipdynamic", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/avClipSub", RouteMeta.build(RouteType.FRAGMENT, AvClipSubFragment.class, "/95xiu/fragment/avclipsub", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/avPlayer", RouteMeta.build(RouteType.FRAGMENT, AvPlayerFragment.class, "/95xiu/fragment/avplayer", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/awardDialog", RouteMeta.build(RouteType.FRAGMENT, AwardDialog.class, "/95xiu/fragment/awarddialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/badgeDescDialog", RouteMeta.build(RouteType.FRAGMENT, BadgeDescDialog.class, "/95xiu/fragment/badgedescdialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/buyVipSuccessTipDialog", RouteMeta.build(RouteType.FRAGMENT, BuyVipSuccessTipDialog.class, "/95xiu/fragment/buyvipsuccesstipdialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/car", RouteMeta.build(RouteType.FRAGMENT, CarFragment.class, "/95xiu/fragment/car", "95xiu", null, -1, Integer.MIN_VALUE));
    // Shares its last segment with the chartsPopular activity route above, but the fragment
    // segment makes the key distinct, so the two entries do not replace each other.
    atlas.put("/95xiu/fragment/chartsPopular", RouteMeta.build(RouteType.FRAGMENT, ChartsPopularFragment.class, "/95xiu/fragment/chartspopular", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/chartsStar", RouteMeta.build(RouteType.FRAGMENT, ChartsStarFragment.class, "/95xiu/fragment/chartsstar", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/chartsWealth", RouteMeta.build(RouteType.FRAGMENT, ChartsWealthFragment.class, "/95xiu/fragment/chartswealth", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/chartsWeekStar", RouteMeta.build(RouteType.FRAGMENT, ChartsWeekStarFragment.class, "/95xiu/fragment/chartsweekstar", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/coinExplainDialog", RouteMeta.build(RouteType.FRAGMENT, CoinExplainDialogFragment.class, "/95xiu/fragment/coinexplaindialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/editableDialog", RouteMeta.build(RouteType.FRAGMENT, EditableDialogFragment.class, "/95xiu/fragment/editabledialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/exitDialog", RouteMeta.build(RouteType.FRAGMENT, ExitDialog.class, "/95xiu/fragment/exitdialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/familyContainer", RouteMeta.build(RouteType.FRAGMENT, FamilyContainerFragment.class, "/95xiu/fragment/familycontainer", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/familyCreateDialog", RouteMeta.build(RouteType.FRAGMENT, FamilyCreateDialogFragment.class, "/95xiu/fragment/familycreatedialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/familyDetail", RouteMeta.build(RouteType.FRAGMENT, FamilyDetailFragment.class, "/95xiu/fragment/familydetail", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/familyMassReward", RouteMeta.build(RouteType.FRAGMENT, FamilyMassRewardFragment.class, "/95xiu/fragment/familymassreward", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/familyMassRewardBox", RouteMeta.build(RouteType.FRAGMENT, FamilyMassRewardBoxFragment.class, "/95xiu/fragment/familymassrewardbox", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/familyRank", RouteMeta.build(RouteType.FRAGMENT, FamilyRankFragment.class, "/95xiu/fragment/familyrank", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/familyReputation", RouteMeta.build(RouteType.FRAGMENT, FamilyReputationFragment.class, "/95xiu/fragment/familyreputation", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/familySJReward", RouteMeta.build(RouteType.FRAGMENT, FamilySJRewardFragment.class, "/95xiu/fragment/familysjreward", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/fansExplainDialogFragment", RouteMeta.build(RouteType.FRAGMENT, FansGroupExplainDialogFragment.class, "/95xiu/fragment/fansexplaindialogfragment", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/find", RouteMeta.build(RouteType.FRAGMENT, FindFragment.class, "/95xiu/fragment/find", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/findGame", RouteMeta.build(RouteType.FRAGMENT, FindGameFragment.class, "/95xiu/fragment/findgame", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/findRanking", RouteMeta.build(RouteType.FRAGMENT, FindRankingFragment.class, "/95xiu/fragment/findranking", "95xiu", null, -1, Integer.MIN_VALUE));
    // A fragment route with extra flag 1; as with other fragment routes, interceptors are not run
    // for it.
    atlas.put("/95xiu/fragment/friend", RouteMeta.build(RouteType.FRAGMENT, FriendFragment.class, "/95xiu/fragment/friend", "95xiu", null, -1, 1));
    atlas.put("/95xiu/fragment/goodNumber", RouteMeta.build(RouteType.FRAGMENT, GoodNumberFragment.class, "/95xiu/fragment/goodnumber", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/goodNumberDialog", RouteMeta.build(RouteType.FRAGMENT, GoodNumberDialog.class, "/95xiu/fragment/goodnumberdialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/knight", RouteMeta.build(RouteType.FRAGMENT, KnightFragment.class, "/95xiu/fragment/knight", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/like", RouteMeta.build(RouteType.FRAGMENT, LikeFragment.class, "/95xiu/fragment/like", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/liveMain", RouteMeta.build(RouteType.FRAGMENT, LiveMainFragment.class, "/95xiu/fragment/livemain", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/liveMainTypeHall", RouteMeta.build(RouteType.FRAGMENT, LiveMainTypeHallFragment.class, "/95xiu/fragment/livemaintypehall", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/livingList", RouteMeta.build(RouteType.FRAGMENT, LivingListViewFragment.class, "/95xiu/fragment/livinglist", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/logout_blank", RouteMeta.build(RouteType.FRAGMENT, LogoutBlankFragment.class, "/95xiu/fragment/logout_blank", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/marketBuyVipDialog", RouteMeta.build(RouteType.FRAGMENT, MarketBuyVipDialog.class, "/95xiu/fragment/marketbuyvipdialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/message", RouteMeta.build(RouteType.FRAGMENT, MessageFragment.class, "/95xiu/fragment/message", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/messageMain", RouteMeta.build(RouteType.FRAGMENT, MessageMainFragment.class, "/95xiu/fragment/messagemain", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/95xiu/fragment/mine", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/modifyHeadDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ModifyHeadDialogFragment.class, "/95xiu/fragment/modifyheaddialogfragment", "95xiu", null, -1, Integer.MIN_VALUE));
    // The key spells modifyPasswordDialogFragment while the destination class is named
    // ModifyPasswrodDialog; callers navigate by the key, so the class name's spelling never
    // appears in a request.
    atlas.put("/95xiu/fragment/modifyPasswordDialogFragment", RouteMeta.build(RouteType.FRAGMENT, ModifyPasswrodDialog.class, "/95xiu/fragment/modifypassworddialogfragment", "95xiu", null, -1, Integer.MIN_VALUE));
    // This fragment carries extra flags 3 while the activity/myAttend route carries none; flags
    // belong to each route entry, not to related screens.
    atlas.put("/95xiu/fragment/myAttend", RouteMeta.build(RouteType.FRAGMENT, MyAttendFragment.class, "/95xiu/fragment/myattend", "95xiu", null, -1, 3));
    atlas.put("/95xiu/fragment/myAttend4Anchor", RouteMeta.build(RouteType.FRAGMENT, MyAttend4AnchorFragment.class, "/95xiu/fragment/myattend4anchor", "95xiu", null, -1, 1));
    atlas.put("/95xiu/fragment/myDynamic", RouteMeta.build(RouteType.FRAGMENT, MyDynamicFragment.class, "/95xiu/fragment/mydynamic", "95xiu", null, -1, Integer.MIN_VALUE));
    // Extra flag 1, shared with myGuard and myManage below and with myAttend4Anchor above.
    atlas.put("/95xiu/fragment/myFansGroup", RouteMeta.build(RouteType.FRAGMENT, MyFansGroupFragment.class, "/95xiu/fragment/myfansgroup", "95xiu", null, -1, 1));
    atlas.put("/95xiu/fragment/myGuard", RouteMeta.build(RouteType.FRAGMENT, MyGuardFragment.class, "/95xiu/fragment/myguard", "95xiu", null, -1, 1));
    atlas.put("/95xiu/fragment/myLastSee", RouteMeta.build(RouteType.FRAGMENT, MyLastSeeFragment.class, "/95xiu/fragment/mylastsee", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/myManage", RouteMeta.build(RouteType.FRAGMENT, MyManageFragment.class, "/95xiu/fragment/mymanage", "95xiu", null, -1, 1));
    atlas.put("/95xiu/fragment/optionsDialogFragment", RouteMeta.build(RouteType.FRAGMENT, OptionsDialogFragment.class, "/95xiu/fragment/optionsdialogfragment", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/rankingFamily", RouteMeta.build(RouteType.FRAGMENT, RankingFamilyFragment.class, "/95xiu/fragment/rankingfamily", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/rankingGoddess", RouteMeta.build(RouteType.FRAGMENT, RankingGoddessFragment.class, "/95xiu/fragment/rankinggoddess", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/rankingKnight", RouteMeta.build(RouteType.FRAGMENT, RankingKnightFragment.class, "/95xiu/fragment/rankingknight", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/rankingPopular", RouteMeta.build(RouteType.FRAGMENT, RankingPopularFragment.class, "/95xiu/fragment/rankingpopular", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/rankingStar", RouteMeta.build(RouteType.FRAGMENT, RankingStarFragment.class, "/95xiu/fragment/rankingstar", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/rankingWealth", RouteMeta.build(RouteType.FRAGMENT, RankingWealthFragment.class, "/95xiu/fragment/rankingwealth", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/relieveBindPhoneDialog", RouteMeta.build(RouteType.FRAGMENT, RelieveBindPhoneDialogFragment.class, "/95xiu/fragment/relievebindphonedialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/revocationDestroyDialog", RouteMeta.build(RouteType.FRAGMENT, RevocationAccountDestroyTipsDialogFragment.class, "/95xiu/fragment/revocationdestroydialog", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/superStar", RouteMeta.build(RouteType.FRAGMENT, SuperStarFragment.class, "/95xiu/fragment/superstar", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/tools", RouteMeta.build(RouteType.FRAGMENT, ToolsFragment.class, "/95xiu/fragment/tools", "95xiu", null, -1, Integer.MIN_VALUE));
    // The key ends in a digit, updateDialog1, and lowercasing changes only the D, giving the
    // stored path updatedialog1.
    atlas.put("/95xiu/fragment/updateDialog1", RouteMeta.build(RouteType.FRAGMENT, UpdateDialogFragment.class, "/95xiu/fragment/updatedialog1", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/userInfo", RouteMeta.build(RouteType.FRAGMENT, UserInfoFragment.class, "/95xiu/fragment/userinfo", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/userInfoSub", RouteMeta.build(RouteType.FRAGMENT, UserInfoSubFragment.class, "/95xiu/fragment/userinfosub", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/userInfoVideo", RouteMeta.build(RouteType.FRAGMENT, UserInfoVideoFragment.class, "/95xiu/fragment/userinfovideo", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/vip", RouteMeta.build(RouteType.FRAGMENT, VipFragment.class, "/95xiu/fragment/vip", "95xiu", null, -1, Integer.MIN_VALUE));
    atlas.put("/95xiu/fragment/youthModeDialog", RouteMeta.build(RouteType.FRAGMENT, YouthModeDialog.class, "/95xiu/fragment/youthmodedialog", "95xiu", null, -1, Integer.MIN_VALUE));
    // Last entry; once this put returns, atlas holds every route of this group, and later lookups
    // for any 95xiu path read from that map rather than calling loadInto again.
    atlas.put("/95xiu/fragment/yzmDialog", RouteMeta.build(RouteType.FRAGMENT, YzmDialogFragment.class, "/95xiu/fragment/yzmdialog", "95xiu", null, -1, Integer.MIN_VALUE));
  }
}
