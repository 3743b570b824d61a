/*
 * Hosts the fruit game page in a WebView and bridges its JavaScript calls to the Android side. The
 * page calls fruitGameInit or getUserList through the bridge, and each posts an empty message
 * (code 3 or 6) to mHandler instead of doing the work directly. handleMessage then hides the touch
 * overlay for code 3 before the base class runs, or asks the activity's view model to load the
 * anchor image for code 6. setVisibleAnim drops show or hide requests that would not change the
 * current state.
 */
package com.cydero.m95xiu.live2.zgame.webview;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.livegame.databinding.ActivityLiveZgameBinding;
import com.cydero.m95xiu.live2.zgame.view.Live2GameFruitActivity;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameFruitWebView;
import com.cydero.m95xiu.live2.zgame.vm.LiveGameFruitViewModel;

/**
 * Binds the shared ActivityLiveZgameBinding layout, so R.id.wb_touch_view and the other views come
 * from the same layout as the other game web views.
 */
public class LiveGameFruitWebView2 extends LiveGameBaseGameWebView2<ActivityLiveZgameBinding> implements ILiveGameFruitWebView{

    private static final String TAG = LiveGameFruitWebView2.class.getSimpleName();

    /**
     * Unlike the other game views, this address is a fixed constant and is not read from
     * ConstantsDomainManager.
     */
    public static final String WEB_URL = "https://img.example/fruit/fruit_appv9/index.html";

    /**
     * Kept with its concrete type, alongside the base mActivity, so handleMessage can reach vm()
     * and cast it to LiveGameFruitViewModel.
     */
    private Live2GameFruitActivity fruitActivity;
    public LiveGameFruitWebView2(Live2GameFruitActivity activity, ActivityLiveZgameBinding mBinding, View root) {
        super(activity, mBinding, root);
        fruitActivity = activity;
    }

    @Override
    protected WebAppBaseInterface getJsInterface() {
        // A new bridge object is built on each call, tied to mActivity as its Context.
        return new WebAppinterface(mActivity);
    }

    @Override
    protected String url() {
        return WEB_URL;
    }

    public class WebAppinterface extends WebAppBaseInterface {

        public WebAppinterface(Context activity) {
            super(activity);
        }

        /**
         * WebView runs JavascriptInterface methods on its own bridge thread, so the request is
         * posted as message code 3 to mHandler rather than touching views here; if mHandler is
         * null nothing is posted.
         */
        @JavascriptInterface
        public void fruitGameInit() {
            if (mHandler != null) {
                //请求水果数据
                XiuLog.info(TAG, new Object[]{"gameInit..."});
                mHandler.sendEmptyMessage(3);
            }
            // This log is written whether or not the message was posted.
            XiuLog.info(TAG, new Object[]{"gameInit..."});
        }

        @JavascriptInterface
        public void getUserList() {
            if (mHandler != null) {
                //请求刷新用户列表
                XiuLog.info(TAG, new Object[]{"getUserList ..."});
                // Code 6 matches the getUserList case in handleMessage.
                mHandler.sendEmptyMessage(6);
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 3: //fruitGameInit
                    // The touch overlay is hidden before the base handler runs, so the page gets
                    // touches once the game has started.
                    wb_touch_view.setVisibility(View.GONE);
                    super.handleMessage(msg);
                    // Returning true marks code 3 as consumed after both steps.
                    return true;
                case 6://getUserList
                    if (mActivity != null) {
                        ((LiveGameFruitViewModel) fruitActivity.vm()).loadAnchorImage();
                    }
                    // Code 6 is consumed here and never reaches the base handler.
                    return true;
            }
            return super.handleMessage(msg);
        }
    }

    @Override
    protected void initViews(ActivityLiveZgameBinding mBinding) {
        super.initViews(mBinding);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public void setVisibleAnim(int id, int currentStatus, Object param, long animDuration) {
        // Id 2 is ignored while isOnShowing() is true and id 3 while it is false, so a repeated
        // request in the same state does nothing.
        if (id == 2 && isOnShowing()) {
            return;
        } else if (id == 3 && !isOnShowing()) {
            return;
        }
        super.setVisibleAnim(id, currentStatus, param, animDuration);
        // Runs only when the base call went through, clearing any animation still attached to the
        // parent view.
        mParent.clearAnimation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
        super.onClick(v);
    }
}
