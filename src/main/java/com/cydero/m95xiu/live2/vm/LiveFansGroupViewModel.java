/*
 * Drives the fans-group list in the live room. A load only asks the guard view model from the
 * hosting LiveActivity to refresh; the rows are replaced when a GuardBean arrives through onEvent.
 * The header click opens the fans-group screen for the current anchor. A row click turns that fan
 * into a WSChater and hands it to the activity to show a user card.
 */
package com.cydero.m95xiu.live2.vm;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.abs.ILiveFansGroup;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.GuardBean;
import com.cydero.m95xiu.live2.data.WSAnchorFansBean;
import com.cydero.m95xiu.live2.data.WSChater;

public class LiveFansGroupViewModel extends BaseFrgRecyclerViewModle<WSAnchorFansBean, ILiveFansGroup> {

    public LiveFansGroupViewModel(ILiveFansGroup iView) {
        super(iView);
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        // Loading means asking the guard view model to refresh; the rows themselves are filled by
        // onEvent, not by this method.
        refreshGuardModel();
    }

    private void refreshGuardModel() {
        LiveGuardViewModel guardViewModel = getGuardViewModel();
        if (guardViewModel != null) {
            guardViewModel.refreshLive();
        }
    }

    /**
     * Null when the host is not a LiveActivity, in which case no refresh is requested.
     */
    private LiveGuardViewModel getGuardViewModel() {
        if (getActivity2() instanceof LiveActivity) {
            return ((LiveActivity) getActivity2()).vm().getGuardViewModelAlt();
        }
        return null;
    }

    public void onEvent(GuardBean guardBean) {
        // A null bean, a null anchor-fans list or an empty one all end with an empty list;
        // otherwise the list is replaced, never appended to.
        if (null != guardBean && null != guardBean.getAnchorFans() && guardBean.getAnchorFans().size() > 0) {
            getDataList().clear();
            getDataList().addAll(guardBean.getAnchorFans());
        } else {
            getDataList().clear();
        }
    }

    /**
     * Opens the fans-group screen for the current anchor, passing its nickname as the title extra
     * and its uid as anchorId; outside a LiveActivity nothing happens.
     */
    public void onClick(View view) {
        // 跳转粉丝团列表
        if (getActivity2() instanceof LiveActivity) {
            Go.fansGroupActivity(getActivity2())
                    .putExtra("fans_group_title", ((LiveActivity) getActivity2()).getAnchorV2().getNickname())
                    .putExtra("anchorId", ((LiveActivity) getActivity2()).getAnchorV2().getUid())
                    .navigate();
        }
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Placeholder rows ignore taps.
        if (getDataList().get(position).isPlaceholder()) {
            return;
        }
        if (getActivity2() instanceof LiveActivity) {
            // Builds the user card data from the row; guard level maps to knight type and badge to
            // badges.
            WSChater chater = new WSChater();
            WSAnchorFansBean bean = getDataList().get(position);
            chater.setUid(bean.getUid());
            chater.setFansLevel(bean.getFansLevel());
            chater.setAvatarUrl(bean.getAvatarUrl());
            chater.setBadges(bean.getBadge());
            chater.setWealthLevel(bean.getWealthLevel());
            chater.setNickName(bean.getNickname());
            chater.setKnightType(bean.getGuardLevel());
            chater.setVipType(bean.getVip());
            chater.setStarLevel(bean.getStarLevel());
            chater.setFansBadgeName(bean.getFansBadgeName());
            // Experience progress is copied from the local user profile only when the row is the
            // signed-in user; other rows leave those fields unset.
            if (AppUser.isCurrentUserId(bean.getUid())) {
                chater.setCurStarExps(AppUser.getInstance().getUser().getuCurStarExps());
                chater.setStarLevNextExps(AppUser.getInstance().getUser().getuStarLevNextExps());
                chater.setCurWealthExps(AppUser.getInstance().getUser().getuCurWealthExps());
                chater.setWealthLevNextExps(AppUser.getInstance().getUser().getuWealthLevNextExps());
            }
            // An anonymous value of 1 means anonymous and any other value means not; the card is
            // then handed to the activity with display code 9.
            chater.setAnonymous(bean.getAnonymous() == 1);

            ((LiveActivity) getActivity2()).setClickWSChater(chater);
            ((LiveActivity) getActivity2()).setDisplayEnum(9);
        }
    }
}
