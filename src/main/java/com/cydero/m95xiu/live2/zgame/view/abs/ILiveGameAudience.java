/*
 * Audience-side marker that adds nothing to ILiveAudien.
 */
package com.cydero.m95xiu.live2.zgame.view.abs;

import com.cydero.m95xiu.live2.view.abs.ILiveAudien;

public interface ILiveGameAudience extends ILiveAudien {

}
