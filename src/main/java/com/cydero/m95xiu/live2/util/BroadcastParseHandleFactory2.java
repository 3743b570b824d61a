/*
 * Supplies five shared handlers that format broadcast messages. Each handler claims type codes
 * through getTypes and writes styled text into result.text. Some also set result.sender to a
 * chater whose action is set to "95xiu_jum_to_room". Every handle method returns true, so the
 * proxy stops at the first handler whose types match. Gift handlers look the gift up by id in
 * LiveGiftManager2; when it is unknown they append nothing, and the proxy then returns null
 * because the text is empty.
 */
package com.cydero.m95xiu.live2.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;
import com.cydero.m95xiu.live2.message.BroadcastParseResult2;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;

public class BroadcastParseHandleFactory2 {

    private final static int iconSize17 = ScreenUtils.dp2px(17f);
    private static final int iconSize12 = ScreenUtils.dp2px(12f);

    /**
     * Handles types 15, 20 and 21.
     */
    private static BroadcastParseHandle2 systemHandle = new BroadcastParseHandle2() {
        @Override
        public boolean handle(Context context, WSBaseBroatcastBean bean, BroadcastParseResult2 result) {

            // This assigns a new builder instead of appending, so the proxy checks the length of
            // the bold-parsed content.
            result.text = LiveMessageParser.buildBoldText(context, bean.getContent());
            result.sender = LiveUtil.buildChaterForBroadcast(bean, bean.getReceiver());
            return true;
        }

        @Override
        public int[] getTypes() {
            return new int[]{15, 20, 21};
        }
    };

    private static BroadcastParseHandle2 giftSendHandle = new BroadcastParseHandle2() {
        @Override
        public boolean handle(Context context, WSBaseBroatcastBean bean, BroadcastParseResult2 result) {
            // Without the gift flag, the raw content is appended and bold tags are applied to the
            // builder in place.
            if (bean.getGiftFlag() != 1) {
                LiveMessageParser.applyBoldTags(context, result.text.append(bean.getContent()));
            } else {
                WSBaseBroatcastBean.GiftInfo info = bean.getGiftInfo();
                if (info != null) {
                    GiftBean giftBean = LiveGiftManager2.getInstance().getGift(info.giftId);
                    if (giftBean != null) {
                        ILiveRoom activity = LiveShareData.RoomManager.getCurrentRoom();
                        // Stays -1 when there is no current room or anchor, so the badge checks
                        // below match only a uid equal to -1.
                        int anchorIds = -1;
                        if (activity != null && activity.getAnchorV2() != null) {
                            anchorIds = activity.getAnchorV2().getAnchorUid();
                        }
                        // The anchor badge comes before the nickname when the sender is the room
                        // anchor.
                        if (bean.getSender() != null && bean.getSender().getUid() == anchorIds) {
                            result.text.append(SpannableUtil.createDrawableSpan(context, R.drawable.level_chat_anchor, AdapterUtil.chatLevelScaleX, AdapterUtil.chatLevelScaleY));
                        }
                        if (bean.getSender() != null) {
                            result.text.append(SpannableUtil.createColorResSpan(context, bean.getSender().getNickName(), ThemeController.getBroadcastUsernameColor(context, LiveAppUtil.isRoomModelEnabled(context))));
                        }

                        result.text.append(" 送给");
                        // The receiver gets the anchor badge or a single space. A null receiver
                        // still gets an empty colored span.
                        if (bean.getReceiver() != null && bean.getReceiver().getUid() == anchorIds) {
                            result.text.append(SpannableUtil.createDrawableSpan(context, R.drawable.level_chat_anchor, AdapterUtil.chatLevelScaleX, AdapterUtil.chatLevelScaleY));
                        } else {
                            result.text.append(" ");
                        }
                        result.text.append(SpannableUtil.createColorResSpan(context, bean.getReceiver() == null ? "" : bean.getReceiver().getNickName(), ThemeController.getBroadcastUsernameColor(context, LiveAppUtil.isRoomModelEnabled(context))));
                        result.text.append(" ");
                        result.text.append(giftBean.getName());
                        // The result reads like "Nick 送给 [badge]Host Rose x3". A null GiftInfo or
                        // an unknown gift leaves the text empty.
                        result.text.append(" x" + info.count);
                    }
                }
            }
            return true;
        }

        @Override
        public int[] getTypes() {
            return new int[]{
                    4,
                    22
            };
        }
    };

    private static BroadcastParseHandle2 giftChaterHandle = new BroadcastParseHandle2() {
        @Override
        public boolean handle(Context context, WSBaseBroatcastBean bean, BroadcastParseResult2 result) {
            // Appends into result.text in place.
            SpannableStringBuilder builder = result.text;
            // A null GiftInfo throws at isValid(). The catch logs the stack trace, and the handler
            // still returns true with whatever text was built.
            try {
                WSBaseBroatcastBean.GiftInfo info = bean.getGiftInfo();
                if (info.isValid()) {
                    GiftBean giftBean = LiveGiftManager2.getInstance().getGift(info.giftId);
                    if (giftBean != null) {
                        appendChater(context, builder, bean.getSender());
                        builder.append(" 送给 ");
                        appendChater(context, builder, bean.getReceiver());
                        builder.append(" " + giftBean.getName());
                        builder.append(" x" + info.count);

                        // The gift image becomes a 16dp badge with a default drawable, and it is
                        // appended only when a span is created.
                        SpannableString span = SpannableUtil.createBadgeSpan(context, giftBean.getImage(), AdapterUtil.iconSize16, R.drawable.show_result_gift_default, true);
                        if (span != null) {
                            builder.append(" ");
                            builder.append(span);
                        }

                        WSChater chater = null;
                        // For type 1 the receiver becomes the link target; for type 6 the sender
                        // does.
                        if (bean.getType() == 1) {
                            chater = bean.getReceiver();
                        } else {
                            chater = bean.getSender();
                        }
                        //直通房间
                        if (chater != null && chater.getUid() != 0 && chater.getUid() != 10415094 && chater.getUid() != 7874307 && chater.getUid() != 33221155) {
                            chater.setAction("95xiu_jum_to_room");
                            result.sender = chater;
                        }
                    } else {
                        XiuLog.info("brocast_test", LanguageUtils.getString(R.string.m95xiu_live_livebroadcastplayer__5));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public int[] getTypes() {
            return new int[]{
                    6,
                    1
            };
        }
    };


    /**
     * Passing 0 makes appendChaterColored use the theme's broadcast username color.
     */
    private static void appendChater(Context context, SpannableStringBuilder builder, WSChater chater) {
        appendChaterColored(context, builder, chater, 0);
    }


    /**
     * Nothing is appended when chater or builder is null. In debug mode the color is replaced by
     * the anchor or VIP colors for vipType 1 to 3; other VIP types keep the given color.
     */
    private static void appendChaterColored(Context context, SpannableStringBuilder builder, WSChater chater, int colorRes) {
        if (chater != null && builder != null) {
            if (colorRes == 0) {
                colorRes = ThemeController.getBroadcastUsernameColor(context, LiveAppUtil.isRoomModelEnabled(context));
            }
            if (LiveShareData.getInstance().isDebugMode()) {
                if (BroadcastParseProxy2.isAnchor(chater)) {
                    colorRes = R.color.live_chat_anchor_color;
                } else if (chater.getVipType() == 1) {
                    colorRes = R.color.live_chat_vip_user_color;
                } else if (chater.getVipType() == 2) {
                    colorRes = R.color.live_chat_svip_user_color;
                } else if (chater.getVipType() == 3) {
                    colorRes = R.color.live_chat_dvip_user_color;
                }
            }
            builder.append(SpannableUtil.createColorResSpan(context, chater.getNickName(), colorRes));
        }
    }


    /**
     * Handles type 5. An anchor-directed message is composed from sender, text, anchor badge,
     * receiver and an expression-parsed content; any other message takes the bold-content path.
     */
    private static BroadcastParseHandle2 chaterJoinHandle = new BroadcastParseHandle2() {
        @Override
        public boolean handle(Context context, WSBaseBroatcastBean bean, BroadcastParseResult2 result) {
            if (bean.isToAnchor()) {
                SpannableStringBuilder builder = result.text;
                appendChater(context, builder, bean.getSender());
                builder.append(" " + LanguageUtils.getString(R.string.m95xiu_live_liveinput_22) + " ");
                builder.append(SpannableUtil.createDrawableSpan(context, R.drawable.level_chat_anchor, AdapterUtil.chatLevelScaleX, AdapterUtil.chatLevelScaleY));
                appendChater(context, builder, bean.getReceiver());
                builder.append(LanguageUtils.getString(R.string.m95xiu_live_livebroadcastplayer__1));
                builder.append(ExpressionUtil.createExpressionSpannable(context, bean.getContent()));
                // Only a receiver with a non-zero uid becomes result.sender.
                if (bean.getReceiver() != null && bean.getReceiver().getUid() != 0) {
                    bean.getReceiver().setAction("95xiu_jum_to_room");
                    result.sender = bean.getReceiver();
                }

            } else {
                LiveMessageParser.applyBoldTags(context, result.text.append(bean.getContent()));
            }
            return true;
        }

        @Override
        public int[] getTypes() {
            return new int[]{5};
        }
    };

    /**
     * Handles type 7. It builds the notice from localized fragments around both nicknames and the
     * gift, and makes the receiver the result sender.
     */
    private static BroadcastParseHandle2 giftNoticeHandle = new BroadcastParseHandle2() {
        @Override
        public boolean handle(Context context, WSBaseBroatcastBean bean, BroadcastParseResult2 result) {
            SpannableStringBuilder builder = result.text;
            try {
                WSBaseBroatcastBean.GiftInfo info = bean.getGiftInfo();
                if (info.isValid()) {
                    GiftBean giftBean = LiveGiftManager2.getInstance().getGift(info.giftId);
                    if (giftBean != null) {
                        appendChater(context, builder, bean.getSender());
                        builder.append(LanguageUtils.getString(R.string.m95xiu_live_livebroadcastplayer_1));
                        appendChater(context, builder, bean.getReceiver());
                        builder.append(LanguageUtils.getString(R.string.m95xiu_live_livebroadcastplayer__6));
                        builder.append(giftBean.getName());
                        // There is no space before the count here, so the output looks like
                        // "Rosex5".
                        builder.append("x" + info.count);
                        builder.append(LanguageUtils.getString(R.string.m95xiu_live_livebroadcastplayer__7));

                        if (bean.getReceiver() != null && bean.getReceiver().getUid() != 0) {
                            bean.getReceiver().setAction("95xiu_jum_to_room");
                            result.sender = bean.getReceiver();
                        }
                    } else {
                        XiuLog.info("brocast_test", LanguageUtils.getString(R.string.m95xiu_live_livebroadcastplayer__8));

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public int[] getTypes() {
            return new int[]{
                    7
            };
        }
    };


    /**
     * The getters hand out the same static instances on every call. The handlers keep no per-call
     * state in fields, so sharing them is possible.
     */
    public static BroadcastParseHandle2 getGiftChaterHandle() {
        return giftChaterHandle;
    }

    public static BroadcastParseHandle2 getGiftSendHandle() {
        return giftSendHandle;
    }

    public static BroadcastParseHandle2 getGiftNoticeHandle() {
        return giftNoticeHandle;
    }

    public static BroadcastParseHandle2 getSystemHandle() {
        return systemHandle;
    }

    public static BroadcastParseHandle2 getChaterJoinHandle() {
        return chaterJoinHandle;
    }

}
