/*
 * Sizes the live room's video views and two bottom panels from measurements of the seat and menu
 * areas, and keeps them in step with the UI mode. The constructor registers on the EventBus and
 * posts work through a hidden zero-size view added to the content root. That work runs the first
 * measureAnchors and layoutAllViews later on the main thread; on success it sets initialized and
 * posts LocationResetDimen. measureAnchors fills the shared video size and gap fields that
 * layoutViews reads, so a measure must come before each layout. refresh and the LocationResetEvent
 * handler do both steps, while a LiveUiChange with the UI disabled only re-measures.
 */
package com.cydero.m95xiu.live2.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.feature.LiveVideo2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGame;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Live2Location {
    private final static String TAG = Live2Location.class.getSimpleName();

    private LiveActivity liveActivity;
    private Activity activity;
    private AnchorManager anchorManager;
    private View anchorView;
    private View chairView;
    private Space anchorSpace;
    private View menuView;

    private View menuRootView;
    private Space menuSpace;
    private View coverView;

    /**
     * Resource defaults. chairBottom starts equal to this anchor height, and menuHeight is kept
     * whenever the measured menu height comes out as zero.
     */
    private int anchorHeight = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_anchorinfo_total_heigh);
    private int menuHeight = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_menu_tt_heigh);

    /**
     * Starts as the real screen height and is replaced by the content root's height on every
     * measure; getVideoRect compares it against the 16:9 height in mode 2.
     */
    private int validHeight = ScreenUtils.getScreenRealHeight(DobyApp.app());
    private int chairBottom = anchorHeight;

    /**
     * Views that layoutAllViews sizes, each held once. They keep registration order, except that
     * the two video-area ids are put at the front.
     */
    private List<View> views = new ArrayList<>();

    private int videoWidth;//视频宽
    private int videoHeight;//视频高
    /**
     * These two gaps are written by measureAnchors and again by the rl_webview case in
     * layoutViews. The two panel cases read them afterwards.
     */
    private int disBetweenVideoAndMenu;//视频下到菜单之间的间距
    private int disBelowVideo;// 视频下方距离可用屏幕的底部间距


    /**
     * Set only by the first deferred measure-and-layout when it succeeds; until then registerViews
     * only stores views.
     */
    private boolean initialized;

    public Live2Location(LiveActivity liveActivity){
        this.liveActivity = liveActivity;
        this.activity = liveActivity;
        // Supplies the live mode only when liveActivity is null.
        this.anchorManager = new AnchorManager(liveActivity);
        initLocation();
    }

    private void initLocation() {
        // Paired with unregisterBus; the @Subscribe handlers below receive events from this point
        // on.
        EventBus.getDefault().register(this);
        final ViewGroup root = ((ViewGroup) ViewUtils.getContentView(getActivity()));
        if (root != null) {
            //插入一个临时的View，等所有的View加载完成之后再重新布局。
            final View stab = new View(getActivity());
            stab.setVisibility(View.GONE);
            root.addView(stab, new ViewGroup.LayoutParams(0, 0));
            // Posting through the stub runs the block on a later main-thread turn rather than
            // during construction, so the root can have a height to measure.
            stab.post(new Runnable() {
                @Override
                public void run() {
                    if (!initialized) {
                        try {
                            measureAnchors();
                            layoutAllViews();
                            initialized = true;
                            //通知位置尺寸已经初始化完成
                            EventBus.getDefault().post(new LiveEvent.LocationResetDimen(true));
                        } catch (Exception e) {
                            // On failure initialized stays false, so registerViews goes on only
                            // storing views. refresh and the event handlers still measure and lay
                            // out.
                            e.printStackTrace();
                            initialized = false;
                            UmengSDKUtil.reportError(e);
                        } finally {
                            //移除临时的view
                            root.removeView(stab);
                        }
                    }
                }
            });
        }
    }

    /**
     * 根据直播状态重新布局各个视图的高度。
     */
    private void layoutAllViews() {
        // Passes an array copy of the registered list, so the order the list holds is the order
        // layoutViews handles the views.
        layoutViews(views.toArray(new View[views.size()]));
    }


    /**
     * 注册需要重新布局的View
     *
     * @param views View列表
     */
    public void registerViews(View... views) {
        if (views == null || views.length == 0) {
            return;
        }
        for (View view : views) {
            if (view == null) {
                continue;
            }
            // A view already in the list is skipped; null entries were skipped above.
            if (!this.views.contains(view)) {
                //视频渲染view在第一个顺位
                if (view.getId() == R.id.studio_push_surface_id || view.getId() == R.id.rl_webview) {
                    // Keeping these ids at the front makes layoutViews reach them before the
                    // panels in the same pass.
                    this.views.add(0, view);
                } else {
                    this.views.add(view);
                }
            }
        }

        if (isInitialized()) {
            // Only the views passed in this call are laid out now, using the values from the last
            // measure.
            layoutViews(views);
        }
    }

    /**
     * 计算各个控件的尺寸
     */
    private void measureAnchors() {
        View root = ViewUtils.getContentView(getActivity());
        // A missing or zero-height root means there is nothing to measure yet. Every stored value
        // is left as it was, and callers such as refresh still lay out with those values.
        if (root == null || root.getHeight() == 0) {
            return;
        }
        if (liveActivity != null) {
            // Each lookup happens once; later measures reuse the cached view.
            if (chairView == null) {
                chairView = liveActivity.findViewById(R.id.rl_chair);
            }
            if (menuRootView == null) {
                menuRootView = liveActivity.findViewById(R.id.menu_root_layout);
            }

            if (anchorSpace == null) {
                anchorSpace = (Space) liveActivity.findViewById(R.id.sp_anchor);
            }
            if (menuSpace == null) {
                menuSpace = (Space) liveActivity.findViewById(R.id.sp_menu);
            }
        }

        XiuLog.debug(TAG, "anchorOrg : " + chairView);
        // The seat view is preferred, with the sp_anchor Space as fallback; the menu uses
        // menu_root_layout, then sp_menu.
        anchorView = (chairView == null ? anchorSpace : chairView);

        XiuLog.debug(TAG, "anchor : " + anchorView);
        menuView = (menuRootView == null ? menuSpace : menuRootView);

        // Previous values are held in locals so that a zero measurement can fall back to them.
        int chairBottom = this.chairBottom;
        int menuHeight = this.menuHeight;
        if (anchorView != null) {
            int[] loc = new int[2];
            anchorView.getLocationInWindow(loc);
            anchorHeight = anchorView.getHeight();
            // Bottom edge in window coordinates: a top of 120 and a height of 300 give 420. When
            // that sum is 0, the previous value is restored.
            this.chairBottom = loc[1] + anchorHeight;
            XiuLog.debug(TAG, "anchor.getHeight() : " + anchorView.getHeight() + "，loc[1]:" + loc[1] + ",measureHeight:" + anchorView.getMeasuredHeight());
            if (this.chairBottom == 0 && chairBottom != 0) {
                this.chairBottom = chairBottom;
            }
        }
        if (menuView != null) {
            // A zero height falls back to the previous menu height, if that was non-zero.
            this.menuHeight = menuView.getHeight();
            if (this.menuHeight == 0 && menuHeight != 0) {
                this.menuHeight = menuHeight;
            }
        }
        validHeight = root.getHeight();
        // The video rect is computed after validHeight is updated, so mode 2 uses the new root
        // height.
        Rect rect = getVideoRect();
        videoWidth = rect.width();
        videoHeight = rect.height();
        int liveMode;
        if (liveActivity == null) {
            // Mode comes from the activity's UI state when there is one, otherwise from the anchor
            // bean.
            liveMode = anchorManager.getAnchor().getLiveMode();
        } else {
            liveMode = liveActivity.vm().getUiMode();
        }
        //根据高度重新计算底部高度
        if (liveMode == 2) {
            // The gap is a quarter of ScreenUtils.getScreenRealHeight(...), and the space below adds the menu
            // height. For example, 1920 / 4 = 480, and a menu of 150 gives 630.
            disBelowVideo = disBetweenVideoAndMenu = ScreenUtils.getScreenRealHeight(DobyApp.app()) / 4;
            disBelowVideo += this.menuHeight;
        } else if (liveActivity != null && !ThemeController.isGameLive(liveActivity)) {
            //菜单在视频的下面
            if (menuView != null && menuView.getY() != 0) {
                // With the menu at y 1500, a seat bottom of 420 and a video height of 810, the gap
                // is 270. The space below uses the root height instead, e.g. 1920 − 420 − 810 =
                // 690. In game-live themes, or when the menu's y is 0, both keep their earlier
                // values.
                disBetweenVideoAndMenu = Float.valueOf(menuView.getY() - this.chairBottom - videoHeight).intValue();
                disBelowVideo = Float.valueOf(root.getHeight() - this.chairBottom - videoHeight).intValue();
            }
        }
        XiuLog.info(TAG + "_reset_dimen", new Object[]{
                "chairBottom:" + this.chairBottom +
                        ",mMenuHeig=" + this.menuHeight +
                        ",mValidHeigh=" + validHeight +
                        ",mMeasuredHeigh=" + root.getMeasuredHeight() +
                        ",mContentMeasuredHeigh=" + activity.findViewById(android.R.id.content).getMeasuredHeight() +
                        ",mVideoWidth=" + videoWidth +
                        ",mVideoHeigh=" + videoHeight +
                        ",liveMode=" + liveMode +
                        ",mDisBetweenVideoAndMenu=" + disBetweenVideoAndMenu +
                        ",mDisBelowVideo=" + disBelowVideo
        });
    }

    /**
     * 对传入控件的尺寸重新布局。
     */
    private void layoutViews(View... views) {
        if (views == null || views.length == 0) {
            return;
        }
        int liveMode;
        if (liveActivity == null) {
            liveMode = anchorManager.getAnchor().getLiveMode();
        } else {
            liveMode = liveActivity.vm().getUiMode();
        }
        // Order matters in this loop. rl_webview rewrites the gaps that rl_dragon_parent and
        // rl_whisper_message_root read later in it.
        for (final View v : views) {
            if (v == null) {
                continue;
            }
            ViewGroup.LayoutParams lpo = v.getLayoutParams();
            final int id = v.getId();
            if (id == R.id.studio_push_surface_id) {
                final ViewGroup.LayoutParams lp = lpo;
                int width = lp.width;
                int height = lp.height;
                // A zero width or height counts as no change. For example, params of 1080×810
                // against a 1080×1919 target give true; params equal to the target give false.
                final boolean change =
                        !(width == 0 || height == 0) &&
                                !(width == videoWidth
                                        && height == videoHeight);
                //尺寸变化时先显示视频遮罩，延迟应用新的布局
                if (change && (coverView = LiveAppUtil.updateVideoCover(liveActivity, true, v)) != null) {
                    // The tag marks a sequence already pending. While it is set, a later call
                    // skips the delayed path and applies the layout at once.
                    if (coverView.getTag() == null) {
                        coverView.invalidate();
                        coverView.setTag("from location");

                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                applyVideoLayout(v, lp, change);
                            }
                        }, 200);
                        v.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                LiveAppUtil.updateVideoCover(liveActivity, false, v);
                                if (coverView != null) {
                                    coverView.setTag(null);
                                }
                            }
                        }, 400);
                        // Skips the immediate apply, since the delayed runnable performs it.
                        continue;
                    }

                }
                // Reached when there is no change, no cover, or a sequence already pending.
                applyVideoLayout(v, lp, change);
            } else if (id == R.id.rl_webview) {
                // The existing params object is sized in place to the video rect.
                lpo.width = videoWidth;
                lpo.height = videoHeight;
                if (liveActivity != null && liveActivity instanceof ILiveGame) {
                    View parentView = liveActivity.getLiveMenuParent();
                    if (parentView != null) {
                        int[] mp = new int[2];
                        int[] vp = new int[2];
                        v.getLocationOnScreen(vp);
                        parentView.getLocationOnScreen(mp);
                        // With the menu parent at screen y 1500, this view at 120 and a video
                        // height of 810, the gap is 570. With a validHeight of 1920, the space
                        // below is 990. A parent at y 0 or above the screen falls through to the
                        // formula below.
                        if (mp[1] > 0) {
                            disBetweenVideoAndMenu = (mp[1] - vp[1]) - videoHeight;
                            disBelowVideo = (validHeight - vp[1]) - videoHeight;
                            continue;
                        }
                    }
                }
                // Fallback without positions: 1920 − 810 − 150 gives a gap of 960, and 1920 − 810
                // gives 1110 below.
                disBetweenVideoAndMenu = (validHeight - videoHeight) - menuHeight;
                disBelowVideo = validHeight - videoHeight;

            } else if (id == R.id.rl_dragon_parent) {
                lpo.width = ScreenUtils.getScreenWidth(resolveContext(v));
                // Mode 1 caps the panel at two fifths of ScreenUtils.getScreenRealHeight(...), and mode 2 makes that
                // the minimum. Other modes change only the width.
                int maxHeight = ScreenUtils.getScreenRealHeight(DobyApp.app()) * 2 / 5;
                switch (liveMode) {
                    case 1: {
                        // With a disBelowVideo of 690 against a cap of 768 (1920 × 2 / 5), the
                        // panel gets 690.
                        lpo.height = Math.min(disBelowVideo, maxHeight);
                    }
                    break;
                    case 2: {
                        int dragonHeight = getDragonHeight();
                        // Takes the larger of the computed dragon height and the cap.
                        lpo.height = Math.max(dragonHeight, maxHeight);
                    }
                    break;
                }
                applyLayoutParams(v, lpo);

            } else if (id == R.id.rl_whisper_message_root) {
                //最近私聊
                lpo = v.getLayoutParams();
                switch (liveMode) {
                    case 1: {
                        //公频底部控件
                        int bottomHeight = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_input_view_height);
                        // Fills the space below the video less the input row: 690 − 120 gives 570.
                        // No clamping is applied.
                        lpo.height = disBelowVideo - bottomHeight;
                    }
                    break;
                    case 2: {
                        // Mode 2 uses a fixed dimension whatever the measured gaps are.
                        lpo.height = DobyApp.app().getResources().getDimensionPixelOffset(R.dimen.live2_private_chat_list_height);
                    }
                    break;
                }
                applyLayoutParams(v, lpo);
            }
        }
    }

    //在View上应用布局参数
    private void applyLayoutParams(final View v, final ViewGroup.LayoutParams lpo) {
        if (v == null || lpo == null) {
            return;
        }
        // Posted, so the params take effect on a later main-thread turn rather than inside the
        // current loop.
        v.post(new Runnable() {
            @Override
            public void run() {
                v.setLayoutParams(lpo);
            }
        });
    }

    //应用视频布局
    private void applyVideoLayout(final View v, ViewGroup.LayoutParams lpo, boolean change) {
        int liveMode;
        if (liveActivity == null) {
            liveMode = anchorManager.getAnchor().getLiveMode();
        } else {
            liveMode = liveActivity.vm().getUiMode();
        }
        // In studio mode this is false, and mode 1 then halves the width.
        boolean resPortrait = liveActivity == null || !liveActivity.isStudio();//studio模式下视频只占一半宽度
        if (change) {
            LiveVideo2 liveVideo = liveActivity == null ? null : liveActivity.getLiveVideo();
            if (liveVideo != null) {
                // On a size change, continuous rendering is switched on for the live video, if
                // there is one.
                liveVideo.setContinueRender(true);
            }
        }
        switch (liveMode) {
            case 1: {
                lpo.height = videoHeight;
                if (resPortrait) {
                    lpo.width = videoWidth;
                } else {
                    // Half of the video width, e.g. 1080 / 2 = 540.
                    lpo.width = videoWidth / 2;
                }
            }
            break;
            case 2: {
                lpo.width = videoWidth;
                lpo.height = videoHeight;
            }
            break;
            default: {
                // Any other mode yields null, so no tag is stored and applyLayoutParams returns
                // without doing anything.
                lpo = null;
            }

        }
        XiuLog.info(TAG + "_checkVideoCover", new Object[]{"postDelayed 150"});
        if (lpo != null) {
            // Records the applied width on the view under tag_key_video_width.
            v.setTag(R.id.tag_key_video_width, lpo.width);
        }
        applyLayoutParams(v, lpo);
    }


    // 视频窗体大小
    public Rect getVideoRect() {
        return getVideoRect(liveActivity == null ? anchorManager.getAnchor().getLiveMode() : liveActivity.vm().getUiMode());
    }

    //视频尺寸
    public Rect getVideoRect(int liveMode) {
        int width;
        int height;
        if (liveMode == 2) { // 全屏
            width = ScreenUtils.getScreenWidth(DobyApp.app());
            // Width 1080 gives 1080 / 9 = 120, times 16 = 1920. A validHeight of 2340 wins
            // instead: the height becomes 2340 and the width 9/16 × 2340 = 1316 after truncation.
            // The final height is one less.
            height = Float.valueOf(width / 9f).intValue() * 16;
            if (validHeight > 0 && validHeight > height) {
                height = validHeight;
                width = Float.valueOf(9f / 16f * height).intValue();
            }
            height--;
        } else {//其他模式
            width = ScreenUtils.getScreenWidth(DobyApp.app());
            // 4:3 from the screen width: 1080 / 4 = 270, times 3 = 810.
            height = Float.valueOf(width / 4f).intValue() * 3;
        }
        return new Rect(0, 0, width, height);
    }

    private boolean isInitialized() {
        return initialized;
    }

    private int getDragonHeight() {
        // For example, 1080 × 0.715625 = 772.875, which truncates to 772 before ScreenUtils.dp2px(3f)
        // is added.
        int dragonHeight = Float.valueOf(ScreenUtils.getScreenWidth(DobyApp.app()) * 0.715625f).intValue() + ScreenUtils.dp2px(3f);
        return dragonHeight;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * The seat bottom from the last measure; before any measure it is the resource anchor height.
     */
    public int getChairBottom() {
        return chairBottom;
    }

    private Activity getActivity() {
        // Returns the activity field, then liveActivity, then null.
        if (this.activity != null) {
            return this.activity;
        }
        if (liveActivity != null) {
            return liveActivity;
        }
        return null;
    }

    /**
     * Prefers the activity as context and falls back to the view's own context.
     */
    private Context resolveContext(View view) {
        Context context = getActivity();
        if (context != null) {
            return context;
        }
        if (view != null) {
            return view.getContext();
        }
        return null;
    }

    public void refresh() {
        measureAnchors();
        layoutAllViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLocationReset(LiveEvent.LocationResetEvent e) {
        refresh();
    }

    /**
     * The high priority delivers this ahead of lower-priority LiveUiChange subscribers in the same
     * thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 999)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange change) {
        if (liveActivity != null) {
            // coverView is null until a video resize has shown a cover.
            ThemeController.applyThemeToViews(liveActivity.vm(), coverView);
        }
        //需要计算对应的测量值。
        if (change != null && !change.uiEnabled) {
            // Measures without laying out. The posted event carries this instance so that
            // subscribers can read getVideoHeight and getChairBottom.
            measureAnchors();
            EventBus.getDefault().post(new LiveEvent.VideoLocationChanged(this));
        }
    }

    public void applyTheme() {
        if (liveActivity != null) {
            ThemeController.applyThemeToViews(liveActivity.vm(), coverView);
        }
    }

    public void unregisterBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the anchor bean that supplies the live mode: from the activity when present, otherwise
     * the stored anchorBean.
     */
    private static class AnchorManager {
        private LiveActivity liveActivity;
        private AnchorBean anchorBean;

        public AnchorManager(LiveActivity liveActivity) {
            this.liveActivity = liveActivity;
        }

        public AnchorBean getAnchor() {
            if (liveActivity != null) {
                return liveActivity.getAnchorV2();
            } else {
                return anchorBean;
            }
        }
    }
}
