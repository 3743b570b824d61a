/*
 * Shows a weekly ranking screen with two tabs, this week and last week, whose page URL and title
 * depend on three launch flags. initViews first calls setHidden, which picks url and the title and
 * fills chartsList. It then builds ChartsWeekFragmentAdapter from isAnchor, that list and url, and
 * labels the MagicIndicator from the same list. setHidden therefore has to run before the adapter
 * and the indicator read its results.
 */
package com.cydero.m95xiu;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityViewpagerBinding;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.util.MagicIndicatorUtils;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.ChartsWeekFragmentAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 周星、周星富豪榜
 */
public class ChartsWeekActivity extends BaseMVVMAvtivity {

    /**
     * The three flags come from launch Intent extras. When fromYuanQuan is true it decides the url
     * before isAnchor is considered.
     */
    boolean fromYuanQuan;

    boolean isStart;

    boolean isAnchor=true;


    private List<ChartsBean> chartsList;

    @BindView(R.id.tpi)
    MagicIndicator magicIndicator;

    @BindView(R.id.vp)
    ViewPager vp_charts;

    /**
     * Stays empty until setHidden assigns a path. The adapter receives whatever value it holds
     * when the adapter is built.
     */
    public String url="";


    @Override
    protected ViewDataBinding createBinding() {
        return bindContentView();
    }

    protected ActivityViewpagerBinding bindContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_viewpager);
    }

    @Override
    protected BaseViewModel<IBaseView> createViewModel() {
        // Left empty here; setHidden adds the tabs.
        chartsList = new ArrayList<>();
        return BaseViewModel.create(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        // Passes the isAnchor field as the parameter, which shadows the field inside setHidden.
        setHidden(isAnchor);

        ChartsWeekFragmentAdapter adapter = new ChartsWeekFragmentAdapter(isAnchor,getSupportFragmentManager(), chartsList,url);
        vp_charts.setAdapter(adapter);
        initMagicIndicator();
    }

    /**
     * With fromYuanQuan true, isStart picks phone_week.php or phone_rich.php whatever isAnchor is.
     * Otherwise isAnchor true gives week_v2.php and false gives week_star_rich.php. For example,
     * isAnchor=false and fromYuanQuan=false give "/hall_fame/week_star_rich.php" with the title
     * "周星富豪榜". The url, the title and the tab list are all set inside the titleBarView null check,
     * so without a title bar chartsList stays empty and url stays "".
     */
    private void setHidden(boolean isAnchor) {
        if (titleBarView != null) {
             if (isAnchor){
                 if (fromYuanQuan) {
                     if(isStart) {
                         url="/hall_fame/phone_week.php";
                         titleBarView.setTitle("魅力播客榜单");
                     }else{
                         url="/hall_fame/phone_rich.php";
                         titleBarView.setTitle("魅力源泉榜单");
                     }
                 } else {
                     url="/hall_fame/week_v2.php";
                     titleBarView.setTitle(LanguageUtils.getString(R.string.find_rank_4));
                 }
                 // Both anchor branches add the same two tabs, with keys "week" and "week_old".
                 chartsList.add(new ChartsBean("本周", "week"));
                 chartsList.add(new ChartsBean("上周", "week_old"));
             }else{
                 if (fromYuanQuan) {
                     if(isStart) {
                         url="/hall_fame/phone_week.php";
                         titleBarView.setTitle("魅力播客榜单");
                     }else{
                         url="/hall_fame/phone_rich.php";
                         titleBarView.setTitle("魅力源泉榜单");
                     }
                 } else {
                     url="/hall_fame/week_star_rich.php";
                     titleBarView.setTitle("周星富豪榜");
                 }
                 chartsList.add(new ChartsBean("本周", "week"));
                 chartsList.add(new ChartsBean("上周", "week_old"));
             }
            titleBarView.setTitleBackgroundResource(R.color.transparent);
            titleBarView.setLeftDrawable(R.drawable.left_arrow_white_selector);
            titleBarView.setTitleColor(R.color.white);
        }
    }


    private void initMagicIndicator() {

        // Titles follow chartsList order; if setHidden added nothing, the list of titles is empty.
        List<String> titles=new ArrayList<>();
        for (ChartsBean bean:chartsList){
            titles.add(bean.getChartsNmae());
        }

        MagicIndicatorUtils.setupIndicator(magicIndicator,vp_charts,titles, new MagicIndicatorConfig.Builder()
                .setLineWidth(ScreenUtils.dp2px(26.0f))
                .setIndicatorColor(Color.parseColor("#DBB5FF"))
                .build());
    }

    @Override
    protected void setHolderBackground() {
        super.setHolderBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.c8a78ff));
    }

    @Override
    public String getPageName() {
        return "周星榜";
    }
}
