/*
 * Drives one fans ranking list, selected by a ranking type fixed at construction. A load posts a
 * refresh event carrying that type and asks the room model to refresh. The resulting WSFansList is
 * pushed in through loadFansList, which fills the list and pads it with placeholder rows. Tapping
 * a real row builds a WSChater and, when the activity has an audience object, shows its user card.
 */
package com.cydero.m95xiu.live2.vm;

import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.abs.ILiveFansRanking;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSFansBean;
import com.cydero.m95xiu.live2.data.WSFansList;
import com.cydero.m95xiu.live2.util.LiveEvent;

import java.util.List;

public class LiveFansRankingViewModel extends BaseFrgRecyclerViewModle<WSFansBean, ILiveFansRanking> {

    /**
     * Carried in each refresh event posted by loadData.
     */
    private int rankingType;

    public LiveFansRankingViewModel(ILiveFansRanking iView, int rankingType) {
        super(iView);
        this.rankingType = rankingType;
    }

    @Override
    protected void loadData(boolean isRefresh, RecyclerViewModleAssist.Condition.Builder builder) {
        // Posts a refresh event tagged with this list's ranking type, then asks the room model to
        // refresh; the rows are set by loadFansList.
        postEvent(new LiveEvent.LiveFansRankingRefreshEvent(rankingType));
        refreshFansModel();
    }

    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        WSFansBean bean = getDataList().get(position);
        // Placeholder rows ignore taps.
        if (bean.isPlaceholder()) {
            return;
        }
        if (getActivity2() instanceof LiveActivity) {
            WSChater chater = new WSChater();
            chater.setUid(bean.getUid());
            chater.setStarLevel(bean.getStarLevel());
            chater.setAvatarUrl(bean.getAvatarUrl());
            chater.setWealthLevel(bean.getWealthLevel());
            chater.setNickName(bean.getNickname());
            chater.setVipType(bean.getVip());
            // Ranking rows use guard as the knight type; unlike the fans-group card, no badge,
            // fans level or badge name is copied.
            chater.setKnightType(bean.getGuard());
            if (AppUser.isCurrentUserId(bean.getUid())) {
                chater.setCurStarExps(AppUser.getInstance().getUser().getuCurStarExps());
                chater.setStarLevNextExps(AppUser.getInstance().getUser().getuStarLevNextExps());
                chater.setCurWealthExps(AppUser.getInstance().getUser().getuCurWealthExps());
                chater.setWealthLevNextExps(AppUser.getInstance().getUser().getuWealthLevNextExps());
            }
            chater.setAnonymous(bean.getAnonymous() == 1);

            // The card is shown only when the activity has an audience object; otherwise the built
            // WSChater is dropped.
            if (((LiveActivity) getActivity2()).getLiveAudien() != null) {
                ((LiveActivity) getActivity2()).setClickWSChater(chater);
                ((LiveActivity) getActivity2()).setDisplayEnum(9);
            }
        }
    }

    private void refreshFansModel() {
        LiveFansViewModel fansViewModel = getFansViewModel();
        if (fansViewModel != null) {
            fansViewModel.refreshLiveView();
        }
    }

    private LiveFansViewModel getFansViewModel() {
        try {
            if (getActivity2() instanceof LiveActivity) {
                return ((LiveActivity) getActivity2()).vm().getFansViewModelAlt();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Leaves at least ten rows: real rows first, then placeholders up to a full page, with every
     * row, real or placeholder, carrying the list title.
     */
    public void loadFansList(WSFansList fansList) {
        final int pageSize = 10;
        if (null != fansList && null != fansList.getBeans() && fansList.getBeans().size() > 0) {
            List<WSFansBean> beans = fansList.getBeans();
            if (ObjectUtils.isNotEmpty(beans)) {
                // The old rows are cleared before the new ones are added, so repeated calls never
                // accumulate.
                getDataList().clear();
                for (int i = 0; i < beans.size(); i++) {
                    beans.get(i).setTitle(fansList.getTitle());
                    getDataList().add(beans.get(i));
                }

                // pad the list with placeholder items up to a full page
                if (beans.size() < pageSize) {
                    // For 3 real rows count is 7, giving 10 rows in all; 12 real rows add no
                    // placeholders.
                    int count = pageSize - beans.size();
                    for (int j = 0; j < count; j++) {
                        WSFansBean bean = new WSFansBean();
                        bean.setPlaceholder(true);
                        bean.setTitle(fansList.getTitle());
                        getDataList().add(bean);
                    }
                }
                getView2().notifyDataSetChanged();
            }
        } else {
            // A null list, null beans or no beans give ten placeholders; the title is set only
            // when fansList itself is non-null.
            getDataList().clear();
            for (int i = 0; i < pageSize; i++) {
                WSFansBean bean = new WSFansBean();
                if (null != fansList) {
                    bean.setTitle(fansList.getTitle());
                }
                bean.setPlaceholder(true);
                getDataList().add(bean);
            }
        }
    }
}
