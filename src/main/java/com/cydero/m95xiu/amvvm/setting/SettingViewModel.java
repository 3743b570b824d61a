/*
 * Backs the settings screen. Four toggles post to one system_setting endpoint through
 * requestSetting, each with its own type code. On a server code of 1, a toggle stores the new
 * state on AppUser, saves it, shows a toast and tells the ISetting view. clearCache empties the
 * app cache and routes success through handleMessage, which hides the loading dialog and shows a
 * toast. contentType and languageType are updated by a main-thread event subscriber that pushes
 * the matching label to the view.
 */
package com.cydero.m95xiu.amvvm.setting;

import android.os.Message;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.bean.NormalEvent;
import com.cydero.m95xiu.bean.SettingSwitchResultBean;
import com.cydero.m95xiu.live2.util.XiuDialogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingViewModel extends BaseViewModel<ISetting> {
  // 1-英文 其他-中文
  public int contentType;
  // 1-英文 2-简体中文 其他-繁体中文
  public int languageType;
  public SettingViewModel(ISetting view) {
    super(view);
  }

  @Override
  public boolean handleMessage(Message msg) {
    if (msg.what == 0) {
      //清除缓存 成功
      XiuDialogUtil.dismissLoadingDialog(getContext());
      ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_clear_sucess));
    }
    return super.handleMessage(msg);
  }

  /**
   * 更新 隐射状态
   */
  public void updateHideSetting(int status) {
    // Type 1 selects hiding; status is sent as the action, and only 1 means hidden, so 0 or 2 both
    // end in a stored hide status of 0.
    requestSetting(1, status, new OnHttpListener<SettingSwitchResultBean>() {
      @Override
      public void onHttpListener(boolean isSuccess, SettingSwitchResultBean result) {
        super.onHttpListener(isSuccess, result);
        // A failed request or an empty result shows nothing. Any code other than 1 shows the
        // server's data text, or a generic failure string when that is empty.
        if (isSuccess && ObjectUtils.isNotEmpty(result)) {
          if (result.getCode() == 1) {
            if (status == 1) {
              //设置 隐身 成功
              ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_set_hide_sucess));
              AppUser.getInstance().getUser().setHideStatus(1);
              // view is checked for null; when it is null, the toast and stored state still change
              // and only the screen update is skipped.
              if (view != null){
                view.onSetHide(true);
              }
            } else {
              //设置 未隐身 成功
              ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_set_not_hide_sucess));
              AppUser.getInstance().getUser().setHideStatus(0);
              if (view != null){
                view.onSetHide(false);
              }
            }
            // Saved once after either branch; a failure code leaves the stored user untouched.
            AppUser.getInstance().saveUserJson();
          } else {
            //设置失败
            ApplicationUtil.showShortToast(ObjectUtils.isNotEmpty(result.getData()) ? result.getData() : LanguageUtils.getString(R.string.common_operation_failed));
          }
        }
      }

      @Override
      protected String getTag() {
        return "asyncHideSetting";
      }
    });
  }

  /**
   * 更新点赞设置
   */
  public void updatePraiseSetting(int status) {
    // Type 4 is praise; unlike hide and knight, its flag is set on AppUser itself rather than on
    // the user object.
    requestSetting(4, status, new OnHttpListener<SettingSwitchResultBean>() {
      @Override
      public void onHttpListener(boolean isSuccess, SettingSwitchResultBean result) {
        super.onHttpListener(isSuccess, result);
        if (isSuccess && ObjectUtils.isNotEmpty(result)) {
          if (result.getCode() == 1) {
            if (status == 1) {
              //开启点赞 成功
              ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_open_parise_sucess));
              AppUser.getInstance().setPraiseOpen(1);
              if (view != null){
                view.onSetPraise(true);
              }
            } else {
              //关闭点赞 成功
              ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_close_parise_sucess));
              AppUser.getInstance().setPraiseOpen(0);
              if (view != null){
                view.onSetPraise(false);
              }
            }
            AppUser.getInstance().saveUserJson();
          } else {
            //设置失败
            ApplicationUtil.showShortToast(ObjectUtils.isNotEmpty(result.getData()) ? result.getData() : LanguageUtils.getString(R.string.common_operation_failed));
          }
        }
      }

      @Override
      protected String getTag() {
        return "asyncPraiseSetting";
      }
    });
  }

  /**
   * 更新 评论设置
   */
  public void updateCommentSetting(int status) {
    requestSetting(3, status, new OnHttpListener<SettingSwitchResultBean>() {
      @Override
      public void onHttpListener(boolean isSuccess, SettingSwitchResultBean result) {
        super.onHttpListener(isSuccess, result);
        if (isSuccess && ObjectUtils.isNotEmpty(result)) {
          if (result.getCode() == 1) {
            if (status == 1) {
              //开启评论 成功
              ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_open_comment_sucess));
              AppUser.getInstance().setCommentOpen(1);
              if (view != null){
                view.onSetComment(true);
              }
            } else {
              //关闭评论 成功
              ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_close_comment_sucess));
              AppUser.getInstance().setCommentOpen(0);
              if (view != null){
                view.onSetComment(false);
              }
            }
            AppUser.getInstance().saveUserJson();
          } else {
            //设置失败
            ApplicationUtil.showShortToast(ObjectUtils.isNotEmpty(result.getData()) ? result.getData() : LanguageUtils.getString(R.string.common_operation_failed));
          }
        }
      }

      @Override
      protected String getTag() {
        return "asyncCommentSetting";
      }
    });
  }

  /**
   * 更新 骑士特权
   */
  public void updateKnightSetting(int status) {
    // Type 2 is knight; a status other than 1 stores knight status 2, not 0, so off is recorded as
    // 2.
    requestSetting(2, status, new OnHttpListener<SettingSwitchResultBean>() {
      @Override
      public void onHttpListener(boolean isSuccess, SettingSwitchResultBean result) {
        super.onHttpListener(isSuccess, result);
        if (isSuccess && ObjectUtils.isNotEmpty(result)) {
          if (result.getCode() == 1) {
            if (status == 1) {
              //开启骑士 成功
              ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_open_knight_sucess));
              AppUser.getInstance().getUser().setKnightStatus(1);
              if (view != null){
                view.onSetKnight(true);
              }
            } else {
              //关闭骑士 成功
              AppUser.getInstance().getUser().setKnightStatus(2);
              ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_close_knight_sucess));
              if (view != null){
                view.onSetKnight(false);
              }
            }
            AppUser.getInstance().saveUserJson();
          } else {
            //设置失败
            ApplicationUtil.showShortToast(ObjectUtils.isNotEmpty(result.getData()) ? result.getData() : LanguageUtils.getString(R.string.common_operation_failed));
          }
        }
      }

      @Override
      protected String getTag() {
        return "asyncKnightSetting";
      }
    });
  }

  /**
   * Shared by all four toggles: the current user's uid and session_id go with every call, type
   * picks the setting and action carries the requested status. The result type comes from the
   * caller's OnHttpListener.
   */
  private void requestSetting(final int type, final int action, OnHttpListener onHttpListener) {
    AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
    params.putInt("uid", AppUser.getInstance().getUser().getuId());
    params.putInt("type", type);
    params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
    params.putInt("action", action);
    AsyHttpManager.sendRequestWithoutProgress("/app/user/system_setting.php", params, onHttpListener);
  }

  /**
   * The loading dialog that handleMessage dismisses is not shown in this class. Only onSuccess is
   * overridden, so only a successful clear sends what 0.
   */
  public void clearCache() {
    DobyAppUtil.clearAppCache(getContext(), new CallBack<Boolean>() {
      @Override
      public void onSuccess(Boolean aBoolean) {
        super.onSuccess(aBoolean);
        SettingViewModel.this.hasMessage(0);
      }
    });
  }

  public String getContentText() {
    // contentType 1 gives the English label; 0 or any other value gives the Chinese one.
    return contentType == 1 ? LanguageUtils.getString(R.string.xiu_setting_english_content) : LanguageUtils.getString(R.string.xiu_setting_chinese_content);
  }

  public String getLanguageText() {
    // For example, languageType 2 gives simplified Chinese, while 3, and also the default 0, fall
    // through to traditional.
    return languageType == 1 ? LanguageUtils.getString(R.string.xiu_setting_language_english)
        : languageType == 2 ? LanguageUtils.getString(R.string.xiu_setting_language_simplified) :
            LanguageUtils.getString(R.string.xiu_setting_language_traditional);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventSettingConfigChanged(NormalEvent.SettingConfigChanged settingConfigChanged) {
    // An event that arrives while view is null is dropped entirely, so contentType and
    // languageType are not updated either.
    if (settingConfigChanged != null && view != null) {
      // 1--内容语言   其他--界面语言
      if (settingConfigChanged.mType == 1) {
        contentType = settingConfigChanged.mContentType;
        view.onContentChanged(getContentText());
      } else {
        languageType = settingConfigChanged.mContentType;
        view.onLanguageChanged(getLanguageText());
      }
    }
  }
}
