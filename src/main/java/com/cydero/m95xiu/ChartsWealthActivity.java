/*
 * Shows a wealth ranking screen with four tabs (day, week, month, super) in a ViewPager under a
 * MagicIndicator strip. createViewModel builds the tab list, then initViews passes it to
 * ChartsWealthFragmentAdapter and the indicator, so createViewModel has to run before initViews.
 * The title is the find_rank_2 string formatted with the top_rang_count_wealth integer resource.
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
import com.fenretia.android.xiu.databinding.ActivityViewpagerWhitTypeBinding;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.util.MagicIndicatorUtils;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.adapter.ChartsWealthFragmentAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 财富榜
 */
public class ChartsWealthActivity extends BaseMVVMAvtivity {

    /**
     * Tab definitions; their order sets both the page order and the order of the indicator labels.
     */
    private List<ChartsBean> chartsList;
    private ChartsWealthFragmentAdapter adapter;

    @BindView(R.id.tpi)
    MagicIndicator magicIndicator;

    @BindView(R.id.vp)
    ViewPager vp_charts;


    @Override
    protected ViewDataBinding createBinding() {
        return bindContentView();
    }

    protected ActivityViewpagerWhitTypeBinding bindContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_viewpager_whit_type);
    }

    @Override
    protected BaseViewModel<IBaseView> createViewModel() {
        chartsList = new ArrayList<>();
        // Unlike the star screen, these beans take only a label and a range key, with no extra
        // flag.
        chartsList.add(new ChartsBean("日榜", "day"));
        chartsList.add(new ChartsBean("周榜", "week"));
        chartsList.add(new ChartsBean("月榜", "month"));
        chartsList.add(new ChartsBean("超榜", "super"));
        return BaseViewModel.create(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        adapter = new ChartsWealthFragmentAdapter(getSupportFragmentManager(), chartsList);
        vp_charts.setAdapter(adapter);
        // Starts on index 1, the "周榜" tab. With the offscreen limit equal to the list size (4),
        // all other pages stay retained.
        vp_charts.setCurrentItem(1);
        vp_charts.setOffscreenPageLimit(chartsList.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {

        List<String> titles=new ArrayList<>();
        for (ChartsBean bean:chartsList){
            // Titles are taken in list order, so indicator position i matches pager page i.
            titles.add(bean.getChartsNmae());
        }

        // Passes the pager, the titles and a config with a 26dp line width converted to pixels,
        // colour #DBB5FF and line margin 1.
        MagicIndicatorUtils.setupIndicator(magicIndicator,vp_charts,titles, new MagicIndicatorConfig.Builder()
                .setLineWidth(ScreenUtils.dp2px(26.0f))
                .setIndicatorColor(Color.parseColor("#DBB5FF")).setLineMargin(1)
                .build());
    }


    @Override
    protected void setTitleBar() {
        // All title bar styling is skipped when titleBarView is null.
        if (titleBarView != null) {
            titleBarView.setTitle(ChartsWealthActivity.this.getString(R.string.find_rank_2, getResources().getInteger(R.integer.top_rang_count_wealth)));
            titleBarView.setTitleBackgroundResource(R.color.transparent);
            titleBarView.setLeftDrawable(R.drawable.left_arrow_white_selector);
            titleBarView.setTitleColor(R.color.white);
        }
    }

    @Override
    protected void setHolderBackground() {
        // The colour is resolved through the application context returned by LokApp.app().
        super.setHolderBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.c8a78ff));
    }

    @Override
    public String getPageName() {
        return "财富榜";
    }
}
