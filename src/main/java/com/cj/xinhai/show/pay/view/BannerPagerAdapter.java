/*
 * Supplies one full-size ImageView page per BannerBean to a ViewPager. Each page loads its bean's
 * image URL, shows a default drawable until the load finishes, and resizes the loaded bitmap to a
 * fixed target size. The bean is stored as the view's tag, so the shared click handler can read
 * its link and open a web page. The list is held by reference, so the owner must call
 * notifyDataSetChanged after changing it.
 */
package com.cj.xinhai.show.pay.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.cj.xinhai.show.pay.R;
import com.cj.xinhai.show.pay.bean.BannerBean;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ImageHelper;

import java.util.List;

/**
 *  Banner适配器
 */
public class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
	private Context mContext;
	/**
	 * Same list object the owning banner view fills in place; a null list yields zero pages.
	 */
	private List<BannerBean> bannerBeans;
	/**
	 * 图片合适显示大小
	 */
	private int imageWidth;
	private int imageHeight;

	public BannerPagerAdapter(Context mContext, List<BannerBean> list) {
		super();
		this.bannerBeans = list;
		this.mContext = mContext;
		// Height comes from resources and width from the full screen, so every loaded bitmap is
		// resized to screen width whatever the pager's actual width.
		imageHeight = mContext.getResources().getDimensionPixelSize(R.dimen.banner_img_height);
		imageWidth = ScreenUtils.getScreenWidth(mContext);
	}

	@Override
	public int getCount() {
		return bannerBeans == null ? 0 : bannerBeans.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page key is the ImageView returned by instantiateItem, so identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(View container, final int position) {
		ImageView iamgeView = new ImageView(mContext);

		iamgeView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

		iamgeView.setScaleType(ImageView.ScaleType.FIT_XY);

		// Any failure looking up the bean leaves it null, and the page then shows the default
		// drawable with no click handler.
		BannerBean beannerBean = null;
		try {
			beannerBean = bannerBeans.get(position);
		} catch (IndexOutOfBoundsException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (beannerBean != null) {
			// The tag is what onClick reads back; without it a tap on the page would do nothing.
			iamgeView.setTag(bannerBeans.get(position));
			iamgeView.setOnClickListener(this);
			ImageHelper.loadImage(mContext, beannerBean.getImageUrl(), iamgeView, R.drawable.banner_default, new ImageHelper.ImageLoadingListener() {

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
					// Resizes to the target size, e.g. on a 1080-pixel-wide screen the result is
					// 1080 by banner_img_height, then replaces the placeholder.
					Bitmap bitmap = ImageCompress.resizeBitmap(loadedBitmap, imageWidth, imageHeight);
					((ImageView) view).setImageBitmap(bitmap);
				}
			});
		} else {
			iamgeView.setImageResource(R.drawable.banner_default);
		}

		((ViewPager) container).addView(iamgeView);
		// The container must be a ViewPager; the view is added to it before being returned as the
		// page key.
		return iamgeView;
	}

	@Override
	public void onClick(View view) {
		BannerBean bannerBean = (BannerBean) view.getTag();
		// An empty or missing link makes the tap do nothing; otherwise the link is passed under
		// web_url to the web page screen.
		if (bannerBean != null && !TextUtils.isEmpty(bannerBean.getLinkUrl())) {
			Bundle bundle = new Bundle();
			bundle.putString("web_url", bannerBean.getLinkUrl());
			Go.webLoadActivity(mContext).withBundle(bundle).navigate();
		}
	}

}
