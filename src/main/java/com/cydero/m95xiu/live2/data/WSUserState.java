/*
 * A mutable pair of boolean flags, both false until a setter changes them; nothing here ties one
 * flag to the other.
 */
package com.cydero.m95xiu.live2.data;

public class WSUserState {
    private boolean stateOne = false;
    private boolean stateTwo = false;

    public boolean isStateOne() {
        return stateOne;
    }

    public void setStateOne(boolean stateOne) {
        this.stateOne = stateOne;
    }

    public boolean isStateTwo() {
        return stateTwo;
    }

    public void setStateTwo(boolean stateTwo) {
        this.stateTwo = stateTwo;
    }
}
