/*
 * Keeps app-wide live-room data in one lazily created instance: in-memory settings that setters
 * push in, and values persisted through SharePreUtils, such as per-game settings, share URLs,
 * hit-egg id lists and pull-stream configs. Each game tag (GGB, GPB, FGB and others) stores its
 * GameSetBean as raw JSON under that tag. The getters reload and parse that JSON on every call,
 * then fall back to built-in URLs or names when fields are empty. Every usability check starts
 * from isGameVisibleForRole and then adds login and wealth-level tests. The nested RoomManager
 * statically holds whichever ILiveRoom was last set, and the instance clears it when a restart
 * event arrives on the main thread.
 */
package com.cydero.m95xiu.live2.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.bean.BusEvent;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.FaceuSettingBean;
import com.cydero.m95xiu.live2.bean.LinkmicSettingBean;
import com.cydero.m95xiu.live2.bean.LivePopActivityBean;
import com.cydero.m95xiu.live2.bean.ManGodBean;
import com.cydero.m95xiu.live2.bean.PhonePopActivityBean;
import com.cydero.m95xiu.live2.bean.PhoneliveSetBean;
import com.cydero.m95xiu.live2.bean.PullConfigBean;
import com.cydero.m95xiu.live2.view.abs.ILiveRoom;
import com.cydero.m95xiu.live2.vm.LiveViewModel;
import com.cydero.m95xiu.live2.zgame.bean.GameSetBean;
import com.cydero.m95xiu.live2.zgame.view.abs.ILiveGame;
import com.cydero.m95xiu.live2.zstudio.view.abs.ILiveStudioRoom;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享数据来源于该类
 *
 */
public class LiveShareData {
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static LiveShareData instance;

    /**
     * Manual override: when true, isDebugMode returns true regardless of the build type.
     */
    private boolean debugEnabled;
    private boolean flagShowGuide, flagShowBanner;
    /**
     * -1 means the value has not yet been read from preferences; isPhoneLinkmicSupported replaces
     * it with the stored value (default 0) on first use.
     */
    private int phoneLinkmicSupport = -1;
    /**
     * Held only in memory, so both values are lost when the process ends.
     */
    private String roomSessionId, roomSessionKey;
    private int anchorLevel, sessionFlag = 0;


    /**
     * Static holder of the room that callers last set; it does not depend on the LiveShareData
     * instance, so it works before getInstance is called.
     */
    public static class RoomManager {

        private static ILiveRoom currentRoom;

        public static void setCurrentRoom(ILiveRoom room) {
            currentRoom = room;
        }

        public static ILiveRoom getCurrentRoom() {
            return currentRoom;
        }

        /**
         * Returns null when no room is set or when the room is some other ILiveRoom
         * implementation.
         */
        public static LiveActivity getCurrentLiveActivity() {
            LiveActivity curr = null;
            if (currentRoom instanceof LiveActivity) {
                curr = (LiveActivity) currentRoom;
            }
            return curr;
        }

        /**
         * Returns 0 when there is no current LiveActivity; otherwise it reads the uid of the view
         * model's anchor, so the view model and its anchor must be non-null at that point.
         */
        public static int getCurrentAnchorCode() {
            LiveActivity curr = getCurrentLiveActivity();
            int code = 0;
            if (null != curr) {
                LiveViewModel vm = curr.vm();

                code = vm.getAnchor().getUid();//当前主播id
            }
            return code;
        }

        /**
         * Gives 0 unless the current activity's view model reports isRestored; the value read is
         * the anchor's getAnchorUid, and any exception, such as a null anchor, is logged and
         * yields 0.
         */
        public static int getCurrentAnchorLevel() {
            int level = 0;
            try {
                LiveActivity curr = getCurrentLiveActivity();
                if (null != curr && curr.vm().isRestored()) {
                    level = curr.vm().getAnchor().getAnchorUid();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return level;
        }

        /**
         * Decided by the activity's isStudio flag, so a room that only implements ILiveStudioRoom
         * without being a LiveActivity returns false here.
         */
        public static boolean isStudioRoom() {
            LiveActivity curr = getCurrentLiveActivity();

            if (null != curr) {
                return curr.isStudio();
            }
            return false;
        }

        /**
         * Null when no room is set or the room does not implement ILiveStudioRoom.
         */
        public static ILiveStudioRoom getCurrentStudioRoom() {
            ILiveRoom room = getCurrentRoom();

            if (null != room && room instanceof ILiveStudioRoom) {
                return (ILiveStudioRoom) room;
            }

            return null;
        }
    }

    /**
     * Cache of pull-stream configs keyed by cdn id; savePullConfigs creates it lazily, and
     * getPullConfig refills it from preferences when it is empty.
     */
    private SparseArray<PullConfigBean> pullConfigs;

    private LivePopActivityBean livePopActivity;
    private PhonePopActivityBean phonePopActivity;
    private PhoneliveSetBean phoneLiveSet;
    private LinkmicSettingBean linkmicSetting;
    private FaceuSettingBean faceuSetting;
    private ManGodBean manGod;
    /**
     * 构造器初始化调用
     */
    private LiveShareData() {

        // Registration lets onEventRestartApp receive restart events; with a single instance it
        // happens once.
        EventBus.getDefault().register(this);
    }

    /**
     * Stores the bean's raw JSON using the tag as both preference file and key; a null bean writes
     * an empty string, which loadGameSet later reads as no settings.
     */
    private static void saveGameSet(GameSetBean bean, String gameTag) {
        SharePreUtils.putString(gameTag, gameTag, bean == null ? "" : bean.getRawJson());
    }

    /**
     * Parses afresh on each call, so every caller gets a new bean tagged with gameTag, which is
     * the tag that isGameUsableInContext compares; empty or unparsable JSON returns null after
     * printing the stack trace.
     */
    private static GameSetBean loadGameSet(String gameTag) {
        String json = SharePreUtils.getString5(gameTag, gameTag, "");

        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject jso = new JSONObject(json);
                return new GameSetBean(jso).setTag(gameTag);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from building two instances and registering
     * twice with EventBus.
     */
    public static LiveShareData getInstance() {
        if (instance == null) {

            synchronized (LiveShareData.class) {

                if (instance == null) {

                    instance = new LiveShareData();

                }
            }
        }

        return instance;
    }

    /**
     * Dropping the static room on restart stops RoomManager from handing out an activity from
     * before the restart.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRestartApp(BusEvent.RestartAppEvent evt) {
        RoomManager.setCurrentRoom(null);
    }

    public boolean isDebugMode() {

        // && binds before ||, so this is true either for a debug build whose DebugDispatcher is
        // debuggable, or whenever debugEnabled was set.
        return AppEnviron.isDebugBuild() && DebugDispatcher.getInstance().isDebuggable() || debugEnabled;

    }

    public void setDebugEnabled(boolean enabled) {

        debugEnabled = enabled;

    }

    /**
     * 是否允许弹幕
     */
    public boolean isDanmuEnabled() {

        // Reads the preference twice, once for the log and once for the result; the default is
        // true, so danmu stays on until a false is stored.
        XiuLog.info("danmu", new Object[]{"------弹幕状态 " + SharePreUtils.getBoolean3("danmu", true)});

        return SharePreUtils.getBoolean3("danmu", true);
    }

    /**
     * 有礼盒的id
     */
    public void addHitEggPlayId(String playId) {
        // An empty id clears the whole stored list instead of adding to it.
        if (TextUtils.isEmpty(playId)) {
            SharePreUtils.putString("hit_egg_play_ids", "");
        } else {
            String oldId = SharePreUtils.getString4("hit_egg_play_ids", "");
            if (!TextUtils.isEmpty(oldId)) {
                // Wrapping both the list and the id in commas matches whole entries only. With
                // "3,112" stored, adding "12" searches ",3,112," for ",12,", finds nothing, and
                // stores "3,112,12"; adding "112" again returns without writing.
                if (("," + oldId + ",").contains("," + playId + ",")) {
                    // 存在就不
                    return;
                } else {
                    // 不存在，添加
                    oldId += "," + playId;
                }
            } else {
                // The first id is stored without a leading comma.
                oldId = playId;
            }
            SharePreUtils.putString("hit_egg_play_ids", oldId);
        }
    }

    /**
     * 返回所有有礼盒的id
     */
    public String getHitEggPlayIds() {
        // Comma-separated ids in insertion order, or the empty default when nothing has been
        // stored.
        return SharePreUtils.getString4("hit_egg_play_ids", "");
    }

    /**
     * 请求的id
     */
    public void addHitEggRequestId(String requestId) {
        // Same comma-separated, duplicate-free scheme as addHitEggPlayId, under its own key; an
        // empty id clears the list.
        if (TextUtils.isEmpty(requestId)) {
            SharePreUtils.putString("hit_egg_request_ids", "");
        } else {
            String oldId = SharePreUtils.getString4("hit_egg_request_ids", "");
            if (!TextUtils.isEmpty(oldId)) {
                if (("," + oldId + ",").contains("," + requestId + ",")) {
                    // 存在就不
                    return;
                } else {
                    // 不存在，添加
                    oldId += "," + requestId;
                }
            } else {
                oldId = requestId;
            }
            SharePreUtils.putString("hit_egg_request_ids", oldId);
        }
    }

    /**
     * 返回所有请求过ids
     */
    public String getHitEggRequestIds() {
        return SharePreUtils.getString4("hit_egg_request_ids", "");
    }

    /**
     * 保存每天初次进入砸蛋请求接口页面
     */
    public void saveHitEggRequestData() {
        Calendar cd = Calendar.getInstance();
        // Encodes the local date as a YYYYMMDD integer. Calendar.MONTH counts from 0, hence the
        // +1, so the first month contributes 100.
        SharePreUtils.putInt("hit_egg_request_data",
                cd.get(Calendar.YEAR) * 10000 + (cd.get(Calendar.MONTH) + 1) * 100 + cd.get(Calendar.DATE));
    }

    /**
     * 判断是否当天请求
     */
    public boolean isHitEggRequestToday() {
        Calendar cd = Calendar.getInstance();
        // Built exactly as in saveHitEggRequestData, so equal integers mean the same calendar day.
        int nowDate = cd.get(Calendar.YEAR) * 10000 + (cd.get(Calendar.MONTH) + 1) * 100 + cd.get(Calendar.DATE);
        // 0 when nothing was saved; 0 never equals a real encoded date, so the first check after a
        // fresh install is false.
        int oldData = SharePreUtils.getInt2("hit_egg_request_data", 0);
        // The logged month is the raw zero-based Calendar value, one less than the month in the
        // stored number.
        XiuLog.info("hit_test", new Object[]{"--月--" + cd.get(Calendar.MONTH) + "---天---" + cd.get(Calendar.DATE)});
        XiuLog.info("hit_test", new Object[]{"---------上一次访问的时间" + oldData});
        if (oldData == nowDate) {
            return true;
        } else {
            return false;
        }
    }

    public String getRoomSessionId() {
        return roomSessionId;
    }

    public void setRoomSessionId(String room_session_id) {
        roomSessionId = room_session_id;
    }

    public String getRoomSessionKey() {
        return roomSessionKey;
    }

    public void setRoomSessionKey(String room_session_key) {
        roomSessionKey = room_session_key;
    }

    /**
     * Persisted only when AppEnviron.alwaysTrue() holds; the phoneLinkmicSupport field is not
     * updated, so a value that isPhoneLinkmicSupported has already cached stays in use.
     */
    public void setPhoneLinkmicSupport(int support) {
        if (AppEnviron.alwaysTrue()) {
            SharePreUtils.putInt("live_phone_linkmic_support", support);
        }
    }

    /**
     * 官方版本的单人多机
     */
    public boolean isPhoneLinkmicSupported() {
        if (!AppEnviron.alwaysTrue()) {
            // 不是大马甲仅仅返回默认
            return false;
        }

        // Loaded once per process; the stored default 0 means unsupported, and any positive value
        // means supported.
        if (phoneLinkmicSupport == -1) {
            phoneLinkmicSupport = SharePreUtils.getInt2("live_phone_linkmic_support", 0);
        }

        return phoneLinkmicSupport > 0;
    }

    /**
     * Compares with the exact tag used for storage, so case must match.
     */
    public static boolean isGgbGame(String game) {
        return "GGB".equals(game);
    }

    public void setGgbSet(GameSetBean a_set) {
        saveGameSet(a_set, "GGB");
    }

    public GameSetBean getGgbSet() {
        return loadGameSet("GGB");
    }

    /**
     * Prefers the game address from the stored settings; a missing set or an empty address falls
     * back to the guess URL from ConstantsDomainManager.
     */
    public String getGgbUrl() {
        String url;

        GameSetBean def = getGgbSet();

        if (def != null && !TextUtils.isEmpty(def.getGameAdd())) {
            url = def.getGameAdd();
        } else {
            url = ConstantsDomainManager.getInstance().getGuessUrl();
        }

        return url;
    }

    /**
     * Falls back to the localized name that LiveUtil resolved when its class was initialized.
     */
    public String getGgbTreasureName() {
        String name;

        GameSetBean def = getGgbSet();
        if (def != null && !TextUtils.isEmpty(def.getName())) {
            name = def.getName();
        } else {
            name = LiveUtil.guessTreasureName;
        }

        return name;
    }

    /**
     * Returns an empty string, not null, when there is no discovery image.
     */
    public String getGgbImageUrl() {
        String url = "";
        GameSetBean def = getGgbSet();
        if (def != null && !TextUtils.isEmpty(def.getIcDiscoveryImg())) {
            url = def.getIcDiscoveryImg();
        }

        return url;
    }

    /**
     * The link URL comes from the settings' drawer image field and is empty when that field is
     * absent.
     */
    public String getGgbLinkUrl() {
        String url = "";
        GameSetBean def = getGgbSet();
        if (def != null && !TextUtils.isEmpty(def.getIcDrawerImg())) {
            url = def.getIcDrawerImg();
        }
        return url;
    }

    public boolean isGgbVisible() {
        // 生产版优先使用生产规则
        if (!AppEnviron.isProduction()) return false;

        // Visible when stored settings exist and the switch for the user's role is on; there is no
        // login or level check here.
        return isGameVisibleForRole(getGgbSet());
    }

    /**
     * 0 when no settings are stored.
     */
    public int getGgbLevel() {
        GameSetBean bean = getGgbSet();
        return null == bean ? 0 : bean.getLevelLimit();
    }

    public boolean isGgbUsable() {
        // 生产版优先使用生产规则
        if (!AppEnviron.isProduction()) return false;

        // Needs visibility, the index-show flag, a logged-in user and a wealth level of at least
        // the set's limit.
        return isGameUsableForAnchor(getGgbSet());
    }

    public boolean isGgbEnabled() {
        // 生产版优先使用生产规则
        if (!AppEnviron.isProduction()) return false;

        // When DebugDispatcher.isMagiskPresent reports true, the result is just its isDebugBuild
        // value and the stored settings are not read.
        if (DebugDispatcher.getInstance().isMagiskPresent()) {
            return DebugDispatcher.getInstance().isDebugBuild();
        }

        return isGameUsableForUser(getGgbSet());
    }

    public boolean isGgbAvailableIn(Context context) {
        // 生产版优先使用生产规则
        if (!AppEnviron.isProduction()) return false;

        // False when the given context is itself a game screen showing GGB; see
        // isGameUsableInContext.
        return isGameUsableInContext(context, getGgbSet());
    }

    public static boolean isHideAndSeekGame(String game) {
        return "HIDE_AND_SEEK".equals(game);
    }

    public GameSetBean getHideAndSeekSet() {
        return loadGameSet("HIDE_AND_SEEK");
    }

    public void setHideAndSeekSet(GameSetBean a_set) {
        saveGameSet(a_set, "HIDE_AND_SEEK");
    }

    /**
     * Same fallback scheme as getGgbUrl, using the hide-and-seek URL from ConstantsDomainManager.
     */
    public String getHideAndSeekUrl() {
        String url;

        GameSetBean def = getHideAndSeekSet();
        if (def != null && !TextUtils.isEmpty(def.getGameAdd())) {
            url = def.getGameAdd();
        } else {
            url = ConstantsDomainManager.getInstance().getHideAndSeekUrl();
        }
        return url;
    }

    public String getHideAndSeekTreasureName() {
        String name;

        GameSetBean def = getHideAndSeekSet();
        if (null != def && !TextUtils.isEmpty(def.getName())) {
            name = def.getName();
        } else {
            name = LiveUtil.hideAndSeekTreasureName;
        }
        return name;
    }

    public String getHideAndSeekImageUrl() {
        String url = "";
        GameSetBean def = getHideAndSeekSet();
        if (null != def && !TextUtils.isEmpty(def.getIcDiscoveryImg())) {
            url = def.getIcDiscoveryImg();
        }
        return url;
    }

    public String getHideAndSeekLinkUrl() {
        String url = "";
        GameSetBean def = getHideAndSeekSet();
        if (null != def && !TextUtils.isEmpty(def.getIcDrawerImg())) {
            url = def.getIcDrawerImg();
        }
        return url;
    }

    /**
     * Unlike the GGB and GPB checks, the hide-and-seek checks have no production-build gate.
     */
    public boolean isHideAndSeekUsable() {
        return isGameUsableForAnchor(getHideAndSeekSet());
    }

    public boolean isHideAndSeekEnabled() {
        if (DebugDispatcher.getInstance().isMagiskPresent()) {
            return DebugDispatcher.getInstance().isDebugBuild();
        }

        return isGameUsableForUser(getHideAndSeekSet());
    }

    public boolean isHideAndSeekAvailableIn(Context context) {
        return isGameUsableInContext(context, getHideAndSeekSet());
    }

    public int getHideAndSeekLevel() {
        GameSetBean bean = getHideAndSeekSet();
        return null == bean ? 0 : bean.getLevelLimit();
    }

    public boolean isHideAndSeekVisible() {
        return isGameVisibleForRole(getHideAndSeekSet());
    }

    public static boolean isGpbGame(String game) {
        return "GPB".equals(game);
    }

    public GameSetBean getGpbSet() {
        return loadGameSet("GPB");
    }

    public void setGpbSet(GameSetBean a_set) {
        saveGameSet(a_set, "GPB");
    }

    /**
     * Same fallback scheme, using the pumpkin URL from ConstantsDomainManager.
     */
    public String getGpbUrl() {
        String url;

        GameSetBean def = getGpbSet();

        if (def != null && !TextUtils.isEmpty(def.getGameAdd())) {
            url = def.getGameAdd();
        } else {
            url = ConstantsDomainManager.getInstance().getPumpkinUrl();
        }

        return url;
    }

    public String getGpbTreasureName() {
        String name;

        GameSetBean def = getGpbSet();
        if (null != def && !TextUtils.isEmpty(def.getName())) {
            name = def.getName();
        } else {
            name = LiveUtil.pumpkinTreasureName;
        }

        return name;
    }

    public String getGpbImageUrl() {
        String url = "";

        GameSetBean def = getGpbSet();
        if (def != null && !TextUtils.isEmpty(def.getIcDiscoveryImg())) {
            url = def.getIcDiscoveryImg();
        }
        return url;
    }

    public String getGpbLinkUrl() {
        String url = "";
        GameSetBean def = getGpbSet();
        if (null != def && !TextUtils.isEmpty(def.getIcDrawerImg())) {
            url = def.getIcDrawerImg();
        }
        return url;
    }

    /**
     * GPB's checks mirror GGB's, including the production gate and the isMagiskPresent branch in
     * isGpbEnabled.
     */
    public boolean isGpbUsable() {
        // 生产版优先使用生产规则
        if (!AppEnviron.isProduction()) return false;

        return isGameUsableForAnchor(getGpbSet());
    }

    public boolean isGpbEnabled() {
        // 生产版优先使用生产规则
        if (!AppEnviron.isProduction()) return false;

        if (DebugDispatcher.getInstance().isMagiskPresent()) {
            return DebugDispatcher.getInstance().isDebugBuild();
        }

        return isGameUsableForUser(getGpbSet());
    }

    public boolean isGpbAvailableIn(Context context) {
        // 生产版优先使用生产规则
        if (!AppEnviron.isProduction()) return false;

        return isGameUsableInContext(context, getGpbSet());
    }

    public int getGpbLevel() {
        GameSetBean bean = getGpbSet();
        return null == bean ? 0 : bean.getLevelLimit();
    }

    public boolean isGpbVisible() {
        // 生产版优先使用生产规则
        if (!AppEnviron.isProduction()) return false;

        return isGameVisibleForRole(getGpbSet());
    }

    public static boolean isGopherGame(String game) {
        return "GOPHER".equals(game);
    }

    public void setGopherSet(GameSetBean a_set) {
        saveGameSet(a_set, "GOPHER");
    }

    public GameSetBean getGopherSet() {
        return loadGameSet("GOPHER");
    }

    /**
     * Same fallback scheme, using the gopher URL from ConstantsDomainManager.
     */
    public String getGopherUrl() {
        String url;
        GameSetBean def = getGopherSet();
        if (null != def && !TextUtils.isEmpty(def.getGameAdd())) {
            url = def.getGameAdd();
        } else {
            url = ConstantsDomainManager.getInstance().getGopherUrl();
        }
        return url;
    }

    /**
     * Gopher checks, like hide-and-seek, have no production-build gate.
     */
    public boolean isGopherUsable() {
        return isGameUsableForAnchor(getGopherSet());
    }

    public boolean isGopherEnabled() {
        if (DebugDispatcher.getInstance().isMagiskPresent()) {
            return DebugDispatcher.getInstance().isDebugBuild();
        }

        return isGameUsableForUser(getGopherSet());
    }

    public int getGopherLevel() {
        GameSetBean bean = getGopherSet();
        return null == bean ? 0 : bean.getLevelLimit();
    }

    public boolean isGopherVisible() {
        return isGameVisibleForRole(getGopherSet());
    }

    public String getGopherTreasureName() {
        String name;

        GameSetBean def = getGopherSet();
        if (null != def && !TextUtils.isEmpty(def.getName())) {
            name = def.getName();
        } else {
            name = LiveUtil.gopherTreasureName;
        }

        return name;
    }

    public String getGopherImageUrl() {
        String url = "";

        GameSetBean def = getGopherSet();
        if (null != def && !TextUtils.isEmpty(def.getIcDiscoveryImg())) {
            url = def.getIcDiscoveryImg();
        }
        return url;
    }

    public String getGopherLinkUrl() {
        String url = "";

        GameSetBean def = getGopherSet();
        if (null != def && !TextUtils.isEmpty(def.getIcDrawerImg())) {
            url = def.getIcDrawerImg();
        }
        return url;
    }

    public boolean isGopherAvailableIn(Context context) {
        return isGameUsableInContext(context, getGopherSet());
    }

    /**
     * NGB has only storage and an anchor usability check in this class.
     */
    public GameSetBean getNgbSet() {
        return loadGameSet("NGB");
    }

    public void setNgbSet(GameSetBean a_set) {
        saveGameSet(a_set, "NGB");
    }

    public boolean isNgbUsable() {
        return isGameUsableForAnchor(getNgbSet());
    }

    public static boolean isFgbGame(String game) {
        return "FGB".equals(game);
    }

    public void setFgbSet(GameSetBean a_set) {
        saveGameSet(a_set, "FGB");
    }

    public GameSetBean getFgbSet() {
        return loadGameSet("FGB");
    }

    /**
     * Unlike the other games, the fallback is a fixed URL written in this method rather than one
     * from ConstantsDomainManager.
     */
    public String getFgbUrl() {
        String url;

        GameSetBean def = getFgbSet();
        if (null != def && !TextUtils.isEmpty(def.getGameAdd())) {
            url = def.getGameAdd();
        } else {
            url = "https://img.example/fruit/fruit_appv9/index.html";
        }

        return url;
    }

    public boolean isFgbVisible() {
        return isGameVisibleForRole(getFgbSet());
    }

    public int getFgbLevel() {
        GameSetBean bean = getFgbSet();
        return null == bean ? 0 : bean.getLevelLimit();
    }

    public boolean isFgbEnabled() {
        if (DebugDispatcher.getInstance().isMagiskPresent()) {
            return DebugDispatcher.getInstance().isDebugBuild();
        }

        return isGameUsableForUser(getFgbSet());
    }

    public boolean isFgbUsable() {
        return isGameUsableForAnchor(getFgbSet());
    }

    /**
     * The count is the set's getIsNew value, or 0 when no settings are stored.
     */
    public int getFgbCount() {
        GameSetBean def = getFgbSet();
        return null != def ? def.getIsNew() : 0;
    }

    public boolean hasFgbCount() {
        return getFgbCount() > 0;
    }

    public String getFgbTreasureName() {
        String name;

        GameSetBean def = getFgbSet();
        if (null != def && !TextUtils.isEmpty(def.getName())) {
            name = def.getName();
        } else {
            // Without a stored name, a positive count selects the first localized fruit name, and
            // otherwise the second.
            name = hasFgbCount() ? LanguageUtils.getString(R.string.m95_fruit_treasure_name1) :
                    LanguageUtils.getString(R.string.m95_fruit_treasure_name2);
        }

        return name;
    }

    public String getFgbImageUrl() {
        String url = "";

        GameSetBean def = getFgbSet();
        if (null != def && !TextUtils.isEmpty(def.getIcDiscoveryImg())) {
            url = def.getIcDiscoveryImg();
        }
        return url;
    }

    public String getFgbLinkUrl() {
        String url = "";

        GameSetBean def = getFgbSet();
        if (null != def && !TextUtils.isEmpty(def.getIcDrawerImg())) {
            url = def.getIcDrawerImg();
        }
        return url;
    }

    public boolean isFgbAvailableIn(Context context) {
        return isGameUsableInContext(context, getFgbSet());
    }

    public void setDgbSet(GameSetBean a_set) {
        saveGameSet(a_set, "DGB");
    }

    public GameSetBean getDgbSet() {
        return loadGameSet("DGB");
    }

    public boolean isDgbUsable() {
        return isGameUsableForAnchor(getDgbSet());
    }

    public void setTgbSet(GameSetBean a_set) {
        saveGameSet(a_set, "TGB");
    }

    public GameSetBean getTgbSet() {
        return loadGameSet("TGB");
    }

    public boolean isTgbVisible() {
        return isGameVisibleForRole(getTgbSet());
    }

    public int getTgbLevel() {
        GameSetBean bean = getTgbSet();
        return null == bean ? 0 : bean.getLevelLimit();
    }

    public String getTgbUrl() {
        GameSetBean set = getTgbSet();

        // Unlike the other URL getters, a stored set is returned as-is even when its address is
        // empty; only a missing set falls back to the one-phone URL.
        return set != null ? set.getGameAdd() : ConstantsDomainManager.getInstance().getOnePhoneUrl();
    }

    public boolean isTgbEnabled() {
        if (DebugDispatcher.getInstance().isMagiskPresent()) {
            return DebugDispatcher.getInstance().isDebugBuild();
        }

        return isGameUsableForUser(getTgbSet());
    }

    public boolean isTgbUsable() {
        return isGameUsableForAnchor(getTgbSet());
    }

    public boolean isTgbAvailableIn(Context context) {
        return isGameUsableInContext(context, getTgbSet());
    }

    public void setSgbSet(GameSetBean a_set) {
        saveGameSet(a_set, "SGB");
    }

    public GameSetBean getSgbSet() {
        return loadGameSet("SGB");
    }

    public boolean isSgbUsable() {
        return isGameUsableForAnchor(getSgbSet());
    }

    public void setFdgbSet(GameSetBean a_set) {
        saveGameSet(a_set, "FDGB");
    }

    /**
     * Stops at the first enabled game and reloads each game's settings from preferences in turn;
     * NGB, DGB, SGB and FDGB are not checked.
     */
    public boolean isAnyGameEnabled() {
        return isTgbEnabled()
                || isFgbEnabled()
                || isGgbEnabled()
                || isGpbEnabled()
                || isHideAndSeekEnabled() || isGopherEnabled();
    }

    /**
     * isGameVisibleForRole runs first and rejects a null set before any of its fields are read.
     * Example: a level limit of 5 with a user wealth level of 4 gives false, even when the
     * switches and the index-show flag are on.
     */
    private boolean isGameUsableForAnchor(GameSetBean set) {
        return isGameVisibleForRole(set)
                && set.isIndexShow()
                && AppUser.getInstance().isLoggedIn()
                && AppUser.getInstance().getUser().getuWealthLev() >= set.getLevelLimit();
    }

    /**
     * Same as isGameUsableForAnchor, but without the index-show flag.
     */
    private boolean isGameUsableForUser(GameSetBean set) {
        return isGameVisibleForRole(set)
                && AppUser.getInstance().isLoggedIn()
                && AppUser.getInstance().getUser().getuWealthLev() >= set.getLevelLimit();
    }

    /**
     * Also rejects a null context and any context that is an ILiveGame whose game data name equals
     * this set's tag, so the result is false inside the same game's own screen; the tag is the one
     * loadGameSet attached.
     */
    private boolean isGameUsableInContext(Context context, GameSetBean set) {
        return isGameVisibleForRole(set)
                && (null != context)
                && !(context instanceof ILiveGame && ((ILiveGame) context).getGameDataName().equals(set.getTag()))
                && AppUser.getInstance().isLoggedIn()
                && AppUser.getInstance().getUser().getuWealthLev() >= set.getLevelLimit();
    }

    public GameSetBean getFdgbSet() {
        return loadGameSet("FDGB");
    }

    public boolean isFdgbAvailableIn(Context context) {
        return isGameUsableInContext(context, getFdgbSet());
    }

    public boolean isFdgbVisible() {
        return isGameVisibleForRole(getFdgbSet());
    }

    public String getFdgbUrl() {
        GameSetBean set = getFdgbSet();

        // Empty string when no FDGB settings are stored.
        return set == null ? "" : set.getGameAdd();
    }

    /**
     * The role comes from the current user object, so that user must exist even when nobody is
     * logged in; anchors need the anchor switch and everyone else needs the user switch.
     */
    private boolean isGameVisibleForRole(GameSetBean set) {
        return null != set
                && ((AppUser.getInstance().getUser().isAnchor() && set.isAnchorSwitch())
                || (!AppUser.getInstance().getUser().isAnchor() && set.isUserSwitch()));
    }

    /**
     * Only the "common" object is read; a key missing there stores the default URL, so after one
     * call both preferences hold a value.
     */
    public void saveShareUrls(JSONObject data) {
        if (ObjectUtils.isNotEmpty(data)) {
            JSONObject share = data.optJSONObject("common");

            if (ObjectUtils.isNotEmpty(share)) {
                SharePreUtils.putString("room_share_url", share.optString("room_share_url", defaultRoomShareUrl()));
                SharePreUtils.putString("short_video_share_url", share.optString("short_video_share_url", defaultShortVideoShareUrl()));
            }
        }
    }

    /**
     * AppEnviron.useDebugEnv picks the resource: the test URL when true, the production URL
     * otherwise.
     */
    private String defaultRoomShareUrl() {
        return LanguageUtils.getString(AppEnviron.useDebugEnv ? R.string.share_url_95xiu_test : R.string.share_url_95xiu);
    }

    private String defaultShortVideoShareUrl() {
        return LanguageUtils.getString(AppEnviron.useDebugEnv ? R.string.share_short_video_95xiu_test : R.string.share_short_video_95xiu);
    }

    /**
     * An empty stored value, including nothing stored yet, falls back to the default.
     */
    public String getRoomShareUrl() {
        String url = SharePreUtils.getString3("room_share_url");
        return TextUtils.isEmpty(url) ? defaultRoomShareUrl() : url;
    }

    public String getShortVideoShareUrl() {
        String url = SharePreUtils.getString3("short_video_share_url");
        return TextUtils.isEmpty(url) ? defaultShortVideoShareUrl() : url;
    }

    public void setLivePopActivity(LivePopActivityBean livePopActivity) {
        this.livePopActivity = livePopActivity;
    }

    public void setPhonePopActivity(PhonePopActivityBean phonePopActivity) {
        this.phonePopActivity = phonePopActivity;
    }

    public void setPhoneLiveSet(PhoneliveSetBean phoneLiveSet) {
        this.phoneLiveSet = phoneLiveSet;
    }

    public PhoneliveSetBean getPhoneLiveSet() {
        return phoneLiveSet;
    }

    /**
     * Needs the flavor flag plus a non-null, enabled setting, so link mic stays off until a
     * setting is received.
     */
    public boolean isLinkmicEnabled() {
        return AppFlavor.getInstance().isUserLinkmicOn() && null != linkmicSetting && linkmicSetting.isEnabled();
    }

    public void setLinkmicSetting(LinkmicSettingBean linkmicSetting) {
        this.linkmicSetting = linkmicSetting;
    }

    public void setFaceuSetting(FaceuSettingBean faceuSetting) {
        this.faceuSetting = faceuSetting;
    }

    public FaceuSettingBean getFaceuSetting() {
        return faceuSetting;
    }

    /**
     * The opposite default to link mic: with no setting received, faceu counts as enabled.
     */
    public boolean isFaceuEnabled() {
        FaceuSettingBean bean = getFaceuSetting();
        return null == bean || bean.isEnabled();
    }

    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public boolean getFlagShowGuide() {
        return flagShowGuide;
    }

    public void setFlagShowGuide(boolean flag) {
        this.flagShowGuide = flag;
    }

    public boolean getFlagShowBanner() {
        return flagShowBanner;
    }

    public void setFlagShowBanner(boolean flag) {
        this.flagShowBanner = flag;
    }

    public void setSessionFlag(int sesFlag) {
        sessionFlag = sesFlag;
    }

    public ManGodBean getManGod() {
        return manGod;
    }

    public void setManGod(ManGodBean manGod) {
        this.manGod = manGod;
    }

    /**
     * Compares the id with the bean's level value; false when no bean is set.
     */
    public boolean isManGodId(int id) {
        ManGodBean bean = getManGod();
        return null != bean && id == bean.getLevel();
    }

    /**
     * An empty or null array changes nothing, neither the preferences nor the cache.
     */
    public void savePullConfigs(JSONArray array) {
        if (ObjectUtils.isNotEmpty(array)) {
            // The raw text is saved first so that getPullConfig can rebuild the cache after a
            // process restart.
            SharePreUtils.putString("pull_stream_info", array.toString());

            if (null != pullConfigs) {
                // Clearing before the loop drops cdn ids that are absent from the new array.
                pullConfigs.clear();
            }

            for (int i = 0; i < array.length(); i++) {
                String item = array.optString(i, "");

                if (ObjectUtils.isNotEmpty(item)) {
                    PullConfigBean config = new PullConfigBean(item);
                    if (null == pullConfigs) {
                        pullConfigs = new SparseArray<PullConfigBean>();
                    }
                    // Keyed by the bean's cdn; when two items share a cdn, the later one replaces
                    // the earlier.
                    pullConfigs.put(config.getCdn(), config);
                }
            }
        }
    }

    public PullConfigBean getPullConfig(int cdn) {
        // This default is returned when the cdn has no entry or nothing can be loaded.
        PullConfigBean bean = PullConfigBean.newInstance();

        // Lazy reload: the in-memory cache is empty after a process restart, so the saved array is
        // parsed and fed back through savePullConfigs; text that is not a JSON array is logged and
        // the default stays.
        if (ObjectUtils.isEmpty(pullConfigs)) {
            try {
                JSONArray array = new JSONArray(SharePreUtils.getString3("pull_stream_info"));
                savePullConfigs(array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (ObjectUtils.isNotEmpty(pullConfigs) && null != pullConfigs.get(cdn)) {
            bean = pullConfigs.get(cdn);
        }
        XiuLog.info("getPullConfig", new Object[]{"" + bean});
        return bean;
    }

    public String getPullConfigsText() {
        // Called only for its side effect of loading the cache from preferences when the cache is
        // empty.
        getPullConfig(0);

        String text = "";
        if (ObjectUtils.isNotEmpty(pullConfigs)) {
            for (int i = 0; i < pullConfigs.size(); i++) {
                int key = pullConfigs.keyAt(i);
                // Each config is appended after a newline, so the text starts with a newline
                // whenever any entry exists.
                text += "\n" + pullConfigs.get(key);
            }
        }

        return text;
    }

    /**
     * Returns "" without a current LiveActivity or view model; otherwise the text looks like
     * "room_cdn:2,config:" followed by the bean text, or just "room_cdn:null" when the anchor is
     * missing.
     */
    public String getRoomCdnConfigText() {
        String text = "";

        LiveActivity activity = RoomManager.getCurrentLiveActivity();
        if (null != activity) {
            LiveViewModel vm = activity.vm();
            if (null != vm) {
                AnchorBean anchor = vm.getAnchor();

                text += "room_cdn:" + (null != anchor ? anchor.getCdn() : "null");

                if (null != anchor) {
                    text += ",config:" + getPullConfig(anchor.getCdn());
                }
            }
        }

        return text;
    }

}
