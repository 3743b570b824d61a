/*
 * Hosts the guess game page in a WebView whose address is read from ConstantsDomainManager. It
 * starts the game by sending {"cmd":"reqInit"} through the base class and switches the activity to
 * display mode 22 when the touch overlay is touched. setVisibleAnim drops show or hide requests
 * that would not change the current state, and the overridden EventBus subscriber does nothing.
 */
package com.cydero.m95xiu.live2.zgame.webview;

import android.content.Context;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.livegame.R;
import com.cydero.library.livegame.databinding.ActivityLiveZgameBinding;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.zgame.view.Live2GameGuessActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveGameGuessWebView2 extends LiveGameBaseGameWebView2<ActivityLiveZgameBinding> {
    /**
     * Resolved once, when the class is first loaded, like the other game addresses.
     */
    public static final String WEB_URL = ConstantsDomainManager.getInstance().getGuessUrl();

    /**
     * Kept with its concrete type so onTouch can call setDisplayEnum on the activity.
     */
    private Live2GameGuessActivity mGuessActivity;

    public LiveGameGuessWebView2(Live2GameGuessActivity parent, ActivityLiveZgameBinding mBinding, View view) {
        super(parent, mBinding, view);
        this.mGuessActivity = parent;
    }

    @Override
    protected WebAppBaseInterface getJsInterface() {
        return new WebAppinterface(mActivity);
    }

    @Override
    protected String url() {
        return WEB_URL;
    }

    @Override
    protected void initViews(ActivityLiveZgameBinding mBinding) {
        // root() runs first when mParent is unset, because setVisibleAnim later calls
        // mParent.clearAnimation() without a null check.
        if (mParent == null) {
            root();
        }
        super.initViews(mBinding);
    }

    public class WebAppinterface extends WebAppBaseInterface {

        public WebAppinterface(Context activity) {
            super(activity);
        }

        @Override
        public boolean handleMessage(Message msg) {
            // Every message code goes straight to the base handler.
            return super.handleMessage(msg);
        }
    }

    @Override
    public void setVisibleAnim(int id, int currentStatus, Object param, long animDuration) {
        // Id 2 is ignored while showing and id 3 while hidden, so a repeated request does nothing.
        if (id == 2 && isOnShowing()) {
            return;
        } else if (id == 3 && !isOnShowing()) {
            return;
        }
        super.setVisibleAnim(id, currentStatus, param, animDuration);
        // Runs only after the base call, clearing any animation still attached to the parent view.
        mParent.clearAnimation();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.wb_touch_view) {
            // The overlay touch sets display mode 22 before the event goes on to the base handler.
            mGuessActivity.setDisplayEnum(22);
        }
        return super.onTouch(v, event);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    // UI changes are ignored by this game view
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLiveUiChange(LiveEvent.LiveUiChange event) {
    }

    @Override
    public void sendGameInitToWeb() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // Builds {"cmd":"reqInit"} and passes it to the base overload that takes a JSONObject.
            jsonObject.put("cmd", "reqInit");
            super.sendGameInitToWeb(jsonObject);
        } catch (JSONException e) {
            // If building the object fails, init is skipped and the error is only printed.
            e.printStackTrace();
        }
    }
}
