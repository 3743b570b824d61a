/*
 * Pairs the previous and next anchors; either field stays null until assigned.
 */
package com.cydero.m95xiu.bean;

import com.cydero.m95xiu.live2.bean.AnchorBean;

public class LiveAnchorData {

    public AnchorBean lData;//上一个
    public AnchorBean rData;//下一个
}
