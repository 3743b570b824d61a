/*
 * Builds a closable banner strip: a ViewPager fed by BannerPagerAdapter, plus a circle indicator
 * and a close button. update() turns a JSON array into BannerBeans in the list shared with the
 * adapter and refreshes the pager. When there are at least two items, it starts a handler loop
 * that advances one page every five seconds and wraps back to the first. Tapping close notifies
 * the listener and calls clear(), which removes all child views and stops the loop; detaching from
 * the window does the same.
 */
package com.cj.xinhai.show.pay.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.abs.OnBannarViewListener;
import com.cj.xinhai.show.pay.bean.BannerBean;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  Banner图
 */
public class BannerView extends FrameLayout {
	private Context mContext;
	/**
	 * Drives the auto-scroll loop; null after clear(), which is how the running loop knows to stop
	 * reposting.
	 */
	private XiuWeakHandler mHandler;
	private ViewPager viewpager;
	private CirclePageIndicator indicator;
	/**
	 * Same instance the adapter reads, so it is cleared and refilled in place, never replaced.
	 */
	private List<BannerBean> mList;
	private BannerPagerAdapter mAdapter;
	private OnBannarViewListener mBannarViewListener;

	public BannerView(Context context) {
		super(context);
		init(context);
	}

	public BannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	public void setBannarChangeListener(OnBannarViewListener listener) {
		this.mBannarViewListener = listener;
	}

	/**
	 * 当Window不被展示时调用该方法
	 */
	@Override
	protected void onDetachedFromWindow() {
		clear();
		super.onDetachedFromWindow();
	}

	private void init(Context mContext) {
		// Ensures the layout is inflated into an empty frame.
		removeAllViews();
		this.mContext = mContext;
		View rootView = inflate(mContext, R.layout.banner_page, this);
		rootView.findViewById(R.id.iv_delected).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				if (mBannarViewListener != null) {
					// The listener runs before clear(), while the banner's children are still in
					// place.
					mBannarViewListener.onBannarChangeListener();
				}
				clear();
			}
		});
		mHandler = new XiuWeakHandler<>();
		viewpager = (ViewPager) rootView.findViewById(R.id.viewPager);
		indicator = (CirclePageIndicator) rootView.findViewById(R.id.cpi_bannar);
		mList = new ArrayList<BannerBean>();
		mAdapter = new BannerPagerAdapter(this.mContext, mList);
		viewpager.setAdapter(mAdapter);
		indicator.setViewPager(viewpager);
		// The pager's page events are routed through the indicator bound by setViewPager, so page
		// logic is registered here.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int val) {
				// Only applies with two or more items: an out-of-range position jumps, without
				// animation, to the last page when negative or to the first page when past the
				// end.
				if (mList.size() > 1) {
					int index;

					if (val < 0) {
						index = mList.size() - 1;
						viewpager.setCurrentItem(index, false);
					} else if (val >= mList.size()) {
						viewpager.setCurrentItem(0, false);
					}

				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

		});
	}

	public void clear() {
		removeAllViews();
		if (this.mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
		}
		this.mHandler = null;
	}

	public void update(JSONArray versionBannar) {
		// Null, empty or [] input keeps the current pages and only sets the default drawable as
		// the pager background.
		if (versionBannar != null && !TextUtils.isEmpty(versionBannar.toString()) && !versionBannar.toString().equals("[]")) {
			if (mHandler != null) {
				// Removes any pending loop tick so repeated updates never run two loops at once.
				mHandler.removeCallbacksAndMessages(null);
			}
			int mLength = versionBannar.length();
			mList.clear();
			for (int i = 0; i < mLength; i++) {
				BannerBean bean = new BannerBean();
				// Each element is read as a JSON object; the image comes from pic_new and the link
				// from url, each defaulting to empty.
				JSONObject json = versionBannar.optJSONObject(i);
				bean.setImageUrl(json.optString("pic_new", ""));
				bean.setLinkUrl(json.optString("url", ""));
				mList.add(bean);
			}

			if (mAdapter != null && mList.size() > 0) {
				mAdapter.notifyDataSetChanged();
				// Reassigning the adapter after the notify makes the pager rebuild its pages from
				// the refilled list.
				viewpager.setAdapter(mAdapter);
			}
			if (mList.size() > 1) {
				if (mHandler == null) {
					// Recreated here because clear() may have set it to null.
					mHandler = new XiuWeakHandler<>();
				}

				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						loopBannar();
						if (mHandler != null) {
							// Reposts itself every five seconds until clear() sets the handler to
							// null.
							mHandler.postDelayed(this, 5 * 1000);
						}
					}
				}, 5 * 1000);
			}

		} else {
			viewpager.setBackgroundResource(R.drawable.banner_default);
		}

	}

	private void loopBannar() {
		int itemPosition;
		itemPosition = viewpager.getCurrentItem() + 1;
		// The modulo wraps past the end: with 3 items on page 2, 3 % 3 gives page 0.
		viewpager.setCurrentItem(itemPosition % mList.size());
	}

}
