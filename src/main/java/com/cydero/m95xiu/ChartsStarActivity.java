/*
 * Shows a star ranking screen as four tabbed pages (day, week, month, super) in a ViewPager under
 * a MagicIndicator tab strip. createViewModel builds the tab list, initViews hands it to
 * ChartsStarFragmentAdapter and the indicator, and setTitleBar picks the title from fromBangDan.
 * The list must exist before initViews reads it, so createViewModel has to run first. Whatever
 * fromBangDan holds at that moment is the value every ChartsBean keeps.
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
import com.cydero.m95xiu.adapter.ChartsStarFragmentAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 明星榜
 */
public class ChartsStarActivity extends BaseMVVMAvtivity {

    /**
     * Set from the launching Intent's "fromBangDan" extra; it is passed into each ChartsBean and
     * switches the title text.
     */
    boolean fromBangDan = false;

    private List<ChartsBean> chartsList;

    private ChartsStarFragmentAdapter adapter;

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
        // Each bean pairs a tab label with a range key, and the order of adds here is the page
        // order in both the pager and the indicator.
        chartsList = new ArrayList<>();
        chartsList.add(new ChartsBean("日榜", "day", fromBangDan));
        chartsList.add(new ChartsBean("周榜", "week", fromBangDan));
        chartsList.add(new ChartsBean("月榜", "month", fromBangDan));
        chartsList.add(new ChartsBean("超榜", "super", fromBangDan));
        return BaseViewModel.create(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        adapter = new ChartsStarFragmentAdapter(getSupportFragmentManager(), chartsList);
        vp_charts.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every other tab's page retained while the user
        // swipes.
        vp_charts.setOffscreenPageLimit(chartsList.size());
        // Opens on index 1, the "周榜" tab.
        vp_charts.setCurrentItem(1);
        initMagicIndicator();
    }

    private void initMagicIndicator() {

        List<String> titles=new ArrayList<>();
        for (ChartsBean bean:chartsList){
            // Titles are taken in list order, so indicator position i matches pager page i.
            titles.add(bean.getChartsNmae());
        }

        MagicIndicatorUtils.setupIndicator(magicIndicator,vp_charts,titles, new MagicIndicatorConfig.Builder()
                .setLineWidth(ScreenUtils.dp2px(26.0f))
                .setIndicatorColor(Color.parseColor("#DBB5FF")).setLineMargin(1)
                .build());
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            // When fromBangDan is false, the title is the find_rank_1 string formatted with the
            // top_rang_count_popular integer resource.
            titleBarView.setTitle(fromBangDan ? "魅力源泉榜单" : ChartsStarActivity.this.getString(R.string.find_rank_1, getResources().getInteger(R.integer.top_rang_count_popular)));
            titleBarView.setTitleBackgroundResource(R.color.transparent);
            titleBarView.setLeftDrawable(R.drawable.left_arrow_white_selector);
            titleBarView.setTitleColor(R.color.white);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // chartsList is only created in createViewModel, so it can still be null here if that
        // method never ran.
        if (chartsList!=null){
            chartsList.clear();
        }
    }

    @Override
    protected void setHolderBackground() {
        super.setHolderBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.c8a78ff));
    }

    @Override
    public String getPageName() {
        return "明星榜";
    }
}
