/*
 * Fragment view contract for the public chat screen. Callers push events or ParseResult2 messages
 * and control visibility, tab, scrolling and refresh. They can also read back list state: the
 * RecyclerView, whether it is empty, at the bottom, loading or scrolling, the unread and item
 * counts, and the message list itself.
 */
package com.cydero.m95xiu.live2.view.abs;

import androidx.recyclerview.widget.RecyclerView;

import com.cydero.library.dobyfunction.base.IBaseFragmentView;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.status.EnterStatus;

import java.util.List;

/**
 * Description:直播公屏
 */

public interface ILivePublic extends IBaseFragmentView {
    void onTabSelected(int position);

    void onPublicEvent(int a, int b, Object c, long time);

    void addMessage(ParseResult2 public1);

    void setPublicVisible(boolean visible);

    void setTabIndex(int position);

    void setScrollEnabled(boolean scrollable);

    void setRefreshEnabled(boolean enabled);

    void clearPublicState();

    RecyclerView getChatRecyclerView();

    boolean isListEmpty();

    EnterStatus getEnterStatus();

    boolean isAtBottom();

    boolean isLoadingMessages();

    boolean isScrolling();

    int getUnreadCount();

    void scrollToBottom();

    int getItemCount();

    List<ParseResult2> getMessageList();
}
