/*
 * Serializable pair of a long time value and an int switch; the only constructor needs both, and
 * the setters can change them later.
 */
package com.cydero.m95xiu.bean;

import java.io.Serializable;

public class NextTimeBean implements Serializable
{

    private long nextTime;
    private int dailSwitch;

    public NextTimeBean(long _nextTime, int _dailSwitch)
    {

        this.nextTime = _nextTime;
        this.dailSwitch = _dailSwitch;
    }

    public long getNextTime()
    {
        return nextTime;
    }

    public void setNextTime(long nextTime)
    {
        this.nextTime = nextTime;
    }

    public int getDailSwitch()
    {
        return dailSwitch;
    }

    public void setDailSwitch(int dailSwitch)
    {
        this.dailSwitch = dailSwitch;
    }
}
