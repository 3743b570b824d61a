/*
 * Contract of the host main screen that tab pages call back into. It swaps in up to three page
 * fragments together with a change listener, shows unread badges, answers which page is current,
 * and relays login and screen on/off events.
 */
package com.cydero.m95xiu.amain.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.user.event.Event;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.amain.vm.MainViewModle;

/**
 * 主界面
 */

public interface IMain extends IBaseView {

    /**
     * 切换Fragment
     */
    void switchPageContent(boolean clear, IBaseXiuMainPage fstPage, IBaseXiuMainPage sndPage, IBaseXiuMainPage trdPage, MainViewModle.OnPageObjectChanged listener);

    /**
     * 显示我未读消息标签
     */
    void showMessageUnreadTips(int count);

    void showMineUnreadTips(boolean isVisible);

    boolean isThisCurPage(IBaseXiuMainPage page);

    IBaseXiuMainPage getCurPage();

    MainViewModle.OnPageObjectChanged getCurListener();

    MainActivity getMainActivity();

    void onEventLoginSuccess(Event.LoginSuccess event);

    void onScreenStateChanged(boolean screenOn);
}
