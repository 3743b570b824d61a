/*
 * Keeps the live-stream title list in an in-memory cache and routes saving and loading through one
 * of two persisters chosen by sort type. SpPersister stores the JSON in SharedPreferences and
 * TablePersister uses the LiveTitleTable database table. replaceTitles picks the persister, and
 * until it first runs in a process the default SpPersister serves all reads. getTitles and
 * getTitleList return the cached list itself, refilling it from the current persister only while
 * it is empty, and hasVipTitle scans that same list.
 */
package com.cydero.m95xiu.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.m95xiu.live2.db.bean.TitleBean;
import com.cydero.m95xiu.live2.db.table.LiveTitleTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LivingTitlePstManager {
    private static final String logTag = LivingTitlePstManager.class.getSimpleName();
    private static volatile LivingTitlePstManager _instance;
    private int livingSortType;//缓存开播时的sortType
    /**
     * Callers are handed this same synchronized list object, which is cleared and refilled in
     * place, so a list held by a caller changes when titles are replaced later.
     */
    private List<TitleBean> titleList;//缓存读取出来的标题list
    private boolean vipTitleFound;//是否匹配到vip标题
    private ILivingTitlePersister persister = new SpPersister();//默认开播标题sp存储
    private int pendingSortType = -1;

    private LivingTitlePstManager() {
    }

    public static LivingTitlePstManager getInstance() {
        if (_instance == null) {
            synchronized (LivingTitlePstManager.class) {
                if (_instance == null) {
                    _instance = new LivingTitlePstManager();
                }
            }
        }
        return _instance;
    }

    /**
     * sortType为1时切换为TablePersister,否则使用SpPersister
     */
    private void switchPersister(int sortType) {
        livingSortType = sortType;//缓存开播时的livingSortType

        // Any value other than 1 (for example 0 or 2) selects SharedPreferences and empties the
        // table, so rows written under sort type 1 do not survive the switch; exactly 1 selects
        // the table and keeps its rows.
        if (sortType != 1) {
            persister = new SpPersister();

            LiveTitleTable.getInstance().deleteAll();
        } else {
            persister = new TablePersister();
        }

        XiuLog.info(logTag, "mPersister now is " + persister + ",livingSortType=" + sortType);
    }

    /**
     * 从接口更新标题列表至持久层
     */
    public List<TitleBean> replaceTitles(int sortType, int expireMinutes, JSONArray jsonArray) {
        // Switching first means the incoming titles are written by the persister that matches this
        // sortType.
        switchPersister(sortType);

        try {
            if (titleList == null) {
                titleList = Collections.synchronizedList(new ArrayList<TitleBean>());
            }

            // The cache is cleared before the save runs, so if saving throws, the catch leaves the
            // list empty and that empty list is returned.
            titleList.clear();
            titleList.addAll(saveTitlesToPersister(expireMinutes, jsonArray));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return titleList;
    }

    /**
     * 持久化已拿到的标题数据
     */
    private List<TitleBean> saveTitlesToPersister(int expireMinutes, JSONArray jsonArray) {
        if (persister == null) {
            return new ArrayList<>();
        }

        List<TitleBean> titleBeans = persister.saveTitles(expireMinutes, jsonArray);

        return titleBeans;
    }

    /**
     * 获取标题列表,缓存为空则从持久层读取
     */
    public List<TitleBean> getTitles() {
        return getTitleList(false);
    }

    /**
     * 从缓存或者表中读取标题列表
     */
    public List<TitleBean> getTitleList(boolean defaultFirstChecked) {
        // Reloads only when the cache is null or empty; a non-empty cache is returned as is, even
        // if the persister was switched since it was filled.
        if (ObjectUtils.isEmpty(titleList)) {
            if (titleList == null) titleList = Collections.synchronizedList(new ArrayList<TitleBean>());

            titleList.clear();
            titleList.addAll(fetchTitlesFromPersister());
        }

        // Rewrites the select flag on the shared cached beans so only index 0 is selected, which
        // every other holder of this list also sees.
        if (defaultFirstChecked && ObjectUtils.isNotEmpty(titleList)) {
            for (int i = 0; i < titleList.size(); i++) {
                TitleBean titleBean = titleList.get(i);
                if (titleBean != null) {
                    titleBean.setIsSelect(i == 0);
                }
            }
        }

        return titleList;
    }

    /**
     * 从持久层读取缓存数据
     */
    private List<TitleBean> fetchTitlesFromPersister() {
        if (persister == null) return new ArrayList<>();

        return persister.loadTitles();
    }

    //是否vip标题
    public boolean hasVipTitle() {
        // Goes through getTitles, so an empty cache is first refilled from the persister; returns
        // true as soon as any non-null bean has title id 23.
        try {
            List<TitleBean> titleList = getTitles();
            if (ObjectUtils.isNotEmpty(titleList)) {
                for (int i = 0; i < titleList.size(); i++) {
                    TitleBean titleBean = titleList.get(i);
                    if (titleBean != null && titleBean.getTitleId() == 23) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Delegates to whichever persister replaceTitles last selected, so the effect depends on that
     * choice.
     */
    public void clearPersistedTitles(int sortType) {
        if (persister != null) {
            persister.clearTitles(sortType);
        }
    }

    public interface ILivingTitlePersister {
        List<TitleBean> saveTitles(int expireMinutes, JSONArray jsonArray);

        List<TitleBean> loadTitles();

        void clearTitles(int sortType);
    }

    //sp版标题持久化
    private class SpPersister implements ILivingTitlePersister {

        @Override
        public List<TitleBean> saveTitles(int expireMinutes, JSONArray jsonArray) {
            XiuLog.debug(logTag, "i am SpPersister,putTitleBean execute:" + jsonArray);
            // With isCache true the array is written to SharedPreferences before the beans are
            // built.
            return parseTitles(jsonArray, true);
        }

        /**
         * 读取缓存的开播标题json
         */
        @Override
        public List<TitleBean> loadTitles() {
            XiuLog.debug(logTag, "i am SpPersister,getTitleList execute");
            String titleJson = readTitleJson();

            // isCache is false here so reading back never rewrites the stored JSON.
            return parseTitles(titleJson, false);
        }

        @Override
        public void clearTitles(int sortType) {

        }

        /**
         * 解析json标题jsonArray,缓存至SharePre及返回结果
         */
        private List<TitleBean> parseTitles(String jsonResult, boolean isCache) {
            // Null, empty or malformed JSON all give an empty list; a JSONException is only
            // logged.
            if (!TextUtils.isEmpty(jsonResult)) {
                try {
                    JSONArray titleJsonArray = new JSONArray(jsonResult);

                    return parseTitles(titleJsonArray, isCache);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return new ArrayList<>();
        }

        private List<TitleBean> parseTitles(JSONArray titleJsonArray, boolean isCache) {
            vipTitleFound = false;

            List<TitleBean> titleList = new ArrayList<>();
            // The stored JSON is overwritten even when the array is empty or null (null is saved
            // as "[]"), so an empty server reply also clears the saved titles.
            if (isCache) saveTitleJson(titleJsonArray != null ? titleJsonArray : new JSONArray());//缓存/更新json

            if (ObjectUtils.isNotEmpty(titleJsonArray)) {
                for (int i = 0; i < titleJsonArray.length(); i++) {
                    // optJSONObject gives null for entries that are not objects, and those entries
                    // are skipped.
                    JSONObject titleJson = titleJsonArray.optJSONObject(i);

                    if (ObjectUtils.isNotEmpty(titleJson)) {
                        TitleBean titleBean = new TitleBean();
                        // Selection uses the array index, not the bean count: for [5, {a}, {b}]
                        // the beans for {a} and {b} are built and neither is selected.
                        titleBean.setIsSelect(i == 0);//默认第一个选中
                        titleBean.setTitleName(titleJson.optString("name"));
                        // The server field "type" becomes the title id that hasVipTitle compares
                        // against 23.
                        titleBean.setTitleId(titleJson.optInt("type"));
                        titleBean.setImgUrl(titleJson.optString("img_url"));
                        titleBean.setClickImgUrl(titleJson.optString("click_img_url"));
                        titleList.add(titleBean);

                        if (!vipTitleFound && titleBean.getTitleId() == 23) {
                            vipTitleFound = true;
                        }
                    }
                }
            }

            titleList.removeAll(Collections.singleton(null));
            return titleList;
        }

        //存储至SharePreference
        public void saveTitleJson(JSONArray titleJsonArray) {
            if (titleJsonArray != null) {
                SharePreUtils.putString("living_title", titleJsonArray.toString());
            }
        }

        //从SharePreference读取json
        public String readTitleJson() {
            // Null when nothing has been saved yet, which parseTitles turns into an empty list.
            return SharePreUtils.getString4("living_title", null);
        }
    }

    //存储至数据库
    private class TablePersister implements ILivingTitlePersister {

        @Override
        public List<TitleBean> saveTitles(int expireMinutes, JSONArray jsonArray) {
            XiuLog.debug(logTag, "i am TablePersister,putTitleBean execute:" + jsonArray);
            return LiveTitleTable.getInstance().updateTitles(expireMinutes, jsonArray);
        }

        @Override
        public List<TitleBean> loadTitles() {
            XiuLog.debug(logTag, "i am TablePersister,getTitleList execute:");
            return LiveTitleTable.getInstance().queryAllTitles();
        }

        @Override
        public void clearTitles(int sortType) {
            LiveTitleTable.getInstance().increaseCount(sortType);
        }
    }
}
