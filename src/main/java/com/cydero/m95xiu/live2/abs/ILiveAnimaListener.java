/*
 * Callback pair fired when an animation starts and when it ends.
 */
package com.cydero.m95xiu.live2.abs;

public interface ILiveAnimaListener {
    void onAnimationStart();
    void onAnimationEnd();
}
