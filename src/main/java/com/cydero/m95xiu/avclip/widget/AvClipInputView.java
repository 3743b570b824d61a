/*
 * A full-screen overlay that wraps an InputView inflated from a layout, sitting over a backdrop
 * that fades between clear and half-opaque black. setVisibilityEx opens either the soft keyboard
 * or the expression panel and fades the backdrop in, or it closes and clears the input and fades
 * the backdrop out. All fades go through anim, which cancels the previous animator, so only one
 * fade runs at a time. Touches on the backdrop frame post a ClipDisplayEvent over EventBus. A back
 * press while the keyboard or the expression panel is open hides the overlay.
 */
package com.cydero.m95xiu.avclip.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.widget.InputView;
import com.cydero.m95xiu.live2.widget.LiveEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频点播输入框 layout
 */
public class AvClipInputView extends FrameLayout implements View.OnTouchListener {

    /**
     * setId in init gives every instance this ID, replacing any ID set through XML attributes.
     */
    public static final int ID = R.id.avclip_input_view;

    @BindView(R.id.iv_input)
    InputView iv_input;

    @BindView(R.id.ff_input)
    FrameLayout ff_input;

    private InputView.OnInputViewListenerAdapter mOnInputViewListener;

    private ValueAnimator mAnimator;

    public AvClipInputView(Context context) {
        super(context);
        init();
    }

    public AvClipInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvClipInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setId(ID);

        // With attachToRoot set to true, the layout's views are added as children of this view and
        // the call returns this view. The binding must come after inflation, or iv_input and
        // ff_input would not yet exist.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_avclip_input, this, true);
        ButterKnife.bind(this, contentView);

        // ff_input receives every touch that reaches the backdrop, and onTouch consumes all of
        // them.
        ff_input.setOnTouchListener(this);

        iv_input.setBottomEmoTypelViewVisibility(GONE);
        iv_input.setBroadCastImgBtnVisibility(GONE);
        iv_input.setOnBackPressedListener(new LiveEditText.OnBackPressedListener() {
            @Override
            public boolean onBackPressed() {
                // The back press is consumed only when the keyboard or the expression panel is
                // open. The -1 is ignored, because setVisibilityEx reads type only when showing.
                if (iv_input.isExpressionShowing() || iv_input.isKeyboardOpen()) {
                    setVisibilityEx(View.GONE, -1);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ff_input) {
            // Both ACTION_DOWN and ACTION_UP post the event, so a single tap posts it twice.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
                EventBus.getDefault().post(new NormalEvent.ClipDisplayEvent(getContext(), 2, 3));
            }
            // Returning true for every action on the frame consumes the whole gesture, so the
            // touch never reaches views behind the overlay.
            return true;
        }
        return false;
    }

    /**
     * 设置浮层输入框显示或消失
     *
     * @param type 类型  -1:表情键盘  其他:普通键盘
     */
    public void setVisibilityEx(final int visibility, int type) {
        if (visibility == View.VISIBLE) {
            // Type 0 and any value other than -1 both open the normal keyboard.
            switch (type) {
                case 0:
                    iv_input.showKeyboard();
                    break;
                case -1:
                    iv_input.showExpression();
                    break;
                default:
                    iv_input.showKeyboard();
                    break;
            }
            iv_input.setVisibility(View.VISIBLE);

            anim(0F, 1F, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // The visibility of the overlay itself is set when the fade starts, so the
                    // backdrop can be seen while it darkens.
                    AvClipInputView.super.setVisibility(visibility);
                }
            });
        } else {
            // Closing resets the input, so the next open starts empty and shows the default
            // comment hint.
            iv_input.reopenKeyboard();
            iv_input.hideExpression();
            iv_input.setVisibility(View.GONE);
            iv_input.setEditTextHint(getResources().getString(R.string.comment_hint));
            iv_input.getEditText().setText("");

            anim(1F, 0F, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The overlay is hidden only when the fade-out ends. If a new call to anim
                    // cancels this fade, its listeners are removed first, so a quick reopen is not
                    // hidden afterwards.
                    AvClipInputView.super.setVisibility(visibility);
                }
            });
        }
    }

    private void anim(final float from, final float to, AnimatorListenerAdapter listener) {
        clearAnimation();
        if (mAnimator != null) {
            // Listeners are removed before cancel, because cancel would otherwise fire the old
            // onAnimationEnd and apply a stale visibility.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
        mAnimator = valueAnimator;
        valueAnimator.setDuration(250);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value from 0 to 1 becomes an alpha from 0 to 127 in the top byte,
                // with black RGB. For example, 0.5 gives 63.5, which truncates to 63 and becomes
                // 0x3F000000. At 1 the alpha is 127, which is about half-opaque black.
                float va = 127 * (float) animation.getAnimatedValue();
                int va_int = Float.valueOf(va).intValue() << 24;
                setBackgroundColor(va_int);
            }
        });
        valueAnimator.addListener(listener);
        valueAnimator.start();
    }

    public void setEditTextHint(String hint) {
        if (iv_input != null) {
            iv_input.setEditTextHint(hint);
        }
    }

    public void setOnInputViewListener(InputView.OnInputViewListenerAdapter listenerAdapter) {
        this.mOnInputViewListener = listenerAdapter;
        // A null adapter is stored but not passed on, so the InputView keeps whatever listener it
        // had before.
        if (mOnInputViewListener != null) {
            iv_input.setOnInputViewListener(mOnInputViewListener);
        }
    }

    public InputView getInputView() {
        return this.iv_input;
    }

}
