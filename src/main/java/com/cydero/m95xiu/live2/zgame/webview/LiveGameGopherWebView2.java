/*
 * Hosts the gopher game page in a WebView whose address is read from ConstantsDomainManager. The
 * game starts when sendGameInitToWeb sends {"cmd":"reqInit"} to the page, and the gopherInit and
 * gopherHit results are passed on to the page unchanged. Touches on the overlay view switch the
 * activity to display mode 22, and setVisibleAnim drops show or hide requests that would not
 * change the current state.
 */
package com.cydero.m95xiu.live2.zgame.webview;

import android.content.Context;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.livegame.R;
import com.cydero.library.livegame.databinding.ActivityLiveZgameBinding;
import com.cydero.m95xiu.live2.zgame.view.Live2GameGopherActivity;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGameGopherWebView;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveGameGopherWebView2 extends LiveGameBaseGameWebView2<ActivityLiveZgameBinding> implements ILiveGameGopherWebView{
    /**
     * A static final field is resolved once, when the class is first loaded, so a later change in
     * ConstantsDomainManager is not picked up.
     */
    public static final String WEB_URL = ConstantsDomainManager.getInstance().getGopherUrl();

    /**
     * Kept with its concrete type so onTouch can call setDisplayEnum on the activity.
     */
    private Live2GameGopherActivity mLive2GameGopherActivity;

    public LiveGameGopherWebView2(Live2GameGopherActivity parent, ActivityLiveZgameBinding mBinding, View view) {
        super(parent, mBinding, view);
        this.mLive2GameGopherActivity = parent;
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
        // root() is called first when no parent view exists yet, because setVisibleAnim later
        // calls mParent.clearAnimation() without a null check.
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
            // Adds no message codes of its own, so every code goes to the base handler.
            return super.handleMessage(msg);
        }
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
        // Runs only after the base call went through, clearing any animation still attached to the
        // parent view.
        mParent.clearAnimation();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.wb_touch_view) {
            // A touch on the overlay sets display mode 22 first, and the event is then still
            // handed to the base, whose result is returned.
            mLive2GameGopherActivity.setDisplayEnum(22);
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

    @Override
    public void sendGameInitToWeb() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // The page gets a one-field object, for example {"cmd":"reqInit"}, through the base
            // overload that takes a JSONObject.
            jsonObject.put("cmd", "reqInit");
            super.sendGameInitToWeb(jsonObject);
        } catch (JSONException e) {
            // If building the object fails, the init message is not sent and the error is only
            // printed.
            e.printStackTrace();
        }
    }

    @Override
    public void gopherInit(JSONObject result) {
        // The init result is forwarded as received, with no parsing or change on this side.
        sendGameResponseToWeb(result);
    }

    @Override
    public void gopherHit(JSONObject result) {
        // Each hit result goes to the page the same way as the init result.
        sendGameResponseToWeb(result);
    }
}
