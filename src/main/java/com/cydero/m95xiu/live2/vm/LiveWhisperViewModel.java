/*
 * Keeps the room's whisper conversations in memory, newest first, plus a copy of the open
 * conversation's lines for the message adapter. onChaterChanged and selectWhisper open a
 * conversation, and onWhisperMessage files each incoming line under the other party. The back
 * button in onClick closes the conversation. selectedIndex and currentChater describe the open
 * conversation and are reset together to -1 and null. Each change notifies whichever of the header
 * and message adapters are set. onDisplayChanged shows or hides the panel from the room's display
 * events, and getEnterStatus creates the input mode the first time it can.
 */
package com.cydero.m95xiu.live2.vm;

import android.view.View;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.base.BaseFrgRecyclerViewModle;
import com.cydero.library.dobyfunction.base.RecyclerViewModleAssist;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.adapter.WhispePreviewAdapter;
import com.cydero.m95xiu.live2.adapter.WhisperChatMessageAdapter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.WhisperMessageBean;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.WSChatBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.status.EnterStatus;
import com.cydero.m95xiu.live2.status.LiveWhipserEnterStatus;
import com.cydero.m95xiu.live2.status.StudioWhipserEnterStatus;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.view.abs.ILiveWhisper;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's private chat (whisper) panel: the list of conversations of this room visit and the
 * messages of the one opened. Whispers are not loaded from anywhere; they arrive through the
 * room's socket (chat type 1) and from the user's own sends.
 */
public class LiveWhisperViewModel extends BaseFrgRecyclerViewModle<WhisperMessageBean, ILiveWhisper> {

    /**
     * Cast from the host activity, so a host that is not a LiveActivity throws ClassCastException
     * here.
     */
    private LiveActivity liveActivity;
    private EnterStatus enterStatus;
    /**
     * getWhispers returns this list as is, so callers share it and see every insert.
     */
    private List<WhisperMessageBean> whispers = new ArrayList<>();
    /**
     * Holds only the open conversation. selectWhisper refills it from the bean, and
     * onWhisperMessage appends to both this list and the bean.
     */
    private List<WhisperMessageBean.Message> messages = new ArrayList<>();
    private WhispePreviewAdapter headerAdapter;
    private WhisperChatMessageAdapter messageAdapter;
    /**
     * -1 when no conversation is open; onWhisperMessage shifts it when a new conversation is
     * inserted at the top.
     */
    private int selectedIndex = -1;
    private WSChater currentChater;

    public LiveWhisperViewModel(ILiveWhisper view) {
        super(view);
        liveActivity = (LiveActivity) getActivity2();
    }

    @Override
    protected void loadData(boolean refresh, RecyclerViewModleAssist.Condition.Builder builder) {
        // Nothing to fetch: the conversations are kept here for the time of the room visit.
    }

    public List<WhisperMessageBean> getWhispers() {
        return whispers;
    }

    public List<WhisperMessageBean.Message> getMessages() {
        return messages;
    }

    public void setHeaderAdapter(WhispePreviewAdapter adapter) {
        this.headerAdapter = adapter;
    }

    /**
     * Returns its argument so the caller can set the adapter and use it in one expression.
     */
    public WhisperChatMessageAdapter setMessageAdapter(WhisperChatMessageAdapter adapter) {
        this.messageAdapter = adapter;
        return adapter;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Built once the room's input box exists; null before.
     */
    public EnterStatus getEnterStatus() {
        // Stays null until the activity, its live input and its input view all exist, and is tried
        // again on every call until then. Once built it is cached; a studio room gets the studio
        // variant.
        if (enterStatus == null && liveActivity != null && liveActivity.getLiveInput() != null
                && liveActivity.getLiveInput().getInputView() != null) {
            enterStatus = LiveAppUtil.isStudioRoom(liveActivity)
                    ? new StudioWhipserEnterStatus(liveActivity, liveActivity.getLiveInput().getInputView())
                    : new LiveWhipserEnterStatus(liveActivity, liveActivity.getLiveInput().getInputView());
        }
        return enterStatus;
    }

    /**
     * Opens the conversation with this user (creating it), or with null closes the open one.
     */
    public void onChaterChanged(WSChater chater) {
        // null closes the open conversation and empties its line list, but the conversation itself
        // stays in whispers.
        if (chater == null) {
            currentChater = null;
            selectedIndex = -1;
            messages.clear();
            notifyMessages();
            return;
        }
        int index = indexOf(chater.getUid());
        // An unknown user gets a new empty conversation at the top, which becomes index 0.
        if (index < 0) {
            whispers.add(0, new WhisperMessageBean(chater));
            index = 0;
            notifyHeader();
        }
        selectedIndex = index;
        selectWhisper(index);
    }

    public void selectWhisper(int position) {
        if (position < 0 || position >= whispers.size()) {
            return;
        }
        WhisperMessageBean bean = whispers.get(position);
        currentChater = bean.getChater();
        // Opening a conversation clears its unread count and marks it read before the header
        // refreshes.
        bean.setUnreadCount(0);
        bean.setRead(true);
        messages.clear();
        // messages becomes a separate copy of the bean's lines; later lines reach it only through
        // onWhisperMessage.
        messages.addAll(bean.getMessages());
        notifyHeader();
        notifyMessages();
        getView2().showWhisperTitle(currentChater.getNickName());
        getView2().showWhisperItem(View.GONE);
        getView2().hideWhisperItem(View.VISIBLE);
        getView2().removeWhisperChater(currentChater);
        // Scrolls to the last line only when the conversation has one.
        if (!messages.isEmpty()) {
            getView2().showWhisperPage(messages.size() - 1);
        }
    }

    /**
     * A whisper line from the socket: filed under the other party, shown at once when that
     * conversation is open, counted as unread otherwise.
     */
    public void onWhisperMessage(ChatAdapterBean item) {
        if (item == null || !(item.getPayload() instanceof WSChatBean)) {
            return;
        }
        WSChatBean chat = (WSChatBean) item.getPayload();
        if (chat.getSender() == null) {
            return;
        }
        // Whether the current user sent the line decides the other party: the receiver for own
        // lines, the sender otherwise. It also sets the side, 0 for own lines and 1 for received
        // ones; only received lines get the sender's avatar as their title.
        boolean mine = AppUser.isCurrentUserId(chat.getSender().getUid());
        WSChater other = mine ? chat.getReceiver() : chat.getSender();
        if (other == null) {
            return;
        }
        WhisperMessageBean.Message message = new WhisperMessageBean.Message(mine ? 0 : 1, chat.getContent());
        if (!mine) {
            message.setTitle(other.getAvatarUrl());
        }
        int index = indexOf(other.getUid());
        WhisperMessageBean bean;
        if (index < 0) {
            bean = new WhisperMessageBean(other);
            whispers.add(0, bean);
            // A new conversation at index 0 pushes the open one down by one, so an open index of 2
            // becomes 3 and still points at it. With none open, the index stays -1.
            if (selectedIndex >= 0) {
                selectedIndex++;
            }
        } else {
            bean = whispers.get(index);
        }
        // The line is always stored in its bean, so it is there when that conversation is opened
        // later.
        bean.addMessage(message);
        // The match is by uid. A line for the open conversation is shown at once and scrolled to;
        // any other conversation gains one unread.
        if (currentChater != null && currentChater.getUid() == other.getUid()) {
            messages.add(message);
            notifyMessages();
            getView2().showWhisperPage(messages.size() - 1);
        } else {
            bean.setUnreadCount(bean.getUnreadCount() + 1);
            bean.setRead(false);
        }
        notifyHeader();
    }

    /**
     * Shows the panel while the room's input is in a whisper mode and hides it otherwise.
     */
    public void onDisplayChanged(int event, int displayEnum, Object params, long delayTime) {
        // Event 3 always hides the panel, and only event 2 looks at displayEnum. Display values
        // not listed leave the visibility as it is.
        if (event == 3) {
            getView2().setWhisperVisible(View.GONE);
            return;
        }
        if (event != 2) {
            return;
        }
        switch (displayEnum) {
            case 11:
            case 13:
            case 14:
            case 15:
            case 54:
                getView2().setWhisperVisible(View.VISIBLE);
                break;
            case 5:
            case 12:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 22:
            case 39:
            case 53:
                getView2().setWhisperVisible(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The back button of an open conversation returns to the list of conversations.
     */
    public void onClick(View view) {
        // Returns to the conversation list without clearing messages, then asks for display 13,
        // one of the values onDisplayChanged shows the panel for.
        if (view.getId() == R.id.fragment_whisper_chat_back_ib) {
            currentChater = null;
            selectedIndex = -1;
            getView2().hideWhisperItem(View.GONE);
            getView2().showWhisperItem(View.VISIBLE);
            notifyHeader();
            liveActivity.setDisplayEnum(13);
        }
    }

    /**
     * Linear search by uid that skips conversations without a chater; returns -1 when none
     * matches.
     */
    private int indexOf(int uid) {
        for (int i = 0; i < whispers.size(); i++) {
            WSChater chater = whispers.get(i).getChater();
            if (chater != null && chater.getUid() == uid) {
                return i;
            }
        }
        return -1;
    }

    private void notifyHeader() {
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    private void notifyMessages() {
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
    }
}
