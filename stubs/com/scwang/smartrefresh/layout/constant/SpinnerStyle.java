/*
 * Replacement written for this project (stubs/): a small stand-in for SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh), which no registry serves. Only what the app calls, under the names it calls.
 */
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header/footer moves while the spinner opens. The order is the one the srlClassicsSpinnerStyle
 * attribute indexes (LoadMoreHeader reads values()[ordinal]). This stand-in lays out Translate, Scale and
 * MatchLayout alike (the view slides in with the spinner); FixedBehind and FixedFront stay in place.
 */
public enum SpinnerStyle {
    Translate,
    FixedBehind,
    Scale,
    FixedFront,
    MatchLayout
}
