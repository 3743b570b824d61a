/*
 * Adds a clear button beside the inner edit text of an ActionEditText and keeps it visible only
 * while the field has focus and holds text. Text changes and focus changes on the inner field both
 * recompute that visibility. Text changes also notify an optional ITextChangeListener, and focus
 * changes are passed on to this view's own focus listener.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.abs.ITextChangeListener;

public class ClearableEditText extends ActionEditText implements TextWatcher, View.OnFocusChangeListener {

    private ImageButton clearButton;

    private ITextChangeListener listener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Listens on the inner field rather than on this container, so typing in the field and
        // focusing it drive the button.
        getEditText().addTextChangedListener(this);
        getEditText().setOnFocusChangeListener(this);

        clearButton = new ImageButton(context);
        clearButton.setBackground(null);
        clearButton.setImageDrawable(getResources().getDrawable(R.drawable.clean_selector));
        // Starts hidden because the field has neither focus nor text yet.
        clearButton.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged with empty text, which hides the
                // button and notifies the listener.
                getEditText().setText(null);
            }
        });
        addView(clearButton, params);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, a focused field holding "ab" shows the button, and deleting down to "" or
        // losing focus hides it.
        clearButton.setVisibility(getEditText().hasFocus() && s.length() > 0 ? VISIBLE : GONE);
        if (listener != null) listener.onTextChange();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        clearButton.setVisibility(hasFocus && getEditText().getText().length() > 0 ? VISIBLE : GONE);
        // Passes the inner field's focus change on to any listener set on this container, with the
        // inner field as v.
        if (getOnFocusChangeListener() != null) {
            getOnFocusChangeListener().onFocusChange(v, hasFocus);
        }
    }


    public void setTextChangeListener(ITextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Drops the listener so that later edits notify no one.
     */
    public void clearTextChangeListener() {
        this.listener = null;
    }
}
