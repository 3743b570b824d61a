/*
 * Plain holder that pairs a broadcast sender with its styled text; type starts at 4.
 */
package com.cydero.m95xiu.live2.message;

import android.text.SpannableStringBuilder;

import com.cydero.m95xiu.live2.data.WSChater;

public class BroadcastParseResult2 {
    public int type = 4;
    public WSChater sender;
    public SpannableStringBuilder text;
}
