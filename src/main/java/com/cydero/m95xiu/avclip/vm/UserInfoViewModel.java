/*
 * Manages the follow state on a user profile page. The document is stored by setDocument and is
 * required by both the toggle and the event handler. toggleAttention sends a logged-out user to
 * login; otherwise it reads the current follow state from AppUser and requests the opposite. The
 * callback shows a toast, adjusts the anchor's follower count by one and updates the view. The
 * line-chat check, which compares the view's getFansCount() to 7 with the AB feature on, picks
 * which follow list is read and is passed to the follow request.
 */
package com.cydero.m95xiu.avclip.vm;

import android.content.Context;
import android.os.Bundle;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.abs.OnAttenListener;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.bean.UserDocumentBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.views.abs.IUserInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoViewModel extends BaseFragmentViewModel<IUserInfo> {

    private UserDocumentBean document;

    public UserInfoViewModel(IUserInfo view) {
        super(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateAttenState(NormalEvent.UserInfoAttenUpdate event){
        // Recomputes the follow state the same way toggleAttention does. It reads
        // document.getId(), so setDocument must be called before such events arrive.
        boolean followed = isLineChatUser() ?  AppUser.getInstance().getUser().isLineChatAttenId(String.valueOf(document.getId()))
                : AppUser.getInstance().getUser().getNewAttentionIDS().contains(String.valueOf(document.getId()));
        getView().setFollowed(followed);
    }

    public void setDocument(UserDocumentBean document) {
        this.document = document;
    }

    public void toggleAttention() {
        // With no document set, the toggle does nothing, not even the login redirect.
        if (document == null) {
            return;
        }
        // 判断该主播是否已经关注
        if (!AppUser.getInstance().isLoggedIn()) {
            Go.loginActivity(getContext2());
        } else {
            // Ids are compared as strings: the line-chat list is checked for line-chat users, and
            // the new attention ids for everyone else.
            boolean followed = isLineChatUser() ?  AppUser.getInstance().getUser().isLineChatAttenId(String.valueOf(document.getId()))
                        : AppUser.getInstance().getUser().getNewAttentionIDS().contains(String.valueOf(document.getId()));

            // The request asks for the opposite of the current state. Both ids go as strings, and
            // the line-chat flag is the last argument.
            LiveAppUtil.requestFollow(getContext2(), !followed, AppUser.getInstance().getUser().getuId() + "",
                    document.getId() + "", new OnAttenListener() {
                        @Override
                        public void onAttentionChanged(boolean attention, boolean attenWeiboSuccess) {
                            // Four outcomes: a successful follow logs an analytics event and shows
                            // success; a failed follow only shows a toast; an unfollow likewise
                            // shows success or failure. Only successes change the count and the
                            // view.
                            if (attention) {
                                if (attenWeiboSuccess) {
                                    UmengSDKUtil.onEvent(LokApp.app(), "u_click__live_anchor_info_attention");
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_success));
                                    // The follower count is adjusted locally, for example 10
                                    // becomes 11 on a follow and 9 on an unfollow, and only when
                                    // the document has an anchor.
                                    AnchorBean anchorBean = UserInfoViewModel.this.document.getAnchor();
                                    if (anchorBean != null)
                                        anchorBean.setAtFollowNum(anchorBean.getAtFollowNum() + 1);
                                    UserInfoViewModel.this.getView().setFollowed(true);
                                } else {
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_attention_failed));
                                }
                            } else {
                                if (attenWeiboSuccess) {
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_success));
                                    AnchorBean anchorBean = UserInfoViewModel.this.document.getAnchor();
                                    if (anchorBean != null)
                                        anchorBean.setAtFollowNum(anchorBean.getAtFollowNum() - 1);
                                    UserInfoViewModel.this.getView().setFollowed(false);
                                } else {
                                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_cancel_attention_failed));
                                }
                            }
                        }
                    },isLineChatUser());
        }
    }

    public void startChat(UserDocumentBean document) {
        // Uses the document passed in, not the stored field, and needs it to have an anchor.
        // param_to_chat is set to true in the bundle given to the room opener.
        if (document != null && document.getAnchor() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("param_to_chat",true);
            LiveAppUtil.openAnchorRoomWithBundle((Context) getActivity2(),(BaseAnchorBean) document.getAnchor(),bundle);
        }
    }

    public boolean isLineChatUser() {
        // Line-chat status depends on getFansCount() being 7 and the AB feature being on.
        return getView().getFansCount() == 7 && AppEnviron.isFeatureAB();
    }

    public boolean isNormalUser() {
        // Returns true only when getFansCount() is 1.
        return getView().getFansCount() == 1;
    }

}
