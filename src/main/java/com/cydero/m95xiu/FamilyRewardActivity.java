/*
 * Shows the family reward pages as two swipeable tabs under an indicator, opening on the tab named
 * by the Intent's "item" extra.
 */
package com.cydero.m95xiu;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.util.MagicIndicatorUtils;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.m95xiu.adapter.FamilyRewardFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FamilyRewardActivity extends BaseActivity {

    @BindView(R.id.vp)
    ViewPager vp;

    private List<String> titles;
    private FamilyRewardFragmentAdapter pagerAdapter;
    /**
     * Tab index read from the "item" extra, defaulting to 0; it is used both for the first page
     * and in the indicator config.
     */
    private int selectedItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedItem = getIntent().getIntExtra("item", 0);
        setContentView(R.layout.activity_reward_viewpager);
        titles = new ArrayList<>();
        // List order fixes the tab indices: 0 is the rally reward page, 1 the upgrade reward page.
        titles.add("集结奖励");
        titles.add("升级奖励");
        // The same titles list drives both the adapter's pages and the indicator labels, so the
        // two stay in step.
        pagerAdapter = new FamilyRewardFragmentAdapter(getSupportFragmentManager(), titles);
        vp.setAdapter(pagerAdapter);
        // vp is assigned by FamilyRewardActivity_ViewBinding. The page is set before
        // initIndicator, which reads the same ViewPager.
        vp.setCurrentItem(selectedItem);

        initIndicator();
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("帮会奖励");
        }
    }

    private void initIndicator(){
        MagicIndicator magicIndicator = findViewById(R.id.tpi);
        MagicIndicatorUtils.setupIndicator(magicIndicator,vp,titles,new MagicIndicatorConfig.Builder()
                .setSelectedColor(Color.parseColor("#000000"))
                .setNormalColor(Color.parseColor("#999999"))
                .setGravity(selectedItem)
                .build());
    }

    @Override
    public String getPageName() {
        return "帮会奖励";
    }
}
