/*
 * Marker view contract for the PK screen, adding nothing beyond IBaseView.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

public interface ILivePkScreen extends IBaseView {
}
