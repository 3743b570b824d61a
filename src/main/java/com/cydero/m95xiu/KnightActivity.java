/*
 * Ranking screen with two paged tabs in a ViewPager and a MagicIndicator tab strip above it.
 * createViewModel builds the two-entry chartsList before returning a base view model. initViews
 * hands that same list to KnightFragmentAdapter and to initIndicator, so both depend on
 * createViewModel having run first. The title bar is transparent, with white text and a white
 * arrow, over a page background set in setHolderBackground.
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
import com.cydero.m95xiu.adapter.KnightFragmentAdapter;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.ChartsBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 男神排行榜
 */
public class KnightActivity extends BaseMVVMAvtivity {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tpi)
    MagicIndicator magicIndicator;
    /**
     * Tab definitions shared by the adapter and the indicator; the list is null until
     * createViewModel runs.
     */
    private List<ChartsBean> chartsList;

    @Override
    protected ViewDataBinding createBinding() {
        return setContentBinding();
    }

    protected ActivityViewpagerWhitTypeBinding setContentBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_viewpager_whit_type);
    }

    @Override
    protected BaseViewModel<IBaseView> createViewModel() {
        chartsList = new ArrayList<>();
        // List order decides page order, so the first entry becomes page 0, the page shown at
        // start.
        chartsList.add(new ChartsBean("本周", "2"));
        chartsList.add(new ChartsBean("上周", "1"));
        return BaseViewModel.create(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        KnightFragmentAdapter adapter = new KnightFragmentAdapter(getSupportFragmentManager(), chartsList);
        vp.setAdapter(adapter);
        vp.setCurrentItem(0);
        // The limit equals the list size, here 2, so with only two pages both are kept alive
        // instead of being rebuilt when the user swipes.
        vp.setOffscreenPageLimit(chartsList.size());
        initIndicator();
    }


    private void initIndicator() {
        List<String> titles = new ArrayList<>();
        for (ChartsBean bean : chartsList) {
            // Titles are taken from each bean in the same list order the adapter uses for its
            // pages.
            titles.add(bean.getChartsNmae());
        }
        MagicIndicatorConfig config = new MagicIndicatorConfig.Builder()
                .setLineWidth(ScreenUtils.dp2px(26.0F))
                .setIndicatorColor(Color.parseColor("#DBB5FF"))
                .build();
        MagicIndicatorUtils.setupClipIndicator(magicIndicator, vp, titles, config);
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.find_rank_7));
            titleBarView.setTitleBackgroundResource(R.color.transparent);
            titleBarView.setLeftDrawable(R.drawable.left_arrow_white_selector);
            titleBarView.setTitleColor(R.color.white);
        }
    }

    @Override
    protected void setHolderBackground() {
        // The colour is resolved through the application context from LokApp.
        super.setHolderBackgroundColor(ContextCompat.getColor(LokApp.app(), R.color.c8a78ff));
    }

    @Override
    public String getPageName() {
        return "95男神榜";
    }
}
