/*
 * Shows one post from a DynamicBean: inflates the dynamic_item layout into itself, binds its child
 * views, and on each bind fills the author, follow and live indicators, text, up to three pictures
 * or a video cover, and the praise, comment and delete row. bindData stores the post and entry
 * type so the single onClick handler can act on them. Praise, follow and delete call network
 * helpers, and results go back through OnDynamicClickListener. Picture, avatar, content and
 * comment taps open other screens.
 */
package com.cydero.m95xiu.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.activity.PhotoBrowseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.widget.AudioLayout;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.bean.DynamicContentBean;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.comment.DynamicUtil;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.util.GiftOrWealthUtil;
import com.cydero.m95xiu.util.ShareData;
import com.cydero.m95xiu.views.abs.IDynamicDetailView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @brief 动态区域
 */
public class DynamicView extends FrameLayout implements View.OnClickListener {
    /**
     * Set only when the constructor's context is an Activity; used for image loading, navigation
     * and setResult.
     */
    private Activity activity;
    /**
     * Entry type from the last bind. Type 4 skips the content click listener and triggers the
     * short-video update event after a praise.
     */
    private int entryType;
    private View itemView;
    /**
     * Post currently shown; null after binding null, which only hides the item.
     */
    private DynamicBean dynamic;
    /**
     * Optional. It is notified after a successful follow or delete, on a flag tap and on a
     * comment-row tap.
     */
    private OnDynamicClickListener clickListener;
    /**
     * Adapter position from setData, echoed to the listener and the update event; the value 5
     * keeps the delete button hidden.
     */
    private int position;

    @BindView(R.id.iv_user_head) ImageView iv_user_head;
    @BindView(R.id.iv_praise_num) ImageView iv_praise_num;
    @BindView(R.id.tv_user_name) TextView tv_user_name;
    @BindView(R.id.tv_dynamic_atten) TextView tv_dynamic_atten;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_dynamic_content) TextView tv_dynamic_content;
    @BindView(R.id.tv_praise_num) TextView tv_praise_num;
    @BindView(R.id.tv_comment_num) TextView tv_comment_num;
    @BindView(R.id.iv_dynamic_video) ImageView imgvVideo;
    @BindView(R.id.al_living) AudioLayout alliving;
    @BindView(R.id.iv_dynamic_flag) ImageView imgvFlag;
    @BindView(R.id.ll_praise_num) LinearLayout ll_praise_num;
    @BindView(R.id.ll_comment_num) LinearLayout ll_comment_num;
    @BindView(R.id.tv_dynamic_delete) TextView tvDelete;
    @BindView(R.id.rlyt_photo) RelativeLayout rlytPhoto;

    /**
     * Filled by the binding with the three picture views in id order 1 to 3.
     */
    @BindViews({R.id.iv_dynamic_picture1, R.id.iv_dynamic_picture2, R.id.iv_dynamic_picture3})
    List<ImageView> imgv_picture;

    /**
     * Array copy of imgv_picture so updatePictures can index slots 0 to 2 directly.
     */
    private ImageView[] pictureViews = new ImageView[3];

    public void setOnDynamicClickListener(OnDynamicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public DynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Without an Activity context nothing is inflated or bound, so itemView and every view
        // field stay null and bindData cannot be used.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            itemView = inflate(context, R.layout.dynamic_item, this);
            // Binding must follow inflation because the bound views live in the layout just
            // inflated.
            ButterKnife.bind(this, this);
            // toArray fills the existing three-slot array because the list holds exactly three
            // views.
            imgv_picture.toArray(pictureViews);
            // On the detail screen the photo area gets no listener, so tapping it there does not
            // reopen the detail screen.
            if (!(this.activity instanceof IDynamicDetailView)) {
                rlytPhoto.setOnClickListener(this);
            }
        }
    }

    /**
     * Position is stored before binding because updateInfo reads it to decide whether the delete
     * button shows.
     */
    public void setData(DynamicBean dynamic, boolean isMyself, boolean last,  int entryType,int position) {
        this.position = position;
        bindData(dynamic, isMyself, last, entryType);
    }


    /**
     * Receives the tapped view, the bound post and its position.
     */
    public interface OnDynamicClickListener{
        void onDynamicClick(View v, DynamicBean dynamicBean, int position);
    }


    /**
     * 绑定数据
     */
    public void bindData(DynamicBean dynamic, boolean isMyself, boolean last, int entryType) {
        // Both fields are stored even when dynamic is null, so onClick always sees the latest
        // bind.
        this.entryType = entryType;
        this.dynamic = dynamic;
        if (this.dynamic == null) {
            // A null post only hides the item; child views keep whatever the previous bind put in
            // them.
            itemView.setVisibility(GONE);
        } else {
            itemView.setVisibility(VISIBLE);
            // 主播信息
            ImageHelper.loadImage(activity, this.dynamic.getUser().getHeadImage(), iv_user_head, R.drawable.ic_default_head);
            tv_user_name.setText(this.dynamic.getUser().getNickname());

            // 更新关注与直播状态
            updateByType(this.dynamic, entryType);
            // 更新内容
            updateContent(this.dynamic, entryType);
            // 更新图片
            updatePictures(this.dynamic);
            // 更新点赞、评论信息
            updateInfo(this.dynamic, entryType);
        }
    }

    /**
     * 基于入口类型更新整体显示策略
     */
    private void updateByType(DynamicBean dynamic, int entryType) {
        // 0 shows follow or live state, 1 and 2 show only the live indicator, 3 and 4 hide both;
        // any other value leaves both indicators as the previous bind set them.
        switch (entryType) {
            case 0:
                updateFollowState(dynamic);
                break;
            case 1:
                updatePlayState(dynamic);
                break;
            case 2:
                updatePlayStateNoAtten(dynamic);
                break;
            case 3:
                hideAllIndicators(dynamic);
                break;
            case 4:
                hideIndicatorsForEmpty(dynamic);
                break;
        }
    }

    private void updateFollowState(DynamicBean dynamic) {
        if(dynamic == null){return;}
        // Live takes priority: a live author shows the live indicator and never the follow button.
        if (dynamic.getIsPlay()) {
            tv_dynamic_atten.setVisibility(GONE);
            alliving.setVisibility(VISIBLE);
        } else {
            if (dynamic.getIsFollow()) {
                tv_dynamic_atten.setVisibility(GONE);
                alliving.setVisibility(GONE);
            } else {
                // Unfollowed author: the follow button shows unless the logged-in user's uid
                // equals the author's uid.
                if (AppUser.getInstance().getUser().getuId() == dynamic.getUser().getUid()) {
                    tv_dynamic_atten.setVisibility(GONE);
                } else {
                    tv_dynamic_atten.setVisibility(View.VISIBLE);
                }
                alliving.setVisibility(GONE);
            }
        }
    }

    private void updatePlayState(DynamicBean dynamic) {
        tv_dynamic_atten.setVisibility(GONE);
        if (dynamic != null) {
            alliving.setVisibility(dynamic.getIsPlay() ? VISIBLE : GONE);
        }
    }

    private void updatePlayStateNoAtten(DynamicBean dynamic) {
        tv_dynamic_atten.setVisibility(GONE);
        if (dynamic != null) {
            alliving.setVisibility(dynamic.getIsPlay() ? VISIBLE : GONE);
        }
    }


    private void hideAllIndicators(DynamicBean dynamic) {
        tv_dynamic_atten.setVisibility(GONE);
        alliving.setVisibility(GONE);
    }

    private void hideIndicatorsForEmpty(DynamicBean dynamic) {
        tv_dynamic_atten.setVisibility(GONE);
        alliving.setVisibility(GONE);
    }
    /**
     * 更新内容
     */
    private void updateContent(DynamicBean dynamic, int entryType) {
        // 文本内容
        if (dynamic != null && !TextUtils.isEmpty(dynamic.getContent())) {
            tv_dynamic_content.setVisibility(VISIBLE);
            // The built span is cached on the bean, and a non-empty cache is reused so a rebind
            // does not rebuild the expression text.
            if (dynamic.getSpanStrBuilder() != null && !TextUtils.isEmpty(dynamic.getSpanStrBuilder())){
                tv_dynamic_content.setText(dynamic.getSpanStrBuilder());
            }else {
                // Newlines are removed before the text is parsed for expressions.
                String html = dynamic.getContent().replace("\n", "");
                // A fresh empty holder is stored on the bean first, then passed with the text view
                // to appendExpressionText; later binds reuse it once it is non-empty.
                DynamicContentBean mDynamicContentBean = new DynamicContentBean("");
                dynamic.setSpanStrBuilder(mDynamicContentBean);
                GiftOrWealthUtil.appendExpressionText(activity, tv_dynamic_content, html ,mDynamicContentBean);
            }
        } else {
            tv_dynamic_content.setVisibility(GONE);
            // Cleared as well as hidden so a reused view does not keep the old text.
            tv_dynamic_content.setText("");
        }

        // For entry type 4 the content listener is not attached here.
        if (entryType != 4) {
            tv_dynamic_content.setOnClickListener(this);
        }
    }


    /**
     * 更新图片视频
     */
    private void updatePictures(DynamicBean dynamic) {
        // Every media slot is reset first so a reused view never keeps pictures or a video from
        // the previous post.
        pictureViews[0].setVisibility(GONE);
        pictureViews[1].setVisibility(GONE);
        pictureViews[2].setVisibility(GONE);
        setVideoVisibility(GONE);
        // urlType 1 means pictures and 3 means video; any other value leaves all media hidden.
        switch (dynamic.getUrlType()) {
            case 1: //图片
                if (dynamic.getContentUrls() != null && dynamic.getContentUrls().size() > 0) {
                    // At most three pictures show: with 5 URLs imgNum is 3; with 2 URLs slots 0
                    // and 1 show and slot 2 stays hidden.
                    int imgNum = Math.min(dynamic.getContentUrls().size(), 3);
                    for (int i = 0; i < imgNum; i++) {
                        pictureViews[i].setVisibility(VISIBLE);
                        // Pictures get placeholder 0, unlike the avatar and video cover, which
                        // pass default drawables.
                        ImageHelper.loadImage(activity, dynamic.getContentUrls().get(i), pictureViews[i], 0);
                    }
                }
                break;
            case 3://视频
                setVideoVisibility(VISIBLE);
                ImageHelper.loadImage(activity, dynamic.getVideoUrl(), imgvVideo, R.drawable.bg_dynamic_video);
                break;
        }
    }

    /**
     * 底部信息更新
     */
    private void updateInfo(DynamicBean dynamic, int entryType) {
        // 时间信息
        tv_time.setText(dynamic.getTime());
        // 评论信息
        String commentCount = dynamic.getCommentCount() + "";
        // Counts are turned into text by string concatenation, so 0 shows as "0".
        tv_comment_num.setText(commentCount);
        //点赞
        String praiseCount = dynamic.getPraiseCount() + "";
        tv_praise_num.setText(praiseCount);
        // isDing selects the praised icon; the praise callback switches between the same two
        // drawables.
        iv_praise_num.setImageResource(!dynamic.isDing() ? R.drawable.praise_normal1 : R.drawable.praise_ready);

        // 删除信息
        tvDelete.setVisibility(View.GONE);
        // Delete shows only when the author's user id is the current user's and position is not 5.
        // For example, the user's own post at position 5 keeps it hidden.
        tvDelete.setVisibility(
                AppUser.isCurrentUserId(dynamic.getUser().getUserId()) && 5 != position ?
                        View.VISIBLE : View.GONE
        );
    }

    /**
     * Cover and flag are always shown or hidden together; the null checks cover a call made before
     * binding or after unbind.
     */
    private void setVideoVisibility(int visibility) {
        if (imgvVideo != null) {
            imgvVideo.setVisibility(visibility);
        }
        if (imgvFlag != null) {
            imgvFlag.setVisibility(visibility);
        }
    }

    @Override
    @OnClick({R.id.ll_praise_num, R.id.ll_comment_num, R.id.iv_dynamic_picture1, R.id.iv_dynamic_picture2, R.id.iv_dynamic_picture3,
            R.id.iv_user_head, R.id.tv_user_name, R.id.al_living, R.id.tv_comment_num, R.id.tv_dynamic_atten,
            R.id.iv_dynamic_flag, R.id.tv_dynamic_delete})
    public void onClick(final View view) {
        int i = view.getId();
        if (i == R.id.ll_praise_num) {// 点赞
            // The animation plays before the login check, so it also runs when the user is sent to
            // log in.
            iv_praise_num.clearAnimation();
            iv_praise_num.startAnimation(ApplicationUtil.createAnimationSet(activity));
            if (AppUser.getInstance().isLoggedIn()) {
                // Post, entry type and position are captured at tap time because the view may be
                // rebound to another post before the server replies.
                final DynamicBean praisedBean = dynamic;
                final int praisedEntry = entryType;
                final int praisedPosition = position;
                DynamicUtil.getInstance().praiseDynamic(praisedBean, new CallBack<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        super.onSuccess(bean);
                        // A result of "1" means the post is now praised; anything else means the
                        // praise was withdrawn. The count is read back from the praised bean rather
                        // than computed here.
                        boolean stillBound = praisedBean == dynamic;
                        if ("1".equals(bean)) {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_praise_success));
                            if (stillBound) {
                                iv_praise_num.setImageDrawable(ContextCompat.getDrawable(LokApp.app(), R.drawable.praise_ready));
                                tv_praise_num.setText(praisedBean.getPraiseCount() + "");
                            }
                        } else {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_cancel_praise_sucess));
                            if (stillBound) {
                                iv_praise_num.setImageDrawable(ContextCompat.getDrawable(LokApp.app(), R.drawable.praise_normal1));
                                tv_praise_num.setText(praisedBean.getPraiseCount() + "");
                            }
                        }
                        // The short-video screen gets the post id, the bean's praise count, 1 or 0
                        // for praised, and the captured position; the remaining fields are fixed
                        // at false and 0.
                        if (praisedEntry == 4) { // 通知短视频动态更新
                            EventBus.getDefault().post(new NormalEvent.AvClipDynamicUpdate(
                                    praisedBean.getId(), true, praisedBean.getPraiseCount(),
                                    ("1".equals(bean) ? 1 : 0),
                                    false, 0, praisedPosition
                            ));
                        }
                        // The host activity's result is set to OK after either outcome.
                        activity.setResult(activity.RESULT_OK);
                    }
                });
            } else {
                // Not logged in: the login screen opens and no praise request is sent.
                Go
                        .loginActivity(activity)
                        .start();
            }
        } else if (i == R.id.iv_dynamic_picture1) {
            // Each picture opens the photo browser at its own index (0, 1 or 2) over the full-size
            // URL list, with saving allowed.
            Bundle args = new Bundle();
            args.putInt("image_index", 0);
            args.putBoolean("save_flag", true);
            args.putParcelableArrayList("photos",
                    PhotoBrowseActivity.getPhotoBean((ArrayList) dynamic.getmBigContentUrls()));
            Go
                    .photoBrowseActivity(activity)
                    .with(args)
                    .start();
        } else if (i == R.id.iv_dynamic_picture2) {
            Bundle args = new Bundle();
            args.putInt("image_index", 1);
            args.putBoolean("save_flag", true);
            args.putParcelableArrayList("photos",
                    PhotoBrowseActivity.getPhotoBean((ArrayList) dynamic.getmBigContentUrls()));
            Go
                    .photoBrowseActivity(activity)
                    .with(args)
                    .start();
        } else if (i == R.id.iv_dynamic_picture3) {
            Bundle args = new Bundle();
            args.putInt("image_index", 2);
            args.putBoolean("save_flag", true);
            args.putParcelableArrayList("photos",
                    PhotoBrowseActivity.getPhotoBean((ArrayList) dynamic.getmBigContentUrls()));
            Go
                    .photoBrowseActivity(activity)
                    .with(args)
                    .start();
        } else if (i == R.id.iv_user_head || i == R.id.tv_user_name) {
            // Skipped when the post has no user; otherwise it logs an analytics event and opens
            // that user's card.
            if (dynamic.getUser() != null) {
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__dynamic_anchor_info");
                LiveAppUtil.showUserCard(activity, dynamic.getUser().getUserId(), dynamic.getUser().getUserType());
            }
        } else if (i == R.id.rlyt_photo || i == R.id.tv_dynamic_content) {
            // Content and photo taps open the detail screen with request code 61 unless already on
            // it; the shared bean is set right after the start call.
            if (dynamic != null && !(activity instanceof IDynamicDetailView)) {
                Bundle args = new Bundle();
                args.putSerializable("dynamic_bean", dynamic);
                args.putInt("entry", entryType);
                args.putString("weibo_id", dynamic.getId());
                Go
                        .dynamicDetailActivity(activity)
                        .with(args)
                        .startForResult(61);
                ShareData.getInstance().setDynamicBean(dynamic);
            }
        } else if (i == R.id.tv_comment_num) {
            // Same launch as a content tap, without the isPop flag.
            if (dynamic != null && !(activity instanceof IDynamicDetailView)) {
                Bundle args = new Bundle();
                args.putSerializable("dynamic_bean", dynamic);
                args.putInt("entry", entryType);
                args.putString("weibo_id", dynamic.getId());
                Go
                        .dynamicDetailActivity(activity)
                        .with(args)
                        .startForResult(61);
                ShareData.getInstance().setDynamicBean(dynamic);
            }
        } else if (i == R.id.tv_dynamic_atten) {
            if (UserUtils.isLoggedIn(activity)) {
                // Sends the logged-in uid and the author's user id as strings; nothing is sent
                // when UserUtils reports the user logged out.
                LiveAppUtil.updateFollowState(this.getContext(), true, AppUser.getInstance().getUser().getuId() + "", dynamic.getUser().getUserId() + "", new OnAttenListener() {
                    @Override
                    public void onAttentionChanged(boolean atten, boolean needToast) {
                        // needToast true counts as success: the author is marked followed (state
                        // 1) on the local bean and the host is notified. false shows only a
                        // failure toast.
                        if (needToast) {
                            UmengSDKUtil.onEvent(LokApp.app(), "u_click__dynamic_attention");
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_success));
                            dynamic.getUser().setFollowState(1);
                            if (clickListener != null) {
                                clickListener.onDynamicClick(view, dynamic, position);
                            }
                        } else {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                        }
                    }
                });
            }
        } else if (i == R.id.iv_dynamic_flag) {
            // The video flag only forwards the tap to the listener.
            if (clickListener != null) {
                clickListener.onDynamicClick(view, dynamic, position);
            }
        } else if (i == R.id.tv_dynamic_delete) {
            if (UserUtils.isLoggedIn(activity)) {
                // On success the listener is notified with this post and position; on error the
                // returned message is shown as a toast.
                DynamicUtil.getInstance().deleteDynamic(activity, dynamic, new CallBack<String>() {
                    @Override
                    public void onSuccess(String bean) {
                        super.onSuccess(bean);
                        if (clickListener != null) {
                            clickListener.onDynamicClick(view, dynamic, position);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String error) {
                        super.onError(errorCode, error);
                        ApplicationUtil.showShortToast(error);
                    }
                });
            }
        } else if (i == R.id.al_living) {
            // Opens the author's live room.
            LiveAppUtil.openAnchorRoom(this.activity, dynamic.getUser());
        } else if (i == R.id.ll_comment_num) {
            if (dynamic != null && !(activity instanceof IDynamicDetailView)) {
                Bundle args = new Bundle();
                args.putSerializable("dynamic_bean", dynamic);
                args.putInt("entry", entryType);
                args.putString("weibo_id", dynamic.getId());
                // Only this launch sets isPop. The listener is notified even when the detail
                // screen is not opened.
                args.putBoolean("isPop", true);
                Go
                        .dynamicDetailActivity(activity)
                        .with(args)
                        .startForResult(61);
                ShareData.getInstance().setDynamicBean(dynamic);
            }
            if (clickListener != null) {
                clickListener.onDynamicClick(view, dynamic, position);
            }
        }
    }
}
