/*
 * Hosts the public chat list of the live room as an MVVM fragment. LivePublicViewModel holds the
 * messages and the adapter, and most ILivePublic methods pass the call to it when vm() is
 * non-null. onBindingReady caches the parent LiveActivity and calls clearPublicState. That method
 * sets up the RecyclerView with item spacing, a LiveChatLayoutManager, an item animator and a
 * ChatListAdapter2 that it registers with the view model. Other methods resize or show the chat
 * container, and a touch listener turns taps on the list into a display change on the activity.
 */
package com.cydero.m95xiu.live2.fragment;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.databinding.FragmentPublicBinding;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.m95xiu.live2.adapter.ChatListAdapter2;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.manager.LiveChatLayoutManager;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.status.EnterStatus;
import com.cydero.m95xiu.live2.view.abs.ILivePublic;
import com.cydero.m95xiu.live2.vm.LivePublicViewModel;
import com.cydero.m95xiu.live2.widget.InterceptTouchRecyclerView;
import com.cydero.m95xiu.live2.widget.recyclerviewitem.ChatItemSpace;

import java.util.List;

public class LivePublicFragment
        extends BaseMVVMFragment<FragmentPublicBinding, LivePublicViewModel>
        implements ILivePublic {

    @BindView(R.id.rv_public_chat)
    protected InterceptTouchRecyclerView mChatMessageRv;
    @BindView(R.id.rl_public_chat)
    protected RelativeLayout mChatMessagegParent;

    /**
     * Null until onBindingReady. clearPublicState, createItemAnimator and the touch listener each
     * check it before use.
     */
    private LiveActivity liveActivity;

    @Override
    protected FragmentPublicBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_public, null, false);
    }

    @Override
    protected LivePublicViewModel createViewModel() {
        return new LivePublicViewModel(this);
    }

    @Override
    protected void onBindingReady(FragmentPublicBinding binding) {
        super.onBindingReady(binding);
        // If the parent activity is of any other type, this cast throws.
        liveActivity = (LiveActivity) getParentActivity();
        clearPublicState();
    }

    @Override
    public void clearPublicState() {
        // Skips all list setup when there is no parent activity, leaving the RecyclerView without
        // a layout manager or adapter.
        if (liveActivity == null) {
            return;
        }
        final int itemSpace = getResources().getDimensionPixelSize(R.dimen.live2_public_chat_item_space);
        mChatMessageRv.addItemDecoration(new ChatItemSpace(itemSpace));
        LiveChatLayoutManager layoutManager = new LiveChatLayoutManager(liveActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mChatMessageRv.setLayoutManager(layoutManager);
        mChatMessageRv.setItemAnimator(createItemAnimator());
        // The adapter is fed the view model's message list, and setAdapter hands back the instance
        // that is attached below.
        ChatListAdapter2 adapter = vm().setAdapter(new ChatListAdapter2(liveActivity, vm().getMessages(), binding.getRoot(), true));
        // Lets the adapter receive scroll state changes from the layout manager.
        layoutManager.setScrollStateListener(adapter);
        mChatMessageRv.setAdapter(adapter);
        mChatMessageRv.setInterceptTouchEvent(true);
        mChatMessageRv.setOnTouchListener(new RecyclerViewTouchListener());
    }

    @Override
    public RecyclerView getChatRecyclerView() {
        return mChatMessageRv;
    }

    private RecyclerView.ItemAnimator createItemAnimator() {
        // When the activity's messages are already ready, no animator is used and changes appear
        // at once. Otherwise moves animate over 160 ms.
        if (liveActivity != null && liveActivity.vm().isMessageReady()) {
            return null;
        }
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setMoveDuration(160);
        return animator;
    }

    @Override
    public void onPublicEvent(int type, int position, Object params, long delay) {
        // This and the other forwarding methods do nothing before the view model exists.
        if (vm() != null) {
            vm().handleLiveMessage(type, position, params, delay);
        }
    }

    @Override
    public boolean isListEmpty() {
        // Returns the view model's needs-refresh flag, or false when there is no view model.
        return vm() != null && vm().getNeedsRefresh();
    }

    @Override
    public void setPublicVisible(boolean visible) {
        if (vm() != null) {
            vm().setNeedsRefresh(visible);
        }
    }

    @Override
    public void onTabSelected(int visibility) {
        if (mChatMessagegParent != null) {
            mChatMessagegParent.setVisibility(visibility);
        }
    }

    @Override
    public void setTabIndex(int height) {
        if (mChatMessagegParent != null) {
            ViewGroup.LayoutParams layoutParams = mChatMessagegParent.getLayoutParams();
            // Reassigns the layout params only when the height really changes, which avoids a
            // needless relayout request.
            if (layoutParams.height != height) {
                layoutParams.height = height;
                mChatMessagegParent.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public EnterStatus getEnterStatus() {
        return vm() != null ? vm().getEnterStatus() : null;
    }

    @Override
    public boolean isAtBottom() {
        // True only while the container and all its ancestors are visible and attached, as
        // View.isShown reports.
        return mChatMessagegParent != null && mChatMessagegParent.isShown();
    }

    @Override
    public void setScrollEnabled(boolean enable) {
        if (vm() != null) {
            vm().setAutoScroll(enable);
        }
    }

    @Override
    public boolean isLoadingMessages() {
        // Reports the view model's auto-scroll flag.
        return vm() != null && vm().getAutoScroll();
    }

    @Override
    public boolean isScrolling() {
        return vm() != null && vm().getPending();
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        if (mChatMessageRv != null) {
            // Passing true removes animations. Passing false restores createItemAnimator, which
            // can itself return null.
            mChatMessageRv.setItemAnimator(enabled ? null : createItemAnimator());
        }
    }

    @Override
    public int getUnreadCount() {
        // Counts the adapter's items, or 0 when there is no view model.
        return vm() != null ? vm().getAdapterItemCount() : 0;
    }

    @Override
    public void scrollToBottom() {
        if (vm() != null) {
            vm().detachFromParent();
        }
    }

    @Override
    public void addMessage(ParseResult2 item) {
        if (vm() != null) {
            vm().addMessage(item);
        }
    }

    @Override
    public int getItemCount() {
        return vm() != null ? vm().getMessages().size() : 0;
    }

    @Override
    public List<ParseResult2> getMessageList() {
        // Returns null, not an empty list, before the view model exists.
        return vm() != null ? vm().getMessages() : null;
    }

    @Override
    public String getPageName() {
        return "公聊";
    }

    /**
     * Tells a tap from a drag. Vertical travel beyond ScreenUtils.dp2px(10.0F) from the down point
     * marks a drag, and an up without a drag calls setDisplayEnum(22).
     */
    private class RecyclerViewTouchListener implements View.OnTouchListener {
        private float downY = 0f;
        private boolean moved = false;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Measured from the down point, and moved stays set until the next down.
                    // Example: if dp2px(10) is 30 px, a down at y=100 followed by a move to y=131
                    // marks a drag.
                    int distance = (int) (event.getY() - downY);
                    if (java.lang.Math.abs(distance) > ScreenUtils.dp2px(10.0F)) {
                        moved = true;
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    moved = false;
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (!moved && liveActivity != null) {
                        liveActivity.setDisplayEnum(22);
                    }
                    break;
            }
            // Returning false leaves the event to the RecyclerView, so scrolling still works.
            return false;
        }
    }
}
