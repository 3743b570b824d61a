/*
 * Static helpers for the live room. They cover localized treasure names resolved once at class
 * initialization, a mapper from a broadcast's jump type to a WSChater action, and factories for
 * placeholder AnchorBean rooms that pair fixed uids with names from LiveShareData. There are also
 * small type checks and LiveAnimListener, which clears a view's animation when it ends.
 */
package com.cydero.m95xiu.live2.util;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.data.WSBaseBroatcastBean;
import com.cydero.m95xiu.live2.data.WSChater;

public class LiveUtil {
    /**
     * Resolved once at class initialization through LanguageUtils, so these names keep the
     * language active at that moment; LiveShareData uses them as fallbacks.
     */
    public static final String guessTreasureName = LanguageUtils.getString(R.string.m95_guess_treasure_name);
    public static final String fruitTreasureName = LanguageUtils.getString(R.string.m95_fruit_treasure_name1);
    public static final String pumpkinTreasureName = LanguageUtils.getString(R.string.m95_pumpkin_treasure_name);
    public static final String gopherTreasureName = LanguageUtils.getString(R.string.m95_gopher_treasure_name);
    public static final String hideAndSeekTreasureName = LanguageUtils.getString(R.string.m95_hide_and_seek_treasure_name);

    /**
     * A null transBean returns the cached chater untouched. Otherwise any existing chater is first
     * reset to "95xiu_none", so a jump type that sets nothing leaves that action. Types 1, 3 and 6
     * always return a chater, creating one if needed; type 5 does so only with a non-empty URL;
     * type 4 never creates one and needs a cached chater with a uid above 0.
     */
    public static WSChater buildChaterForBroadcast(WSBaseBroatcastBean transBean, WSChater cachedChater) {
        if (null != transBean) {
            if (null != cachedChater) {
                cachedChater.setAction("95xiu_none");
            }

            switch (transBean.getJumpType()) {
                case 1: // 充值
                    if (null == cachedChater) {
                        cachedChater = new WSChater();
                    }

                    cachedChater.setAction("95xiu_charge");
                    break;
                case 3: // 前往宝箱页面
                    if (null == cachedChater) {
                        cachedChater = new WSChater();
                    }

                    cachedChater.setAction("95xiu_jum_to_treasure");
                    break;
                case 5: // 加载地址
                    // An empty jump URL leaves the chater as it was: null, or reset to none.
                    if (!TextUtils.isEmpty(transBean.getJumpUrl())) {
                        if (null == cachedChater) {
                            cachedChater = new WSChater();
                        }

                        cachedChater.setAction("95xiu_jum_to_webview");
                        cachedChater.setLinkUrl(transBean.getJumpUrl());
                    }
                    break;
                case 4: // 前往房间
                    if (null != cachedChater && cachedChater.getUid() > 0) {
                        cachedChater.setAction("95xiu_jum_to_room");
                    }
                    break;
                case 6:  // 找地鼠游戏
                    if (null == cachedChater) {
                        cachedChater = new WSChater();
                    }

                    // Any case added after this one needs a break here first, since this last case
                    // has none.
                    cachedChater.setAction("95xiu_jum_to_gopher");
            }
        }

        return cachedChater;
    }

    /**
     * True only for a non-null chater whose hasLink reports true.
     */
    public static boolean isChaterValid(WSChater cd) {
        return null != cd && cd.hasLink();
    }

    /**
     * Builds a placeholder room with a fixed uid and the current GGB treasure name; the name is
     * read at call time, so changed settings show up in newly built rooms.
     */
    public static AnchorBean createGgbAnchor() {
        AnchorBean room = AnchorBean.empty();
        room.setUid(10415094);
        room.setNickname(LiveShareData.getInstance().getGgbTreasureName());
        return room;
    }

    /**
     * Uses setNicknameRaw, unlike the GGB, fruit and gopher builders, which call setNickname.
     */
    public static AnchorBean createGpbAnchor() {
        AnchorBean room = AnchorBean.empty();
        room.setUid(33221155);
        room.setNicknameRaw(LiveShareData.getInstance().getGpbTreasureName());
        return room;
    }

    public static AnchorBean createHideAndSeekAnchor() {
        AnchorBean room = AnchorBean.empty();
        room.setUid(33221166);
        room.setNicknameRaw(LiveShareData.getInstance().getHideAndSeekTreasureName());
        return room;
    }

    public static AnchorBean createFruitAnchor() {
        AnchorBean room = AnchorBean.empty();
        room.setUid(7874307);
        room.setNickname(LiveShareData.getInstance().getFgbTreasureName());
        return room;
    }

    public static AnchorBean createGopherAnchor() {
        AnchorBean room = AnchorBean.empty();
        room.setUid(19025826);
        room.setNickname(LiveShareData.getInstance().getGopherTreasureName());
        return room;
    }

    /**
     * 是否宝箱游戏结果
     */
    public static boolean isTypeOneOrTwo(int type) {
        return type == 1 || type == 2;
    }

    /**
     * True for 16, 17, 18 and 19 only.
     */
    public static boolean isTypeSixteenToNineteen(int type) {
        if (type == 17 || type == 16 || type == 18 || type == 19) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds its view for the listener's lifetime and clears that view's animation when the
     * animation ends; start and repeat do nothing.
     */
    public static class LiveAnimListener implements Animation.AnimationListener {
        private View view;

        public LiveAnimListener(View v) {
            view = v;
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            view.clearAnimation();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }

    }
}
