/*
 * Shows the popularity rankings as four swipeable pages (day, week, month and super) under a tab
 * indicator, with one ChartsBean describing each page. createViewModel builds the four beans and
 * returns a plain view model. initViews then gives that list to the pager adapter and to the
 * indicator setup, so it relies on createViewModel having run first. The mFromBangDan flag is
 * copied into every bean.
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
import com.cydero.m95xiu.adapter.ChartsPopularFragmentAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ChartsPopularActivity extends BaseMVVMAvtivity {

    @BindView(R.id.vp)
    ViewPager vp_charts;

    @BindView(R.id.tpi)
    MagicIndicator magicIndicator;

    boolean mFromBangDan;

    private List<ChartsBean> chartsList;
    private ChartsPopularFragmentAdapter pagerAdapter;

    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    protected ActivityViewpagerWhitTypeBinding inflateBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_viewpager_whit_type);
    }

    @Override
    protected BaseViewModel<IBaseView> createViewModel() {
        // The list order fixes the page and tab order, so index 1 is the week board.
        chartsList = new ArrayList<>();
        chartsList.add(new ChartsBean("日榜", "day", mFromBangDan));
        chartsList.add(new ChartsBean("周榜", "week", mFromBangDan));
        chartsList.add(new ChartsBean("月榜", "month", mFromBangDan));
        chartsList.add(new ChartsBean("超榜", "super", mFromBangDan));
        return BaseViewModel.create(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        pagerAdapter = new ChartsPopularFragmentAdapter(getSupportFragmentManager(), chartsList);
        vp_charts.setAdapter(pagerAdapter);
        // Opens on index 1, the week board.
        vp_charts.setCurrentItem(1);
        // A limit equal to the page count, 4, keeps all pages alive once they are created.
        vp_charts.setOffscreenPageLimit(chartsList.size());

        setupMagicIndicator();
    }

    private void setupMagicIndicator() {

        // Tab titles come from the beans in page order, so each tab lines up with its page.
        List<String> mDataList = new ArrayList<>();
        for (ChartsBean chartsBean : chartsList) {
            mDataList.add(chartsBean.getChartsNmae());
        }
        MagicIndicatorConfig config = new MagicIndicatorConfig.Builder()
                .setLineWidth(ScreenUtils.dp2px(26))
                .setIndicatorColor(Color.parseColor("#DBB5FF"))
                .setGravity(1)
                .build();
        MagicIndicatorUtils.setupIndicator(magicIndicator, vp_charts, mDataList, config);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            // Title text is the find_rank_3 format filled with the top_rang_count_popular integer.
            // The bar is transparent, with a white arrow and a white title.
            titleBarView.setTitle(getString(R.string.find_rank_3, getResources().getInteger(R.integer.top_rang_count_popular)));
            titleBarView.setTitleBackgroundResource(R.color.transparent);
            titleBarView.setLeftDrawable(R.drawable.left_arrow_white_selector);
            titleBarView.setTitleColor(R.color.white);
        }
    }

    @Override
    protected void setHolderBackground() {
        super.setHolderBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.c8a78ff));
    }

    @Override
    public String getPageName() {
        return "人气榜";
    }
}
