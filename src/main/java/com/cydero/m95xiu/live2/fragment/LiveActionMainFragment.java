/*
 * Runs the live-room activity panel: a pager of action pages with a dot indicator, an expand image
 * and an expandable area, plus a fun-game page placed in front while a game runs.
 * ActionDataManagerV1 holds the page list. Every change (new actions, game start, game removal,
 * removeActions) pulls getFragments() into ViewPagerAdapter.setFragments, rebuilds the dots and
 * moves the pager to item 1. onActivityCreated must run first, since it creates the data manager
 * and most entry points do nothing while it is null. gameState and a delayed handler message drive
 * game start, updates and timed removal, and IActionCallback reports these to the host.
 */
package com.cydero.m95xiu.live2.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.R2;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.ActionBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.feature.LiveAction;
import com.cydero.m95xiu.live2.manager.ActionDataManagerV1;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.widget.CircleViewPager;

import java.util.ArrayList;
import java.util.List;

public class LiveActionMainFragment extends LiveActionFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Host-side listener for this panel: touch moves and releases on the expand image, expand and
     * collapse, and the start and stop of a fun game.
     */
    public interface IActionCallback {

        // 点击
        void onTouchUp();

        // 滑动
        void onTouchMove();

        /**
         * 展开活动
         */
        void onExpand();

        /**
         * 折叠活动
         */
        void onCollapse();

        // 游戏开始
        void onGameStart();

        // 游戏结束
        void onGameStop();


        boolean onLongClick(View view);

    }

    /**
     * Pager adapter over a replaceable fragment list. Each fragment gets a fresh id from
     * nextItemId. FragmentPagerAdapter keys its cached fragments by getItemId, so a fragment
     * handed in by setFragments is not mistaken for one cached under an old id at the same slot.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;

        private List<Fragment> fragments = new ArrayList<>();

        private List<Integer> itemIds = new ArrayList<>();

        /**
         * Only ever increases and is never reset, so ids stay unique across lists: three fragments
         * get ids 0, 1 and 2, and a later setFragments with two fragments gives them 3 and 4.
         */
        private int nextItemId = 0;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragmentManager = fm;
            for (Fragment fragment : fragments) {
                this.fragments.add(fragment);
                this.itemIds.add(nextItemId++);
            }
        }

        /**
         * Replaces the whole list, even when it holds the same fragments, and gives every entry a
         * new id. notifyDataSetChanged then makes the ViewPager ask getItemPosition about each
         * page it holds.
         */
        public void setFragments(List<Fragment> fragments) {
            this.fragments.clear();
            this.itemIds.clear();
            for(int i=0;i<fragments.size();i++) {
                this.fragments.add(fragments.get(i));
                this.itemIds.add(nextItemId++);
            }
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            if (object instanceof Fragment) {
                return (fragments.contains(object) ? fragments.indexOf(object) : POSITION_NONE);
            }
            return super.getItemPosition(object);
        }

        @Override public long getItemId(int position) {
            return itemIds.get(position);
        }

    }


    @BindView(R2.id.rlyt_expand)
    protected RelativeLayout rlytExpand;

    @BindView(R2.id.vp_acts)
    protected CircleViewPager vpAction;

    @BindView(R2.id.imgv_close)
    protected ImageView imgvClose;

    @BindView(R2.id.imgv_expand)
    protected ImageView imgvExpand;

    @BindView(R2.id.llyt_indicator)
    protected LinearLayout llytIndicator;

    protected View rootView;

    private IActionCallback callback;

    protected ViewPagerAdapter pagerAdapter;

    private int currentPosition;

    private ActionDataManagerV1 dataManager;

    /**
     * What code of the handler message that removes the game page and reports onGameStop; both
     * scheduleStopTask and the end-of-game branch post it.
     */
    private final int stopMessageId = 1;

    /**
     * Milliseconds the game page stays after an end-of-game event before that message runs.
     */
    private final int stopDelay = 3000;

    private XiuWeakHandler handler = new XiuWeakHandler<>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case stopMessageId:
                    removeGamePage();
                    if (callback != null) {
                        callback.onGameStop();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Drops the game from the data manager (clears its game data and removes the first game
     * action), reloads the pager from the new list, resets gameState to 0 and rebuilds the dots.
     * Nothing happens until both the adapter and the data manager exist, and nothing after the
     * removal happens if getFragments returns null.
     */
    private void removeGamePage() {
        if (pagerAdapter != null && dataManager != null) {
            dataManager.setGameData("");
            dataManager.removeFirstGameAction();
            List<Fragment> fragments = dataManager.getFragments();
            if (fragments != null) {
                if (pagerAdapter != null) {
                    pagerAdapter.setFragments(fragments);
                }
                gameState = 0;
                buildIndicator(dataManager.getActionCount());
                vpAction.setCurrentItem(1);
                XiuLog.info("pkgame111","==============> LiveActionMainFragment handleMessage: 移除游戏页面");
            }
        }
    }

    /**
     * Passes the given value to removeActionsByType, then reloads the pager and dots the same way
     * removeGamePage does, but leaves gameState and the game data untouched.
     */
    @Override
    public void removeActions(int position) {
        if (pagerAdapter != null && dataManager != null) {
            dataManager.removeActionsByType(position);
            List<Fragment> fragments = dataManager.getFragments();
            if (fragments != null) {
                if (pagerAdapter != null) {
                    pagerAdapter.setFragments(fragments);
                }
                buildIndicator(dataManager.getActionCount());
                vpAction.setCurrentItem(1);
            }
        }
    }

    @Override
    public void setActionCallback(IActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_action, null);
        return rootView;
    }

    /**
     * Package-private so the ARouter injector in this package can assign it from the fragment
     * arguments. It is only read once, in onActivityCreated.
     */
    ArrayList<ActionBean> actions;

    private ArrayList<ActionBean> pendingActions;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here with the callback set at this moment; a callback set later reaches this
        // fragment's own calls but not this data manager. Until this line runs, setActions and the
        // event handlers return without effect.
        dataManager = new ActionDataManagerV1(callback);
        liveActivity = (LiveActivity) getHostActivity();
        pendingActions = actions;
        loadActions();
        setupViews();
    }

    private ArrayList<ImageView> indicatorDots;

    private LiveActivity liveActivity;

    /**
     * Resets gameState to 0 and hands the pending list to the data manager; a null list leaves the
     * manager's previous actions in place.
     */
    private void loadActions() {
        gameState = 0;
        if (dataManager != null && pendingActions != null) {
            dataManager.setActionList(pendingActions);
        }
    }

    /**
     * 设置视图
     */
    private void setupViews() {
        // Without the bound pager nothing is set up and pagerAdapter stays null, which every
        // reload path checks for.
        if (dataManager != null && vpAction != null) {
            List<Fragment> fragments = dataManager.getFragments();
            pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
            vpAction.setAdapter(pagerAdapter);
            vpAction.setPageChangeListener(this);
            buildIndicator(dataManager.getActionCount());
            // Shown only when LiveAction.isDebug is set, matching onClick, which collapses only in
            // that case.
            imgvClose.setVisibility(LiveAction.isDebug ? View.VISIBLE : View.GONE);
            imgvExpand.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    handleTouch(v, event);
                    // Returning false leaves the event unconsumed, so the image's own click and
                    // long-click handling still run after handleTouch has watched it.
                    return false;
                }
            });
            imgvExpand.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Consuming the long press keeps the release that ends it from also counting
                    // as a click, so a long press does not expand the panel.
                    return true;
                }
            });
        }
    }

    private float downX, downY;

    /**
     * ACTION_MOVE reports onTouchMove on every move event past the threshold, not only the first
     * one. ACTION_UP reports onTouchUp whether or not the finger moved, and the click that follows
     * the release still calls expandAction.
     */
    private void handleTouch(View v, MotionEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                if (isTouchMoved(event)) {
                    if (callback != null) {
                        callback.onTouchMove();
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                if (callback != null) {
                    callback.onTouchUp();
                }
                break;
        }
    }


    /**
     * True once either axis moves more than ScreenUtils.dp2px(5f) from the down point. The deltas are
     * truncated to int before the compare.
     */
    private boolean isTouchMoved(MotionEvent event) {
        if (event == null) {
            return false;
        }
        // Example: if dp2px(5f) gives 15 px, a move of 15.9 px truncates to 15 and does not count,
        // while 16.2 px truncates to 16 and does.
        int moveX = (int) (event.getX() - downX);
        int moveY = (int) (event.getY() - downY);
        if ((Math.abs(moveX) > ScreenUtils.dp2px(5f)) || (Math.abs(moveY) > ScreenUtils.dp2px(5f))) {
            return true;
        }
        return false;
    }



    @Override
    @OnClick({R2.id.imgv_close, R2.id.imgv_expand})
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.imgv_close) {
            if (LiveAction.isDebug) {
                collapseAction();
            }
        }
        else if (id == R.id.imgv_expand) {
            expandAction();
        }

    }

    private void expandAction() {
        setExpanded(true);
        if (callback != null) {
            callback.onExpand();
        }
    }

    private void collapseAction() {
        setExpanded(false);
        if (callback != null) {
            callback.onCollapse();
        }
    }

    /**
     * Shows the expandable area and hides the expand image, or does the reverse. It stops
     * auto-scroll in both directions, and each view is null-checked.
     */
    private void setExpanded(boolean expanded) {
        if (rlytExpand != null) {
            rlytExpand.setVisibility(expanded ? View.VISIBLE : View.GONE);
        }
        if (imgvExpand != null) {
            imgvExpand.setVisibility(expanded ? View.GONE : View.VISIBLE);
        }
        if (vpAction != null) {
            vpAction.stopAutoScroll();
        }
    }

    /**
     * Resets currentPosition to 0. For two or more actions it recreates one dot per action with
     * 2.5 dp side padding and selects the first. With zero or one action the strip is only hidden.
     */
    private void buildIndicator(int count) {
        currentPosition = 0;
        if (llytIndicator != null && count > 1) {
            llytIndicator.removeAllViews();
            llytIndicator.setVisibility(View.VISIBLE);
            indicatorDots = new ArrayList<>();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < count; i++) {
                int padding = ScreenUtils.dp2px(2.5f);
                ImageView imgv = new ImageView(getHostActivity());
                imgv.setLayoutParams(params);
                imgv.setImageResource(R.drawable.bg_action_dot_unselected);
                imgv.setPadding(padding, 0, padding, 0);
                indicatorDots.add(imgv);
                llytIndicator.addView(imgv);
            }
            updateIndicator(0);
        } else if (llytIndicator != null) {
            llytIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the dot at currentPosition first, then selects position only if it is in range.
     * Example with three dots and currentPosition 1: position 2 selects dot 2 and currentPosition
     * becomes 2; position 5 leaves no dot selected and currentPosition stays 1. Any exception is
     * caught and printed.
     */
    private void updateIndicator(int position) {
        try {
            if (ObjectUtils.isNotEmpty(indicatorDots)) {
                ImageView imgvCurr = indicatorDots.get(currentPosition);
                imgvCurr.setImageResource(R.drawable.bg_action_dot_unselected);
                if (position >= 0 && position < indicatorDots.size()) {
                    currentPosition = position;
                    ImageView imgvNext = indicatorDots.get(position);
                    imgvNext.setImageResource(R.drawable.bg_action_dot_selected);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position) {
        updateIndicator(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public String getFragmentName() {
        return "活动fragment";
    }

    /**
     * Cancels a pending stop message before removing the page directly, so this path does not
     * report onGameStop; only the handler path does.
     */
    @Override
    public void hidePKGame() {
        super.hidePKGame();
        if (handler != null && handler.hasMessages(stopMessageId)) {
            handler.removeMessages(stopMessageId);
            XiuLog.info("pkgame111","==============> LiveActionMainFragment hidePKGame: 移除handler message");
        }
        removeGamePage();
    }

    /**
     * Clears gameState before hidePKGame, which removes the game page and sets gameState to 0
     * again when the reload succeeds.
     */
    @Override
    public void resetGame() {
        super.resetGame();
        gameState = 0;
        hidePKGame();
    }

    /**
     * Forwards to the data manager after the base class. The broadcast is dropped until
     * onActivityCreated has created the data manager.
     */
    @Override
    public void onBroadcast(WSBaseBroatcastBean broatcastBean) {
        super.onBroadcast(broatcastBean);
        if (dataManager != null) {
            dataManager.notifyBroadcast(broatcastBean);
        }
    }

    @Override
    public void onEvent(int type) {
        super.onEvent(type);
        if (dataManager != null) {
            dataManager.dispatchIntEvent(type);
        }
    }

    @Override
    public void onEvent(int type, String message) {
        super.onEvent(type, message);
        if (dataManager != null) {
            dataManager.dispatchEvent(type, message);
        }
    }

    @Override
    public void expand() {
        super.expand();
        setExpanded(true);
    }

    /**
     * Cancels the stop message first, so the handler cannot rebuild the pager after clearAll has
     * emptied the data manager.
     */
    @Override
    public void release() {
        super.release();
        cancelStopTask();
        if (dataManager != null) {
            dataManager.clearAll();
        }
    }

    /**
     * Returns right after super when called before onActivityCreated, and the list is not kept for
     * later. Otherwise it loads the list, calls applyGameData, reloads the pager and dots, and
     * jumps to item 1 without animation. It auto-scrolls only when hasMultipleFragments is true.
     * Because loadActions resets gameState to 0, a status-1 event after this call takes the
     * game-start branch again.
     */
    @Override
    public void setActions(ArrayList<ActionBean> actions) {
        super.setActions(actions);
        if (dataManager == null) {
            return;
        }
        pendingActions = actions;
        loadActions();
        dataManager.applyGameData();
        if (pagerAdapter != null) {
            pagerAdapter.setFragments(dataManager.getFragments());
        }
        buildIndicator(dataManager.getActionCount());
        if (vpAction != null) {
            vpAction.setCurrentItem(1, false);
        }
        if (vpAction != null) {
            if (dataManager != null && dataManager.hasMultipleFragments()) {
                vpAction.startAutoScroll();
            } else {
                vpAction.stopAutoScroll();
            }
        }
    }

    /**
     * 0 while no game page is shown and 1 while a game runs. It becomes 1 only from a status-1
     * event's status, and returns to 0 through loadActions, removeGamePage, resetGame and the
     * end-of-game branch.
     */
    private int gameState;


    /**
     * Events are ignored when there is no room session key, data manager or pager, and statuses
     * other than 1 and 2 are ignored. Status 1 with no game running inserts the game page in
     * front, resets the pager, reports onGameStart and expands the panel. Status 1 during a game
     * forwards the event to the data manager. In both cases the payload is stored and the stop
     * message is rescheduled from the event's time.
     */
    @Override
    public void onFunGameEvent(WSFunGameEvent event) {
        super.onFunGameEvent(event);
        if (event == null) {
            return;
        }
        if (TextUtils.isEmpty(LiveShareData.getInstance().getRoomSessionKey())
                || dataManager == null
                || vpAction == null) {
            return;
        }
        if (event.getStatus() == 1) { // 开始游戏
            // An event without JSON stores an empty string as the game data.
            String data = "";
            if(event.getJson() != null){
                data = event.getJson().toString();
            }
            if (gameState == 0) {  // 如果是开始游戏
                dataManager.addActionAtFront(dataManager.createGameAction(data));
                vpAction.stopAutoScroll();
                vpAction.reset();
                XiuLog.info("pkgame111","==============> LiveActionMainFragment onFunGameEvent: 开始游戏");
                List<Fragment> fragments = dataManager.getFragments();
                if (pagerAdapter != null) {
                    pagerAdapter.setFragments(fragments);
                }
                buildIndicator(dataManager.getActionCount());
                vpAction.setCurrentItem(1);
                if (callback != null) {
                    // 开始游戏
                    callback.onGameStart();
                }
                expandAction();
            } else if (gameState == 1) {
                XiuLog.info("pkgame111","==============> LiveActionMainFragment onFunGameEvent: 正在游戏");
                dataManager.dispatchGameEvent(event);
            }
            dataManager.setGameData(data);
            gameState = event.getStatus();
            scheduleStopTask(event);
        } else if (event.getStatus() == 2) {
            // Status 2 cancels the time-based stop and forwards the event to the data manager,
            // then schedules removal after stopDelay instead.
            cancelStopTask();
            dataManager.setGameData("");
            XiuLog.info("pkgame111","==============> LiveActionMainFragment onFunGameEvent: 结束游戏");
            gameState = 0;
            dataManager.dispatchGameEvent(event);
            if (handler != null) {
                Message message = handler.obtainMessage(stopMessageId);
                handler.sendMessageDelayed(message, stopDelay);
            }
        }
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    // Removes the game page 5 seconds after the event's time unless a newer event reschedules it
    private void scheduleStopTask(WSFunGameEvent event) {
        // Cancelling first keeps at most one stop message queued.
        cancelStopTask();
        // getRemainingTime is used as an absolute millisecond time. Example: a value 10 000 ms
        // ahead of now gives a delay of 15 000 ms, while a value 8 000 ms in the past gives -3
        // 000, which is clamped to 0, so the page is removed at once.
        long delay = Math.max(0L, event.getRemainingTime() + 5000L - System.currentTimeMillis());
        XiuLog.debugDefault("LiveAction ========> postStopTask: " + delay);
        handler.sendEmptyMessageDelayed(stopMessageId, delay);
    }

    private void cancelStopTask() {
        XiuLog.debugDefault("LiveAction ========> clearStopTask");
        handler.removeMessages(stopMessageId);
    }
}
