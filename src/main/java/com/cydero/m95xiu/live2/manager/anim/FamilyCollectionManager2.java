/*
 * Shows a queued "family collection" banner. onAnimStart inflates the banner view and caches its
 * icon and text views. showAnim then attaches the banner to the container, starts its two frame
 * animations, writes the shortened family name followed by " 集结成功", and scales the banner in.
 * After five seconds it clears the container and moves on to the next entry. enqueue feeds the
 * queue inherited from BaseAnimManager, and layout-status events hide or show the banner.
 */
package com.cydero.m95xiu.live2.manager.anim;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraro.android.sdk.Properties;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.FunctionEvent;
import com.cydero.m95xiu.live2.abs.ILiveAnimaListener;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.CollectionAnimaBean;

import org.greenrobot.eventbus.Subscribe;

/**
 * 家族集结
 */
public class FamilyCollectionManager2 extends BaseAnimManager<CollectionAnimaBean> {
    private TextView nameText;
    private ImageView successIcon, starIcon;
    private View collectionView;

    public FamilyCollectionManager2(Activity activity, int dur, String animResource, ILiveAnimaListener animListener) {
        super(activity, dur, animResource, animListener);
    }

    /**
     * Must run before showAnim, because showAnim uses collectionView and the three cached child
     * views without checking them for null.
     */
    @Override
    protected void onAnimStart() {
        collectionView = LayoutInflater.from(activity).inflate(R.layout.anima_collection, null);
        successIcon = (ImageView) collectionView.findViewById(R.id.iv_collection_success);
        starIcon = (ImageView) collectionView.findViewById(R.id.iv_star);
        nameText = (TextView) collectionView.findViewById(R.id.tv_collection_name);
        collectionView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void showAnim(Activity activity, CollectionAnimaBean animaBean, ViewGroup container) {
        // The container is made visible only while the soft keyboard is hidden; otherwise its
        // visibility is left as it was.
        if (this.activity instanceof LiveActivity && !((LiveActivity) this.activity).isKeyboardShowing()) {
            this.container.setVisibility(View.VISIBLE);
        }
        this.container.addView(collectionView);
        // Both image drawables are cast to AnimationDrawable, so the layout's images must be frame
        // animations or this line throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) starIcon.getDrawable();
        animationDrawable.start();

        AnimationDrawable successAnimationDrawable = (AnimationDrawable) successIcon.getDrawable();
        successAnimationDrawable.start();
        String name = animaBean.getFamilyName();
        // Names of up to 7 characters are shown whole, and longer ones keep 6 characters plus an
        // ellipsis. For example, an 8-character name becomes its first 6 characters followed by
        // "...".
        if (name.length() > 7) {
            name = name.substring(0, 6) + "...";
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(name);
        // The white span covers only the name. It is set before the suffix is appended, and an
        // exclusive-exclusive span does not grow over text added at its end.
        stringBuilder.setSpan(new ForegroundColorSpan(this.activity.getResources().getColor(R.color.white)), 0, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(" 集结成功");
        nameText.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        // Scales the banner from zero to full size around the view's centre over 200 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
        collectionView.startAnimation(scaleAnimation);

        if (handler != null) {
            // The banner stays up for 5000 ms. The container is cleared and the next entry played
            // only if a handler exists.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FamilyCollectionManager2.this.container.removeAllViews();
                    playNext();
                }
            }, 5000);
        }
    }

    public void enqueue(CollectionAnimaBean animaBean) {
        // Entries are dropped while paused, when there is no queue, or on low-end devices.
        if (queue != null && !paused && !Properties.isLowEndDevice()) {
            final boolean hasAnim = (animListener != null);
            // The listener hears onAnimationStart for every accepted entry, including one that
            // only waits in the queue.
            if (hasAnim) animListener.onAnimationStart();
            // Only an entry that arrives at an empty queue sends message 2 at once, and only while
            // idle; later entries wait for playNext.
            if (queue.isEmpty()) {
                queue.offer(animaBean);
                if (handler != null && idle) {
                    handler.sendEmptyMessage(2);
                }
            } else {
                queue.offer(animaBean);
            }
        }
    }

    @Override
    @Subscribe
    public void onEventLiveLayoutStatus(FunctionEvent.LiveLayoutStatusEvent event) {
        // Status 1 or 2 hides the banner; any other status shows it.
        if (event.status == 1 || event.status == 2)
            hideView();
        else showView();
    }
}
