/*
 * Shows the anchors the user follows as a vertical list, drawn from the base fragment's shared
 * getDatas() list through NormalUserAdapter, with the view model built by getAssist. Tapping a row
 * opens that anchor's room with a follow-list bundle. The bundle carries the list, the view
 * model's page index, the row position and a fresh random session id, which is also kept in
 * liveSessionId. When a LiveRoomOut event arrives, that same id, the list, the adapter and the
 * layout manager go to AppUtil.refreshAnchorList, and its result is passed to the view model's
 * getItemPosition.
 */
package com.cydero.m95xiu.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.adapter.NormalUserAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.vm.LivePlayingViewModel;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.views.abs.IMyAttend;
import com.cydero.m95xiu.vm.MyAttend4AnchorViewModel;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAttend4AnchorFragment extends BaseMVVMRecyclerViewFragment implements IMyAttend {
    private NormalUserAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Null until the first row tap, then replaced by a new UUID string on every tap, so the
     * LiveRoomOut handler always works with the id of the latest room opened from this list.
     */
    private String liveSessionId;

    @Override
    protected BaseFragmentViewModel createViewModel() {
        // getAssist is protected, so overriding it changes the view model this fragment uses.
        return getAssist();
    }

    @Override
    protected void onBindingReady(ViewDataBinding viewDataBinding) {
        // The base setup runs before getRecyclerView, getDatas and the refresh layout are used
        // below.
        super.onBindingReady(viewDataBinding);

        // The layout manager is kept in a field because onEventLivingResult passes it to
        // refreshAnchorList.
        getRecyclerView().setLayoutManager(setBaseLayoutManager(layoutManager = new LinearLayoutManager(getActivity())));


        adapter = new NormalUserAdapter(R.layout.normal_user_adapter_item, getDatas());
        adapter.setAttendVisible(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The row is read from getDatas() by position and cast to BaseAnchorBean; an
                    // out-of-range position or a failed cast is caught below and only printed, so
                    // the tap does nothing.
                    BaseAnchorBean mBaseAnchorBean = (BaseAnchorBean) getDatas().get(position);
                    // liveSessionId is assigned inside the argument list, so the id written into
                    // the bundle is exactly the one kept for the later LiveRoomOut event.
                    LiveAppUtil.openAnchorRoomWithBundle(activity, mBaseAnchorBean, LivePlayingViewModel.Factory.newFollowListBundle(getDatas(), ((MyAttend4AnchorViewModel) getViewModel()).getPageIndex(), position, liveSessionId = UUID.randomUUID().toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on tv_attend are handled. The current follow state comes from the
                // logged-in user's isAttenId with the row's uid as a string, and the request asks
                // for the opposite state.
                if (view.getId() == R.id.tv_attend) {
                    boolean isAtten = AppUser.getInstance().getUser().isAttenId(String.valueOf(((AnchorBean) getDatas().get(position)).getUid()));
                    // Both ids are turned into strings by concatenating with "".
                    LiveAppUtil.updateFollowState(getSafeActivity(), !isAtten, AppUser.getInstance().getUser().getuId() + "", ((AnchorBean) getDatas().get(position)).getUid() + "", new OnAttenListener() {

                        @Override
                        public void onAttentionChanged(boolean status, boolean isSuc) {
                            // The list is redrawn only when the change succeeded, and then every
                            // row is rebound with notifyDataSetChanged, not just the tapped one.
                            if (isSuc && MyAttend4AnchorFragment.this.adapter != null) {
                                MyAttend4AnchorFragment.this.adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
        getRecyclerView().setAdapter(setBaseAdapter(adapter));

        getSmartRefreshLayout().a(true);
        getRefreshGuideTool().setTipsStyle(1.5f, 12f, ContextCompat.getColor(LokApp.app(), R.color.c999999));
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_attend, null, false);
    }

    protected MyAttend4AnchorViewModel getAssist() {
        return new MyAttend4AnchorViewModel(this);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can touch the adapter and layout
     * manager directly. If no row was tapped since creation, it passes a null session id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLivingResult(LiveEvent.LiveRoomOut event) {
        ((MyAttend4AnchorViewModel) getViewModel()).getItemPosition(AppUtil.refreshAnchorList(getDatas(), ((MyAttend4AnchorViewModel) getViewModel()).getPageIndex(), event, adapter, layoutManager, liveSessionId));
    }

    /**
     * Returns a fixed page title; MyAttendFragment returns the same string.
     */
    @Override
    public String getPageName() {
        return "我关注的";
    }
}
