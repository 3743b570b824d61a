/*
 * Holds app-wide state in one lazily created instance. It keeps anchor lists cached per key and
 * served as left/right pairs, the video list and share fields, and a per-user record of the gift
 * prompt time slot. It also keeps a per-day record of shown action dialogs and the splash-poster
 * settings. The anchor maps, video list and JSON array are static and so shared across the
 * process. Gift status, guide version and the dialog record live in SharedPreferences; the dialog
 * record is loaded once in the constructor and rewritten after each mark. cacheAnchors fills its
 * maps on a background pool, so getAnchorPairs sees a key only after that task has run.
 */
package com.cydero.m95xiu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.ThreadUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.ActionDialogBean;
import com.cydero.m95xiu.bean.CityBean;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.bean.LiveAnchorData;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.VideoMainBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 要分享的数据
 */

public class ShareData {
    private static ShareData _instance;
    private FindShareData findShareData = new FindShareData();
    /**
     * Maps each key to the ordered uids of one anchor list; the beans themselves are kept in
     * userMap.
     */
    private static Map<String, List<Integer>> idListMap;
    /**
     * Uid to anchor bean, shared by every key, so a uid cached again under a later key replaces
     * the bean that earlier keys resolve to.
     */
    private static Map<Integer, AnchorBean> userMap;
    private static List<VideoMainBean> videoList;
    private static JSONArray jsonArray;
    private int currentIndex;
    private DynamicBean dynamicBean;
    private String shareTitle;
    private String shareContent;
    private String shareUrl;
    private boolean giftPrompted;
    private boolean giftDismissed;
    private String shareChannel;
    private ActionDialogBean actionDialog;
    private ActionDialogData actionDialogData;//缓存的弹窗id
    private SplashScreen splashScreen;//开屏海报
    private String extraText;
    private int extraCount;

    private ShareData() {
        actionDialogData = loadActionDialogData();
    }

    public static ShareData getInstance() {
        if (_instance == null) {
            synchronized (ShareData.class) {
                if (_instance == null) {
                    _instance = new ShareData();
                }
            }

        }
        return _instance;
    }

    public void cacheAnchors(final String key, final JSONArray anchors) {
        ThreadUtils.getSmallThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Blank keys and null or empty arrays are ignored, so a list already stored under
                // that key is kept.
                if (key == null || TextUtils.isEmpty(key)) return;
                if (anchors == null || anchors.toString().equals("[]")) return;

                // Locks the same class monitor as getAnchorPairs, so a reader waits until the
                // whole list and its beans are in place.
                synchronized (ShareData.class) {
                if (idListMap == null) idListMap = new HashMap<>();
                if (userMap == null) userMap = new HashMap<>();

                int length = anchors.length();
                List<Integer> idList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    AnchorBean anchor = new AnchorBean(anchors.optJSONObject(i));
                    idList.add(anchor.getUid());
                    userMap.put(anchor.getUid(), anchor);
                }

                // Replaces any list already stored for this key; uids keep the array order.
                idListMap.put(key, idList);
                }
            }
        });
    }

    /**
     * Groups the key's anchors two per row in list order: uids [5, 8, 9] give (5, 8) and (9,
     * null), and a single uid gives (uid, null). Returns null when nothing is cached yet, the key
     * is unknown or its list is empty.
     */
    public List<LiveAnchorData> getAnchorPairs(String key) {
        synchronized (ShareData.class) {
        if (idListMap == null || userMap == null) return null;

        if (idListMap.containsKey(key)) {
            List<Integer> idList = idListMap.get(key);

            int size = idList.size();
            if (size > 0) {
                List<LiveAnchorData> result = new ArrayList<>();
                if (size == 1) {
                    LiveAnchorData liveAnchorData = new LiveAnchorData();
                    liveAnchorData.lData = userMap.get(idList.get(0));
                    liveAnchorData.rData = null;
                    result.add(liveAnchorData);
                } else if (size > 1) {
                    for (int i = 0; i < size; i += 2) {
                        LiveAnchorData liveAnchorData = new LiveAnchorData();
                        liveAnchorData.lData = userMap.get(idList.get(i));
                        if (i + 1 < size) {
                            liveAnchorData.rData = userMap.get(idList.get(i + 1));
                        } else {
                            liveAnchorData.rData = null;
                        }
                        result.add(liveAnchorData);
                    }
                }
                return result;
            }
        }

        return null;
        }
    }

    public List<VideoMainBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<VideoMainBean> videoList) {
        // Null or empty input keeps the previous list; otherwise the items are copied into the
        // static list, which getVideoList hands out directly.
        if (videoList == null || videoList.isEmpty()) return;
        if (ShareData.videoList == null) ShareData.videoList = new ArrayList<>();
        ShareData.videoList.clear();
        ShareData.videoList.addAll(videoList);
    }

    public int getSortType() {
        return currentIndex;
    }

    public void setSortType(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public static JSONArray getJsonArray() {
        return jsonArray;
    }

    public static void setJsonArray(JSONArray jsonArray) {
        ShareData.jsonArray = jsonArray;
    }

    public FindShareData getFindShareData() {
        return findShareData;
    }

    public static class FindShareData {
        private boolean    loaded    = false;
        private long       timestamp = 0;
        private int        page      = 0;
        private CityBean   city      = null;
        private List<CityBean>   cities    = null;
        private List<AnchorBean> anchors   = null;
        private List<String>     tags      = null;
        private List<String>     keywords  = null;
        private boolean    refreshing = false;

        public void setPage(int page) {
            this.page = page;
        }
    }

    /**
     * 是否处于12-13点或20-21点的提示时段,且该时段当天未记录过
     */
    public Boolean isGiftTimeSlot() {
        Calendar calendar = Calendar.getInstance();
        int now = calendar.get(Calendar.HOUR_OF_DAY);
        int days = calendar.get(Calendar.DAY_OF_YEAR);
        int uid = AppUser.getInstance().getUser().getuId();
        // The two windows are hours 12-13 and 20-21, that is 12:00 to 13:59 and 20:00 to 21:59. A
        // user id of 0 gives false, and with no saved status either window gives true.
        if (uid == 0) return false;
        String status = getGiftStatus();
        if (status == null) {
            if (now >= 20 && now <= 21) {
                return true;
            } else if (now >= 12 && now <= 13) {
                return true;
            } else return false;
        }
        // Status is "slot,dayOfYear" as written by saveGiftStatus; a record from another day is
        // ignored and either window gives true.
        String[] split = status.split(",");
        if (split != null) {
            if (split.length >= 2) {
                try {
                    Integer integer = Integer.valueOf(split[1]);
                    if (integer != days) {
                        if (now >= 12 && now <= 13) {
                            return true;
                        } else if (now >= 20 && now <= 21) {
                            return true;
                        } else return false;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Same day: the window already recorded is excluded. With "12-13,45" saved, day 45 at
            // 20:30 gives true and 13:10 gives false; a record such as "15-15,45" leaves both
            // windows open. An unparsable day number also falls through to these rules.
            if (split[0].equals("12-13")) {
                if (now < 20 || now > 21) {
                    return false;
                } else if (now >= 20 && now <= 21) {
                    return true;
                }
            } else if (split[0].equals("20-21")) {
                if (now < 12 || now > 13) {
                    return false;
                } else if (now >= 12 && now <= 13) {
                    return true;
                }
            } else {
                if (now >= 12 && now <= 13) {
                    return true;
                } else if (now >= 20 && now <= 21) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 保存当前时段状态
     */
    public void saveGiftStatus(int uid) {
        // Records the window the current hour falls in plus the day of year, under a key per uid.
        // At 13:40 on day 45 it stores "12-13,45", and at 15:05 it stores "15-15,45", which
        // isGiftTimeSlot treats as no window used.
        if (uid == 0) return;
        Calendar calendar = Calendar.getInstance();
        int now = calendar.get(Calendar.HOUR_OF_DAY);
        int days = calendar.get(Calendar.DAY_OF_YEAR);
        String status;
        if (now >= 12 && now <= 13) {
            status = "12-13,";
        } else if (now >= 20 && now <= 21) {
            status = "20-21,";
        } else {
            status = now + "-" + now + ",";
        }
        status += days;
        SharePreUtils.putString("headlines_gift_status" + uid, status);
    }

    /**
     * 获取记录的状态,未登录返回"noLogin"
     */
    public String getGiftStatus() {
        int uid = AppUser.getInstance().getUser().getuId();
        if (uid == 0) return "noLogin";
        // Null when this user has never saved a status.
        String status = SharePreUtils.getString4("headlines_gift_status" + uid, null);
        return status;
    }

    public DynamicBean getDynamicBean() {
        return dynamicBean;
    }

    public void setDynamicBean(DynamicBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void markGiftPrompted() {
        giftPrompted = true;
    }

    public void setGiftDismissed(boolean dismissed) {
        giftDismissed = dismissed;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public int getExtraCount() {
        return extraCount;
    }

    public void setExtraCount(int extraCount) {
        this.extraCount = extraCount;
    }

    /**
     * 首页引导开关，默认打开
     */
    public boolean isGuideEnabled() {
        return SharePreUtils.getBoolean3("main_guide", true);
    }

    public String getAppVersion() {
        return Properties.getVersionCode(LokApp.app());
    }

    /**
     * 当前版本是否显示过首页引导
     */
    public boolean isGuideShown(String version) {
        // True only when a non-empty version equals the one saved by setGuideShown; with nothing
        // saved the stored value reads as "" and the result is false.
        return !TextUtils.isEmpty(version) && version.equals(SharePreUtils.getString4("main_guide_version", ""));
    }

    public void setGuideShown(String version) {
        SharePreUtils.putString("main_guide_version", version);
    }

    /**
     * False only when the gift was both prompted and dismissed.
     */
    public boolean isGiftPending() {
        return !giftPrompted || !giftDismissed;
    }

    /**
     * True only after markGiftPrompted and while not dismissed; no method here sets giftPrompted
     * back to false.
     */
    public boolean isGiftReady() {
        return giftPrompted && !giftDismissed;
    }

    //分享渠道
    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public boolean canShowActionDialog() {
        return actionDialog != null && actionDialog.isCanShowActionDialog();
    }

    public int getActionDialogId() {
        return actionDialog != null ? actionDialog.getId() : 0;
    }

    public ActionDialogBean getActionDialog() {
        return actionDialog;
    }

    public void setActionDialog(ActionDialogBean actionDialog) {
        this.actionDialog = actionDialog;
    }

    public void recordActionDialogShown(int dialogId) {
        // Ignores ids of zero or below, then saves the whole record as JSON after each mark so
        // isActionDialogShown keeps its answer across restarts.
        if (actionDialogData == null) return;
        if (dialogId <= 0) return;

        actionDialogData.markShown(dialogId);

        SharePreUtils.putString("show_action_date", GSONUtils.toJson(actionDialogData));
    }

    /**
     * 查询弹窗当天是否已展示
     */
    public boolean isActionDialogShown(int dialogId) {
        return actionDialogData != null ? actionDialogData.isShown(dialogId) : false;
    }

    private ActionDialogData loadActionDialogData() {
        // Called once, from the constructor; with nothing stored an empty record is used.
        String json = SharePreUtils.getString3("show_action_date");
        if (!TextUtils.isEmpty(json)) {
            return GSONUtils.fromJson(json, ActionDialogData.class);
        }

        return new ActionDialogData();//兜底
    }

    public static class ActionDialogData {
        /**
         * transient keeps the formatter out of the JSON, so only the date map is stored.
         */
        private transient DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        /**
         * Keys are "yyyy-MM-dd" strings of the device's current day.
         */
        private Map<String, List<Integer>> shownByDate = new HashMap<>();//key日期,value当日已展示过的dialogId

        /**
         * Only today's entry is consulted, so ids recorded on earlier days count as not shown.
         */
        public boolean isShown(int dialogId) {
            if (shownByDate != null) {
                String curDate = TimeUtils.getNowString(dateFormat);
                List<Integer> shownList = shownByDate.get(curDate);
                if (shownList != null && shownList.size() > 0) {
                    return shownList.contains(dialogId);
                }
            }

            return false;
        }

        /**
         * Adds the id once to today's list, then prunes, so after any mark only today's entry
         * remains.
         */
        public void markShown(int dialogId) {
            if (shownByDate != null) {
                String curDate = TimeUtils.getNowString(dateFormat);
                List<Integer> shownList = shownByDate.get(curDate);
                if (shownList == null) {
                    shownList = new ArrayList<Integer>();
                    shownByDate.put(curDate, shownList);
                }

                if (!shownList.contains(dialogId)) shownList.add(dialogId);//添加dialogId

                removeExpiredDates();
            }
        }

        private void removeExpiredDates() {
            if (shownByDate != null) {
                String curDate = TimeUtils.getNowString(dateFormat);
                if (!TextUtils.isEmpty(curDate)) {
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // walking the keys.
                    for (Iterator<String> iterator = shownByDate.keySet().iterator(); iterator != null && iterator.hasNext(); ) {
                        String nextDate = iterator.next();
                        if (!curDate.equals(nextDate)) iterator.remove();//只保留当天日期的记录,去除过期记录
                    }
                }
            }
        }
    }

    /**
     * Always replaces the previous config, even for null input, which yields an empty URL and
     * makes hasSplashPoster false.
     */
    public void setSplashScreen(JSONObject splashScreenJson) {
        splashScreen = new SplashScreen(splashScreenJson);
    }

    public boolean hasSplashPoster() {
        return !TextUtils.isEmpty(getSplashPosterUrl());
    }

    public String getSplashPosterUrl() {
        return splashScreen != null ? splashScreen.getPosterUrl() : "";
    }

    public void setSplashClicked(boolean clicked) {
        XiuLog.info("SplashScreen_click", "setSplashScreenClicked=" + clicked);

        if (splashScreen != null) splashScreen.setClicked(clicked);
    }

    public SplashScreen getSplashScreen() {
        return splashScreen;
    }

    public boolean isSplashClicked() {
        return splashScreen != null && splashScreen.isClicked();
    }

    /**
     * 开屏停留秒数
     */
    public int getSplashDuration() {
        // Falls back to 5 only when no config was ever set; a config parsed without splash_screen
        // data reports 0.
        return splashScreen != null ? splashScreen.getDuration() : 5;
    }

    public void loadSplashPoster(Context context, ICallBack<Bitmap> callBack) {
        // With no poster the callback gets onError right away, before any image load starts.
        if (!hasSplashPoster()) {
            if (callBack != null) {
                callBack.onError(0, "");//没设置开屏海报,走正常流程
            }
            return;
        }

        ImageHelper.loadImage(context, splashScreen.getPosterUrl(), new ImageHelper.ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                XiuLog.info("loadSplashScreenPoster", "onLoadingComplete=" + loadedImage);

                if (callBack != null) callBack.onSuccess(loadedImage);
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<BitmapDrawable> target, boolean isFirstResource) {
                XiuLog.info("loadSplashScreenPoster", "onLoadFailed!");

                if (callBack != null) callBack.onError(0, e != null ? e.getMessage() : "");//加载开屏海报失败,走正常流程
                return super.onLoadFailed(e, model, target, isFirstResource);
            }
        });
    }

    /**
     * 开屏图片
     */
    public class SplashScreen {
        private String posterUrl = "";
        private String target = "";
        private int action;
        private boolean clicked;
        private int duration;

        /**
         * Expects {"common": {"splash_screen": {"url", "target", "action", "time"}}}. Missing keys
         * inside the block give "", "", 0 and 5. A missing block leaves every field at its initial
         * value, so the duration stays 0.
         */
        public SplashScreen(JSONObject splashScreenJson) {
            if (ObjectUtils.isNotEmpty(splashScreenJson)) {
                JSONObject commonJson = splashScreenJson.optJSONObject("common");
                if (ObjectUtils.isNotEmpty(commonJson)) {
                    JSONObject splashScreenJson1 = commonJson.optJSONObject("splash_screen");
                    if (splashScreenJson1 != null) {
                        posterUrl = splashScreenJson1.optString("url", "");
                        target = splashScreenJson1.optString("target", "");
                        action = splashScreenJson1.optInt("action", 0);
                        duration = splashScreenJson1.optInt("time", 5);
                    }
                }
            }
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public String getTarget() {
            return target;
        }

        public int getAction() {
            return action;
        }

        public boolean isClicked() {
            return clicked;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }

        //停留秒数
        public int getDuration() {
            return duration;
        }
    }
}
