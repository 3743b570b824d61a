/*
 * Keeps the in-memory gift catalogue for live rooms. When built, it parses the last saved gift
 * JSON in the background; later it fetches fresh JSON from the gift update endpoint, parses it
 * into lookups by id, name, type and group, saves it, and updates the gift zip package. A request
 * starts when code -1 is posted (from checkUpdate, reloadAnimConfig or a network change) and ends
 * when 0, 1 or 4 is posted back to handleMessage, which clears the shared requesting flag and
 * tells the download listeners. The static loaded flag turns true only after code 1, and until
 * then the public getters return empty results or null. The JSON lists then re-tag gifts with
 * special types, later passes overwriting earlier ones, and the static checkSendGift decides
 * whether and how a gift may be sent.
 */
package com.cydero.m95xiu.live2.manager;

import android.database.sqlite.SQLiteFullException;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.anchor.AnchorDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.core.IChunkStatus;
import com.welraro.android.sdk.core.Run;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.manager.ThumbnailCacheManager;
import com.welraro.android.sdk.monitor.INetworkStateCallback;
import com.welraro.android.sdk.monitor.NetReceiver;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.zip.ZipFilesManager;
import com.cydero.library.baselive.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.BackpackItemBean;
import com.cydero.library.user.bean.LiveToolsBean;
import com.cydero.library.user.bean.ToolsBean;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.m95xiu.live2.bean.ActiveGiftBean;
import com.cydero.m95xiu.live2.bean.AnchorBean;
import com.cydero.m95xiu.live2.bean.PhoneWeekGiftBean;
import com.cydero.m95xiu.live2.data.GiftSendData;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveShareData;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the network callback, so a changed connection can trigger the first load or a zip
 * version check.
 */
public class LiveGiftManager2 extends Chunk implements INetworkStateCallback {

    // zip文件解压根目录下的礼物目录
    public static final String giftsDir = LiveFileManager2.getInstance().getGiftUnzipDir() + File.separator + "gifts" + File.separator;
    /**
     * Subfolders under giftsDir; these paths are built once when the class loads, from the unzip
     * directory LiveFileManager2 reports at that moment.
     */
    public static final String jsonDir = giftsDir + "json" + File.separator;
    public static final String bigGiftDir = giftsDir + "biggift" + File.separator;
    public static final String knightEffectDir = giftsDir + "effect" + File.separator + "knight" + File.separator;
    public static final String pkDir = giftsDir + "pk" + File.separator;
    /**
     * Unlike the paths above, these two are relative and do not start from giftsDir.
     */
    public static final String blowOpenAnimDir = "json_anim" + File.separator + "split_pk" + File.separator + "blow_open" + File.separator;
    public static final String fireAnimDir = "json_anim" + File.separator + "split_pk" + File.separator + "fire" + File.separator;

    /**
     * Fallback gift id, replaced by default_gift_id from the saved or fetched JSON, with 506 again
     * when that key is missing; being static, it is shared by every use of the class.
     */
    private static int defaultGiftId = 506;
    private static LiveGiftManager2 instance = null;
    /**
     * Static, and set only when handleMessage gets code 1; parsing alone, including the startup
     * parse of saved JSON, leaves it false, so getGift, getGiftTypes and getGiftsByType still
     * return null or empty lists.
     */
    private static boolean loaded = false;
    private List<GiftTypeBean> giftTypes;
    /**
     * Keyed by each gift's giftType from gift_data; type 10000 holds active gifts, and
     * refreshSpecialGifts moves gifts out of and into type 10.
     */
    private SparseArray<ArrayList<GiftBean>> giftListsByType;
    /**
     * Filled at the end of parseGiftData only for gifts whose giftType is 2 or 3, keyed by their
     * final specialType.
     */
    private SparseArray<ArrayList<GiftBean>> giftListsByGroup;
    /**
     * Main lookup; the phone-week and active passes replace entries here with wrapper beans, so
     * the bean found by id can differ from the one held in the type lists.
     */
    private SparseArray<GiftBean> giftsById;
    private HashMap<String, GiftBean> giftsByName;
    /**
     * Ids from dz_gift; replaced only when that list is present and gifts exist, otherwise the
     * previous ids are kept.
     */
    private List<Integer> specialGiftIds;
    private ZipFilesManager zipManager;
    private CustomZipManager customZipManager;
    private List<GiftBean> redPacketGifts;//红包礼物
    /**
     * Ids from festival_gift; an id with no matching gift is still kept, with a null value, so
     * isLuckGift also reports ids of unknown gifts.
     */
    private SparseArray<GiftBean> luckGifts;
    private SparseArray<GiftBean> tzGifts;
    private SparseArray<GiftBean> enterFansGifts;//进场后送礼的礼物
    /**
     * Not created in the constructor but lazily by parsePkTzGifts, so it stays null until a
     * pk_tz_gift list is parsed; its readers allow for that.
     */
    private SparseArray<GiftBean> pkTzGifts;//pktz礼物
    private List<OnGiftsDownloadedListener> downloadListeners;
    private boolean initFlag = false;
    /**
     * True while a call to the update endpoint is in flight; requestGiftUpdate and
     * requestGiftVersion share it, so either one being in flight keeps the other from starting.
     */
    private boolean requesting;

    /**
     * Version and simple_url from the last update response, handed to the zip manager after
     * parsing succeeds.
     */
    private int version;
    private String simpleUrl;

    private LiveGiftManager2() {
        super(true);
        // Registers for user-data events and network changes before any gift data exists, so those
        // callbacks may arrive while the maps are still empty.
        EventBus.getDefault().register(this);
        requesting = false;
        simpleUrl = "";
        giftTypes = new ArrayList<>();
        downloadListeners = new ArrayList<>();
        giftListsByType = new SparseArray<>();
        giftsById = new SparseArray<>();
        giftsByName = new HashMap<>();
        specialGiftIds = new ArrayList<>();
        luckGifts = new SparseArray<>();
        tzGifts = new SparseArray<>();
        enterFansGifts = new SparseArray<>();//进场后送礼的礼物
        redPacketGifts = new ArrayList<>();//红包礼物
        giftListsByGroup = new SparseArray<>();
        zipManager = new ZipFilesManager.Builder().setKey(ZipFilesManager.GIFT_ANIM_TAG)
                .setTag("礼物zip文件")
                .setZipPath(LiveFileManager2.getInstance().getGiftZipPath())
                .setUnzipDir(LiveFileManager2.getInstance().getGiftUnzipDir())
                .setMarkerPath(LiveFileManager2.getInstance().getGiftTagPath())
                .build();
        customZipManager = new CustomZipManager();

        NetReceiver.addCallback(this);
        // Replays the last saved response so gifts can be looked up before a fresh request
        // finishes; skipped when already loaded or when giftsById has entries, and a parse error
        // is only printed.
        runInBackground(new Run() {
            @Override
            public void execute(IChunkStatus status) {
                //从本地解析礼物数据
                if (!isLoaded() && ObjectUtils.isEmpty(giftsById)) {
                    try {
                        String json = SharePreUtils.getString4("gift_json_data", "");
                        XiuLog.info("gift_last_data", json);
                        if (!TextUtils.isEmpty(json)) {
                            JSONObject jsonObject = new JSONObject(json);
                            defaultGiftId = jsonObject.optInt("default_gift_id", 506);
                            XiuLog.info("gift_last_data", "CUR_DEFUALT_GIFT=" + defaultGiftId);
                            parseGiftData(jsonObject);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onNetworkAvailable(int newNetType, boolean isChanged, boolean isWifiConnected, boolean isMobileConnected, boolean isOtherConnected) {
        // Ignores disconnects and callbacks without a network change; on a real change it asks the
        // zip manager to finish its version check if gifts are loaded, and otherwise starts a gift
        // update.
        if (!NetReceiver.isNetworkConnected(newNetType))
            return;
        if (isChanged) {
            XiuLog.info("net_work", "--------网络变化了");
            if (getInstance().isLoaded())
                getInstance().getZipManager().checkVersionComplete();
            else
                getInstance().checkUpdate();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Handles the codes this class posts with sendEmptyMessage: -1 starts a request, 1 ends a
        // successful parse, 0 an empty response and 4 a full database; each ending code clears
        // requesting.
        switch (msg.what) {
            case 0:
                requesting = false;
                notifyDownloadListeners(false);
                break;

            case 1:
                // Only this case marks the catalogue loaded, and the current user's custom gift
                // packages are queued right after.
                XiuLog.info("xxxx", "gift  msg.what == 1 : " + zipManager.getZipBean().getVersionCode());
                requesting = false;
                loaded = true;
                notifyDownloadListeners(true);
                queueUserCusGifts();
                break;

            case 4:
                requesting = false;
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_sd_limit));
                break;

            case -1:
                // Setting the flag before the network call is what stops checkUpdate and
                // reloadAnimConfig from posting a second -1.
                requesting = true;
                requestGiftUpdate();

                break;
        }
        return true;
    }

    /**
     * Calls listeners in the order they were added; addDownloadListener refuses duplicates, so
     * each listener hears each result once.
     */
    private void notifyDownloadListeners(boolean success) {
        if (downloadListeners != null) {
            for (int i = 0; i < downloadListeners.size(); i++) {
                downloadListeners.get(i).onGiftsDownloaded(success);
            }
        }
    }

    public void addDownloadListener(OnGiftsDownloadedListener listener) {
        if (downloadListeners == null || downloadListeners.contains(listener))
            return;
        downloadListeners.add(listener);
    }

    public void removeDownloadListener(OnGiftsDownloadedListener listener) {
        if (downloadListeners == null || !downloadListeners.contains(listener))
            return;
        downloadListeners.remove(listener);
    }

    /**
     * Creates the single instance lazily under the class lock; the first call also starts the
     * background read of saved gift data.
     */
    public static LiveGiftManager2 getInstance() {
        if (instance == null) {
            synchronized (LiveGiftManager2.class) {
                if (instance == null) {
                    instance = new LiveGiftManager2();

                }
            }
        }

        return instance;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Asks for the gift configuration again (after a setting it depends on changed), unless a
     * request is in flight.
     */
    public void reloadAnimConfig() {
        if (!requesting)
            sendEmptyMessage(-1);
    }

    /**
     * Before loading, always starts a request unless one is in flight; after loading, only when
     * LiveFileManager2 reports the gift package not extracted, so a loaded and extracted catalogue
     * is not fetched again here.
     */
    public void checkUpdate() {
        if (!loaded) {
            if (!requesting)
                sendEmptyMessage(-1);
        } else {
            if (!LiveFileManager2.getInstance().isGiftTagExtracted()) {
                if (!requesting)
                    sendEmptyMessage(-1);
            }
        }
    }

    public int getDefaultGiftId() {
        return defaultGiftId;
    }

    public GiftBean getDefaultGift() {
        return getGift(getDefaultGiftId());
    }

    public List<GiftTypeBean> getGiftTypes() {
        return isLoaded() ? giftTypes : new ArrayList<>();
    }

    /**
     * Before loading, returns a new empty list. For a loaded type with no gifts, it returns null.
     * Type 10 outside debug mode, or hiding red packet gifts when there are any, returns a filtered
     * copy; every other case returns the stored list itself.
     */
    public synchronized ArrayList<GiftBean> getGiftsByType(int type, boolean hideKnightGift, boolean hideRedpacket, boolean canSendToEnterHide) {
        ArrayList<GiftBean> gifts = isLoaded() ? giftListsByType.get(type) : new ArrayList<GiftBean>();
        if (ObjectUtils.isNotEmpty(gifts)) {
            // Red packet gifts are removed from a copy, so the stored list keeps them.
            if (hideRedpacket && ObjectUtils.isNotEmpty(redPacketGifts)) {
                //移除所有红包礼物
                gifts = new ArrayList<>(gifts);
                gifts.removeAll(redPacketGifts);
            }

            // For type 10 outside debug builds, works on a copy: enter-fans gifts are dropped when
            // hideKnightGift or canSendToEnterHide is set, and fans gifts (special type 15) only
            // when canSendToEnterHide is set. Example: with only hideKnightGift, an enter-fans
            // gift is removed but a fans-only gift stays.
            if (type == 10 && !DebugDispatcher.getInstance().isDebugBuild()) {
                //从礼物列表中分离出需要特殊处理的礼物
                ArrayList<GiftBean> tempList = new ArrayList<>(gifts);
                ArrayList<GiftBean> blackList = null;
                GiftBean tempBean;
                for (int i = 0; i < tempList.size(); i++) {
                    tempBean = tempList.get(i);
                    if (tempBean != null) {
                        if (((hideKnightGift || canSendToEnterHide)
                                && enterFansGifts.indexOfKey(tempBean.getGiftIdInt()) > -1) ||
                                (canSendToEnterHide && isFansGift(tempBean))) {
                            if (blackList == null)
                                blackList = new ArrayList<>();
                            blackList.add(tempBean);
                        }
                    }
                }
                if (ObjectUtils.isNotEmpty(blackList))
                    tempList.removeAll(blackList);
                return tempList;
            }
        }
        return gifts;
    }

    /**
     * Builds a new list on each call: type 14 is dropped outside private rooms when faceu is off,
     * and playback drops types 8, 9, 10, 14 and the active tab 10000. Before loading the result is
     * empty, because getGiftTypes is.
     */
    public List<GiftTypeBean> getGiftTypesFiltered(boolean isPrivate, boolean isPlayBack) {
        List<GiftTypeBean> normalTypes = new ArrayList<>();

        GiftTypeBean tempBean;
        int size = getGiftTypes().size();
        for (int i = 0; i < size; i++) {
            tempBean = getGiftTypes().get(i);
            if (!isPrivate && !LiveShareData.getInstance().isFaceuEnabled()
                    && tempBean.getTypeId() == 14) {
                continue;
            }
            if (isPlayBack && (tempBean.getTypeId() == 14 ||
                    tempBean.getTypeId() == 8 || tempBean.getTypeId() == 10
                    || tempBean.getTypeId() == 9 || tempBean.getTypeId() == 10000)) {
                continue;
            }
            normalTypes.add(tempBean);
        }

        return normalTypes;
    }

    public synchronized GiftBean getGift(int id) {
        return isLoaded() ? giftsById.get(id) : null;
    }

    /**
     * Wraps the gift, its send data and the adapter in one VoBean and queues it on
     * customZipManager.
     */
    public void sendGift(GiftBean bean, GiftSendData sendData, ZipFilesManager.OnZipFileAdapter<CustomZipManager.VoBean> zipFileAdapter) {
        customZipManager.enqueue(new CustomZipManager.VoBean(bean, sendData, zipFileAdapter));
    }

    /**
     * 个性礼物压缩包
     */
    public void queueUserCusGifts() {
        // Runs after each successful load and on user data changes; null ids are skipped and every
        // other id is queued with no send data or adapter, using getGift, which returns null
        // before loading.
        List<Long> cusGiftIds = AppUser.getInstance().getUser().getmUserCusGifts();
        if (ObjectUtils.isNotEmpty(cusGiftIds)) {
            for (Long giftId : cusGiftIds) {
                if (giftId == null) continue;
                customZipManager.enqueue(new CustomZipManager.VoBean(getGift(giftId.intValue()), null, null));
            }
        }
    }

    public ArrayList<GiftBean> getBackpackGifts() {
        ArrayList<GiftBean> backpackGiftBeanList = new ArrayList<>();

        SparseArray<BackpackItemBean> itemMap = AppUser.getInstance().getUser().getBackpackItemMap();

        if (ObjectUtils.isEmpty(new Object[]{itemMap})) {
            return backpackGiftBeanList;
        }

        // Before loading, the result stays empty even when the backpack has items.
        if (isLoaded()) {
            BackpackItemBean itemBean;
            for (int i = 0; i < itemMap.size(); i++) {
                try {
                    itemBean = itemMap.get(itemMap.keyAt(i));
                    if (itemBean == null || itemBean.getCount() <= 0)
                        continue;
                    // When the id has no gift, the bean's own giftId is -1 and the check below
                    // drops it; an exception for one item skips only that item.
                    BackPackGiftBean tempBean = new BackPackGiftBean(itemBean.getCount(), getGift(itemBean.getGid()));
                    if (tempBean.giftId > 0)
                        backpackGiftBeanList.add(tempBean);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

        return backpackGiftBeanList;
    }

    public ArrayList<GiftBean> getToolGifts() {
        ArrayList<GiftBean> tools = new ArrayList<>();
        List toolsBeanList = MyToolsManager.getInstance().getSpecialTools();
        SparseArray<LiveToolsBean> liveTools = MyToolsManager.getInstance().getLiveTools();
        // Lists only the tools that also have an entry in liveTools, using that entry's datavalue
        // as the count and the tool id as the specialType.
        if (ObjectUtils.isNotEmpty(toolsBeanList)) {
            ToolsBean bean;
            for (int i = 0; i < toolsBeanList.size(); i++) {
                bean = (ToolsBean) toolsBeanList.get(i);
                //有数据的道具加入列表，无数据的道具暂不显示
                if (ObjectUtils.isNotEmpty(liveTools) && liveTools.get(bean.getTool_id()) != null) {
                    BackPackGiftBean tempBean = new BackPackGiftBean();
                    tempBean.setUpdatable(true);
                    // The Long overload comes from GiftBean, while the int overload sets this
                    // class's own giftId, which equals compares, so both calls are needed.
                    tempBean.setGiftId(Long.valueOf(bean.getTool_id()));
                    tempBean.setGiftId(bean.getTool_id());
                    tempBean.setImage(bean.getTool_image());
                    tempBean.setName(bean.getTool_name());
                    tempBean.setSpecialType(bean.getTool_id());
                    tempBean.setLabel(bean.getDescription());
                    tempBean.setCount(liveTools.get(bean.getTool_id()).datavalue);
                    tools.add(tempBean);
                }
            }
        }
        return tools;
    }

    public ZipFilesManager getZipManager() {
        return zipManager;
    }

    /**
     * 获取礼物间隔时间
     */
    public List<Integer> getGiftIntervals(int giftId) {
        GiftBean bean = getGift(giftId);
        if (bean != null) {
            XiuLog.info("aaaa", "间隔时间：" + bean.getAnimIntervals());
            // Splits the comma list and skips any token Integer.valueOf rejects, including tokens
            // with spaces: "100,abc,200" gives [100, 200], and an empty string gives an empty
            // list. Null comes back only when no gift is found, which includes the time before
            // loading.
            String[] strs = bean.getAnimIntervals().split(",");
            if (strs.length > 0) {
                List<Integer> intervals = new ArrayList<>();
                int interval;
                for (String s : strs) {
                    try {
                        interval = Integer.valueOf(s);
                        intervals.add(interval);
                    } catch (NumberFormatException exception) {
                        exception.printStackTrace();
                    }
                }
                return intervals;
            }
        }
        return null;
    }

    public void loadGiftBitmaps(final int giftId, final OnGetBitmapListener listener) {
        runInBackground(new Run() {
            @Override
            public void execute(IChunkStatus status) {
                // Returns without calling the listener when the task is no longer alive, the gift
                // is unknown or the gift package is not extracted, so callers must not wait for a
                // callback.
                if (status == null || !status.isAlive())
                    return;

                GiftBean bean = getGift(giftId);
                if (bean == null || !LiveFileManager2.getInstance().isGiftTagExtracted())
                    return;
                List<Bitmap> bitmaps = new ArrayList<>();
                String[] ids = LiveFileManager2.getInstance().getLiveGiftIds(giftId, bean.getAnimCount());
                // Frames that throw or load as null are skipped, so the list can be shorter than
                // getAnimCount.
                for (int i = 0; i < bean.getAnimCount(); i++) {
                    try {
                        Bitmap bitmap = LiveFileManager2.getInstance().loadGiftBitmap(giftId, ids[i]);
                        if (bitmap != null) {
                            bitmaps.add(bitmap);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // Called from inside the background task.
                listener.onBitmapsLoaded(bitmaps);
            }
        });
    }

    /**
     * Sends the current zip version together with device details to the update endpoint; it is
     * reached only through code -1 in handleMessage.
     */
    private void requestGiftUpdate() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("uid", String.valueOf(AppUser.getInstance().getUser().getuId()));
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putInt("version", zipManager == null ? 0 : zipManager.getCurrentVersion());

        params.putString("platform", "android");
        params.putLong("total_memory", Properties.getTotalMemory());
        params.putInt("cpu_count", Properties.getCpuCores());
        params.putInt("density", DobyApp.app().getResources().getDisplayMetrics().densityDpi);
        params.putInt("android_level", android.os.Build.VERSION.SDK_INT);
        params.putString("phone_mode", Properties.getPhoneModel());
        params.putString("cpu_mode", Properties.cpuInfo[0]);
        params.putString("cpu_frequency", Properties.cpuInfo[1]);

        // -1 means no stored choice, and the key is then left out; the response writes it back and
        // stores -1 when it has no forceUseLowEffect, so the next request omits it too.
        int la = SharePreUtils.getInt3("switch_la", "switch_la", -1);
        if (la != -1) {
            params.putInt("forceUseLowEffect", la);
        }

        if (AppEnviron.isSimulated())
            params.putInt("faceu_support", 1);

        AsyHttpManager.sendDefaultRequest("/gift/update_giftv6.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean isSuccess, Object objects) {
                handleResponse(isSuccess, (JSONObject) objects);
            }

            public void handleResponse(boolean success, JSONObject json) {
                super.onHttpListener(success, json);
                // The success flag is not read here: any non-empty JSON is treated as an update,
                // and an empty or null one posts 0.
                if (ObjectUtils.isNotEmpty(json)) {
                    defaultGiftId = json.optInt("default_gift_id", 506);

                    version = json.optInt("version", 0);
                    simpleUrl = json.optString("simple_url", "");

                    SharePreUtils.putInt("switch_la", "switch_la", json.optInt("forceUseLowEffect", -1));
                    // Parsing and saving run in the background, and the JSON is saved only after
                    // it parses, so the startup path replays a response that parsed once. A full
                    // database posts 4 and skips the zip update; otherwise the zip manager gets
                    // the new version and url, and 1 is posted.
                    runInBackground(new Run() {
                        @Override
                        public void execute(IChunkStatus chunkStatus) {
                            if (chunkStatus != null && chunkStatus.isAlive()) {
                                try {
                                    parseGiftData(json);
                                    SharePreUtils.putString("gift_json_data", json.toString());
                                } catch (SQLiteFullException sqLiteFullException) {
                                    sendEmptyMessage(4);
                                    return;
                                }
                                zipManager.updateVersion(version, simpleUrl);
                                sendEmptyMessage(1);
                            }
                        }
                    });
                    // Cleared as soon as the parse is scheduled, not when it ends, so another -1
                    // can start while this parse is still running; codes 1 and 4 clear it again.
                    requesting = false;
                } else {
                    sendEmptyMessage(0);
                }
            }

            @Override
            protected String getTag() {
                return "RQ_GET_GIFTS_INFOR_V6";
            }

        });
    }

    /**
     * Wraps each listed gift in an ActiveGiftBean that carries the entry's image and active type,
     * puts the wrapper in giftsById in place of the old entry and appends it to the type 10000
     * list. Entries with active_type 0 or no image_url are skipped. A gift listed in two entries
     * is wrapped twice, the second wrapper built from the first, and appears twice in the 10000
     * list.
     */
    private void applyActiveGifts(JSONArray activeGiftArr) {
        if (activeGiftArr == null || activeGiftArr.length() <= 0)
            return;
        int activeType;
        int activeGiftId;
        String imageUrl;
        int size = activeGiftArr.length();
        JSONObject activeObj;
        JSONArray giftIdArr;
        ArrayList<GiftBean> giftList;
        GiftBean giftBean;
        for (int i = 0; i < size; i++) {
            activeObj = activeGiftArr.optJSONObject(i);
            if (activeObj == null)
                continue;

            //增加默认值避免数据出问题
            activeType = activeObj.optInt("active_type", 0);
            imageUrl = activeObj.optString("image_url", null);
            if (activeType == 0 || imageUrl == null)
                continue;

            giftIdArr = activeObj.optJSONArray("gift_id");
            if (ObjectUtils.isNotEmpty(giftIdArr)) {
                int tmpSize = giftIdArr.length();
                for (int j = 0; j < tmpSize; j++) {
                    activeGiftId = giftIdArr.optInt(j);
                    giftBean = giftsById.get(activeGiftId);
                    ActiveGiftBean tmpBean = new ActiveGiftBean(giftBean);
                    giftsById.put(activeGiftId, tmpBean);
                    tmpBean.setImage(imageUrl);
                    tmpBean.setActiveType(activeType);
                    //加入活动礼物列表
                    giftList = giftListsByType.get(10000);
                    if (giftList == null) {
                        giftListsByType.put(10000, giftList = new ArrayList<>());
                    }
                    giftList.add(tmpBean);
                }
            }
        }
    }

    /**
     * Rebuilds giftTypes from gift_type, dropping type 6 and any entry fromJson rejects, then
     * appends the active tab 10000. When the array is missing or empty it returns early, leaving
     * the list as parseGiftData cleared it, with no active tab.
     */
    private void parseGiftTypes(JSONArray array) {
        if (array == null || array.length() <= 0 || giftTypes == null) {
            return;
        }

        giftTypes.clear();

        GiftTypeBean bean;
        GiftTypeBean tempBean;
        int size = array.length();
        for (int i = 0; i < size; i++) {
            bean = GiftTypeBean.fromJson(array.optJSONObject(i));
            if (bean == null || bean.getTypeId() == 6) {
                continue;
            }
            giftTypes.add(bean);
        }

        tempBean = new GiftTypeBean();
        tempBean.setTypeId(10000);
        tempBean.setName("活动");
        giftTypes.add(tempBean);
    }

    /**
     * Rebuilds the id, name and type lookups from gift_data using the current zip version; a later
     * gift with the same name replaces the earlier one in giftsByName. An empty array returns
     * before anything is added.
     */
    private void parseGifts(JSONArray array) {
        if (array == null || array.length() <= 0 || giftsById == null) {
            return;
        }

        int size = array.length();

        giftsById.clear();
        giftsByName.clear();
        giftListsByType.clear();

        JSONObject json;
        GiftBean bean;
        ArrayList<GiftBean> typeGifts;
        LinkedList<ThumbnailCacheManager.ThumbnailDispatcher> thumbnails = new LinkedList<>();
        for (int i = 0; i < size; i++) {
            json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }

            bean = GiftBean.fromJson(zipManager.getCurrentVersion(), json);
            if (bean == null)
                continue;
            giftsById.put(bean.getGiftIdInt(), bean);
            giftsByName.put(bean.getName(), bean);
            typeGifts = giftListsByType.get(bean.getGiftType());
            if (typeGifts == null) {
                giftListsByType.put(bean.getGiftType(), typeGifts = new ArrayList<>());
            }
            typeGifts.add(bean);
            // Each parsed bean is itself a thumbnail dispatcher and is queued for serial thumbnail
            // download.
            thumbnails.add(bean);
        }
        ThumbnailCacheManager.startSerialDownload(thumbnails);//缓存缩略图
    }

    /**
     * Runs under the instance lock like the getters, from the startup task and from the update
     * response task. Types and gifts are parsed first because every later pass looks ids up in
     * giftsById. Later passes overwrite the specialType set by earlier ones: a gift listed in
     * tz_gift (14) and in redpacket_gift (7) ends with 7, so isTzGift reports false for it.
     */
    private synchronized void parseGiftData(JSONObject json) throws SQLiteFullException {
        if (giftListsByType != null)
            giftListsByType.clear();
        if (giftsById != null)
            giftsById.clear();
        if (giftListsByGroup != null)
            giftListsByGroup.clear();
        if (giftTypes != null)
            giftTypes.clear();
        if (pkTzGifts != null)
            pkTzGifts.clear();
        if (enterFansGifts != null)
            enterFansGifts.clear();
        if (redPacketGifts != null)
            redPacketGifts.clear();

        parseGiftTypes(json.optJSONArray("gift_type"));
        parseGifts(json.optJSONArray("gift_data"));
        parseGiftList(json, "luck_gift", 3);
        parseGiftList(json, "all_play_gift", 4);

        parseGiftList(json, "qs_gift", 8);
        parseSpecialGiftIds(json, "dz_gift", 12);

        parseLuckGifts(json, "festival_gift");
        parseTzGifts(json, "tz_gift");
        parsePkTzGifts(json, "pk_tz_gift");

        parseGiftList(json, "fans_gift", 15);
        parseEnterFansGifts(json, "enter_fans_gift");
        parseGiftList(json, "redpacket_gift", 7);
        parseGiftList(json, "bm_gift", 10);
        parseGiftList(json, "anchor_gift", 9);
        parsePhoneWeekGift(json.optJSONObject("phone_week_gift"));
        applyActiveGifts(json.optJSONArray("active_gift"));
        parseHeadlinesGift(json.optJSONObject("headlines_gift"));

        // Grouping reads the final giftsById, so the phone-week and active wrappers are grouped
        // instead of the original beans, keyed by their specialType after all passes.
        giftListsByGroup.clear();
        GiftBean bean;
        int type;
        int group;
        ArrayList<GiftBean> gifts;
        for (int i = 0; i < giftsById.size(); i++) {
            bean = giftsById.get(giftsById.keyAt(i));
            if (bean == null) {
                continue;
            }

            type = bean.getGiftType();
            if (type == 2 || type == 3) {
                // 对查询出来的Gift进行分组
                group = bean.getSpecialType();
                gifts = giftListsByGroup.get(group);
                if (gifts == null) {
                    giftListsByGroup.put(group, gifts = new ArrayList<>());
                }
                gifts.add(bean);
            }
        }
        // Posted after every parse, including the startup one that runs before loaded is true.
        EventBus.getDefault().post(new LiveEvent.LiveGiftDataChanged());
    }

    /**
     * Tags each known id in the list with the given special type and skips unknown ids. For type 7
     * the red packet list is reset first, even when the tag is missing, and then refilled. A
     * non-integer entry stops the loop, keeping the ids handled before it.
     */
    private void parseGiftList(JSONObject json, String tag, int type) {
        if (type == 7) {
            if (redPacketGifts != null) {
                redPacketGifts.clear();
            } else {
                redPacketGifts = new ArrayList<>();
            }
        }

        JSONArray array = json.optJSONArray(tag);
        if (array == null || giftsById.size() == 0) {
            return;
        }

        try {
            int giftId;
            GiftBean bean;
            for (int i = 0; i < array.length(); i++) {
                giftId = array.getInt(i);
                bean = giftsById.get(giftId);
                if (bean == null) {
                    continue;
                }

                bean.setSpecialType(type);
                if (type == 7) {
                    redPacketGifts.add(bean);
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Replaces specialGiftIds with the dz_gift ids, unknown ids included, and applies them through
     * refreshSpecialGifts; the type argument is not used.
     */
    private void parseSpecialGiftIds(JSONObject json, String tag, int type) {
        JSONArray array = json.optJSONArray(tag);
        if (array == null || giftsById.size() == 0) {
            return;
        }

        specialGiftIds = new ArrayList<>();

        try {
            int giftId;
            for (int i = 0; i < array.length(); i++) {
                giftId = array.getInt(i);
                specialGiftIds.add(giftId);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        refreshSpecialGifts();
    }

    /**
     * Unlike parseGiftList, unknown ids are stored too, with a null value, so isLuckGift answers
     * by id alone.
     */
    private void parseLuckGifts(JSONObject jsonObject, String tag) {
        if (jsonObject == null) {
            return;
        }
        JSONArray jsonArray = jsonObject.optJSONArray(tag);
        luckGifts.clear();
        if (ObjectUtils.isNotEmpty(new Object[]{jsonArray})) {
            int gid;
            GiftBean temp;
            for (int i = 0; i < jsonArray.length(); i++) {
                gid = jsonArray.optInt(i);
                temp = null;
                if (giftsById != null) {
                    temp = giftsById.get(gid);
                    if (temp != null) {
                        temp.setSpecialType(13);
                    }
                }
                luckGifts.put(gid, temp);
            }
        }
    }

    /**
     * Known tz ids get special type 14; the map, null values included, is then handed to
     * AnchorDispatcher together with tz_pairs.
     */
    private void parseTzGifts(JSONObject jsonObject, String tag) {
        if (jsonObject == null) {
            return;
        }

        JSONArray jsonArray = jsonObject.optJSONArray(tag);
        tzGifts.clear();
        if (ObjectUtils.isNotEmpty(new Object[]{jsonArray})) {
            int gid;
            GiftBean temp;
            for (int i = 0; i < jsonArray.length(); i++) {
                gid = jsonArray.optInt(i);
                temp = null;
                if (giftsById != null) {
                    temp = giftsById.get(gid);
                    if (temp != null) {
                        temp.setSpecialType(14);
                    }
                }
                tzGifts.put(gid, temp);
            }
            AnchorDispatcher.getInstance().parse(tzGifts, jsonObject.optJSONArray("tz_pairs"));
        }
    }

    /**
     * Only known ids are stored, and unlike the other passes this one does not change specialType.
     */
    private void parsePkTzGifts(JSONObject json, String tag) {
        if (ObjectUtils.isEmpty(new Object[]{json}) || TextUtils.isEmpty(tag))
            return;
        JSONArray jsonArray = json.optJSONArray(tag);
        if (pkTzGifts != null)
            pkTzGifts.clear();
        if (ObjectUtils.isNotEmpty(jsonArray)) {
            if (pkTzGifts == null)
                pkTzGifts = new SparseArray<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                int gid = jsonArray.optInt(i);
                GiftBean temp = giftsById == null ? null : giftsById.get(gid);
                if (temp != null) {
                    pkTzGifts.put(gid, temp);
                }
            }
        }
    }

    /**
     * Known ids get special type -1 and are stored; this runs after fans_gift, so a gift in both
     * lists loses type 15.
     */
    private void parseEnterFansGifts(JSONObject json, String tag) {
        if (ObjectUtils.isEmpty(new Object[]{json}) || TextUtils.isEmpty(tag))
            return;
        JSONArray jsonArray = json.optJSONArray(tag);
        if (enterFansGifts != null)
            enterFansGifts.clear();
        if (ObjectUtils.isNotEmpty(jsonArray)) {
            if (enterFansGifts == null)
                enterFansGifts = new SparseArray<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                int gid = jsonArray.optInt(i);
                GiftBean temp = giftsById == null ? null : giftsById.get(gid);
                if (temp != null) {
                    temp.setSpecialType(-1);
                    enterFansGifts.put(gid, temp);
                }
            }
        }
    }

    public boolean isSpecialGiftId(int giftId) {
        return ObjectUtils.isNotEmpty(specialGiftIds) && specialGiftIds.contains(giftId);
    }

    public boolean isSpecialGift(GiftBean gift) {
        return gift != null && isSpecialGiftId(gift.getGiftIdInt());
    }

    /**
     * 是否是festival_gift中的礼物
     */
    public boolean isLuckGift(int giftId) {
        return luckGifts != null && luckGifts.indexOfKey(giftId) > -1;
    }

    /**
     * Goes through getGift, so it is false before loading.
     */
    public boolean isTzGiftId(int giftId) {
        return isTzGift(getGift(giftId));
    }

    /**
     * 是否是tz礼物
     */
    public boolean isTzGift(GiftBean gift) {
        // Checks the special type, not membership in tzGifts, so a tz gift whose type a later pass
        // overwrote is not reported.
        return gift != null && tzGifts != null && gift.getSpecialType() == 14;
    }

    public boolean isPkTzGift(GiftBean gift) {
        return gift != null && isPkTzGiftId(gift.getGiftIdInt());
    }

    public boolean isPkTzGiftId(int giftId) {
        return ObjectUtils.isNotEmpty(pkTzGifts) && pkTzGifts.indexOfKey(giftId) > -1;
    }

    /**
     * 判断是否为 粉丝专属 礼物
     */
    public boolean isFansGift(GiftBean gift) {
        // A fans_gift entry that also appears in enter_fans_gift has type -1 by now, so it is not
        // counted here.
        return gift != null && gift.getSpecialType() == 15;
    }

    /**
     * 判断是否为进场送礼物
     */
    public boolean isEnterFansGift(GiftBean gift) {
        return gift != null && ObjectUtils.isNotEmpty(this.enterFansGifts) && this.enterFansGifts.indexOfKey(gift.getGiftIdInt()) > -1;
    }

    /**
     * Applies the dz ids and the user's custom gift ids to the gift beans; it runs from
     * parseSpecialGiftIds and on user data changes, under the same lock as parsing. Dz gifts get
     * special type 12 and giftType 0 and are removed from the type 10 list. Custom gifts get
     * special type 12 and giftType 10 and are added to that list, but they are not removed from
     * the list of their original type.
     */
    public synchronized void refreshSpecialGifts() {
        if (ObjectUtils.isNotEmpty(new Object[]{specialGiftIds})) {
            Integer tempId;
            GiftBean tempBean;
            for (int i = 0; i < specialGiftIds.size(); i++) {
                tempId = specialGiftIds.get(i);
                if (tempId == null) {
                    continue;
                }

                tempBean = giftsById.get(tempId);
                if (tempBean == null) {
                    continue;
                }

                tempBean.setSpecialType(12);
                tempBean.setGiftType(0);
            }

            ArrayList<GiftBean> tenGifts = giftListsByType.get(10);
            if (tenGifts != null && !tenGifts.isEmpty() && specialGiftIds != null && !specialGiftIds.isEmpty()) {
                ArrayList<GiftBean> toBeRemoved = new ArrayList<>();
                for (GiftBean bean : tenGifts) {
                    if (bean != null) {
                        if (specialGiftIds.contains(bean.getGiftId())) {
                            bean.setSpecialType(12);
                            bean.setGiftType(0);
                            toBeRemoved.add(bean);
                        }
                    }
                }
                if (!toBeRemoved.isEmpty()) {
                    tenGifts.removeAll(toBeRemoved);
                }
            }
        }

        // Custom ids are applied after the dz ids, so an id in both lists ends with giftType 10.
        List<Long> cusGiftIds = AppUser.getInstance().getUser().getmUserCusGifts();
        if (ObjectUtils.isNotEmpty(cusGiftIds)) {
            for (int i = 0; i < cusGiftIds.size(); i++) {
                Long tempId = cusGiftIds.get(i);
                if (tempId == null) {
                    continue;
                }

                GiftBean tempBean = giftsById.get(tempId.intValue());
                if (tempBean == null) {
                    continue;
                }

                tempBean.setSpecialType(12);
                tempBean.setGiftType(10);
                ArrayList<GiftBean> typeGifts = giftListsByType.get(tempBean.getGiftType());
                if (typeGifts == null) {
                    giftListsByType.put(tempBean.getGiftType(), typeGifts = new ArrayList<>());
                }
                // Uses GiftBean equality, so repeated calls do not add the same bean twice.
                if (!typeGifts.contains(tempBean))
                    typeGifts.add(tempBean);
            }
        }
    }

    /**
     * Known ids get special type 11 and are replaced in giftsById by a PhoneWeekGiftBean carrying
     * the shared imageUrl; the type lists keep the unwrapped bean.
     */
    private void parsePhoneWeekGift(JSONObject json) {
        if (json == null) {
            return;
        }

        String imageUrl = json.optString("imageUrl");
        JSONArray jsonArray = json.optJSONArray("gift_id");
        if (jsonArray == null) {
            return;
        }
        GiftBean giftBean;
        PhoneWeekGiftBean phoneWeekGiftBean;
        int giftId;
        for (int i = 0; i < jsonArray.length(); i++) {
            giftId = jsonArray.optInt(i);
            giftBean = giftsById.get(giftId);
            if (giftBean == null) {
                continue;
            }
            giftBean.setSpecialType(11);
            phoneWeekGiftBean = new PhoneWeekGiftBean(giftBean);
            phoneWeekGiftBean.setImage(imageUrl);
            giftsById.put(giftId, phoneWeekGiftBean);
        }
    }

    /**
     * Tags charge gifts with special type 5 and free ones with 6; being the last tagging pass,
     * these override any earlier type.
     */
    private void parseHeadlinesGift(JSONObject json) {
        if (json == null)
            return;
        parseGiftList(json, "charge", 5);
        parseGiftList(json, "free", 6);
    }

    /**
     * Same check with isTool false.
     */
    public static int checkSendGift(AnchorBean anchor, boolean fromBackpack, int giftId, int count, int receiverId) {
        return checkSendGift(anchor, fromBackpack, giftId, count, receiverId, false);
    }

    /**
     * 检查礼物能否赠送
     *
     * @return -2：未登录，-1：金币不足，0：不能赠送，1：金币赠送，2：背包赠送，3：道具赠送
     */
    public static int checkSendGift(AnchorBean anchor, boolean fromBackpack, int giftId, int count, int receiverId, boolean isTool) {
        // Checks run in this order: login, tool stock, unknown gift, knight gift sent to someone
        // other than the anchor, backpack stock, coins, knight rank. Example: price 100, count 3
        // and 250 coins give 250 - 300 < 0, so -1, even for a knight gift the user's rank could
        // not send.
        if (!AppUser.getInstance().isLoggedIn()) {
            return -2;
        }
        if (isTool) {
            // For tools only the stock counts: a tool with no entry gives 0 without a toast, and
            // an entry with no stock gives 0 with a toast.
            if (MyToolsManager.getInstance().liveTools.get(giftId) != null) {
                if (MyToolsManager.getInstance().liveTools.get(giftId).datavalue > 0) {
                    return 3;
                }
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_tool_not_enough));
            }
            return 0;
        }
        GiftBean gift = getInstance().getGift(giftId);
        if (gift == null) {
            return 0;
        }
        // Special types 8 and 10 mark knight gifts; the anchor check is skipped when anchor is
        // null.
        boolean knightGift = gift.getSpecialType() == 8 || gift.getSpecialType() == 10;
        if (knightGift && anchor != null && receiverId != anchor.getAnchorUid()) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_knight_gift));
            return 0;
        }
        // A backpack send needs at least count items of that gift: 5 items allow count 5, while
        // count 6 shows a toast ending in 5 and returns 0. A gift missing from the backpack
        // returns 0 without a toast.
        if (fromBackpack) {
            BackpackItemBean itemBean = AppUser.getInstance().getUser().getBackPkgGiftBean(giftId);
            if (itemBean != null) {
                if (itemBean.getCount() >= count) {
                    return 2;
                }
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_package_gift_not_enough)
                        + itemBean.getCount());
            }
            return 0;
        }
        if (AppUser.getInstance().getUser().getuCoin() - gift.getPrice() * count < 0) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.common_coin_not_enough));
            return -1;
        }
        if (!knightGift) {
            return 1;
        }
        // Knight type 1 may send type 8 gifts but not type 10; types 2 and 3 may send both; any
        // other value may send neither.
        int knightType = AppUser.getInstance().getUser().getKnightType();
        if (knightType == 1) {
            if (gift.getSpecialType() == 10) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.live_king_only_gift));
                return 0;
            }
            return 1;
        }
        if (knightType == 2 || knightType == 3) {
            return 1;
        }
        ApplicationUtil.showShortToast(LanguageUtils.getString(gift.getSpecialType() == 10 ? R.string.live_king_only_gift
                : R.string.live_knight_only_gift));
        return 0;
    }

    /**
     * Told true after a successful parse and false after an empty response; a full database and
     * the version request tell it nothing.
     */
    public interface OnGiftsDownloadedListener {
        void onGiftsDownloaded(boolean success);
    }

    /**
     * Receives only the bitmaps that loaded, possibly none.
     */
    public interface OnGetBitmapListener {
        void onBitmapsLoaded(List<Bitmap> bitmaps);
    }

    /**
     * 背包中的礼物
     */
    public static class BackPackGiftBean extends GiftBean {
        /**
         * Own id compared by equals; -1 when built from a null gift, and 0 after the no-argument
         * constructor until setGiftId is called.
         */
        private int giftId;
        private int count;
        private String label;

        public BackPackGiftBean() {
            setPlayable(true);
        }

        public BackPackGiftBean(GiftBean bean) {
            super(bean);
            setGiftId(bean == null ? -1 : bean.getGiftIdInt());
            setPlayable(true);
        }

        public BackPackGiftBean(int count, GiftBean gift) {
            this(gift);
            this.count = count;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Ignores the vip level map and returns the stored label.
         */
        @Override
        public String resolveLabel(Map<Integer, String> vipLevelMaps) {
            return getLabel();
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        @Override
        public boolean equals(Object o) {
            // Two backpack beans are equal when their own giftId matches, whatever their counts;
            // any other object is compared with GiftBean's equality.
            return o instanceof BackPackGiftBean ? giftId == ((BackPackGiftBean) o).giftId : super.equals(o);
        }
    }

    public static class GiftTypeBean {
        private int typeId;
        private String name;
        private boolean enabled;

        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }

        /**
         * Returns null for a null or empty object and for entries with no type_id (or 0) or no
         * name; enabled is never read from the JSON and stays false.
         */
        public static GiftTypeBean fromJson(JSONObject json) {
            if (json == null || TextUtils.isEmpty(json.toString()) || json.toString().equals("{}")) {
                return null;
            }
            // 增加默认值, 避免数据出问题
            int typeId = json.optInt("type_id", 0);
            String name = json.optString("name", null);
            if (typeId == 0 || name == null) {
                return null;
            } else {
                GiftTypeBean bean = new GiftTypeBean();
                bean.typeId = typeId;
                bean.name = name;
                return bean;
            }
        }

        @Override
        public boolean equals(Object o) {
            // Compared with an Integer, it matches on typeId.
            return o instanceof Integer ? typeId == (Integer) o : super.equals(o);
        }
    }

    /**
     * 获取版本号（礼物配置版本号）
     */
    public void requestGiftVersion(final onGiftVersionListener versionListener) {
        if (requesting) {
            return;
        }

        requesting = true;
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("uid", String.valueOf(AppUser.getInstance().getUser().getuId()));
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putInt("version", zipManager == null ? 0 : zipManager.getCurrentVersion());
        params.putString("platform", "android");
        params.putLong("total_memory", Properties.getTotalMemory());
        params.putInt("cpu_count", Properties.getCpuCores());
        params.putInt("density", DobyApp.app().getResources().getDisplayMetrics().densityDpi);
        params.putInt("android_level", Build.VERSION.SDK_INT);
        params.putString("phone_mode", Properties.getPhoneModel());
        params.putString("cpu_mode", Properties.cpuInfo[0]);
        params.putString("cpu_frequency", Properties.cpuInfo[1]);

        int la = SharePreUtils.getInt3("switch_la", "switch_la", -1);
        if (la != -1) {
            params.putInt("forceUseLowEffect", la);
        }


        AsyHttpManager.sendDefaultRequest("/gift/update_giftv6.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean isSuccess, Object objects) {
                handleVersionResponse(isSuccess, (JSONObject) objects);
            }

            public void handleVersionResponse(boolean success, JSONObject json) {
                super.onHttpListener(success, json);
                requesting = false;
                // The listener is called only for a successful, non-empty response and hears
                // nothing on failure.
                if (success && json != null && !json.toString().equals("{}")) {
                    int version = json.optInt("version", 0);
                    if (versionListener != null) {
                        versionListener.onVersionLoaded(version);
                    }
                }
            }

            @Override
            protected String getTag() {
                return "RQ_GET_GIFTS_INFOR_V6";
            }

        });
    }

    /**
     * Runs on the main thread. It reapplies the dz and custom ids to the parsed beans and queues
     * the user's custom packages; before loading, the queued gifts are null because they come from
     * getGift.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserDataChanged(Event.UserDataChangedEvent event) {
        refreshSpecialGifts();
        queueUserCusGifts();
    }

    /**
     * Receives the version number from a successful version request.
     */
    public interface onGiftVersionListener {
        void onVersionLoaded(int version);
    }

    /**
     * Empty until an update response arrives; after that it holds that response's simple_url, or
     * an empty string when the key is missing.
     */
    public String getSimpleUrl() {
        return simpleUrl;
    }
}
