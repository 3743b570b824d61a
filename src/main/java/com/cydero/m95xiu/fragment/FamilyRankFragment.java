/*
 * Hosts a two-tab ranking pager with daily and total prestige titles, a MagicIndicator tab strip,
 * an about button that opens a web page, and a control popup. onBindingReady calls initViews,
 * which sets up the title bar variant, sizes and tabs, and wires the pager and the indicator to
 * the same title list. Tapping the tab that is already selected calls refresh, which passes the
 * refresh on to the current child page. When this page is visible inside an IFindMainPageV2
 * parent, both setUserVisibleHint and onResume ask the parent to showCharts. isPureArange comes
 * from the router argument or the host activity, and only the popup list adapter reads it.
 */
package com.cydero.m95xiu.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Fragment.CommonFragment;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.util.MagicIndicatorUtils;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.widget.DobyPopupWindow;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.library.dobyfunction.base.IBaseFragmentView;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.dobyfunction.utils.FunctionUtils;
import com.cydero.m95xiu.FamilyActivity;
import com.cydero.m95xiu.adapter.FamilyRankAdapter;
import com.cydero.m95xiu.adapter.PopFamilyControlAdapter;
import com.cydero.m95xiu.amain.view.abs.IFindMainPageV2;
import com.cydero.m95xiu.application.LokApp;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FamilyRankFragment extends BaseMVVMFragment<ViewDataBinding, BaseFragmentViewModel> implements View.OnClickListener,IBaseFragmentView {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_about)
    View iv_about;
    @BindView(R.id.iv_menu)
    View iv_menu;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    /**
     * Holds the most recently built popup; each showControlPopup replaces it, and the isShowing
     * checks in onClick stop a second popup opening over a visible one.
     */
    DobyPopupWindow popupWindow;
    private FamilyRankAdapter adapter;
    @BindView(R.id.tpi)
    MagicIndicator mMagicIndicator;
    /**
     * Last value passed to setUserVisibleHint, kept so onResume can repeat the parent notification
     * only for the visible page.
     */
    private boolean userVisible2;
    /**
     * Set by the router injector from "param_no_tile" or in onCreate; passed to
     * PopFamilyControlAdapter when the popup is built.
     */
    boolean isPureArange;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A true value already present is kept; otherwise the flag becomes true only when the host
        // activity is a FamilyActivity.
        if(!isPureArange){
            isPureArange = activity instanceof FamilyActivity;
        }
    }

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_family_rank, null, false);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return BaseFragmentViewModel.create(this);
    }

    @Override
    protected void onBindingReady(ViewDataBinding binding) {
        // initViews reads getView(), so nothing is set up if the fragment view is still null at
        // this point.
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible2 = isVisibleToUser;
        // A null parent or a parent of any other type is skipped by the instanceof check, so no
        // cast can fail.
        if(userVisible2 && getParentFragment() instanceof IFindMainPageV2) {
            ((IFindMainPageV2) getParentFragment()).showCharts(null,null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the visibility notification so the parent shows charts again after this page
        // resumes while it was the visible tab.
        if(userVisible2 && getParentFragment() instanceof IFindMainPageV2) {
            ((IFindMainPageV2) getParentFragment()).showCharts(null,null);
        }
    }

    private void initViews() {
        View rootView = getView();
        // Returning early leaves adapter null, so refresh and getParentCommonFragment then return
        // false and null.
        if(rootView == null)return;
        View rl_title = rootView.findViewById(R.id.rl_title);
        // Layouts with rl_title show a back button and a family-control button and hide the menu
        // icon; without rl_title the menu icon opens the same popup instead. tv_back is assumed
        // present whenever rl_title exists.
        if(rl_title != null){
            rl_title.setVisibility(View.VISIBLE);
            View tv_back = rootView.findViewById(R.id.tv_back);
            tv_back.setVisibility(View.VISIBLE);
            tv_back.setOnClickListener(this);
            rootView.findViewById(R.id.iv_family_control).setOnClickListener(this);
            iv_menu.setVisibility(View.GONE);
        }else iv_menu.setVisibility(View.VISIBLE);

        // The about entry is hidden in the test environment and shown otherwise.
        iv_about.setVisibility(AppEnviron.isTestEnvironment() ? View.GONE : View.VISIBLE);

        ViewGroup.LayoutParams layoutParams = ll_bar.getLayoutParams();
        // The bar and the indicator are both forced to 35dp so the tab strip fills the bar height.
        layoutParams.height = ScreenUtils.dp2px(35.0F);
        ll_bar.setLayoutParams(layoutParams);
        ll_bar.setBackgroundResource(R.drawable.nav_title_white_and_bottom_divider_dbdbdb);
        ViewGroup.LayoutParams lp= mMagicIndicator.getLayoutParams();
        lp.height = ScreenUtils.dp2px(35.0F);
        mMagicIndicator.setLayoutParams(lp);

        // List order fixes the tab indexes: 0 is the daily title and 1 the total title. The same
        // list feeds the pager adapter and the indicator, so titles and pages line up.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.family_pop_day_prestige));
        list.add(getString(R.string.family_pop_total_prestige));
        adapter = new FamilyRankAdapter(getChildFragmentManager(),list);
        vp.setAdapter(adapter);

        iv_about.setOnClickListener(this);
        iv_menu.setOnClickListener(this);

        MagicIndicatorConfig config = new MagicIndicatorConfig.Builder()
                .setNormalColor(Color.parseColor("#999999"))
                .setSelectedColor(Color.parseColor("#000000"))
                .setTextSize(14)
                .setLineHeight(50)
                .build();
        // Tab clicks are routed to onTabClicked, which receives the view, position and title.
        MagicIndicatorUtils.setupIndicator(mMagicIndicator, vp, list, config, (v, position, title) -> onTabClicked(v,position,title));
    }

    /**
     * Refreshes only on a re-tap: with page 1 showing, tapping tab 1 refreshes it, while tapping
     * tab 0 does nothing here. It returns false in every case.
     */
    private boolean onTabClicked(View v, int position, String title) {
        if(vp !=null&&vp.getCurrentItem()==position) {
            refresh();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_family_control) {//控制
            // Opens a popup only when none is showing, anchored under the clicked control icon.
            if (popupWindow == null || !popupWindow.isShowing()) {
                showControlPopup(v);
            }
        } else if (id == R.id.tv_back) {
            activity.finish();
        } else if (id == R.id.fl_parent) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else if (id == R.id.iv_about) {
            // Logs the analytics event first, then opens the web activity with the URL and title
            // in the bundle.
            UmengSDKUtil.onEvent(LokApp.app(), "u_click__find_family");
            Bundle bundle = new Bundle();
            bundle.putString("web_url", "https://api.app.example/web/active.php?id=107");
            bundle.putString("web_title", getString(R.string.family_pop_about));
            FunctionUtils.openWebActivity(getCurrentActivity(), bundle);
        } else if (id == R.id.iv_menu) {
            if (popupWindow == null || !popupWindow.isShowing()) {
                showControlPopup(iv_menu);
            }
        }
    }

    private void showControlPopup(View anchor) {
        // A new popup view and adapter are inflated on every call rather than reused.
        View popView = LayoutInflater.from(activity).inflate(R.layout.pop_family_control, null);
        FrameLayout fl_parent = popView.findViewById(R.id.fl_parent);
        fl_parent.setOnClickListener(this);

        ListView lv = popView.findViewById(R.id.lv_pop);

        // This local adapter shadows the pager adapter field; it only fills the popup list.
        PopFamilyControlAdapter adapter = new PopFamilyControlAdapter(activity,isPureArange);
        lv.setAdapter(adapter);

        // The popup spans the full width and is as tall as its content.
        popupWindow = new DobyPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter.setPopupWindow(popupWindow);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.getContentView().setClickable(true);
        // The popup is focusable and takes key events, so the back key is caught here to dismiss
        // it and is consumed only while it is showing.
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public boolean refresh(){
        // Returns true only when the pager's current page implements IBaseView and was asked to
        // refresh; otherwise it returns false.
        if(adapter!=null&&adapter.getCurrentItem() instanceof IBaseView) {
            ((IBaseView)adapter.getCurrentItem()).refresh();
            return true;
        }
        return false;
    }

    @Override
    protected CommonFragment getParentCommonFragment() {
        // Gives the current page as the parent CommonFragment, or null when there is no adapter or
        // the page is another type.
        return adapter!=null&&adapter.getCurrentItem() instanceof CommonFragment ? (CommonFragment)adapter.getCurrentItem():null;
    }

    @Override
    public String getPageName() {
        return "帮会排行Fragment";
    }
}
