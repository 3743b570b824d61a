/*
 * Filter contract: given a context, the parser, a ParseResult2 and a ChatAdapterBean, accept
 * returns a boolean verdict for that message.
 */
package com.cydero.m95xiu.live2.abs;

import android.content.Context;

import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.util.LiveMessageParser;

public interface IMessageParseFilter {
    boolean accept(Context context, LiveMessageParser parser, ParseResult2 parseResult2, ChatAdapterBean bean);
}
