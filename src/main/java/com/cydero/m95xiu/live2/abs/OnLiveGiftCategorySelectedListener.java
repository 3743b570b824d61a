/*
 * Callbacks for an int gift category becoming selected or unselected.
 */
package com.cydero.m95xiu.live2.abs;

public interface OnLiveGiftCategorySelectedListener {
    void onCategorySelected(int category);
    void onCategoryUnselected(int category);
}
