/*
 * Turns live-room chat items into styled text: each item becomes a ParseResult2 whose
 * SpannableStringBuilder holds coloured, clickable and icon spans. parse first offers the item to
 * each registered IMessageParseFilter in order, then switches on the item type to one append
 * method. That method writes into result.builder and may also set result.state, highlighted, mode,
 * footerText or tailText. appendUserTag is the shared step that prefixes badges, level and VIP
 * icons and a clickable name, and it returns the colour resource it used so callers can match
 * later text to it. The context, click listener and callback are held weakly, so each read may
 * yield null, and colour lookups then fall back to white. parseAsync and parseListAsync run parse
 * on a thread pool, and the static helpers rewrite <b> and <g> tags in broadcast text.
 */
package com.cydero.m95xiu.live2.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.abs.IMessageParseFilter;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.BadgeIconBean;
import com.cydero.m95xiu.live2.data.ChatAdapterBean;
import com.cydero.m95xiu.live2.data.GrubSeatDisBean;
import com.cydero.m95xiu.live2.data.LinkMicStatus;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSChatBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.data.WSGiftBean;
import com.cydero.m95xiu.live2.data.WSGiftRankIds;
import com.cydero.m95xiu.live2.data.WSGoodsBean;
import com.cydero.m95xiu.live2.data.WSGroupCollection;
import com.cydero.m95xiu.live2.data.WSGuardBean;
import com.cydero.m95xiu.live2.data.WSKickGagBean;
import com.cydero.m95xiu.live2.data.WSNormalBean;
import com.cydero.m95xiu.live2.data.WSOfficerData;
import com.cydero.m95xiu.live2.data.WSPraise;
import com.cydero.m95xiu.live2.data.WSRedPackBean;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.message.ParseResult2;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps no per-message state beyond the listener reference and the filter list: every parse builds
 * a fresh builder and result, so one instance can format any number of items.
 */
public class LiveMessageParser {

    /**
     * Read by parse and by every colour getter; once the referent is cleared, parse returns null
     * and the getters return white.
     */
    private WeakReference<Context> contextRef;
    /**
     * Held strongly and used for anchor identity and gift-rank lookups; several formatters return
     * early when getAnchor() is null.
     */
    private LiveViewModel viewModel;

    /**
     * Attached to every click span built from here on; when it yields null, appendUserTag appends
     * no nickname span at all.
     */
    private WeakReference<View.OnClickListener> listenerRef;
    /**
     * Read only by parseAsync; single-item results are delivered to whatever callback is still
     * reachable at the moment parsing finishes.
     */
    private WeakReference<ParseCallBack> callbackRef;
    /**
     * Stays null until addFilter is first called; parse consults the filters in insertion order
     * and stops at the first one that accepts.
     */
    private List<IMessageParseFilter> filters;

    /**
     * Fire-and-forget variant of parse: the whole parse and the callback both run on a pooled
     * worker thread, so the callback must hand UI work off itself.
     */
    public void parseAsync(final ChatAdapterBean bean) {
        ThreadUtils.getLargeThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final ParseResult2 result = parse(bean);
                // The callback is read after parsing, so a callback collected during the parse
                // means the result is silently discarded.
                final ParseCallBack callBack = callbackRef.get();
                // Drops results whose text is empty. For example, an unknown item type falls to
                // the default case, leaves the builder empty, and never reaches onResult.
                if (result == null || callBack == null || TextUtils.isEmpty(result.builder)) {
                    return;
                }
                callBack.onResult(result);
            }
        });
    }

    /**
     * Batch variant. A null or empty list is answered synchronously on the caller's thread with an
     * empty list; otherwise the whole list is parsed on one worker and delivered in a single call.
     */
    public void parseListAsync(final List<ChatAdapterBean> beans, final ParseCollectionCallback collectionCallback) {
        if (ObjectUtils.isEmpty(beans)) {
            if (collectionCallback != null) {
                collectionCallback.onResults(new ArrayList<ParseResult2>());
            }
            return;
        }
        ThreadUtils.getLargeThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Output order follows input order, but null results are skipped, so three input
                // beans can yield only two results. Unlike parseAsync, results with empty text are
                // kept.
                final List<ParseResult2> results = new ArrayList<>();
                for (ChatAdapterBean bean : beans) {
                    final ParseResult2 result = parse(bean);
                    if (result != null) {
                        results.add(result);
                    }
                }
                if (collectionCallback != null) {
                    collectionCallback.onResults(results);
                }
            }
        });
    }

    /**
     * Synchronous entry point that may be called from any thread. It returns null for a null bean,
     * a cleared context or a suppressed praise; otherwise it returns a result whose builder may
     * still be empty when the payload lacks the fields a formatter needs.
     */
    public ParseResult2 parse(ChatAdapterBean bean) {
        Context context = contextRef.get();
        if (bean == null || context == null) {
            return null;
        }
        // The builder is created empty and shared with the result, so each formatter that appends
        // to msgTxtBD is writing directly into result.builder.
        SpannableStringBuilder msgTxtBD = new SpannableStringBuilder();
        ParseResult2 result = new ParseResult2(bean, msgTxtBD);
        // Runs before any filter so that filters and formatters both see the result with the
        // context's theme already applied.
        result.captureTheme(context);
        if (ObjectUtils.isNotEmpty(filters)) {
            for (IMessageParseFilter filter : filters) {
                if (filter == null) {
                    continue;
                }
                // A filter that accepts owns the whole message: its result is returned as-is, and
                // the type switch below is skipped.
                if (filter.accept(context, this, result, bean)) {
                    return result;
                }
            }
        }
        // Dispatch is by the adapter item type, not by the payload class; every case casts the
        // payload to the class its formatter expects.
        switch (bean.getItemType()) {
            // All three item types go to appendBroadcast, which switches again on the broadcast
            // payload's own type field.
            case -27:
            case 11:
            case 12:
                appendBroadcast(result, bean);
                break;
            case 56:
                final WSPraise praise = (WSPraise) bean.getPayload();
                // Praise types 1 and 2 are suppressed by returning null. Any other type, or a null
                // payload, produces a result, although appendPraise writes nothing for a null
                // payload.
                if (praise == null || (praise.getType() != 1 && praise.getType() != 2)) {
                    // This guard recurs across many cases below: state 9 is set only when
                    // AppEnviron.isOverlayLegacy() is false, so in legacy overlay mode those items
                    // keep the default state.
                    if (!AppEnviron.isOverlayLegacy()) {
                        result.state = 9;
                    }
                    appendPraise(msgTxtBD, (WSPraise) bean.getPayload());
                } else {
                    return null;
                }
                break;
            case -4:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                appendOfficerMsg(msgTxtBD, (WSOfficerData) bean.getPayload());
                break;
            case 4:
                appendChat(4, result, (WSChatBean) bean.getPayload());
                break;
            case 3:
                appendGift(3, result, (WSGiftBean) bean.getPayload());
                break;
            // Item type 28 is formatted exactly like 3, including the msgType 3 passed on, so
            // badge and overseas-icon rules for type 3 apply to it.
            case 28:
                appendGift(3, result, (WSGiftBean) bean.getPayload());
                break;
            case 31:
                // Group gifts go through their own formatter, which fills footerText and tailText
                // in addition to the main text.
                appendGroupGift(31, result, (WSGiftBean) bean.getPayload());
                break;
            case 26:
                appendGiftSimple(26, msgTxtBD, (WSGiftBean) bean.getPayload());
                break;
            case 2:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                // Argument order differs from the other formatters: the result comes first so
                // appendChater can set state from wealth or fan status.
                appendChater(result, 2, (WSChater) bean.getPayload());
                break;
            case 16:
                appendGoods(16, msgTxtBD, (WSGoodsBean) bean.getPayload());
                break;
            case 44:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                appendRedPack(44, msgTxtBD, (WSRedPackBean) bean.getPayload());
                break;
            // 抢红包
            case 45:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                appendRedPackWin(45, msgTxtBD, (WSRedPackBean) bean.getPayload());
                break;
            case 5:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                appendKick(5, msgTxtBD, (WSKickGagBean) bean.getPayload());
                break;
            case 6:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                appendGag(6, msgTxtBD, (WSKickGagBean) bean.getPayload());
                break;
            case 7:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                appendSilence(7, msgTxtBD, (WSKickGagBean) bean.getPayload());
                break;
            case 8:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                appendSeatGrab(8, msgTxtBD, (GrubSeatDisBean) bean.getPayload());
                break;
            case 9:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                appendGuard(9, msgTxtBD, (WSGuardBean) bean.getPayload());
                break;
            case 10:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                appendNormal(10, msgTxtBD, (WSNormalBean) bean.getPayload());
                break;
            case 60:
                // When the payload is not a LinkMicStatus the result is returned with empty text,
                // which parseAsync then drops.
                if (!(bean.getPayload() instanceof LinkMicStatus)) {
                    return result;
                }
                appendLinkMic(result, bean);
                break;
            case 34:
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                appendCollection(34, msgTxtBD, (WSGroupCollection) bean.getPayload());
                break;
            // These are Integer.MAX_VALUE - 2 and Integer.MAX_VALUE - 1; appendSystemMsg switches
            // on the same two values to choose the follow or whisper text.
            case 2147483645:
            case 2147483646:
                appendSystemMsg(bean, result);
                break;
            // 仅调试环境显示测试消息
            case Integer.MAX_VALUE:
                // Outside debug builds the result comes back empty, so parseAsync never shows it.
                if (!AppEnviron.isDebugBuild()) {
                    return result;
                }
                if (bean.getPayload() instanceof String) {
                    // The state is set even when the string is empty, but text is appended only
                    // for non-empty strings.
                    result.state = Integer.MAX_VALUE;
                    final String s = (String) bean.getPayload();
                    if (!TextUtils.isEmpty(s)) {
                        result.builder.append("[测试消息请忽略]\n" + s);
                    }
                }
                break;
            // Unknown types still return a non-null result with empty text.
            default:
                break;
        }
        return result;
    }

    /**
     * Receives each non-empty result from parseAsync on the worker thread.
     */
    public interface ParseCallBack {
        void onResult(ParseResult2 result);
    }

    /**
     * Receives the whole batch from parseListAsync, possibly an empty list.
     */
    public interface ParseCollectionCallback {
        void onResults(List<ParseResult2> results);
    }

    /**
     * Only the view model is held strongly; no filters are installed here, so parse goes straight
     * to the type switch until addFilter is called.
     */
    public LiveMessageParser(Context context, LiveViewModel vm, View.OnClickListener listener, ParseCallBack callBack) {
        contextRef = new WeakReference<>(context);
        listenerRef = new WeakReference<>(listener);
        callbackRef = new WeakReference<>(callBack);
        viewModel = vm;
    }

    /**
     * 获取@对象颜色
     *
     * @return
     */
    private int getTopColor() {
        // Colour for the "@" mention prefix. It falls back to opaque white when the context is
        // gone or not a LiveActivity; otherwise ThemeController picks a resource by the split-UI
        // flag, which is resolved against the application instance rather than the activity.
        int color = Color.parseColor("#ffffff");
        Context context = contextRef.get();
        if (context != null && context instanceof LiveActivity) {
            color = ContextCompat.getColor(DobyApp.app(), ThemeController.getChatTaColor(context,
                    ((LiveActivity) context).vm().isSplitUi()));
        }
        return color;
    }

    /**
     * 获取隐身用户颜色
     *
     * @return
     */
    private int getNameColor() {
        // Colour used for the hidden-person label in entry messages, with the same white fallback
        // as the other getters.
        int color = Color.parseColor("#ffffff");
        Context context = contextRef.get();
        if (context != null && context instanceof LiveActivity) {
            color = ContextCompat.getColor(context, ThemeController.getChatHiddenColor(context,
                    ((LiveActivity) context).vm().isSplitUi()));
        }
        return color;
    }

    /**
     * 获取座位颜色
     *
     * @return
     */
    private int getSeatColor() {
        // Colour for the seat number and coin text in seat-grab messages.
        int color = Color.parseColor("#ffffff");
        Context context = contextRef.get();
        if (context != null && context instanceof LiveActivity) {
            color = ContextCompat.getColor(context, ThemeController.getChatSeatColor(context,
                    ((LiveActivity) context).vm().isSplitUi()));
        }
        return color;
    }

    /**
     * 获取字体颜色
     *
     * @return
     */
    public int getDefaultColor() {
        // Passes a null result, so ThemeController chooses the normal action colour without any
        // per-message state.
        return getResultColor(null);
    }

    /**
     * 获取字体颜色
     *
     * @return
     */
    public int getResultColor(ParseResult2 result) {
        // Unlike getDefaultColor, the result is passed through so the chosen colour can depend on
        // that message, for example on the state a formatter set earlier.
        int color = Color.parseColor("#ffffff");
        Context context = contextRef.get();
        if (context != null && context instanceof LiveActivity) {
            color = ContextCompat.getColor(context, ThemeController.getActionNormalColor(context, result,
                    ((LiveActivity) context).vm().isSplitUi()));
        }
        return color;
    }

    /**
     * 获取系统消息颜色
     *
     * @return
     */
    private int getSystemColor() {
        // Colour for system-style text: broadcasts, link-mic notices, officer messages and follow
        // or share prompts.
        int color = Color.parseColor("#ffffff");
        Context context = contextRef.get();
        if (context != null && context instanceof LiveActivity) {
            color = ContextCompat.getColor(context, ThemeController.getSystemNormalColor(context,
                    ((LiveActivity) context).vm().isSplitUi()));
        }
        return color;
    }

    /**
     * 获取骑士、王子消息颜色
     *
     * @return
     */
    private int getGiftColor(ParseResult2 result) {
        // Colour for chat bodies of user types 1 and 2 and of god-list users; the result is passed
        // so the theme can vary it per message.
        int color = Color.parseColor("#ffffff");
        Context context = contextRef.get();
        if (context != null && context instanceof LiveActivity) {
            color = ContextCompat.getColor(context, ThemeController.getKnightMsgColor(context, result,
                    ((LiveActivity) context).vm().isSplitUi()));
        }
        return color;
    }

    /**
     * 获取可点击文字颜色
     *
     * @return
     */
    private int getLinkColor() {
        // Colour for clickable action words such as the charge, share or look links, and for
        // red-pack amounts.
        int color = Color.parseColor("#ffffff");
        Context context = contextRef.get();
        if (context != null && context instanceof LiveActivity) {
            color = ContextCompat.getColor(context, ThemeController.getRedGiftActionColor(context,
                    ((LiveActivity) context).vm().isSplitUi()));
        }
        return color;
    }

    /**
     * 获取普通礼物颜色
     *
     * @return
     */
    private int getPlainColor() {
        // Colour for ordinary gift wording and counts.
        int color = Color.parseColor("#ffffff");
        Context context = contextRef.get();
        if (context != null && context instanceof LiveActivity) {
            color = ContextCompat.getColor(context, ThemeController.getGiftActionColor(context,
                    ((LiveActivity) context).vm().isSplitUi()));
        }
        return color;
    }

    /**
     * 获取高亮礼物颜色
     *
     * @return
     */
    private int getHighlightColor() {
        // Colour for the gift name when appendGift has marked the gift special by setting state 2.
        int color = Color.parseColor("#ffffff");
        Context context = contextRef.get();
        if (context != null && context instanceof LiveActivity) {
            color = ContextCompat.getColor(context, ThemeController.getCustomGiftColor(context,
                    ((LiveActivity) context).vm().isSplitUi()));
        }
        return color;
    }

    /**
     * 设置监听器
     *
     * @param listener
     */
    public void setClickListener(View.OnClickListener listener) {
        // Replaces only the weak reference. Spans built earlier keep the listener they captured;
        // only later parses use the new one.
        this.listenerRef = new WeakReference<>(listener);
    }

    /**
     * 追加点赞消息
     *
     * @param bd
     * @param bean
     */
    private void appendPraise(SpannableStringBuilder bd, WSPraise bean) {
        // A null praise or sender produces no text, but parse still returns the result for a
        // non-null bean.
        if (bean == null || bean.getSender() == null) {
            return;
        }
        // Type 5 writes its own anchor icon and sender name below, so it skips the generic prefix.
        // Other types pass msgType 56, which makes appendUserTag omit the level badges.
        if (bean.getType() != 5) {
            appendUserName(56, bd, bean.getSender());
        }
        // Types other than 3, 4 and 5 leave just the sender prefix in the builder.
        switch (bean.getType()) {
            case 3:
                bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_attention_anchor), getSystemColor()));
                break;
            case 4:
                bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_share_anchor), getSystemColor()));
                break;
            case 5:
            {
                // color
                int resColor = R.color.live_chat_user_name_color;
                // The colour resource starts at the default name colour and is replaced by the
                // anchor colour when a LiveActivity is available; the resource id, not a colour
                // int, goes to createClickSpan.
                Context context = contextRef.get();
                if (context != null && context instanceof LiveActivity) {
                    resColor = ThemeController.getAnchorColor(context,
                            ((LiveActivity) context).vm().isSplitUi());
                }
                // listenerRef is never set to null in this class, but the get() may still yield
                // null; the click span is then built with a null listener.
                View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                WSChater user = bean.getSender();

                bd.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.level_chat_anchor, AdapterUtil.iconSize15));
                if (user != null) {
                    bd.append(SpannableUtil2.createClickSpan(DobyApp.app(), user.getNickName(), resColor, listener, bean.getSender(), false));
                }
                bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_attention_you), getSystemColor()));
            }
            break;
            default:
                break;
        }
    }

    /**
     * 追加发送礼物消息<br/>格式：{level}{名字}送了{受赠者}{礼物}
     *
     * @param result
     * @param bean
     */
    private void appendGift(int msgType, ParseResult2 result, WSGiftBean bean) {
        // A null sender or an unknown gift id leaves the result untouched: highlighted stays false
        // and the builder stays empty.
        if (bean == null || bean.getSender() == null || DobyApp.app() == null) {
            return;
        }
        // Gift metadata comes from the local LiveGiftManager2 table, so a gift missing from that
        // table is not shown at all.
        GiftBean gift = LiveGiftManager2.getInstance().getGift(bean.getGiftId());
        if (gift == null) {
            return;
        }
        // Marks the result as a highlighted gift and gives it a fresh, empty footer; mode is
        // filled from the count at the end.
        result.highlighted = true;
        result.footerText = new SpannableStringBuilder();
        SpannableStringBuilder bd = result.builder;
        // The receiver's uid is passed as userID, or 0 when there is no receiver. appendUserTag
        // only considers the overseas icon when userID is non-zero.
        appendUserTag(msgType, bd, bean.getSender(), bean.getReceiver() == null ? 0 : bean.getReceiver().getUid());
        // Gifts with sortOrder 7 are never marked special. Other gifts that LiveGiftManager2
        // reports as special get state 2, which selects the highlight colour for the gift name
        // below.
        if (gift.getSortOrder() != 7 &&
                LiveGiftManager2.getInstance().isSpecialGift(gift)) {
            result.state = 2;
        }
        if (gift.getSortOrder() == 7) {
            // sortOrder 7 layout: sender, connector, receiver, distribution text, gift name and
            // count in the link colour, then a closing phrase.
            bd.append(colorText(LanguageUtils.getString(R.string.live_util_livemessageparseutil_05),
                    getDefaultColor()));
            appendUserName(msgType, bd, bean.getReceiver());
            bd.append(colorText(LanguageUtils.getString(R.string.live_chat_living_room_distribute),
                    getDefaultColor()));
            bd.append(SpannableUtil2.createColorStringSpan(bean.getGiftName(), getLinkColor()));
            bd.append(SpannableUtil2.createSizedColorSpan(DobyApp.app(), "x" + bean.getGiftCount(),
                    R.dimen.text_size_14sp, getLinkColor()));
            bd.append(colorText(LanguageUtils.getString(R.string.live_chat_dont_leave),
                    getDefaultColor()));
        } else if (LiveGiftManager2.getInstance().isEnterFansGift(gift) &&
                viewModel.getAnchor() != null &&
                (bean.getReceiver() == null || bean.getReceiver().getUid() == viewModel.getAnchor().getAnchorUid())) {
            // Reached only for a fans-club join gift addressed to the anchor or to no one. It uses
            // fixed Chinese literals around the anchor badge instead of string resources.
            bd.append(colorText(" 加入 ", getPlainColor()));
            bd.append(createAnchorBadge());
            bd.append(colorText(" 的真爱团 ", getPlainColor()));
            // createBadgeSpan can return null, which is why it is checked before appending; the
            // gift image is loaded with a default drawable as fallback.
            SpannableString iconSpan = SpannableUtil2.createBadgeSpan(DobyApp.app(),
                    gift.getImage(), AdapterUtil.iconSize23, R.drawable.show_result_gift_default, true);
            if (iconSpan != null) {
                bd.append(iconSpan);
            }
            bd.append(SpannableUtil2.createSizedColorSpan(DobyApp.app(), "x" + bean.getGiftCount(),
                    R.dimen.text_size_14sp, getPlainColor()));
        } else {
            // 送给别人
            if (bean.getReceiver() != null && (viewModel.getAnchor() == null || bean.getReceiver().getUid() != viewModel.getAnchor().getAnchorUid())) {
                // The receiver is named only when it is present and is not the anchor (or no
                // anchor is known); otherwise the gift is implied to go to the anchor and a
                // different send phrase is used.
                bd.append(colorText(LanguageUtils.getString(R.string.live_chat_send_1), getPlainColor()));
                appendUserName(msgType, bd, bean.getReceiver());
                // State 2, set above for special gifts, switches the gift name from the plain
                // colour to the highlight colour.
                int colorGift = result.state == 2 ? getHighlightColor() : getPlainColor();
                bd.append(SpannableUtil2.createColorStringSpan(" " + bean.getGiftName(), colorGift));
            } else {
                bd.append(colorText(LanguageUtils.getString(R.string.live_chat_send_2), getPlainColor()));
                int colorGift = result.state == 2 ? getHighlightColor() : getPlainColor();
                bd.append(SpannableUtil2.createColorStringSpan(bean.getGiftName(), colorGift));
            }
            // The trailing space after the count separates it from the gift icon appended next.
            bd.append(SpannableUtil2.createSizedColorSpan(DobyApp.app(), "x" + bean.getGiftCount() + " ",
                    R.dimen.text_size_14sp, getPlainColor()));
            // 添加图标
            SpannableString iconSpan = SpannableUtil2.createBadgeSpan(DobyApp.app(),
                    gift.getImage(), AdapterUtil.iconSize23, R.drawable.show_result_gift_default, true);
            if (iconSpan != null) {
                bd.append(iconSpan);
            }
        }
        // highlighted was set earlier in this method, so mode becomes the gift count; for example,
        // a batch of 66 gives mode 66.
        if (result.highlighted) {
            result.mode = bean.getGiftCount();
        }
    }

    /**
     * 追加发送礼物消息<br/>格式：{名字}送了{受赠者}{礼物}
     *
     * @param result
     * @param bean
     */
    private void appendGroupGift(int msgType, ParseResult2 result, WSGiftBean bean) {
        // Needs a known anchor because the branch below compares the receiver with the anchor uid.
        if (viewModel.getAnchor() == null || bean == null || bean.getSender() == null || DobyApp.app() == null) {
            return;
        }

        // color
        int resColor = R.color.live_chat_user_name_color;
        // The context is read once and reused for the gift-name and count colours at the end.
        Context context = contextRef.get();
        if (context != null && context instanceof LiveActivity) {
            resColor = ThemeController.getChatUserNameColor(context, ((LiveActivity) context).vm().isSplitUi());
        }
        // Like appendGift, it marks the result highlighted and creates an empty footer before
        // writing any text.
        result.highlighted = true;
        result.footerText = new SpannableStringBuilder();
        SpannableStringBuilder bd = result.builder;
        // Receiver absent or anchor: the sender and the receiver both go through appendUserName; a
        // null receiver makes that call return without appending.
        if (bean.getReceiver() == null || bean.getReceiver().getUid() == viewModel.getAnchor().getAnchorUid()) {
            appendUserName(msgType, bd, bean.getSender());
            bd.append(colorText(LanguageUtils.getString(R.string.live_chat_send_1), getPlainColor()));
            appendUserName(msgType, bd, bean.getReceiver());
        } else {
            // In this branch every VIP type uses the same colour resource, and the names are
            // coloured but not clickable.
            if (bean.getSender() != null) {
                switch (bean.getSender().getVipType()) {
                    case 1:
                        bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), bean.getSender().getNickName(), resColor));
                        break;
                    case 2:
                        bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), bean.getSender().getNickName(), resColor));
                        break;
                    case 3:
                        bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), bean.getSender().getNickName(), resColor));
                        break;

                    default:
                        bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), bean.getSender().getNickName(), resColor));
                        break;
                }
            }
            bd.append(colorText(LanguageUtils.getString(R.string.live_chat_send_1), getPlainColor()));
            // 送给别人的消息
            if (bean.getReceiver() != null) {
                bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), bean.getReceiver().getNickName(), resColor));
                // The space separates the receiver's name from the gift name that follows.
                bd.append(" ");
            }
        }

        // Inside a LiveActivity the gift name takes the theme's action colour resource; otherwise
        // it falls back to the plain colour int.
        if (context instanceof LiveActivity) {
            bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), bean.getGiftName(),
                    ThemeController.getChatActionColor(context, ((LiveActivity) context).vm().isSplitUi())));
        } else {
            bd.append(SpannableUtil2.createColorStringSpan(bean.getGiftName(), getPlainColor()));
        }
        // highlighted is true at this point, so the icon goes into footerText rather than the main
        // text.
        SpannableStringBuilder giftBd = result.highlighted ? result.footerText : bd;

        GiftBean gift = LiveGiftManager2.getInstance().getGift(bean.getGiftId());
        if (gift != null) {
            // tailText carries the gift's local name and is set only when the id is found in
            // LiveGiftManager2.
            result.tailText = new SpannableStringBuilder(gift.getName());

            // 添加图标
            SpannableString iconSpan = SpannableUtil2.createBadgeSpan(DobyApp.app(),
                    gift.getImage(), AdapterUtil.iconSize25, R.drawable.show_result_gift_default, true);
            if (iconSpan != null) {
                giftBd.append(iconSpan);
            }
        }
        if (result.highlighted) {
            result.mode = bean.getGiftCount();
        }
        // The count is written to the main text in either case, with a trailing space.
        if (context instanceof LiveActivity) {
            bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), "x" + bean.getGiftCount() + " ",
                    ThemeController.getChatGiftActionColor(context, ((LiveActivity) context).vm().isSplitUi())));
        } else {
            bd.append(SpannableUtil2.createColorStringSpan("x" + bean.getGiftCount() + " ", getPlainColor()));
        }
    }

    /**
     * 追加发送免费礼物
     *
     * @param bd
     * @param bean
     */
    private void appendGiftSimple(int msgType, SpannableStringBuilder bd, WSGiftBean bean) {
        // Free gifts need no catalogue lookup; a fixed free-gift label and a bundled drawable
        // stand in for the name and image.
        if (bean == null || bean.getSender() == null) {
            return;
        }
        appendUserName(msgType, bd, bean.getSender());
        bd.append(colorText(LanguageUtils.getString(R.string.live_chat_send_2), getPlainColor()));
        // 免费礼物
        bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_2),
                getPlainColor()));
        // count
        bd.append(SpannableUtil2.createColorStringSpan("x" + bean.getGiftCount() + " ", getPlainColor()));
        // 添加图标
        bd.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.ic_live_free_gift_1,
                AdapterUtil.iconSize23));
    }

    /**
     * 追加发送直播间的聊天消息<br/>格式：{level}{名字}：{对谁说}{消息}
     *
     * @param result
     * @param bean
     */
    private void appendChat(int msgType, ParseResult2 result, WSChatBean bean) {
        // The builder is taken before the checks, so an invalid chat returns leaving it empty.
        SpannableStringBuilder bd = result.builder;
        // Only sendState 0 is formatted; any other value leaves empty text, which parseAsync
        // drops.
        if (bean == null || bean.getSender() == null || bean.getSendState() != 0) {
            return;
        }
        // Wealth level takes precedence over fan status: a level 30 fan gets state 5, while a
        // level 10 fan gets state 7.
        if (bean.getSender().getWealthLevel() >= 26) {
            result.state = 5;
        } else if (bean.getSender().isFans()) {
            result.state = 7;
        }
        // The sender's own uid is passed as userID, so the overseas icon is considered for the
        // sender.
        int userClick = appendUserTag(msgType, bd, bean.getSender(), bean.getSender().getUid());
        // The full-width colon is coloured with the same resource appendUserTag used for the name,
        // so both match.
        bd.append(colorText("：", ContextCompat.getColor(DobyApp.app(), userClick)));
        // 对谁说
        if (bean.getReceiver() != null) {
            // A mention of the current user is written as "@" followed by the localised "me"
            // string rather than their nickname.
            if (AppUser.getInstance().getUser().getuId() == bean.getReceiver().getUid()) {
                bd.append(colorText("@", getTopColor()));
                bd.append(colorText(LanguageUtils.getString(R.string.live_chat_me) + " ", getTopColor()));
            } else {
                bd.append(colorText("@", getTopColor()));
                bd.append(colorText(bean.getReceiver().getNickName() + " ", getTopColor()));
            }
        }
        // User types 1 and 2, and uids on the god list, get their message body in the
        // knight/prince colour; everyone else gets the result-dependent action colour.
        int type = bean.getSender().getUserType();
        if (type == 1 || type == 2
                || LiveShareData.getInstance().isManGodId(bean.getSender().getUid())) {
            // 消息
            SpannableString sbuf = ExpressionUtil.createExpressionSpannable(DobyApp.app(), bean.getContent(),
                    AdapterUtil.faceChatH, AdapterUtil.faceChatHCopy, AdapterUtil.vipFaceW,
                    AdapterUtil.vipFaceWAgain);
            bd.append(SpannableUtil2.applyColorSpanIfPresent(sbuf, getGiftColor(result)));

        } else {
            // 消息
            SpannableString sbuf = ExpressionUtil.createExpressionSpannable(DobyApp.app(), bean.getContent(),
                    AdapterUtil.faceChatH, AdapterUtil.faceChatHCopy, AdapterUtil.vipFaceW,
                    AdapterUtil.vipFaceWAgain);
            // For ordinary users the body is appended only when the context is a LiveActivity;
            // otherwise the message ends after the colon and mention.
            Context context = contextRef.get();
            if (context != null && context instanceof LiveActivity) {
                // color
                bd.append(SpannableUtil2.applyColorSpanIfPresent(sbuf, getResultColor(result)));
            }
        }
    }

    /**
     * 踢人消息
     *
     * @param bd
     * @param bean
     */
    private void appendKick(int msgType, SpannableStringBuilder bd, WSKickGagBean bean) {
        // Kick, gag, silence, guard and normal messages share a shape: sender name, then, only
        // when a receiver exists, a verb phrase, the receiver's name and a closing phrase.
        if (bean == null || bean.getSender() == null || DobyApp.app() == null) {
            return;
        }
        appendUserName(msgType, bd, bean.getSender());
        // Without a receiver only the sender's name and badges are written.
        if (bean.getReceiver() != null) {
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_take), getDefaultColor()));
            appendUserName(msgType, bd, bean.getReceiver());
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_shot_off), getDefaultColor()));
        }
    }

    /**
     * 禁言消息
     *
     * @param bd
     * @param bean
     */
    private void appendGag(int msgType, SpannableStringBuilder bd, WSKickGagBean bean) {
        // Same layout as appendKick, with the gag phrase as the closing text.
        if (bean == null || bean.getSender() == null || DobyApp.app() == null) {
            return;
        }
        appendUserName(msgType, bd, bean.getSender());
        if (bean.getReceiver() != null) {
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_take), getDefaultColor()));
            appendUserName(msgType, bd, bean.getReceiver());
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_gag), getDefaultColor()));
        }
    }

    /**
     * @param bd
     * @param bean
     */
    private void appendSilence(int msgType, SpannableStringBuilder bd, WSKickGagBean bean) {
        // Same layout again, using the two silence phrases around the receiver.
        if (bean == null || bean.getSender() == null || DobyApp.app() == null) {
            return;
        }
        appendUserName(msgType, bd, bean.getSender());
        if (bean.getReceiver() != null) {
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_7),
                    getDefaultColor()));
            appendUserName(msgType, bd, bean.getReceiver());
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_8),
                    getDefaultColor()));
        }
    }

    /**
     * 抢沙发消息
     *
     * @param bd
     * @param bean
     */
    private void appendSeatGrab(int msgType, SpannableStringBuilder bd, GrubSeatDisBean bean) {
        // The first chater is required; the second is optional and is used only when count is 1.
        if (bean == null || bean.getFirstChater() == null || DobyApp.app() == null) {
            return;
        }
        appendUserName(msgType, bd, bean.getFirstChater());
        // Count 1 with a second chater reads "first used N coins to take the seat from second".
        // Count 1 without one leaves just the first name, and any other count uses the generic
        // seat-grab phrase.
        if (bean.getCount() == 1) {
            if (bean.getSecondChater() != null) {
                bd.append(colorText(LanguageUtils.getString(R.string.live_chat_use), getDefaultColor()));
                // The seat number is converted to text by concatenation with an empty string and
                // shares the seat colour with the coin word.
                bd.append(SpannableUtil2.createColorStringSpan("" + bean.getSeatNo(), getSeatColor()));
                bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.common_coin), getSeatColor()));
                bd.append(colorText(LanguageUtils.getString(R.string.live_chat_loot), getDefaultColor()));
                appendUserName(msgType, bd, bean.getSecondChater());
                bd.append(colorText(LanguageUtils.getString(R.string.live_chat_seat), getDefaultColor()));
            }
        } else {
            bd.append(colorText(LanguageUtils.getString(R.string.live_chat_loot_a_seat), getDefaultColor()));
        }
    }

    /**
     * 设置管理消息
     *
     * @param bd
     * @param bean
     */
    private void appendGuard(int msgType, SpannableStringBuilder bd, WSGuardBean bean) {
        // Same layout as appendKick, plus an extra sentence when the newly appointed manager is
        // the current user.
        if (bean == null || bean.getSender() == null || DobyApp.app() == null) {
            return;
        }
        appendUserName(msgType, bd, bean.getSender());
        if (bean.getReceiver() != null) {
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_take), getDefaultColor()));
            appendUserName(msgType, bd, bean.getReceiver());
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_manager), getDefaultColor()));
            // Adds the extra sentence only for the user who was made manager, judged by comparing
            // the receiver uid with the current user.
            if (AppUser.isCurrentUserId(bean.getReceiver().getUid())) {
                bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil__15),
                        getDefaultColor()));
            }
        }
    }

    /**
     * 取消管理消息
     *
     * @param bd
     * @param bean
     */
    private void appendNormal(int msgType, SpannableStringBuilder bd, WSNormalBean bean) {
        // Same layout as appendKick, using the remove-manager phrases.
        if (bean == null || bean.getSender() == null || DobyApp.app() == null) {
            return;
        }
        appendUserName(msgType, bd, bean.getSender());
        if (bean.getReceiver() != null) {
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_remove), getDefaultColor()));
            appendUserName(msgType, bd, bean.getReceiver());
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_manager_id), getDefaultColor()));
        }
    }

    /**
     * 抢到红包的消息
     *
     * @param bd
     * @param bean
     */
    private void appendRedPackWin(int msgType, SpannableStringBuilder bd, WSRedPackBean bean) {
        // Only messages with a sender get text; the amount and the coin word are both in the link
        // colour.
        if (bean.getSender() != null) {
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_47), getDefaultColor()));
            appendUserName(msgType, bd, bean.getSender());
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_chat_get_redpacket), getDefaultColor()));
            // The gold amount is turned into text by concatenation.
            bd.append(SpannableUtil2.createColorStringSpan(bean.getGold() + "", getLinkColor()));
            bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.common_coin), getLinkColor()));
        }
    }

    /**
     * 红包消息
     *
     * @param bd
     * @param bean
     */
    private void appendRedPack(int msgType, SpannableStringBuilder bd, WSRedPackBean bean) {
        // The server-supplied content is shown verbatim in the default colour; empty content
        // leaves the builder empty.
        if (bean == null || TextUtils.isEmpty(bean.getContent()) || DobyApp.app() == null) {
            return;
        }
        bd.append(SpannableUtil2.createColorStringSpan(bean.getContent(), getDefaultColor()));
    }

    /**
     * 商品消息
     *
     * @param bd
     * @param bean
     */
    private void appendGoods(int msgType, SpannableStringBuilder bd, WSGoodsBean bean) {
        // Status 1 names the goods in 《》 marks. Statuses 2 and 3 name the receiver and share one
        // closing phrase, and any other status leaves only the sender.
        if (bean == null || bean.getSender() == null || DobyApp.app() == null) {
            return;
        }
        appendUserName(msgType, bd, bean.getSender());
        switch (bean.getStatus()) {
            case 1:
                bd.append(colorText(LanguageUtils.getString(R.string.live_util_livemessageparseutil_24), getDefaultColor()));
                // The goods name is wrapped in Chinese title marks and given the system colour.
                bd.append(SpannableUtil2.createColorStringSpan("《" + bean.getGoodsName() + "》",
                        getSystemColor()));
                break;
            case 2:
                bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_25), getDefaultColor()));
                if (bean.getReceiver() != null) {
                    appendUserName(msgType, bd, bean.getReceiver());
                    bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_26), getDefaultColor()));
                }
                break;
            case 3:
                bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_27), getDefaultColor()));
                if (bean.getReceiver() != null) {
                    appendUserName(msgType, bd, bean.getReceiver());
                    bd.append(SpannableUtil2.createColorStringSpan(LanguageUtils.getString(R.string.live_util_livemessageparseutil_26), getDefaultColor()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接收上麦通知
     *
     * @param result
     * @param bean
     */
    private void appendLinkMic(ParseResult2 result, ChatAdapterBean bean) {
        // When reached through parse, the payload has already passed the instanceof check, so the
        // null test only matters for direct calls.
        LinkMicStatus status = (LinkMicStatus) bean.getPayload();
        if (status == null) {
            return;
        }
        SpannableStringBuilder bd = result.builder;
        // Status 11 is a request to join the mic, built from the sender's nickname; every other
        // status shows the server's message text as-is.
        if (status.getStatus() == 11) {
            WSChater resp = status.getSender();
            if (resp == null) {
                return;
            }
            // 信息，用户name+格式
            bd.append(resp.getNickName() + LanguageUtils.getString(R.string.live_chat_request_mic));
            // The span starts at 0 because the builder is fresh for this message.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps any later appends from inheriting the colour.
            bd.setSpan(new ForegroundColorSpan(getSystemColor()), 0, bd.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            bd.append(status.getMsgContent());
            bd.setSpan(new ForegroundColorSpan(getSystemColor()), 0, bd.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 粉丝收藏
     *
     * @param bd
     * @param bean
     */
    private void appendCollection(int msgType, SpannableStringBuilder bd, WSGroupCollection bean) {
        // Both ends of the collection are required. The connector strings are appended without a
        // colour span, so they take the view's default text colour.
        if (bean == null || bean.getSender() == null || bean.getReceiver() == null) {
            return;
        }
        appendUserName(msgType, bd, bean.getSender());
        bd.append(LanguageUtils.getString(R.string.live_util_livemessageparseutil_05));
        appendUserName(msgType, bd, bean.getReceiver());
        bd.append(LanguageUtils.getString(R.string.live_util_livemessageparseutil_015));
    }

    /**
     * 广播消息
     *
     * @param result
     * @param bean
     */
    private void appendBroadcast(ParseResult2 result, ChatAdapterBean bean) {
        // A missing anchor stops every broadcast, because most branches compare the receiver with
        // the anchor uid.
        if (viewModel.getAnchor() == null || bean == null || DobyApp.app() == null) {
            return;
        }
        WSBaseBroatcastBean broadcast = (WSBaseBroatcastBean) bean.getPayload();
        if (broadcast == null) {
            return;
        }
        SpannableStringBuilder bd = result.builder;
        int type = broadcast.getType();
        // Types -1 and 23 are shown as plain system-coloured content and return before any state
        // is set.
        if (type == -1 || type == 23) {
            bd.append(SpannableUtil2.createColorSpan(DobyApp.app(), broadcast.getContent(), getSystemColor()));
            return;
        }
        switch (type) {
            case 11: {
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                // The title comes from the application's getString instead of LanguageUtils, and
                // it ends with a full-width colon.
                bd.append(DobyApp.app().getString(R.string.live_public_chat_title_yhhh).concat("："));
                if (broadcast.getSender() != null) {
                    bd.append(broadcast.getSender().getNickName());
                }
                bd.append(LanguageUtils.getString(R.string.live_util_livemessageparseutil__16));
                bd.append(ExpressionUtil.createExpressionSpannable(DobyApp.app(), broadcast.getContent()));
                if (broadcast.getReceiver() != null) {
                    bd.append(LanguageUtils.getString(R.string.live_util_livemessageparseutil_01) + broadcast.getReceiver().getNickName()
                            + LanguageUtils.getString(R.string.live_util_livemessageparseutil_02));
                }
                bd.append("，");
                // When the receiver is another room's user, its action is set to the jump-to-room
                // string and "go look" becomes a click span carrying that receiver; the break
                // skips the plain copy below.
                if (broadcast.getReceiver() != null && broadcast.getReceiver().getUid() != viewModel.getAnchor().getAnchorUid()) {
                    // setAction changes the payload's own receiver object, and that same object is
                    // what the click listener receives.
                    broadcast.getReceiver().setAction("95xiu_jum_to_room");
                    String source = LanguageUtils.getString(R.string.live_chat_goto_look);
                    int color = getLinkColor();
                    View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                    bd.append(SpannableUtil2.createClickSpanFromString(source, color, listener, broadcast.getReceiver(), true));
                    break;
                }
                // When the receiver is the anchor or absent, "go look" is plain text, because the
                // viewer is already in the right room.
                bd.append(LanguageUtils.getString(R.string.live_chat_goto_look));
                break;
            }
            case 12: {
                XiuLog.debug("bqt", new Object[]{"++++++红包"});
                // The sentence is built as plain text first so it can be coloured as one unit in
                // either branch.
                StringBuffer buffer = new StringBuffer();
                if (broadcast.getSender() != null) {
                    buffer.append(broadcast.getSender().getNickName());
                }
                buffer.append(LanguageUtils.getString(R.string.live_util_livemessageparseutil_05));
                if (broadcast.getReceiver() != null) {
                    buffer.append(broadcast.getReceiver().getNickName());
                }
                buffer.append(LanguageUtils.getString(R.string.live_chat_living_room_distribute_2));
                buffer.append(broadcast.getGiftName());
                buffer.append("x" + broadcast.getGiftCount());
                // Logs the receiver uid (or null) next to the anchor uid, which is the comparison
                // that picks the branch below.
                XiuLog.debug("bqt", new Object[]{"++++++红包" + (broadcast.getReceiver() == null ? null : broadcast.getReceiver().getUid()) + "--"
                        + viewModel.getAnchor().getAnchorUid()});
                // For another room, the whole sentence and the comma take the link colour and a
                // clickable "look" link is appended.
                if (broadcast.getReceiver() != null && broadcast.getReceiver().getUid() != viewModel.getAnchor().getAnchorUid()) {
                    broadcast.getReceiver().setAction("95xiu_jum_to_room");
                    bd.append(SpannableUtil2.createColorStringSpan(buffer.toString(), getLinkColor()));
                    bd.append(SpannableUtil2.createColorStringSpan("，", getLinkColor()));
                    String source = LanguageUtils.getString(R.string.live_chat_look_look);
                    int color = getLinkColor();
                    View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                    bd.append(SpannableUtil2.createClickSpanFromString(source, color, listener, broadcast.getReceiver(), true));
                    break;
                }
                bd.append(buffer.toString());
                // For the current room, the sentence gets one system-colour span from 0, which
                // covers everything, since the builder held nothing before it.
                bd.setSpan(new ForegroundColorSpan(getSystemColor()), 0, bd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
            case 13: {
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                // Empty content leaves no text even though state 9 may already be set.
                if (!TextUtils.isEmpty(broadcast.getContent())) {
                    // setReceiver overwrites the payload's target with the chater carrying the
                    // broadcast's jump action (charge, treasure, web page, room).
                    broadcast.setReceiver(LiveUtil.buildChaterForBroadcast(broadcast, broadcast.getReceiver()));
                    // Sub-type 1 appends a charge link and sub-type 3 a treasure link. Otherwise
                    // the whole content is clickable when LiveUtil accepts the receiver, and plain
                    // system text when it does not.
                    int subType = broadcast.getSubType();
                    if (subType == 1) {
                        bd.append(ExpressionUtil.createExpressionSpannable(DobyApp.app(), broadcast.getContent()));
                        bd.append("，");
                        // The colour span is applied before the link is appended, so the exclusive
                        // span ends at the comma and leaves the link in its own colour.
                        bd.setSpan(new ForegroundColorSpan(getSystemColor()), 0, bd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String source = LanguageUtils.getString(R.string.live_chat_charge);
                        int color = getLinkColor();
                        View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                        bd.append(SpannableUtil2.createClickSpanFromString(source, color, listener, broadcast.getReceiver(), true));
                    } else if (subType == 3) {
                        bd.append(ExpressionUtil.createExpressionSpannable(DobyApp.app(), broadcast.getContent()));
                        // Same order as sub-type 1 but without the comma: colour the content
                        // first, then append the link.
                        bd.setSpan(new ForegroundColorSpan(getSystemColor()), 0, bd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        String source = LanguageUtils.getString(R.string.live_chat_get_baby);
                        int color = getLinkColor();
                        View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                        bd.append(SpannableUtil2.createClickSpanFromString(source, color, listener, broadcast.getReceiver(), true));
                    } else if (LiveUtil.isChaterValid(broadcast.getReceiver())) {
                        SpannableString content = ExpressionUtil.createExpressionSpannable(DobyApp.app(), broadcast.getContent());
                        int color = getSystemColor();
                        View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                        // Makes the whole content one click target carrying the rebuilt receiver,
                        // with no separate link word.
                        bd.append(SpannableUtil2.applyClickSpan(content, color, listener,
                                broadcast.getReceiver(), false));
                    } else {
                        bd.append(ExpressionUtil.createExpressionSpannable(DobyApp.app(), broadcast.getContent()));
                        bd.setSpan(new ForegroundColorSpan(getSystemColor()), 0, bd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                break;
            }
            case 14: {
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                // The action is set before the branch, so even the anchor case below changes the
                // receiver.
                broadcast.getReceiver().setAction("95xiu_jum_to_room");
                SpannableString content = ExpressionUtil.createExpressionSpannable(DobyApp.app(), broadcast.getContent());
                // In the same room, toString() drops any expression spans, so this path shows
                // plain system-coloured text with no click.
                if (broadcast.getReceiver().getUid() == viewModel.getAnchor().getAnchorUid()) {
                    bd.append(SpannableUtil2.createColorStringSpan(content.toString(), getSystemColor()));
                    break;
                }
                int color = getSystemColor();
                View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                bd.append(SpannableUtil2.applyClickSpan(content, color, listener, broadcast.getReceiver(),
                        false));
                break;
            }
            default: {
                if (!AppEnviron.isOverlayLegacy()) {
                    result.state = 9;
                }
                if (broadcast.getReceiver() != null && broadcast.getReceiver().getUid() != viewModel.getAnchor().getAnchorUid()) {
                    broadcast.getReceiver().setAction("95xiu_jum_to_room");
                    // Strips a fixed Chinese "go watch" prompt from the content because a
                    // clickable look link is appended in its place.
                    String content = broadcast.getContent().replace("速去围观>", "");
                    bd.append(SpannableUtil2.applyColorSpan(ExpressionUtil.createExpressionSpannable(DobyApp.app(), content),
                            getSystemColor()));
                    String source = LanguageUtils.getString(R.string.live_chat_look_look);
                    int color = getLinkColor();
                    View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                    bd.append(SpannableUtil2.createClickSpanFromString(source, color, listener, broadcast.getReceiver(), true));
                    break;
                }
                // A receiver that is absent or is the anchor gets the full content in the system
                // colour, with no link.
                bd.append(SpannableUtil2.applyColorSpan(ExpressionUtil.createExpressionSpannable(DobyApp.app(),
                        broadcast.getContent()), getSystemColor()));
                break;
            }
        }
    }

    /**
     * 用户进入直播间
     **/
    private void appendChater(ParseResult2 result, int msgType, WSChater bean) {
        // A null user leaves the result empty, and parse then returns it with no text.
        if (bean == null) {
            return;
        }
        SpannableStringBuilder bd = result.builder;
        // 隐身用户
        if (bean.isHidden()) {
            final int color = getNameColor();
            bd.append(LanguageUtils.getString(R.string.live_chat_hidden_person));
            // The label's span starts at 0 because nothing has been written before it.
            bd.setSpan(new ForegroundColorSpan(color), 0, bd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            final int distanceColor = getDefaultColor();
            // distanceStart marks where the entry text begins, so its span does not overlap the
            // label.
            int distanceStart = bd.length();
            if (TextUtils.isEmpty(bean.getPlaneMsg())) {
                bd.append(LanguageUtils.getString(R.string.live_util_livemessageparseutil_016));
                bd.setSpan(new ForegroundColorSpan(distanceColor), distanceStart, bd.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                Context context = contextRef.get();
                // Here a colour resource id, not a colour int, is chosen, because appendNoticeText
                // resolves it itself; it falls back to the default name colour resource outside a
                // LiveActivity.
                int dis = R.color.live_chat_user_name_color;
                if (context instanceof LiveActivity) {
                    dis = ThemeController.getActionNormalColor(context, result,
                            ((LiveActivity) context).vm().isSplitUi());
                }
                appendNoticeText(bd, bean, dis);
            }
            return;
        }
        // Entry thresholds differ from chat: level 27 and above gets state 6 and a fan gets 8. A
        // level 26 fan therefore gets 8 here, while the same user gets 5 in appendChat.
        if (bean.getWealthLevel() >= 27) {
            result.state = 6;
        } else if (bean.isFans()) {
            result.state = 8;
        }
        // msgType 2 enables medals, the good-number icon and fan badges in appendUserTag; the
        // returned resource is the name's colour.
        int userClick = appendUserName(msgType, bd, bean);
        int actionColor = getDefaultColor();
        // Entry text is resolved to the same colour as the user's name, so both read as one
        // phrase.
        actionColor = ContextCompat.getColor(DobyApp.app(), userClick);
        final int distanceColor = actionColor;
        int distanceStart = bd.length();
        // 座驾
        if (bean.getCarId() > 0) {
            // The car is looked up in the cached car map by id; a missing entry or missing display
            // text falls back to the plain entry phrase.
            CarBean car = CarAessetManager2.getInstance().getCarMap().get(bean.getCarId());
            if (car != null && car.getCarShowary() != null) {
                if (TextUtils.isEmpty(bean.getPlaneMsg())) {
                    // The car's display text is padded with spaces, then its thumbnail is fetched
                    // by looking the car up again by its int id.
                    bd.append(colorText(" " + car.getCarShowary() + " ", distanceColor));
                    bd.append(SpannableUtil2.createBadgeSpan(DobyApp.app(),
                            CarAessetManager2.getInstance().getCarMap().get(Integer.valueOf(car.getCarIdInt())).getThumbUrl(),
                            AdapterUtil.iconSize23, R.drawable.mall_car_item_car_defult_imag, true));
                } else {
                    // A plane notice takes precedence over the car text whenever getPlaneMsg() is
                    // non-empty.
                    appendNoticeText(bd, bean, userClick);
                }
            } else {
                if (TextUtils.isEmpty(bean.getPlaneMsg())) {
                    bd.append(LanguageUtils.getString(R.string.live_util_livemessageparseutil_016));
                    bd.setSpan(new ForegroundColorSpan(distanceColor), distanceStart, bd.length(), Spannable
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    appendNoticeText(bd, bean, userClick);
                }
            }
        } else {
            if (TextUtils.isEmpty(bean.getPlaneMsg())) {
                bd.append(LanguageUtils.getString(R.string.live_util_livemessageparseutil_016));
                bd.setSpan(new ForegroundColorSpan(distanceColor), distanceStart, bd.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                appendNoticeText(bd, bean, userClick);
            }

        }
    }

    /**
     * Passes userID 0, so names written through this path never get the overseas icon.
     */
    public int appendUserName(int msgType, SpannableStringBuilder bd, WSChater bean) {
        return appendUserTag(msgType, bd, bean, 0);
    }

    /**
     * color is a colour resource id and is resolved here twice. Callers check only that the plane
     * message is non-empty, so getPlaneSender() is expected to be non-null whenever it is.
     */
    public void appendNoticeText(SpannableStringBuilder bd, WSChater bean, int color) {

        View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
        // Indices bracket each piece so that only the prefix and the message are coloured, while
        // the sender name keeps its click span.
        int startTxt = bd.length();
        bd.append(LanguageUtils.getString(R.string.live_util_livemessageparseutil__44));
        int endTxt = bd.length();
        bd.setSpan(new ForegroundColorSpan(ContextCompat.getColor(DobyApp.app(), color)), startTxt, endTxt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        bd.append(SpannableUtil2.createClickSpan(DobyApp.app(), bean.getPlaneSender().getNickName(), color, listener, bean.getPlaneSender(), false));
        startTxt = bd.length();
        // A space separates the sender's name from the notice message.
        bd.append(" ").append(bean.getPlaneMsg());
        endTxt = bd.length();
        bd.setSpan(new ForegroundColorSpan(ContextCompat.getColor(DobyApp.app(), color)), startTxt, endTxt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 添加用户徽章横幅
     *
     * @param msgType 类型
     * @param bd      内容
     * @param bean    用户
     * @param userID  用户id
     * @return 用户名颜色资源
     */
    public int appendUserTag(int msgType, SpannableStringBuilder bd, WSChater bean, int userID) {
        // The default name colour resource is returned when either argument is null, and also when
        // no name span is written.
        int exeColor = R.color.live_chat_user_name_color;
        if (bean == null || bd == null) {
            return exeColor;
        }
        // Output order is medals and the good-number icon (entry type 2 only), level badges (all
        // but 56), VIP icon, fan badge, overseas icon, then the name.
        if (msgType == 2) {
            // 勋章
            if (!TextUtils.isEmpty(bean.getBadges())) {
                // Badge ids are comma-separated integers; for example, "3,7" looks up icons 3 and
                // 7. Ids with no cached icon are skipped, and a non-numeric token makes
                // Integer.valueOf throw NumberFormatException.
                String[] split = bean.getBadges().split(",");
                for (int i = 0; i < split.length; i++) {
                    BadgeIconBean badgeIconBean = CarAessetManager2.getInstance().getBadgeIcons().get(Integer.valueOf(split[i]));
                    if (badgeIconBean != null) {
                        SpannableString iconSpan = SpannableUtil2.createBadgeSpan(DobyApp.app(),
                                badgeIconBean.getIllumeImage(), AdapterUtil.iconSize23Copy, R.drawable.img_my_honor, false);
                        if (iconSpan != null) {
                            bd.append(iconSpan);
                        }
                    }
                }
            }
        }
        if (msgType == 2 && bean.getLiangFlag() == 1) {
            // 靓号
            SpannableString iconSpan = SpannableUtil2.createGoodNumberSpan(DobyApp.app(),
                    Integer.toString(bean.getSid()), AdapterUtil.iconSize15, 1);
            if (iconSpan != null) {
                bd.append(iconSpan);
            }
        }
        // Praise messages (type 56) skip the whole level and role badge block.
        if (msgType != 56) {
            // 等级标示处理
            bd.append(createBadges(bean, msgType));
        }
        // VIP icons are omitted while LiveShareData reports debug mode.
        if (!LiveShareData.getInstance().isDebugMode()) {
            // vip处理
            switch (bean.getVipType()) {
                case 1:
                    bd.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.vip1, AdapterUtil.iconSize15));
                    break;
                case 2:
                    bd.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.vip2, AdapterUtil.iconSize15));
                    break;
                case 3:
                    bd.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.vip3, AdapterUtil.iconSize15));
                    break;
                default:
                    break;
            }
        }
        // Fan badges appear only for gift, chat and entry types, and only when the badge name is
        // non-empty; the fan level is written into the badge as text.
        if ((msgType == 3 ||
                msgType == 4 ||
                msgType == 2
        ) && bean.isFans()) {
            String icontext = bean.getFansBadgeName();
            if (!TextUtils.isEmpty(icontext)) {
                SpannableString iconSpan = SpannableUtil2.createFansBadgeSpan(DobyApp.app(),
                        Integer.toString(bean.getFansLevel()), icontext, AdapterUtil.iconSize15, 1);
                if (iconSpan != null) {
                    bd.append(iconSpan);
                }
            }
        }
        // 海外用户标记
        if (userID != 0) {
            appendOverseasIcon(msgType, bd, bean, userID);
        }
        // 点击事件
        Context context = contextRef.get();
        View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
        // This branch is taken when no anchor is known, when the user is the anchor, or when there
        // is no listener. Only when a listener exists is the full nickname written, in the anchor
        // colour; with no listener, no name is written.
        if (viewModel.getAnchor() == null || bean.getUid() == viewModel.getAnchor().getAnchorUid() || listener == null) {
            if (listener != null) {
                // color
                if (context != null && context instanceof LiveActivity) {
                    exeColor = ThemeController.getAnchorColor(context,
                            ((LiveActivity) context).vm().isSplitUi());
                }
                bd.append(SpannableUtil2.createClickSpan(DobyApp.app(), bean.getNickName(), exeColor, listener, bean, false));
            }
        } else {
            // Ordinary users get a name colour by VIP type (1, 2, 3 or other), and the text comes
            // from getDisplayName, so it may read as the localised "me".
            switch (bean.getVipType()) {
                case 1:
                    if (context != null && context instanceof LiveActivity) {
                        exeColor = ThemeController.getDvipUserColor(context,
                                ((LiveActivity) context).vm().isSplitUi());
                    }
                    bd.append(SpannableUtil2.createClickSpan(DobyApp.app(), getDisplayName(msgType, bean), exeColor, listener,
                            bean, false));
                    break;
                case 2:
                    if (context != null && context instanceof LiveActivity) {
                        exeColor = ThemeController.getSvipUserColor(context,
                                ((LiveActivity) context).vm().isSplitUi());
                    }
                    bd.append(SpannableUtil2.createClickSpan(DobyApp.app(), getDisplayName(msgType, bean), exeColor, listener,
                            bean, false));
                    break;
                case 3:
                    if (context != null && context instanceof LiveActivity) {
                        exeColor = ThemeController.getVipUserColor(context,
                                ((LiveActivity) context).vm().isSplitUi());
                    }
                    bd.append(SpannableUtil2.createClickSpan(DobyApp.app(), getDisplayName(msgType, bean), exeColor, listener,
                            bean, false));
                    break;
                default:
                    if (context != null && context instanceof LiveActivity) {
                        exeColor = ThemeController.getNormalUserColor(context,
                                ((LiveActivity) context).vm().isSplitUi());
                    }
                    bd.append(SpannableUtil2.createClickSpan(DobyApp.app(), getDisplayName(msgType, bean), exeColor, listener,
                            bean, false));
                    break;
            }
        }
        return exeColor;
    }

    /**
     * In every type except entry (2), the current user's own name is replaced by a localised
     * string; entry messages keep the real nickname. A null user yields an empty string.
     */
    private String getDisplayName(int msgType, WSChater bean) {
        if (bean != null) {
            String name = bean.getNickName();
            if (msgType != 2 && AppUser.isCurrentUserId(bean.getUid())) {
                name = LanguageUtils.getString(R.string.live_util_livemessageparseutil_40);
            }
            return name;
        } else {
            return "";
        }
    }

    /**
     * 组装等级，地位，标签
     *
     * @param bean
     * @return
     */
    private SpannableStringBuilder createBadges(WSChater bean, int msgType) {
        // Returns an empty builder when there is no anchor or user, so the caller's append adds
        // nothing.
        SpannableStringBuilder msgTxtBD = new SpannableStringBuilder();
        if (viewModel.getAnchor() == null || bean == null || DobyApp.app() == null) {
            return msgTxtBD;
        }
        msgTxtBD = new SpannableStringBuilder();
        // The anchor gets only the anchor icon, and every other badge is skipped.
        if (bean.getUid() == viewModel.getAnchor().getAnchorUid()) {
            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.level_chat_anchor, AdapterUtil.iconSize15));
        } else {
            // Outside entry messages, role 2 shows only the manager icon.
            if (msgType != 2 &&
                    bean.getRoleType() == 2) {
                msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.level_manager_2, AdapterUtil.iconSize15));
            } else {
                if (msgType != 2) {
                    // 贡献等级标签
                    WSGiftRankIds.GiftRankEnum rank = viewModel.getGiftRankIds().getRank(bean.getUid() + "");
                    switch (rank) {
                        // 第一名
                        case GRE_ONE:
                            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(),
                                    R.drawable.chat_list_number_one_2, AdapterUtil.iconSize15));
                            break;
                        // 第二名
                        case GRE_TWO:
                            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(),
                                    R.drawable.chat_list_number_two_2, AdapterUtil.iconSize15));
                            break;
                        // 第三名
                        case GRE_THREE:
                            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(),
                                    R.drawable.chat_list_number_three_2, AdapterUtil.iconSize15));
                            break;
                        default:
                            break;
                    }
                }

                // Role 3 shows the sales icon instead of the wealth and status icons.
                if (msgType != 2 &&
                        bean.getRoleType() == 3) {
                    msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.level_sale, AdapterUtil.iconSize15));
                } else {
                    // 财富等级标签
                    SpannableString sealevelIcon = null;
                    // Wealth icons start at level 8. Level 7 shows none, while level 12 uses the
                    // drawable LevelRes returns for 12.
                    if (bean.getWealthLevel() >= 8) {
                        sealevelIcon = SpannableUtil2.createDrawableSpan(DobyApp.app(),
                                LevelRes.getWealthByLevel(bean.getWealthLevel()).resId, AdapterUtil.iconSize15);
                    }
                    // TextUtils.isEmpty treats the null icon as empty, so users below level 8
                    // append nothing here.
                    if (!TextUtils.isEmpty(sealevelIcon)) {
                        msgTxtBD.append(sealevelIcon);
                    }
                    // The remaining status icons are left out of entry messages.
                    if (msgType != 2) {
                        // 歌神处理
                        if (LiveShareData.getInstance().isManGodId(bean.getUid())) {
                            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(),
                                    R.drawable.level_man_god_2, AdapterUtil.iconSize15));
                        }
                        // 靓号信息
                        if (bean.getLiangFlag() == 1) {
                            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.good_num_2, AdapterUtil.iconSize15));
                        }
                        // 判断是骑士，或者王子
                        int chaterType = bean.getKnightType();
                        // Knight and prince icons are suppressed for god-list users, who already
                        // received the god icon above.
                        if (chaterType == 1 && !LiveShareData.getInstance().isManGodId(bean.getUid())) {
                            // 骑士标签
                            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.level_knight_2, AdapterUtil.iconSize15));
                        }
                        if (chaterType == 2 && !LiveShareData.getInstance().isManGodId(bean.getUid())) {
                            // 王子标签
                            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.level_prince_charming_2, AdapterUtil.iconSize15));
                        }
                        if (bean.isGuard()) {
                            // guardNew
                            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.level_guard_2, AdapterUtil.iconSize15));
                        }
                        if (bean.isSeat()) {
                            // seatNew
                            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.level_chat_seat_new, AdapterUtil.iconSize15));
                        }
                        if (bean.isGagged()) {
                            msgTxtBD.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.chat_gag_2, AdapterUtil.iconSize15));
                        }
                    }
                }
            }
        }
        return msgTxtBD;
    }

    /**
     * 添加海外用户的标记
     *
     * @param msgType
     * @param bd
     * @param user
     * @param userID
     */
    private void appendOverseasIcon(int msgType, SpannableStringBuilder bd, WSChater user, int userID) {
        // Every condition must hold: simulated environment, current user of type 1, userID equal
        // to the current user's id, msgType 3, 4 or 28, and an application instance; only then is
        // the user's overseas flag checked.
        if (AppEnviron.isSimulated() && user != null &&
                // 当前用户是类型为1的用户
                AppUser.getInstance().getUser().getuType() == 1 &&
                // 只追加本人用户
                userID == AppUser.getInstance().getUser().getuId() &&
                (msgType == 3 ||
                        msgType == 4 ||
                        msgType == 28
                )
                && DobyApp.app() != null) {
            if (user != null && user.isOverseas()) {
                bd.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.ic_oversea_user, AdapterUtil.iconSize15));
            }
        }
    }

    /**
     * 追加系统提示的消息
     */
    private void appendSystemMsg(ChatAdapterBean bean, ParseResult2 result) {
        // The item type is checked again here, so this formatter writes nothing for any value
        // other than the two it handles.
        if (bean == null || result == null) {
            return;
        }
        SpannableStringBuilder bd = result.builder;
        switch (bean.getItemType()) {
            case 2147483646:
                // State 3 with the configured follow prompt text.
                result.state = 3;
                bd.append(ChatConfigManager.getInstance().getFollowToastText());
                break;
            case 2147483645: {
                // State 4 with the configured whisper prompt text.
                result.state = 4;
                Context context = contextRef.get();
                // Without a LiveActivity context only the configured whisper text is appended,
                // with no anchor prefix.
                if (viewModel != null && context instanceof LiveActivity) {
                    // createAnchorBadge reads viewModel.getAnchor() without a check, so this
                    // prefix needs a known anchor.
                    bd.append(createAnchorBadge());
                    bd.append(" 对 ");
                    // name
                    bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), "你", ThemeController.getChatUserNameColor
                            (context, ((LiveActivity) context).vm().isSplitUi())));
                    bd.append(" 说：");
                }
                bd.append(ChatConfigManager.getInstance().getWhisperToastText());
                break;
            }
            default:
                break;
        }
    }

    /**
     * 解析官方系统消息并添加到spannableStringBuilder中
     *
     * @param bd
     * @param bean
     */
    public void appendOfficerMsg(SpannableStringBuilder bd, WSOfficerData bean) {
        // Dispatches on the level field: 0 is the login/welcome block, 1 the private-chat hint,
        // and 2 a fixed system line; other levels append nothing.
        if (bean == null) {
            return;
        }

        int type = bean.level;
        switch (type) {
            // 登录提示
            case 0:
                // The flavor checked by isLele() shows only the system prefix and one error line;
                // other flavors build the full block below.
                if (AppFlavor.getInstance().isLele()) {
                    bd.append(SpannableUtil2.createLiveSystemMessage(contextRef.get(), getSystemColor()));
                    bd.append(SpannableUtil2.createColorSpan(DobyApp.app(), LanguageUtils.getString(R.string.chat_error_2), getSystemColor()));
                } else {
                    if (AppUser.getInstance().isLoggedIn()) {
                        bd.append(SpannableUtil2.createLiveSystemMessage(contextRef.get(), getSystemColor()));

                        // 充值
                        WSChater user = new WSChater();
                        user.setAction("95xiu_charge");
                        String source = LanguageUtils.getString(R.string.common_charge);
                        int color = getLinkColor();
                        View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                        bd.append(SpannableUtil2.createClickSpanFromString(source, color, listener, user, true));

                        bd.append(SpannableUtil2.createColorSpan(DobyApp.app(), LanguageUtils.getString(R.string.public_chat__unlogin_two),
                                getSystemColor()));

                        // 分享
                        WSChater share = new WSChater();
                        share.setAction("95xiu_share");
                        String sourceShare = LanguageUtils.getString(R.string.live_chat_share);
                        int color2 = getLinkColor();
                        View.OnClickListener listener2 = listenerRef == null ? null : listenerRef.get();
                        bd.append(SpannableUtil2.createClickSpanFromString(sourceShare, color2, listener2, share, true));

                        bd.append(SpannableUtil2.createColorSpan(DobyApp.app(), LanguageUtils.getString(R.string.chat_share_four), getSystemColor()));

                    } else {
                        // Signed-out users get a login/register link, whose label is adjusted by
                        // ApplicationUtil.replaceLoginText, followed by the share link.
                        bd.append(SpannableUtil2.createLiveSystemMessage(contextRef.get(), getSystemColor()));
                        bd.append(SpannableUtil2.createColorSpan(DobyApp.app(), LanguageUtils.getString(R.string.public_chat_one_2), getSystemColor()));

                        // 登录、注册
                        WSChater login = new WSChater();
                        login.setAction("95xiu_login");
                        String source = ApplicationUtil.replaceLoginText(LanguageUtils.getString(R.string.live_chat_login_register));
                        int color = getLinkColor();
                        View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                        bd.append(SpannableUtil2.createClickSpanFromString(source, color, listener, login, true));

                        bd.append(SpannableUtil2.createColorSpan(DobyApp.app(), LanguageUtils.getString(R.string.public_chat_two), getSystemColor()));

                        // 分享
                        WSChater share = new WSChater();
                        share.setAction("95xiu_share");
                        String sourceShare = LanguageUtils.getString(R.string.live_chat_share);
                        int color2 = getLinkColor();
                        View.OnClickListener listener2 = listenerRef == null ? null : listenerRef.get();
                        bd.append(SpannableUtil2.createClickSpanFromString(sourceShare, color2, listener2, share, true));

                        bd.append(SpannableUtil2.createColorSpan(DobyApp.app(), LanguageUtils.getString(R.string.chat_share_four), getSystemColor()));
                    }
                    bd.append("\n");
                    // Outside online mode, an extra line names a web address, and the test
                    // environment selects a different resource for it.
                    if (!AppEnviron.isOnlineMode()) {
                        bd.append(SpannableUtil2.createLiveSystemMessage(contextRef.get(), getSystemColor()));
                        bd.append(SpannableUtil2.createColorSpan(DobyApp.app(), LanguageUtils.getString(R.string.chat_pc_2), getSystemColor()));
                        bd.append(SpannableUtil2.createColorSpan(DobyApp.app(), LanguageUtils.getString(AppEnviron.isTestEnvironment() ? R.string.chat_pc_http_google_play : R.string.chat_pc_http), getSystemColor()));
                    }
                    // Every non-flavor path ends with the system prefix and the error line, after
                    // the newline above.
                    bd.append(SpannableUtil2.createLiveSystemMessage(contextRef.get(), getSystemColor()));
                    bd.append(SpannableUtil2.createColorSpan(DobyApp
                            .app(), LanguageUtils.getString(R.string.chat_error_2), getSystemColor()));
                }
                break;
            // 私聊提示
            case 1:
                // bean.user is replaced on every call. When signed in it carries the anchor's uid
                // and nickname; when signed out it carries only the login action for the link.
                bean.user = new WSChater();
                if (AppUser.getInstance().isLoggedIn()) {
                    bean.user.setUid(viewModel.getAnchor().getAnchorUid());
                    bean.user.setNickName(viewModel.getAnchor().getNickname());
                    bd.append(createAnchorBadge());
                    bd.append(" ");
                    // 添加标题
                    bd.append(SpannableUtil2.createColorResSpan(DobyApp
                            .app(), LanguageUtils.getString(R.string.m95xiu_live_liveinput_22), R.color.live_chat_app_auto));
                    // Each VIP branch appends the same resource and colour.
                    if (AppUser.getInstance().getUser().getVipType() == 1) {
                        bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), LanguageUtils.getString(R.string.live_util_livemessageparseutil_025),
                                R.color.live_chat_me));
                    } else if (AppUser.getInstance().getUser().getVipType() == 2) {
                        bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), LanguageUtils.getString(R.string.live_util_livemessageparseutil_025),
                                R.color.live_chat_me));
                    } else {
                        bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), LanguageUtils.getString(R.string.live_util_livemessageparseutil_025),
                                R.color.live_chat_me));
                    }
                    bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), LanguageUtils.getString(R.string.whisper_chat_login_one), R
                            .color.live_chat_app_auto));
                } else {
                    bd.append(SpannableUtil2.createColorResSpan(DobyApp
                            .app(), LanguageUtils.getString(R.string.whisper_chat_unlogin_one), R.color.live_chat_app_auto));
                    // 登录注册
                    bean.user.setAction("95xiu_login");
                    String source = ApplicationUtil.replaceLoginText(
                            LanguageUtils.getString(R.string.live_util_livemessageparseutil_023));
                    int color = getLinkColor();
                    View.OnClickListener listener = listenerRef == null ? null : listenerRef.get();
                    bd.append(SpannableUtil2.createClickSpanFromString(source, color, listener, bean.user, true));

                    bd.append(SpannableUtil2.createColorResSpan(DobyApp
                            .app(), LanguageUtils.getString(R.string.whisper_chat_unlogin_two), R.color.live_chat_app_auto));
                }
                break;
            case 2:
                // Level 2 is a single localised system line in the system colour.
                bd.append(SpannableUtil2.createColorSpan(DobyApp
                        .app(), LanguageUtils.getString(R.string.line_chat_system_msg), getSystemColor()));
                break;
            default:
                break;
        }
    }

    /**
     * Anchor icon plus the anchor's nickname in the anchor colour; viewModel.getAnchor() must be
     * non-null because it is dereferenced directly.
     */
    private SpannableStringBuilder createAnchorBadge() {
        SpannableStringBuilder bd = new SpannableStringBuilder();
        bd.append(SpannableUtil2.createDrawableSpan(DobyApp.app(), R.drawable.level_chat_anchor, AdapterUtil.iconSize15));
        bd.append(SpannableUtil2.createColorResSpan(DobyApp.app(), viewModel.getAnchor().getNickname(), R.color.live_chat_anchor_color));
        return bd;
    }

    /**
     * 将<b></b>包裹的内容替换为着色文本
     *
     * @param context 参数
     * @param bd      返回
     */
    public static void applyBoldTags(Context context, SpannableStringBuilder bd) {
        // The tempered pattern captures text between <b> and </b> that contains no nested tag.
        // Because '.' does not match line breaks, a pair split across lines is left alone.
        Matcher m = Pattern.compile("<b>(((?!<b>|</b>).)*)</b>").matcher(bd);
        if (m.find()) {
            String name = "";
            try {
                name = m.group(1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            int start = m.start();
            int end = m.end();
            // For example, "<b>Ann</b> joined" becomes "Ann joined" with Ann coloured; an empty
            // "<b></b>" is simply deleted.
            if (!TextUtils.isEmpty(name)) {
                SpannableString result = new SpannableString(name);
                result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,
                        ThemeController.getBroadcastUsernameColor(context, LiveAppUtil.isRoomModelEnabled(context)))),
                        0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bd.replace(start, end, result);
            } else {
                bd.replace(start, end, "");
            }
            // Each pass removes one tag pair before recursing on the changed builder, so recursion
            // depth equals the number of matched pairs.
            applyBoldTags(context, bd);
        }
    }

    /**
     * 替换<b></b>和<g></g>中的数据
     *
     * @param context
     * @param content
     * @return
     */
    public static SpannableStringBuilder buildBoldText(Context context, String content) {
        // Bold tags are replaced first, then gift tags, on a new builder built from content.
        return replaceGiftTags(context, replaceBoldTags(context, new SpannableStringBuilder(content)));
    }

    /**
     * 替换<b></b>标签
     *
     * @param context
     * @param bd
     */
    private static SpannableStringBuilder replaceBoldTags(Context context, SpannableStringBuilder bd) {
        // Uses the first "<b>" and the first "</b>". For example, in "x<b>Ann</b>y", start is 1,
        // end is 7, the name is "Ann", end becomes 11 and indices 1 to 11 are replaced. A closing
        // tag placed before the opening one makes substring throw StringIndexOutOfBoundsException.
        String s = bd.toString();
        int start = s.indexOf("<b>");
        int end = s.indexOf("</b>");
        if (start != -1 && end != -1) {
            String name = s.substring(start + 3, end);
            // Adding 4 moves end past the closing tag so replace removes it too.
            end += 4;
            return replaceBoldTags(context, bd.replace(start, end, SpannableUtil2.createColorResSpan(
                    DobyApp.app(), name, ThemeController.getBroadcastUsernameColor(context,
                            LiveAppUtil.isRoomModelEnabled(context)))));
        }
        return bd;
    }

    /**
     * 替换礼物标签
     *
     * @param context
     * @param bd
     * @return
     */
    private static SpannableStringBuilder replaceGiftTags(Context context, SpannableStringBuilder bd) {
        // The first <g>id</g> pair is replaced by that gift's local name. For example, "sent
        // <g>12</g>" becomes "sent Rose" when gift 12 is named Rose.
        String s = bd.toString();
        int start = s.indexOf("<g>");
        int end = s.indexOf("</g>");
        if (start != -1 && end != -1) {
            String gid = s.substring(start + 3, end);
            boolean replaced = false;
            try {
                int giftId = Integer.valueOf(gid);
                GiftBean gift = LiveGiftManager2.getInstance().getGift(giftId);
                if (gift != null) {
                    String giftName = "";
                    // When the text already contains the gift's name, the tag is removed instead
                    // of repeating the name; the check runs on the text from before replacement.
                    if (!s.contains(gift.getName())) {
                        giftName = gift.getName();
                    }
                    // end + 4 covers the "</g>" closing tag.
                    bd.replace(start, end + 4, giftName);
                    replaced = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 标签未被替换时停止，避免对同一标签无限递归
            if (!replaced) {
                return bd;
            }
            return replaceGiftTags(context, bd);
        }
        return bd;
    }

    /**
     * 为字符串着色
     *
     * @param text
     * @param color
     * @return
     */
    public static SpannableString colorText(String text, int color) {
        // The colour covers the whole string; text must be non-null because its length is read for
        // the span end.
        SpannableString result = new SpannableString(text);
        result.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * Nulls and filters already in the list, compared with equals, are ignored, so each filter
     * runs at most once per parse, in the order it was added.
     */
    public void addFilter(IMessageParseFilter f) {
        if (f != null) {
            if (filters == null) {
                // Created lazily and synchronized, so filters can be added while a worker thread
                // is iterating them in parse.
                filters = Collections.synchronizedList(new ArrayList<IMessageParseFilter>());
            }
            if (!filters.contains(f)) {
                filters.add(f);
            }
        }
    }
}
