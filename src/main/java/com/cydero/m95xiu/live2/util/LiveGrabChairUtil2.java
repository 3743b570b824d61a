package com.cydero.m95xiu.live2.util;

import com.cydero.m95xiu.live2.data.WSSeatBean;

import java.util.List;

/**
 * Remembers the room's seats as last shown, so that a seat list pushed after a grab tells which
 * seat changed hands (for the seat animation).
 */
public class LiveGrabChairUtil2 {
    private List<WSSeatBean> seats;

    public void updateSeats(List<WSSeatBean> seats) {
        this.seats = seats;
    }

    /**
     * The index of the first seat now held by another user than before, or -1. The new list then
     * becomes the remembered one.
     */
    public int indexOfNewSeat(List<WSSeatBean> newSeats) {
        int index = -1;
        if (newSeats != null) {
            for (int i = 0; i < newSeats.size(); i++) {
                WSSeatBean seat = newSeats.get(i);
                if (seat == null || seat.getUser() == null || seat.getUser().getUid() == 0) {
                    continue;
                }
                WSSeatBean old = seats != null && i < seats.size() ? seats.get(i) : null;
                int oldUid = old == null || old.getUser() == null ? 0 : old.getUser().getUid();
                if (oldUid != seat.getUser().getUid()) {
                    index = i;
                    break;
                }
            }
        }
        updateSeats(newSeats);
        return index;
    }
}
