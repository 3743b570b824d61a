/*
 * Contract for the playing room. It joins everything in ILiveRoom and ITalentShow and adds
 * location checks, talent room lists, data-change notification, drag handling, PK screen ratio,
 * and touch tests on raw coordinates that decide whether the chat list may scroll or a touch lands
 * on an action.
 */
package com.cydero.m95xiu.live2.view.abs;

import android.graphics.Rect;

import com.cydero.m95xiu.live2.bean.Params;
import com.cydero.m95xiu.live2.widget.InterceptTouchRecyclerView;

public interface ILivePlayingRoom extends ILiveRoom, ITalentShow {

    void forceCheckLocation();

    void getTalentRoomList();

    void notifyDataChanged(boolean fromLink, int attention_status, boolean current_anchor_isLinkmic, Params params, boolean checkLocation, boolean fromRanking);

    void linkListCompleted();

    void notifyDragStart(boolean forBottom);

    boolean isCanDragAnchor();

    void onPkScreenRatioChangedFromVideo(float r);

    void setmMessageChatlistView(InterceptTouchRecyclerView mMessageChatlistView);

    boolean isChatlistCanScroll(Rect rect, boolean fromMsgChat, float rawX, float rawY);

    boolean isTouchOnAction(float touchRawX, float touchRawY);
}
