/*
 * Shows one anchor's fan club ("真爱团") for the signed-in user. loadFansClubInfo posts the anchor id
 * and user id, parses the reply into clubInfo, and fills the header, join price and button,
 * active-member list, badge, level bar and daily tasks; it then swaps the loading spinner for the
 * scroll view. The title-bar settings action and the click handler read clubInfo, so they act only
 * after a load has parsed. Loads happen on creation, after a successful join, on a user-data
 * event, and on the next start after a settings event. A scroll listener fades the header image
 * and moves the title bar and status-bar spacer from white-on-image to dark-on-white.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.IntentUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityFansGroupBinding;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarHelper;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.view.TitleBarView;
import com.gyf.immersionbar.ImmersionBar;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.library.dobyfunction.widget.CircularProgressBar;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FansClubIntro;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.adapter.FansGroupActiveAdapter;
import com.cydero.m95xiu.adapter.FansTodayTaskAdapter;
import com.cydero.m95xiu.bean.FansClubInfo;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.SpannableUtil2;
import com.cydero.m95xiu.live2.widget.FansGroupView;
import com.cydero.m95xiu.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class FansGroupActivity extends BaseMVVMAvtivity {
    @BindView(R.id.fgv_fans_group)
    FansGroupView fgvFansGroup;
    @BindView(R.id.tv_fans_group_badge_level)
    TextView tvFansGroupBadgeLevel;
    @BindView(R.id.tv_fans_group_update_content)
    TextView tvFansGroupUpdateContent;
    @BindView(R.id.tv_fans_group_my_level_exp)
    TextView tvFansGroupMyLevelExp;
    @BindView(R.id.tv_fans_group_join_price)
    TextView tvFansGroupJoinPrice;
    @BindView(R.id.tv_fans_group_join)
    TextView tvFansGroupJoin;
    @BindView(R.id.rv_fans_group_today_task)
    RecyclerView rvFansGroupTodayTask;
    @BindView(R.id.group_fans_group_task)
    Group groupFansGroupTask;
    @BindView(R.id.rv_fans_group_active)
    RecyclerView rvFansGroupActive;
    @BindView(R.id.tv_fans_group_active_no_data)
    TextView tvFansGroupActiveNoData;
    @BindView(R.id.cl_fans_group)
    ConstraintLayout clFansGroup;
    @BindView(R.id.sb_fans_group_level)
    AppCompatSeekBar sbFansGroupLevel;
    @BindView(R.id.nsv_fans_group)
    NestedScrollView nsvFansGroup;
    @BindView(R.id.iv_fans_group_bg)
    ImageView ivFansGroupBg;
    @BindView(R.id.pgs_default_loading)
    CircularProgressBar pgsDefaultLoading;
    @BindView(R.id.v_sp_holder)
    View spHolder;
    /**
     * Filled from the "anchorId" intent extra by the injector class. It is the anchor_id request
     * parameter, it is compared with the current user id to decide owner-only controls, and it is
     * passed on to the settings, members and task pages.
     */
    int anchor_id;
    /**
     * Filled from the "fans_group_title" extra and null when that extra is absent; setTitleBar
     * treats null like an empty title.
     */
    String title;
    /**
     * Backing list given to activeAdapter when the adapter is created; later loads clear and
     * refill this same list object, so notifyDataSetChanged shows the new members.
     */
    private List<FansClubInfo.ActiveUsersBean> activeUsers = new ArrayList<>();
    /**
     * Latest parsed reply. It is null until the first load parses, and it is set back to null when
     * a reply fails to parse; onClick and the settings action then find nothing to use.
     */
    private FansClubInfo clubInfo;
    private FansTodayTaskAdapter todayTaskAdapter;
    private FansGroupActiveAdapter activeAdapter;
    /**
     * Set by a settings event and cleared by dispatchStart, so the reload waits for the next start
     * instead of running when the event arrives.
     */
    private boolean pendingRefresh;

    @Override
    protected ViewDataBinding createBinding() {
        return bindContentView();
    }

    @Override
    protected BaseViewModel createViewModel() {
        // dispatchCreate loads once on creation. dispatchStart reloads only when pendingRefresh is
        // set and clears the flag afterwards, so repeated starts without a new settings event send
        // no request.
        return new BaseViewModel<IBaseView>(this) {
            @Override
            public void dispatchCreate(Bundle savedInstanceState, Intent intent) {
                super.dispatchCreate(savedInstanceState, intent);
                loadFansClubInfo();
            }

            @Override
            public void dispatchStart() {
                super.dispatchStart();
                if (pendingRefresh) {
                    loadFansClubInfo();
                    pendingRefresh = false;
                }
            }
        };
    }

    protected ActivityFansGroupBinding bindContentView() {
        return DataBindingUtil.setContentView(this, R.layout.activity_fans_group);
    }

    @Override
    protected void setHolderHeight() {
        // Passes 0 as the holder height to the base class; the spacer is sized to the status-bar
        // height in initViews instead.
        super.setHolderHeight(0);
    }

    @Override
    protected void setStatusBarFontColor() {
        // Starts with light status-bar mode cleared, to match the white title bar drawn over the
        // header image before any scroll.
        DobyStatusBarHelper.clearLightStatusBar(this);
    }

    @Override
    protected void setTitleBar() {
        //初始化标题栏
        if (titleBarView != null) {
            // The title uses at most four characters of the passed title: "ABCDEFG" becomes
            // "ABCD..." and the bar reads "ABCD...的真爱团". A null or empty title gives the plain
            // default "真爱团".
            String shortTitle = abbreviateTitle(title);
            titleBarView.setTitle(TextUtils.isEmpty(shortTitle) ? "真爱团" : shortTitle + "的真爱团");
            titleBarView.setLeftDrawable(R.drawable.left_arrow_white_selector);
            titleBarView.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Only the anchor viewing their own club, where the user id equals anchor_id, gets the
            // settings icon next to the explanation icon.
            if (AppUser.getInstance().getUser().getuId() == anchor_id) {
                titleBarView.setRightDrawables(new int[]{R.drawable.icon_fans_group_explain_selector, R.drawable.icon_fans_group_setting_selector});
            } else {
                titleBarView.setRightDrawables(new int[]{R.drawable.icon_fans_group_explain_selector});
            }
            titleBarView.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
                @Override
                public void onClick(View v, int drawableRes) {
                    // The listener reports which drawable was tapped, so the action is picked by
                    // comparing resource ids; any other drawable does nothing.
                    if (drawableRes == R.drawable.icon_fans_group_explain_selector) {
                        AppUtil.showFansGroupExplain(FansGroupActivity.this);
                    }
                    // 点击设置按钮进入编辑真爱团页面
                    if (drawableRes == R.drawable.icon_fans_group_setting_selector) {
                        // Each extra falls back to an empty string or level 0 when the info has
                        // not loaded or has no intro, so the settings page always receives every
                        // extra.
                        FansClubIntro fansClubIntro = clubInfo != null ? clubInfo.getIntro() : null;
                        Go.fansGroupSettingActivity(FansGroupActivity.this)
                                .withInt("anchorId", anchor_id)
                                .withString("fans_group_avatar_url",
                                        fansClubIntro != null ? fansClubIntro.getAvatar_url() : "")
                                .withString("fans_group_badge_name",
                                        fansClubIntro != null ? fansClubIntro.getBadge_name() : "")
                                .withInt("fans_group_level", fansClubIntro != null ? fansClubIntro.getLevel() : 0)
                                .withString("fans_group_name", fansClubIntro != null ? fansClubIntro.getName() : "")
                                .navigation();
                    }
                }
            });
            titleBarView.setTitleColor(R.color.white);
            titleBarView.setTitleBackgroundResource(R.color.transparent);
        }
    }

    /**
     * Returns "" for null or empty input, the string itself when it has four characters or fewer,
     * and otherwise its first four characters plus "...".
     */
    private String abbreviateTitle(String title) {
        if (TextUtils.isEmpty(title)) return "";
        return title.length() > 4 ? title.substring(0, 4) + "..." : title;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (fgvFansGroup != null) {
            // 8 is the value of View.GONE.
            fgvFansGroup.setHintVisibility(8);
        }

        if (sbFansGroupLevel != null) {
            // Returning true consumes every touch, so the level bar cannot be dragged and shows
            // only the progress set from the reply.
            sbFansGroupLevel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
        if (nsvFansGroup != null) {
            nsvFansGroup.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The header's top edge is the scroll distance at which the fade completes.
                    // The worked values below use a top of 400.
                    int clFansGroupYPosition = (int) (clFansGroup.getY());
                    int visibilityAlpha;
                    // This branch also catches a top of 0, since every scrollY is then >= 0, so
                    // the division below never divides by zero.
                    if (scrollY >= clFansGroupYPosition) {
                        visibilityAlpha = 0;
                    } else if (scrollY == 0) {
                        visibilityAlpha = 255;
                    } else {
                        // Integer math: scrollY 100 gives 255 - 25500/400 = 255 - 63 = 192, and
                        // scrollY 200 gives 255 - 127 = 128. The result stays between 1 and 255,
                        // and 255 (e.g. scrollY 1) falls into the fully visible branch below.
                        visibilityAlpha = (255 - scrollY * 255 / clFansGroupYPosition);
                    }

                    // Fully visible header: opaque image, white title, icons and back arrow, and a
                    // transparent spacer.
                    if (visibilityAlpha >= 255) {
                        if (ivFansGroupBg != null) {
                            ivFansGroupBg.setImageAlpha(255);
                        }
                        titleBarView.getTvTitle().setTextColor(Color.argb(255, 255, 255, 255));
                        tintImageViews(Color.parseColor("#ffffff"), titleBarView.getTvRights());
                        titleBarView.setLeftDrawable(R.drawable.left_arrow_white_selector);
                        titleBarView.getTvDefaultLeft().setAlpha(1);
                        if (spHolder != null && DobyStatusBarUtils.isLollipopOrAbove()) {
                            if (DobyStatusBarHelper.isStatusBarStyleSupported()) {
                                DobyStatusBarUtils.applyActivityStatusBarStyle(FansGroupActivity.this, false);
                                spHolder.setBackgroundColor(Color.argb(0, 0, 0, 0));
                            } else {
                                spHolder.setBackgroundColor(Color.argb(0, 0, 0, 0));
                            }
                        }
                    } else if (visibilityAlpha <= 0) {
                        // Scrolled past the header: image hidden, black title and icons, dark back
                        // arrow, and an opaque spacer that is white where the status-bar style is
                        // supported and black otherwise.
                        if (ivFansGroupBg != null) {
                            ivFansGroupBg.setImageAlpha(0);
                        }
                        titleBarView.getTvTitle().setTextColor(Color.argb(255, 0, 0, 0));
                        tintImageViews(Color.parseColor("#000000"), titleBarView.getTvRights());
                        titleBarView.setLeftDrawable(R.drawable.left_back_selector);
                        titleBarView.getTvDefaultLeft().setAlpha(1);
                        if (spHolder != null && DobyStatusBarUtils.isLollipopOrAbove()) {
                            if (DobyStatusBarHelper.isStatusBarStyleSupported()) {
                                DobyStatusBarUtils.applyActivityStatusBar(FansGroupActivity.this);
                                spHolder.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            } else {
                                spHolder.setBackgroundColor(Color.argb(255, 0, 0, 0));
                            }
                        }
                    } else {
                        // Between the two ends, the image alpha and the gray level of the title
                        // and icons follow visibilityAlpha; 192 gives gray rgb(192,192,192).
                        if (ivFansGroupBg != null) {
                            ivFansGroupBg.setImageAlpha(visibilityAlpha);
                        }
                        titleBarView.getTvTitle().setTextColor(Color.argb(255, visibilityAlpha, visibilityAlpha, visibilityAlpha));
                        tintImageViews(Color.rgb(visibilityAlpha, visibilityAlpha, visibilityAlpha), titleBarView.getTvRights());

                        if (visibilityAlpha <= 185) {//左边返回按钮的渐变逻辑，下滑先消失白色，再出现黑色，最终黑色不透明
                            titleBarView.setLeftDrawable(R.drawable.left_back_selector);
                            // With 128 the dark arrow gets alpha of about 0.50, and with 192
                            // (branch below) the white arrow gets about 0.75. Near the 185 switch
                            // point neither arrow is fully shown: 185 gives about 0.27 dark and
                            // 186 gives about 0.73 white.
                            titleBarView.getTvDefaultLeft().setAlpha(1 - visibilityAlpha / 255f);
                        } else {
                            titleBarView.setLeftDrawable(R.drawable.left_arrow_white_selector);
                            titleBarView.getTvDefaultLeft().setAlpha(visibilityAlpha / 255f);
                        }

                        // The spacer fills in as the image fades: its alpha is 255 minus
                        // visibilityAlpha, so 192 gives 63.
                        if (spHolder != null && DobyStatusBarUtils.isLollipopOrAbove()) {
                            if (DobyStatusBarHelper.isStatusBarStyleSupported()) {
                                DobyStatusBarUtils.applyActivityStatusBar(FansGroupActivity.this);
                                spHolder.setBackgroundColor(Color.argb(255 - visibilityAlpha, 255, 255, 255));
                            } else {
                                spHolder.setBackgroundColor(Color.argb(255 - visibilityAlpha, 0, 0, 0));
                            }
                        }
                    }
                }
            });
        }

        if (spHolder != null) {
            // The cast assumes the spacer's parent is a RelativeLayout; any other layout params
            // would throw ClassCastException here.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) spHolder.getLayoutParams();
            if (lp != null) {
                // Before Lollipop the spacer collapses to 0, which matches the scroll listener,
                // since it also changes the spacer only on Lollipop or later.
                lp.height = DobyStatusBarUtils.isLollipopOrAbove() ? ImmersionBar.getStatusBarHeight(this) : 0;
                spHolder.setLayoutParams(lp);
            }
        }
    }

    private void tintImageViews(int color, List<View> imageviews) {
        // The filter tints with whatever color is passed (white, black or a gray), not only white;
        // SRC_ATOP recolors the drawable's opaque pixels.
        PorterDuffColorFilter whiteCF = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        for (int i = 0; i < imageviews.size(); i++) {
            // Entries in the title bar's right-hand list that are not ImageViews are skipped.
            if (imageviews.get(i) instanceof ImageView) {
                ((ImageView) imageviews.get(i)).setColorFilter(whiteCF);
            }
        }
    }

    private void loadFansClubInfo() {
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        // The user id is read at call time, so a reload after login sends the new user's id.
        requestParams.putInt("anchor_id", anchor_id);
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        AsyHttpManager.sendDefaultRequest("/fans_club/info.php", requestParams, new OnHttpListener() {

            @Override
            protected String getTag() {
                return "FANS_CLUB_INFO";
            }

            @Override
            public void onHttpListener(boolean isSuccess, Object object) {
                // The reply is cast straight to JSONObject, and httpResult is read only after the
                // base listener has handled the response.
                JSONObject json = (JSONObject) object;
                super.onHttpListener(isSuccess, json);
                if (httpResult) {
                    clubInfo = GSONUtils.fromJson(json.toString(), FansClubInfo.class);
                    // When a reply does not parse, the method returns before the spinner is
                    // hidden, so on a first load the page keeps showing the loading state.
                    if (clubInfo == null) {
                        return;
                    }
                    // user_status 1 means joined, as in onClick: tasks are shown and the price and
                    // join button are hidden. Any other status shows the price and the join label
                    // and hides the tasks.
                    if (clubInfo.getUser_status() == 1) { //已加入加入真爱团，会显示任务
                        if (groupFansGroupTask != null) {
                            groupFansGroupTask.setVisibility(View.VISIBLE);
                        }
                        if (tvFansGroupJoinPrice != null) {
                            tvFansGroupJoinPrice.setVisibility(View.GONE);
                        }
                        if (tvFansGroupJoin != null) {
                            tvFansGroupJoin.setVisibility(View.GONE);
                            tvFansGroupJoin.setText(R.string.fans_group_my_task);
                        }

                    } else { //未加入真爱团，不显示任务
                        if (groupFansGroupTask != null) {
                            groupFansGroupTask.setVisibility(View.GONE);
                        }
                        if (tvFansGroupJoinPrice != null) {
                            tvFansGroupJoinPrice.setVisibility(View.VISIBLE);
                        }
                        if (tvFansGroupJoin != null) {
                            tvFansGroupJoin.setText(R.string.fans_group_reward_join_group);
                        }
                    }
                    //主播自己进去真爱团，隐藏加入价格和加入真爱团按钮
                    if (AppUser.getInstance().getUser().getuId() == anchor_id) {
                        // The anchor's own club never shows the join price or button, whatever
                        // user_status says; this runs after the branch above, so it overrides it.
                        tvFansGroupJoin.setVisibility(View.GONE);
                        tvFansGroupJoinPrice.setVisibility(View.GONE);
                    }
                    //头部的真爱团头像和真爱团名称
                    if (clubInfo.getIntro() != null && fgvFansGroup != null) {
                        fgvFansGroup.bindFansClub(clubInfo.getIntro(), true);
                    }

                    // 活跃
                    if (clubInfo.getActive_users() != null && clubInfo.getActive_users().size() > 0) {
                        // The first non-empty list creates the adapter over activeUsers; later
                        // non-empty lists refill that same list and notify the adapter.
                        if (activeAdapter == null) {
                            activeUsers.clear();
                            activeUsers.addAll(clubInfo.getActive_users());
                            activeAdapter = new FansGroupActiveAdapter(R.layout.item_fans_group_active, activeUsers);
                            activeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    try {
                                        // Position indexes the latest reply's list, which holds
                                        // the same members in the same order as activeUsers. Any
                                        // exception, such as a stale position, is caught and
                                        // printed.
                                        LiveAppUtil.showUserCard(FansGroupActivity.this, clubInfo.getActive_users().get(position).getUid(),
                                                clubInfo.getActive_users().get(position).getUser_type());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            if (rvFansGroupActive != null) {
                                rvFansGroupActive.setLayoutManager(new LinearLayoutManager(FansGroupActivity.this));
                                rvFansGroupActive.setAdapter(activeAdapter);
                            }
                        } else {
                            activeUsers.clear();
                            activeUsers.addAll(clubInfo.getActive_users());
                            activeAdapter.notifyDataSetChanged();
                        }
                        if (tvFansGroupActiveNoData != null) {
                            tvFansGroupActiveNoData.setVisibility(View.GONE);
                        }
                        if (rvFansGroupActive != null) {
                            rvFansGroupActive.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null or empty list shows the no-data text and hides the list, leaving
                        // any earlier adapter and its old data in place but out of view.
                        if (tvFansGroupActiveNoData != null) {
                            tvFansGroupActiveNoData.setVisibility(View.VISIBLE);
                        }
                        if (rvFansGroupActive != null) {
                            rvFansGroupActive.setVisibility(View.GONE);
                        }
                    }
                    //加入价格
                    if (clubInfo.getGift_info() != null && tvFansGroupJoinPrice != null) {
                        // For a price of 100 the text reads "(100秀币)".
                        tvFansGroupJoinPrice.setText("(" + clubInfo.getGift_info().getPrice() + "秀币)");
                    }
                    // 粉丝勋章等级和经验值 ---S---
                    if (clubInfo.getUser_fans_info() != null) {
                        if (clubInfo.getUser_fans_info().getLevel_badge() != null && tvFansGroupBadgeLevel != null) {
                            SpannableString badge = SpannableUtil2.createFansBadgeSpan(FansGroupActivity.this,
                                    Integer.toString(clubInfo.getUser_fans_info().getLevel_badge().getFans_lv()),
                                    clubInfo.getUser_fans_info().getLevel_badge().getFans_badge_name(),
                                    AdapterUtil.iconSize15, 1);
                            tvFansGroupBadgeLevel.setText(badge);
                        }
                        // nextLevel is always level + 1 and is shown only while the level is below
                        // max_level.
                        int level = clubInfo.getUser_fans_info().getLevel();
                        int nextLevel = level + 1;
                        if (sbFansGroupLevel != null) {
                            // The bar runs from 0 to e_integral, so integral 30 of 100 fills it
                            // 30%. Max is set before progress, so the progress is not clamped to
                            // an older, smaller max.
                            sbFansGroupLevel.setMax(clubInfo.getUser_fans_info().getE_integral());
                            sbFansGroupLevel.setProgress(clubInfo.getUser_fans_info().getIntegral());
                        }
                        //已达到最大等级时显示满级提示
                        if (tvFansGroupUpdateContent != null) {
                            // Level 3 with max_level 10 shows the next-level text with "3", "4"
                            // and next_integral; level 10 or higher shows the max-level text with
                            // just the level.
                            if (level >= clubInfo.getUser_fans_info().getMax_level()) {
                                tvFansGroupUpdateContent.setText(getString(R.string.fans_group_my_level_update_max, level + ""));
                            } else {
                                tvFansGroupUpdateContent.setText(Html.fromHtml(getString(R.string.fans_group_my_level_update_content,
                                        level + "", nextLevel + "", clubInfo.getUser_fans_info().getNext_integral() + "")));
                            }
                        }
                        //exp
                        if (tvFansGroupMyLevelExp != null) {
                            // The exp line shows integral over e_integral, the same two values
                            // that drive the level bar.
                            tvFansGroupMyLevelExp.setText(Html.fromHtml(getString(R.string.fans_group_update_exp,
                                    clubInfo.getUser_fans_info().getIntegral() + "", clubInfo.getUser_fans_info().getE_integral() + "")));
                        }
                    }
                    // 粉丝勋章等级和经验值 ---E---
                    // 每日任务 ---S---
                    //今日任务
                    if (clubInfo.getToday_task() != null && clubInfo.getToday_task().size() > 0 && rvFansGroupTodayTask != null) {
                        // The adapter is created from the first non-empty response's list. Later
                        // responses hand their new list to it.
                        if (todayTaskAdapter == null) {
                            todayTaskAdapter = new FansTodayTaskAdapter(R.layout.item_fans_today_task, clubInfo.getToday_task());
                            rvFansGroupTodayTask.setLayoutManager(new LinearLayoutManager(FansGroupActivity.this));
                            rvFansGroupTodayTask.setAdapter(todayTaskAdapter);
                        } else {
                            // A null or empty task list, or a missing RecyclerView, skips this
                            // block, so the previous tasks stay shown.
                            todayTaskAdapter.setNewData(clubInfo.getToday_task());
                        }
                    }
                    // 每日任务 ---E---
                    if (pgsDefaultLoading != null) {
                        // Reached only after a successful, parsed reply; on failure the spinner
                        // and scroll view keep their current visibility.
                        pgsDefaultLoading.setVisibility(View.GONE);
                    }
                    if (nsvFansGroup != null) {
                        nsvFansGroup.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    private void joinFansClub() {
        // Sends the same two ids as loadFansClubInfo, but no progress indicator is shown for this
        // request.
        AsyncHttpHelper.RequestParams requestParams = new AsyncHttpHelper.RequestParams();
        requestParams.putInt("anchor_id", anchor_id);
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        AsyHttpManager.sendRequestWithoutProgress("/fans_club/join_club.php", requestParams, new OnHttpListener() {
            @Override
            protected boolean checkResult(boolean isSuccess, Object object) {
                JSONObject json = (JSONObject) object;
                // The join succeeds only when "result" is 1. Other values show a toast with the
                // server's "msg", or a default busy message when there is none. A reply without
                // "result" fails with no toast.
                if (json.has("result")) {
                    httpResult = json.optInt("result") == 1;
                    if (!httpResult) {
                        ApplicationUtil.showShortToast(json.optString("msg", "系统繁忙，请稍后再试"));
                    }
                    return httpResult;
                } else {
                    return false;
                }
            }

            @Override
            public void onHttpListener(boolean isSuccess, Object object) {
                JSONObject json = (JSONObject) object;
                super.onHttpListener(isSuccess, json);
                if (httpResult) {
                    // Reloading fetches the new user_status, which switches the join button area
                    // to the joined layout.
                    loadFansClubInfo();
                    ApplicationUtil.showResToast(R.string.fans_group_join_group_success);
                    LiveAppUtil.showFansGroupJoinDialog(FansGroupActivity.this, anchor_id);
                    try {
                        // Any exception from these two calls is caught and printed. If the coin
                        // refresh throws, the user stays marked as a fan.
                        AppUser.getInstance().getUser().setFans(true);
                        LiveShareData.RoomManager.getCurrentLiveActivity().vm().refreshUserCoin();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            protected String getTag() {
                return "FANS_CLUB_JOIN_CLUB";
            }
        });
    }

    @OnClick({R.id.fgv_fans_group, R.id.tv_fans_group_join, R.id.tv_fans_group_level_introduction, R.id.tv_fans_group_more_task})
    public void onClick(View view) {
        // Bound through ButterKnife to the four ids listed above.
        int id = view.getId();
        if (id == R.id.fgv_fans_group) { //点击了真爱团
            Go.fansGroupMemberActivity(FansGroupActivity.this)
                    .withInt("anchorId", anchor_id)
                    .navigation();
        } else if (id == R.id.tv_fans_group_level_introduction) {  //等级和特权
            // Does nothing until clubInfo has loaded with a non-empty intro URL.
            if (clubInfo != null && !TextUtils.isEmpty(clubInfo.getIntro_url())) {
                IntentUtils.openInAppWeb(this, clubInfo.getIntro_url(), "返回", getString(R.string.fans_group_level_and_privilege));
            }
        } else if (id == R.id.tv_fans_group_join) {  //加入真爱团
            if (clubInfo != null) {
                // user_status 0 opens login, 1 opens the task web page and 2 sends the join
                // request; other values, and a null clubInfo, do nothing.
                if (clubInfo.getUser_status() == 0) { //未登录跳转登录
                    UserUtils.showLogin(this);
                } else if (clubInfo.getUser_status() == 1) { //进入任务中心
                    // The task page needs a non-empty room session id, which is passed to
                    // appendCustomParams with "anchor_id=" plus the id, e.g. "anchor_id=123".
                    // Without a session id the tap does nothing.
                    if (!TextUtils.isEmpty(LiveShareData.getInstance().getRoomSessionId())) {
                        IntentUtils.openInAppWeb(this, WebViewUtil.appendCustomParams(LiveShareData.getInstance().getRoomSessionId(), "anchor_id=" + anchor_id), "返回", getString(R.string.fans_group_fans_task));
                    }
                } else if (clubInfo.getUser_status() == 2) { //加入真爱团
                    joinFansClub();
                }
            }
        } else if (id == R.id.tv_fans_group_more_task) { //更多粉丝任务
            // Same task-page launch as for user_status 1, but without checking clubInfo.
            if (!TextUtils.isEmpty(LiveShareData.getInstance().getRoomSessionId())) {
                IntentUtils.openInAppWeb(this, WebViewUtil.appendCustomParams(LiveShareData.getInstance().getRoomSessionId(), "anchor_id=" + anchor_id), "返回", getString(R.string.fans_group_fans_task));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserDataChanged(Event.UserDataChangedEvent event) {
        // Runs on the main thread and reloads at once, but only while a user is logged in.
        if (AppUser.getInstance().isLoggedIn()) {
            loadFansClubInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateData(LiveEvent.FansGroupSetttingEvent event) {
        // Only sets the flag; dispatchStart performs the reload and clears the flag.
        pendingRefresh = true;
    }

    @Override
    public String getPageName() {
        // Page name reported to the base activity; it is the same text as the default title.
        return "真爱团";
    }

}
