/*
 * Serves as the abstract base screen for a live room that hosts a game web view, built on
 * LiveActivity and implementing ILiveGame. Creation applies the saved theme and then inflates the
 * game layout. onIdle later builds the audience, details, menu, login and egg components, all
 * sharing one binding. Most ILiveGame calls are forwarded to gameWebView only when it is non-null.
 * This class never assigns gameWebView, and it never assigns anchorInfo2 either. setDisplayEnum
 * routes display codes to component animations and then defers to the parent.
 */
package com.cydero.m95xiu.live2.zgame;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarHelper;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.jaeger.library.StatusBarUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.livegame.BR;
import com.cydero.library.livegame.R;
import com.cydero.library.livegame.databinding.ActivityLiveZgameBinding;
import com.cydero.library.livegame.databinding.LayoutLiveGameMenuBinding;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.feature.LiveAudienceDetails2;
import com.cydero.m95xiu.live2.feature.LiveEgg2;
import com.cydero.m95xiu.live2.feature.LiveLogin2;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.ThemeController;
import com.cydero.m95xiu.live2.zgame.bean.LiveGameBaseAudienceListBean;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameAnchorInfo2;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameAudience2;
import com.cydero.m95xiu.live2.zgame.feature.LiveGameMenu2;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGame;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameViewModel;
import com.cydero.m95xiu.live2.zgame.webview.LiveGameBaseGameWebView2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The T and VM parameters are not used to type vm(), so the code here casts vm() to
 * LiveGameViewModel at each use.
 */
public abstract class Live2GameBaseActivity<T extends ActivityLiveZgameBinding, VM extends LiveGameViewModel> extends LiveActivity implements ILiveGame {
    protected LiveGameMenu2 gameMenu;
    protected LiveGameAnchorInfo2 anchorInfo2;
    protected LiveGameBaseGameWebView2 gameWebView;
    /**
     * Kept as a field so that clear() and onBackPressedEx can dismiss it; it is replaced each time
     * clearAllCache shows a new dialog.
     */
    protected NormalDialogFragment cacheDialog;

    @Override
    protected ViewDataBinding createBinding() {
        // The binding comes from refreshTheme, which applies the theme before setContentView, so
        // the layout inflates with the chosen style.
        return refreshTheme();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeController.setTheme(vm(), false, ThemeController.loadSavedTheme());
        // Calls getAnchor() on the view model right after super.onCreate, so the anchor must
        // already be available at this point.
        exitPrompt = LanguageUtils.convert("再按一次退出"+ ((LiveGameViewModel) vm()).getAnchor().getNickname() +"#game#");
    }

    protected T refreshTheme() {
        setTheme(ThemeController.getLiveStyleRes(vm()));
        return DataBindingUtil.setContentView(this, R.layout.activity_live_zgame);
    }

    public boolean isFruit(){
        // This check and the isX checks below all test the name from getGameDataName() against a
        // LiveShareData predicate.
        return LiveShareData.isFgbGame(getGameDataName());
    }

    public boolean isGuess(){
        return LiveShareData.isGgbGame(getGameDataName());
    }

    public boolean isPumpkin(){
        return LiveShareData.isGpbGame(getGameDataName());
    }

    @Override
    public boolean isGopher(){
        return LiveShareData.isGopherGame(getGameDataName());
    }

    public boolean isHideAndSeek(){
        return LiveShareData.isHideAndSeekGame(getGameDataName());
    }

    //游戏初始化
    @Override
    public void sendGameInitToWeb() {
        if (gameWebView != null) {
            gameWebView.sendGameInitToWeb();
        }

    }

    //游戏初始化
    public void sendGameInitToWeb(JSONObject jsonObject) {
        if (gameWebView != null) {
            gameWebView.sendGameInitToWeb(jsonObject);
        }

    }

    public boolean sendGameData(final JSONObject gameData) {
        // Unlike the other send methods, this one does not touch gameWebView; the view model
        // handles the message and its boolean result is returned.
        return ((LiveGameViewModel) vm()).handleGameMessage(gameData);
    }

    //更新余额
    @Override
    public void syncCoinsToWebview() {
        if (gameWebView != null) {
            // Reads the current user's coin balance from the AppUser singleton at call time, so
            // each sync sends the latest value.
            gameWebView.sendGameCoinsToWeb(AppUser.getInstance().getUser().getuCoin());
        }
    }

    //游戏返回的数据
    @Override
    public void sendGameResponseToWeb(JSONObject responseData) {
        if (gameWebView != null) {
            gameWebView.sendGameResponseToWeb(responseData);
        }
    }

    @Override
    public void sendGameExchangeInforToWeb(int coins, int fruits) {
        if (gameWebView != null) {
            gameWebView.sendGameExchangeInforToWeb(coins, fruits);
        }
    }

    @Override
    public void updateAudience(LiveGameBaseAudienceListBean bean) {
        // audience is created in onIdle, so updates that arrive before then are dropped.
        if (audience != null) {
            ((LiveGameAudience2) audience).updateAudienceList(bean);
        }
    }

    @Override
    public void updateAudiences() {
        ((LiveGameViewModel) vm()).getGameModel().refreshAudience();
    }

    @Override
    public void addBrocast(WSBaseBroatcastBean bean) {
        if (gameWebView != null) {
            gameWebView.addBrocast(bean);
        }
    }

    @Override
    public void updateWebViewLoadingStateWhenSocketDisconnet() {
        if (gameWebView != null) {
            gameWebView.updateWebViewLoadingStateWhenSocketDisconnet();
        }
    }

    @Override
    public void onMoneyChanged(boolean fromCharge, String msg) {
        // Only changes that came from a charge are pushed to the web view here; coin update events
        // reach the web view separately through onEventLiveSendedGift.
        if(fromCharge) {
            syncCoinsToWebview();
        }
    }

    @Override
    protected void onIdle(Bundle bundle) {
        super.onIdle(bundle);
        if (vm() != null) {
            ((LiveGameViewModel) vm()).addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(final Observable sender, final int propertyId) {
                    // Skips the work once activityRef no longer holds the activity, since the
                    // callback stays registered on the view model.
                    if(Live2GameBaseActivity.this.activityRef.get() == null) {
                        return;
                    }
                    // Only the anchorInfo property triggers a rebind of the anchor info view's
                    // viewModel variable. Failures there are printed and swallowed so they cannot
                    // break the callback.
                    if(propertyId == BR.anchorInfo){
                        if(Live2GameBaseActivity.this.anchorInfo != null && Live2GameBaseActivity.this.anchorInfo.getBinding() != null) {
                            try {
                                Live2GameBaseActivity.this.anchorInfo.getBinding().setVariable(BR.viewModel, vm());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }
        // Components are created after super.onIdle, and each receives the activity's shared
        // binding.
        audience = new LiveGameAudience2<>(this, getBinding(), null);
        audienceDetails = new LiveAudienceDetails2<>(this, getBinding(), null);
        // The anonymous subclass replaces initViews so that it can pull the menu views from the
        // nested menu binding.
        gameMenu = new LiveGameMenu2(this, (ActivityLiveZgameBinding) getBinding(), null) {
            @Override
            protected void initViews(ViewDataBinding parent) {
                bindMenu((ActivityLiveZgameBinding) parent);
            }

            protected void bindMenu(ActivityLiveZgameBinding binding) {
                LayoutLiveGameMenuBinding menuBinding = binding.menuBinding;
                menuBinding.setMenu(this);
                menuLayout = menuBinding.rootLayout;
                textView = menuBinding.labelText;
                tipIcon = menuBinding.firstIcon;
                iconView = menuBinding.secondIcon;
                mParent = menuBinding.rootLayout;
                // The fields are assigned before super.initViews runs, so the base menu logic sees
                // its views already set.
                super.initViews(binding);
            }
        };
        login = new LiveLogin2<>(this, getBinding(), null);
        egg = new LiveEgg2<>(this, getBinding(), null);
    }

    public void clearAllCache() {
        if(gameWebView != null) {
            // The dialog appears only when a web view exists; confirming it clears the web view
            // cache, passing true.
            cacheDialog = NormalDialogFragment.newInstanceWithListener(
                    new CommonDialogFragment.SimpleDialogCallBackListener() {
                        @Override
                        public void onSureClick(View v) {
                            super.onSureClick(v);
                            gameWebView.clearAllCache(true);
                        }
                    });

            cacheDialog.setContent(LanguageUtils.convert("如果#game#正常，请不要清理"));
            cacheDialog.setSureText("清理");
            cacheDialog.setCancelText(LanguageUtils.getString(R.string.common_cancel));
            cacheDialog.setCancelable(true);
            cacheDialog.setDismissOnOutsideTouch(true);
            cacheDialog.show(getSupportFragmentManager(), "NormalDialogFragment");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean setDisplayEnum(int curEnum, Object obj, long startTime) {
        // When checkOperation accepts the code, this method returns true at once and the parent's
        // setDisplayEnum is not called.
        if (checkOperation(curEnum)) return true;
        // Each code below only animates components that already exist; every path except the early
        // return above ends in super.setDisplayEnum.
        switch (curEnum) {
            case 8:
                if (sidebar != null)
                    sidebar.setVisibleAnim(3, curEnum);
                break;
            case 10:
                break;
            case 12:
            case 16:
            case 17:
                if (gameMenu != null) {
                    gameMenu.setVisibleAnim(3, curEnum);
                }
                break;
            case 22:
                // anchorInfo2 is not set in this class, so its branches do nothing until something
                // else assigns it.
                if(anchorInfo2 != null) {
                    anchorInfo2.setVisibleAnim(3, curEnum);
                }
                if (gameMenu != null) {
                    gameMenu.setVisibleAnim(2, curEnum);
                }
                break;
            case 38:
                if(anchorInfo2!= null) {
                    anchorInfo2.setVisibleAnim(3, curEnum);
                }
                break;
            case 39:
                if (anchorInfo2 != null) {
                    anchorInfo2.setVisibleAnim(2, curEnum);
                }
                if (chatMessage != null) {
                    chatMessage.setVisibleAnim(2, curEnum);
                }
                if (gameMenu != null) {
                    gameMenu.setVisibleAnim(2, curEnum);
                }
                if (input != null) {
                    input.setVisibleAnim(3, curEnum);
                }
                break;
            default:
                if (gameMenu != null) {
                    gameMenu.setVisibleAnim(2, curEnum);
                }
                break;
        }
        return super.setDisplayEnum(curEnum, obj, startTime);
    }

    @Override
    public void clear() {
        // The dialog is dismissed and released before the parent clears its own state.
        if (cacheDialog != null) {
            cacheDialog.dismiss();
            cacheDialog = null;
        }
        super.clear();

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public LiveGameBaseGameWebView2 getGameWebView() {
        return gameWebView;
    }

    public LiveGameMenu2 getLiveGameMenu() {
        return gameMenu;
    }

    @Override
    public View getCompatLiveMenuView() {
        // Returns null until onIdle has created gameMenu, and getLiveMenuParent falls back to the
        // binding's menu root in that case.
        return gameMenu != null ? gameMenu.getParent() : null;
    }

    @Override
    public View getLiveMenuParent() {
        View parent = getCompatLiveMenuView();
        if(parent == null) {
            parent =  ((ActivityLiveZgameBinding)binding).menuBinding.rootLayout;
        }
        return parent;
    }
    public LiveGameAnchorInfo2 getLiveGameAnchorInfo2(){
        return anchorInfo2;
    }

    @Override
    public View getAnchorInfoParent(){
        // Falls back to the layout's anchor info view while anchorInfo2 is unset.
        if(anchorInfo2 != null){
            return anchorInfo2.getParent();
        }else{
            return ((ActivityLiveZgameBinding)binding).anchorInfoBinding.infoLayout;
        }
    }

    @Override
    public String getPageName() {
        return ((LiveGameViewModel) vm()).getAnchor().getNickname();
    }

    @Override
    public void onClickPublicChat() {
        if (gameMenu != null) {
            gameMenu.toggleDisplayEnum();
        }
    }

    @Override
    public boolean onBackPressedEx() {
        // isAdded limits this to a dialog that is currently attached; in that case the press only
        // closes it and is reported as handled.
        if (cacheDialog != null && cacheDialog.isAdded()) {
            cacheDialog.dismiss();
            cacheDialog = null;
            return true;
        }
        return super.onBackPressedEx();
    }

    @Override
    protected void setStatusBarFontColor() {
            DobyStatusBarHelper.setLightStatusBar(this);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.a(this, ContextCompat.getColor(DobyApp.app(), R.color.c000000), 0);
    }

    @Override
    public boolean isGame(){
        return true;
    }

    @Override
    public String getGameDataName(){
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveSendedGift(LiveEvent.LiveCoinUpdate coinUpdate) {
        syncCoinsToWebview();
    }
    
}
