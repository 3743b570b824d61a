/*
 * Callbacks that set a time either as int seconds or as long milliseconds.
 */
package com.cydero.m95xiu.live2.abs;

public interface OnTalentTimeListener {
    void onTalentTimeSecondsSet(int seconds);
    void onTalentTimeMillisSet(long time);
}
