/*
 * Provides a row of tappable level icons above a seek bar that serves only as a display, plus a
 * label that follows the chosen icon. At inflation time, each ImageView child of the icon row gets
 * its position among those ImageViews as its tag, and that number is its level. A tap, or an
 * external call to setBeautyLv, runs updateViews. updateViews stores the level, notifies the
 * listener, sets the label text and bar progress, recolours each icon through its drawable level,
 * and moves the label over the selected icon.
 */
package com.cydero.m95xiu.live2.widget.studio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydero.library.baselive.R;

import java.util.ArrayList;
import java.util.List;

public class LiveStudioBeautyLvPickerView extends RelativeLayout implements View.OnClickListener{
    public LiveStudioBeautyLvPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LiveStudioBeautyLvPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @BindView(R.id.ll_5lv_parent)
    ViewGroup ll_5lv_parent;
    @BindView(R.id.sb_beauty_seeker)
    SeekBar sb_beauty_seeker;
    @BindView(R.id.tv_show)
    TextView tv_show;
    private List<ImageView> levelViews = new ArrayList<>();
    private int beautyLv = 0;

    private void initView(Context context){
        inflate(context, R.layout.view_live_studio_beauty_bar, this);
        ButterKnife.bind(this, this);
        // Returning true consumes every touch event, so the bar's own handler never sees a drag;
        // progress changes only through setProgress in updateViews.
        sb_beauty_seeker.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;//滑动关闭
            }
        });
        for(int i=0;i<ll_5lv_parent.getChildCount();i++){
            View view = ll_5lv_parent.getChildAt(i);
            if(view instanceof ImageView){
                // The tag counts only ImageView children, so other children in the row do not
                // shift the numbering; onClick reads this tag back as the level.
                view.setTag(levelViews.size());
                view.setOnClickListener(this);
                levelViews.add((ImageView) view);
            }
        }
        // Copies the seek bar's horizontal padding onto the icon row so the first and last icons
        // line up with the ends of the bar's track.
        ll_5lv_parent.setPadding(sb_beauty_seeker.getPaddingLeft(), ll_5lv_parent.getPaddingTop(), sb_beauty_seeker.getPaddingRight(), ll_5lv_parent.getPaddingBottom());
    }


    @Override
    public void onClick(View v) {
        if(!(v instanceof ImageView)) return;
        // The tag was stored as an Integer in initView, so this unboxing cast holds for every icon
        // registered there.
        final int level = (int) v.getTag();
        setBeautyLv(level, true);
    }

    /**
     * When emit is false the update is posted to the view's message queue
     * and the label is moved without animation.
     */
    public void setBeautyLv(final int level, final boolean emit){
        // emit only picks between deferred/instant and immediate/animated handling; the listener
        // is notified in both cases, so a programmatic set also reaches onBeautyLvChanged.
        if(!emit) {
            post(new Runnable() {
                @Override
                public void run() {
                    updateViews(level, emit);
                }
            });
        }else {
            updateViews(level, emit);
        }
    }

    private void updateViews(int level, boolean emit){
        beautyLv = level;
        if(beautyLvListener != null) {
            beautyLvListener.onBeautyLvChanged(level);
        }
        // Level 0 gets its own word label; any other level shows the number followed by a suffix.
        String lvString = level == 0?"关闭":(level+"级");
        tv_show.clearAnimation();
        tv_show.setText(lvString);
        // The integer division runs before the multiply. For example, a max of 100 with 5 icons
        // gives a step of 100/4 = 25, and level 3 gives progress 75. A max that does not divide
        // evenly leaves the last icon short of the bar's end.
        int progress = sb_beauty_seeker.getMax()/(levelViews.size()-1)*level;
        sb_beauty_seeker.setProgress(progress);
        for(int i=0;i<levelViews.size();i++){
            ImageView iv = levelViews.get(i);
            int lv = (int) iv.getTag();
            // Icons below the level get drawable level 2, icons above it get 1, and the selected
            // icon gets 3, so the icon's level-aware drawable picks its look.
            if(lv < level){
                iv.setImageLevel(2);
            }else if(lv > level){
                iv.setImageLevel(1);
            }else {
                iv.setImageLevel(3);
                int tv_width = tv_show.getWidth();
                // Centers the label on a point offset from the icon's left edge by half of the
                // beauty-radius dimension. tv_width / 2 is integer division, so an odd width drops
                // half a pixel.
                float x = iv.getX() - (tv_width / 2) + getResources().getDimensionPixelOffset(R.dimen.phive_studio_beauty_radiu) / 2;
                if(emit) {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(tv_show, "x", x).setDuration(100);
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.start();
                }else {
                    tv_show.setX(x);
                }
            }
        }
    }

    public int getBeautyLv(){
        return beautyLv;
    }

    private OnBeautyLvChangedListener beautyLvListener;
    public void setOnBeautyLvChangedListener(OnBeautyLvChangedListener listener) {
        this.beautyLvListener = listener;
    }

    public interface OnBeautyLvChangedListener{
        void onBeautyLvChanged(int level);
    }
}
