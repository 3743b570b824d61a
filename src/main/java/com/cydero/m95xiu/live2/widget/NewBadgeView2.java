/*
 * Shows a user's badges as a row of square icons that fills the content container's width, and
 * opens the badge screen from the "more" view. setUser stores the user and posts work that runs
 * after layout. That work reads the laid-out width and adds one image per badge id with a known
 * icon, until the next one would not fit. setFromPhoneLive changes the icon size only on the next
 * setUser call, so it must be called first.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.BadgeIconBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;

public class NewBadgeView2 extends RelativeLayout {

    @BindView(R.id.ll_badge_content)
    LinearLayout ll_badge_content;
    @BindView(R.id.tv_more)
    TextView tv_more;
    private Context context;

    /**
     * User whose badges are shown. Both the posted fill and the click on tv_more read it, and the
     * click does nothing while it is null.
     */
    private WSChater user;

    /** badge 大小 */
    private int badgeSize;

    /** badge 之间的间距 */
    private int badgeMargin;

    /** 整个内容的宽度 */
    private int contentWidth;

    /** 是否来自手机直播 */
    private boolean fromPhoneLive = false;

    public NewBadgeView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewBadgeView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Pixel defaults. setUser recomputes badgeSize; the margin stays fixed.
        badgeSize = ScreenUtils.dp2px(24.0F);
        badgeMargin = ScreenUtils.dp2px(4.0F);
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.new_badge_view_layout, this, true);
        ButterKnife.bind(this, this);

        // Posting delays the read until after layout, when getWidth returns the real width instead
        // of 0.
        ll_badge_content.post(new Runnable() {
            @Override
            public void run() {
                contentWidth = ll_badge_content.getWidth();
                XiuLog.info("badge_view", "---content的宽度--" + contentWidth + "");
            }
        });

        tv_more.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (user != null) {
                    // Passes whether the shown user is the signed-in one, the raw badge id string
                    // and the user type.
                    Go.badgeActivity(getContext())
                            .withExtra("badge_activity_is_self",
                                    user.getUid() == AppUser.getInstance().getUser().getuId())
                            .withExtra("badge_activity_badge_ids", user.getBadges())
                            .withExtra("badge_activity_user_type", user.getUserType()).navigate();
                }
            }
        });
    }

    /** 设置用户信息 */
    public void setUser(WSChater user) {
        badgeSize = ScreenUtils.dp2px(fromPhoneLive ? 20.0F : 24.0F);
        // The more view stays hidden unless the fill meets a badge that does not fit.
        tv_more.setVisibility(INVISIBLE);
        this.user = user;
        ll_badge_content.removeAllViews();
        ll_badge_content.post(new Runnable() {
            @Override
            public void run() {
                // The field is read when the task runs, not when it was posted. If setUser is
                // called twice before layout, both tasks draw the latest user.
                WSChater currentUser = NewBadgeView2.this.user;
                if (currentUser != null) {
                    contentWidth = ll_badge_content.getWidth();
                    // Clears again because an earlier posted task may already have added icons.
                    ll_badge_content.removeAllViews();
                    // 循环加载识别图
                    String badgeIds = currentUser.getBadges();
                    if (!TextUtils.isEmpty(badgeIds)) {
                        String[] badgeIdArray = badgeIds.split(",");
                        for (int i = 0; i < badgeIdArray.length; i++) {
                            // 剩余宽度放不下下一个 badge 时停止
                            if (contentWidth
                                    - (badgeSize + badgeMargin) * (ll_badge_content.getChildCount() + 1) < 0) {
                                // Reached when one more slot would overflow. With a 300px width,
                                // 72px icons and a 12px margin, three slots take 252px and a
                                // fourth needs 336px, so three icons show. Slots count only icons
                                // actually added, so ids without a loaded icon are skipped and
                                // take no space.
                                tv_more.setVisibility(VISIBLE);
                                return;
                            }
                            BadgeIconBean badgeIcon = CarAessetManager2.getInstance().getBadgeIcons()
                                    .get(Integer.valueOf(badgeIdArray[i]));
                            if (badgeIcon != null) {
                                ImageView imageView = createBadgeImage(i);
                                ImageHelper.loadImage(context, badgeIcon.getIllumeImage(), imageView, R.drawable.img_my_honor);
                                if (ll_badge_content != null) {
                                    ll_badge_content.addView(imageView);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Each icon is badgeSize square with badgeMargin to its right, matching the per-slot width
     * used in the fit check.
     */
    private ImageView createBadgeImage(int index) {
        ImageView imageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(badgeSize, badgeSize);
        layoutParams.rightMargin = badgeMargin;
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    public void setFromPhoneLive(boolean fromPhoneLive) {
        this.fromPhoneLive = fromPhoneLive;
    }
}
