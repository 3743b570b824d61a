/*
 * Drives a user's own profile page. When the page is shown or stopped, it refreshes the logged-in
 * user's data, checks a flavors permission and runs the anchor dispatcher check; it also exposes
 * open methods that route to other screens. dispatchHidden stores its hidden flag in visible, and
 * dispatchStop passes that stored flag back to refreshUserState. So a stop while the page was last
 * shown refreshes the user, while a stop after it was hidden skips that refresh. User data is
 * fetched from two places, refreshUserState and the flavors callback, and each fetch shows the
 * tips and updates the push-token state and the share channel.
 */
package com.cydero.m95xiu.amain.vm;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.amain.view.abs.IMineMainPage;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.ShareData;

import java.util.HashMap;

import org.json.JSONObject;

public class MineMainPageViewModle extends BaseMainPageViewModle<IMineMainPage> {
    private boolean visible;
    private HashMap<String, String> params = new HashMap<>();

    public MineMainPageViewModle(IMineMainPage view) {
        super(view);
    }

    @Override
    public void dispatchSaveState2(Bundle outState) {
        super.dispatchSaveState2(outState);
    }

    @Override
    public void dispatchHidden(boolean isHidden) {
        // Holds the hidden flag itself, not its inverse; refreshUserState treats true as a reason
        // to skip.
        this.visible = isHidden;
        super.dispatchHidden(isHidden);
        refreshUserState(isHidden);
        if (!isHidden) {
            loadFlavors();
            AnchorDispatcher.getInstance().check(getActivity2());
        }
    }

    @Override
    public void dispatchStop() {
        super.dispatchStop();
        refreshUserState(visible);
        loadFlavors();
        AnchorDispatcher.getInstance().check(getActivity2());
    }

    public void reload() {
        // Passes false so the refresh always takes the logged-in or logged-out branch, whatever
        // the current visibility.
        refreshUserState(false);
    }

    public void refreshDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view is checked when the task runs, 2000 ms after posting, not when the task
                // is scheduled.
                if (view != null) {
                    view.hideMineTips();
                }
            }
        }, 2000L);
    }


    private void refreshUserState(boolean isHidden) {

        if (!isHidden) {
            // When logged in, this fetches user data and tools; when logged out, it shows the tips
            // straight away and sends no request.
            if (AppUser.getInstance().isLoggedIn()) {
                loadUserInfo();
                MyToolsManager.getInstance().requestTools();
            } else {
                view.showMineTips();
            }

        }
    }

    private void loadFlavors() {
        FlavorsDispatcher.getInstance().checkPermission(view.getActivity(), new CallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean object) {
                super.onSuccess(object);
                // User data is fetched again only when the permission check succeeds with true and
                // the user is still logged in.
                if(object&&AppUser.getInstance().isLoggedIn()) {
                    loadUserInfo();
                }
            }
        });
    }


    private void loadUserInfo(){
        AppUser.getInstance().fetchFollowDynamics(createRequestConfig(), new CallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                // Tips are shown on every successful response, before any field is read.
                view.showMineTips();
                if(ObjectUtils.isNotEmpty(object)) {
                    if (object.has("is_token")) {
                        // Push-token state changes only when the key is present; a missing key
                        // leaves it as it was.
                        AppUtil.onPushTokenResult(object.optBoolean("is_token", false));
                    }
                }
                if(ObjectUtils.isNotEmpty(object)) {
                    // A response without anchor_apply_url sets the share channel to an empty
                    // string rather than keeping the previous value.
                    ShareData.getInstance().setShareChannel(object.optString("anchor_apply_url", ""));
                }
            }
        });
    }

    /**
     * Each open method below routes from the view's context to the route named in its call.
     */
    public void openWallet(){
        Go.settingActivity(view.getContext()).navigation();
    }

    public void openProfileEdit(){
        Go.myAccountsActivity(view.getContext()).navigation();
    }

    public void openOnlineService(){
        // Logged-out users get no navigation and no prompt.
        if(AppUser.getInstance().isLoggedIn()) {
            Go.modifyInfoActivity(view.getContext()).navigation();
        }
    }

    public void detachFromParent(){
        PayUtil.payWithType(view.getContext(), 2, null);
    }

    public void openMessageCenter(){
        Go.coinExchargeActivity(view.getContext()).navigation();
    }

    public void openItemList(){
        Go.marketActivity(view.getContext()).withInt("item", 0).navigation();
    }

    public void openFollowList(){
        Go.myFansActivity(view.getContext()).navigation();
    }

    public void openAnchorPage(){
        Go.myAttendActivity(getContext2()).navigation();
    }

    public void openFansList(){
        Go.dynamicV2Activity(view.getContext()).navigation();
    }

    public void openTaskCenter(){
        Go.myAwardActivity(view.getContext()).navigation();
    }

    public void openBadges(){
        Go.badgeActivity(view.getContext()).withBoolean("badge_activity_is_self", true).withInt("badge_activity_user_type", AppUser.getInstance().getUser().getuType()).navigation();
    }

    public void openCarInfo(){
        Bundle bundle = new Bundle();
        // Packs the current user's id, car list and car time into the bundle handed to the car
        // route.
        bundle.putInt("user_id", AppUser.getInstance().getUser().getuId());
        bundle.putString("user_all_car", AppUser.getInstance().getUser().getuAllCars());
        bundle.putString("user_car_time", AppUser.getInstance().getUser().getuCarTime());
        Go.userCarActivity(view.getContext()).with(bundle).navigation();
    }

    public void openLevel(){
        Go.myToolsActivity(view.getContext()).navigation();
    }

    public void openGiftRecord(){
        Go.myPrivilegeActivity(view.getContext()).navigation();
    }

    public void openVipServer(){
        if(!AppUser.getInstance().isLoggedIn()) {
            // Logged-out users are sent to login, and nothing else runs.
            Go.loginActivity(view.getContext()).navigation();
           return;
        }
        // With an empty VIP service id the call does nothing; otherwise a QQ chat opens with that
        // id.
        if(!TextUtils.isEmpty(AppUser.getInstance().getUser().getVipSeversId())) {
            IntentUtils.openQQChat(view.getContext(), AppUser.getInstance().getUser().getVipSeversId());
        }

    }

    public void openServiceCenter(){
        Go.serviceCenterV2Activity(view.getContext()).navigation();
    }

    public void openHelp(){
        Go.messageActivity(view.getContext()).navigation();
    }

    public void openFlavorPage(){
        // These later methods return quietly when the view has been cleared.
        if (view == null) return;
        FlavorsDispatcher.getInstance().initStatistics(view.getContext());
    }

    public void openWealth(){
        if (view == null) return;
        Go.anchorBalanceActivity(view.getContext()).navigation();
    }

    public void openCoupon(){
        if (view == null) return;
        Go.lineChatManageActivity(view.getContext()).navigation();
    }

    public void openLineChat(){
        if (view == null) return;
        // Line-chat anchors get the anchor call-record screen, and other users get the regular
        // one.
        if (AppUser.getInstance().getUser().isLineChatAnchor()){
            Go.lineChatCallRecordAnchorActivity(view.getContext()).navigation();
        }else {
            Go.lineChatCallRecordActivity(view.getContext()).navigation();
        }
    }

    public void openAnchorApply(){
        AnchorDispatcher.getInstance().enter(view.getContext());
    }

    public String getPageTitle() {
        return "我的";
    }
}
