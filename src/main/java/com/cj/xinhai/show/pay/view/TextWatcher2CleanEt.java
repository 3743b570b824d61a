/*
 * Switches one view between GONE and VISIBLE after every edit of the watched text; the text itself
 * is never changed.
 */
package com.cj.xinhai.show.pay.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button of an input only while the input holds text.
 */
public class TextWatcher2CleanEt implements TextWatcher {

    private View cleanView;

    public TextWatcher2CleanEt(View cleanView) {
        this.cleanView = cleanView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null view is allowed and makes the watcher do nothing.
        if (cleanView != null) {
            // GONE rather than INVISIBLE, so an empty input frees the button's space in the
            // layout.
            cleanView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
    }
}
