/*
 * Collects the app's route strings and turns each into either a builder or a looked-up object
 * through ARouter. Every XPostcard returned here is made by createPostcard(Context, String), which
 * pairs a context and the path with a fresh ARouter Postcard. Activity builders pass the caller's
 * context; fragment and dialog builders pass null. Alias methods near the end only forward to
 * other builders. navigate resolves service and provider paths straight through ARouter and hands
 * the result back cast to whatever type the caller expects. The class keeps no state of its own,
 * and the three flag helpers are pure bit tests.
 */
package com.fenretia.android.mmshow.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welraro.android.sdk.abs.ILeleDispatcher;
import com.welraro.android.sdk.abs.ILibsDispatcher;

/**
 * Only static members and no fields, so nothing here is per-instance. Each builder and navigate
 * reaches ARouter.getInstance(), which in ARouter throws an InitException until ARouter.init has
 * run, so these calls must come after application setup.
 */
public class Go {

    /**
     * Builds a new ARouter Postcard on every call, so two calls with the same path never share
     * one. ARouter takes the first path segment as the route group: "/95xiu/activity/main" falls
     * in group "95xiu". A path that is null, empty or lacks the leading slash makes ARouter.build
     * throw a HandlerException instead of returning a postcard.
     */
    public static XPostcard createPostcard(Context context, String path) {
        return new XPostcard(context, path, ARouter.getInstance().build(path));
    }

    /**
     * 打开主播的直播间
     */
    public static XPostcard createPostcard(Context context, int anchorUid) {
        // Overload resolution picks this version for an int and the String version for any String.
        // So createPostcard(ctx, "1001") builds a route to the literal path "1001" and fails the
        // leading-slash check, rather than opening that anchor's room. Because this delegates to
        // livePlayingAnchorActivity, both entry points yield the same kind of postcard.
        return livePlayingAnchorActivity(context, anchorUid);
    }

    public static XPostcard mainActivity(Context context) {
        // The home alias further down forwards here, so editing this string redirects both entry
        // points. Route strings are compared exactly, including case, against the paths the
        // destination modules registered with ARouter.
        String path = "/95xiu/activity/main";
        return createPostcard(context, path);
    }

    public static XPostcard loginActivity(Context context) {
        // The login alias forwards to this route, "/95xiu/activity/login", and not to the login_v2
        // route built by the next method.
        String path = "/95xiu/activity/login";
        return createPostcard(context, path);
    }

    public static XPostcard loginV2Activity(Context context) {
        // This is a separate route from loginActivity, and no alias forwards to it, so callers
        // must name this method directly.
        String path = "/95xiu/activity/login_v2";
        return createPostcard(context, path);
    }

    public static XPostcard familyAuditActivity(Context context) {
        String path = "/95xiu/activity/familyAudit";
        return createPostcard(context, path);
    }

    public static XPostcard familyDetailActivity(Context context) {
        // Also reached through the toFamily alias. The destination is chosen only by this string;
        // the method name plays no part in routing.
        String path = "/95xiu/activity/familyDetail";
        return createPostcard(context, path);
    }

    public static XPostcard familyRewardAllMemberActivity(Context context) {
        String path = "/95xiu/activity/familyRewardAllMember";
        return createPostcard(context, path);
    }

    public static XPostcard welcomeActivity(Context context) {
        String path = "/95xiu/activity/welcome";
        return createPostcard(context, path);
    }

    public static XPostcard marketActivity(Context context) {
        // Three aliases, toMall, toMarket and recharge, all forward here, so a change to this path
        // moves every one of them at once.
        String path = "/95xiu/activity/market";
        return createPostcard(context, path);
    }

    public static XPostcard levelPrivilegeActivity(Context context) {
        String path = "/95xiu/activity/levelPrivilege";
        return createPostcard(context, path);
    }

    public static XPostcard aboutActivity(Context context) {
        String path = "/95xiu/activity/about";
        return createPostcard(context, path);
    }

    public static XPostcard oemInfoActivity(Context context) {
        String path = "/95xiu/activity/oemInfo";
        return createPostcard(context, path);
    }

    public static XPostcard familyActivity(Context context) {
        String path = "/95xiu/activity/family";
        return createPostcard(context, path);
    }

    public static XPostcard accountModifyPassActivity(Context context) {
        String path = "/95xiu/activity/accountModifyPass";
        return createPostcard(context, path);
    }

    public static XPostcard languageChangeActivity(Context context) {
        String path = "/95xiu/activity/languageChange";
        return createPostcard(context, path);
    }

    public static XPostcard photoBrowseActivity(Context context) {
        // Unlike its neighbours, this path sits in the "function" group, and the photoBrowse alias
        // resolves here. ARouter loads a group's route table on first use, so the first lookup in
        // a group does that loading and later lookups reuse it.
        String path = "/function/activity/photoBrowse";
        return createPostcard(context, path);
    }

    public static XPostcard chartsStarActivity(Context context) {
        String path = "/95xiu/activity/chartsStar";
        return createPostcard(context, path);
    }

    public static XPostcard superStarActivity(Context context) {
        String path = "/95xiu/activity/superStar";
        return createPostcard(context, path);
    }

    public static XPostcard knightActivity(Context context) {
        String path = "/95xiu/activity/knight";
        return createPostcard(context, path);
    }

    public static XPostcard chartsWealthActivity(Context context) {
        String path = "/95xiu/activity/chartsWealth";
        return createPostcard(context, path);
    }

    public static XPostcard chartsPopularActivity(Context context) {
        String path = "/95xiu/activity/chartsPopular";
        return createPostcard(context, path);
    }

    public static XPostcard chartsWeekActivity(Context context) {
        String path = "/95xiu/activity/chartsWeek";
        return createPostcard(context, path);
    }

    public static XPostcard familyRankActivity(Context context) {
        String path = "/95xiu/activity/familyRank";
        return createPostcard(context, path);
    }

    public static XPostcard dynamicV2Activity(Context context) {
        String path = "/95xiu/activity/dynamicV2";
        return createPostcard(context, path);
    }

    public static XPostcard modifyInfoActivity(Context context) {
        // Both userCenterActivity and toPersonalCenter forward here, so they open the same
        // destination as this builder.
        String path = "/95xiu/activity/modifyInfo";
        return createPostcard(context, path);
    }

    public static XPostcard familyJoinActivity(Context context) {
        String path = "/95xiu/activity/familyJoin";
        return createPostcard(context, path);
    }

    public static XPostcard familySearchActivity(Context context) {
        String path = "/95xiu/activity/familySearch";
        return createPostcard(context, path);
    }

    public static XPostcard userDynamicActivity(Context context) {
        String path = "/95xiu/activity/userDynamic";
        return createPostcard(context, path);
    }

    public static XPostcard userCarActivity(Context context) {
        String path = "/95xiu/activity/userCar";
        return createPostcard(context, path);
    }

    public static XPostcard impressionLabelActivity(Context context) {
        // The anchorLabelActivity alias resolves to this route, despite the difference in wording
        // between the two names.
        String path = "/95xiu/activity/impressionLabel";
        return createPostcard(context, path);
    }

    public static XPostcard familyMemberManageActivity(Context context) {
        String path = "/95xiu/activity/familyMemberManage";
        return createPostcard(context, path);
    }

    public static XPostcard familySupportAnchorActivity(Context context) {
        String path = "/95xiu/activity/familySupportAnchor";
        return createPostcard(context, path);
    }

    public static XPostcard massActivity(Context context) {
        String path = "/95xiu/activity/mass";
        return createPostcard(context, path);
    }

    public static XPostcard searchActivity(Context context) {
        String path = "/95xiu/activity/search";
        return createPostcard(context, path);
    }

    public static XPostcard privilegeActivity(Context context) {
        String path = "/95xiu/activity/privilege";
        return createPostcard(context, path);
    }

    public static XPostcard likeActivity(Context context) {
        // The toLike alias forwards here. The fragment with the same last segment, likeFragment,
        // uses the separate "/95xiu/fragment/like" path.
        String path = "/95xiu/activity/like";
        return createPostcard(context, path);
    }

    public static XPostcard messageActivity(Context context) {
        String path = "/95xiu/activity/message";
        return createPostcard(context, path);
    }

    public static XPostcard dynamicEditActivity(Context context) {
        String path = "/95xiu/activity/dynamicEdit";
        return createPostcard(context, path);
    }

    public static XPostcard serviceCenterV2Activity(Context context) {
        // The path text differs from the method name. Routing uses only the path, so this string
        // must stay identical to the one the destination registered. The toCustomerService alias
        // depends on it too.
        String path = "/95xiu/activity/sericeCenterV2";
        return createPostcard(context, path);
    }

    public static XPostcard myAttendActivity(Context context) {
        // Also reached through myAttentionActivity. myAttendFragment uses
        // "/95xiu/fragment/myAttend", which differs in its middle segment, so the two keys never
        // collide.
        String path = "/95xiu/activity/myAttend";
        return createPostcard(context, path);
    }

    public static XPostcard myToolsActivity(Context context) {
        String path = "/95xiu/activity/myTools";
        return createPostcard(context, path);
    }

    public static XPostcard dynamicDetailActivity(Context context) {
        String path = "/95xiu/activity/dynamicDetail";
        return createPostcard(context, path);
    }

    public static XPostcard signUpOneKeyActivity(Context context) {
        String path = "/95xiu/activity/signUpOneKey";
        return createPostcard(context, path);
    }

    public static XPostcard phoneLoginActivity(Context context) {
        String path = "/95xiu/activity/phoneLogin";
        return createPostcard(context, path);
    }

    public static XPostcard bindActivity(Context context) {
        // Two aliases, bindPhoneActivity and toBindPhone, forward here. The similarly named
        // checkBindPhoneActivity uses a different path and is not an alias of this one.
        String path = "/95xiu/activity/bind";
        return createPostcard(context, path);
    }

    /**
     * The only builder in the class that attaches data before returning. Example: liveRoom(ctx,
     * 1001) and createPostcard(ctx, 1001) both arrive here, build "/playing/activity/livePlaying"
     * and add 1001 under anchor_uid. The uid is passed through without any check, so 0 or a
     * negative value reaches the destination as given.
     */
    public static XPostcard livePlayingAnchorActivity(Context context, int anchorUid) {
        String path = "/playing/activity/livePlaying";
        XPostcard postcard = createPostcard(context, path);
        // The destination can only find the uid under this exact key, so renaming the key here
        // needs the same change where it is read. The value withInt returns is discarded, and the
        // postcard created just above is what the method returns.
        postcard.withInt("anchor_uid", anchorUid);
        return postcard;
    }

    public static XPostcard userSignatureEditActivity(Context context) {
        // The signatureActivity alias forwards here, so it builds this same user-signature route.
        String path = "/95xiu/activity/userSignatureEdit";
        return createPostcard(context, path);
    }

    public static XPostcard live2GameGuessActivity(Context context) {
        // This and the next four game builders share the "livegame" group, so their route entries
        // are loaded together the first time any one of them is resolved.
        String path = "/livegame/activity/live2GameGuess";
        return createPostcard(context, path);
    }

    public static XPostcard live2GamePumpkinActivity(Context context) {
        String path = "/livegame/activity/live2GamePumpkin";
        return createPostcard(context, path);
    }

    public static XPostcard live2GameHideAndSeekActivity(Context context) {
        String path = "/livegame/activity/live2GameHideAndSeek";
        return createPostcard(context, path);
    }

    public static XPostcard live2GameGopherActivity(Context context) {
        String path = "/livegame/activity/live2GameGopher";
        return createPostcard(context, path);
    }

    public static XPostcard live2GameFruitActivity(Context context) {
        String path = "/livegame/activity/live2GameFruit";
        return createPostcard(context, path);
    }

    public static XPostcard userV2Activity(Context context) {
        String path = "/95xiu/activity/userV2";
        return createPostcard(context, path);
    }

    public static XPostcard fansGroupActivity(Context context) {
        String path = "/95xiu/activity/fansGroup";
        return createPostcard(context, path);
    }

    public static XPostcard fansGroupMemberActivity(Context context) {
        String path = "/95xiu/activity/fansGroupMember";
        return createPostcard(context, path);
    }

    public static XPostcard familyCreateActivity(Context context) {
        String path = "/95xiu/activity/familyCreate";
        return createPostcard(context, path);
    }

    public static XPostcard familyRewardActivity(Context context) {
        String path = "/95xiu/activity/familyReward";
        return createPostcard(context, path);
    }

    public static XPostcard familyApplyManageActivity(Context context) {
        String path = "/95xiu/activity/familyApplyManage";
        return createPostcard(context, path);
    }

    public static XPostcard familyAlterActivity(Context context) {
        String path = "/95xiu/activity/familyAlter";
        return createPostcard(context, path);
    }

    public static XPostcard coinExchargeActivity(Context context) {
        String path = "/95xiu/activity/coinExcharge";
        return createPostcard(context, path);
    }

    public static XPostcard myFansActivity(Context context) {
        String path = "/95xiu/activity/myFans";
        return createPostcard(context, path);
    }

    public static XPostcard settingActivity(Context context) {
        String path = "/95xiu/activity/setting";
        return createPostcard(context, path);
    }

    public static XPostcard myAccountsActivity(Context context) {
        String path = "/95xiu/activity/myAccounts";
        return createPostcard(context, path);
    }

    public static XPostcard myPrivilegeActivity(Context context) {
        String path = "/95xiu/activity/myPrivilege";
        return createPostcard(context, path);
    }

    public static XPostcard myAwardActivity(Context context) {
        String path = "/95xiu/activity/myAward";
        return createPostcard(context, path);
    }

    public static XPostcard forgetPassWordActivity(Context context) {
        String path = "/95xiu/activity/forgetPassWord";
        return createPostcard(context, path);
    }

    public static XPostcard informActivity(Context context) {
        String path = "/95xiu/activity/inform";
        return createPostcard(context, path);
    }

    public static XPostcard systemCenterActivity(Context context) {
        String path = "/95xiu/activity/systemCenter";
        return createPostcard(context, path);
    }

    public static XPostcard messageChatListActivity(Context context) {
        String path = "/95xiu/activity/messageChatList";
        return createPostcard(context, path);
    }

    public static XPostcard systemMessageActivity(Context context) {
        String path = "/95xiu/activity/systemMessage";
        return createPostcard(context, path);
    }

    public static XPostcard familyRewardAssActivity(Context context) {
        String path = "/95xiu/activity/familyRewardAss";
        return createPostcard(context, path);
    }

    public static XPostcard badgeActivity(Context context) {
        String path = "/95xiu/activity/badge";
        return createPostcard(context, path);
    }

    public static XPostcard chargeNoticeActivity(Context context) {
        String path = "/95xiu/activity/chargeNotice";
        return createPostcard(context, path);
    }

    public static XPostcard payWebLoadActivity(Context context) {
        // Group "pay" also holds payCore, pcPay, payAsPhoneCard and morePayRMBSub further down.
        // The builders in the block after the anchor routes use group "inter" instead.
        String path = "/pay/activity/payWebLoad";
        return createPostcard(context, path);
    }

    public static XPostcard goldExchangeXiuActivity(Context context) {
        // This path is in group "lele", as are centerActivity and chargeActivity near the end. Its
        // text is not derived from the method name and must be kept as registered.
        String path = "/lele/activity/glodExchangeXiuActivity";
        return createPostcard(context, path);
    }

    public static XPostcard avClipWatchQueActivity(Context context) {
        String path = "/95xiu/activity/avClipWatchQue";
        return createPostcard(context, path);
    }

    public static XPostcard familySignatureActivity(Context context) {
        String path = "/95xiu/activity/familySignature";
        return createPostcard(context, path);
    }

    public static XPostcard imageSelectCropActivity(Context context) {
        String path = "/function/activity/imageSelectCrop";
        return createPostcard(context, path);
    }

    public static XPostcard makeCoinTaskActivity(Context context) {
        // The activitePage alias forwards here, so both open the same registered destination.
        String path = "/95xiu/activity/makeCoinTask";
        return createPostcard(context, path);
    }

    public static XPostcard selectPhotoActivity(Context context) {
        String path = "/95xiu/activity/selectPhoto";
        return createPostcard(context, path);
    }

    public static XPostcard liveGGExchargeActivity(Context context) {
        String path = "/livegame/activity/liveGGExcharge";
        return createPostcard(context, path);
    }

    public static XPostcard checkBindPhoneActivity(Context context) {
        // Unlike most paths here, this one is all lower case after the group. ARouter looks paths
        // up by exact string, so changing the case would miss the registered route.
        String path = "/95xiu/activity/checkbindphone";
        return createPostcard(context, path);
    }

    public static XPostcard webLoadActivity(Context context) {
        // Three aliases, web, webActivity and webPage, all resolve to this route in group
        // "welraroSdk". A change here changes all four entry points.
        String path = "/welraroSdk/activity/webLoad";
        return createPostcard(context, path);
    }

    public static XPostcard payCoreActivity(Context context) {
        String path = "/pay/activity/payCore";
        return createPostcard(context, path);
    }

    public static XPostcard pcPayActivity(Context context) {
        String path = "/pay/activity/pcPay";
        return createPostcard(context, path);
    }

    public static XPostcard payAsPhoneCardActivity(Context context) {
        String path = "/pay/activity/payAsPhoneCard";
        return createPostcard(context, path);
    }

    public static XPostcard morePayRMBSubActivity(Context context) {
        String path = "/pay/activity/morePayRMBSub";
        return createPostcard(context, path);
    }

    //直播播单连线相关Activity

    public static XPostcard lineChatActivity(Context context) {
        // Several paths below extend this one with more segments. ARouter matches the whole path,
        // not a prefix, so "/anchor/activity/linechat" and "/anchor/activity/linechat/manage" are
        // distinct routes, both in group "anchor".
        String path = "/anchor/activity/linechat";
        return createPostcard(context, path);
    }

    public static XPostcard lineChatUserInfoActivity(Context context) {
        String path = "/anchor/activity/lineChatUserInfo";
        return createPostcard(context, path);
    }

    public static XPostcard lineChatManageActivity(Context context) {
        String path = "/anchor/activity/linechat/manage";
        return createPostcard(context, path);
    }

    public static XPostcard lineChatCallRecordActivity(Context context) {
        String path = "/anchor/activity/linechat/callrecord";
        return createPostcard(context, path);
    }

    public static XPostcard lineChatCallRecordAnchorActivity(Context context) {
        // Differs from lineChatCallRecordActivity only in its last segment, so the two open
        // separately registered destinations.
        String path = "/anchor/activity/linechat/callrecord4anchor";
        return createPostcard(context, path);
    }


    public static XPostcard anchorBalanceActivity(Context context) {
        String path = "/anchor/activity/anchorBalance";
        return createPostcard(context, path);
    }

    //inter

    public static XPostcard usdMorepayActivity(Context context) {
        // The three builders in this block use the "inter" group. Like the other activity
        // builders, they keep the caller's Context.
        String path = "/inter/activity/usdMorepay";
        return createPostcard(context, path);
    }

    public static XPostcard debitMorepayActivity(Context context) {
        String path = "/inter/activity/debitMorepay";
        return createPostcard(context, path);
    }

    public static XPostcard inappMorepayActivity(Context context) {
        String path = "/inter/activity/inappMorepay";
        return createPostcard(context, path);
    }


//        fragment

    public static XPostcard liveMainFragment() {
        // Fragment and dialog builders pass null as the context, so whatever XPostcard does with
        // its context sees null for these routes. When a fragment route is navigated, ARouter
        // creates and returns the fragment instance instead of starting anything, and the caller
        // attaches it.
        String path = "/95xiu/fragment/liveMain";
        return createPostcard(null, path);
    }

    public static XPostcard livingListFragment() {
        // The anchorListFragment alias forwards here. mainFirstFragment forwards to the next
        // builder, liveMainTypeHallFragment.
        String path = "/95xiu/fragment/livingList";
        return createPostcard(null, path);
    }

    public static XPostcard liveMainTypeHallFragment() {
        String path = "/95xiu/fragment/liveMainTypeHall";
        return createPostcard(null, path);
    }


    public static XPostcard messageFragment() {
        String path = "/95xiu/fragment/message";
        return createPostcard(null, path);
    }

    public static XPostcard messageMainFragment() {
        String path = "/95xiu/fragment/messageMain";
        return createPostcard(null, path);
    }

    public static XPostcard friendFragment() {
        String path = "/95xiu/fragment/friend";
        return createPostcard(null, path);
    }

    public static XPostcard findFragment() {
        String path = "/95xiu/fragment/find";
        return createPostcard(null, path);
    }

    public static XPostcard findRankingFragment() {
        String path = "/95xiu/fragment/findRanking";
        return createPostcard(null, path);
    }


    public static XPostcard findGameFragment() {
        String path = "/95xiu/fragment/findGame";
        return createPostcard(null, path);
    }

    /**
     * The ranking fragments here and the charts fragments further down, such as
     * chartsStarFragment, have different paths. The two sets therefore resolve to separately
     * registered fragments.
     */
    public static XPostcard rankingStarFragment() {
        String path = "/95xiu/fragment/rankingStar";
        return createPostcard(null, path);
    }

    public static XPostcard rankingWealthFragment() {
        String path = "/95xiu/fragment/rankingWealth";
        return createPostcard(null, path);
    }

    public static XPostcard rankingPopularFragment() {
        String path = "/95xiu/fragment/rankingPopular";
        return createPostcard(null, path);
    }

    public static XPostcard rankingFamilyFragment() {
        String path = "/95xiu/fragment/rankingFamily";
        return createPostcard(null, path);
    }


    public static XPostcard rankingKnightFragment() {
        String path = "/95xiu/fragment/rankingKnight";
        return createPostcard(null, path);
    }

    public static XPostcard rankingGoddessFragment() {
        String path = "/95xiu/fragment/rankingGoddess";
        return createPostcard(null, path);
    }


    public static XPostcard avClipFragment() {
        String path = "/95xiu/fragment/avClip";
        return createPostcard(null, path);
    }

    public static XPostcard attendDynamicFragment() {
        String path = "/95xiu/fragment/attendDynamic";
        return createPostcard(null, path);
    }

    public static XPostcard avClipDynamicFragment() {
        String path = "/95xiu/fragment/avClipDynamic";
        return createPostcard(null, path);
    }

    public static XPostcard avClipSubFragment() {
        String path = "/95xiu/fragment/avClipSub";
        return createPostcard(null, path);
    }

    public static XPostcard avPlayerFragment() {
        String path = "/95xiu/fragment/avPlayer";
        return createPostcard(null, path);
    }


    public static XPostcard mineFragment() {
        String path = "/95xiu/fragment/mine";
        return createPostcard(null, path);
    }

    public static XPostcard carFragment() {
        // goodsMarketFragment forwards here. vipMarketFragment and marketLastFragment likewise
        // forward to the vip and tools builders below.
        String path = "/95xiu/fragment/car";
        return createPostcard(null, path);
    }

    public static XPostcard userInfoFragment() {
        String path = "/95xiu/fragment/userInfo";
        return createPostcard(null, path);
    }

    public static XPostcard userInfoSubFragment() {
        // The userInfoTab alias returns this route, and userVideoTab returns the video variant
        // built next.
        String path = "/95xiu/fragment/userInfoSub";
        return createPostcard(null, path);
    }

    public static XPostcard userInfoVideoFragment() {
        String path = "/95xiu/fragment/userInfoVideo";
        return createPostcard(null, path);
    }


    public static XPostcard familyContainerFragment() {
        String path = "/95xiu/fragment/familyContainer";
        return createPostcard(null, path);
    }

    public static XPostcard familyDetailFragment() {
        String path = "/95xiu/fragment/familyDetail";
        return createPostcard(null, path);
    }

    public static XPostcard familyRankFragment() {
        String path = "/95xiu/fragment/familyRank";
        return createPostcard(null, path);
    }

    public static XPostcard familyMassRewardFragment() {
        String path = "/95xiu/fragment/familyMassReward";
        return createPostcard(null, path);
    }

    public static XPostcard familyMassRewardBoxFragment() {
        String path = "/95xiu/fragment/familyMassRewardBox";
        return createPostcard(null, path);
    }

    public static XPostcard familySJRewardFragment() {
        String path = "/95xiu/fragment/familySJReward";
        return createPostcard(null, path);
    }

    public static XPostcard familyReputationFragment() {
        String path = "/95xiu/fragment/familyReputation";
        return createPostcard(null, path);
    }

    public static XPostcard goodNumberFragment() {
        // marketSecondFragment forwards here. goodNumberDialog further down uses a different path
        // and creates a different component.
        String path = "/95xiu/fragment/goodNumber";
        return createPostcard(null, path);
    }


    public static XPostcard toolsFragment() {
        String path = "/95xiu/fragment/tools";
        return createPostcard(null, path);
    }


    public static XPostcard vipFragment() {
        String path = "/95xiu/fragment/vip";
        return createPostcard(null, path);
    }

    public static XPostcard knightFragment() {
        String path = "/95xiu/fragment/knight";
        return createPostcard(null, path);
    }

    public static XPostcard likeFragment() {
        String path = "/95xiu/fragment/like";
        return createPostcard(null, path);
    }

    public static XPostcard myAttendFragment() {
        String path = "/95xiu/fragment/myAttend";
        return createPostcard(null, path);
    }

    public static XPostcard myAttend4AnchorFragment() {
        String path = "/95xiu/fragment/myAttend4Anchor";
        return createPostcard(null, path);
    }

    public static XPostcard myGuardFragment() {
        String path = "/95xiu/fragment/myGuard";
        return createPostcard(null, path);
    }

    public static XPostcard myFansGroupFragment() {
        String path = "/95xiu/fragment/myFansGroup";
        return createPostcard(null, path);
    }


    public static XPostcard myManageFragment() {
        String path = "/95xiu/fragment/myManage";
        return createPostcard(null, path);
    }

    public static XPostcard myLineChatFragment() {
        // This route is in group "anchor" while its neighbours are in "95xiu", so resolving it
        // loads that group's route table rather than the one its siblings use.
        String path = "/anchor/fragment/myLineChat";
        return createPostcard(null, path);
    }


    public static XPostcard myLastSeeFragment() {
        String path = "/95xiu/fragment/myLastSee";
        return createPostcard(null, path);
    }

    public static XPostcard myDynamicFragment() {
        String path = "/95xiu/fragment/myDynamic";
        return createPostcard(null, path);
    }

    public static XPostcard superStarFragment() {
        String path = "/95xiu/fragment/superStar";
        return createPostcard(null, path);
    }


//        dialog

    public static XPostcard weekRankingDialog() {
        // Dialog builders follow the fragment pattern: no context, and the route string, not the
        // method name or section, decides what is created. Several paths here end in a digit; for
        // example, knightDialog builds "knightDialog2". Those characters are part of the key and
        // must be kept.
        String path = "/baselive/dialog/weekRanking";
        return createPostcard(null, path);
    }

    public static XPostcard shortChatDialog() {
        String path = "/baselive/dialog/shortChatDialog";
        return createPostcard(null, path);
    }

    public static XPostcard knightDialog() {
        String path = "/baselive/dialog/knightDialog2";
        return createPostcard(null, path);
    }

    public static XPostcard liveAudienceDetailsDialog() {
        String path = "/baselive/dialog/liveAudienceDetailsDialog2";
        return createPostcard(null, path);
    }

    public static XPostcard liveAudienceDialog() {
        String path = "/baselive/dialog/liveAudience2";
        return createPostcard(null, path);
    }

    public static XPostcard talentShowDialog() {
        String path = "/baselive/dialog/talentShow";
        return createPostcard(null, path);
    }


    public static XPostcard liveDragonHelpDialog() {
        String path = "/baselive/dialog/liveDragonHelpDialog";
        return createPostcard(null, path);
    }

    public static XPostcard liveKnightDialog() {
        String path = "/baselive/dialog/liveKnight2";
        return createPostcard(null, path);
    }

    public static XPostcard fansGroupDialog() {
        String path = "/baselive/dialog/fansGroup";
        return createPostcard(null, path);
    }

    public static XPostcard liveWhisperDialog() {
        String path = "/baselive/dialog/liveWhisper";
        return createPostcard(null, path);
    }

    public static XPostcard liveBroadcastDialog() {
        String path = "/baselive/dialog/liveBroadcast";
        return createPostcard(null, path);
    }

    public static XPostcard livePublicDialog() {
        String path = "/baselive/dialog/livePublic";
        return createPostcard(null, path);
    }

    public static XPostcard microphoneOrderDialog() {
        String path = "/baselive/dialog/microphoneOrder2";
        return createPostcard(null, path);
    }


    public static XPostcard outAttentionDialog() {
        String path = "/baselive/dialog/outAttentionDialog";
        return createPostcard(null, path);
    }

    public static XPostcard liveFansContributionDialog() {
        String path = "/baselive/dialog/liveFansContribution";
        return createPostcard(null, path);
    }

    public static XPostcard liveFansRankingDialog() {
        String path = "/baselive/dialog/liveFansRanking";
        return createPostcard(null, path);
    }

    public static XPostcard shareDialog() {
        String path = "/baselive/dialog/shareDialog";
        return createPostcard(null, path);
    }

    public static XPostcard liveFruitGameDialog() {
        String path = "/livegame/dialog/liveFruitGameDialog";
        return createPostcard(null, path);
    }


    public static XPostcard updateDialog() {
        // The middle segment reads "fragment" although the method sits among the dialogs. ARouter
        // uses the full string for lookup and only the first segment as the group, so the middle
        // segment carries no meaning of its own.
        String path = "/95xiu/fragment/updateDialog1";
        return createPostcard(null, path);
    }

    public static XPostcard modifyNameDialog() {
        // Group "user", shared with registerDialogFragment further down.
        String path = "/user/fragment/modifyNameDialog";
        return createPostcard(null, path);
    }


    public static XPostcard yzmDialog() {
        String path = "/95xiu/fragment/yzmDialog";
        return createPostcard(null, path);
    }

    public static XPostcard personalDialog() {
        // As with serviceCenterV2Activity, the path text does not follow the method name. Only the
        // path has to match the registration.
        String path = "/function/dialog/persionalDialog";
        return createPostcard(null, path);
    }

    public static XPostcard editableDialog() {
        String path = "/95xiu/fragment/editableDialog";
        return createPostcard(null, path);
    }

    public static XPostcard relieveBindPhoneDialog() {
        String path = "/95xiu/fragment/relieveBindPhoneDialog";
        return createPostcard(null, path);
    }

    public static XPostcard requestMsgDialog() {
        String path = "/baselive/dialog/requestMsgDialog";
        return createPostcard(null, path);
    }

    public static XPostcard exitDialog() {
        String path = "/95xiu/fragment/exitDialog";
        return createPostcard(null, path);
    }

    public static XPostcard awardDialog() {
        String path = "/95xiu/fragment/awardDialog";
        return createPostcard(null, path);
    }

    public static XPostcard modifyPasswordDialogFragment() {
        String path = "/95xiu/fragment/modifyPasswordDialogFragment";
        return createPostcard(null, path);
    }

    public static XPostcard accountDestroyTipsDialog() {
        String path = "/95xiu/fragment/accountDestroyTipsDialog";
        return createPostcard(null, path);
    }

    public static XPostcard revocationDestroyDialog() {
        String path = "/95xiu/fragment/revocationDestroyDialog";
        return createPostcard(null, path);
    }

    public static XPostcard coinExplainDialog() {
        String path = "/95xiu/fragment/coinExplainDialog";
        return createPostcard(null, path);
    }

    public static XPostcard actionDialogFragment() {
        // The capital letter in the last segment is part of the key, because the lookup is
        // case-sensitive.
        String path = "/95xiu/fragment/ActionDialogFragment";
        return createPostcard(null, path);
    }


    public static XPostcard agreementDialogFragment() {
        String path = "/95xiu/fragment/agreementDialogFragment";
        return createPostcard(null, path);
    }

    public static XPostcard headlinesDialog() {
        // The headlinesView alias forwards here, so both names yield this same dialog route.
        String path = "/baselive/dialog/headlinesView";
        return createPostcard(null, path);
    }

    public static XPostcard buyVipDialog() {
        String path = "/baselive/dialog/buyVipDialog";
        return createPostcard(null, path);
    }

    public static XPostcard badgeDescDialog() {
        String path = "/95xiu/fragment/badgeDescDialog";
        return createPostcard(null, path);
    }


    public static XPostcard buyVipSuccessTipDialog() {
        String path = "/95xiu/fragment/buyVipSuccessTipDialog";
        return createPostcard(null, path);
    }

    public static XPostcard carStoreDialog() {
        String path = "/baselive/dialog/carStoreDialog";
        return createPostcard(null, path);
    }

    public static XPostcard goodNumberDialog() {
        String path = "/95xiu/fragment/goodNumberDialog";
        return createPostcard(null, path);
    }

    public static XPostcard activiteDialog() {
        String path = "/baselive/dialog/activiteDialog";
        return createPostcard(null, path);
    }

    public static XPostcard marketBuyVipDialog() {
        String path = "/95xiu/fragment/marketBuyVipDialog";
        return createPostcard(null, path);
    }

    public static XPostcard carKindTipDialog() {
        String path = "/baselive/dialog/carKindTipDialog";
        return createPostcard(null, path);
    }

    public static XPostcard toAnchorRoomDialog() {
        String path = "/baselive/dialog/toAnchorRoomDialog2";
        return createPostcard(null, path);
    }

    public static XPostcard kickDialog() {
        String path = "/baselive/dialog/kickDialog";
        return createPostcard(null, path);
    }

    public static XPostcard familyCreateDialog() {
        String path = "/95xiu/fragment/familyCreateDialog";
        return createPostcard(null, path);
    }

    public static XPostcard splitPkLimitDialog() {
        // The last segment is capitalized and is kept as written, for the same exact-match reason
        // as actionDialogFragment.
        String path = "/baselive/dialog/SplitPkLimitDialog";
        return createPostcard(null, path);
    }

    public static XPostcard lineChatFragment() {
        // specialTypeFragment forwards here. This route shares group "anchor" with the line-chat
        // activities above.
        String path = "/anchor/fragment/lineChatFragment";
        return createPostcard(null, path);
    }

    public static XPostcard chartsWeekStarFragment() {
        String path = "/95xiu/fragment/chartsWeekStar";
        return createPostcard(null, path);
    }

    public static XPostcard chartsWealthFragment() {
        String path = "/95xiu/fragment/chartsWealth";
        return createPostcard(null, path);
    }

    public static XPostcard chartsStarFragment() {
        String path = "/95xiu/fragment/chartsStar";
        return createPostcard(null, path);
    }

    public static XPostcard chartsPopularFragment() {
        String path = "/95xiu/fragment/chartsPopular";
        return createPostcard(null, path);
    }

    public static XPostcard registerDialogFragment() {
        // Capitalized, like the route in actionDialogFragment, and in group "user" with
        // modifyNameDialog. The exact spelling is what the lookup uses.
        String path = "/user/fragment/RegisterDialogFragment";
        return createPostcard(null, path);
    }

    public static XPostcard youthModeDialog() {
        String path = "/95xiu/fragment/youthModeDialog";
        return createPostcard(null, path);
    }

    public static XPostcard modifyHeadDialogFragment() {
        String path = "/95xiu/fragment/modifyHeadDialogFragment";
        return createPostcard(null, path);
    }


    public static XPostcard suggestActivity(Context context) {
        // Activity builders resume here after the dialog block. Like the earlier activity
        // builders, they keep the caller's Context.
        String path = "/95xiu/activity/suggest";
        return createPostcard(context, path);
    }

    public static XPostcard accountSecurityActivity(Context context) {
        String path = "/95xiu/activity/accountSecurity";
        return createPostcard(context, path);
    }

    public static XPostcard accountDestroyActivity(Context context) {
        String path = "/95xiu/activity/accountDestroy";
        return createPostcard(context, path);
    }

    public static XPostcard modifyNameActivity(Context context) {
        String path = "/95xiu/activity/modifyName";
        return createPostcard(context, path);
    }

    public static XPostcard changeAreaActivity(Context context) {
        String path = "/95xiu/activity/changeArea";
        return createPostcard(context, path);
    }


    public static XPostcard fansExplainDialogFragment() {
        String path = "/95xiu/fragment/fansExplainDialogFragment";
        return createPostcard(null, path);
    }

    public static XPostcard fansGroupNotJoinedDialogFragment() {
        // This route is in group "95xiu" under a dialog segment, while the join dialog next to it
        // uses group "baselive". The two are loaded from different group tables.
        String path = "/95xiu/dialog/fansGroupNotJoinedDialogFragment";
        return createPostcard(null, path);
    }

    public static XPostcard fansGroupJoinDialogFragment() {
        String path = "/baselive/dialog/fansGroupJoinDialogFragment";
        return createPostcard(null, path);
    }


    public static XPostcard cornerWebViewDialog() {
        String path = "/baselive/dialog/cornerWebViewDialog";
        return createPostcard(null, path);
    }

    public static XPostcard centerWebDialog() {
        String path = "/baselive/dialog/centerWebDialog";
        return createPostcard(null, path);
    }


    public static XPostcard fansGroupSettingActivity(Context context) {
        String path = "/95xiu/activity/fansGroupSetting";
        return createPostcard(context, path);
    }

    public static XPostcard fansGroupModifyNameActivity(Context context) {
        String path = "/95xiu/activity/fansGroupModifyName";
        return createPostcard(context, path);
    }

    public static XPostcard fansGroupModifyBadgeActivity(Context context) {
        String path = "/95xiu/activity/fansGroupModifyBadge";
        return createPostcard(context, path);
    }

    public static XPostcard logoutActivity(Context context) {
        String path = "/95xiu/activity/logout";
        return createPostcard(context, path);
    }


    public static XPostcard actionFragment() {
        // The paths in this block sit under "/baselive/dialog" even where the method names end in
        // Fragment. Only the path matters for lookup.
        String path = "/baselive/dialog/actionFragment";
        return createPostcard(null, path);
    }

    public static XPostcard actionContestFragment() {
        String path = "/baselive/dialog/actionContestFragment";
        return createPostcard(null, path);
    }

    public static XPostcard actionPKGameFragment() {
        String path = "/baselive/dialog/actionPKGameFragment";
        return createPostcard(null, path);
    }

    public static XPostcard moreDialog() {
        String path = "/baselive/dialog/moreDialog";
        return createPostcard(null, path);
    }

    public static XPostcard optionsDialogFragment() {
        String path = "/95xiu/fragment/optionsDialogFragment";
        return createPostcard(null, path);
    }


    //乐乐
    public static XPostcard centerActivity(Context context) {
        // Group "lele"; chargeActivity below and goldExchangeXiuActivity above share it.
        String path = "/lele/activity/center";
        return createPostcard(context, path);
    }

    public static XPostcard chargeActivity(Context context) {
        String path = "/lele/activity/charge";
        return createPostcard(context, path);
    }

    public static XPostcard phoneSignUp(Context context) {
        // Separate from signUpOneKeyActivity and phoneLoginActivity. Each path opens its own
        // registered destination.
        String path = "/95xiu/activity/signUpByPhone";
        return createPostcard(context, path);
    }

    //调用处使用的别名
    public static XPostcard home(Context context) { return mainActivity(context); }
    /**
     * Each alias forwards to a builder above and adds nothing, so the path and any extras come
     * from the target. Several aliases share a target; for example, bindPhoneActivity and
     * toBindPhone both reach "/95xiu/activity/bind". Changing a target's path moves all of its
     * aliases.
     */
    public static XPostcard login(Context context) { return loginActivity(context); }
    /**
     * Same result as createPostcard(ctx, anchorUid): the live-playing route with the uid stored
     * under anchor_uid.
     */
    public static XPostcard liveRoom(Context context, int anchorUid) { return livePlayingAnchorActivity(context, anchorUid); }
    public static XPostcard bindPhoneActivity(Context context) { return bindActivity(context); }
    public static XPostcard toBindPhone(Context context) { return bindActivity(context); }
    public static XPostcard photoBrowse(Context context) { return photoBrowseActivity(context); }
    public static XPostcard anchorLabelActivity(Context context) { return impressionLabelActivity(context); }
    public static XPostcard signatureActivity(Context context) { return userSignatureEditActivity(context); }
    public static XPostcard fansGroup(Context context) { return fansGroupActivity(context); }
    public static XPostcard toFamily(Context context) { return familyDetailActivity(context); }
    public static XPostcard myAttentionActivity(Context context) { return myAttendActivity(context); }
    public static XPostcard userCenterActivity(Context context) { return modifyInfoActivity(context); }
    public static XPostcard toPersonalCenter(Context context) { return modifyInfoActivity(context); }
    public static XPostcard toLike(Context context) { return likeActivity(context); }
    public static XPostcard toMall(Context context) { return marketActivity(context); }
    public static XPostcard toMarket(Context context) { return marketActivity(context); }
    /**
     * Forwards to the market route, not to any of the pay builders, so it opens the same screen as
     * toMall and toMarket.
     */
    public static XPostcard recharge(Context context) { return marketActivity(context); }
    public static XPostcard toCustomerService(Context context) { return serviceCenterV2Activity(context); }
    public static XPostcard web(Context context) { return webLoadActivity(context); }
    public static XPostcard webActivity(Context context) { return webLoadActivity(context); }
    public static XPostcard webPage(Context context) { return webLoadActivity(context); }
    public static XPostcard activitePage(Context context) { return makeCoinTaskActivity(context); }
    public static XPostcard userDynamicTab(Context context) { return userDynamicActivity(context); }
    /**
     * The fragment aliases take no Context because their targets pass null themselves.
     */
    public static XPostcard userInfoTab() { return userInfoSubFragment(); }
    public static XPostcard userVideoTab() { return userInfoVideoFragment(); }
    public static XPostcard mainFirstFragment() { return liveMainTypeHallFragment(); }
    public static XPostcard anchorListFragment() { return livingListFragment(); }
    public static XPostcard specialTypeFragment() { return lineChatFragment(); }
    public static XPostcard vipMarketFragment() { return vipFragment(); }
    public static XPostcard marketSecondFragment() { return goodNumberFragment(); }
    public static XPostcard goodsMarketFragment() { return carFragment(); }
    public static XPostcard marketLastFragment() { return toolsFragment(); }
    public static XPostcard headlinesView() { return headlinesDialog(); }

    /**
     * Resolves a path directly with ARouter, with no XPostcard and no context. ARouter's
     * navigation() returns a provider or fragment instance for those route types. It returns null
     * for activity routes after starting them, and null when no route matches.
     */
    public static <T> T navigate(String path) {
        // The cast is unchecked because of erasure, so nothing is checked here. A type mismatch
        // shows up as a ClassCastException where the result is assigned to a concrete type, and a
        // null result passes through the cast.
        return (T) ARouter.getInstance().build(path).navigation();
    }

    public static <T> T jsGlobalDispatcher() {
        // The three dispatcher paths share group "xiu". The two longer paths are separate routes,
        // not children resolved through this one.
        return navigate("/xiu/service/jsglobaldispatcher");
    }

    public static <T> T jsRankPkDispatcher() {
        return navigate("/xiu/service/jsglobaldispatcher/rankpk");
    }

    public static <T> T jsPkGameDispatcher() {
        return navigate("/xiu/service/jsglobaldispatcher/pkGame");
    }


    public static <T> T gameProvider() {
        // For provider routes, ARouter builds the instance once, runs its init, and returns the
        // cached instance on later calls. Repeated calls here therefore yield the same object.
        return navigate("/livegame/sprovider/game");
    }

    public static <T> T guessProvider() {
        return navigate("/livegame/sprovider/guess");
    }

    public static <T> T pumpkinProvider() {
        return navigate("/livegame/sprovider/pumpkin");
    }

    public static <T> T hideAndSeekProvider() {
        return navigate("/livegame/sprovider/hide_and_seek");
    }

    public static <T> T gopherProvider() {
        return navigate("/livegame/sprovider/gopher");
    }

    public static <T> T playingGopherProvider() {
        // A different route from gopherProvider: group "playing" instead of "livegame". Each
        // method returns its own registered provider.
        return navigate("/playing/sprovider/gopher");
    }

    public static boolean hasFlagOne(int flags) {
        // Tests the lowest bit. Example: flags = 5 (binary 101) gives true here, false in
        // hasFlagTwo and true in hasFlagFour. flags = 0 gives false in all three.
        return (flags & 0x01) > 0;
    }

    public static boolean hasFlagTwo(int flags) {
        // The masked value is 0 or 2 and never negative. The comparison with zero therefore works
        // as a non-zero test even when flags is negative.
        return (flags & 0x02) > 0;
    }

    public static boolean hasFlagFour(int flags) {
        // Masks the third bit; a result of 4 means it is set. Negative inputs behave like positive
        // ones in these three checks, because the mask keeps only low bits.
        return (flags & 0x04) > 0;
    }


    public static ILibsDispatcher libsDispatcher() {
        // The declared return type fixes T, so the cast from navigate is checked in this method. A
        // route that resolves to something other than an ILibsDispatcher throws ClassCastException
        // here. A missing route returns null.
        return navigate("/xapp/libs/dispatcher");
    }

    public static Object agentDomain() {
        // Any Exception from resolving the route is printed and swallowed. A null result can
        // therefore mean that nothing was found or that resolution failed. Because the return type
        // is Object, no cast can fail at this point.
        try {
            return navigate("/constants/domain/agent");
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static ILeleDispatcher leleDispatcher() {
        return null;
    }
}
