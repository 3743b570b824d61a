/*
 * Shows a bottom pop-up panel with a web page for the current live activity bean.
 * changeBottomActionVisibleStage stores the bean. A later setVisibleAnim with type 2 builds the
 * WebView on first use and loads the bean's URL, and type 3 plays the closing animation. The bound
 * view fields are filled when lazyInitView inflates the ViewStub and binds it. The close button,
 * the back key and type 3 all end in hidePopWindow, and clear() destroys the WebView.
 */
package com.cydero.m95xiu.live2.feature;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraro.android.sdk.animation.ViewHelper;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.WebViewUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.XiuWebView;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.ActiviteJSON;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.base.LiveBaseFeature;
import com.cydero.m95xiu.live2.util.LiveUtil;
import com.cydero.m95xiu.live2.view.abs.ILiveBottomActs;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

import java.util.Objects;

public class LiveBottomActs2<T extends ViewDataBinding> extends LiveBaseFeature<T> implements View.OnClickListener,
        ILiveBottomActs {
    @BindView(R.id.fl_bottom_parent_webview) protected FrameLayout fl_bottom_parent_webview;
    @BindView(R.id.imgv_close) protected ImageView imgvClose;
    @BindView(R.id.rl_pop_window) protected RelativeLayout rl_pop_window;
    @BindView(R.id.live_webProgres) protected ProgressBar live_webProgres;
    /**
     * Created by createWebView on the first load and reused on later openings. It stays null if
     * XiuWebView.newInstance fails.
     */
    protected XiuWebView webView;
    private LiveViewModel viewModel;
    private LiveActivity liveActivity;
    public LiveBottomActs2(LiveActivity act, T binding,View rootView) {
        super(act, binding,rootView);
        liveActivity = act;
        // The view model supplies the anchor whose uid is appended to the page URL.
        viewModel = act.vm();
        initViews(binding);
    }

    @Override
    public void setVisibleAnim(int type, int whichOne, Object objData, long waitTime) {
        // A show request (type 2) is ignored while isOnShowing() already holds, and a hide request
        // (type 3) while it does not, so the base animation, the page load and the hide run only
        // on a real change.
        if((type==2&& isOnShowing())||
                (type==3&& !isOnShowing())){
            return;
        }
        super.setVisibleAnim(type, whichOne, objData, waitTime);
        // Any other type value goes only to the base class, with no extra step.
        switch (type){
            case 2:
                loadWebUrl();
                break;
            case 3:
                hidePopWindow();
                break;
        }
    }

    @Override
    @OnClick({R.id.imgv_close})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgv_close){
            hidePopWindow();
        }
    }

    @Override
    protected void initViews(T binding) {
        if(fl_bottom_parent_webview ==null){
            root();
        }
    }

    @Override
    protected void lazyInitView() {
        ViewStub vs_bottom_window = mActivity.findViewById(R.id.vs_bottom_window);
        if (vs_bottom_window!=null){
            // Binds the ButterKnife fields and the close-button click to the inflated layout.
            // mParent then points at the pop-up container.
            ButterKnife.bind(this,vs_bottom_window.inflate());
            mParent = rl_pop_window;
        }
    }

    @Override
    public void changeBottomActionVisibleStage(ActiviteJSON.LiveActiviteBean eventBean) {
        // The bean is stored before setDisplayEnum is called, so any later loadWebUrl reads this
        // bean's URL.
        activiteBean = eventBean;
        liveActivity.setDisplayEnum(46);
    }

    private void loadWebUrl(){
        String url;
        // A missing bean or an empty webview_url makes the method do nothing: no animation, no
        // WebView and no visible panel.
        if(activiteBean!=null){
            url = activiteBean.getWebview_url();
        }else{
            url = "";
        }
        if(!TextUtils.isEmpty(url)){
            ApplicationUtil.createAnimation(rl_pop_window,new LiveUtil.LiveAnimListener(rl_pop_window));
            createWebView();
            if(webView!=null){
                rl_pop_window.setVisibility(View.VISIBLE);
                // The spinner runs until onPageFinished hides it.
                live_webProgres.setIndeterminate(true);
                live_webProgres.setVisibility(View.VISIBLE);
                webView.setWebViewClient(Objects.requireNonNull(webView).new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        live_webProgres.setVisibility(View.GONE);
                    }
                });
                // The anchor uid is added only for a logged-in user with a known anchor. For
                // example, with anchor uid 42, appendCustomParams receives the URL and
                // "anchor_id=42".
                if (AppUser.getInstance().isLoggedIn()&& mActivity != null
                        &&viewModel.getAnchor()!=null) {
                    url = WebViewUtil.appendCustomParams(url
                            , "anchor_id=" + viewModel.getAnchor().getAnchorUid());
                }
                XiuLog.info("web_url",("--------url--"+url));
                webView.loadUrl(url);
            }
        }
    }

    private void createWebView() {
        // Runs only while no WebView exists and the container is bound, so an existing WebView is
        // reused.
        if (null == webView && null!=fl_bottom_parent_webview) {
            // The container is emptied so it holds just the one full-size WebView.
            fl_bottom_parent_webview.removeAllViews();
            ViewGroup.LayoutParams params = new FrameLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
          // The WebView is backed by the application context, not the activity.
          webView = XiuWebView.newInstance(mActivity.getApplicationContext());
            if (webView == null) {
                // On failure a toast is shown and webView stays null, so loadWebUrl does not show
                // the panel.
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.create_webview_fail));
                return;
            }
            webView.setLayoutParams(params);
            fl_bottom_parent_webview.addView(webView);
        }
    }



    public void hidePopWindow() {
        // Acts only while the panel is visible. The panel is set to GONE only when the reverse
        // animation ends.
        if (isPopWindowShowing()){
		ApplicationUtil.createAnimationReverse(rl_pop_window,new LiveUtil.LiveAnimListener(rl_pop_window){
			@Override
			public void onAnimationEnd(Animation animation) {
				super.onAnimationEnd(animation);
				rl_pop_window.setVisibility(View.GONE);
				    // The WebView is kept for reuse. Only clear() destroys it.
				    if (null != webView) {
                                   webView.loadUrl("");
                               }
			}
		});
          
        }
    }

    public boolean isPopWindowShowing() {
        // False while the panel is not bound yet.
        return rl_pop_window!=null && rl_pop_window.getVisibility()== View.VISIBLE;
    }

    @Override
    public boolean onBackPressed() {
        // While the panel is open, the back key closes it and is consumed instead of reaching the
        // base class.
        if (isPopWindowShowing()){
            hidePopWindow();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void clear() {
        super.clear();
        // Still null if the panel never loaded a URL or WebView creation failed.
        if (null != webView) {
            ViewHelper.destroyWebView(webView);
        }
    }

    private ActiviteJSON.LiveActiviteBean activiteBean;
}
