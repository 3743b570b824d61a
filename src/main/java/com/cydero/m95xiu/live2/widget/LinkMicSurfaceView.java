/*
 * A SurfaceView whose measured size is forced. With constrain on (the default), the height is 1.67
 * times the offered width and the height spec is ignored. With it off, the view is a fixed square.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.XiuLog;

public class LinkMicSurfaceView extends SurfaceView {
    //是否限制宽高比
    private boolean constrain =true;
    public LinkMicSurfaceView(Context context, AttributeSet attrs ) {
        super(context, attrs);
        init();
    }

    public LinkMicSurfaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

    }

    /**
     * Takes effect on the next measure pass; this setter does not request a layout itself.
     */
    public void setConstrain(boolean constrain){
        this.constrain =constrain;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(constrain) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Example: an offered width of 300px gives about 501px. intValue truncates the float
            // product instead of rounding it.
            int height = Float.valueOf(width * 1.67f).intValue();
            XiuLog.info("95_LinkMic","width:" + width + " heigh:" + height);
            setMeasuredDimension(width, height);
        }else{
            // Otherwise both sides are EXACTLY ScreenUtils.dp2px(20f), a square whatever the parent
            // offers.
            super.onMeasure(MeasureSpec.makeMeasureSpec(ScreenUtils.dp2px(20f),MeasureSpec.EXACTLY),MeasureSpec.makeMeasureSpec(ScreenUtils.dp2px(20f),MeasureSpec.EXACTLY));
        }
    }
}
