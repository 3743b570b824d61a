/*
 * Builds MagicIndicator tab strips bound to a ViewPager in five layouts: a configurable common
 * strip, one with an image behind each title, fixed-width centered and left-aligned strips, and a
 * clip-text strip. Each setup method returns quietly on missing arguments or an empty tab list. It
 * then builds a navigator whose adapter creates one title view per tab string and a
 * LinePagerIndicator styled from MagicIndicatorConfig. Next it sets the navigator, binds it to the
 * ViewPager with ViewPagerHelper, and selects config.getGravity() as the first page when that is
 * above -1. Title clicks go through the optional IIndicatorListener, which can veto the page
 * switch by returning true.
 */
package com.welraro.android.sdk.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.bean.MagicIndicatorConfig;
import com.welraro.android.sdk.widget.indicator.ColorTransitionPagerTitleView;
import com.welraro.android.sdk.widget.indicator.IIndicatorListener;
import com.welraro.android.sdk.widget.indicator.LinePagerIndicator;
import com.welraro.android.sdk.widget.indicator.MyCommonNavigator;
import com.welraro.android.sdk.widget.indicator.MyCommonNavigatorAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MagicIndicatorUtils {
    /**
     * Uses the indicator's own context and no listener, so every title click switches page.
     */
    public static void setupIndicator(MagicIndicator magicIndicator, ViewPager viewPager, List<String> tabs, MagicIndicatorConfig config) {
        setupCommonIndicator(magicIndicator.getContext(), magicIndicator, viewPager, tabs, config, null);
    }

    public static void setupIndicator(MagicIndicator magicIndicator, ViewPager viewPager, List<String> tabs, MagicIndicatorConfig config, IIndicatorListener listener) {
        setupCommonIndicator(magicIndicator.getContext(), magicIndicator, viewPager, tabs, config, listener);
    }

    /**
     * Delegates to the Context overload of setupLeftIndicator, using the indicator's context.
     */
    public static void setupLeftIndicator(MagicIndicator magicIndicator, ViewPager viewPager, List<String> tabs, MagicIndicatorConfig config, IIndicatorListener listener) {
        setupLeftIndicator(magicIndicator.getContext(), magicIndicator, viewPager, tabs, config, listener);
    }

    /**
     * 基础设定
     */
    public static void setupCommonIndicator(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> tabs,
                                            MagicIndicatorConfig config, IIndicatorListener listener) {
        // Any null argument or an empty tab list leaves the indicator untouched.
        if (context == null || magicIndicator == null || viewPager == null || tabs == null || tabs.size() == 0 || config == null)
            return;
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(config.isAdjustMode());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // A positive bar width is used as is. Otherwise the value from ScreenUtils.getScreenWidth is
                // split evenly, e.g. 1080 across 4 tabs gives 270 each, with integer division.
                if (config.getBarWidth() > 0)
                    simplePagerTitleView.setWidth(config.getBarWidth());
                else
                    simplePagerTitleView.setWidth(ScreenUtils.getScreenWidth(DobyApp.app()) / tabs.size());
                simplePagerTitleView.setNormalColor(config.getNormalColor());
                simplePagerTitleView.setSelectedColor(config.getSelectedColor());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getTextSize());
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                // Sets the initial weight. With skimOver on, only the tab at config.getGravity()
                // is bold; otherwise every tab is bold when followTouch is set and normal when it
                // is not. For example, 3 tabs, gravity 1, skimOver on and followTouch off give
                // normal, bold, normal.
                if (config.getGravity() == index && config.isSkimOver())
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                else
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(config.isFollowTouch() ? Typeface.BOLD : Typeface.NORMAL));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // itemClick returning true keeps the ViewPager where it is; without a
                        // listener, every click switches page.
                        boolean isIntercept = false;
                        if (listener != null) {
                            isIntercept = listener.itemClick(v, index, tabs.get(index));
                        }
                        if (!isIntercept)
                            viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, config);
                // A lineMargin of -1 selects mode 1; any other value goes to setMode as is.
                if (config.getLineMargin() == -1)
                    indicator.setMode(1);
                else
                    indicator.setMode(config.getLineMargin());
                // getLineHeight sets the indicator's line width and getLineWidth sets its line
                // height, each only when positive.
                if (config.getLineHeight() > 0) {
                    indicator.setLineWidth(config.getLineHeight());
                }
                if (config.getLineWidth() > 0) {
                    indicator.setLineHeight(config.getLineWidth());
                    // The radius is half the value from getLineWidth with integer division, so 6
                    // gives 3 and 5 gives 2. Without a positive value it falls back to
                    // dp2px(1.5f).
                    indicator.setRoundRadius(config.getLineWidth() / 2);
                } else {
                    indicator.setRoundRadius(ScreenUtils.dp2px(1.5f));
                }

                // getPaddingLeft feeds the indicator's Y offset, applied only when positive.
                if (config.getPaddingLeft() > 0) {
                    indicator.setYOffset(config.getPaddingLeft());
                }
                indicator.setColors(config.getIndicatorColor());
                return indicator;
            }
        });
        // With skimOver, bold follows the selected page. Each selection makes only the title at
        // that position bold and the rest normal, overriding the followTouch style set in
        // getTitleView.
        if (config.isSkimOver()) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Reads titles from the navigator's title container and skips any child that
                    // is not a SimplePagerTitleView.
                    LinearLayout linearLayout = commonNavigator.getTitleContainer();
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View child = linearLayout.getChildAt(i);
                        if (child instanceof SimplePagerTitleView) {
                            ((SimplePagerTitleView) child).setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // getGravity is used as the initial page index; -1 or below keeps the pager's current
        // page.
        if (config.getGravity() > -1)
            viewPager.setCurrentItem(config.getGravity());
    }


    /**
     * Like the common strip, but on MyCommonNavigator, whose adapter also supplies a background
     * image view per tab through getTitleBgView. Adjust mode is not set here.
     */
    public static void setupImageIndicator(Context context, MagicIndicator magicIndicator, final ViewPager viewPager, List<String> tabs,
                                           MagicIndicatorConfig config, IIndicatorListener listener) {
        if (context == null || magicIndicator == null || viewPager == null || tabs == null || tabs.size() == 0 || config == null)
            return;
        MyCommonNavigator commonNavigator = new MyCommonNavigator(context);
        commonNavigator.setAdapter(new MyCommonNavigatorAdapter() {

            @Override
            public View getTitleBgView(Context context, int index) {
                ImageView imageView = new ImageView(context);
                // Every background uses the same normal drawable, regardless of selection.
                imageView.setBackgroundResource(R.drawable.magic_indicator_title_normal_bg);
                return imageView;
            }

            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles keep their default width and padding here; the loop after setNavigator
                // does the sizing.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(config.getNormalColor());
                simplePagerTitleView.setSelectedColor(config.getSelectedColor());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getTextSize());
                simplePagerTitleView.setText(tabs.get(index));
                if (config.getGravity() == index && config.isSkimOver())
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                else
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(config.isFollowTouch() ? Typeface.BOLD : Typeface.NORMAL));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isIntercept = false;
                        if (listener != null) {
                            isIntercept = listener.itemClick(v, index, tabs.get(index));
                        }
                        if (!isIntercept)
                            viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator geometry matches the background views sized below. Line width is
                // getLineHeight, line height is getLineWidth, the radius is half of getLineWidth,
                // and the Y offset is (getItemWidth - getLineWidth) / 2. For example, itemWidth 80
                // and lineWidth 40 give an offset of 20 and a radius of 20.
                LinePagerIndicator indicator = new LinePagerIndicator(context, config);
                indicator.setColors(config.getIndicatorColor());
                indicator.setMode(2);
                indicator.setLineWidth(config.getLineHeight());
                indicator.setRoundRadius(config.getLineWidth() / 2);
                indicator.setLineHeight(config.getLineWidth());
                indicator.setYOffset((config.getItemWidth() - config.getLineWidth()) / 2);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Sizing runs after setNavigator. It iterates by the background container's child count
        // and reads the title child at the same index.
        LinearLayout linearLayout = commonNavigator.getTitleContainer();
        LinearLayout linearLayout0 = commonNavigator.getTitleBg();
        for (int i = 0; i < linearLayout0.getChildCount(); i++) {
            View child = linearLayout.getChildAt(i);
            // Each title becomes getBarWidth wide and getItemWidth tall.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            layoutParams.width = config.getBarWidth();
            layoutParams.height = config.getItemWidth();
            child.setLayoutParams(layoutParams);
            // The margins centre the background inside the title's box. With barWidth 200,
            // itemWidth 80, lineHeight 120 and lineWidth 40, this gives 40 horizontally and 20
            // vertically, matching the indicator's Y offset of 20.
            int margin = (layoutParams.width - config.getLineHeight()) / 2;
            int margin1 = (layoutParams.height - config.getLineWidth()) / 2;

            child = linearLayout0.getChildAt(i);
            layoutParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            // The background child takes the same getLineHeight by getLineWidth size as the
            // indicator line.
            layoutParams.width = config.getLineHeight();
            layoutParams.height = config.getLineWidth();
            layoutParams.setMargins(margin, margin1, margin, margin1);
            child.setLayoutParams(layoutParams);
        }
        ViewPagerHelper.bind(magicIndicator, viewPager);
        if (config.getGravity() > -1)
            viewPager.setCurrentItem(config.getGravity());
    }


    /**
     * Fixed 70dp titles with centred text, and a separate text size for the selected tab when
     * config sets one.
     */
    public static void setupCenterIndicator(Context context, MagicIndicator magicIndicator, final ViewPager viewPager, List<String> tabs,
                                            MagicIndicatorConfig config, IIndicatorListener listener) {
        if (context == null || magicIndicator == null || viewPager == null || tabs == null || tabs.size() == 0 || config == null)
            return;
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode is off, so the fixed 70dp widths apply instead of an even split.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setWidth(ScreenUtils.dp2px(70.0f));
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setNormalColor(config.getNormalColor());
                simplePagerTitleView.setSelectedColor(config.getSelectedColor());
                // The font size at creation depends on the page current at that moment:
                // selectedTextSize for it and textSize for the rest.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, index == viewPager.getCurrentItem() ? config.getSelectedTextSize() : config.getTextSize());
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                if (config.getGravity() == index && config.isSkimOver())
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                else
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(config.isFollowTouch() ? Typeface.BOLD : Typeface.NORMAL));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isIntercept = false;
                        if (listener != null) {
                            isIntercept = listener.itemClick(v, index, tabs.get(index));
                        }
                        if (!isIntercept)
                            viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, config);
                // Both values are converted with dp2px here, unlike in the common strip. The
                // lineWidth check runs last, so it alone decides the final mode: lineHeight 20
                // with lineWidth 0 ends in mode 1, with the line width still set to dp2px(20).
                if (config.getLineHeight() > 0) {
                    indicator.setMode(3);
                    indicator.setLineWidth(ScreenUtils.dp2px(config.getLineHeight()));
                } else {
                    indicator.setMode(1);
                }
                if (config.getLineWidth() > 0) {
                    indicator.setMode(3);
                    indicator.setLineHeight(ScreenUtils.dp2px(config.getLineWidth()));
                } else {
                    indicator.setMode(1);
                }
                indicator.setColors(config.getIndicatorColor());
                // The corner radius and Y offset are fixed at 2dp and 4dp.
                indicator.setRoundRadius(ScreenUtils.dp2px(2.0f));
                indicator.setYOffset(ScreenUtils.dp2px(4.0f));
                return indicator;
            }
        });


        // The same bold-follows-selection listener as in setupCommonIndicator.
        if (config.isSkimOver()) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    LinearLayout linearLayout = commonNavigator.getTitleContainer();
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View child = linearLayout.getChildAt(i);
                        if (child instanceof SimplePagerTitleView) {
                            ((SimplePagerTitleView) child).setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }

        // A second listener resizes titles only when the two sizes differ. Each selection gives
        // selectedTextSize to that title and textSize to the others, keeping the creation-time
        // sizes in step with paging.
        if (config.getTextSize() != config.getSelectedTextSize()) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    LinearLayout linearLayout = commonNavigator.getTitleContainer();
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View child = linearLayout.getChildAt(i);
                        if (child instanceof SimplePagerTitleView) {
                            SimplePagerTitleView pagerTitleView = ((SimplePagerTitleView) child);
                            pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == position ? config.getSelectedTextSize() : config.getTextSize());
                        }
                    }
                }
            });
        }

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        if (config.getGravity() > -1)
            viewPager.setCurrentItem(config.getGravity());
    }

    /**
     * Left-aligned 80dp titles with a fixed 30dp indicator line. Adjust mode is off, so the titles
     * keep that width.
     */
    public static void setupLeftIndicator(Context context, MagicIndicator magicIndicator, ViewPager viewPager, List<String> tabs,
                                          MagicIndicatorConfig config, IIndicatorListener listener) {
        if (context == null || magicIndicator == null || viewPager == null || tabs == null || tabs.size() == 0 || config == null)
            return;
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                simplePagerTitleView.setWidth(ScreenUtils.dp2px(80.0f));
                simplePagerTitleView.setNormalColor(config.getNormalColor());
                simplePagerTitleView.setSelectedColor(config.getSelectedColor());
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getTextSize());
                simplePagerTitleView.setText(tabs.get(index));
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                if (config.getGravity() == index && config.isSkimOver())
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                else
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(config.isFollowTouch() ? Typeface.BOLD : Typeface.NORMAL));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        boolean isIntercept = false;
                        if (listener != null) {
                            isIntercept = listener.itemClick(v, index, tabs.get(index));
                        }
                        if (!isIntercept)
                            viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, config);
                indicator.setColors(config.getIndicatorColor());
                indicator.setMode(2);
                indicator.setLineWidth(ScreenUtils.dp2px(30.0f));
                // The two branches differ in every remaining value, and only the else branch sets
                // a Y offset.
                if (AppEnviron.isKumiBuild()) {
                    indicator.setXOffset(-ScreenUtils.dp2px(20.0f));
                    indicator.setRoundRadius(ScreenUtils.dp2px(1.5f));
                    indicator.setLineHeight(ScreenUtils.dp2px(3f));
                } else {
                    indicator.setYOffset(ScreenUtils.dp2px(15.0f));
                    indicator.setXOffset(-ScreenUtils.dp2px(14.0f));
                    indicator.setRoundRadius(ScreenUtils.dp2px(3.0f));
                    indicator.setLineHeight(ScreenUtils.dp2px(6f));
                }
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        if (config.getGravity() > -1)
            viewPager.setCurrentItem(config.getGravity());
    }

    /**
     * 线可伸缩
     */
    public static void setupClipIndicator(MagicIndicator magicIndicator, ViewPager viewPager, List<String> tabs,
                                          MagicIndicatorConfig config) {
        // There is no context argument and no click listener, so clicks always switch page.
        if (magicIndicator == null || viewPager == null || tabs == null || tabs.size() == 0 || config == null) return;

        CommonNavigator commonNavigator = new CommonNavigator(magicIndicator.getContext());
        // Adjust mode together with the equal title weight of 1.0 from getTitleWeight splits the
        // strip evenly among the tabs.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setTextColor(config.getNormalColor());
                clipPagerTitleView.setClipColor(config.getSelectedColor());
                clipPagerTitleView.setText(tabs.get(index));
                // The text size goes through dp2px, so config.getTextSize is treated as dp and set
                // in pixels, whereas the other setups pass it as sp.
                clipPagerTitleView.setTextSize(ScreenUtils.dp2px(config.getTextSize()));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, config);

                // The line height comes from getLineWidth. A lineRadius of 0 falls back to half of
                // it, so 6.0 gives 3.
                float lineWidth = config.getLineWidth();
                int lineRadius = config.getLineRadius();
                indicator.setLineHeight((int) lineWidth);
                indicator.setRoundRadius(lineRadius == 0 ? (int) (lineWidth / 2) : lineRadius);
                indicator.setColors(config.getIndicatorColor());
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Here the initial index is passed to viewPager.setCurrentItem, and the bound
        // indicator follows it.
        if (config.getGravity() > -1)
            viewPager.setCurrentItem(config.getGravity());
    }
}
