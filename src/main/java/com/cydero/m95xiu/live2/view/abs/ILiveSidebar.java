/*
 * Sidebar contract: item clicks by position and opening the slide view.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;

public interface ILiveSidebar extends IBaseView {
    void onItemClick(int position);

    void openSlideView(boolean touchSlidebar);
}
