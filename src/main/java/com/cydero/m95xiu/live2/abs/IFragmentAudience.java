/*
 * View contract for a recycler-view fragment that holds a list of seats, giving access to its
 * LiveActivity plus callbacks for seat clicks, mute state, and seats added or removed by index.
 */
package com.cydero.m95xiu.live2.abs;

import android.view.View;

import com.cydero.library.dobyfunction.base.abs.IBaseFrgRecyclerView;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSSeatBean;

import java.util.List;

public interface IFragmentAudience extends IBaseFrgRecyclerView {
    LiveActivity getLiveActivity();
    void setSeats(List<WSSeatBean> seatList);
    void onSeatItemClick(View view, WSSeatBean seatItemData, int index);
    void onSeatClicked(int index);
    void setSeatMuted(int index, boolean isMicroOpen);
    void onSeatAdded(int index);
    void onSeatRemoved(int index);
}
