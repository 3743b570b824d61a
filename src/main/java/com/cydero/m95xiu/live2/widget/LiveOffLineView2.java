/*
 * Shows an offline-room panel with up to two recommended anchors and the anchor's last start time,
 * inflated into a parent view the caller supplies. The constructor registers with EventBus,
 * inflates the layout and binds fields through ButterKnife. bindData fills the two slots and
 * stores the list that the click handlers read. Main-thread EventBus callbacks re-apply the theme
 * and the carousel-dependent top padding, and the owner calls unregisterEventBus to stop them.
 */
package com.cydero.m95xiu.live2.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.BaseAnchorBean;
import com.cydero.m95xiu.live2.bean.RecomendAnchorBean;
import com.cydero.m95xiu.live2.util.LiveAppUtil;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.ThemeController;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveOffLineView2 {

  private LiveActivity activity;
  /**
   * Set by bindData and read by the click listeners. Taps before bindData, or on a slot with no
   * anchor, do nothing.
   */
  private List<AnchorBean> anchorList;
  @BindView(R.id.rl_anchor_recommend_root)
  RelativeLayout mLlParent;

  //    主播列表只显示2个主播数据
  @BindView(R.id.iv_anchor_recommend1)
  ThumbnailView mAnchorIv1;
  @BindView(R.id.iv_anchor_recommend2)
  ThumbnailView mAnchorIv2;

  @BindView(R.id.tv_anchor_recommend1)
  TextView tv_anchor_recommend1;

  @BindView(R.id.tv_anchor_recommend2)
  TextView tv_anchor_recommend2;

  @BindView(R.id.tv_anchor_recommend_name1)
  TextView mAnchorNameTv1;
  @BindView(R.id.tv_anchor_recommend_name2)
  TextView mAnchorNameTv2;
  @BindView(R.id.tv_anchor_recommend_hot1)
  TextView mAnchorHotTv1;
  @BindView(R.id.tv_anchor_recommend_hot2)
  TextView mAnchorHotTv2;

  @BindView(R.id.tv_anchor_last_start_time)
  TextView mLastStartTimeTv;

  private ViewGroup parentView;

  public LiveOffLineView2(LiveActivity activity, ViewGroup parentView) {
    EventBus.getDefault().register(this);
    this.activity = activity;
    this.parentView = parentView;
    initViews();
  }

  private void initViews() {
    // With attachToRoot true, the returned view is parentView itself, so ButterKnife searches the
    // whole parent for the ids.
    View root = LayoutInflater.from(activity).inflate(R.layout.layout_anchor_recommend, parentView, true);
    ButterKnife.bind(this, root);
    // The left thumbnail opens the first anchor's room and the right one below opens the second.
    // Each click is also reported to Umeng under the same event name.
    mAnchorIv1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (anchorList != null && anchorList.size() > 0) {
          UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_offline_commend");
          LiveAppUtil.openAnchorRoom(activity, (BaseAnchorBean) anchorList.get(0));
        }
      }
    });
    mAnchorIv2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (anchorList != null && anchorList.size() > 1) {
          UmengSDKUtil.onEvent(DobyApp.app(), "u_click__live_offline_commend");
          LiveAppUtil.openAnchorRoom(activity, (BaseAnchorBean) anchorList.get(1));
        }
      }
    });

    ThemeController.applyThemeToViews(activity.vm(), mLlParent, mAnchorNameTv1, mAnchorNameTv2,
            mAnchorHotTv1, mAnchorHotTv2, tv_anchor_recommend1, tv_anchor_recommend2);
    // Carousel rooms get 125dp of top padding and others 117dp; onEventAnchorChanged repeats this
    // choice when the anchor changes.
    if (activity.vm().getAnchor().isCarouselRoom()) {
      mLlParent.setPadding(mLlParent.getPaddingLeft(), ScreenUtils.dp2px(125.0F), mLlParent.getPaddingRight(), mLlParent.getPaddingBottom());
    } else {
      mLlParent.setPadding(mLlParent.getPaddingLeft(), ScreenUtils.dp2px(117.0F), mLlParent.getPaddingRight(), mLlParent.getPaddingBottom());
    }
  }

  public void bindData(RecomendAnchorBean data) {
    // The list is kept by reference, so the click handlers open exactly these beans, with userType
    // set to 1 below.
    anchorList = data.getAnchors();
    if (anchorList != null && anchorList.size() > 0) {
      // An exception while filling the slots is printed and skipped, so the last start time is
      // still updated.
      try {
        anchorList.get(0).setUserType(1);
        //    加载左右主播信息
        ImageHelper.loadImage(activity, anchorList.get(0).getHeadImage(), mAnchorIv1, R.drawable.img_user_icon);
        mAnchorNameTv1.setText(anchorList.get(0).getNickname());
        mAnchorHotTv1.setText("热度: " + anchorList.get(0).getLiveNum());
        // With only one anchor, the second slot is left untouched and keeps whatever it showed
        // before.
        if (anchorList.size() > 1) {
          anchorList.get(1).setUserType(1);
          ImageHelper.loadImage(activity, anchorList.get(1).getHeadImage(), mAnchorIv2, R.drawable.img_user_icon);
          mAnchorNameTv2.setText(anchorList.get(1).getNickname());
          mAnchorHotTv2.setText("热度: " + anchorList.get(1).getLiveNum());
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    // The time line shows only when a receiver exists with a non-empty last start time. The text
    // is then prefixed with the last_start_time string resource.
    if (data.getReciever() != null && !TextUtils.isEmpty(data.getReciever().getLastStartTime())) {
      mLastStartTimeTv.setVisibility(View.VISIBLE);
      mLastStartTimeTv.setText(DobyApp.app().getString(R.string.last_start_time) + data.getReciever().getLastStartTime());
    } else {
      mLastStartTimeTv.setVisibility(View.GONE);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
    // Re-applies the theme to the same views as initViews whenever a LiveUiChange event is posted.
    ThemeController.applyThemeToViews(activity.vm(), mLlParent, mAnchorNameTv1,
            mAnchorNameTv2, mAnchorHotTv1, mAnchorHotTv2, tv_anchor_recommend1, tv_anchor_recommend2);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventAnchorChanged(LiveEvent.AnchorChanged event) {
    if (mLlParent != null) {
      if (event.anchor.isCarouselRoom()) {
        mLlParent.setPadding(mLlParent.getPaddingLeft(), ScreenUtils.dp2px(125.0F), mLlParent.getPaddingRight(), mLlParent.getPaddingBottom());
      } else {
        mLlParent.setPadding(mLlParent.getPaddingLeft(), ScreenUtils.dp2px(117.0F), mLlParent.getPaddingRight(), mLlParent.getPaddingBottom());
      }
    }

  }

  /**
   * hide and show assume the views were already bound, since mLlParent is used here without the
   * null check that isShowing has.
   */
  public void hide() {
    mLlParent.setVisibility(View.GONE);
  }

  public void show() {
    mLlParent.setVisibility(View.VISIBLE);
  }

  public boolean isShowing() {
    return mLlParent != null && mLlParent.getVisibility() == View.VISIBLE;
  }

  /**
   * Any exception from unregistering is printed and ignored.
   */
  public void unregisterEventBus() {
    try {
      EventBus.getDefault().unregister(this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
