/*
 * Keeps the follow and whisper prompt settings and a list of chat strings from a FilterWordBean in
 * SharePreUtils under fixed keys as compact JSON, and answers whether and how each prompt should
 * be shown. saveConfig writes all three entries and drops the in-memory copies. The getters parse
 * storage lazily on first use and keep the parsed result until the next save.
 * shouldShowFollowToast and shouldShowWhisperToast decide visibility from the stored stay_total
 * and the caller's count. The delay, duration, text and link getters return real values only when
 * the same check passes with a zero count, and otherwise return 0 or an empty string.
 */
package com.cydero.m95xiu.live2.util;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.google.gson.reflect.TypeToken;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.FilterWordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 管理登录引导中关注主播、私信提示文字的显示条件
 */
public class ChatConfigManager {
    private static final String TAG = ChatConfigManager.class.getSimpleName();
    /**
     * Parsed copy of the stored follow settings. It is null until getFollowConfig loads something,
     * and saveFollowConfig resets it to null so the next read goes back to storage.
     */
    private FilterWordBean.ChatConfigBean followConfig;
    /**
     * Same caching rule as followConfig, but filled from the register config passed to saveConfig.
     */
    private FilterWordBean.ChatConfigBean whisperConfig;
    //聊天列表
    private List<String> chatList;
    /**
     * Built once at class load. In a test environment the key gets a test_ prefix, so that flag is
     * stored apart from the non-test one.
     */
    private static final String anywayKey = (AppEnviron.isTestEnvironment() ? "test_" : "") + "login_guide_chat_anyway";

    private static ChatConfigManager instance;

    private ChatConfigManager() {
    }

    /**
     * Lazy creation with a second check inside the class lock. Two threads that both see null
     * before locking still create only one instance, because the second one sees the first one's
     * result once it holds the lock.
     */
    public static ChatConfigManager getInstance() {
        if (instance == null) {
            synchronized (ChatConfigManager.class) {
                if (instance == null) {
                    instance = new ChatConfigManager();
                }
            }
        }
        return instance;
    }

    //测试环境或尚未保存过配置时为true
    public boolean isAnywayEnabled() {
        // saveConfig stores false under anywayKey, so outside a test environment this turns false
        // once a config has been saved.
        return AppEnviron.isTestEnvironment() || SharePreUtils.getBoolean3(anywayKey, true);
    }

    /**
     * A null filter still runs every step: all three stored entries become empty strings and the
     * anyway flag is set to false. The register config is kept in the whisper slot.
     */
    public void saveConfig(FilterWordBean filter) {
        SharePreUtils.putBoolean(anywayKey, false);
        FilterWordBean.ChatConfigBean follow = null;
        FilterWordBean.ChatConfigBean chatConfigBean = null;
        FilterWordBean.ChatListBean chatListBean = null;
        if (filter != null) {
            follow = filter.getFollowConfig();
            chatConfigBean = filter.getRegisterConfig();
            chatListBean = filter.getChatListBean();
        }
        saveFollowConfig(follow);
        saveWhisperConfig(chatConfigBean);
        saveChatList(chatListBean);
        XiuLog.info(TAG, "saveConfig:" + GSONUtils.toJsonCompact(filter));
    }

    private void saveFollowConfig(FilterWordBean.ChatConfigBean config) {
        // A null config is stored as an empty string, which getFollowConfig treats as nothing
        // stored and answers with null. Clearing the cache makes the next read parse the new
        // value.
        SharePreUtils.putString("login_guide_chat_follow", config != null ? GSONUtils.toJsonCompact(config) : "");
        followConfig = null;
    }

    private void saveWhisperConfig(FilterWordBean.ChatConfigBean config) {
        SharePreUtils.putString("login_guide_chat_whisper", config != null ? GSONUtils.toJsonCompact(config) : "");
        whisperConfig = null;
    }

    //保存聊天列表
    private void saveChatList(FilterWordBean.ChatListBean bean) {
        XiuLog.info(TAG,"聊天列表class："+(bean == null ? "null" : bean.getContent()));
        // Only the content list is serialized; a null bean or null content clears the entry to an
        // empty string.
        SharePreUtils.putString("login_guide_chat_chatlist", bean != null && bean.getContent() != null ? GSONUtils.toJsonCompact(bean.getContent()) : "");
        chatList = null;
        // Runs after the cache was cleared, so the logged list is the one parsed back from storage
        // with empty items removed and length order applied, and that result is now cached.
        XiuLog.info(TAG,"聊天列表："+getChatList());
    }

    /**
     * Parse failures are printed and swallowed, leaving the cache null. While it stays null
     * (nothing stored, an empty string, or JSON that fails to parse), every call reads and logs
     * storage again.
     */
    public FilterWordBean.ChatConfigBean getFollowConfig() {
        if (followConfig == null) {
            try {
                String storedJson = SharePreUtils.getString4("login_guide_chat_follow", "");
                XiuLog.info(TAG, "get follow string:" + storedJson);
                if (!ObjectUtils.isEmpty(storedJson)) {
                    followConfig = GSONUtils.fromJson(storedJson, FilterWordBean.ChatConfigBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return followConfig;
    }

    /**
     * Same loading and retry rule as getFollowConfig, on the whisper key.
     */
    public FilterWordBean.ChatConfigBean getWhisperConfig() {
        if (whisperConfig == null) {
            try {
                String storedJson = SharePreUtils.getString4("login_guide_chat_whisper", "");
                XiuLog.info(TAG, "get whisper string:" + storedJson);
                if (!ObjectUtils.isEmpty(storedJson)) {
                    whisperConfig = GSONUtils.fromJson(storedJson, FilterWordBean.ChatConfigBean.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return whisperConfig;
    }

    /**
     * Never returns null and hands back the cached list itself, so a caller that changes it
     * changes what later calls return until the next saveChatList.
     */
    public List<String> getChatList() {
        if (chatList == null) {
            try {
                String storedJson = SharePreUtils.getString4("login_guide_chat_chatlist", "");
                XiuLog.info(TAG, "get chatlist string:" + storedJson);
                if (!ObjectUtils.isEmpty(storedJson)) {
                    chatList = GSONUtils.fromJson(storedJson, new TypeToken<List<String>>() {
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (chatList == null) {
            // Caching the empty list means later calls stop rereading storage until saveChatList
            // clears it again.
            chatList = new ArrayList<>();
        }
        try {
            //去除内容为空的项
            chatList.removeAll(Collections.<String>singleton(null));
            // removeAll with a singleton drops every matching element, so all nulls and all empty
            // strings go, while blank strings such as " " stay.
            chatList.removeAll(Collections.singleton(""));
            if (ObjectUtils.isNotEmpty(chatList)) {
                // Entries are ordered by ascending length. Equal-length entries keep their stored
                // relative order. Sort or removal errors are swallowed, and the list is returned
                // as it stands.
                Collections.sort(chatList, new Comparator() {
                    @Override
                    public int compare(Object param1, Object param2) {
                        return compareByLength((String) param1, (String) param2);
                    }

                    public int compareByLength(String source, String target) {
                        // Integer.compare gives the sign of the length difference. For example,
                        // lengths 2 and 5 give a negative value, so the shorter string goes first.
                        return Integer.compare(source.length(), target.length());
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chatList;
    }

    private boolean canShowFollowToast() {
        // With no anchor and a count of 0, only config completeness and the stay_total limit at
        // zero are checked. stay_total 3 passes and stay_total 0 skips the limit, while a negative
        // stay_total hides the toast because 0 >= -1.
        return shouldShowFollowToast(null, 0);
    }

    private boolean canShowWhisperToast() {
        return shouldShowWhisperToast(0);
    }

    //配置完整，且停留次数不限，或未达上限并且未关注当前主播
    public boolean shouldShowFollowToast(AnchorBean nowAnchor, int followStayCount) {
        return !(
                getFollowConfig() == null ||
                        getFollowConfig().getToast() == null ||
                        getFollowConfig().getToast().getContent() == null ||

                        (getFollowConfig().getStay_total() != 0 &&
                        (followStayCount >= getFollowConfig().getStay_total() ||
                        (nowAnchor != null && AppUser.getInstance().getUser().isAttenId(nowAnchor.getUid()))))
        );
    }

    //配置完整，且停留次数不限或未达上限
    public boolean shouldShowWhisperToast(int whisperStayCount) {
        return !(
                getWhisperConfig() == null ||
                        getWhisperConfig().getToast() == null ||
                        getWhisperConfig().getToast().getContent() == null ||

                        (getWhisperConfig().getStay_total() != 0 &&
                                whisperStayCount >= getWhisperConfig().getStay_total())
        );
    }

    public long getFollowToastDelay() {
        if (canShowFollowToast()) {
            // The configured value is multiplied by 1000 with a floor of 1000, so enter_time 3
            // gives 3000 and 0 gives 1000. The method returns 0 only when the toast cannot show.
            return Math.max(1000, getFollowConfig().getEnter_time() * 1000);
        }
        return 0;
    }

    public long getFollowToastDuration() {
        if (canShowFollowToast()) {
            // Floor of 10000: stay_time 5 gives 10000 and stay_time 15 gives 15000.
            return Math.max(10000, getFollowConfig().getStay_time() * 1000);
        }
        return 0;
    }

    public String getFollowToastText() {
        if (canShowFollowToast()) {
            try {
                int zise = getFollowConfig().getToast().getContent().length;
                // An empty array gives index -1 and an empty result, and a single entry is taken
                // directly. Longer arrays pick a random index through ApplicationUtil.randomInt. A
                // null entry or an out-of-range index throws inside the try and also yields an
                // empty string.
                int index = zise <= 0 ? -1 : zise == 1 ? 0 : ApplicationUtil.randomInt(0, zise);
                if (index >= 0) {
                    return getFollowConfig().getToast().getContent()[index].trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getFollowToastLinkText() {
        if (canShowFollowToast()) {
            return getFollowConfig().getToast().getLink_text();
        }
        return "";
    }

    public long getWhisperToastDelay() {
        if (canShowWhisperToast()) {
            return Math.max(1000, getWhisperConfig().getEnter_time() * 1000);
        }
        return 0;
    }

    public long getWhisperToastDuration() {
        if (canShowWhisperToast()) {
            return Math.max(10000, getWhisperConfig().getStay_time() * 1000);
        }
        return 0;
    }

    /**
     * Picks and trims one content entry the same way as getFollowToastText, from the whisper
     * config.
     */
    public String getWhisperToastText() {
        if (canShowWhisperToast()) {
            try {
                int zise = getWhisperConfig().getToast().getContent().length;
                int index = zise <= 0 ? -1 : zise == 1 ? 0 : ApplicationUtil.randomInt(0, zise);
                if (index >= 0) {
                    return getWhisperConfig().getToast().getContent()[index].trim();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public String getWhisperToastLinkText() {
        if (canShowWhisperToast()) {
            return getWhisperConfig().getToast().getLink_text();
        }
        return "";
    }
}
