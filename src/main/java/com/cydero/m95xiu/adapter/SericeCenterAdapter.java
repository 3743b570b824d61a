/*
 * Binds service-center contact entries, choosing each row's look by its type. Types 1 and 2 load a
 * remote image into the flag icon with different placeholders. Type 3 shows a phone number as
 * text, type 4 shows an id and loads an image beside the name asynchronously, and type 99 shows an
 * arrow. Every branch except type 4 clears the name's compound drawable and tag on recycled rows;
 * type 4 sets the tag to the image URL, so a late load applies only to the view still waiting for
 * it. The divider is hidden on the last row.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.m95xiu.bean.SericeCenterResultBean;

import java.util.List;

public class SericeCenterAdapter extends BaseQuickAdapter<SericeCenterResultBean.SericeCenterBean, BaseViewHolder> {

	/**
	 * This context is used for image loading in place of the inherited mContext.
	 */
	private Context context;

	public SericeCenterAdapter(Context context, @LayoutRes int layoutResId, @Nullable
			List<SericeCenterResultBean.SericeCenterBean> data) {
		super(layoutResId, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, SericeCenterResultBean.SericeCenterBean item) {
		if (item==null)
			return;
		helper.a(R.id.tv_item_serice_center_name,item.getName());
		TextView tvFlag= helper.b(R.id.tv_item_serice_center_flag);
		TextView tvName= helper.b(R.id.tv_item_serice_center_name);
		int type = item.getType();
		// A type not listed here leaves the flag, name drawable and tag as they were from the
		// view's previous binding.
		switch (type){
			case 1:
				tvFlag.setText("");
				tvName.setCompoundDrawables(null,null,null,null);
				tvName.setTag(null);
				ImageHelper.loadImage(context,item.getImg(),
						(ImageView) helper.b(R.id.iv_item_serice_center_flag),R.drawable
								.customer_service_coco_selecotr);
				helper.a(R.id.iv_item_serice_center_flag, true);
				break;
			case 2:
				tvFlag.setText("");
				tvName.setCompoundDrawables(null,null,null,null);
				tvName.setTag(null);
				ImageHelper.loadImage(context,item.getImg(),
						(ImageView) helper.b(R.id.iv_item_serice_center_flag),R.drawable
								.customer_service_qq_selecotr);
				helper.a(R.id.iv_item_serice_center_flag, true);
				break;
			case 3:
				tvFlag.setText(item.getPhone());
				tvName.setCompoundDrawables(null,null,null,null);
				tvName.setTag(null);
				helper.a(R.id.iv_item_serice_center_flag, false);
				break;
			case 4:
				helper.a(R.id.iv_item_serice_center_flag);
				helper.a(R.id.iv_item_serice_center_flag, true);
				helper.b(R.id.iv_item_serice_center_flag, R.drawable
						.customer_service_contact_selecotr);
				// Concatenating with "" turns the fb_id value into its text form.
				tvFlag.setText(""+item.getFb_id());
				final String img_url=item.getImg();
				// the tag marks which image the view is currently waiting for
				tvName.setTag(img_url);
				ImageHelper.loadDrawable(context, img_url, new ImageHelper.LoadImageListener() {
					@Override
					public void onImageLoaded(String resourceUrl, Drawable bitmapDrawable, Transition<?
							super Drawable> glideAnimation) {
						Object imgUrlFlag= tvName.getTag();
						// The image is applied only when the URL is non-empty, still equals the
						// view's current tag and the drawable is non-null. For example, if the
						// view is rebound to URL B before URL A finishes loading, A's callback
						// sees tag B and is ignored.
						if (!TextUtils.isEmpty(resourceUrl)&&resourceUrl.equals(imgUrlFlag)&&bitmapDrawable!=null){
							bitmapDrawable.setBounds(0,0,bitmapDrawable.getMinimumWidth(),bitmapDrawable
									.getMinimumHeight());
							tvName.setCompoundDrawables(bitmapDrawable,null,null,null);
						}
					}
				});
				break;
			case 99:
				tvFlag.setText("");
				tvName.setCompoundDrawables(null,null,null,null);
				tvName.setTag(null);
				helper.b(R.id.iv_item_serice_center_flag,
						R.drawable.arrow_normal);
				helper.a(R.id.iv_item_serice_center_flag, true);
				break;
		}
		// The divider is hidden only on the last item: with 5 items, position 4 hides it and
		// positions 0 to 3 show it.
		if (helper.getAdapterPosition()==getItemCount()-1){
			helper.b(R.id.buttom_line).setVisibility(View.GONE);
		}else {
			helper.b(R.id.buttom_line).setVisibility(View.VISIBLE);
		}
	}
}
