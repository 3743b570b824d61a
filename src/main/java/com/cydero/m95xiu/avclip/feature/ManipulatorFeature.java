/*
 * Drives the action column beside a short-video player: avatar, follow button, praise, gift,
 * share, comment count and live-room entry. The constructor reads the video's main bean from the
 * view model's params and wires click listeners to whichever of these views the bound layout
 * contains. bindVideoDetail later supplies the detail bean that most actions and counts depend on.
 * Clicks forward requests to AvPlayerViewModel, and results return through showSendGiftResult and
 * showDing, which update the views. Whenever bindVideoDetail, a matching successful showDing or
 * updateCommentCount changes the counts, an AvClipDynamicUpdate event is posted on the default
 * EventBus.
 */
package com.cydero.m95xiu.avclip.feature;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.cj.xinhai.show.pay.abs.IMoneyChanged;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.widget.CircleImageView;
import com.welraro.android.sdk.widget.DobyDialogFragment;
import com.welraro.android.sdk.widget.StrokeTextView;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.abs.IManipulatorView;
import com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity;
import com.cydero.m95xiu.avclip.bean.SendGiftResultBean;
import com.cydero.m95xiu.avclip.bean.VideoAttenBean;
import com.cydero.m95xiu.avclip.bean.VideoDingBean;
import com.cydero.m95xiu.avclip.vm.AvPlayerViewModel;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;
import com.cydero.m95xiu.live2.bean.VideoMainBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.util.ShareData;
import com.cydero.m95xiu.view.praise.PraiseBtnLayout;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ManipulatorFeature extends BaseAvClipFeature<ViewDataBinding> implements View.OnClickListener, IManipulatorView {
    /**
     * Tag for the share dialog in the fragment's child FragmentManager.
     */
    private final String SHARE_DIALOG = "shareDialog";
    private CircleImageView headerImage;
    private ImageButton attendButton;
    private TextView praiseCount;
    private ImageView sendGiftView;
    private ImageView shareView;
    private TextView commentCount;
    private RelativeLayout sendGiftLayout;
    private FrameLayout livingLayout;
    private AvPlayerViewModel playerViewModel;
    /**
     * Stays null until bindVideoDetail gets a non-null bean, which is why the follow, praise and
     * share paths check it first.
     */
    private VideoDetailBean videoDetail;
    private VideoMainBean videoMain;
    private PraiseBtnLayout praiseLayout;

    /**
     * Built lazily on the first share click and reused for later clicks.
     */
    private DobyDialogFragment shareDialog;
    private AvClipWatchQueActivity watchActivity;

    public ManipulatorFeature(BaseMVVMFragment baseFragment, AvClipWatchQueActivity activity, ViewDataBinding dataBinding, View parent, AvPlayerViewModel viewModel) {
        super(baseFragment, activity, dataBinding, parent);
        playerViewModel = viewModel;
        // Must be assigned before initViews, which reads the praise count and status from this
        // bean.
        videoMain = playerViewModel.getParams().bean;
        watchActivity = activity;
        initViews(dataBinding);
    }

    @Override
    protected void initViews(ViewDataBinding dataBinding) {
        super.initViews(dataBinding);

        // A lookup returns null when the bound layout lacks that view, so each listener and later
        // update below is guarded by a null check.
        headerImage = dataBinding.getRoot().findViewById(R.id.fragment_av_player_header_civ);
        attendButton = dataBinding.getRoot().findViewById(R.id.fragment_av_player_attend_ib);
        praiseCount = dataBinding.getRoot().findViewById(R.id.tv_praise);
        praiseLayout = dataBinding.getRoot().findViewById(R.id.btn_praise);
        sendGiftView = dataBinding.getRoot().findViewById(R.id.tv_sendgift);
        sendGiftLayout = dataBinding.getRoot().findViewById(R.id.rl_sendgift);
        shareView = dataBinding.getRoot().findViewById(R.id.tv_share);
        commentCount = dataBinding.getRoot().findViewById(R.id.tv_comment);
        livingLayout = dataBinding.getRoot().findViewById(R.id.fl_living);

        if (attendButton != null) {
            attendButton.setOnClickListener(this);
        }
        if (headerImage != null) {
            headerImage.setOnClickListener(this);
        }
        if (praiseLayout != null) {
            praiseLayout.setOnClickListener(this);
        }
        if (praiseCount != null) {
            // Shows the main bean's count at first; bindVideoDetail replaces it with the detail
            // bean's value.
            praiseCount.setText(videoMain.getDing() + "");
            praiseCount.setOnClickListener(this);
        }


        if (sendGiftView != null) {
            sendGiftView.setOnClickListener(this);
        }
        if (shareView != null) {
            shareView.setOnClickListener(this);
        }
        if (commentCount != null) {
            commentCount.setOnClickListener(this);
        }
        if (livingLayout != null) {
            livingLayout.setOnClickListener(this);
        }

        // A non-zero sort type picks a gift from LiveGiftManager2, and its loaded image replaces
        // the gift button icon. Zero, an unknown gift or a failed load keeps the layout's own
        // icon.
        if (ShareData.getInstance().getSortType() != 0) {
            GiftBean mGiftBean = LiveGiftManager2.getInstance().getGift(ShareData.getInstance().getSortType());
            if (mGiftBean != null) {
                ImageHelper.loadBitmap(mActivity, mGiftBean.getImage(), new ImageHelper.ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (loadedImage != null && sendGiftView != null) {
                            // Padding is 7dp in the test environment and 3dp otherwise.
                            if (AppEnviron.isTestEnvironment()) {
                                sendGiftView.setPadding(ScreenUtils.dp2px(7), ScreenUtils.dp2px(7), ScreenUtils.dp2px(7), ScreenUtils.dp2px(7));
                            } else {
                                sendGiftView.setPadding(ScreenUtils.dp2px(3), ScreenUtils.dp2px(3), ScreenUtils.dp2px(3), ScreenUtils.dp2px(3));
                            }
                            sendGiftView.setImageBitmap(loadedImage);
                        }
                    }
                });
            }
        }

        if (playerViewModel != null && videoMain != null) {
            // When playFrom is 3 and the video status is 0 or 2, the whole column is hidden from
            // the start.
            if (playerViewModel.getParams().playFrom == 3 && (videoMain.getStatus() == 0 || videoMain.getStatus() == 2)) {
                if (mParent != null) {
                    mParent.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setVisibleAnim(int leftAnim, int topAnim, Object tag, long duration) {
        // A leftAnim of 2 is dropped while already showing, and 3 is dropped while hidden, so only
        // a call that changes the shown state reaches the base animation.
        if (leftAnim == 2 && isOnShowing()) {
            return;
        }

        if (leftAnim == 3 && !isOnShowing()) {
            return;
        }

        super.setVisibleAnim(leftAnim, topAnim, tag, duration);
        if (mParent != null) {
            // Clears any view animation left on the column after the base call.
            mParent.clearAnimation();
        }
    }

    // 在送礼按钮处显示 +1 动画
    private void showGiftPlusOne() {
        // Both views are needed: the label is added to the layout and aligned to the top of the
        // gift view.
        if (sendGiftView == null || sendGiftLayout == null) {
            return;
        }

        final StrokeTextView plusOne = new StrokeTextView(mActivity);
        // The 8dp and 26dp offsets are passed negated to animateTextWithDuration, with an 800 ms
        // duration.
        final float startXPos = ScreenUtils.dp2px(8);
        final float startYPos = ScreenUtils.dp2px(26);
        plusOne.setText("+1");
        plusOne.setTextColor(Color.parseColor("#ffff4c4c"));
        plusOne.setTextSize(18);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp.addRule(RelativeLayout.ALIGN_TOP, sendGiftView.getId());
        plusOne.setLayoutParams(lp);
        plusOne.setStroke(LokApp.app().getResources().getColor(R.color.white), ScreenUtils.dp2px(1));
        sendGiftLayout.addView(plusOne);
        ApplicationUtil.animateTextWithDuration(plusOne, -startXPos, -startYPos, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the label when the animation ends keeps repeated gifts from piling up
                // views in the layout.
                if (mParent != null) {
                    plusOne.clearAnimation();
                    sendGiftLayout.removeView(plusOne);
                }
            }

            @Override
            public void onAnimationStart(final Animator anim) {
                plusOne.setVisibility(View.VISIBLE);
            }
        }, 800);
    }


    /**
     * Hides the follow button once the current user follows the uploader, and shows it otherwise.
     */
    public void updateAttendVisibility() {
        if (attendButton != null) {
            if (isAttended()) {
                attendButton.setVisibility(View.GONE);
            } else {
                attendButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A null bean is ignored, and the earlier detail and views stay as they were.
     */
    public void bindVideoDetail(VideoDetailBean video) {
        if (video == null) {
            return;
        }

        videoDetail = video;

        if (headerImage != null) {
            // The avatar is loaded from the detail's tag, with the default head drawable as
            // placeholder.
            ImageHelper.loadImage(fragment, videoDetail.getTag(), headerImage, R.drawable.ic_default_head_new);
        }

        if (praiseCount != null) {
            praiseCount.setText(video.getDing() + "");
        }

        if (commentCount != null) {
            commentCount.setText(video.getCommentCount() + "");
        }

        if (praiseLayout != null) {
            // Sets state 1 when the user has praised the video and 0 otherwise.
            praiseLayout.setState(video.isDing() ? 1 : 0);
        }

        if (livingLayout != null) {
            // In the test environment the live entry shows only while the uploader is online;
            // elsewhere it is always shown.
            if (AppEnviron.isTestEnvironment()) {
                livingLayout.setVisibility(video.isOnline() ? View.VISIBLE : View.GONE);
            } else {
                livingLayout.setVisibility(View.VISIBLE);
            }
        }

        updateAttendVisibility();

        // Posts the weibo id, praise count, praised flag as 1 or 0, comment count and playFrom so
        // other screens can sync their counts.
        EventBus.getDefault().post(new NormalEvent.AvClipDynamicUpdate("" + videoMain.getWeiboId(),
                true,
                videoDetail.getDing(),
                videoDetail.isDing() ? 1 : 0,
                true,
                videoDetail.getCommentCount(),
                playerViewModel.getParams().playFrom));
    }

    @Override
    public void showSendGiftResult(SendGiftResultBean result) {
        // Only a positive result is handled. A message equal to the converted "#coin#不足" text
        // means not enough coins, which shows a toast and opens payment. Any other positive result
        // plays the +1 animation.
        if (result != null && result.getResult() > 0) {
            if (result.getMsg().equals(LanguageUtils.convert("#coin#不足"))) {
                ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.xiu_coin_not_enough_1)));
                PayUtil.payWithCallback(mActivity, new IMoneyChanged() {
                    @Override
                    public void onMoneyChanged(boolean isRefreshUserInfo, String result) {

                    }
                });
            } else {
                showGiftPlusOne();
            }
        }
    }

    @Override
    public void showDing(int type, VideoDingBean videoDing) {
        // Type 0 means the praise failed, 2 means the video was deleted, and 1 means success.
        if (type == 0) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_praise_fail));
        } else if (type == 2) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_video_delete));
        } else if (type == 1) {
            // A success reply is applied only when its video id matches this video, so a reply for
            // another clip changes nothing.
            if (videoDing.getVideoId() == videoMain.getId()) {
                // Uses two setDing overloads: the first stores the praised flag, the second the
                // praise count.
                videoDetail.setDing(videoDing.isDing());
                videoDetail.setDing(videoDing.getDingCount());
                videoDetail.setCommentCount(videoDing.getCommentCount());

                if (praiseCount != null) {
                    praiseCount.setText(videoDetail.getDing() + "");
                }

                if (commentCount != null) {
                    commentCount.setText(videoDetail.getCommentCount() + "");
                }

                if (praiseLayout != null) {
                    // toggle flips the button's state instead of setting it from isDing, so it
                    // relies on the shown state matching the old flag.
                    praiseLayout.toggle();
                }
                EventBus.getDefault().post(new NormalEvent.AvClipDynamicUpdate("" + videoMain.getWeiboId(),
                        true,
                        videoDetail.getDing(),
                        videoDetail.isDing() ? 1 : 0,
                        true,
                        videoDetail.getCommentCount(),
                        playerViewModel.getParams().playFrom));
            }
        }
    }

    public void refreshAttention(VideoAttenBean videoAttenBean) {
        // Recomputes the button from the user's attention list; the bean's contents are not read.
        updateAttendVisibility();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_praise) {

        } else if (v.getId() == R.id.fragment_av_player_header_civ) {
            if (watchActivity != null) {
                // Tapping the avatar asks the watch activity to call switch2Part.
                watchActivity.switch2Part();
            }
        } else if (v.getId() == R.id.fragment_av_player_attend_ib) {
            if (playerViewModel == null || videoMain == null || videoDetail == null) {
                return;
            }

            UmengSDKUtil.onEvent(LokApp.app(), "u_click__avclip_attention");
            // Sends 0 when the uploader is already followed and 1 otherwise, so the same button
            // both follows and unfollows.
            playerViewModel.requestAction(videoMain.getId(), videoMain.getUid(), isAttended() ? 0 : 1);
        } else if (v.getId() == R.id.tv_sendgift) {
            playerViewModel.sendGift(videoMain.getId(), videoMain.getUid());
        } else if (v.getId() == R.id.tv_share) {
            // 只创建一次
            if (shareDialog == null && videoDetail != null) {
                // Copies the main bean's title into the detail before the dialog is built from it.
                videoDetail.setTitle(videoMain.getTitle());
                shareDialog = AppUtil.createVideoShareDialog(videoDetail, new LiveAppUtil.ShareListener() {
                    @Override
                    public void onSuccess(String errorMessage) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_share_sucess));
                    }

                    @Override
                    public void onCancel(String errorMessage) {

                    }

                    @Override
                    public void onError(String error, String errorMessage) {

                    }

                    @Override
                    public void onXiuComplete(boolean success, final JSONObject result, final String message) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(success ? R.string.xiu_share_sucess : R.string.xiu_share_fail));
                    }
                });
            }

            // The isAdded check stops a second tap from showing the dialog fragment again while it
            // is already attached.
            if (shareDialog != null && !shareDialog.isAdded()) {
                shareDialog.show(fragment.getChildFragmentManager(), SHARE_DIALOG);
            }
        } else if (v.getId() == R.id.tv_comment) {
            // Posts a ClipDisplayEvent with the values 1 and 2 for listeners that handle the
            // comment view.
            EventBus.getDefault().post(new NormalEvent.ClipDisplayEvent(mActivity, 1, 2));
        } else if (v.getId() == R.id.btn_praise) {
            onPraiseClicked();
        } else if (v.getId() == R.id.fl_living) {
            if (videoMain == null) {
                return;
            }

            UmengSDKUtil.onEvent(LokApp.app(), "u_click__avclip_room");
            // Opens the uploader's live room by user id.
            LiveAppUtil.enterRoomById(watchActivity, videoMain.getUid());
        }
    }

    private boolean isAttended() {
        final AppUser mUser = AppUser.getInstance();
        // Compares the uploader uid, as a string, against the current user's new attention ID
        // collection.
        return mUser.getUser().getNewAttentionIDS().contains(String.valueOf(videoDetail.getUid()));
    }

    public void onPraiseClicked() {
        // Does nothing until both beans and the view model are present; the view model receives
        // the detail bean.
        if (playerViewModel != null && videoMain != null && videoDetail != null) {
            playerViewModel.updateFollow(videoMain.getId(), videoMain.getUid(), videoDetail);
        }
    }

    public boolean isPraised() {
        // Returns false before any detail has been bound.
        return videoDetail != null && videoDetail.isDing();
    }

    @Override
    public void clear() {
        super.clear();
    }

    public void updateCommentCount(String count) {
        try {
            if (commentCount != null) {
                // The text is set before parsing, so a non-numeric value still shows in the view.
                commentCount.setText(count);
            }
            // For "12" the event carries 12 comments. For "abc" parseInt throws
            // NumberFormatException, no event is posted, and the catch prints the stack trace.
            int c = Integer.parseInt(count);
            EventBus.getDefault().post(new NormalEvent.AvClipDynamicUpdate("" + videoMain.getWeiboId(),
                    true,
                    videoDetail.getDing(),
                    videoDetail.isDing() ? 1 : 0,
                    true,
                    c,
                    playerViewModel.getParams().playFrom));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
