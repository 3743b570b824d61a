/*
 * Connects hit-egg actions in a live room to the view model's session and to the room view.
 * tryHitEgg reads per-day records from LiveShareData. For a logged-in user whose id is in neither
 * today's play ids nor today's request ids, it calls onClose on the session. The other methods
 * pass results, animation clearing and group numbers through to the room or the session.
 */
package com.cydero.m95xiu.live2.manager;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.m95xiu.live2.data.HitEggResultBean;
import com.cydero.m95xiu.live2.socket.ISession;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

/**
 * <pre>
 *     砸蛋管理器Plus
 * </pre>
 */

public class HitEggManager2 {
    private LiveViewModel viewModel;
    private ILiveRoom room;

    public HitEggManager2(ILiveRoom room, LiveViewModel viewModel) {
        this.room = room;
        this.viewModel = viewModel;
    }

    //尝试砸蛋
    public void tryHitEgg() {
        if (AppUser.getInstance().isLoggedIn()) {
            // When there is no request record for today, both id records are given an empty id and
            // saved before the session call.
            if (LiveShareData.getInstance().isHitEggRequestToday()) {
                //今天是否在该账户下砸过蛋
                User mUser = AppUser.getInstance().getUser();
                XiuLog.info("hit_test", new Object[]{"------今天玩过的id---" + LiveShareData.getInstance().getHitEggPlayIds()});
                // The user id is compared as its decimal string, so the stored ids must use that
                // form.
                if (!LiveShareData.getInstance().getHitEggPlayIds().contains(mUser.getuId()+"")) {
                    //是否在该账户下请求过
                    XiuLog.info("hit_test", new Object[]{"---------今天请求过的id---" + LiveShareData.getInstance().getHitEggRequestIds()});
                    if (!LiveShareData.getInstance().getHitEggRequestIds().contains(mUser.getuId()+"")) {
                        //全都不包含，请求砸蛋
                        ISession liveModel = viewModel.getLiveModel();
                        // Skipped without error when the view model has no session.
                        if (liveModel != null) liveModel.onClose();
                    }
                }
            } else {
                //重置请求记录的ids
                //1、重置相关数据
                LiveShareData.getInstance().addHitEggRequestId("");
                LiveShareData.getInstance().addHitEggPlayId("");
                LiveShareData.getInstance().saveHitEggRequestData();
                //2、请求砸蛋
                ISession liveModel = viewModel.getLiveModel();
                if (liveModel != null) liveModel.onClose();
            }
        }
    }

    //显示结果
    public void showResult(final HitEggResultBean resultBean) {
        room.setHitEggResult(resultBean);
    }

    //隐藏砸蛋动画
    public void hideEggAnim() {
        room.clearHitEggDisappearAnim();
    }

    //发送砸蛋请求
    public void sendHitEggRequest(int groupNo) {
        ISession liveModel = viewModel.getLiveModel();
        // With no session, the group number is dropped.
        if (liveModel == null) return;
        liveModel.onGroupChanged(groupNo);
    }
}
