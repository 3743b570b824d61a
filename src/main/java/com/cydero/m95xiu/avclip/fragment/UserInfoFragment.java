/*
 * Builds a profile screen: a collapsing header shows a user's avatar, levels, ID and follow/chat
 * actions above a tabbed pager of child pages. Binding setup runs in a fixed order. The back
 * drawables and the tab count are computed first, then the app bar listener, pager and toolbar
 * heights are set up, and last the header layout is picked from the view model's isNormalUser
 * check. Header data arrives later through showUserInfo. That call stores the document in the view
 * model and fills the views, while dismissLoading, initState and setAttentionState reset the
 * header and pass state on to the child fragments. As the app bar collapses, each offset becomes a
 * 0..1 fraction that drives the status bar spacer, the title background, the title text and the
 * back button together.
 */
package com.cydero.m95xiu.avclip.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.NewUserHeadViewV2Binding;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jaeger.library.StatusBarUtil;
import com.cydero.library.dobyfunction.activity.PhotoBrowseActivity;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.abs.IUserInfoSubView;
import com.cydero.m95xiu.avclip.abs.OnUserInfoBackPressListener;
import com.cydero.m95xiu.avclip.vm.UserInfoViewModel;
import com.cydero.m95xiu.fragment.UserDynamicFragment;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.LinechatAnchorBean;
import com.cydero.m95xiu.live2.bean.UserDocumentBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.SpannableUtil2;
import com.cydero.m95xiu.login.UserActivityV2;
import com.cydero.m95xiu.view.ConflictViewPager;
import com.cydero.m95xiu.views.abs.IUserInfo;
import com.cydero.m95xiu.views.abs.IUserInfoVideo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserInfoFragment extends BaseMVVMFragment implements View.OnClickListener, IUserInfo {

    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.rl_title)
    Toolbar rl_title;
    @BindView(R.id.view_pager)
    protected ConflictViewPager mViewPager;
    /**
     * Filled from the "uType" argument by the injector class and passed to the info and video
     * tabs.
     */
    int uType = 0;
    /**
     * Raw (non-positive) app bar offset from the last callback, kept so repeated offsets are
     * skipped and onResume can restore the status bar state.
     */
    private int lastOffset = 0;
    @BindView(R.id.iv_diamond)
    ImageView iv_diamond;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_id)
    TextView tv_user_id;
    @BindView(R.id.tv_anchor_name)
    TextView tv_anchor_name;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_wealth)
    ImageView iv_wealth;
    @BindView(R.id.ivs)
    LinearLayout ivs;
    @BindView(R.id.llyt_tab)
    LinearLayout llytTab;
    /**
     * Document given to showUserInfo; it drives the header. It is null until the first call, and
     * several paths check for that.
     */
    private UserDocumentBean userDocument;
    @BindView(R.id.back_tv)
    TextView back_tv;
    @BindView(R.id.tv_attend)
    TextView tv_attend;
    @BindView(R.id.tv_chat)
    TextView tv_chat;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.tv_attend_count)
    TextView tvAttendCount;
    @BindView(R.id.show_number)
    TextView show_number;
    @BindView(R.id.ll_anchor_action)
    LinearLayout llAnchorAction;
    @BindView(R.id.btn_go_living)
    ImageView btnGoLiving;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;
    @BindView(R.id.iv_new_user_head_view_v2_bg)
    ImageView iv_new_user_head_view_v2_bg;
    /**
     * Number of pager pages. It must be set by computeTabCount before setupViewPager builds the
     * adapter.
     */
    protected int tabCount;
    /**
     * Created once and reused if the binding is set up again, so a later tabCount change does not
     * resize it.
     */
    protected ViewPagerAdapter adapter;
    /**
     * Profile uid, read when each tab page is created, so pages created after setAttentionState
     * see the new value.
     */
    int uid;
    @BindView(R.id.magic_indicator)
    TabLayout magicIndicator;
    /**
     * Entry mode from the arguments: 0 selects the second page on start, and 1 with a user for
     * whom isNormalUser is false shows a single page.
     */
    int entry;

    @BindView(R.id.v_holder)
    View vHolder;
    @BindView(R.id.v_holder2)
    View vHolder2;
    /**
     * Two back-arrow drawables with bounds already set: index 0 for the collapsed header, index 1
     * for the expanded one.
     */
    private Drawable[] backDrawables = null;
    /**
     * Document passed in through the arguments; it is handed to the info tab, while the header
     * uses userDocument.
     */
    UserDocumentBean userInfo;

    @Override
    protected ViewDataBinding createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    @Override
    protected void onBindingReady(ViewDataBinding view) {
        setupBinding((NewUserHeadViewV2Binding) view);
    }

    @Override
    protected BaseFragmentViewModel createViewModel() {
        return newViewModel();
    }

    protected NewUserHeadViewV2Binding inflateBinding(LayoutInflater inflater) {
        // Inflated without a parent, so the base class is left to attach the root.
        return DataBindingUtil.inflate(inflater, R.layout.new_user_head_view_v2, null, false);
    }

    protected UserInfoViewModel newViewModel() {
        return new UserInfoViewModel(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no arguments the host activity is finished, but super.onCreate still runs
        // afterwards.
        if (getArguments() == null) {
            getCurrentActivity().finish();
        }
        super.onCreate(savedInstanceState);
    }

    protected void setupBinding(NewUserHeadViewV2Binding binding) {
        // Must come before initViews, because setupViewPager sizes the adapter from tabCount.
        initBeforeViews();
        initViews();
    }

    private void initBeforeViews() {
        loadBackDrawables();
        computeTabCount();
    }

    protected void computeTabCount() {
        // Three pages unless entry is 1 and isNormalUser is false. For example, entry 1 for such a
        // user gives one page, while entry 0 always gives three.
        tabCount = entry != 1 || ((UserInfoViewModel) getViewModel()).isNormalUser() ? 3 : 1;
    }

    private void loadBackDrawables() {
        // Both are taken from the application context, so they do not depend on the fragment being
        // attached.
        backDrawables = new Drawable[]{ContextCompat.getDrawable(LokApp.app(), R.drawable.left_back_selector),
                ContextCompat.getDrawable(LokApp.app(), R.drawable.left_back_white_selector)};
        for (int i = 0; i < backDrawables.length; i++) {
            // setCompoundDrawables uses the drawable's own bounds, so they are set here once
            // rather than on every scroll.
            backDrawables[i].setBounds(0, 0, backDrawables[i].getMinimumWidth(), backDrawables[i].getMinimumHeight());
        }
    }

    private void initViews() {
        setupViews();
        // When isNormalUser is true the branch shows the tab row and the fan and follow counts,
        // and otherwise it shows the icon row.
        if (((UserInfoViewModel) getViewModel()).isNormalUser()) {
            showAnchorUi();
        } else {
            showNormalUi();
        }
    }

    private void setupViews() {
        setupAppBarListener();
        updateIndicatorVisibility();
        setupViewPager();
        adjustTopHeights();
        resetTitleAlpha();
        iv_user_head.setOnClickListener(this);
    }

    private void setupAppBarListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Skips the callback when the offset has not changed, so the four header updates
                // only run on real movement.
                if (lastOffset == verticalOffset) {
                    return;
                }
                lastOffset = verticalOffset;
                // AppBarLayout reports offsets as zero or negative, so the magnitude is used for
                // the fraction.
                int absOffset = Math.abs(verticalOffset);
                updateStatusBar(absOffset, appBarLayout.getTotalScrollRange());
                updateTitleBackground(absOffset, appBarLayout.getTotalScrollRange());
                updateAnchorName(absOffset, appBarLayout.getTotalScrollRange());
                updateBackButton(absOffset, appBarLayout.getTotalScrollRange());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar state can be changed by other screens, so it is reapplied from the last
        // stored offset on each resume.
        updateStatusBar(Math.abs(lastOffset), appBar.getTotalScrollRange());
    }

    private void updateIndicatorVisibility() {
        if (((UserInfoViewModel) getViewModel()).isNormalUser()) {
            magicIndicator.setVisibility(View.VISIBLE);
        } else {
            magicIndicator.setVisibility(View.GONE);
        }
    }

    private void setupViewPager() {
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        if (adapter == null) {
            adapter = new ViewPagerAdapter(getChildFragmentManager(), tabCount);
        }
        mViewPager.setAdapter(adapter);
        // Keeps every page alive. Together with the empty destroyItem below, switching tabs does
        // not recreate the children.
        mViewPager.setOffscreenPageLimit(tabCount);
        magicIndicator.setupWithViewPager(mViewPager);
        // Entry 0 opens on page 1 and any other entry on page 0. The one-page case needs entry 1,
        // so it always lands on page 0.
        mViewPager.setCurrentItem(isEntryDefault() ? 1 : 0);
    }

    private void adjustTopHeights() {
        if (vHolder != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vHolder.getLayoutParams();
            Activity activity = getCurrentActivity();
            if (lp != null && activity != null) {
                // The spacer takes the status bar height only when the isLollipopOrAbove check
                // passes, and collapses to 0 otherwise.
                lp.height = DobyStatusBarUtils.isLollipopOrAbove() ? ImmersionBar.getStatusBarHeight(activity) : 0;
                vHolder.setLayoutParams(lp);
            }
        }
        if (vHolder2 != null) {
            ViewGroup.LayoutParams lp = vHolder2.getLayoutParams();
            Activity activity = getCurrentActivity();
            if (lp != null && activity != null) {
                lp.height = DobyStatusBarUtils.isLollipopOrAbove() ? ImmersionBar.getStatusBarHeight(activity) : 0;
                vHolder2.setLayoutParams(lp);
            }
        }
        if (rl_title != null) {
            ViewGroup.LayoutParams lp = rl_title.getLayoutParams();
            Activity activity = getCurrentActivity();
            if (lp != null && activity != null) {
                int toolbarHeight = getResources().getDimensionPixelSize(R.dimen.user_info_title_height);
                // The toolbar grows by the status bar height so its content sits below the status
                // bar when the layout draws behind it.
                lp.height = DobyStatusBarUtils.isLollipopOrAbove() ? toolbarHeight + ImmersionBar.getStatusBarHeight(activity) : toolbarHeight;
                rl_title.setLayoutParams(lp);
            }
        }
    }

    private void resetTitleAlpha() {
        if (tv_anchor_name != null) {
            // Applies the fraction-0 state: white text, the default title, full alpha and a
            // transparent title background.
            tv_anchor_name.setTextColor(textColorForFraction(0));
            tv_anchor_name.setText(titleForFraction(0));
            tv_anchor_name.setAlpha(fadeOutAlpha(0));
        }
        if (rl_title != null) {
            // fadeInAlpha(0) is 0, so the toolbar starts fully transparent white.
            rl_title.setBackgroundColor(Color.argb((int) (fadeInAlpha(0) * 255), 255, 255, 255));
        }
    }

    private void showNormalUi() {
        XiuLog.debugDefault("UserInfoFragment =============> initNormalUI");
        llytTab.setVisibility(View.GONE);
        iv_new_user_head_view_v2_bg.setVisibility(View.VISIBLE);
        ivs.setVisibility(View.VISIBLE);
        tvFansCount.setVisibility(View.GONE);
        tvAttendCount.setVisibility(View.GONE);
    }

    private void showAnchorUi() {
        XiuLog.debugDefault("UserInfoFragment =============> initAnchorUI");
        llytTab.setVisibility(View.VISIBLE);
        iv_new_user_head_view_v2_bg.setVisibility(View.VISIBLE);
        ivs.setVisibility(View.GONE);
        tvFansCount.setVisibility(View.VISIBLE);
        tvAttendCount.setVisibility(View.VISIBLE);
    }

    private void updateBackButton(int absOffset, int scrollRange) {
        if (back_tv != null) {
            float fraction = computeScrollFraction(absOffset, scrollRange);
            // The arrow is swapped at fraction 0.5, where fadeOutAlpha reaches 0, so the change
            // happens while the button is invisible.
            back_tv.setCompoundDrawables(backDrawableForFraction(fraction), null, null, null);
            back_tv.setAlpha(fadeOutAlpha(fraction));
        }
    }

    private void updateStatusBar(int absOffset, int scrollRange) {
        final float fraction = computeScrollFraction(absOffset, scrollRange);
        // On API 23 and above, with a live activity, one of two StatusBarUtil calls is picked by
        // whether the fraction passes 0.5, and the spacer fades in white. Otherwise the spacer
        // fades in black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getSafeActivity() != null) {
            if (fraction > 0.5f) {
                StatusBarUtil.a(getSafeActivity());
            } else {
                StatusBarUtil.b(getSafeActivity());
            }
            if (vHolder != null) {
                vHolder.setBackgroundColor(Color.argb((int) (fadeInAlpha(fraction) * 255), 255, 255, 255));
            }
        } else {
            if (vHolder != null) {
                vHolder.setBackgroundColor(Color.argb((int) (fadeInAlpha(fraction) * 255), 0, 0, 0));
            }
        }
    }

    private void updateTitleBackground(int absOffset, int scrollRange) {
        if (rlytTitle != null) {
            float fraction = computeScrollFraction(absOffset, scrollRange);
            // Example: fraction 0.75 gives fadeInAlpha 0.5, so the alpha byte is 127.
            rlytTitle.setBackgroundColor(Color.argb((int) (fadeInAlpha(fraction) * 255), 255, 255, 255));
        }
    }

    private void updateAnchorName(int absOffset, int scrollRange) {
        if (tv_anchor_name != null) {
            float fraction = computeScrollFraction(absOffset, scrollRange);
            tv_anchor_name.setTextColor(textColorForFraction(fraction));
            // At fraction 0.5 and above the title becomes the nickname, shown in black. Below 0.5
            // it is the default title in white, with alpha fading to 0 at 0.5 so the swap is
            // hidden.
            tv_anchor_name.setText(titleForFraction(fraction));
            tv_anchor_name.setAlpha(fadeOutAlpha(fraction));
        }
    }

    // Maps the collapse offset to 0..1 over the last two thirds of the scroll range.
    private float computeScrollFraction(int absOffset, int scrollRange) {
        // Worked example: a range of 300 gives seg 100. An offset of 50 maps to 0, 200 maps to
        // (200-100)/200 = 0.5, and 300 maps to 1. Offsets past seg*3, left over by integer
        // division (range 301, offset 301), also map to 1.
        int seg = Math.abs(scrollRange / 3);
        float fraction = 0;
        if (absOffset > seg) {
            if (absOffset > seg && absOffset <= seg * 3) {
                fraction = (absOffset - seg) / (float) (seg * 2);
            } else if (absOffset > seg * 3) {
                fraction = 1;
            }
        }
        return fraction;
    }

    private int textColorForFraction(float fraction) {
        return fraction >= 0.5 ? Color.argb(255, 0, 0, 0) : Color.argb(255, 255, 255, 255);
    }

    private String titleForFraction(float fraction) {
        if (fraction >= 0.5) {
            // Falls back to the default title while no document has been received.
            return userDocument != null ? userDocument.getNickname() : LanguageUtils.getString(R.string.user_info_title_new);
        } else {
            return LanguageUtils.getString(R.string.user_info_title_new);
        }
    }

    private Drawable backDrawableForFraction(float fraction) {
        // Index 0 (the non-white arrow) is used once the header is at least half collapsed, and
        // index 1 before that.
        if (backDrawables.length > 1) {
            return fraction >= 0.5 ? backDrawables[0] : backDrawables[1];
        } else {
            return ContextCompat.getDrawable(LokApp.app(), R.drawable.left_arrow_white_selector);
        }
    }

    @Override
    public void showUserInfoWithExtra(UserDocumentBean userInfo, JSONObject extra) {
        LinechatAnchorBean anchorBean = new LinechatAnchorBean(extra);
        if (ObjectUtils.isNotEmpty(extra) && extra.has("id")) {
            anchorBean.setUid(extra.optInt("id"));
            anchorBean.setAnchorUid(extra.optInt("id"));
        }
        // The header itself is filled only through showUserInfo.
        this.showUserInfo(userInfo);
    }

    @Override
    public void showUserInfo(UserDocumentBean userInfo) {
        this.userDocument = userInfo;
        ((UserInfoViewModel) getViewModel()).setDocument(userDocument);
        bindUserInfo();
    }

    public void bindUserInfo() {
        // userDocument is dereferenced without a check, so this must only run after showUserInfo
        // has stored a non-null document.
        XiuLog.debugDefault("UserInfoFragment =============> updateViews:" + userDocument.getHeadImage());
        ImageHelper.loadAvatar(getSafeActivity(), userDocument.getHeadImage(), iv_user_head, R.drawable.ic_default_head_new);
        // Draws a blurred copy of the same avatar URL as the header background, with the same
        // default image.
        ImageHelper.loadBlurImage(getSafeActivity(), userDocument.getHeadImage(), iv_new_user_head_view_v2_bg, R.drawable.ic_default_head_new, 10, 3);
        iv_diamond.setBackgroundResource(LevelRes.getStarByLevel(userDocument.getStarLevel()).resId);
        tv_user_name.setText(userDocument.getNickname());
        // VIP values 1 to 3 pick matching badges, and any other value, including 0 or negatives,
        // shows the vip0 badge.
        switch (userDocument.getVip()) {
            case 1:
                iv_vip.setImageResource(R.drawable.vip1);
                break;
            case 2:
                iv_vip.setImageResource(R.drawable.vip2);
                break;
            case 3:
                iv_vip.setImageResource(R.drawable.vip3);
                break;
            default:
                iv_vip.setImageResource(R.drawable.vip0);
        }
        iv_wealth.setBackgroundResource(LevelRes.getWealthByLevel(userDocument.getWealthLevel()).resId);
        AnchorBean anchorBean = userDocument.getAnchor();
        // Counts are only written when an anchor is present, so otherwise they keep their previous
        // text.
        if (anchorBean != null) {
            tvFansCount.setText(String.format(getString(R.string.user_info_fans_count), anchorBean.getAtFollowNum()));
            tvAttendCount.setText(String.format(getString(R.string.user_info_attend_count), anchorBean.getFollowNum()));
        }
        // Chat is offered only for user type 1, and the go-live button also needs isPlay.
        if (userDocument.getUserType() == 1) {
            btnGoLiving.setVisibility(userDocument.isPlay() ? View.VISIBLE : View.GONE);
            tv_chat.setVisibility(View.VISIBLE);
        } else {
            btnGoLiving.setVisibility(View.GONE);
            tv_chat.setVisibility(View.GONE);
        }
        // Line-chat users take their follow state from the line-chat attention list, and
        // tv_attend's visibility is left as it was. Otherwise the button shows when either the
        // profile or the current user has type 1.
        if (((UserInfoViewModel) getViewModel()).isLineChatUser()) {
            setFollowed(AppUser.getInstance().getUser().isLineChatAttenId(String.valueOf(userDocument.getId())));
        } else {
            if (userDocument.getUserType() == 1 || AppUser.getInstance().getUser().getuType() == 1) {
                tv_attend.setVisibility(View.VISIBLE);
                setFollowed(AppUser.getInstance().getUser().getNewAttentionIDS().contains(String.valueOf(userDocument.getId())));
            } else {
                tv_attend.setVisibility(View.GONE);
            }
        }
        // If neither chat nor follow is visible, the action bar is hidden and the pager's bottom
        // margin is zeroed so the pages fill that space.
        if (!(tv_chat.getVisibility() == View.VISIBLE || tv_attend.getVisibility() == View.VISIBLE)) {
            llAnchorAction.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) layoutParams;
                mlp.bottomMargin = 0;
                mViewPager.setLayoutParams(layoutParams);
            }
        }
        String liangStatus = userDocument.getLiangStatus();
        // A positive room ID wins. Otherwise liangStatus "1" shows the sid as a bold 17dp styled
        // span, and any other status shows a plain "ID:" with the sid.
        if (userDocument.getRoomId() > 0) {
            show_number.setVisibility(View.GONE);
            tv_user_id.setVisibility(View.VISIBLE);
            tv_user_id.setText("ID:" + userDocument.getRoomId());
        } else if ("1".equals(liangStatus)) {
            tv_user_id.setVisibility(View.GONE);
            show_number.setVisibility(View.VISIBLE);
            SpannableString span = SpannableUtil2.createGoodNumberSpan(LokApp.app(),Integer.toString(userDocument.getSid()),ScreenUtils.dp2px(17), Typeface.BOLD);
            show_number.setText(span);
        } else {
            show_number.setVisibility(View.GONE);
            tv_user_id.setVisibility(View.VISIBLE);
            tv_user_id.setText("ID:" + userDocument.getSid());
        }
    }

    @Override
    public void dismissLoading() {
        // Puts placeholders back first, then asks the children to reload or stop.
        resetViews();
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // A child that implements both interfaces is only refreshed, because the branches
                // are exclusive.
                if (list.get(i) instanceof IUserInfoSubView) {
                    ((IUserInfoSubView) list.get(i)).refreshUserInfo();
                } else if (list.get(i) instanceof IUserInfoVideo) {
                    ((IUserInfoVideo) list.get(i)).stopVideo();
                }
            }
        }
    }

    @Override
    public void initState() {
        if (mViewPager != null) {
            // Always selects page 1, whatever the entry value.
            mViewPager.setCurrentItem(1);
        }
        List<Fragment> list = getChildFragmentManager().getFragments();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof IUserInfoSubView) {
                    ((IUserInfoSubView) list.get(i)).initState();
                } else if (list.get(i) instanceof IUserInfoVideo) {
                    ((IUserInfoVideo) list.get(i)).initState();
                }
            }
        }
        if (appBar != null) {
            // Expanding the app bar and resetting the title return the header to its fraction-0
            // look.
            appBar.setExpanded(true);
        }
        resetTitleAlpha();
    }

    @Override
    public void setAttentionState(int uid) {
        // A repeated uid is ignored. A new one is stored first, so dismissLoading and the
        // children's refresh work with it.
        if (this.uid != uid) {
            this.uid = uid;
            this.dismissLoading();
            List<Fragment> list = getChildFragmentManager().getFragments();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) instanceof IUserInfoSubView) {
                        ((IUserInfoSubView) list.get(i)).setEntry(uid);
                    } else if (list.get(i) instanceof IUserInfoVideo) {
                        ((IUserInfoVideo) list.get(i)).setVideoState(uid);
                    } else if (list.get(i) instanceof UserDynamicFragment) {
                        ((UserDynamicFragment) list.get(i)).setUid(uid);
                    }
                }
            }
        }
    }

    public void resetViews() {
        iv_user_head.setImageResource(R.drawable.img_user_icon);
        tv_user_name.setText(LanguageUtils.getString(R.string.common_loading));
        iv_vip.setImageResource(R.drawable.vip0);
        iv_diamond.setBackgroundResource(R.drawable.star_level_0);
        iv_wealth.setBackgroundResource(R.drawable.wealth_level_0);
        // Only tv_user_id and show_number text change here; their visibility stays as bindUserInfo
        // left it.
        tv_user_id.setText("ID:...");
        show_number.setText("");
    }
 
    @Override
    @OnClick({R.id.back_tv, R.id.tv_chat, R.id.tv_attend, R.id.btn_go_living})
    public void onClick(View v) {
        int id = v.getId();
        // The avatar is wired by setOnClickListener in setupViews rather than by the @OnClick
        // list. It opens a single-photo browser at index 0 with saving enabled, and does nothing
        // while there is no head image.
        if (id == R.id.iv_user_head) {
            if (userDocument != null && !TextUtils.isEmpty(userDocument.getHeadImage())) {
                Bundle bundle = new Bundle();
                bundle.putInt("image_index", 0);
                bundle.putBoolean("save_flag", true);
                ArrayList<String> list = new ArrayList<>();
                list.add(userDocument.getHeadImage());
                bundle.putParcelableArrayList("photos", PhotoBrowseActivity.getPhotoBean(list));
                Go.photoBrowse(getSafeActivity())
                        .with(bundle).navigation();
            }
            return;
        }
        if (id == R.id.back_tv) {
            // A host that implements the back listener handles back itself, and any other host is
            // finished.
            if (getCurrentActivity() instanceof OnUserInfoBackPressListener) {
                try {
                    OnUserInfoBackPressListener mListener = (OnUserInfoBackPressListener) getCurrentActivity();
                    if (mListener != null) {
                        mListener.onUserInfoBackPress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                getCurrentActivity().finish();
            }
        } else if (id == R.id.tv_chat) {
            ((UserInfoViewModel) getViewModel()).startChat(userDocument);
        } else if (id == R.id.tv_attend) {
            ((UserInfoViewModel) getViewModel()).toggleAttention();
        } else if (id == R.id.btn_go_living) {
            if (userDocument != null && userDocument.getAnchor() != null) {
                LiveActivity liveActivity = LiveShareData.RoomManager.getCurrentLiveActivity();
                // A room is opened unless the current live activity already shows this user's
                // anchor in a non-carousel room.
                if (liveActivity == null || liveActivity.getAnchorV2() == null
                        || liveActivity.getAnchorV2().getUid() != userDocument.getId()
                        || liveActivity.getAnchorV2().isCarouselRoom()) {
                    LiveAppUtil.openAnchorRoom(getActivity(), userDocument.getAnchor());
                }
            }
            try {
                // A UserActivityV2 host is finished whether or not a room was opened.
                if (getCurrentActivity() != null && getCurrentActivity() instanceof UserActivityV2) {
                    getCurrentActivity().finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any failure during unregistration is printed rather than thrown, so onDestroy always
            // completes.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFollowed(boolean hasAttended) {
        // The selected state and a fixed label change together, so the button's look follows the
        // follow state.
        if (hasAttended) {
            tv_attend.setText("已关注");
            tv_attend.setSelected(true);
        } else {
            tv_attend.setText("+ 关注");
            tv_attend.setSelected(false);
        }
        // Fan and follow counts are rebuilt from the current anchor after each follow change.
        if (userDocument != null) {
            AnchorBean anchorBean = userDocument.getAnchor();
            if (anchorBean != null) {
                tvFansCount.setText(String.format(getString(R.string.user_info_fans_count), anchorBean.getAtFollowNum()));
                tvAttendCount.setText(String.format(getString(R.string.user_info_attend_count), anchorBean.getFollowNum()));
            }
        }

    }

    @Override
    public int getFansCount() {
        return uType;
    }

    /**
     * Maps page positions to routed child fragments: 0 is the info tab, 1 the video tab and 2 the
     * dynamic tab. The count is fixed when the adapter is built.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        private int pageCount;

        public ViewPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment currentFragment = null;
            switch (position) {
                case 0: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", uid);
                    // Only position 0 passes the "ANCHOR" flag, taken from isNormalUser at the
                    // moment the page is created.
                    bundle.putBoolean("ANCHOR", ((UserInfoViewModel) getViewModel()).isNormalUser());
                    bundle.putSerializable("uType", uType);
                    bundle.putSerializable("userInfo", userInfo);
                    currentFragment = (Fragment) Go.userInfoTab().with(bundle).navigation();
                    break;
                }
                case 1: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", uid);
                    bundle.putSerializable("uType", uType);
                    currentFragment = (Fragment) Go.userVideoTab().with(bundle).navigation();
                    break;
                }
                case 2: {
                    // The dynamic tab gets the uid as a String extra rather than in a bundle.
                    currentFragment = (Fragment) Go.userDynamicTab(getCurrentActivity())
                            .withString("uid", String.valueOf(uid))
                            .navigation();
                    break;
                }
                // Positions beyond 2 build an info tab like position 0, but without the "ANCHOR"
                // flag.
                default: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("uid", uid);
                    bundle.putSerializable("uType", uType);
                    bundle.putSerializable("userInfo", userInfo);
                    currentFragment = (Fragment) Go.userInfoTab().with(bundle).navigation();
                }
                break;
            }
            return currentFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position mapping as getItem, with the info title as the
            // fallback.
            switch (position) {
                case 0:
                    return getString(R.string.user_info_info);
                case 1:
                    return getString(R.string.user_info_video);
                case 2:
                    return getString(R.string.user_info_dynamic);
                default:
                    return getString(R.string.user_info_info);
            }
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        /**
         * Left empty, so pages that leave the window are not detached or removed.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    private boolean isEntryDefault() {
        return entry == 0;
    }

    private float fadeInAlpha(float fraction) {
        // 0 until fraction 0.5, then linear up to 1 at fraction 1. For example, 0.9 gives 0.8.
        return fraction >= 0.5f ? (fraction - 0.5f) * 2 : 0;
    }

    private float fadeOutAlpha(float fraction) {
        // V-shaped: 1 at 0, down to 0 at 0.5, and back to 1 at 1. For example, 0.25 gives 0.5.
        return fraction >= 0.5f ? (fraction - 0.5f) * 2 : (0.5f - fraction) * 2;
    }

    @Override
    public String getPageName() {
        // Returns a fixed page label string.
        return "个人主页";
    }

}
