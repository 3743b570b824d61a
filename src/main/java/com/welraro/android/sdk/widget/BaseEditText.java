/*
 * A TextWatcher added by the two-argument constructor rewrites the text on each change.
 * onTextChanged removes the matched characters, sets the text again if anything was removed and
 * moves the cursor to the end. afterTextChanged then trims the text back to maxLength. The
 * three-argument constructor adds no watcher.
 */
package com.welraro.android.sdk.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * EditText that strips the characters a, b, c and the Arabic question mark from its text
 * and cuts the text down to maxLength characters.
 */
public class BaseEditText extends AppCompatEditText {

    /**
     * Package-private, so code in the same package can change the limit after construction.
     */
    int maxLength = 300;

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextWatcher();
    }

    /**
     * Compiles the pattern on every call; passing null throws a NullPointerException from matcher.
     */
    public static String removeSpecialChars(String text) throws PatternSyntaxException {
        String regEx = "[abc\u061f]";
        Pattern p = Pattern.compile(regEx);
        java.util.regex.Matcher m = p.matcher(text);
        text = m.replaceAll("");
        return text;
    }

    private void initTextWatcher() {
        addTextChangedListener(new TextWatcher() {

            int selectionEnd = 0;
            private int currentLength = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = before + count;
                String text = getText().toString();
                String subStr = removeSpecialChars(text);
                if (!text.equals(subStr)) {
                    // setText fires this watcher again; on that nested pass nothing is left to
                    // remove, so it does not recurse further.
                    setText(subStr);
                }
                setSelection(length());
                // Overwrites the before + count value with the real length, which afterTextChanged
                // compares with maxLength.
                currentLength = length();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (currentLength > maxLength) {
                    selectionEnd = getSelectionEnd();
                    // The cursor was moved to the end, so this removes the tail; pasting up to 305
                    // characters, for example, deletes positions 300 to 305 and leaves 300.
                    editable.delete(maxLength, selectionEnd);
                }
            }
        });
    }

}
