/*
 * Callback reporting a success flag and a second boolean after an attention change.
 */
package com.cydero.m95xiu.live2.abs;

public interface OnAttenListener {
    void onAttentionChanged(boolean success, boolean is);
}
