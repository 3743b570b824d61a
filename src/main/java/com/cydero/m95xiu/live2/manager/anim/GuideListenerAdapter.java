/*
 * Gives empty bodies for all three GuideManager.OnGuideListener callbacks, so a subclass overrides
 * only the ones it needs.
 */
package com.cydero.m95xiu.live2.manager.anim;

import android.view.View;
import android.view.WindowManager;

import com.cydero.m95xiu.live2.manager.GuideManager;

public class GuideListenerAdapter implements GuideManager.OnGuideListener {

    @Override
    public void onGuideFinished(View guideView) {}

    @Override
    public void onConfigureParams(View guideView, WindowManager.LayoutParams params) {}

    @Override
    public void onGuideStep(View view, int step) {}
}
