/*
 * Turns one broadcast message into display text by running the first registered handler whose type
 * list contains the message type. The result is returned only when its text is non-empty and the
 * handler reports it as handled; otherwise null is returned.
 */
package com.cydero.m95xiu.live2.util;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.message.BroadcastParseResult2;

import java.util.ArrayList;
import java.util.Arrays;

public class BroadcastParseProxy2 {
    /**
     * For type 22 with handlers [system, giftSend], the system handler's {15,20,21} has no match,
     * and giftSend's {4,22} matches and runs.
     */
    public static BroadcastParseResult2 parse(Context context, WSBaseBroatcastBean msg, BroadcastParseAccept2 accept) {
        BroadcastParseResult2 result = new BroadcastParseResult2();
        result.text = new SpannableStringBuilder();
        int msgType = msg.getType();

        ArrayList<BroadcastParseHandle2> handles = accept.getHandles();
        for (int i = 0; i < handles.size(); i++) {
            BroadcastParseHandle2 handle = handles.get(i);
            int[] types = handle.getTypes();
            //排序
            Arrays.sort(types);

            if (Arrays.binarySearch(types, msgType) >= 0) {
                boolean handled = handle.handle(context, msg, result);
                // Empty text returns null at once, and later handlers are not tried.
                if (result.text.length() == 0) {
                    return null;
                }

                // When a handler returns false, the next matching handler appends to the same
                // builder.
                if (handled) return result;
            }

        }
        return null;
    }

    /**
     * 是否是主播
     */
    public static boolean isAnchor(WSChater chater) {
        // A userType of 1 counts as anchor, and null counts as not.
        return chater != null && chater.getUserType() == 1;
    }

}
