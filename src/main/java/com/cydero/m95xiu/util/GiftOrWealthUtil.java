/*
 * Turns chat and dynamic message strings into spannable text with emoticons, gift thumbnails and
 * wealth or anchor level badges. A message starting with "[gift_start]" loses that prefix, and a
 * trailing "[avatarImg:...]" JSON part is split off to load user and anchor avatars. The rest goes
 * through ExpressionUtil and then three tag passes ([gift:N], [wLev:N], [aLev:N]) that lay
 * ImageSpans over the matched tags. Other messages get emoticon processing only. appendChatContent
 * writes the result into a TextView, and buildDynamicContent returns it as a DynamicContentBean
 * with no view; gift images load asynchronously and then re-set the view's text.
 */
package com.cydero.m95xiu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.expandabletextview.ExpandableTextView;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.bean.DynamicContentBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.ExpressionUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftOrWealthUtil {

	public static final int[] defaultGiftThumb = {
			R.drawable.live_gift_thumb_default
	};

	/**
	 * Passes null avatar views and bean, so any avatar JSON is parsed but nothing is shown or
	 * stored.
	 */
	public static void appendExpressionText(Context context,
			TextView textView,
			String splStr,
			SpannableStringBuilder spannableBuilder){
		appendChatContent(context, true, textView, splStr, null, null, null,spannableBuilder,null);
	}

	/**
	 * Appends to the caller's builder, keeping its existing content, then sets the whole builder
	 * on textView; splStr must be non-null because startsWith is called on it.
	 */
	public static void appendChatContent(Context context,
										 boolean isShow,
										 TextView textView,
										 String splStr,
										 ImageView leftImgView,
										 ImageView rightImgView,
										 ImageView rrightImgView,
										 SpannableStringBuilder spannableBuilder,
										 DynamicBean bean){
		if(splStr.startsWith("[gift_start]")){
			//在这里进行礼物表情的处理
			String content = splStr.substring("[gift_start]".length(), splStr.length());
			int avatar = content.indexOf("[avatarImg:");
			String picStr = "";
			// A tag at index 0 is not split off; the JSON runs to the last ']' in content, so the
			// avatar tag must come last, e.g. "hi[gift:5][avatarImg:{...}]" gives picStr "{...}"
			// and content "hi[gift:5]".
			if(avatar > 0){
				picStr = content.substring(avatar+"[avatarImg:".length(),content.lastIndexOf("]"));
				loadUserAndAnchorAvatars(context, isShow, picStr, leftImgView, rightImgView, rrightImgView, bean);
				content = content.substring(0, avatar);
			}
			spannableBuilder.append(ExpressionUtil.createExpressionSpannable(context, content, (int)LokApp.app().getResources().getDimension(R.dimen.face_chat_h),
					(int)LokApp.app().getResources().getDimension(R.dimen.face_chat_h), AdapterUtil.vipFaceW, AdapterUtil.vipFaceWAgain));
			// The tag passes scan the whole builder after the append, so tags in text appended
			// earlier are matched as well.
			GiftOrWealthUtil.replaceGiftTags(context, textView, spannableBuilder);
			GiftOrWealthUtil.replaceWealthTags(context, textView, spannableBuilder);
			GiftOrWealthUtil.replaceAnchorTags(context, textView, spannableBuilder);
			setSpannableText(textView,spannableBuilder);
		}else{
			spannableBuilder.append(ExpressionUtil.createExpressionSpannable(context, splStr, (int)LokApp.app().getResources().getDimension(R.dimen.face_chat_h),
					(int)LokApp.app().getResources().getDimension(R.dimen.face_chat_h), AdapterUtil.vipFaceW, AdapterUtil.vipFaceWAgain));
			setSpannableText(textView,spannableBuilder);
		}

	}

	/**
	 * Uses faceW2 for both face sizes and copies the text and spans into a SpannableString.
	 */
	public static SpannableString buildExpressionSpannable(Context context,String content){
		return new SpannableString(buildDynamicContent(context, content, AdapterUtil.faceW2, AdapterUtil.faceW2Copy, AdapterUtil.faceW2, AdapterUtil.faceW2Copy));
	}

	public static DynamicContentBean buildDynamicContent(
			Context context,
			String originMsg,
			int w ,
			int h,
			int ew,
			int eh){

		// Newlines are removed before the prefix check, so a message beginning with a newline
		// still counts as a gift message.
		originMsg=originMsg.replace("\n", "");
		DynamicContentBean dynamicContent = new DynamicContentBean("");
		if(originMsg.startsWith("[gift_start]")){
			//在这里进行礼物表情的处理
			String content = originMsg.substring("[gift_start]".length(), originMsg.length());
			int avatar = content.indexOf("[avatarImg:");
			String picStr = "";
			if(avatar > 0){
				picStr = content.substring(avatar+"[avatarImg:".length(),content.lastIndexOf("]"));
				// With null views and bean the avatar JSON is only parsed, with no visible effect.
				loadUserAndAnchorAvatars(context, true, picStr, null, null, null, null);
				content = content.substring(0, avatar);
			}
			dynamicContent.append(ExpressionUtil.createExpressionSpannable(context, content,w , h, ew, eh));
			// A null textView means a finished gift image updates dynamicContent's spans but
			// refreshes no view.
			GiftOrWealthUtil.replaceGiftTags(context, null, dynamicContent);
			GiftOrWealthUtil.replaceWealthTags(context, null, dynamicContent);
			GiftOrWealthUtil.replaceAnchorTags(context, null, dynamicContent);
		}else{
			dynamicContent.append(ExpressionUtil.createExpressionSpannable(context, originMsg, w, h, ew, eh));
		}

		return dynamicContent;
	}

	/**
	 * Always marks the bean as showing the gift user and resets icons first, so malformed or
	 * non-JSON avatarStr leaves default icons. "img1" goes to the left view and bean user avatar,
	 * "img2" to the rright view and anchor avatar; a missing key throws JSONException, which is
	 * logged.
	 */
	private static void loadUserAndAnchorAvatars(
			Context context,
			boolean isShow,
			String avatarStr,
			ImageView leftImgView,
			ImageView rightImgView,
			ImageView rrightImgView,
			DynamicBean bean){
		XiuLog.info("aaaa",""+avatarStr);
		if(bean != null){
			bean.setShowGiftUser(true);//有无头像的问题,有他就显示
		}
		resetUserIcons(leftImgView, rightImgView, rrightImgView);
		// With isShow false the default icons set just above remain visible.
		if(isShow && avatarStr != null && avatarStr.startsWith("{")){
			try {
				JSONObject json = new JSONObject(avatarStr);
				String userUrl = json.getString("img1");
				String anchorUrl = json.getString("img2");
				GiftOrWealthUtil.loadAvatar(context,leftImgView, userUrl);
				GiftOrWealthUtil.loadAvatar(context,rrightImgView, anchorUrl);
				if(bean != null){
					bean.setUserAvatar(userUrl);
					bean.setAnchorAvatar(anchorUrl);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				XiuLog.error("exception","解析主播和用户头像错误");
			}
		}
	}

	/**
	 * Each non-null view is made visible; the outer two get the default user icon and the middle
	 * one the send-gift drawable.
	 */
	public static void resetUserIcons(ImageView leftImgView, ImageView rightImgView, ImageView rrightImgView){
		if(leftImgView != null){
			leftImgView.setVisibility(View.VISIBLE);
			leftImgView.setImageResource(R.drawable.img_user_icon);
		}
		if(rightImgView != null){
			rightImgView.setVisibility(View.VISIBLE);
			rightImgView.setImageResource(R.drawable.dynamic_sendgift);
		}
		if(rrightImgView != null){
			rrightImgView.setVisibility(View.VISIBLE);
			rrightImgView.setImageResource(R.drawable.img_user_icon);
		}
	}

	public static void loadAvatar(Context context,ImageView imgView,String url){
		if(imgView != null){
			ImageHelper.loadImage(context, url, imgView, R.drawable.img_user_icon);
		}
	}

	/**
	 * 28 tags (levels 0–27) that wealthLevelMap pairs by index with wealthLevelIcons; "[wLev:28]"
	 * and higher get no map entry and stay as text.
	 */
	public static final String[] wealthLevelTags = new String[]{
			"[wLev:0]","[wLev:1]","[wLev:2]","[wLev:3]","[wLev:4]","[wLev:5]",
			"[wLev:6]","[wLev:7]","[wLev:8]","[wLev:9]","[wLev:10]","[wLev:11]",
			"[wLev:12]","[wLev:13]","[wLev:14]","[wLev:15]","[wLev:16]","[wLev:17]",
			"[wLev:18]","[wLev:19]","[wLev:20]","[wLev:21]","[wLev:22]","[wLev:23]",
			"[wLev:24]","[wLev:25]","[wLev:26]","[wLev:27]"
	};

	/**
	 * Indexed in step with wealthLevelTags and must be at least as long, since wealthLevelMap
	 * loops over the tag count.
	 */
	public static final int[] wealthLevelIcons = new int[]{
			R.drawable.wealth_level_0,R.drawable.wealth_level_1,R.drawable.wealth_level_2,R.drawable.wealth_level_3,R.drawable.wealth_level_4,R.drawable.wealth_level_5,
			R.drawable.wealth_level_6,R.drawable.wealth_level_7,R.drawable.wealth_level_8,R.drawable.wealth_level_9,R.drawable.wealth_level_10,R.drawable.wealth_level_11,
			R.drawable.wealth_level_12,R.drawable.wealth_level_13,R.drawable.wealth_level_14,R.drawable.wealth_level_15,R.drawable.wealth_level_16,R.drawable.wealth_level_17,
			R.drawable.wealth_level_18,R.drawable.wealth_level_19,R.drawable.wealth_level_20,R.drawable.wealth_level_21,R.drawable.wealth_level_22,R.drawable.wealth_level_23,
			R.drawable.wealth_level_24,R.drawable.wealth_level_25,R.drawable.wealth_level_26,R.drawable.wealth_level_27,R.drawable.wealth_level_28,R.drawable.wealth_level_29,
			R.drawable.wealth_level_30,R.drawable.wealth_level_31,R.drawable.wealth_level_32,R.drawable.wealth_level_33,R.drawable.wealth_level_34
	};


	/**
	 * 56 tags (levels 0–55), paired one to one by index with the 56 starLevelIcons.
	 */
	public static final String[] anchorLevelTags = new String[]{
			"[aLev:0]","[aLev:1]","[aLev:2]","[aLev:3]","[aLev:4]","[aLev:5]",
			"[aLev:6]","[aLev:7]","[aLev:8]","[aLev:9]","[aLev:10]","[aLev:11]",
			"[aLev:12]","[aLev:13]","[aLev:14]","[aLev:15]","[aLev:16]","[aLev:17]",
			"[aLev:18]","[aLev:19]","[aLev:20]","[aLev:21]","[aLev:22]","[aLev:23]",
			"[aLev:24]","[aLev:25]","[aLev:26]","[aLev:27]","[aLev:28]","[aLev:29]",
			"[aLev:30]","[aLev:31]","[aLev:32]","[aLev:33]","[aLev:34]","[aLev:35]",
			"[aLev:36]","[aLev:37]","[aLev:38]","[aLev:39]","[aLev:40]","[aLev:41]",
			"[aLev:42]","[aLev:43]","[aLev:44]","[aLev:45]","[aLev:46]","[aLev:47]",
			"[aLev:48]","[aLev:49]","[aLev:50]","[aLev:51]","[aLev:52]","[aLev:53]",
			"[aLev:54]","[aLev:55]"
	};

	public static final int[] starLevelIcons = new int[]{
			R.drawable.star_level_0,R.drawable.star_level_1,R.drawable.star_level_2,R.drawable.star_level_3,R.drawable.star_level_4,R.drawable.star_level_5,
			R.drawable.star_level_6,R.drawable.star_level_7,R.drawable.star_level_8,R.drawable.star_level_9,R.drawable.star_level_10,R.drawable.star_level_11,
			R.drawable.star_level_12,R.drawable.star_level_13,R.drawable.star_level_14,R.drawable.star_level_15,R.drawable.star_level_16,R.drawable.star_level_17,
			R.drawable.star_level_18,R.drawable.star_level_19,R.drawable.star_level_20,R.drawable.star_level_21,R.drawable.star_level_22,R.drawable.star_level_23,
			R.drawable.star_level_24,R.drawable.star_level_25,R.drawable.star_level_26,R.drawable.star_level_27,R.drawable.star_level_28,R.drawable.star_level_29,
			R.drawable.star_level_30,R.drawable.star_level_31,R.drawable.star_level_32,R.drawable.star_level_33,R.drawable.star_level_34,R.drawable.star_level_35,
			R.drawable.star_level_36,R.drawable.star_level_37,R.drawable.star_level_38,R.drawable.star_level_39,R.drawable.star_level_40,R.drawable.star_level_41,
			R.drawable.star_level_42,R.drawable.star_level_43,R.drawable.star_level_44,R.drawable.star_level_45,R.drawable.star_level_46,R.drawable.star_level_47,
			R.drawable.star_level_48,R.drawable.star_level_49,R.drawable.star_level_50,R.drawable.star_level_51,R.drawable.star_level_52,R.drawable.star_level_53,
			R.drawable.star_level_54,R.drawable.star_level_55
	};



	/**
	 * Builds a fresh map on every call, and applyPattern calls it twice per matched wealth tag.
	 */
	private static final HashMap<String, Integer> wealthLevelMap(){
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		for(int i=0;i<wealthLevelTags.length;i++){
			map.put(wealthLevelTags[i], wealthLevelIcons[i]);
		}
		return map;
	}

	private static final HashMap<String, Integer> anchorLevelMap(){
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		for(int i=0;i<anchorLevelTags.length;i++){
			map.put(anchorLevelTags[i], starLevelIcons[i]);
		}
		return map;
	}

	/**
	 * Type codes 17, 34 and 51 only select a branch in applyPattern.
	 */
	private static void replaceGiftTags(Context context,TextView textView,SpannableStringBuilder text){
		String regex = "\\[gift:(\\d+)\\]";
		int type = 17;
		replaceTagsByPattern(context, textView, regex, type, text);
	}

	private static void replaceWealthTags(Context context,TextView textView,SpannableStringBuilder text){
		String regex = "\\[wLev:(\\d+)\\]";
		int type = 34;
		replaceTagsByPattern(context, textView, regex, type, text);
	}

	private static void replaceAnchorTags(Context context,TextView textView,SpannableStringBuilder text){
		String regex = "\\[aLev:(\\d+)\\]";
		int type = 51;
		replaceTagsByPattern(context, textView, regex, type, text);
	}

	/**
	 * The match is case-insensitive, but map lookups and parseGiftId compare exact text, so
	 * "[WLEV:3]" gets no badge and "[GIFT:5]" parses to id 0. Any exception is logged, and tags
	 * the pass had not reached stay as text while earlier spans remain.
	 */
	private static void replaceTagsByPattern(Context context,TextView textView,String regex,int type,SpannableStringBuilder text){
		Pattern pattern = Pattern.compile(regex,Pattern.CASE_INSENSITIVE);
		try {
			applyPattern(context, textView, type, text,pattern,0);
		} catch (Exception e) {
			XiuLog.error("dealExpression", e.getMessage());
		}
	}

	/**
	 * Handles the first match at or after start, recurses from its end and then breaks, so each
	 * call level places one span. Matches before start are skipped, and a level tag with no icon
	 * continues the loop without recursing. For "a[wLev:3]b[wLev:5]" (length 18), the first tag
	 * spans 1–9, the recursion with start 9 skips it and places 10–18, and 18 is not below the
	 * length, so it stops.
	 */
	private static void applyPattern(Context context,TextView textView,int type,SpannableStringBuilder span,Pattern pattern,int start) throws Exception {
		Matcher matcher = pattern.matcher(span);
		while (matcher.find()) {
			String key = matcher.group();
			if (matcher.start() < start) {
				continue;
			}
			Integer resId = 0;
			Drawable drawable = null;
			float sx = 0;
			float sy = 0;
			if(type == 17){
				//礼物处理
				GiftBean bean = LiveGiftManager2.getInstance().getGift(parseGiftId(key));
				int end = matcher.start() + key.length();
				drawable = ContextCompat.getDrawable(LokApp.app(), R.drawable.live_gift_thumb_default);
				drawable.setBounds(0, 0, AdapterUtil.iconSize25, AdapterUtil.iconSize25);
				ImageSpan imageSpan = SpannableUtil.createImageSpan(context, drawable);
				span.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				if(bean != null){
					loadImageSpan(textView, matcher.start(), end, span, bean.getImage(), AdapterUtil.iconSize25, AdapterUtil.iconSize25);
				}
				//如果整个字符串还未验证完，则继续。。。
				if (end < span.length()) {
					applyPattern(context, textView, type, span,pattern, end);
				}
			}else{
				//财富级和主播级处理
				if(type == 34){
					//财富级别
					resId = wealthLevelMap().get(key) == null? 0 : wealthLevelMap().get(key);
					sx = AdapterUtil.chatLevelScaleX;
					sy = AdapterUtil.chatLevelScaleY;
				}else if(type == 51){
					//主播级别
					resId = anchorLevelMap().get(key) == null? 0 : anchorLevelMap().get(key);
					sx = 1;
					sy = 1;
				}
				// Unknown level keys keep their text and the loop looks for the next match.
				if(resId == 0) continue;
				drawable = ContextCompat.getDrawable(LokApp.app(), resId);
				// Negative scales clamp to 0, which gives a zero-size badge; a scale of 0.5 on a
				// 40 px icon gives 20 px.
				if(sx < 0)
					sx = 0;
				if(sy < 0)
					sy = 0;
				drawable.setBounds(0, 0, (int)(drawable.getMinimumWidth() * sx), (int)(drawable.getMinimumHeight() * sy));
				ImageSpan imageSpan = SpannableUtil.createImageSpan(context, drawable);
				// Spans never change the text, so offsets from key length stay valid through the
				// recursion.
				int end = matcher.start() + key.length();
				span.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				if (end < span.length()) {
					applyPattern(context, textView, type, span,pattern, end);
				}
			}
			break;
		}
	}

	/**
	 * "[gift:123]" is cut from index 6 up to the first ']' and gives 123; non-numeric or
	 * overflowing digits such as "[gift:99999999999]" throw NumberFormatException and give 0.
	 */
	private static int parseGiftId(String key) {
		int id = 0;
		if(key != null && key.startsWith("[gift:") && key.endsWith("]")){
			String idStr = key.substring(key.indexOf("[gift:") + 6, key.indexOf("]"));
			try {
				id = Integer.valueOf(idStr);
			} catch (NumberFormatException e) {
				id = 0;
				e.printStackTrace();
			}
		}
		return id;
	}

	public static void loadImageSpan(final TextView view,
									 final int start,
									 final int end,
									 final SpannableStringBuilder ssb,
									 String url,
									 final int width,
									 final int height){
		// With a null view the application context is used for loading. The callback runs
		// later, so start and end must still lie inside ssb by then.
		ImageHelper.loadImage(view == null ? LokApp.app() : view.getContext(), url, new ImageHelper.ImageLoadingListener() {

			@Override
			public void onLoadingComplete(String imageUri, View view1,
										  Bitmap loadedImage) {
				Drawable d = new BitmapDrawable(loadedImage);
				d.setBounds(0, 0, width, height);
				ImageSpan span = SpannableUtil.createImageSpan(view==null? null : view.getContext(), d);
				// Adds a second ImageSpan over the range without removing the default thumbnail
				// span, then re-sets the text so the view redraws.
				ssb.setSpan(span, start, end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				setSpannableText(view,ssb);
			}
		});
	}

	// ExpandableTextView takes its text through setContent(); plain TextViews get it as spannable
	private static void setSpannableText(TextView view, CharSequence spannable){
		// A null view makes this a no-op, which is how the view-less buildDynamicContent path
		// avoids touching any view.
		if(view != null){
			if (view instanceof ExpandableTextView) {
				ExpandableTextView expandableTextView = (ExpandableTextView)view;
				expandableTextView.setContent(spannable);
			}else {
				view.setText(spannable, TextView.BufferType.SPANNABLE);
			}
		}
	}

}
