/*
 * Shows the room's talent-show entries in a pull-to-refresh list, with an empty-state text when
 * there are no rows. Pulling to refresh asks the hosting LiveActivity for the list, and rows
 * arrive through updateRoomList, which refills roomItems in place and moves the live anchor to the
 * top. Tapping a row hands a WSChater built from it to the activity, and the attention button
 * toggles following that user. On resume, and on EventBus anchor or follow-list changes while the
 * activity's view model is restored, the same refresh-layout sequence runs again, and the
 * adapter's countdown feeds the refresh delay back through OnTalentTimeListener.
 */
package com.cydero.m95xiu.live2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welraro.android.sdk.refresh.IRefreshView;
import com.welraro.android.sdk.refresh.MySmartRefreshLayout;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.FragmentAudienceBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.abs.OnTalentTimeListener;
import com.cydero.m95xiu.live2.adapter.TalentShowAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseMvvmFragment;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSTalentRoomList;
import com.cydero.m95xiu.live2.data.WSTalentRoomListItem;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.view.abs.ILivePlayingRoom;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalentShowFragment extends LiveBaseMvvmFragment {

    @BindView(R.id.smart_refreshlayout)
    protected MySmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.smart_header)
    protected IRefreshView mClassicsHeader;

    @BindView(R.id.smart_recyclerview)
    protected RecyclerView mRecyclerView;

    private FragmentAudienceBinding binding;

    private TalentShowAdapter adapter;
    /**
     * The same list instance is given to the adapter in initViews, so updates must clear and
     * refill it in place; assigning a new list would leave the adapter showing the old one.
     */
    private List<WSTalentRoomListItem> roomItems = new ArrayList<>();

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_audience, null, false);
        return binding;
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return null;
    }

    @Override
    public void finish() {

    }

    @Override
    public boolean isAlive() {
        return false;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views are set up only here; until this runs, adapter is null, so updateRoomList and
        // onEventAnchorChanged return early.
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mSmartRefreshLayout is null once the binding's unbind has run.
        if (mSmartRefreshLayout != null) {
            if (mSmartRefreshLayout.q()) {
                mSmartRefreshLayout.o();
            }
            mSmartRefreshLayout.f(300);
        }
    }

    private void initViews() {
        // Leaves 40dp, converted to pixels, free below the list.
        mSmartRefreshLayout.setPadding(0, 0, 0, ScreenUtils.dp2px(40f));
        mClassicsHeader.setBgColorRes(R.color.transparent);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TalentShowAdapter(R.layout.item_talent_show, roomItems, new OnTalentTimeListener() {
            @Override
            public void onTalentTimeSecondsSet(int talentTimeSeconds) {

            }

            @Override
            public void onTalentTimeMillisSet(long talentTimeMills) {
                if (mSmartRefreshLayout != null) {
                    // The value is compared with the current time in seconds, so it is treated as
                    // a seconds timestamp, and a time already past clamps to 0. For example, a
                    // value 10 seconds ahead gives during 10 and f(13000), which is the remaining
                    // time plus 3 seconds expressed in milliseconds.
                    long during = talentTimeMills - System.currentTimeMillis() / 1000;
                    if (during < 0) {
                        during = 0;
                    }
                    mSmartRefreshLayout.f((int) ((during + 3) * 1000));
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final LiveActivity liveActivity = obtainLiveActivity();
                if (liveActivity == null) {
                    return;
                }

                // Builds a chater from the tapped row for the activity, with source fixed at 1.
                WSChater wsChater = new WSChater();
                wsChater.setUid(roomItems.get(position).getUid());
                wsChater.setNickName(roomItems.get(position).getNickname());
                wsChater.setAvatarUrl(roomItems.get(position).getAvatar());
                wsChater.setWealthLevel(roomItems.get(position).getWealthLevel());
                wsChater.setStarLevel(roomItems.get(position).getStarLev());
                wsChater.setSource(1);
                // For the signed-in user's own row, the experience figures and wealth level come
                // from the local AppUser record, overriding the row's wealth level set above.
                if (AppUser.isCurrentUserId(roomItems.get(position).getUid())) {
                    wsChater.setCurStarExps(AppUser.getInstance().getUser().getuCurStarExps());
                    wsChater.setStarLevNextExps(AppUser.getInstance().getUser().getuStarLevNextExps());
                    wsChater.setCurWealthExps(AppUser.getInstance().getUser().getuCurWealthExps());
                    wsChater.setWealthLevNextExps(AppUser.getInstance().getUser().getuWealthLevNextExps());
                    wsChater.setWealthLevel(AppUser.getInstance().getUser().getuWealthLev());
                }

                // The chater is stored before setDisplayEnum(9) is called, so it is already in
                // place when the display value changes.
                liveActivity.setClickWSChater(wsChater);
                liveActivity.setDisplayEnum(9);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_item_talent_show_attention) {
                    // The uid is turned into a String because toggleAttention and the follow call
                    // take string ids.
                    toggleAttention(roomItems.get(position).getUid() + "");
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.a(false);
        mSmartRefreshLayout.setTimeOut(true);
        // A pull only asks the activity for data; the list itself changes only when updateRoomList
        // is called.
        mSmartRefreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestTalentRoomList();
            }
        });
        // Sets the initial empty-state visibility; the same check is repeated after every change
        // to roomItems.
        adapter.notifyDataSetChanged();
        if(roomItems.size()>0) {
            binding.audienceText.setVisibility(View.GONE);
        }else{
            binding.audienceText.setVisibility(View.VISIBLE);
        }
    }


    private void toggleAttention(final String liveid) {

        // Requests the opposite of the current follow state for liveid, passing the signed-in
        // user's id as a string.
        LiveAppUtil.updateFollowState(getCurrentActivity(), !AppUser.getInstance().getUser().isAttenId(liveid), ""
                + AppUser.getInstance().getUser().getuId(), liveid, new OnAttenListener() {
            @Override
            public void onAttentionChanged(boolean result, boolean attention) {
                // Only the attention flag decides the adapter refresh and which toast is shown;
                // result is not read.
                if (attention) {
                    adapter.notifyDataSetChanged();
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_attend_sucess));
                } else {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                }
            }
        });
    }

    public void updateRoomList(WSTalentRoomList talentRoomList) {
        if (talentRoomList == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        // cancelCountDown runs before the rows are replaced, and setCurrentTime runs after, ahead
        // of the redraw.
        adapter.cancelCountDown();
        this.roomItems.clear();
        if (talentRoomList.getItems() != null) {
            this.roomItems.addAll(talentRoomList.getItems());
        }
        if (talentRoomList.getLiveAnchor() != null) {
            // indexOf uses equals, so a matching entry from getItems is taken out before the
            // anchor is inserted at 0, leaving a single copy; with no match the anchor is simply
            // prepended.
            int firstIndex = roomItems.indexOf(talentRoomList.getLiveAnchor());
            if (firstIndex >= 0) {
                roomItems.remove(firstIndex);//删除后添加在列表之首
            }
            roomItems.add(0, talentRoomList.getLiveAnchor());
        }
        adapter.setCurrentTime(talentRoomList.getServerTime());
        adapter.notifyDataSetChanged();
        if(roomItems.size()>0) {
            binding.audienceText.setVisibility(View.GONE);
        }else{
            binding.audienceText.setVisibility(View.VISIBLE);
        }
    }

    private void requestTalentRoomList() {
        if(mSmartRefreshLayout!=null) {
            // The list is left untouched here, and the activity is asked only when it implements
            // ILivePlayingRoom.
            mSmartRefreshLayout.d(1000);
        }
        LiveActivity liveActivity = obtainLiveActivity();
        if (liveActivity instanceof ILivePlayingRoom) {
            ((ILivePlayingRoom) liveActivity).getTalentRoomList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged anchorChanged) {
        LiveActivity liveActivity = obtainLiveActivity();
        if(liveActivity == null){
            return;
        }
        if (adapter == null) {
            return;
        }
        // With a restored view model, the same refresh-layout sequence as onResume runs. Otherwise
        // the rows are cleared and the empty text is shown, and nothing happens when the list is
        // already empty.
        if (liveActivity.vm().isRestored()) {
            if(mSmartRefreshLayout!=null) {
                if( mSmartRefreshLayout.q()){
                    mSmartRefreshLayout.o();
                }
                mSmartRefreshLayout.f(300);
            }
        }else{
            if (roomItems.size() == 0) {
                return;
            }
            adapter.cancelCountDown();
            this.roomItems.clear();
            adapter.notifyDataSetChanged();
            // After the clear the size is 0, so this always shows the empty text.
            if(roomItems.size()>0) {
                binding.audienceText.setVisibility(View.GONE);
            }else{
                binding.audienceText.setVisibility(View.VISIBLE);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttenListChanged(LiveEvent.AttenListChangedEvent attenListChangedEvent) {
        LiveActivity liveActivity = obtainLiveActivity();
        if (liveActivity == null) {
            return;
        }
        // Only the restored case reacts; otherwise the event is ignored.
        if (liveActivity.vm().isRestored()) {
            if (mSmartRefreshLayout != null) {
                if (mSmartRefreshLayout.q()) {
                    mSmartRefreshLayout.o();
                }
                mSmartRefreshLayout.f(300);
            }
        }
    }

    @Override
    public String getPageName() {
        return "节目列表";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter when the view goes away; the adapter field itself stays assigned.
        if (adapter != null) {
            adapter.release();
        }
    }
}
