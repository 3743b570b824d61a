/*
 * Declares one no-argument callback, onBannarChangeListener, for listeners to implement.
 */
package com.cj.xinhai.show.pay.abs;

public interface OnBannarViewListener {
    void onBannarChangeListener();
}
