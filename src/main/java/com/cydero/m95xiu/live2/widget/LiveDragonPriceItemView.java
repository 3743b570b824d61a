/*
 * Shows one prize tile in the dragon-game row. It inflates its layout into itself and binds the
 * picture, count and tip views. When marked first, it shows the tip and outlines the whole tile.
 * The parent row calls setiAmFirstOne and resetRightMargin on it as tiles are added and removed.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.cydero.library.baselive.R;

public class LiveDragonPriceItemView extends FrameLayout {

    @BindView(R.id.iv_picture)
    public ImageView iv_picture;
    @BindView(R.id.tv_count)
    public TextView tv_count;
    @BindView(R.id.v_tips)
    public View v_tips;

    public LiveDragonPriceItemView(Context context) {
        super(context);
        initView();
    }

    public LiveDragonPriceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveDragonPriceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        View itemRoot = LayoutInflater.from(getContext()).inflate(R.layout.live_dragon_game_gift_item, this, true);
        ButterKnife.bind(this, itemRoot);
    }

    /**
     * Set only through setiAmFirstOne and read on every draw.
     */
    private boolean firstOne;

    /**
     * The outline is drawn after the children so it sits on top of them: a 1 dp red stroke with a
     * 4 dp corner radius over the full bounds.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (firstOne) {
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#ed3242"));
            paint.setStrokeWidth(ScreenUtils.dp2px(1f));
            canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), ScreenUtils.dp2px(4f), ScreenUtils.dp2px(4f), paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    /**
     * Assumes the tile sits in a LinearLayout with layout params already set; otherwise the cast
     * fails.
     */
    public void resetRightMargin() {
        ((LinearLayout.LayoutParams) getLayoutParams()).rightMargin = 0;
        requestLayout();
    }

    /**
     * Toggles both the tip view and the outline flag, so the two always match.
     */
    public void setiAmFirstOne(boolean firstOne) {
        this.firstOne = firstOne;
        v_tips.setVisibility(firstOne ? View.VISIBLE : View.GONE);
    }

}
