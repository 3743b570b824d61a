/*
 * Shows two ranking pages, one per chart entry, in a ViewPager with a clip-style tab indicator
 * above it. The chart list is built in createViewModel and read later by initViews, so it must
 * exist before initViews runs. The entries, with codes "2" and "1", feed both the fragment adapter
 * and the indicator titles in the same order.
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
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.ChartsBean;
import com.cydero.m95xiu.fragment.SuperStarFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SuperStarActivity extends BaseMVVMAvtivity{

    private List<ChartsBean> charts;

    @BindView(R.id.tpi)
    MagicIndicator magicIndicator;

    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected ViewDataBinding createBinding() {
        return inflateBinding();
    }

    protected ActivityViewpagerWhitTypeBinding inflateBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_viewpager_whit_type);
    }

    @Override
    protected BaseViewModel<IBaseView> createViewModel() {
        // The list is filled here instead of in initViews. It holds two entries, and their order
        // sets both the page order and the tab order.
        charts = new ArrayList<>();
        charts.add(new ChartsBean("本周","2"));
        charts.add(new ChartsBean("上周","1"));
        return BaseViewModel.create(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // super.initViews runs first here, before the pager fields are used.
        super.initViews(savedInstanceState);
        SuperStarFragmentAdapter adapter = new SuperStarFragmentAdapter(getSupportFragmentManager(), charts);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // The limit equals the number of charts, 2, so both pages stay alive while the user swipes
        // between them.
        vp.setOffscreenPageLimit(charts.size());
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        List<String> list = new ArrayList<>();
        for (ChartsBean chartsBean : charts) {
            // The tab titles come from the same list in the same order, so tab i labels page i.
            list.add(chartsBean.getChartsNmae());
        }
        MagicIndicatorConfig config = new MagicIndicatorConfig.Builder()
                .setLineWidth(ScreenUtils.dp2px(26.0F))
                .setIndicatorColor(Color.parseColor("#DBB5FF"))
                .build();
        MagicIndicatorUtils.setupClipIndicator(magicIndicator, vp, list, config);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.find_rank_6));
            titleBarView.setTitleBackgroundResource(R.color.transparent);
            titleBarView.setLeftDrawable(R.drawable.left_arrow_white_selector);
            titleBarView.setTitleColor(R.color.white);
        }
    }

    @Override
    protected void setHolderBackground() {
        // The background color is read through the application context, not the activity.
        super.setHolderBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.c8a78ff));
    }

    @Override
    public String getPageName() {
        return "95女神榜";
    }
}
