/*
 * Shows pages of emoticons in a ViewPager with a row of indicator dots along the bottom. The dot
 * row and the pager are built in the constructor but are added to the layout only when
 * setEmoPagerAdapter is called. That call also makes one dot per page, may add a VIP promotion
 * panel, and keeps the highlighted dot in step with the selected page through currentPage. Touch
 * dispatch asks the parent not to intercept, so that horizontal swipes stay with this view.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.baselive.R;
import com.cydero.library.baselive.R2;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.adapter.EmoViewPagerAdapter;
import com.cydero.m95xiu.live2.util.LiveAppUtil;

import java.util.ArrayList;
import java.util.List;

public class EmoTypeContainerView extends RelativeLayout {
    /**
     * Index of the highlighted dot; addDots reads it to pick the starting dot, and the page
     * listener updates it.
     */
    private int currentPage;
    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotsContainer;
    private List<ImageView> dots;

    public EmoTypeContainerView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        currentPage = 0;
        dotsContainer = new LinearLayout(context);
        // Explicit ids let the pager's RelativeLayout rule refer to the dot row.
        dotsContainer.setId(1);
        RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 12 and 13 are RelativeLayout's ALIGN_PARENT_BOTTOM and CENTER_IN_PARENT verbs.
        dotsParams.addRule(12, getId());
        dotsParams.addRule(13, getId());
        dotsContainer.setPadding(0, 0, 0, ScreenUtils.dp2px(5.0F));
        dotsContainer.setLayoutParams(dotsParams);
        dotsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Taps on the row outside any dot are consumed here, so they do not fall through to views
        // behind it.
        dotsContainer.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        viewPager = new ViewPager(context);
        viewPager.setId(2);
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // 2 is RelativeLayout's ABOVE verb, so the pager fills the space over the dot row.
        pagerParams.addRule(2, dotsContainer.getId());
        viewPager.setLayoutParams(pagerParams);
    }

    /**
     * 添加下方的小点
     */
    private void addDots(final int count) {
        // The list holds only the dots made by this call, which the page listener indexes by page
        // position.
        dots = new ArrayList<>();
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 17 is Gravity.CENTER.
        dotParams.gravity = 17;
        // Weighted zero-width spacers at both ends share the spare width equally, which centres
        // the dots; the right spacer reuses the same params.
        View leftSpace = new View(context);
        LinearLayout.LayoutParams spaceParams = new LinearLayout.LayoutParams(0, 1);
        spaceParams.weight = 1.0F;
        leftSpace.setLayoutParams(spaceParams);
        dotsContainer.addView(leftSpace);
        for (int i = 0; i < count; i++) {
            final int padding = ScreenUtils.dp2px(5.0F);
            final ImageView imageView = new ImageView(context);
            // With currentPage at 0 from initViews, the first dot starts selected.
            if (i == currentPage) {
                imageView.setImageResource(R.drawable.dot_selected);
            } else {
                imageView.setImageResource(R.drawable.dot_normal);
            }
            imageView.setLayoutParams(dotParams);
            imageView.setPadding(padding, padding, padding, padding);
            // Copies the loop index so that each dot's listener jumps to its own page.
            final int j = i;
            imageView.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    viewPager.setCurrentItem(j);
                }
            });
            dots.add(imageView);
            dotsContainer.addView(imageView);
        }
        View rightSpace = new View(context);
        rightSpace.setLayoutParams(spaceParams);
        dotsContainer.addView(rightSpace);
    }

    public boolean hasAdapter() {
        return viewPager != null && viewPager.getAdapter() != null;
    }

    /**
     * 设置表情
     */
    public void setEmoPagerAdapter(EmoViewPagerAdapter adapter) {
        // A null adapter makes the call a silent no-op.
        if (viewPager == null || adapter == null)
            return;
        viewPager.setAdapter(adapter);
        addDots(adapter.getCount());
        // The dot row is added before the pager.
        addView(dotsContainer);
        addView(viewPager);

        // The VIP promotion is added only when this view's id is 401, the room is not a studio
        // room, and the user's VIP type is not 3.
        if (getId() == 401
                && !LiveAppUtil.isStudioRoom(getContext())
                && AppUser.getInstance().getUser().getVipType() != 3) {
            addView(createVipView());
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                // Ignores page changes when no dots exist.
                if (!ObjectUtils.isNotEmpty(dots)) {
                    return;
                }
                // Always clears the old dot; if the new position has no dot (for example page 5
                // with 3 dots), no dot stays highlighted and currentPage keeps its old value.
                dots.get(currentPage).setImageResource(R.drawable.dot_normal);
                if (position < dots.size()) {
                    currentPage = position;
                    dots.get(currentPage).setImageResource(R.drawable.dot_selected);
                }
            }
        });
    }

    private View createVipView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_expression_vip_open, this, false);
        // Binding here wires the promotion's open button to onClick through the generated binding
        // class.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R2.id.tv_open_dvip)
    public void onClick(View view) {
        // Users with a wealth level of 10 or more go to the market screen; everyone else gets a
        // toast.
        if (AppUser.getInstance().getUser().getuWealthLev() >= 10) {
            Go.marketActivity(getContext()).navigate();
        } else {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_level_forbit_open));
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Called for every event, including ACTION_DOWN, so ancestors such as an outer pager
        // cannot take the gesture from this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
