/*
 * Chat input field that stores a WSChater set by its callers and lets a listener intercept the
 * back key before the soft keyboard reacts to it.
 */
package com.cydero.m95xiu.live2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.cydero.m95xiu.live2.data.WSChater;

public class LiveEditText extends AppCompatEditText {
    /**
     * Stored and returned as given; this class never reads it itself.
     */
    private WSChater reciverChater = null;
    private OnBackPressedListener backPressedListener;

    public LiveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public WSChater getReciverChater() {
        return reciverChater;
    }

    public void setReciverChater(WSChater reciverChater) {
        this.reciverChater = reciverChater;
    }

    public void setOnBackPressedListener(OnBackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    /**
     * onKeyPreIme sees keys before the input method does. Only the release of the back key goes to
     * the listener. A return of true consumes it, while false, or no listener at all, passes it on
     * to the default handling. Back-key presses going down are never intercepted.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (backPressedListener != null) {
                boolean handle = backPressedListener.onBackPressed();
                if (handle) {
                    return true;
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnBackPressedListener {
        boolean onBackPressed();
    }
}
