package com.cydero.m95xiu.avclip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.FragmentVerticalPlaylistBinding;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.m95xiu.avclip.abs.IAvPlayerView;
import com.cydero.m95xiu.avclip.abs.IVerticalPlayListView;
import com.cydero.m95xiu.avclip.abs.PlayerImp;
import com.cydero.m95xiu.avclip.abs.PlayerSupporterImp;
import com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity;
import com.cydero.m95xiu.avclip.bean.Params;
import com.cydero.m95xiu.avclip.vm.AvClipViewModel;
import com.cydero.m95xiu.avclip.vm.VerticalPlayListViewModel;
import com.cydero.m95xiu.avclip.widget.AvClipVerticalViewPager;
import com.cydero.m95xiu.avclip.widget.PlanStateFrameLayout;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.bean.VideoMainBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerticalPlayListFragment extends BaseMVVMFragment implements View.OnClickListener,IVerticalPlayListView, PlayerSupporterImp{
    public static final String TAG = VerticalPlayListFragment.class.getSimpleName();

    @BindView(R.id.vp_viewPager)
    AvClipVerticalViewPager verticalViewPager;
    @BindView(R.id.smart_refreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.fl_content)
    PlanStateFrameLayout mPlanStateFrameLayout;
    @BindView(R.id.tv_limit)
    TextView tv_limit;
    /**
     * Pages are built from the view model's params beanList, the same list that getCount,
     * updateLimitText, getCurrentVideo and selectVideo read.
     */
    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Index of the selected page: seeded from the params' playIndex in onCreate, updated in
     * onPageSelected, and read by the refresh decider, load-more and the debug label.
     */
    private int currentPosition;
    /**
     * True when the last page change went to a lower index; registerPlayer passes it to the view
     * model to choose which neighbour to notify.
     */
    private boolean isReverse;
    private ViewPager.PageTransformer pageTransformer;
    /**
     * Player of the primary page as last set by setPrimaryItem; null until the pager first picks
     * one.
     */
    private IAvPlayerView currentPlayer;

    private FragmentVerticalPlaylistBinding binding3;

    /**
     * Players created by getItem and not yet destroyed, in creation order; registerPlayer and the
     * dispatch methods walk this list.
     */
    private LinkedList<IAvPlayerView> playerViews = new LinkedList<>();


    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        setupViews((FragmentVerticalPlaylistBinding) binding);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return createViewModel32();
    }

    /**
     * Copies all intent extras into the fragment's arguments; with a null intent or no extras the
     * fragment gets no arguments.
     */
    public static VerticalPlayListFragment newInstance(Intent data) {

        VerticalPlayListFragment fragment = new VerticalPlayListFragment();
        if(data==null||data.getExtras()==null){
            return fragment;
        }
        Bundle bundle = new Bundle();
        bundle.putAll(data.getExtras());
        fragment.setArguments(bundle);
        return fragment;
    }

    protected FragmentVerticalPlaylistBinding inflateBinding(LayoutInflater inflater){
        // Inflated with no parent and not attached; the binding is also kept in binding3.
        return binding3= DataBindingUtil.inflate(inflater, R.layout.fragment_vertical_playlist,null,false);
    }

    private VerticalPlayListViewModel playListViewModel;

    protected VerticalPlayListViewModel createViewModel32()
    {
        playListViewModel=new VerticalPlayListViewModel(this);
        return playListViewModel;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to page 0 when the view model has no params.
        currentPosition = ((VerticalPlayListViewModel) getViewModel2()).getParams() == null ? 0 : ((VerticalPlayListViewModel) getViewModel2()).getParams().playIndex;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected void setupViews(FragmentVerticalPlaylistBinding binding) {
        tv_limit.setOnClickListener(this);
        updateLimitText();
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // Each page gets a copy of the fragment arguments plus its own list entry under
                // "av_bean", so all players share the launch extras but each shows a different
                // video.
                Bundle bundle = new Bundle();
                bundle.putAll(getArguments());
                bundle.putSerializable("av_bean", ((VerticalPlayListViewModel) getViewModel2()).getParams().beanList.get(i));
                IAvPlayerView fragment = (IAvPlayerView) Go.avPlayerFragment().mergeExtras(bundle).navigate();
                // Adding here and removing in destroyItem keeps playerViews limited to the players
                // the adapter currently holds.
                playerViews.add(fragment);
                return (Fragment) fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                playerViews.remove(object);
                super.destroyItem(container, position, object);
            }

            @Override
            public int getCount() {
                // Any failure, such as missing params or a null beanList, reports zero pages
                // instead of crashing the pager.
                try {
                    return ((VerticalPlayListViewModel) getViewModel2()).getParams().beanList.size();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }

            @Override
            public int getItemPosition(Object object) {
                // When q() on the refresh layout is true, every page reports POSITION_NONE, so
                // notifyDataSetChanged destroys and rebuilds all pages; otherwise the default
                // keeps existing pages in place.
                if (mSmartRefreshLayout != null && mSmartRefreshLayout.q()) {
                    return POSITION_NONE;
                }
                return super.getItemPosition(object);
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // The pager calls this on its settle and layout passes, so currentPlayer, the
                // posted event and the frame layout all follow the page in view.
                currentPlayer = (IAvPlayerView) object;
                EventBus.getDefault().post(new NormalEvent.AvPlayerCurView(safeActivity,currentPlayer, position));
                mPlanStateFrameLayout.setCurPlayerFragment(currentPlayer);
                super.setPrimaryItem(container, position, object);
            }
        };
        verticalViewPager.setAdapter(pagerAdapter);

        // Opens at the params' playIndex, or at page 0 when there are no params.
        verticalViewPager.setCurrentItem(((VerticalPlayListViewModel) getViewModel2()).getParams() == null ? 0 : ((VerticalPlayListViewModel) getViewModel2()).getParams().playIndex);
        // Posted so that selectPosition runs after the pager has applied setCurrentItem; any
        // failure is only logged.
        verticalViewPager.post(new Runnable() {
            @Override
            public void run() {
                try {
                    ((VerticalPlayListViewModel)getViewModel2()).selectPosition(verticalViewPager.getCurrentItem());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // State shared between this listener's callbacks only: the latest scroll state and the
            // time the latest drag began.
            int scrollState;
            long previousDragStartTime;
            long dragStartTime;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                XiuLog.info(AvClipWatchQueActivity.TAG, "onPageScrolled position=" + position + " positionOffset=" + positionOffset + " positionOffsetPixels=" + positionOffsetPixels);
                if (positionOffset == 0 && positionOffsetPixels == 0&& scrollState == ViewPager.SCROLL_STATE_DRAGGING && isLastItem()) {
                    if(previousDragStartTime!=dragStartTime) {
                        previousDragStartTime = dragStartTime;
                    }
                }
            }

            @Override
            public void onPageSelected(int i) {
                XiuLog.info(AvClipWatchQueActivity.TAG, "onPageSelected position=" + i);
                // Compares with the previous index before overwriting it: moving from page 3 to
                // page 2 sets isReverse true, from 2 to 3 sets it false.
                isReverse = currentPosition>i;
                currentPosition = i;
                ((VerticalPlayListViewModel) getViewModel2()).setCurrentPosition(currentPosition);
                // The view model gets the new position before the debug label is redrawn and
                // before selectPosition runs for it.
                updateLimitText();
                ((VerticalPlayListViewModel)getViewModel2()).selectPosition(i);
                // The hosting activity is told only when it is an AvClipWatchQueActivity.
                if (getCurrentActivity() != null && getCurrentActivity() instanceof AvClipWatchQueActivity) {
                    AvClipWatchQueActivity main;
                    if ((main = (AvClipWatchQueActivity) getCurrentActivity()) != null) {
                        main.onPageSelected(i);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                XiuLog.info(AvClipWatchQueActivity.TAG, "onPageScrollStateChanged state=" + i);
                scrollState = i;
                if (i == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Each new drag stamps its start time in milliseconds.
                    dragStartTime = System.currentTimeMillis();
                }
            }
        });

        // Drawing order is not reversed (false); the transformer is also kept in pageTransformer.
        verticalViewPager.setPageTransformer(false,pageTransformer = new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                Fragment fragment = (Fragment) currentPlayer;
                // 只处理当前播放器的页面
                if (fragment != null && fragment.getView() != null && fragment.getView() == page) {
                    Activity activity = getCurrentActivity();
                    if (activity != null && activity instanceof AvClipWatchQueActivity && (((AvClipWatchQueActivity) activity) != null)){
                        ((AvClipWatchQueActivity) getCurrentActivity()).transformPage(page,position);
                    }
                }
            }
        });

        mSmartRefreshLayout.setNestedScrollingEnabled(true);
        mSmartRefreshLayout.c(false);
        mSmartRefreshLayout.setScrollBoundaryDecider(new ScrollBoundaryDeciderAdapter() {
            @Override
            public boolean canRefresh(View content) {
                // Pull-to-refresh is allowed only on the first page, and only while the frame
                // layout reports its action as valid.
                return currentPosition == 0 && mPlanStateFrameLayout.isActionValid();
            }

            @Override
            public boolean canLoadmore(View content) {
                // Loading more is allowed only on the last page, for example only at current item
                // 4 when there are 5 pages, under the same frame layout check.
                return verticalViewPager.getCurrentItem() == pagerAdapter.getCount() - 1 && mPlanStateFrameLayout.isActionValid();
            }
        });
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ((VerticalPlayListViewModel) getViewModel2()).selectPosition(currentPosition,true);
            }



            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                ((VerticalPlayListViewModel) getViewModel2()).refreshList();
            }
        });
    }

    @Override
    //接收到vm数据变化
    public void showPlayList(boolean isFirstPage, int position, boolean hasAll, Params params, boolean networkRequest, boolean dataChanged) {
        // hasAll is the only argument read. The adapter is notified first, so getCount matches the
        // updated list before the label and the refresh layout are updated.
        pagerAdapter.notifyDataSetChanged();
        updateLimitText();
        if (hasAll) {
            if(mSmartRefreshLayout!=null){
                mSmartRefreshLayout.o();
            }
        } else {
            if(mSmartRefreshLayout!=null){
                mSmartRefreshLayout.p();
            }
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, and does nothing until setupViews has
     * created the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAvClipDataListChanged(NormalEvent.AvClipDataListChangedEvent event){
        if(pagerAdapter!=null){
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private boolean isLastItem() {
        // Throws when the params are missing; onPageScrolled calls it only while a drag sits at
        // offset zero.
        return verticalViewPager.getCurrentItem() == ((VerticalPlayListViewModel) getViewModel2()).getParams().beanList.size() - 1;
    }

    private void updateLimitText(){
        // The label is filled only in debug builds; in release builds it keeps its layout text.
        if (!AppEnviron.isDebugBuild()) {
            return;
        }
        try {
            if(((VerticalPlayListViewModel) getViewModel2()).getParams()!=null) {
                List<VideoMainBean> beanList = ((VerticalPlayListViewModel) getViewModel2()).getParams().beanList;
                if(beanList!=null) {
                    // -1 marks a missing neighbour. On page 0 of a 3-item list, prev_id stays -1
                    // and next_id is item 1's id; on page 2, next_id stays -1.
                    int prev_id = -1;
                    int next_id = -1;
                    int current_id;
                    if (currentPosition > 0) {
                        prev_id = beanList.get(currentPosition - 1).getId();
                    }
                    if (currentPosition < beanList.size() - 1) {
                        next_id = beanList.get(currentPosition + 1).getId();
                    }
                    current_id = beanList.get(currentPosition).getId();
                    tv_limit.setText("当前大小：" + beanList.size() + " |" + prev_id + "|" + current_id + "|" + next_id + "|  index=" + currentPosition);
                }
            }
        } catch (Exception e) {
            // Any failure, such as currentPosition lying past the end of a shrunk list, shows the
            // exception message on the label instead.
            e.printStackTrace();
            tv_limit.setText(e.getMessage());
        }
    }



    @Override
    public void onClick(View v) {
        // Tapping the debug label appends AvClipViewModel's default videos to the list and
        // refreshes the pager, so the list can be grown by hand.
        if (v.getId() == R.id.tv_limit) {
            ((VerticalPlayListViewModel) getViewModel2()).getParams().beanList.addAll(AvClipViewModel.getDefaultVideoList());
            pagerAdapter.notifyDataSetChanged();
            updateLimitText();
        }
    }

    public VideoMainBean getCurrentVideo() {
        // Throws when the params are missing or currentPosition lies outside beanList.
        return ((VerticalPlayListViewModel) getViewModel2()).getParams().beanList.get(currentPosition);

    }

    @Override
    public String getPageName() {
        return "小视频列表";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the refresh listener, so later refresh or load-more callbacks no longer reach the
        // view model after detach.
        if(mSmartRefreshLayout!=null)
            mSmartRefreshLayout.setOnRefreshLoadmoreListener((OnRefreshLoadmoreListener)null);

    }

    @Override
    public void registerPlayer(PlayerImp player) {
        try {
            // The view model picks the id next to the calling player in the direction given by
            // isReverse. The first live player with that id, if there is one, gets notifyRec;
            // exceptions are only logged.
            int next_id = ((VerticalPlayListViewModel) getViewModel2()).getAdjacentId(isReverse,player.whatsYourId());
            IAvPlayerView playerView=null;
            if(ObjectUtils.isNotEmpty(playerViews)) {
                for (int i = 0; i < playerViews.size(); i++) {
                    if (playerViews.get(i) != null && playerViews.get(i).whatsYourId() == next_id) {
                        playerView = playerViews.get(i);
                        break;
                    }
                }
            }
            if(playerView!=null){
                XiuLog.info(TAG+"notifynext",player.whatsYourId()+"缓存完成，"+next_id+" 开始通知");
                playerView.notifyRec();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to every live player, skipping null entries.
     */
    public void dispatchCloseSystemDialogs(String reason) {
        if (playerViews != null&&playerViews.size()>0)
            for (int i = 0; i < playerViews.size(); i++) {
                PlayerImp player;
                if ((player = playerViews.get(i)) != null)
                    player.onCloseSystemDialogs(reason);
            }
    }

    public void dispatchScreenStateChanged(boolean screenOn) {
        // Only the current player hears screen changes; nothing happens before a primary page
        // exists.
        if (currentPlayer != null) {
            currentPlayer.onScreenStateChanged(screenOn);
        }
    }

    public void dispatchPageSelected(int mCurIndex) {
        if (currentPlayer != null) {
            // Passes true with the given index to the current player only.
            currentPlayer.notifyPageSeleted(true, mCurIndex);
        }
    }

    /**
     * Like dispatchCloseSystemDialogs, this reaches every live player, not just the current one.
     */
    public void dispatchActivityFinish() {
        if (playerViews != null&&playerViews.size()>0)
            for (int i = 0; i < playerViews.size(); i++) {
                PlayerImp player;
                if ((player = playerViews.get(i)) != null)
                    player.onActivityFinish();
            }
    }

    /**
     * Finds the first list entry with the same id as bean. When the host is an
     * AvClipWatchQueActivity, it switches that activity to item 0, jumps the pager to the entry
     * without animation and returns true. With no match, an empty list or any other host, it
     * returns false; a null bean throws on getId().
     */
    public boolean selectVideo(int position, VideoMainBean bean) {
        List<VideoMainBean> beanList = ((VerticalPlayListViewModel) getViewModel2()).getParams().beanList;
        if(ObjectUtils.isNotEmpty(beanList)) {
            for (int i = 0; i < beanList.size(); i++) {
                VideoMainBean test = beanList.get(i);
                if (test != null && test.getId() == bean.getId()) {
                    Activity activity = getCurrentActivity();
                    if (activity != null && activity instanceof AvClipWatchQueActivity) {
                        ((AvClipWatchQueActivity) activity).setCurItem(0, false);
                        verticalViewPager.setCurrentItem(i, false);
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
