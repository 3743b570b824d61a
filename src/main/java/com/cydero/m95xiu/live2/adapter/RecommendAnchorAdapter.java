/*
 * Shows recommended anchors as two columns of square cover images and forwards cover taps to an
 * OnLiveRoomOrUserCallback. The adapter takes three horizontal gaps off the given total width and
 * halves the rest to get the column width, and convert sizes each cover to that square. Two
 * decorations space the grid. The first uses only position parity. The second asks a
 * RecommendCallback for each item's bean and for header and footer positions, reserves room above
 * items with a valid category, and paints that category's tag in the reserved strip.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.abs.OnLiveRoomOrUserCallback;
import com.cydero.m95xiu.live2.bean.RecommendBean;

import java.util.List;

public class RecommendAnchorAdapter extends BaseQuickAdapter<RecommendBean, BaseViewHolder> {
    public static class RecommendAnchorSpace extends RecyclerView.ItemDecoration {
        private int horizontalSpace;
        private int verticalSpace;

        public RecommendAnchorSpace(Context context, RecommendCallback callback) {
            // The spacing dimensions are read from resources. Without a context both stay 0,
            // giving no gaps.
            if (context != null && context.getResources() != null) {
                horizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.side_recommend_anchor_horizatal_space);
                verticalSpace = context.getResources().getDimensionPixelSize(R.dimen.side_recommend_anchor_vertical_space);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 0 gets no offsets. Odd positions get the full gap on the left and half on
            // the right, and even ones the reverse. Each also gets verticalSpace below. E.g. with
            // a gap of 12, position 1 gets left 12 and right 6.
            if (parent.getChildAdapterPosition(view) != 0) {
                if (parent.getChildAdapterPosition(view) % 2 != 0) {
                    outRect.left = horizontalSpace;
                    outRect.right = horizontalSpace / 2;
                    outRect.bottom = verticalSpace;
                } else {
                    outRect.left = horizontalSpace / 2;
                    outRect.right = horizontalSpace;
                    outRect.bottom = verticalSpace;
                }
            }
        }
    }

    /**
     * Spaces items per bean through RecommendCallback and draws a category title above items whose
     * category is valid.
     */
    public static class RecommendAnchorSpaceV2 extends RecyclerView.ItemDecoration {
        private RecommendCallback callback;
        private int horizontalSpace;
        private int verticalSpace;
        private int titleHeight;
        private float titleTextSize;
        private float titlePaddingLeft;
        private TextPaint titlePaint;
        private Paint titleBackgroundPaint;
        private Paint.FontMetrics titleFontMetrics;

        public RecommendAnchorSpaceV2(Context context, RecommendCallback callback) {
            this.callback = callback;
            if (context != null && context.getResources() != null) {
                // getDimensionPixelOffset truncates the text size to whole pixels.
                titleTextSize = context.getResources().getDimensionPixelOffset(R.dimen.live_side_bar_title_textsize);
                horizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.side_recommend_anchor_horizatal_space);
                verticalSpace = context.getResources().getDimensionPixelSize(R.dimen.side_recommend_anchor_vertical_space);
                titleHeight = context.getResources().getDimensionPixelSize(R.dimen.live_side_bar_title_height);
                // The title text is indented by the same amount as the horizontal gap.
                titlePaddingLeft = horizontalSpace;
            }
            // titleHeight is raised to at least the text size, so one line of title always fits in
            // the reserved strip.
            titleHeight = (int) Math.max(titleHeight, titleTextSize);

            titlePaint = new TextPaint();
            titlePaint.setColor(Color.WHITE);
            titlePaint.setTextSize(titleTextSize);
            titleFontMetrics = titlePaint.getFontMetrics();

            titleBackgroundPaint = new Paint();
            titleBackgroundPaint.setAntiAlias(true);
            // The background paint is fully transparent, so drawing the strip leaves that area
            // looking unchanged.
            titleBackgroundPaint.setColor(Color.TRANSPARENT);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Without a callback, or when it returns no bean, the item gets no offsets at all.
            if (callback != null) {
                RecommendBean bean = callback.getBean(position);
                if (bean == null) {
                    return;
                }
                // The top margin is verticalSpace alone without a valid category. With one, live
                // items add titleHeight, and non-live items add titleHeight plus a second
                // verticalSpace. E.g. with vertical 8 and title 20, the margins are 8, 28 or 36.
                int marging = verticalSpace;
                if (bean.isLive()) {
                    if (!bean.isCategoryValid()) {
                        marging = verticalSpace;
                    } else {
                        marging = verticalSpace + titleHeight;
                    }
                } else {
                    if (!bean.isCategoryValid()) {
                        marging = verticalSpace;
                    } else {
                        marging = verticalSpace * 2 + titleHeight;
                    }
                }
                position = parent.getChildAdapterPosition(view);
                // Header and footer positions are set like even positions: full gap on the left,
                // half on the right. Other odd positions get the reverse, which is the opposite
                // parity to RecommendAnchorSpace. E.g. with a gap of 12, position 3 gets left 6
                // and right 12.
                if (callback.hasHeaderSection() && position == callback.headerPosition()) {
                    outRect.left = horizontalSpace;
                    outRect.right = horizontalSpace / 2;
                } else if (callback.hasFooterSection() && position == callback.footerPosition()) {
                    outRect.left = horizontalSpace;
                    outRect.right = horizontalSpace / 2;
                } else if (position % 2 == 0) {
                    outRect.left = horizontalSpace;
                    outRect.right = horizontalSpace / 2;
                } else {
                    outRect.left = horizontalSpace / 2;
                    outRect.right = horizontalSpace;
                }
                outRect.top = marging;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                if (callback != null) {
                    RecommendBean bean = callback.getBean(position);
                    if (bean == null) {
                        continue;
                    }

                    // The strip sits just above the item, from titleHeight + verticalSpace above
                    // its top down to verticalSpace above it. E.g. item top 200, title 20 and
                    // vertical 8 give a strip from 172 to 192.
                    if (bean.isCategoryValid()) {
                        int left = parent.getPaddingLeft();
                        int top = view.getTop() - titleHeight - verticalSpace;
                        int right = parent.getWidth() - parent.getPaddingRight();
                        int bottom = view.getTop() - verticalSpace;
                        c.drawRect(left, top, right, bottom, titleBackgroundPaint);

                        float x = left + titlePaddingLeft;
                        // Placing the baseline at the strip bottom minus the font descent keeps
                        // descenders inside the strip.
                        float y = bottom - titleFontMetrics.descent;
                        c.drawText(bean.getTag(), x, y, titlePaint);
                    }
                }
            }
        }

    }

    /**
     * Supplies item data and section positions to RecommendAnchorSpaceV2. A null from getBean
     * makes the decoration skip that item.
     */
    public interface RecommendCallback {
        boolean hasHeaderSection();

        boolean hasFooterSection();

        RecommendBean getBean(int position);

        int headerPosition();

        int footerPosition();
    }

    private OnLiveRoomOrUserCallback callback;
    /**
     * Stays 0 when no context is given, and convert then keeps the layout's own cover width.
     */
    private int columnWidth;

    public void setCallback(OnLiveRoomOrUserCallback callback) {
        this.callback = callback;
    }

    public RecommendAnchorAdapter(Context context, int layoutResId, List<RecommendBean> data, OnLiveRoomOrUserCallback callback, int width) {
        super(layoutResId, data);
        setCallback(callback);

        if (context != null) {
            // Three horizontal gaps, two outer and one between the columns, come off the total
            // before halving. E.g. width 1080 with a gap of 30 gives (1080 - 90) / 2 = 495.
            columnWidth = width - context.getResources().getDimensionPixelSize(R.dimen.side_recommend_anchor_horizatal_space) * 3;
            columnWidth /= 2;
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final RecommendBean bean) {
        if (bean != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.b(R.id.imgv_anchor).getLayoutParams();
            // The cover is made square: its width becomes columnWidth when that is set, and its
            // height copies the width.
            params.width = (columnWidth == 0 ? params.width : columnWidth);
            params.height = params.width;
            holder.b(R.id.imgv_anchor).setLayoutParams(params);
            holder.a(R.id.tv_des, bean.getNickname());

            // In legacy overlay mode the cover is loaded without rounding. Otherwise it gets 10dp
            // rounded corners. Both paths pass live_icon_default.
            if (AppEnviron.isOverlayLegacy()) {
                ImageHelper.loadImage(f, bean.getAnchorNewImage(), (ImageView) holder.b(R.id.imgv_anchor), R.drawable.live_icon_default);
            } else {
                ImageHelper.loadRoundImage(f, bean.getAnchorNewImage(), (ImageView) holder.b(R.id.imgv_anchor), R.drawable.live_icon_default, ScreenUtils.dp2px(10f));
            }

            // The click reports the bean bound in this call. callback is read at click time, so a
            // later setCallback applies to existing rows, and a null callback makes the tap do
            // nothing.
            holder.b(R.id.imgv_anchor).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        callback.onRoomOrUserClick(f, bean);
                    }
                }
            });
        }
    }
}
