/*
 * Backs the live room's guard list, which is a recycler list of WSKnightBean entries. Loading does
 * not fetch anything itself; it asks the LiveActivity's guard view model to refresh. updateKnights
 * takes a GuardBean, rebuilds the shared data list from its managers or knights, and always passes
 * the bean on to the view. A tap on an item copies that entry into a WSChater and hands it to the
 * activity with display code 9. The open-knight button asks the activity for display code 36.
 */
package com.cydero.m95xiu.live2.vm;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.live2.abs.ILiveKnight;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.GuardBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSKnightBean;

public class LiveKnightViewModel extends BaseFrgRecyclerViewModle<WSKnightBean,ILiveKnight> {
    public LiveKnightViewModel(ILiveKnight i) {
        super(i);
    }

    /**
     * The paging flag and condition builder are ignored, so every load, first or later, only
     * triggers a guard refresh. Nothing happens when the host is not a LiveActivity.
     */
    @Override
    protected void loadData(boolean b, RecyclerViewModleAssist.Condition.Builder builder) {
        refreshGuard();
    }

    /**
     * Returns null whenever the host activity is not a LiveActivity, so every caller has to check
     * for null, as refreshGuard does.
     */
    private LiveGuardViewModel getGuardViewModel(){
        if (getActivity() instanceof LiveActivity){
            return ((LiveActivity) getActivity()).vm().getGuardViewModelAlt();
        }
        return null;
    }


    public void refreshGuard() {
        LiveGuardViewModel vm = getGuardViewModel();
        if (vm != null) {
            vm.refreshLive();
        }
    }

    /**
     * Three cases decide the new list. A null bean empties it. When the view reports hasGuard, the
     * list is rebuilt from the managers, and each one gets rank 2. Otherwise the knights replace
     * the list only when there is at least one knight; a null or empty knights list keeps the old
     * entries. In all three cases the view receives the bean, even when it is null.
     */
    public void updateKnights(GuardBean guardBean) {
        if (guardBean != null) {
            if (getView2().hasGuard()) {
                getDataList().clear();
                if (ObjectUtils.isNotEmpty(new Object[]{guardBean.getManagers()})) {
                    for (int i = 0; i < guardBean.getManagers().size(); i++) {
                        WSKnightBean bean = (WSKnightBean) guardBean.getManagers().get(i);
                        bean.setRank(2);
                        getDataList().add(bean);
                    }
                }
            } else {
                if (guardBean.getKnights() != null && guardBean.getKnights().size() > 0){
                    getDataList().clear();
                    getDataList().addAll(guardBean.getKnights());
                }
            }
        } else {
            getDataList().clear();
        }

        getView2().addGuard(guardBean);
    }

    /**
     * Hidden entries ignore taps. For a visible entry, the identity, level, avatar, badge and VIP
     * fields are copied into a new WSChater. The four experience-progress fields are filled only
     * when the entry is the current user, and they come from AppUser rather than from the list
     * entry.
     */
    public void onKnightItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getDataList().get(position).isHidden()) {
            return;
        }
        if (getActivity() instanceof LiveActivity){
            WSChater wsChater = new WSChater();
            WSKnightBean bean = getDataList().get(position);
            wsChater.setUid(bean.getUid());
            wsChater.setUserType(bean.getUserType());
            wsChater.setWealthLevel(bean.getWealthLevel());
            wsChater.setStarLevel(bean.getStarLevel());
            wsChater.setAvatarUrl(bean.getAvatarUrl());
            wsChater.setNickName(bean.getNickname());
            wsChater.setLiangFlag(bean.getLiang());
            wsChater.setSid(bean.getSid());
            wsChater.setVipType(bean.getVip());
            wsChater.setBadges(bean.getBadge());

            if (AppUser.isCurrentUserId(bean.getUid())){
                wsChater.setCurStarExps(AppUser.getInstance().getUser().getuCurStarExps());
                wsChater.setStarLevNextExps(AppUser.getInstance().getUser().getuStarLevNextExps());
                wsChater.setCurWealthExps(AppUser.getInstance().getUser().getuCurWealthExps());
                wsChater.setWealthLevNextExps(AppUser.getInstance().getUser().getuWealthLevNextExps());
            }
            // The guard flag is true only for the exact value 1; any other value counts as not a
            // guard.
            wsChater.setGuard(bean.getGuard() == 1);
            ((LiveActivity) getActivity()).setClickWSChater(wsChater);
            ((LiveActivity) getActivity()).setDisplayEnum(9);
        }
    }

    /**
     * Only the open-knight button reacts. Display code 36 is set only when UserUtils.isLoggedIn
     * returns true and the host is a LiveActivity.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.btn_open_knight) {
            if (UserUtils.isLoggedIn(getActivity())&& getActivity() instanceof LiveActivity ) {
                ((LiveActivity) getActivity()).setDisplayEnum(36);
            }
        }
    }
}
