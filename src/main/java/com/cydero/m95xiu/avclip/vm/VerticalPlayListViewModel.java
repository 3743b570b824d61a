/*
 * Backs a vertical play list screen with a position-driven list of video beans held in Params.
 * dispatchCreate must run first, since it builds params from the arguments Bundle, and every other
 * method reads params. Selecting a position records it and, near the tail of the list, asks
 * VerPlayListModel to fetch more, passing loadedFlags so repeated requests for the same tail can
 * be skipped. Neighbour lookups walk beanList by id, and on destroy params may be posted on the
 * EventBus before the last room is cleared.
 */
package com.cydero.m95xiu.avclip.vm;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.avclip.abs.IVerticalPlayListView;
import com.cydero.m95xiu.avclip.bean.Params;
import com.cydero.m95xiu.avclip.model.VerPlayListModel;
import com.cydero.m95xiu.live2.bean.VideoMainBean;

import org.greenrobot.eventbus.EventBus;

public class VerticalPlayListViewModel extends BaseFragmentViewModel<IVerticalPlayListView> {
    private static final String TAG = VerticalPlayListViewModel.class.getSimpleName();
    private Params params;
    private VerPlayListModel model;
    /**
     * Keyed by video id; it is passed to the model on each load, and isLoaded treats a missing key
     * as not loaded.
     */
    private SparseArray<Boolean> loadedFlags = new SparseArray<>();

    public VerticalPlayListViewModel(IVerticalPlayListView view) {
        super(view);
        extend();
        model = new VerPlayListModel(view);
    }

    @Override
    public void dispatchCreate(Bundle savedInstance, Bundle params) {
        super.dispatchCreate(savedInstance, params);
        try {
            // Any exception thrown in this builder chain leaves params unset, shows the
            // cannot-play toast and closes the view.
            this.params = new Params(params)
                    .requireDatas()
                    .requireFromMode()
                    .resolveVideoId()
                    .clearSharedBeans();
        } catch (Exception e) {
            e.printStackTrace();
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_can_not_play));
            closeView();
        }
    }

    public void selectPosition(int index) {
        selectPosition(index, false);
    }


    /**
     * Loads more only within the last five items: with 20 beans, index 15 passes (15 > 14) while
     * 14 does not. Unless isCustom is set, a page already flagged for the last bean's id is not
     * requested again.
     */
    public void selectPosition(int index, boolean isCustom) {
        VideoMainBean bean = params.getLastBean();
        this.params.initialIndex = index;
        if (bean != null && index > params.beanList.size() - 6) {
            if (isCustom || !isLoaded(bean.getId())) {
                if (model != null)
                    model.loadNextPage(this.params, this.loadedFlags, false, bean.getId(), isCustom);
            }
        }
        // An index outside beanList throws here and is only logged, so the last room stays
        // unchanged.
        try {
            VideoMainBean videoMainBean = params.beanList.get(index);
            if (videoMainBean != null) {
                AppUser.getInstance().setLastRoom(2, videoMainBean.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 刷新列表
     */
    public void refreshList() {
        // Does not check loadedFlags, so every call reaches the model.
        if (model != null)
            model.loadNextPage(this.params, this.loadedFlags, true, 0, true);
    }

    private boolean isLoaded(int id) {
        Boolean flag = this.loadedFlags.get(id);
        return flag == null ? false : flag.booleanValue();
    }

    public Params getParams() {
        return params;
    }

    public void setCurrentPosition(int position) {
        params.initialIndex = position;
    }

    /**
     * 获取相邻视频的id
     *
     * @param isPrevious 是否前一个
     * @param id         参照id
     * @return 相邻视频的id,出错时返回-1
     */
    public int getAdjacentId(boolean isPrevious, int id) {
        try {
            int index = indexOfId(id);
            if (index > -1) {
                if (!isPrevious) {
                    // 相邻下一个
                    if (index < getParams().beanList.size() - 1 && index >= 0) {
                        return getParams().beanList.get(index + 1).getId();
                        // 到了末尾
                    } else if (index == getParams().beanList.size() - 1 && getParams().beanList.size() > 1) {
                        return getParams().beanList.get(index - 1).getId();
                    }
                } else {
                    // 相邻上一个
                    if (index > 0 && index < params.beanList.size()) {
                        return getParams().beanList.get(index - 1).getId();
                        // 到了顶端
                    } else if (index == 0 && params.beanList.size() > 1) {
                        return getParams().beanList.get(index + 1).getId();
                    }
                }
            }
            // 都没取到
            return getParams().beanList.get(params.initialIndex).getId();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Linear scan that returns the first matching position, or -1 when the list is null, empty or
     * has no such id.
     */
    private int indexOfId(int id) {
        int index = -1;
        if (params.beanList != null && !params.beanList.isEmpty()) {
            for (int i = 0; i < params.beanList.size(); i++) {
                if (params.beanList.get(i).getId() == id) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    @Override
    public void dispatchDestroy() {
        super.dispatchDestroy();
        // Params is posted only when playToken is non-empty; the last room is cleared in every
        // case.
        if (params != null && !TextUtils.isEmpty(params.playToken))
            // 回传更新
            EventBus.getDefault().post(params);
        AppUser.getInstance().clearLastRoom();
    }

}
