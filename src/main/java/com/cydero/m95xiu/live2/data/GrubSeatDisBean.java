/*
 * Carries one seat-grab display event: two chatters, a seat number and a count, all fixed in the
 * constructor with no setters.
 */
package com.cydero.m95xiu.live2.data;

public class GrubSeatDisBean {
    private WSChater firstChater;
    private WSChater secondChater;
    private int seatNo;
    private int count;

    public WSChater getFirstChater() {
        return firstChater;
    }

    public WSChater getSecondChater() {
        return secondChater;
    }

    public int getSeatNo() {
        return seatNo;
    }

    public int getCount() {
        return count;
    }

    /**
     * Leaves both chatters null and the seat number and count at 0.
     */
    public GrubSeatDisBean(){

    }

    public GrubSeatDisBean(WSChater firstUser,WSChater secondUser,int mSeat,int mCount){
        this.seatNo = mSeat;
        this.secondChater = secondUser;
        this.firstChater = firstUser;
        this.count = mCount;
    }
}
