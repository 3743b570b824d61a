/*
 * Pages a fixed list of emoticon GridViews. Each page's object is the GridView itself: it is added
 * to the container when instantiated and removed when destroyed, and isViewFromObject matches by
 * identity.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 表情分页适配器
 */

public class EmoViewPagerAdapter extends PagerAdapter {
    private String TAG = "SmartPagerAdapter";
    private List<GridView> pages;

    public EmoViewPagerAdapter(List<GridView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the GridView is still attached to a parent, so a page must be
        // destroyed before it is instantiated again.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
