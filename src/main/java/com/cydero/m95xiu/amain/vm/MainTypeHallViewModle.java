/*
 * Supplies the tab titles for a hall page with a view pager, and turns tab taps and page changes
 * into analytics events and EventBus messages. getTabNames and getTitleBeans read the same title
 * list under one class lock and drop the same title id, so index i in one list matches index i in
 * the other. getTitleBean looks titles up by that shared index. Page selection, view start and the
 * screen turning back on all post the same pager-change event. The start and screen-on paths pass
 * the view's type id rather than a pager position. A ScreenStatusMonitor is started when the
 * object is built and is stopped only in release.
 */
package com.cydero.m95xiu.amain.vm;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.monitor.ScreenStatusMonitor;
import com.cydero.m95xiu.amain.view.abs.IMainTypeHall;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.db.bean.TitleBean;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.LivingTitlePstManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainTypeHallViewModle extends BaseFragmentViewModel<IMainTypeHall> implements ViewPager.OnPageChangeListener, ScreenStatusMonitor.ScreenStatusListener {
    private ScreenStatusMonitor screenStatusMonitor;

    public MainTypeHallViewModle(IMainTypeHall view) {
        super(view);
        screenStatusMonitor = new ScreenStatusMonitor(view.getActivity(), this);
        screenStatusMonitor.startMonitoring();
    }

    public List<String> getTabNames() {
        List<String> tabNames = new ArrayList<>();
        // Locks on the LiveMainPageViewModle class object, so this read is serialized with any
        // other code that holds that same lock.
        synchronized (LiveMainPageViewModle.class) {
            List<TitleBean> titleBeans = LivingTitlePstManager.getInstance().getTitleList(true);
            if (ObjectUtils.isNotEmpty(new Object[]{titleBeans})) {
                for (int i = 0; i < titleBeans.size(); i++) {
                    // Title id 21 is left out here and in getTitleBeans, which keeps the two lists
                    // the same length and order.
                    if (titleBeans.get(i).getTitleId() != 21) {
                        tabNames.add(titleBeans.get(i).getTitleName());
                    }
                }
            }
        }
        return tabNames;
    }

    public List<TitleBean> getTitleBeans() {
        List<TitleBean> tabNames = new ArrayList<>();
        synchronized (LiveMainPageViewModle.class) {
            List<TitleBean> titleBeans = LivingTitlePstManager.getInstance().getTitleList(true);
            if (ObjectUtils.isNotEmpty(new Object[]{titleBeans})) {
                for (int i = 0; i < titleBeans.size(); i++) {
                    if (titleBeans.get(i).getTitleId() != 21) {
                        tabNames.add(titleBeans.get(i));
                    }
                }
            }
        }
        return tabNames;
    }

    public TitleBean getTitleBean(int pos) {
        // A position outside the filtered list ends in the catch, so callers get a new empty
        // TitleBean instead of an exception, for example pos 5 when three titles remain.
        try {
            return getTitleBeans().get(pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new TitleBean();
    }

    public void onTitleClick(View titleView, int position, int activePosition, TitleBean bean) {
        if (bean != null) {
            // Tapping the tab that is already active also asks the view to refresh, and every tap
            // with a non-null bean is logged.
            if (activePosition == position) {
                view.refresh();
            }
            UmengSDKUtil.onEvent(LokApp.app(), getTabEventName(bean.getTitleId()));
            if (bean.getTitleId() == 23) {
                AppUtil.uploadClickLog(1);
            }
        }
    }

    @Override
    public void dispatchStart() {
        super.dispatchStart();
        // Re-posts the current type id on every start, so listeners learn the visible tab again
        // each time the page starts.
        onPageSelected(view.getTypeId());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        EventBus.getDefault().post(new NormalEvent.LiveMainViewPagerChangeBean(position));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onScreenStateChanged(boolean screenOn) {
        // Only the screen-on change re-posts; a screen turning off posts nothing.
        if (screenOn) {
            onPageSelected(view.getTypeId());
        }
    }

    @Override
    public void release() {
        super.release();
        if (screenStatusMonitor != null) {
            screenStatusMonitor.stopMonitoring();
        }
    }

    // Unlisted title types fall back to the city tab event.
    public static String getTabEventName(int titleId) {
        String eventName = "u_click__main_tab_city";
        // For example, titleId 10 maps to the star tab event, while an unlisted id such as 5 keeps
        // the initial city value.
        switch (titleId) {
            case 10:
                eventName = "u_click__main_tab_star";
                break;
            case 1:
                eventName = "u_click__main_tab_goddess";
                break;
            case 2:
                eventName = "u_click__main_tab_lovely";
                break;
            case 11:
                eventName = "u_click__main_tab_new";
                break;
            case 3:
                eventName = "u_click__main_tab_voice";
                break;
            case 23:
                eventName = "u_click__line_chat_tab";
                break;
            case 15:
                eventName = "u_click__main_tab_phone";
                break;
        }
        return eventName;
    }
}
