/*
 * Animates a normal gift combo. Each queued hit sets the row background level from the hit's count
 * grade, writes the hit count and pops the number, then asks Channel for the next hit. After the
 * last hit the row stays for showDelay, 3000 ms; when the parent view has no room, the 960 ms
 * hideDelay is used instead.
 */
package com.cydero.m95xiu.live2.combo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.widget.combo.LiveComboView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ComboChannel extends Channel {

	/**
	 * Static, so every ComboChannel shares these values.
	 */
	private static long showDelay = 3000; //第一次展示连击动画
	private static long hideDelay = 960; //新增连击动画 停留时间

	@Override
	protected long getShowDelay() {
		return showDelay;
	}

	@Override
	protected long getHideDelay() {
		return hideDelay;
	}

	public ComboChannel(Context context, LinkedList<WSGiftBean> queue){
		super(context, queue);
	}

	@Override
	protected void notifyFinish() {
		super.notifyFinish();
	}

	@Override
	public void show() {
		super.show();
	}

	@Override
	public void bind(ComboHolder holder) {
		super.bind(holder);
	}

	@Override
	public boolean isSameGift(WSGiftBean gift) {
		return super.isSameGift(gift);
	}

	/**
	 * Ready only inside a LiveComboView whose queue is enabled. Otherwise hideAfter never takes
	 * the shortened wait and resume does nothing.
	 */
	@Override
	protected boolean isViewReady(LiveComboView view) {
		return view != null && view.isQueueEnabled();
	}

	@Override
	protected void animateGift(WSGiftBean gift) {
		if (gift != null){
			holder.rl_combo_bg.getBackground().setLevel(gift.getCountGrade());
			holder.tv_hit_count.setText(Live2ComboNumUtil.buildComboSpan(context, ""+gift.getHits()));

			AnimatorSet animatorSet = new AnimatorSet();

			List<Animator> animators = new ArrayList<>();

			// Each hit shrinks the count from 1.8 to 0.8 scale in 200 ms.
			PropertyValuesHolder pvh_sxi = PropertyValuesHolder.ofFloat("scaleX", 1.8f, 0.8f);
			PropertyValuesHolder pvh_syi = PropertyValuesHolder.ofFloat("scaleY", 1.8f, 0.8f);
			ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(holder.tv_hit_count,
					pvh_sxi, pvh_syi);
			animator.setDuration(200);
			animator.setInterpolator(new DecelerateInterpolator(2f));
			animators.add(animator);

			// 队列中没有后续连击时，追加回弹动画
			if (!hasQueued()){
				// A single-value holder starts from the current scale, so the bounce runs from 0.8
				// to 1.3 in 160 ms, then from 1.3 to 0.9 in 240 ms. The last hit thus takes 600
				// ms, against 200 ms for a hit with more queued behind it.
				PropertyValuesHolder pvh_sx1 = PropertyValuesHolder.ofFloat("scaleX", 1.3f);
				PropertyValuesHolder pvh_sy1 = PropertyValuesHolder.ofFloat("scaleY", 1.3f);
				ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(holder.tv_hit_count,
						pvh_sx1, pvh_sy1);
				animator1.setDuration(160);
				animator1.setInterpolator(new DecelerateInterpolator(2f));
				animators.add(animator1);

				PropertyValuesHolder pvh_sx2 = PropertyValuesHolder.ofFloat("scaleX", 0.9f);
				PropertyValuesHolder pvh_sy2 = PropertyValuesHolder.ofFloat("scaleY", 0.9f);
				ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(holder.tv_hit_count,
						pvh_sx2, pvh_sy2);
				animator2.setDuration(240);
				animator2.setInterpolator(new DecelerateInterpolator(2f));
				animators.add(animator2);
			}
			animatorSet.addListener(new AnimatorListenerAdapter() {

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);

					// Clearing animating and calling dispatchNext here chains the hits. The next
					// MSG_SHOW plays the following hit or, once the queue is empty, starts the
					// hide countdown.
					animating = false;

					dispatchNext();
				}

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					holder.tv_hit_count.setVisibility(View.VISIBLE);
				}
			});
			animatorSet.playSequentially(animators);
			animatorSet.start();
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Neither case does any work here; every message goes on to Channel.handleMessage.
		switch (msg.what){
			case MSG_SHOW:

				break;
			case MSG_HIDE:

				break;
		}
		return super.handleMessage(msg);
	}

	@Override
	public void release(List<Channel> channels) {
		super.release(channels);
	}
}
