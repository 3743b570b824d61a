/*
 * Claims the fruit-game chat items from the live message parser and renders them into the parse
 * result. accept returns true for item types -12 and -10 so the parser treats them as handled, and
 * false for any other type. Type -12 becomes a round result line with the winning item's icon plus
 * an optional winners header, built from the lottery payload and the bet-win extra. Type -10
 * copies a prize result's text into the body.
 */
package com.cydero.m95xiu.live2.game.manager;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.welraro.android.sdk.application.DobyApp;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.abs.IMessageParseFilter;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.LiveMessageParser;
import com.cydero.m95xiu.live2.util.LiveShareData;
import com.cydero.m95xiu.live2.util.SpannableUtil2;
import com.cydero.m95xiu.live2.zgame.bean.FruitGameBetWinBean;
import com.cydero.m95xiu.live2.zgame.bean.FruitGameLotteryBean;
import com.cydero.m95xiu.live2.zgame.bean.GGPrizeResult;

public class MessageParseFilter implements IMessageParseFilter {
    @Override
    public boolean accept(Context context, LiveMessageParser parser, ParseResult2 result, ChatAdapterBean msg) {
        int type = msg.getItemType();
        // A -12 item is claimed even when its extra is not a FruitGameBetWinBean, and in that case
        // nothing is added to the result. When the extra does match, the payload must be a
        // FruitGameLotteryBean or the cast throws.
        if (type == -12) {
            if (msg.getExtra() instanceof FruitGameBetWinBean) {
                appendBetWinMessage(parser, result, (FruitGameLotteryBean) msg.getPayload(), (FruitGameBetWinBean) msg.getExtra());
            }
            return true;
        } else if (type != -10) {
            return false;
        } else {
            appendPrizeMessage(parser, result, msg);
            return true;
        }
    }

    private void appendBetWinMessage(LiveMessageParser parser, ParseResult2 result, FruitGameLotteryBean lottery, FruitGameBetWinBean betWin) {
        String userName;
        // state is set to 1 before any check, so it changes even when nothing is appended, for
        // example when the lottery code is 0.
        result.state = 1;
        if (lottery == null || lottery.getCode() == 0 || DobyApp.app() == null || betWin == null) {
            return;
        }
        result.builder.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_029) + betWin.getPhase() + LanguageUtils.getString(R.string.live_util_livemessageparseutil_030), parser.getDefaultColor()));
        // The lottery code picks the icon through getLotteryBean, which throws for any code
        // outside 1 to 10. The icon is drawn at AdapterUtil.iconSize18 in both width and height.
        int res = LiverFruitGameLotteryUtils.getLotteryBean(lottery.getCode()).getDrawableId();
        result.builder.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), res, AdapterUtil.iconSize18, AdapterUtil.iconSize18));
        // With zero winners only the phase text and the icon are appended, and headerText stays
        // untouched.
        if (betWin.getWinnersCounts() == 0) {
            return;
        }
        // headerText is created only here, so results that stop earlier keep whatever headerText
        // they had.
        if (result.headerText == null) {
            result.headerText = new SpannableStringBuilder();
        }
        // The unit label after the score comes from one of two strings, chosen by the same shared
        // flag that picks the icon set.
        if (LiveShareData.getInstance().hasFgbCount()) {
            userName = LanguageUtils.getString(R.string.live_util_livemessageparseutil_039);
        } else {
            userName = LanguageUtils.getString(R.string.live_util_livemessageparseutil_42);
        }
        // One winner uses a template without a count. Any other count uses the longer template, so
        // with 3 winners the 3 is inserted before the nickname list. Both templates end with the
        // total score and the unit label.
        if (betWin.getWinnersCounts() == 1) {
            result.headerText.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_031) + betWin.getNicknameList() + LanguageUtils.getString(R.string.live_util_livemessageparseutil_032) + betWin.getAllScore() + userName, parser.getDefaultColor()));
            return;
        }
        result.headerText.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_43) + betWin.getWinnersCounts() + LanguageUtils.getString(R.string.live_util_livemessageparseutil_033) + betWin.getNicknameList() + LanguageUtils.getString(R.string.live_util_livemessageparseutil_034) + betWin.getAllScore() + userName, parser.getDefaultColor()));
    }

    private void appendPrizeMessage(LiveMessageParser parser, ParseResult2 result, ChatAdapterBean msg) {
        // result is dereferenced only after this check, while parser is used without one.
        if (msg == null || result == null) {
            return;
        }
        // The payload is cast to GGPrizeResult without a check, so a -10 item must carry one. Only
        // its content text is appended, in the parser's default colour.
        GGPrizeResult prizeResult = (GGPrizeResult) msg.getPayload();
        result.builder.append(SpannableUtil2.createColorStringSpan(prizeResult.getContent(), parser.getDefaultColor()));
    }
}
