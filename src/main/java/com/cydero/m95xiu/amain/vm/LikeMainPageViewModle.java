/*
 * Backs the like page. Each build route method asks the router for one of its sub-fragments, and
 * onTabClick reports an analytics event for the tapped tab index.
 */
package com.cydero.m95xiu.amain.vm;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.m95xiu.amain.view.abs.ILikeMainPage;
import com.cydero.m95xiu.application.LokApp;

/**
 * 喜欢界面
 */

public class LikeMainPageViewModle extends BaseMainPageViewModle<ILikeMainPage> {

    public LikeMainPageViewModle(ILikeMainPage view) {
        super(view);
    }

    /**------------------------------------------------------------------------------------
     /                                           tab actions
     /------------------------------------------------------------------------------------*/

     public void onTabClick(int index){
         // Reports through the application context from LokApp.app().
         UmengSDKUtil.onEvent(LokApp.app(), getUmengEvent(index));
     }

    /**------------------------------------------------------------------------------------
     /                                          Build route
     /------------------------------------------------------------------------------------*/


    public Object buildAttendRoute() {
        return Go.myAttendFragment().navigate();
    }

    public Object buildGuardRoute() {
        return Go.myGuardFragment().navigate();
    }

    public Object buildFansGroupRoute() {
        return Go.myFansGroupFragment().navigate();
    }

    public Object buildManageRoute() {
        return Go.myManageFragment().navigate();
    }

    public Object buildLastSeeRoute() {
        return Go.myLastSeeFragment().navigate();
    }

    public Object buildLineChatRoute() {
        return Go.myLineChatFragment().navigate();
    }

    /**
     * Indexes 1 to 4 map to guard, fans group, manager and last seen. Index 0 and any other value,
     * such as 5 or -1, keep the attention default.
     */
    private String getUmengEvent(int position) {
        String event = "u_click__like_tab_attention";
        switch (position){
            case 1:
                event = "u_click__like_tab_guard";
                break;
            case 2:
                event = "u_click__like_tab_fans_group";
                break;
            case 3:
                event = "u_click__like_tab_manager";
                break;
            case 4:
                event = "u_click__like_tab_lastsee";
                break;
        }
        return event;
    }
}
