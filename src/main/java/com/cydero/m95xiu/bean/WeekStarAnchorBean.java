/*
 * Plain holder with four public fields and no constructor, so each one stays null until assigned.
 */
package com.cydero.m95xiu.bean;

import com.cydero.m95xiu.live2.bean.AnchorBean;

import java.util.List;

public class WeekStarAnchorBean
{
    public List<AnchorBean> anchors;
    public String giftCardinalNum;
    public String giftId;
    public String giftName;
}
