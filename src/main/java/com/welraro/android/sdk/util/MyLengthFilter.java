package com.welraro.android.sdk.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Caps total text length at maxLength. A negative max disables the filter.
 */
public class MyLengthFilter implements InputFilter {

    private final int maxLength;

    /**
     * Constructor.
     *
     * @param max The maximum length of the text.
     */
    public MyLengthFilter(int max) {
        maxLength = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (maxLength < 0) {
            return null;
        }

        // source还未加入之前dest的数量
        int destCount = dest.length() - (dend - dstart);

        // Example: max 5 with 3 characters left after the replaced range allows 2 more; pasting 4
        // keeps the first 2.
        int keep = maxLength - destCount;

        if (keep <= 0) {
            return ""; // nothing allowed to be added
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            // Turns the kept count into an end index within source.
            keep += start;
            // If the last kept character is a high surrogate, drop it so the surrogate pair is not split
            char c = source.charAt(keep - 1);
            if (Character.isHighSurrogate(c)) {
                keep -= 1;
                if (keep == start) {
                    return "";
                }
            }
            return source.subSequence(start, keep);
        }
    }

}
