/*
 * Lays out a chat guide row whose chat text must share the parent's width with an image and a
 * follow button. onMeasure measures the follow button and caps the chat view's max width at what
 * the parent leaves over, then measures again when the cap changes. As a listener of an
 * InterceptTouchRecyclerView parent, it requests a new layout when that parent changes size.
 * updateFollowText rewrites the follow button text from the user's follow state, only for viewType
 * 1 inside a LiveActivity.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.util.ChatConfigManager;

public class ChatMessageGuideLinearLayout extends LinearLayout implements InterceptTouchRecyclerView.OnInterceptViewListener{
    private final static String TAG = ChatMessageGuideLinearLayout.class.getSimpleName();

    /**
     * The static horizontal sums are read from app resources once, when the class loads, and are
     * shared by all instances.
     */
    private final static int parentPaddingHorizontal = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.ry_parent_padding_left) + DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.ry_parent_padding_right);
    private final static int containerPaddingHorizontal = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.chat_guide_container_padding_left) + DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.chat_guide_container_padding_right);
    private final static int guideMarginHorizontal = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.chat_guide_img_margin_left) + DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.chat_guide_img_margin_right)
            + DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.chat_guide_btn_margin_left) + DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.chat_guide_btn_margin_right);
    /**
     * Per instance because setViewType(2) swaps it for the anchor image size.
     */
    private int imageSize =  DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.chat_guide_img_size);
    LiveMessageView chatView;
    TextView followView;
    /**
     * 0 by default; 1 turns on follow-text updates, and 2 switches to the anchor image size.
     */
    int viewType = 0;
    public ChatMessageGuideLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMessageGuideLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        XiuLog.info(TAG, "onSizeChanged:w=" + w + ",h=" + h+",oldw="+oldw+",oldh="+oldh);
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // Children are looked up lazily and cached for later measure passes.
            if (followView==null) {
                followView = (TextView) findViewById(R.id.tv_follow);
            }
            int followMeasureWidth = 0;
            if (followView != null) {
                // The follow button is measured with this layout's own specs so that its width is
                // known before the chat text width is worked out.
                measureChild(followView,widthMeasureSpec,heightMeasureSpec);
                followMeasureWidth = followView.getMeasuredWidth();
            }
            if (chatView==null) {
                chatView = (LiveMessageView) findViewById(R.id.tv_chat);
            }
            // If the parent is not a ViewGroup, the cast throws and the catch below skips the
            // width cap.
            int parentMeasureWide = ((ViewGroup) getParent()).getMeasuredWidth();
            // Skipped until the parent and the follow button have non-zero widths. e.g. a 1080 px
            // parent with 40 px parent padding, 20 px container padding, 30 px margins, a 60 px
            // image and a 200 px follow button leaves a 730 px max width.
            if (chatView!=null && followMeasureWidth != 0 && parentMeasureWide != 0) {
                // Chat text may use the width left over by paddings, margins, image and follow button
                int maxwidth = parentMeasureWide - parentPaddingHorizontal - containerPaddingHorizontal - guideMarginHorizontal - imageSize - followMeasureWidth;
                int orginMaxWide = chatView.getMaxWidth();
                if (orginMaxWide != maxwidth) {
                    XiuLog.info(TAG,"setMaxWidth:"+maxwidth+",org:" + chatView.getMaxWidth());
                    chatView.setMaxWidth(maxwidth);
                    // The second measure runs only when a positive cap was already in place; the
                    // first assignment keeps the measurement from above.
                    if (orginMaxWide > 0) {
                        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                    }
                }
                XiuLog.info(TAG, "followMeasureWidth:" + followMeasureWidth + ",tv_chat.getMaxWidth()=" + chatView.getMaxWidth() + ",myMeasuredWidth:" + getMeasuredWidth() + ",iam:" + this + ",parentMeasureWide" + parentMeasureWide + ",maxwidth=" + maxwidth);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void updateFollowText() {
        try {
            XiuLog.info(TAG + "_viewType", "viewType=" + viewType + ",tv_follow=" + followView+",getContext="+getContext());
            // Requires a LiveActivity context, since the anchor id comes from its view model; any
            // failure on the way is caught and logged.
            if (viewType == 1 && followView!=null && getContext() instanceof LiveActivity) {
                boolean isFollowed = AppUser.getInstance().getUser().isAttenId(((LiveActivity) getContext()).vm().getAnchor().getAnchorUid());
                // When the user already follows the anchor, the configured link text gets the "已"
                // prefix.
                String text = (isFollowed ? "已" : "") + ChatConfigManager.getInstance().getFollowToastLinkText();
                XiuLog.info(TAG+"_viewType","setText="+text);
                followView.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addOnLayoutChangeListener(OnLayoutChangeListener listener) {
        super.addOnLayoutChangeListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // Registers for the parent's size callbacks only when the direct parent is an
            // InterceptTouchRecyclerView; detach removes the registration.
            if (getParent() instanceof InterceptTouchRecyclerView) {
                ((InterceptTouchRecyclerView) getParent()).addOnInterceptViewListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (getParent() instanceof InterceptTouchRecyclerView) {
                ((InterceptTouchRecyclerView) getParent()).removeOnInterceptViewListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        // Only type 2 changes the image size; setting another type afterwards does not restore the
        // default size.
        if (viewType == 2) {
            imageSize = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.chat_guide_anchor_size);
        }
    }

    @Override
    public void onViewLayout(RecyclerView recyclerView, boolean firstLayout) {

    }

    @Override
    public void onViewSizeChanged(RecyclerView recyclerView, int w, int h) {
        // A parent size change makes onMeasure run again, so the chat text cap follows the new
        // parent width.
        requestLayout();
    }
}
