/*
 * Click callback that receives a Context and the AnchorBean of the tapped room or user.
 */
package com.cydero.m95xiu.live2.abs;

import android.content.Context;

import com.cydero.m95xiu.live2.bean.AnchorBean;

public interface OnLiveRoomOrUserCallback {
    void onRoomOrUserClick(Context context, AnchorBean anchorBean);
}
