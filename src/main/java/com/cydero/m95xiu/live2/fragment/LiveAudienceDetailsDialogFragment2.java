/*
 * Shows a dialog card about one user in a live room, with avatar, nickname, ID, level icons,
 * badges, a fan-group panel, an experience bar and a grid of action labels that depends on who is
 * viewed and who is viewing. The caller hands over the user through setAudience, and optionally
 * setDismissToLive, setDismissType and addDismissListener, before the dialog is shown.
 * onCreateDialogView registers on EventBus, and initFrame fills the views and builds the menu
 * once. It also schedules a profile request 300 ms later, whose response updates the icons,
 * signature, badges, fan club and ID in place. Menu taps are forwarded as label strings to
 * popMenuListener, which onStart defaults to the host LiveActivity. Closing normally goes through
 * dismissWithAnimation, and EventBus events can close the card, rebuild the menu or repeat the
 * request.
 */
package com.cydero.m95xiu.live2.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.widget.AlwaysMarqueeTextView;
import com.welraro.android.sdk.widget.BaseDialogFragment;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FansClubIntro;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.adapter.BadgeAdapter;
import com.cydero.m95xiu.live2.adapter.LiveAudiencePopupViewAdapter2;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.BadgeIconBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.feature.LiveAudienceDetails2;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.SpannableUtil2;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.widget.ExpTextView2;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;
import com.cydero.m95xiu.live2.widget.FansGroupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 观众、用户信息弹出框
 */
public class LiveAudienceDetailsDialogFragment2 extends BaseDialogFragment
        implements View.OnClickListener {
    /**
     * Created in initFrame as a marquee text view and inserted at index 0 of placeholder; null
     * until then, so the response handler checks it before writing the signature.
     */
    private TextView signatureView;
    /**
     * Set to true when the card hands off to the user card or the fan-group page; the next onStart
     * in the anchor build uses TopDialogStyle2 for that start only and then resets it to false.
     */
    private boolean useAlternateAnimation;

    /* 弹出层宽度 */
    private int dialogWidth;

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.fl_audience_dialog_root)
    FrameLayout flAudienceDialogRoot;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.gv_function_panel)
    RecyclerView gvFunctionPanel;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_star_level)
    ImageView ivStarLevel;
    @BindView(R.id.iv_wealth_level)
    ImageView ivWealthLevel;
    @BindView(R.id.iv_family_level)
    FamilyMarkView ivFamilyLevel;
    @BindView(R.id.vip_icon)
    ImageView vipIcon;
    @BindView(R.id.ll_badge)
    LinearLayout llBadge;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.rv_badge)
    RecyclerView rvBadge;
    @BindView(R.id.rl_audience_dialog)
    RelativeLayout rlAudienceDialog;
    @BindView(R.id.tv_setting_manager)
    TextView tvSettingManager;
    @BindView(R.id.placeholder)
    LinearLayout placeholder;
    @BindView(R.id.fl_header)
    FrameLayout flHeader;
    @BindView(R.id.fgv_audience_dialog2)
    FansGroupView fgvAudienceDialog2;
    @BindView(R.id.iv_badge_left)
    TextView ivBadgeLeft;
    @BindView(R.id.iv_badge_right)
    TextView ivBadgeRight;

    /**
     * 弹出框菜单项
     */
    private List<String> popMenuItems = new ArrayList<>();
    /**
     * Built over the same list object as popMenuItems, so buildFunctionMenu clearing and refilling
     * that list followed by notifyDataSetChanged is enough to refresh the grid.
     */
    private LiveAudiencePopupViewAdapter2 menuAdapter;
    /*** 观众信息 ***/
    private WSChater audience = new WSChater();
    /**
     * Receives the tapped label and the audience; if still null at onStart it is filled with the
     * LiveActivity found by getLiveActivity, and releaseListeners sets it back to null.
     */
    private PopMenuOnclickListener popMenuListener;
    /**
     * When true, the host LiveActivity is switched with setDisplayEnum(22) after dismissal, and in
     * the anchor build onStart keeps the window dim instead of setting dimAmount to 0.
     */
    private boolean dismissToLive;
    /**
     * Picks which dismiss callback fires: 12 calls onDismiss, 11 calls onDismissed, and any other
     * value, including the default 0, notifies no listener.
     */
    private int dismissType;
    /**
     * Combined with user type 1 this marks the viewed user as this room's anchor, which selects
     * the anchor menu and the star experience bar.
     */
    private boolean isRoomMember;
    /**
     * addDismissListener rejects duplicates; releaseListeners clears and nulls the list, after
     * which new listeners are ignored and the dismiss loops are skipped by the isNotEmpty checks.
     */
    private List<LiveAudienceDetails2.OnAudienceDetailsDismissListener> dismissListeners = new ArrayList<>();
    /**
     * Rebuilt on every loadBadges call, with selected badges first and the rest after; the
     * right-arrow handler reads its size to decide whether more badges exist.
     */
    private List<BadgeIconBean> badgeList;

    /**
     * A null audience is ignored and leaves both the previous audience and the previous
     * isRoomMember in place; call this before initFrame runs, because the views are filled from
     * the audience only there.
     */
    public void setAudience(WSChater audience,boolean isRoomMember){
        if (audience!=null){
            this.audience = audience;
            this.isRoomMember = isRoomMember;
        }
    }


    /**
     * Sets a transparent window background, no title and no cancel on outside touch, so closing
     * goes through the explicit click and key handlers. EventBus registration here is paired with
     * unregister in onDestroy, and a failure such as registering twice is caught and printed.
     */
    @Override
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getDialog().setCanceledOnTouchOutside(false);
            }
        }
        dialogWidth = ScreenUtils.dp2px(300);
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Inflated through data binding without attaching to the container; the dialog framework
        // adds the returned root view itself.
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.live_audience_dialog2,container,false);
        return dataBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window tweaks apply only in the anchor build and are rewritten on every start, so a
        // change to windowAnimations made elsewhere is overridden here.
        if (getDialog() != null && getDialog().getWindow() != null && AppEnviron.isMmshowAnchorBuild()) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // After a hand-off the click handlers set windowAnimations to 0; coming back, this
            // picks the alternate style once, and dim stays at 0 unless dismissToLive asked for
            // it.
            if (!useAlternateAnimation)
                params.windowAnimations = R.style.TopDialogStyle;
            else
                params.windowAnimations = R.style.TopDialogStyle2;
            if (!dismissToLive) {
                params.dimAmount = 0f;
            }
            window.setAttributes(params);
            useAlternateAnimation = false;
        }
        LiveActivity mainActivity = getLiveActivity();
        // Keeps a listener supplied earlier; only fills in the activity when none was set or after
        // releaseListeners cleared it.
        if (null == this.popMenuListener && mainActivity != null) {
            this.popMenuListener = mainActivity;
        }
    }

    @Override
    public void initFrame() {
        LiveActivity mainActivity = getLiveActivity();
        // Without a LiveActivity nothing is bound, so the card shows the raw layout with no
        // listeners or data.
        if (mainActivity == null) return;
        // dismissWithAnimation only acts while the dialog is showing, so here the main work is
        // notifying dismissListeners according to dismissType.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (getLiveActivity() == null) return;
                dismissWithAnimation();
                if (dismissType == 12 && ObjectUtils.isNotEmpty(dismissListeners)) {
                    for (int i = 0; i < dismissListeners.size(); i++) {
                        dismissListeners.get(i).onDismiss();
                    }
                }
                if (dismissType == 11 && ObjectUtils.isNotEmpty(dismissListeners)) {
                    for (int i = 0; i < dismissListeners.size(); i++) {
                        dismissListeners.get(i).onDismissed();
                    }
                }
            }
        });
        // Consumes BACK only on ACTION_DOWN and routes it to the animated close; returning false
        // for everything else, including ACTION_UP, leaves other keys to the default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dismissWithAnimation();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // audience starts as an empty WSChater and setAudience never stores null, so the else
        // branch below is only a fallback.
        if (null != audience) {
            // The layout params are forced to wrap-content height and the 300 dp width on every
            // bind.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rlAudienceDialog.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            params.width = dialogWidth;
            rlAudienceDialog.setLayoutParams(params);

           final int userId = audience.getUid();
            // Display type 1 shows the room id as a "good number" span with a 15-size icon; other
            // types show "ID:" plus the uid. A positive room_id in the later response overwrites
            // either form with "ID:" plus that number.
            if (audience.getIdDisplayType() == 1){
                int roomId = audience.getRoomId();
                SpannableString spannableString = SpannableUtil2.createGoodNumberSpan(DobyApp.app(), Integer.toString(roomId), AdapterUtil.iconSize15, 1);
                tvId.setText(spannableString);
            }else {
                tvId.setText("ID:"+userId);
            }
            // 延迟300ms请求相关数据
            rlAudienceDialog.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked when the delayed task runs, so a card closed within the 300 ms sends
                    // no request; it reads audience at run time rather than the uid captured
                    // above.
                    if (getDialog() != null && getDialog().isShowing() && audience != null) {
                        requestSignature(audience.getUid());
                    }
                }
            }, 300);
            //初始化签名TextView
            signatureView = new AlwaysMarqueeTextView(getHostActivity());
            // A repeat limit of -1 makes the marquee scroll indefinitely, and setSingleLine is
            // needed for the marquee to run. The view shows audience_detail_no_leave until the
            // response supplies a non-empty signature.
            signatureView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            signatureView.setTextColor(Color.parseColor("#9A9A9A"));
            signatureView.setMarqueeRepeatLimit(-1);
            signatureView.setGravity(Gravity.CENTER);
            signatureView.setSingleLine();
            signatureView.setText(LanguageUtils.getString(R.string.audience_detail_no_leave));
            signatureView.setTextSize(12);
            // Index 0 keeps the signature above the experience bar, which showExperienceBars
            // inserts at index 1.
            placeholder.addView(signatureView, 0);

            //加载功能菜单项，函数体嵌套在mainActivity!=null的情况下
            buildFunctionMenu(mainActivity);

            // When checkUserBan returns true the report is not sent; otherwise
            // LiveAppUtil.reportUser handles the report for the shown user.
            tvReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveActivity activity = getLiveActivity();
                    if (null != activity && null != audience) {
                        if (activity.vm().checkUserBan(audience.getUid(),"这是你自己哦~")) return;
                        LiveAppUtil.reportUser(activity, audience);
                    }
                }
            });

            // R.drawable.img_user_icon is the placeholder shown while the avatar URL loads or if
            // it is missing.
            ImageHelper.loadImage(LiveAudienceDetailsDialogFragment2.this, audience.getAvatarUrl(), ivAvatar, R.drawable.img_user_icon);
            tvNickName.setText(audience.getNickName());
            // Initial level icons come from the audience object; the response can replace the star
            // icon with the server's star_level.
            ivStarLevel.setImageResource(LevelRes.getStarByLevel(audience.getStarLevel()).resId);
            ivWealthLevel.setImageResource(LevelRes.getWealthByLevel(audience.getWealthLevel()).resId);
            // Created after buildFunctionMenu has filled popMenuItems, so the grid shows the items
            // from the start.
            menuAdapter = new LiveAudiencePopupViewAdapter2(popMenuItems);
            gvFunctionPanel.setAdapter(menuAdapter);
            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The label at the tapped position is passed as is; nothing is sent when the
                    // list is empty or the listener has been released.
                    if (ObjectUtils.isNotEmpty(popMenuItems) && popMenuItems.get(position) != null) {
                        if (audience != null && popMenuListener != null) {
                            popMenuListener.onPopMenuItemClick(popMenuItems.get(position), audience);
                        }
                    }
                }
            });
            // These four views share the fragment's onClick, which tells them apart by view id.
            ivCancel.setOnClickListener(this);
            tvId.setOnClickListener(this);
            flAudienceDialogRoot.setOnClickListener(this);
            flHeader.setOnClickListener(this);

            // Only the room's anchor gets the star bar and only the logged-in user viewing
            // themselves gets the wealth bar; everyone else gets no experience bar.
            if ((1 == audience.getUserType()) && isRoomMember) {
                // 主播
                showExperienceBars(true);
            } else if (audience != null && AppUser.isCurrentUserId(audience.getUid())) {
                // 展示自己的等级、经验值
                showExperienceBars(false);
            }

            // User type 1 gets the fan-group panel, restyled for this card with its hint hidden;
            // other users have it removed with GONE.
            if (audience.getUserType() == 1){
                fgvAudienceDialog2.setVisibility(View.VISIBLE);
                fgvAudienceDialog2.setNameTextColor(R.color.c333333);
                fgvAudienceDialog2.setNameCountTextColor(R.color.c999999);
                fgvAudienceDialog2.setTopTextColor(R.color.c999999);
                fgvAudienceDialog2.setNameTextSize(14);
                fgvAudienceDialog2.setHintVisibility(View.GONE);
                fgvAudienceDialog2.setArrowRes(R.drawable.icon_live_audience_arrow_right);
                fgvAudienceDialog2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final LiveActivity fatherActivity = getLiveActivity();
                        if (fatherActivity == null) return;

                        // Zeroing the window animation and setting useAlternateAnimation before
                        // opening the fan-group page mirrors the header click; the next onStart
                        // then picks TopDialogStyle2.
                        if (getDialog() != null && getDialog().getWindow() != null) {
                            Window window = getDialog().getWindow();
                            WindowManager.LayoutParams params = window.getAttributes();
                            params.windowAnimations = 0;
                            window.setAttributes(params);
                        }

                        useAlternateAnimation = true;
                        // The page receives the viewed user's nickname as fans_group_title and the
                        // uid as anchorId.
                        Go.fansGroup(fatherActivity).with("fans_group_title",audience.getNickName()).with("anchorId",audience.getUid()).start();
                    }
                });
                // Fan-club data already on the audience is shown at once; a fans_club field in the
                // response replaces it later.
                if (audience.getFansClub() != null){
                    fgvAudienceDialog2.setFansClubBean(audience.getFansClub());
                }
            }else {
                fgvAudienceDialog2.setVisibility(View.GONE);
            }
        } else {
            // 不应该走到这个，做个保护
            dismiss();
        }
    }

    /**
     * Clears and refills the shared popMenuItems in one of four exclusive cases (room anchor,
     * self, studio room, anyone else), so repeated calls never pile up entries. Each case adds at
     * least three items, so the grid's span count, equal to the item count, is never zero and all
     * items sit in one row. Example: in a studio room, viewing an unfollowed, ungagged user gives
     * attention1, at, private_chat, foot_out and gag, which makes five columns.
     */
    private void buildFunctionMenu(LiveActivity mainActivity) {
        popMenuItems.clear();
        // 展示菜单项
        // 1、主播
        if ((1 == audience.getUserType()) && isRoomMember && audience.getUid() != AppUser.getInstance().getUser().getuId()) {
            // The follow state here is checked against the room anchor's uid from getAnchorV2, not
            // against the audience uid.
            if (!AppUser.getInstance().getUser().isAttenId(String.valueOf(mainActivity.getAnchorV2().getAnchorUid()))){
                popMenuItems.add(LanguageUtils.getString(R.string.anchor_info_attention1));
            }else {
                popMenuItems.add(LanguageUtils.getString(R.string.anchor_info_attentioned));
            }
            popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_private_chat));
            popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_gift));
            popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_page));
        }
        //2、自己
        else if (audience.getUid() == AppUser.getInstance().getUser().getuId() && audience.getWealthLevel() <= LevelRes.wealthLevels.size() - 1) {
            // Reached only when viewing oneself with a wealth level inside the LevelRes table; a
            // self view with a higher level falls through to the later cases.
            popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_mine_data));
            popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_mine_attention));
            popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_mine_family));
            popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_tools));
        }
        // 3、导播间观众
        else if (LiveAppUtil.isStudioRoom(mainActivity)) {
            // 如果当前用户已关注此用户,在"关注"后面添加'已'
            if (!AppUser.getInstance().getUser().isAttenId(String.valueOf(audience.getUid()))) {
                // Chooses attention1 or attentioned depending on whether the current user already
                // follows this audience uid.
                popMenuItems.add(LanguageUtils.getString(R.string.anchor_info_attention1));
            } else {
                popMenuItems.add(LanguageUtils.getString(R.string.anchor_info_attentioned));
            }
            popMenuItems.add(LanguageUtils.getString(R.string.anchor_info_at));
            popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_private_chat));
            popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_foot_out));
            if (audience.isGagged()) {
                popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_not_gag));
            } else {
                popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_gag));
            }
            // Outside the anchor build the manager button is restyled as bold, centered 14 sp text
            // with its compound drawables removed.
            if (!AppEnviron.isMmshowAnchorBuild()) {
                tvSettingManager.setTextSize(14);
                tvSettingManager.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSettingManager.setCompoundDrawables(null, null, null, null);
                tvSettingManager.setGravity(Gravity.CENTER);
            }
            // The label and the click action both follow isManager: a manager gets cancelManager,
            // anyone else gets setManager. checkLogin gates both calls, and the label is only
            // recomputed when the menu is rebuilt.
            tvSettingManager.setText(audience.isManager()?LanguageUtils.getString(R.string.audience_detail_not_manager):LanguageUtils.getString(R.string.audience_detail_set_manager));
            tvSettingManager.setVisibility(View.VISIBLE);
            tvSettingManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveActivity activity = getLiveActivity();
                    if (activity == null) return;
                    if (activity.vm().checkLogin()) {
                        if (audience.isManager()) {
                            activity.vm().cancelManager(audience.getUid());
                        } else {
                            activity.vm().setManager(audience.getUid());
                        }
                    }
                }
            });
        }
        // 4、其他观众
        else {
            // 如果当前用户已关注此用户,在"关注"后面添加'已'
            if (AppUser.getInstance().getUser().getuType() == 1) {
                // The follow item appears only when the current user's type is 1.
                if (!AppUser.getInstance().getUser().isAttenId(String.valueOf(audience.getUid()))) {
                    popMenuItems.add(LanguageUtils.getString(R.string.anchor_info_attention1));
                } else {
                    popMenuItems.add(LanguageUtils.getString(R.string.anchor_info_attentioned));
                }
            }
            popMenuItems.add(LanguageUtils.getString(R.string.anchor_info_at));
            // Private chat is left out in game live rooms.
            if (!ThemeController.isGameLive(mainActivity)) {
                popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_private_chat));
            }
            popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_foot_out));
            if (audience.isGagged()) {
                popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_not_gag));
            } else {
                popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_gag));
            }
            // The page item appears only when the current user's type is not 1.
            if (AppUser.getInstance().getUser().getuType() != 1) {
                popMenuItems.add(LanguageUtils.getString(R.string.audience_detail_page));
            }
            // A viewer with knight type 2 gets a button that can only set a manager; there is no
            // cancel path in this case.
            if (AppUser.getInstance().getUser().getKnightType() == 2) {
                tvSettingManager.setText(LanguageUtils.getString(R.string.audience_detail_set_manager));
                tvSettingManager.setVisibility(View.VISIBLE);
                tvSettingManager.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final LiveActivity activity = getLiveActivity();
                        if (activity == null) return;
                        if (activity.vm().checkLogin() && audience != null) {
                            activity.vm().setManager(audience.getUid());
                        }
                    }
                });
            }
        }
        // A new GridLayoutManager on every rebuild keeps the span count equal to the current item
        // count.
        gvFunctionPanel.setLayoutManager(new GridLayoutManager(getContext(), popMenuItems.size()));
    }


    /**
     * Rebuilds badgeList from the audience's comma-separated badge ids. Ids found in the icon map
     * are added first and selected, then the rest of the catalog from getBadgeIds is added
     * unselected, skipping entries already present. Example: badges "3,7" with catalog [1,3,5,7]
     * gives [3 selected, 7 selected, 1, 5]. An empty value or the literal text "null" gives the
     * whole catalog unselected. A non-numeric id makes Integer.valueOf throw, which the response
     * handler's catch absorbs.
     */
    private void loadBadges() {
        if (audience != null) {
            String badgeIds = audience.getBadges();
            badgeList = new ArrayList<>();
            Map<Integer,BadgeIconBean> badgeIconMap = CarAessetManager2.getInstance().getBadgeIcons();
            List<Integer> badges = CarAessetManager2.getInstance().getBadgeIds();
            if (!TextUtils.isEmpty(badgeIds) && !badgeIds.equalsIgnoreCase("null")) {
                String[] ids = badgeIds.split(",");
                for (String id : ids) {
                    BadgeIconBean badge = badgeIconMap.get(Integer.valueOf(id));
                    if (badge != null) {
                        badge.setSelected(true);
                        badgeList.add(badge);
                    }
                }
                for (int i = 0; i < badges.size(); i++) {
                    BadgeIconBean badge = badgeIconMap.get(badges.get(i));
                    if (badge != null && !badgeList.contains(badge)) {
                        badge.setSelected(false);
                        badgeList.add(badge);
                    }
                }
            }else {
                for (int i = 0; i < badges.size(); i++) {
                    BadgeIconBean badge = badgeIconMap.get(badges.get(i));
                    if (badge != null){
                        badge.setSelected(false);
                        badgeList.add(badge);
                    }
                }
            }
            // The list is built even when the badge views are missing; in that case no adapter or
            // arrow listeners are attached.
            if (rvBadge==null || ivBadgeLeft==null || ivBadgeRight==null)return;
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvBadge.setLayoutManager(layoutManager);
            final BadgeAdapter adapter = new BadgeAdapter(badgeList);
            // Moves back one item from the first fully visible one and offsets it 25 dp from the
            // start; at index 0, or -1 when none is fully visible, it shows live_is_first instead.
            ivBadgeLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (index > 0){
                        layoutManager.scrollToPositionWithOffset(index - 1,ScreenUtils.dp2px(25));
                    }else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_is_first));
                    }
                }
            });
            // Scrolls only while items exist past the last fully visible one. Example: 6 badges
            // with positions 0 to 3 fully visible gives 5 > 3, so position 1 moves to the start,
            // offset 25 dp.
            ivBadgeRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int lastIndex = layoutManager.findLastCompletelyVisibleItemPosition();
                    int index = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (badgeList.size() - 1 > lastIndex){
                        layoutManager.scrollToPositionWithOffset(index+1,ScreenUtils.dp2px(25));
                    }else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_has_no_more));
                    }
                }
            });
            rvBadge.setAdapter(adapter);

        }
    }

    /**
     * 显示用户id，可能是房间号
     */
    private void showUserId(int userId) {
        // optInt defaults to 0, so a zero or negative room_id keeps whatever ID text initFrame
        // set.
        if (userId > 0) {
            tvId.setText("ID:" + userId);
        }
    }

    /**
     * 显示经验条
     *
     * @param isStar true:星级经验条，false:金币经验条
     */
    private void showExperienceBars(boolean isStar) {
        // Levels are clamped to the last index of the LevelRes table: at or above it, current and
        // next are both that index, otherwise next is current plus one. Example: a table of 10
        // star levels gives 4 to 5 for level 4, and 9 to 9 for levels 9 or 12.
        final LiveActivity mainActivity = getLiveActivity();
        if (mainActivity == null) return;
        if (audience != null) {
            int curLevel;
            int nextLevel;
            if (isStar) {
                if (audience.getStarLevel() >= LevelRes.starLevels.size() - 1) {
                    // 最高等级
                    curLevel = LevelRes.starLevels.size() - 1;
                    nextLevel = LevelRes.starLevels.size() - 1;
                } else {
                    curLevel = audience.getStarLevel();
                    nextLevel = audience.getStarLevel() + 1;
                }
            } else {
                if (audience.getWealthLevel() >= LevelRes.wealthLevels.size() - 1) {
                    // 最高等级
                    curLevel = LevelRes.wealthLevels.size() - 1;
                    nextLevel = LevelRes.wealthLevels.size() - 1;
                } else {
                    curLevel = audience.getWealthLevel();
                    nextLevel = audience.getWealthLevel() + 1;
                }
            }

            Drawable leftDrawable;
            Drawable rightDrawable;
            if (isStar) {
                leftDrawable = ContextCompat.getDrawable(DobyApp.app(), LevelRes.getStarByLevel(curLevel).resId);
                rightDrawable = ContextCompat.getDrawable(DobyApp.app(), LevelRes.getStarByLevel(nextLevel).resId);
            } else {
                leftDrawable = ContextCompat.getDrawable(DobyApp.app(), LevelRes.getWealthByLevel(curLevel).resId);
                rightDrawable = ContextCompat.getDrawable(DobyApp.app(),LevelRes.getWealthByLevel(nextLevel).resId);
            }
            // Built in code and inserted into placeholder at index 1, below the signature view at
            // index 0.
            ExpTextView2 etv = new ExpTextView2(getHostActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dp2px(17));
            // The top margin is 15 dp in the anchor build and 6 dp otherwise.
            params.setMargins(0, ScreenUtils.dp2px(AppEnviron.isMmshowAnchorBuild() ? 15 : 6), 0, 0);
            etv.setLayoutParams(params);
            etv.setTextColor(Color.parseColor("#333333"));
            etv.setTextSize(10);
            etv.setGravity(Gravity.CENTER);
            etv.setStart(isStar);
            if (isStar) {
                // Zero experience values are filled in on the audience object itself: star values
                // from the room anchor in the view model, and wealth values from the logged-in
                // user. That matches how the bar is used, since the star bar is shown only for the
                // room anchor and the wealth bar only for oneself.
                if (audience.getStarLevNextExps() == 0) {
                    audience.setStarLevNextExps(mainActivity.vm().getAnchor().getStarNextIntegral());
                }

                if (audience.getCurStarExps() == 0) {
                    audience.setCurStarExps(mainActivity.vm().getAnchor().getStarIntegral());
                }
            } else {
                if (audience.getWealthLevNextExps() == 0) {
                    audience.setWealthLevNextExps(AppUser.getInstance().getUser().getuWealthLevNextExps());
                }
                if (audience.getCurWealthExps() == 0) {
                    audience.setCurWealthExps(AppUser.getInstance().getUser().getuCurWealthExps());
                }
            }
            etv.setCurLevel(curLevel);
            etv.setWSChater(audience);


            // At maximum level no icons or remaining amount are drawn; the text turns white and
            // shows tip1 for star, or tip2 or tip3 for wealth depending on whether the current
            // user's sex is 1.
            if (isStar ? (audience.getStarLevel() >= LevelRes.starLevels.size() - 1) : (audience.getWealthLevel() >= LevelRes.wealthLevels.size() - 1)) {
                // 最大等级，不需要绘制经验
                etv.setTextColor(Color.parseColor("#ffffff"));
                if (isStar) {
                    etv.setText(LanguageUtils.getString(R.string.audience_detail_experience_tip1));
                } else {
                    if (AppUser.getInstance().getUser().getuSex() == 1) {
                        etv.setText(LanguageUtils.getString(R.string.audience_detail_experience_tip2));
                    } else {
                        etv.setText(LanguageUtils.getString(R.string.audience_detail_experience_tip3));
                    }
                }
            } else {
                if (isStar) {
                    // Star icons are forced to 17 dp squares, while wealth icons keep their
                    // intrinsic width at a 17 dp height.
                    leftDrawable.setBounds(0, 0, ScreenUtils.dp2px(17), ScreenUtils.dp2px(17));
                    rightDrawable.setBounds(0, 0, ScreenUtils.dp2px(17), ScreenUtils.dp2px(17));
                } else {
                    leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), ScreenUtils.dp2px(17));
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), ScreenUtils.dp2px(17));
                }
                etv.setCompoundDrawables(leftDrawable,null,rightDrawable,null);

                etv.setLeftDrawableWidth(leftDrawable.getMinimumWidth());
                etv.setRightDrawableWidth(rightDrawable.getMinimumWidth());



                // The remaining amount is next-level experience minus current experience, as a
                // long. Example: next 5000 and current 3200 put 1800 into the need_star or
                // need_wealth string.
                long diff = (isStar ? audience.getStarLevNextExps() : audience.getWealthLevNextExps()) - (isStar ? audience.getCurStarExps() : audience.getCurWealthExps());

                if (isStar) {
                    etv.setText(LanguageUtils.getString(R.string.audience_detail_need_star, diff));
                } else {
                    etv.setText(LanguageUtils.getString(R.string.audience_detail_need_wealth, diff));
                }
            }
            // 添加标签下方
            placeholder.addView(etv, 1);
        }
    }

    /**
     * A header tap records an analytics event, zeroes the window animation, opens the user card,
     * switches the activity with setDisplayEnum(35) and marks the alternate animation for the next
     * onStart. An ID tap copies the ID text, and the cancel icon or root frame closes the card
     * with animation, which stands in for the outside-touch cancel that is turned off.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_header) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_anchor_info");
            // 头像区域点击，打开用户详情
            final LiveActivity activity = getLiveActivity();
            if (activity == null) return;
            if (getDialog() != null && getDialog().getWindow() != null) {
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.windowAnimations = 0;
                window.setAttributes(params);
            }
            // The card is opened for the shown uid and user type through LiveAppUtil.showUserCard.
            LiveAppUtil.showUserCard(activity, audience.getUid(), audience.getUserType());
            activity.setDisplayEnum(35);
            useAlternateAnimation = true;
        } else if (id == R.id.tv_id) {
            LiveAppUtil.copyAnchorId(tvId);
        } else if (id == R.id.iv_cancel || id == R.id.fl_audience_dialog_root) {
            dismissWithAnimation();
        }
    }

    /**
     * Delivered on the main thread while registered; any LiveChatOperated event closes the card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiveEvent.LiveChatOperated event) {
        dismissWithAnimation();
    }

    /**
     * Does nothing unless the dialog is showing and a LiveActivity is found. The anchor build
     * slides the root frame up by the full app screen height over 200 ms and dismisses when the
     * animation ends; other builds dismiss at once. Either way, dismissToLive then switches the
     * host with setDisplayEnum(22).
     */
    public void dismissWithAnimation() {
        if (getDialog() != null && getDialog().isShowing()) {
            final LiveActivity activity = getLiveActivity();
            if (activity == null) return;
            if (AppEnviron.isMmshowAnchorBuild()) {
                PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat("translationY", 0, -ScreenUtils.getAppScreenHeight(activity));
                ObjectAnimator dismissAnim = ObjectAnimator.ofPropertyValuesHolder(flAudienceDialogRoot,
                        translationY);
                dismissAnim.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dismiss();
                        if (dismissToLive && getHostActivity() instanceof LiveActivity) {
                            ((LiveActivity) getHostActivity()).setDisplayEnum(22);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                dismissAnim.setDuration(200);
                dismissAnim.start();
            } else {
                dismiss();
                if (dismissToLive && getHostActivity() instanceof LiveActivity) {
                    ((LiveActivity) getHostActivity()).setDisplayEnum(22);
                }
            }
        }
    }


    /**
     * Posts user_id to the profile endpoint and applies each field of the reply only when its key
     * is present and not null, so a partial reply updates only those views. Failed requests, or
     * replies after the dialog or audience is gone, change nothing, and any exception while
     * applying fields is printed and stops the remaining updates.
     */
    private void requestSignature(int anchorId) {
        AsyncHttpHelper.RequestParams param = new AsyncHttpHelper.RequestParams();
        param.putInt("user_id", anchorId);
        AsyHttpManager.sendDefaultRequest("/app/myprofile/mysignature.php", param,
                new OnHttpListener<JSONObject>() {

                    @Override
                    public void onHttpListener(boolean httpResult, JSONObject jsonObject) {
                        super.onHttpListener(httpResult, jsonObject);
                        if (getDialog() == null) return;
                        if (audience == null) return;

                        if (httpResult) {
                            try {
                                if (!jsonObject.isNull("star_level")) {
                                    int starLevel = jsonObject.optInt("star_level", 0);
                                    ivStarLevel.setImageResource(LevelRes.getStarByLevel(starLevel).resId);
                                }
                                if (!jsonObject.isNull("vip")) {
                                    int vip = jsonObject.optInt("vip", 0);
                                    int vipRes;
                                    // vip 1, 2 and 3 map to their own drawables; any other value,
                                    // including 0, shows vip0.
                                    switch (vip) {
                                        case 1:
                                            vipRes = R.drawable.vip1;
                                            break;
                                        case 2:
                                            vipRes = R.drawable.vip2;
                                            break;
                                        case 3:
                                            vipRes = R.drawable.vip3;
                                            break;
                                        default:
                                            vipRes = R.drawable.vip0;
                                            break;
                                    }
                                    vipIcon.setImageResource(vipRes);
                                }
                                if (!jsonObject.isNull("signature")) {
                                    String signature = jsonObject.optString("signature", "");
                                    if (!TextUtils.isEmpty(signature) && signatureView != null) {
                                        signatureView.setText(signature);
                                    }
                                }
                                // The family mark needs both family_badge and family_level, and
                                // showFamilyBadge then requires a level above 0.
                                if (!jsonObject.isNull("family_badge")) {
                                    String badge = jsonObject.optString("family_badge", "");
                                    if (!jsonObject.isNull("family_level")) {
                                        int level = jsonObject.optInt("family_level");
                                        showFamilyBadge(level, badge);
                                    }
                                }
                                if (!jsonObject.isNull("badge")) {
                                    // The badge string is stored on the audience before
                                    // loadBadges, which reads it from there.
                                    audience.setBadges(jsonObject.optString("badge"));
                                    loadBadges();
                                }
                                if (!jsonObject.isNull("fans_club")){
                                    // fans_club is parsed with GSON only for user type 1, stored
                                    // on the audience and pushed to the panel.
                                    if (audience.getUserType()==1){
                                        FansClubIntro fansClubIntro = GSONUtils.fromJson(jsonObject.getString("fans_club"), FansClubIntro.class);
                                        audience.setFansClub(fansClubIntro);
                                        if (fgvAudienceDialog2!=null){
                                            fgvAudienceDialog2.setFansClubBean(fansClubIntro);
                                        }
                                    }
                                }
                                if (!jsonObject.isNull("room_id")) {
                                    showUserId(jsonObject.optInt("room_id", 0));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    protected String getTag() {
                        return "MY_SIGNATURE";
                    }
                }
        );
    }

    /**
     * Callback for taps on the grid; item is the label text from popMenuItems, not a position or
     * id.
     */
    public interface PopMenuOnclickListener {
        /**
         * 弹出框菜单点击回调接口
         */
        void onPopMenuItemClick(String item, WSChater audience);
    }


    /**
     * Read by onStart, which keeps the window dim, and by dismissWithAnimation, which calls
     * setDisplayEnum(22) after closing.
     */
    public void setDismissToLive(boolean dismiss) {
        dismissToLive = dismiss;
    }


    /**
     * 展示家族勋章
     */
    private void showFamilyBadge(int familyLevel, String familyBadge) {
        // A level of 0 or below leaves the mark view as it was; otherwise it is shown with the
        // level and badge at a height of 15 dp.
        if (familyLevel > 0 && ivFamilyLevel != null) {
            ivFamilyLevel.setVisibility(View.VISIBLE);
            ivFamilyLevel.setMark(familyLevel, familyBadge);
            ivFamilyLevel.setHeight(ScreenUtils.dp2px(15));
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Pairs with the register in onCreateDialogView; a failure is caught and printed so
            // super.onDestroy still runs.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * After this, dismiss callbacks and addDismissListener become no-ops for good, while
     * popMenuListener is filled again from the activity on the next onStart.
     */
    public void releaseListeners(){
        if(popMenuListener!=null){
            popMenuListener = null;
        }
        if(dismissListeners!=null){
            dismissListeners.clear();
            dismissListeners = null;
        }
    }

    /**
     * Rebuilds the menu after a follow or seat change, as an attention list change does.
     */
    public void refresh() {
        // The handler never reads its event, so passing null is enough to trigger the same
        // rebuild.
        onEventAttenListChanged(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttenListChanged(LiveEvent.AttenListChangedEvent event) {
        final LiveActivity mainActivity = getLiveActivity();
        if (mainActivity == null) return;
        if (getDialog() != null && getDialog().isShowing()
                && popMenuItems != null && popMenuItems.size() > 0
                && audience != null) {
            buildFunctionMenu(mainActivity);
            if (menuAdapter != null) {
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 需要的时候添加dismiss的监听
     *
     * @param listener
     */
    public void addDismissListener(LiveAudienceDetails2.OnAudienceDetailsDismissListener listener) {
        // Duplicates are detected with contains, which uses equals; after releaseListeners the
        // list is null and the listener is dropped.
        if (dismissListeners != null && !dismissListeners.contains(listener)) {
            dismissListeners.add(listener);
        }
    }

    /**
     * Only the values 11 and 12 have an effect in the dismiss listener set up in initFrame.
     */
    public void setDismissType(int dismissType) {
        this.dismissType = dismissType;
    }

    /**
     * Tries the host activity first, then the current room from LiveShareData when it is a
     * LiveActivity, and otherwise returns null, which most callers treat as a reason to do
     * nothing.
     */
    private LiveActivity getLiveActivity() {
        final Activity activity = getHostActivity();
        if (activity instanceof LiveActivity) return (LiveActivity) activity;
        final ILiveRoom currentRoom = LiveShareData.RoomManager.getCurrentRoom();
        if (currentRoom instanceof LiveActivity) return (LiveActivity) currentRoom;
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateData(LiveEvent.FansGroupSetttingEvent event){
        if (event==null)return;
        if (getDialog()!=null && getDialog().isShowing()){
            if (audience!=null){
                requestSignature(audience.getUid());
            }
        }
    }
}
