/*
 * A market screen. A ViewPager shows four tabs built by MarketFragmentAdapter (VIP, good numbers,
 * cars, tools) under a MagicIndicator tab strip tied to the same titles. Every touch-down on the
 * screen is first passed to any GoodNumberFragment so it can hide the keyboard, and then the touch
 * is dispatched normally.
 */
package com.cydero.m95xiu;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.util.MagicIndicatorUtils;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.MarketFragmentAdapter;
import com.cydero.m95xiu.fragment.GoodNumberFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 商城
 * <p>
 *
 */
@SuppressWarnings("ALL")
public class MarketActivity extends BaseActivity {
    private List<String> titles;
    private MarketFragmentAdapter fragmentAdapter;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * vipType, firstItem and type are only read in this class and keep Java's default 0. So the
     * adapter receives 0, 0, and the first page, index 0, is selected.
     */
    int vipType = 0;

    int firstItem;

    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_viewpager);
        titles = new ArrayList<>();
        titles.add("VIP");
        titles.add(LanguageUtils.getString(R.string.market_good_number));
        titles.add(LanguageUtils.getString(R.string.market_car));
        titles.add(LanguageUtils.getString(R.string.market_tools));
        fragmentAdapter = new MarketFragmentAdapter(getSupportFragmentManager(), titles, vipType, type);
        vp.setAdapter(fragmentAdapter);
        vp.setCurrentItem(firstItem);
        // A limit equal to the tab count (4) keeps every page's fragment alive once created.
        // dispatchTouchEvent can therefore reach a GoodNumberFragment even while another tab is
        // showing.
        vp.setOffscreenPageLimit(titles.size());
        setupMagicIndicator();

    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            // In the test environment the title comes from a string resource. Otherwise it is the
            // literal "商城".
            titleBarView.setTitle(AppEnviron.isTestEnvironment() ? LanguageUtils.getString(R.string.market_title) : "商城");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The raw action is compared without masking, so only the first finger's down matches.
        // Later pointers arrive as other actions and skip the keyboard check.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                for (int i = 0; i < fragmentList.size(); i++) {
                    Fragment fm = fragmentList.get(i);
                    if (fm instanceof GoodNumberFragment) {
                        ((GoodNumberFragment) fm).hideKeyboardOnTouch(ev);
                    }
                }
                break;
            default:
                break;
        }
        // The event is always passed on, so hiding the keyboard never consumes the touch.
        return super.dispatchTouchEvent(ev);
    }

    private void setupMagicIndicator() {
        // Selected tabs are drawn black (#000000) and others gray (#999999) at size 14. The
        // gravity value is firstItem.
        MagicIndicatorConfig magicIndicatorConfig = new MagicIndicatorConfig.Builder()
                .setNormalColor(Color.parseColor("#999999"))
                .setSelectedColor(Color.parseColor("#000000"))
                .setTextSize(14)
                .setGravity(firstItem)
                .build();
        MagicIndicator magicIndicator = findViewById(R.id.tpi);
        MagicIndicatorUtils.setupIndicator(magicIndicator, vp, titles, magicIndicatorConfig);
    }

    @Override
    public String getPageName() {
        return "商城";
    }
}
