/*
 * Renders one feed post (a DynamicBean) as a card: author, follow and live-room buttons, text with
 * optional gift avatars, up to three pictures or a video cover, time, counts and a delete button.
 * It also routes taps on these parts to praise, follow, delete, photo browsing, user cards, live
 * rooms and the detail screen. A caller binds a bean through bindDynamic or bindDynamicWithEntry,
 * which store entry and mode before renderDynamic runs the visibility, content, picture and info
 * steps in that order. entry chooses which buttons show and whether content taps are attached;
 * mode is echoed to the click listener and, when it is 5, hides delete.
 */
package com.cydero.m95xiu.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.welraro.android.sdk.widget.CircleImageView;
import com.cydero.library.dobyfunction.activity.PhotoBrowseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.application.LokApp;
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
 * DynamicViewV2
 *
 * @Note 动态样式,执行绑定数据，注意返回控制, 删除、关注、点赞展示
 */
public class DynamicViewV2 extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.iv_user_head) CircleImageView iv_user_head;//用户头像
    /**
     * Bound in id order and copied into pictureViews, so slots 0 to 2 are picture1 to picture3 and
     * match the image_index each slot sends on tap.
     */
    @BindViews({R.id.iv_dynamic_picture1, R.id.iv_dynamic_picture2, R.id.iv_dynamic_picture3})
    List<ImageView> imgv_picture;
    @BindView(R.id.iv_dynamic_flag) ImageView imgvFlag;
    @BindView(R.id.tv_user_name) TextView tv_user_name;//用户昵称
    @BindView(R.id.tv_dynamic_atten) TextView tv_dynamic_atten;//关注
    @BindView(R.id.tv_dynamic_content) TextView tv_dynamic_content;//动态内容

    @BindView(R.id.tv_praise_num) TextView tv_praise_num;//点赞数
    @BindView(R.id.tv_comment_num) TextView tv_comment_num;//评论数
    @BindView(R.id.tv_dynamic_live_room) TextView tv_dynamic_live_room;// 直播间
    @BindView(R.id.tv_time) TextView tv_time;//时间
    private Activity activity;
    private DynamicBean dynamicBean;
    /**
     * Display variant set by the caller. Besides button visibility, 4 skips the content tap and
     * makes a praise post an update event.
     */
    private int entry;
    private OnDynamicClickListener clickListener;
    /**
     * Fixed at three slots. toArray fills this array in place because the bound list has exactly
     * three views.
     */
    private ImageView[] pictureViews = new ImageView[3];
    private View rootView;
    @BindView(R.id.tv_dynamic_delete) TextView tvDelete;


    @BindView(R.id.iv_user_display1)ImageView ivAvatar1;//礼物显示头像
    @BindView(R.id.iv_user_display)ImageView ivSendHeart;//送心
    @BindView(R.id.iv_anchor_display2)ImageView ivAvatar2;//主播头像
    /**
     * Echoed to OnDynamicClickListener and in praise update events. A value of 5 hides the delete
     * button.
     */
    private int mode;

    /**
     * Called after a follow or delete succeeds, a comment-count tap, or a video-flag tap; the
     * listener tells these apart by the view passed in.
     */
    public interface OnDynamicClickListener {

        void onDynamicClick(View view, DynamicBean bean, int mode);
    }

    public DynamicViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated and bound only for an Activity context, so the card must be
        // created with one before any bean is bound.
        if (context instanceof Activity) {
            activity = (Activity) context;
            rootView=inflate(context, R.layout.dynamic_item_v2, this);
            ButterKnife.bind(this,this);
            imgv_picture.toArray(pictureViews);
            if (!(activity instanceof IDynamicDetailView)) {
                imgvFlag.setOnClickListener(this);
            }

        }
    }


    public void setOnDynamicClickListener(OnDynamicClickListener onDynamicClickListener) {
        this.clickListener = onDynamicClickListener;
    }


    /**
     * entry and mode are stored as given before rendering, because the render steps read the
     * fields rather than parameters.
     */
    public void bindDynamic(DynamicBean bean, boolean isGone, boolean isAttentionGoneForCenter,
                            int entry, int mode) {
        this.mode = mode;
        this.entry = entry;
        renderDynamic(bean);
    }

    /**
     * mode takes the entry value here, so entry 5 through this method also hides delete.
     */
    public void bindDynamicWithEntry(DynamicBean bean, int entry) {
        this.entry = entry;
        this.mode = entry;
        renderDynamic(bean);
    }


    /**
     * A null bean is still stored and the whole card hidden. A non-null bean must carry a user,
     * since its avatar and nickname are read with no check.
     */
    private void renderDynamic(DynamicBean bean) {
        this.dynamicBean = bean;
        if (bean == null) {
            rootView.setVisibility(GONE);
            return;
        }
        rootView.setVisibility(VISIBLE);
        ImageHelper.loadImage(activity, bean.getUser().getHeadImage(), iv_user_head, R.drawable.ic_default_head_new);
        tv_user_name.setText(bean.getUser().getNickname());
        // 关注和直播的展示
        applyEntryVisibility(bean, entry);
        //内容
        updateContent(bean, entry);
        updatePictures(bean);
        updateInfo(bean, entry);

    }
    /**
     * 统一处理 entry 对不同页面的 展示差异（关注、直播）
     */
    private void applyEntryVisibility(DynamicBean bean, int entry) {
        // Example: entries 1 and 2 show only the live button, 3, 4 and 6 hide both, and 0 also
        // shows follow. Any other value, such as 5, leaves both buttons as the last bind set them,
        // which carries over on a reused card.
        switch (entry) {
            case 0:
                updateAttenAndLiveVisibility(bean);
                break;
            case 1:
                updateLiveVisibilityForEntry2(bean);
                break;
            case 2:
                updateLiveVisibilityForEntry3(bean);
                break;
            case 3:
                hideAttenAndLive(bean);
                break;
            case 4://视频片段
                hideAttenAndLiveForEntry4(bean);
                break;
            case 6:
                hideAttenAndLiveDefault();
                break;
            default:
                break;
        }
    }
    /**
     * 根据关注状态和直播状态显示关注和直播按钮
     */
    private void updateAttenAndLiveVisibility(DynamicBean bean) {
        if( null==bean){
            return ;
        }
        if (bean.getIsFollow()) {
            tv_dynamic_atten.setVisibility(View.GONE);
        } else if (AppUser.getInstance().getUser().getuId()== bean.getUser().getUid() ) {
            tv_dynamic_atten.setVisibility(View.GONE);
        } else {
            tv_dynamic_atten.setVisibility(View.VISIBLE);
        }

        if (bean.getIsPlay()) {
            tv_dynamic_live_room.setVisibility(View.VISIBLE);
        } else {
            tv_dynamic_live_room.setVisibility(View.GONE);
        }
    }

    /**
     * 只展示直播
     */
    private void updateLiveVisibilityForEntry2(DynamicBean bean) {
        tv_dynamic_atten.setVisibility(View.GONE);
        if(bean!=null) {
            tv_dynamic_live_room.setVisibility(bean.getIsPlay() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 只展示直播
     */
    private void updateLiveVisibilityForEntry3(DynamicBean bean) {
        tv_dynamic_atten.setVisibility(View.GONE);
        if(bean!=null) {
            tv_dynamic_live_room.setVisibility(bean.getIsPlay() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 完全隐藏关注和直播
     */
    private void hideAttenAndLive(DynamicBean bean) {
        tv_dynamic_atten.setVisibility(View.GONE);
        tv_dynamic_live_room.setVisibility(View.GONE);
    }

    /**
     * 视频片段隐藏关注和直播
     */
    private void hideAttenAndLiveForEntry4(DynamicBean bean) {
            tv_dynamic_atten.setVisibility(View.GONE);
            tv_dynamic_live_room.setVisibility(View.GONE);
    }

    /**
     * 隐藏关注和直播展示
     */
    private void hideAttenAndLiveDefault() {
        tv_dynamic_atten.setVisibility(View.GONE);
        tv_dynamic_live_room.setVisibility(View.GONE);
    }


    /**
     * 更新动态内容
     */
    private void updateContent( DynamicBean bean, int entry) {
        // All three gift avatars start hidden so a reused card does not keep icons from an earlier
        // bean.
        ivAvatar1.setVisibility(GONE);
        ivSendHeart.setVisibility(GONE);
        ivAvatar2.setVisibility(GONE);
        if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
            tv_dynamic_content.setVisibility(VISIBLE);
            // A span built on an earlier bind is reused. On the first bind, line breaks are
            // stripped and a fresh DynamicContentBean is stored on the bean before
            // appendChatContent receives it, so what it gathers there is what later binds reuse.
            if (bean.getSpanStrBuilder() != null && !TextUtils.isEmpty(bean.getSpanStrBuilder())) {
                tv_dynamic_content.setText(bean.getSpanStrBuilder());
                if (bean.isShowGiftUser()) {
                    GiftOrWealthUtil.resetUserIcons(ivAvatar1, ivSendHeart, ivAvatar2);
                    GiftOrWealthUtil.loadAvatar(activity, ivAvatar1, bean.getUserAvatar());//用户的
                    GiftOrWealthUtil.loadAvatar(activity, ivAvatar2, bean.getAnchorAvatar());//主播的
                }
            } else {
                //把动态内容进行解析
                String content = bean.getContent().replace("\n", "");
                DynamicContentBean dynamicContentBean=new DynamicContentBean("");
                bean.setSpanStrBuilder(dynamicContentBean);
                GiftOrWealthUtil.appendChatContent(activity, true, tv_dynamic_content, content, ivAvatar1, ivSendHeart, ivAvatar2, dynamicContentBean, bean);
            }
        } else {
            tv_dynamic_content.setVisibility(GONE);
            tv_dynamic_content.setText("");
        }

        // The content tap is attached here for every entry except 4.
        if (entry != 4) {
            tv_dynamic_content.setOnClickListener(this);
        }
    }
    /**
     * 更新图片显示
     */
    private void updatePictures( DynamicBean bean) {
        // urlType 0 hides all slots and the video flag. 1 shows images. 3 shows the video cover in
        // slot 0 with the flag and keeps slots 1 and 2 INVISIBLE. Any other value changes nothing
        // and keeps the previous bind's state.
        switch (bean.getUrlType()) {
            case 0://0 没有视频没有图片
                pictureViews[0].setVisibility(View.GONE);
                pictureViews[1].setVisibility(View.GONE);
                pictureViews[2].setVisibility(View.GONE);
                imgvFlag.setVisibility(View.GONE);
                break;
            case 1://1 有图片（0图,1～3图）
                if (bean.getContentUrls() != null && bean.getContentUrls().size() > 0) {
                    int num = bean.getContentUrls().size();
                    // Example: 5 urls fill slots 0 to 2. 2 urls fill slots 0 and 1, and slot 2
                    // stays INVISIBLE so the row keeps its width.
                    num = Math.min(num, 3);
                    pictureViews[0].setVisibility(View.INVISIBLE);
                    pictureViews[1].setVisibility(View.INVISIBLE);
                    pictureViews[2].setVisibility(View.INVISIBLE);
                    for (int i = 0; i < num; i++) {
                        pictureViews[i].setVisibility(View.VISIBLE);
                        ImageHelper.loadImage(activity,bean.getContentUrls().get(i),pictureViews[i],0);
                    }
                } else {
                    pictureViews[0].setVisibility(View.GONE);
                    pictureViews[1].setVisibility(View.GONE);
                    pictureViews[2].setVisibility(View.GONE);
                }
                imgvFlag.setVisibility(View.GONE);
                break;
            case 3://3 视频
                pictureViews[0].setVisibility(View.VISIBLE);
                pictureViews[1].setVisibility(View.INVISIBLE);
                pictureViews[2].setVisibility(View.INVISIBLE);
                imgvFlag.setVisibility(View.VISIBLE);
                ImageHelper.loadImage(activity,bean.getVideoUrl(),pictureViews[0],R.drawable.bg_dynamic_video);
                break;
        }
    }

    /**
     * 更新评论点赞时间
     */
    private void updateInfo(DynamicBean bean, int entry) {
        tv_time.setText(bean.getTime());
        setCommentCount(bean.getCommentCount());
        setPraiseCount(bean.getPraiseCount());
        // The selected state marks whether the viewer has already praised the post.
        tv_praise_num.setSelected(bean.isDing());
        // Delete is offered on the viewer's own posts, except in mode 5.
        if (AppUser.isCurrentUserId(bean.getUser().getUid()) && 5 != mode) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
    }


    private void setCommentCount(int commentCount) {
        // Zero shows a label string instead of a number. For example, 0 shows the comment title
        // and 12 shows "12"; setPraiseCount follows the same rule.
        if (commentCount == 0) {
            tv_comment_num.setText(R.string.title_dynamic_comment);
        } else {
            tv_comment_num.setText(commentCount + "");
        }
    }

    private void setPraiseCount(int praiseCount) {
        if (praiseCount == 0) {
            tv_praise_num.setText(R.string.title_dynamic_praise);
        } else {
            tv_praise_num.setText(praiseCount + "");
        }
    }

    @OnClick({R.id.iv_user_head, R.id.tv_user_name, R.id.tv_dynamic_live_room, R.id.tv_dynamic_atten, R.id.tv_dynamic_content, R.id.iv_dynamic_flag, R.id.tv_dynamic_delete, R.id.tv_praise_num, R.id.tv_comment_num, R.id.iv_dynamic_picture1, R.id.iv_dynamic_picture2, R.id.iv_dynamic_picture3, R.id.rl_dynamic_top})
    @Override
    public void onClick(final View v) {

        int id = v.getId();

        if (id == R.id.tv_praise_num) {
            if (AppUser.getInstance().isLoggedIn()) {
                // The bean, entry and mode are captured at tap time so the reply acts on the
                // tapped post. stillBound keeps view changes off a card that was rebound to
                // another bean in the meantime.
                final DynamicBean praisedBean = dynamicBean;
                final int praisedEntry = entry;
                final int praisedMode = mode;
                DynamicUtil.getInstance().praiseDynamic(praisedBean, new CallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        // Only "1" means praised. Any other reply is treated as a cancel. The
                        // count shown is reread from the praised bean rather than computed here.
                        boolean stillBound = praisedBean == dynamicBean;
                        if ("1".equals(s)) {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_praise_success));
                            if (stillBound) {
                                tv_praise_num.setSelected(true);
                                setPraiseCount(praisedBean.getPraiseCount());
                            }
                        } else {
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_cancel_praise_sucess));
                            if (stillBound) {
                                tv_praise_num.setSelected(false);
                                setPraiseCount(praisedBean.getPraiseCount());
                            }
                        }
                        // Clip entry 4 broadcasts the new state: 1 when the reply is "1", else 0,
                        // together with the mode captured at tap time.
                        if (praisedEntry == 4) {
                            EventBus.getDefault().post(new NormalEvent.AvClipDynamicUpdate(praisedBean.getId(),
                                    true, praisedBean.getPraiseCount(), "1".equals(s) ? 1 : 0, false, 0,praisedMode));
                        }
                        // Every reply, praise or cancel, sets the host activity's result to
                        // RESULT_OK.
                        activity.setResult(Activity.RESULT_OK);
                    }
                });
            } else {
                // A praise tap while logged out opens login instead.
                Go.loginActivity(activity).start();
            }
        } else if (id == R.id.iv_dynamic_picture1) {
            // Each picture slot opens the photo browser at its own index over the full-size url
            // list. That list must be an ArrayList because of the cast; the other two slots repeat
            // this with index 1 and 2.
            Bundle bundle = new Bundle();
            bundle.putInt("image_index", 0);
            bundle.putBoolean("save_flag", true);
            bundle.putParcelableArrayList("photos",
                    PhotoBrowseActivity.getPhotoBean((ArrayList<String>) dynamicBean.getmBigContentUrls()));
            Go.photoBrowseActivity(activity).withBundle(bundle).start();
        } else if (id == R.id.iv_dynamic_picture2) {
            Bundle bundle = new Bundle();
            bundle.putInt("image_index", 1);
            bundle.putBoolean("save_flag", true);
            bundle.putParcelableArrayList("photos",
                    PhotoBrowseActivity.getPhotoBean((ArrayList<String>) dynamicBean.getmBigContentUrls()));
            Go.photoBrowseActivity(activity).withBundle(bundle).start();
        } else if (id == R.id.iv_dynamic_picture3) {
            Bundle bundle = new Bundle();
            bundle.putInt("image_index", 2);
            bundle.putBoolean("save_flag", true);
            bundle.putParcelableArrayList("photos",
                    PhotoBrowseActivity.getPhotoBean((ArrayList<String>) dynamicBean.getmBigContentUrls()));
            Go.photoBrowseActivity(activity).withBundle(bundle).start();
        } else if (id == R.id.iv_user_head || id == R.id.tv_user_name) {
            // The user card opens only when the post has a user; the uid and user type are passed
            // along.
            if (dynamicBean.getUser() != null) {
                UmengSDKUtil.onEvent(LokApp.app(), "u_click__dynamic_anchor_info");
                LiveAppUtil.showUserCard(activity, dynamicBean.getUser().getUid(),dynamicBean.getUser().getUserType());
            }
        } else if (id == R.id.rl_dynamic_top || id == R.id.tv_dynamic_content) {
            // A missing bean or a host that is itself the detail screen skips navigation.
            // Otherwise the bean goes into the bundle and into ShareData, and the detail screen
            // starts with request code 61.
            if (dynamicBean == null || activity instanceof IDynamicDetailView) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("dynamic_bean", dynamicBean);
            bundle.putInt("entry", entry);
            bundle.putString("weibo_id", dynamicBean.getId());
            Go.dynamicDetailActivity(activity).withBundle(bundle).startForResult(61);
            ShareData.getInstance().setDynamicBean(dynamicBean);
        } else if (id == R.id.tv_comment_num) {
            // Same navigation as a content tap, but the click listener is told afterwards.
            if (dynamicBean == null || activity instanceof IDynamicDetailView) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("dynamic_bean", dynamicBean);
            bundle.putInt("entry", entry);
            bundle.putString("weibo_id", dynamicBean.getId());
            Go.dynamicDetailActivity(activity).withBundle(bundle).startForResult(61);
            ShareData.getInstance().setDynamicBean(dynamicBean);
            if (clickListener != null) {
                clickListener.onDynamicClick(v, dynamicBean,mode);
            }
        } else if (id == R.id.tv_dynamic_atten) {
            // Runs only for logged-in users. On a change, the author's follow state is set to 1
            // locally before the listener is told; no change shows a failure toast.
            if (UserUtils.isLoggedIn(activity)) {
                LiveAppUtil.updateFollowState(getContext(),true,AppUser.getInstance().getUser().getuId() + "",
                        dynamicBean.getUser().getUid() + "",
                        new OnAttenListener() {
                            @Override
                            public void onAttentionChanged(boolean isOk, boolean isChanged) {
                                if (isChanged) {
                                    UmengSDKUtil.onEvent(LokApp.app(), "u_click__dynamic_attention");
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_success));
                                    dynamicBean.getUser().setFollowState(1);
                                    if (clickListener != null) {
                                        clickListener.onDynamicClick(v, dynamicBean,mode);
                                    }
                                } else {
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                                }
                            }
                        });
            }
        } else if (id == R.id.iv_dynamic_flag) {
            // The video flag does no navigation here and only reports to the listener.
            if (clickListener != null) {
                clickListener.onDynamicClick(v, dynamicBean,mode);
            }
        } else if (id == R.id.tv_dynamic_delete) {
            // Runs only for logged-in users. The listener hears of a delete only on success, and
            // an error shows its text as a toast.
            if (UserUtils.isLoggedIn(activity)) {
                DynamicUtil.getInstance().deleteDynamic(activity, dynamicBean, new CallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (clickListener != null) {
                            clickListener.onDynamicClick(v, dynamicBean, mode);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorTxt) {
                        super.onError(errorCode, errorTxt);
                        ApplicationUtil.showShortToast(errorTxt);
                    }
                });
            }
        } else if (id == R.id.tv_dynamic_live_room) {
            // Opens the author's room directly, without the login check that follow and delete
            // use.
            LiveAppUtil.openAnchorRoom(activity, dynamicBean.getUser());
        }
    }
}
