/*
 * Runs the header of the clip player: a back button, the author's avatar, name, fan count and a
 * follow button. The constructor takes the video's main bean from the player view model's params
 * and then wires the views, so the name first shows the main bean's nickname. A later
 * showVideoDetail call stores the detail bean and fills the views from it; attend and the follow
 * check both read that bean. Follow state is checked against the current user's list of followed
 * ids. showVideoAtten replaces that list from a server response, redraws the button and posts an
 * update event.
 */
package com.cydero.m95xiu.avclip.feature;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.base.BaseMVVMFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.abs.IHeaderView;
import com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity;
import com.cydero.m95xiu.avclip.bean.VideoAttenBean;
import com.cydero.m95xiu.avclip.vm.AvClipViewModel;
import com.cydero.m95xiu.avclip.vm.AvPlayerViewModel;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.live2.bean.VideoDetailBean;
import com.cydero.m95xiu.live2.bean.VideoMainBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HeaderFeature extends BaseAvClipFeature<ViewDataBinding> implements View.OnClickListener, IHeaderView {

    private ViewGroup infoLayout;

    private TextView attentionButton;
    private ImageView avatarView;
    private TextView idView;
    private TextView nameView;
    private Button backButton;

    private AvClipWatchQueActivity activity;
    private AvPlayerViewModel playerViewModel;
    private VideoMainBean mainBean;

    private VideoDetailBean detailBean;


    public HeaderFeature(BaseMVVMFragment fragment, AvClipWatchQueActivity activity, ViewDataBinding binding, View rootView, AvPlayerViewModel playerViewModel) {
        super(fragment, activity, binding, rootView);
        this.playerViewModel = playerViewModel;
        // mainBean must be set before initViews runs, because initViews writes its nickname into
        // the name view.
        this.mainBean = playerViewModel.getParams().bean;
        this.activity =activity;
        initViews(binding);
    }

    @Override
    protected void initViews(ViewDataBinding binding) {
        super.initViews(binding);
        // Each view is looked up by id and null-checked, so a layout without one of these ids
        // still works.
        infoLayout = binding.getRoot().findViewById(R.id.rl_info);

        if (null != infoLayout) {
            // Focusable in touch mode with FOCUS_AFTER_DESCENDANTS lets child views take focus
            // before the panel itself.
            infoLayout.setFocusableInTouchMode(true);
            infoLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            infoLayout.setOnClickListener(this);
        }

        avatarView = binding.getRoot().findViewById(R.id.iv_anchor_avatar);
        if (null != avatarView) {
            avatarView.setOnClickListener(this);
        }

        attentionButton = binding.getRoot().findViewById(R.id.btn_attention);
        if (null != attentionButton) {
            attentionButton.setOnClickListener(this);
        }

        nameView = binding.getRoot().findViewById(R.id.tv_anchor_name);
        if (nameView != null) {
            nameView.setText(mainBean.getNickName());
        }

        idView = binding.getRoot().findViewById(R.id.tv_anchor_id);

        backButton = binding.getRoot().findViewById(R.id.btn_back);
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (null != playerViewModel && mainBean != null) {
            // With playFrom 3 and a main bean status of 0 or 2, the whole header is hidden and
            // stays hidden.
            if (playerViewModel.getParams().playFrom == 3 && (mainBean.getStatus() == 0 || mainBean.getStatus() == 2)) {
                if (mParent != null)mParent.setVisibility(View.GONE);
            }
        }
    }

    // request 2 shows the feature, 3 hides it
    @Override
    public void setVisibleAnim(int request, int source, Object extra, long duration) {
        // These guards turn a show while showing, or a hide while hidden, into a no-op. Any
        // animation the base call set on mParent is then cleared at once.
        if (request == 2 && isOnShowing()) return;
        if (request == 3 && !isOnShowing()) return;
        super.setVisibleAnim(request, source, extra, duration);
        if (mParent != null) mParent.clearAnimation();
    }

    @Override
    public void showVideoDetail(VideoDetailBean detailBean) {
        // The bean is stored even when it is null, and attend returns early until a non-null bean
        // arrives.
        this.detailBean = detailBean;
        if (null != detailBean) {
            if (null != avatarView) {
                // The avatar image is taken from detailBean.getTag(), with the default user icon
                // as its placeholder.
                ImageHelper.loadImage(fragment, detailBean.getTag(), avatarView, R.drawable.img_user_icon);
            }

            refreshAttentionButton();

            if (null != idView) {
                // The fan count follows a fixed label, so a count of 12 shows the label and then
                // 12.
                idView.setText("粉丝：" + detailBean.getFansCount());
            }

            if (nameView != null) {
                // This replaces the nickname from mainBean that initViews set.
                nameView.setText(detailBean.getNickName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            finish();
        } else if (id == R.id.btn_attention) {
            attend();
        }else if (id == R.id.rl_info) {
            //消耗掉点击事件
        } else if (id == R.id.iv_anchor_avatar) {
            if (this.activity != null) {
                // On an avatar tap, playFrom 2 closes the activity and any other value calls
                // switch2Part.
                AvClipViewModel vm = (AvClipViewModel) this.activity.vm();
                if (vm.getParams().playFrom == 2) {
                    this.activity.finish();
                } else {
                    this.activity.switch2Part();
                }
            }
        }
    }

    public void attend() {
        // All three are needed, and detailBean is only set through showVideoDetail.
        if (this.playerViewModel == null || this.mainBean == null || this.detailBean == null) return;

        UmengSDKUtil.onEvent(LokApp.app(), "u_click__avclip_attention");
        if (playerViewModel != null && mainBean != null)
            playerViewModel.requestAction(mainBean.getId(), mainBean.getUid(), isAttentioned() ? 0 : 1);
    }

    public void refreshAttentionButton() {
        if (attentionButton == null)
            return;
        // The label follows the current follow state, so it changes each time the id list changes.
        attentionButton.setText(LanguageUtils.getString(isAttentioned() ? R.string.anchor_info_attentioned : R.string.anchor_info_attention));

        long userID = AppUser.getInstance().getUser().getuId();
        // The button is hidden when the logged-in user's id equals the video owner's uid.
        if(userID == mainBean.getUid()){
            attentionButton.setVisibility(View.GONE);
        }else {
            attentionButton.setVisibility(View.VISIBLE);
        }
    }

    private boolean isAttentioned() {
        List<String> attntionId = AppUser.getInstance().getUser().getNewAttentionIDS();
        // The uid is turned into a string because the list holds strings, so uid 1024 matches
        // "1024".
        String videoANchor = String.valueOf(detailBean.getUid());
        return attntionId.contains(videoANchor);
    }

    @Override
    public void showVideoAtten(VideoAttenBean bean) {
        String followList = bean.getFollowList();
        // The server's follow list replaces the stored one before the button is redrawn. The event
        // lets other listeners refresh from the new list.
        AppUser.getInstance().getUser().setuNewAttnOthersIds(followList);

        refreshAttentionButton();

        EventBus.getDefault().post(new NormalEvent.UserInfoAttenUpdate());
    }

    @Override
    public void clear() {
        super.clear();

    }
}
