/*
 * Shows the live room's audience list in a pull-to-refresh recycler view, optionally topped by
 * four seat views. After the base class calls createBinding and onBindingReady, initViews builds
 * AudienceAdapter2 on the base class's data list, sends item clicks to
 * LiveAudienceFragmentViewModel and adds the seat header when isSeat is set. Audience and seat
 * updates from the room are forwarded to that view model. setSeats and the SeatView callbacks
 * update the seat views, the shared list and the adapter's audience total. Two main-thread
 * EventBus handlers reset or hide the list when the anchor or the talent show status changes.
 */
package com.cydero.m95xiu.live2.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.FragmentAudienceBinding;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMRecyclerViewFragment;
import com.cydero.m95xiu.live2.abs.IFragmentAudience;
import com.cydero.m95xiu.live2.adapter.AudienceAdapter2;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSAudienceListBean;
import com.cydero.m95xiu.live2.data.WSSeatBean;
import com.cydero.m95xiu.live2.data.WSSeatsBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.XiuDialogUtil;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.vm.LiveAudienceFragmentViewModel;
import com.cydero.m95xiu.live2.widget.SeatView;
import com.cydero.m95xiu.live2.zgame.bean.LiveGameBaseAudienceListBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveAudienceFragment2 extends BaseMVVMRecyclerViewFragment implements IFragmentAudience, SeatView.SeatViewOnClickListener {
    /**
     * Empty-list hint, shown whenever the data list has no entries.
     */
    @BindView(R.id.tv_audinece)
    TextView tvAudinece;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        initViews((FragmentAudienceBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return getAssist();
    }

    /**
     * Kept by inflateBinding so the talent show handler can reach audienceText directly.
     */
    private FragmentAudienceBinding audienceBinding;

    protected FragmentAudienceBinding inflateBinding(LayoutInflater inflater) {
        audienceBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_audience, null, false);
        return audienceBinding;
    }

    protected LiveAudienceFragmentViewModel getAssist() {
        return new LiveAudienceFragmentViewModel(this);
    }

    /**
     * Filled from the "isSeat" argument by the generated ARouter injector. It must be in place
     * before initViews, which reads it once to decide whether to add the seat header.
     */
    boolean isSeat;
    private AudienceAdapter2 adapter;
    /**
     * Holds four entries created by initSeats and stays null until then; setSeats checks for null
     * before touching it.
     */
    private SeatView[] seatViews;

    protected void initViews(FragmentAudienceBinding binding) {
        // The hint follows the list size at this moment: any entry hides it, and an empty list
        // shows it.
        if (getDatas().size() > 0) {
            tvAudinece.setVisibility(View.GONE);
        } else {
            tvAudinece.setVisibility(View.VISIBLE);
        }

        getSmartRefreshLayout().setPadding(0, 0, 0, ScreenUtils.dp2px(7.0F));

        getRecyclerView().setLayoutManager(setBaseLayoutManager(new LinearLayoutManager(getActivity())));

        // The adapter is built on getDatas(), the same list that the SeatView callbacks and event
        // handlers clear or shrink before calling notifyDataSetChanged.
        adapter = new AudienceAdapter2(R.layout.live_audience_layout_item2, getDatas());
        // Item clicks go to the view model through getViewModel2, which is cast to
        // LiveAudienceFragmentViewModel on each click.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((LiveAudienceFragmentViewModel) getViewModel2()).onChaterItemClick(adapter, view, position);
            }
        });
        // The adapter is handed both to the base class and to the recycler view.
        setBaseAdapter(adapter);
        getRecyclerView().setAdapter(adapter);
        getClassicsHeader().setBgColorRes(R.color.transparent);
        getSmartRefreshLayout().a(false);

        // The seat header needs the adapter created above, so this check must stay after the
        // adapter is built.
        if (isSeat) {
            initSeats();
        }

        adapter.notifyDataSetChanged();

        // With no LiveActivity, the restriction check is skipped, but the time-out is still set
        // and super.onBindingReady still runs.
        LiveActivity la = getLiveActivity();
        // b is called with false only when the room view model is restored and the user is not
        // allowed; setRefreshEnabled(false) makes the same call.
        if (la != null && la.vm().isRestored() && !la.vm().isUserAllowed()) {
            getSmartRefreshLayout().b(false);
        }
        getSmartRefreshLayout().setTimeOut(true);
        // Base-class setup runs last, after the adapter, the seats and the refresh layout are
        // configured.
        super.onBindingReady(binding);
    }

    public void setRefreshEnabled(boolean enabled) {
        // The call is ignored while no refresh layout exists; otherwise the flag goes straight to
        // b.
        if (null != getSmartRefreshLayout()) {
            getSmartRefreshLayout().b(enabled);
        }
    }

    public void updateAudienceList(WSAudienceListBean bean) {
        // Each forwarding method below drops its input while viewModel is null, so updates that
        // arrive before the view model exists are lost.
        if (null != viewModel) {
            ((LiveAudienceFragmentViewModel) viewModel).onAudienceList(bean);
        }
    }

    public void updateGameAudienceList(LiveGameBaseAudienceListBean bean) {
        if (null != viewModel) {
            ((LiveAudienceFragmentViewModel) viewModel).onGameAudienceList(bean);
        }
    }

    @Override
    public void finish() {

    }

    @Override
    public boolean isAlive() {
        return false;
    }

    public void updateSeats(WSSeatsBean bean) {
        // Only the seat list inside the bean is forwarded, through updateSeatList, to the view
        // model.
        updateSeatList(bean.getSeats());
    }

    public void refreshSeat(int index) {
        if (null != viewModel) {
            ((LiveAudienceFragmentViewModel) viewModel).scrollToChater(index);
        }
    }

    public void setSeatState(int index, boolean state) {
        if (null != viewModel) {
            ((LiveAudienceFragmentViewModel) viewModel).updateChaterStatus(index, state);
        }
    }

    private void updateSeatList(List<WSSeatBean> list) {
        if (null != viewModel) {
            ((LiveAudienceFragmentViewModel) viewModel).setSeatList(list);
        }
    }

    @Override
    public void onSeatClicked(int seatNo) {
        // Both seat click and seat removal pass the seat number on as the new audience total
        // through updateAudienceCount.
        updateAudienceCount(seatNo);
    }

    @Override
    public void onSeatRemoved(int seatNo) {
        updateAudienceCount(seatNo);
    }

    @Override
    public void onSeatAdded(int i) {
        // Index i must be a valid position in the data list, or List.remove throws. The total then
        // drops by one, for example from 10 to 9, before the list is redrawn.
        getDatas().remove(i);
        adapter.setAudienceTotal(adapter.getAudienceTotal() - 1);
        adapter.notifyDataSetChanged();

        LiveActivity activity = getLiveActivity();
        // The details dialog is refreshed only when the activity, its details holder and the
        // dialog all exist and the dialog is attached, so refresh never runs on a detached
        // fragment.
        if (activity != null
                && activity.getLiveAudienceDetails() != null
                && activity.getLiveAudienceDetails().getDialogFragment() != null
                && activity.getLiveAudienceDetails().getDialogFragment().isAdded()) {
            activity.getLiveAudienceDetails().getDialogFragment().refresh();
        }
    }

    @Override
    public void setSeatMuted(int seatNo, boolean isMute) {
        // Redraws the list and then refreshes the details dialog under the same attached-dialog
        // check as onSeatAdded.
        adapter.notifyDataSetChanged();
        LiveActivity activity = getLiveActivity();
        if (activity != null
                && activity.getLiveAudienceDetails() != null
                && activity.getLiveAudienceDetails().getDialogFragment() != null
                && activity.getLiveAudienceDetails().getDialogFragment().isAdded()) {
            activity.getLiveAudienceDetails().getDialogFragment().refresh();
        }
    }

    @Override
    public void setSeats(List<WSSeatBean> seats) {
        int i = 0;
        // A non-null list ends the loading dialog that onSeatItemClick shows and updates seat
        // views by position, with entry 0 going to seatViews[0] and so on. A null list resets all
        // four seat views to empty. Both branches skip the views when initSeats has not run.
        if (seats != null) {
            XiuDialogUtil.dismissLoadingDialog(activity);

            for (; i < seats.size(); i++) {
                if (seatViews != null) {
                    seatViews[i].updateSeat(this, seats.get(i));
                }
            }
        } else {
            for (; i < 4; i++) {
                if (seatViews != null) {
                    seatViews[i].updateSeat(this, null);
                }
            }
        }
    }

    @Override
    public LiveActivity getLiveActivity() {
        // The current activity is used first. Otherwise the current room from LiveShareData is
        // used if it is a LiveActivity, and null is returned when neither is, so callers check for
        // null.
        Activity activity = getCurrentActivity();
        if ((activity instanceof LiveActivity)) {
            return (LiveActivity) activity;
        } else {
            ILiveRoom room = LiveShareData.RoomManager.getCurrentRoom();
            if ((room instanceof LiveActivity)) {
                return (LiveActivity) room;
            }
        }
        return null;
    }

    private void updateAudienceCount(int c) {
        // Does nothing until initViews has created the adapter.
        if (null != adapter) {
            adapter.setAudienceTotal(c);

            // The unchanged data list is passed back to the base class's onLoadDataFinish with the
            // fixed arguments true, true and 1.
            onLoadDataFinish(true, getDatas(), true, 1);

            if (getDatas().size() > 0) {
                tvAudinece.setVisibility(View.GONE);
            } else {
                tvAudinece.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSeatItemClick(View view, WSSeatBean data, int positon) {
        // The dialog stays until setSeats receives a non-null seat list or the user cancels it.
        XiuDialogUtil.showLoadingDialogCancelable(activity, true);
    }

    @Override
    public void onSeatClick(View view, WSSeatBean data, int positon) {
        if (null != viewModel) {
            ((LiveAudienceFragmentViewModel) viewModel).onSeatClick(view, data, positon);
        }
    }

    @Override
    public String getPageName() {
        return "观众列表";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
        LiveActivity liveActivity = getLiveActivity();
        // With no LiveActivity the event is ignored entirely, so the list is not cleared.
        if (liveActivity == null) return;

        // The list and all four seat views are reset before anything is reloaded for the new
        // anchor.
        getDatas().clear();
        setSeats(null);

        // The refresh calls below run when the room is not restored or the user is allowed, which
        // is the opposite of the condition initViews uses to call b(false). Talent status 1 runs
        // the same q, o, f(300) sequence.
        if ((!liveActivity.vm().isRestored() || liveActivity.vm().isUserAllowed())
                && getSmartRefreshLayout() != null) {
            if (getSmartRefreshLayout().q()) {
                getSmartRefreshLayout().o();
            }
            getSmartRefreshLayout().f(300);
        }

        if (adapter != null) {
            // When the new anchor's getIsPlay is not 1 and adapter.h() is above zero, n is called.
            // When it is 1 and h() is zero, initSeats builds the seat header again.
            if (event.anchor.getIsPlay() != 1) {
                if (adapter.h() > 0) {
                    adapter.n();
                }
            } else {
                if (adapter.h() == 0) {
                    initSeats();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化麦位
     */
    private void initSeats() {
        // Requires a current activity and the adapter from initViews; the inflated header is
        // passed to adapter.b.
        View view = (getCurrentActivity().getLayoutInflater()).inflate(R.layout.living_audience_seat2, null);
        adapter.b(view);
        // Seat numbers run from 1 to 4 while array indices run from 0 to 3; setSeats relies on
        // this order.
        seatViews = new SeatView[4];
        seatViews[0] = new SeatView(1, view.findViewById(R.id.seat1), this);
        seatViews[1] = new SeatView(2, view.findViewById(R.id.seat2), this);
        seatViews[2] = new SeatView(3, view.findViewById(R.id.seat3), this);
        seatViews[3] = new SeatView(4, view.findViewById(R.id.seat4), this);
        // The view model's stored seat list is pushed back so the new seat views show the known
        // seats instead of staying empty.
        if (viewModel != null) {
            updateSeatList(((LiveAudienceFragmentViewModel) viewModel).getSeatList());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTalentShowStatusChange(LiveEvent.TalentShowStatusChange event) {
        // Status 1 calls b(true) and then the same q, o, f(300) sequence as an anchor change.
        // Statuses 2 and 3 call b(false), clear the list and show audienceText. Any other value is
        // ignored.
        switch (event.talentStatus) {
            case 1:
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().b(true);
                    if (getSmartRefreshLayout().q()) {
                        getSmartRefreshLayout().o();
                    }
                    getSmartRefreshLayout().f(300);
                }
                break;
            case 2:
            case 3:
                if (getSmartRefreshLayout() != null) {
                    getSmartRefreshLayout().b(false);
                }
                if (adapter != null) {
                    // Clearing happens only once the adapter exists, so the cleared list is
                    // redrawn at once.
                    getDatas().clear();
                    adapter.notifyDataSetChanged();
                    if (audienceBinding != null) {
                        audienceBinding.audienceText.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;
        }
    }
}
