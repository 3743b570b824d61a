/*
 * Stores the server's list of live-stream titles in a greenDAO table and returns them in display
 * order. updateTitles replaces the whole table with each new server list. It carries each title's
 * use count and sort index over from the stored rows, unless a version bump, a pending force-reset
 * flag or an unknown title makes it zero them all. increaseCount adds one to a title's count each
 * time that title is used. queryAllTitles sorts by weight, and once total uses pass a threshold it
 * sorts next by index, which refreshIndex copies from count after a day has passed. The reset
 * flag, the last title version and the last refresh time are shared between these methods through
 * shared preferences.
 */
package com.cydero.m95xiu.live2.db.table;

import android.database.Cursor;
import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.table.BaseTable;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.baselive.gen.TitleBeanDao;
import com.cydero.m95xiu.live2.db.GreenDaoLiveHelper;
import com.cydero.m95xiu.live2.db.bean.TitleBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.json.JSONArray;
import org.json.JSONObject;

public class LiveTitleTable extends BaseTable {
    private volatile static LiveTitleTable instance = null;

    /**
     * Same double-checked singleton as the other tables; the volatile field makes the built
     * instance visible to other threads.
     */
    public static LiveTitleTable getInstance() {
        if (instance == null) {
            synchronized (LiveTitleTable.class) {
                if (instance == null) {
                    instance = new LiveTitleTable();
                }
            }
        }
        return instance;
    }

    private LiveTitleTable() {
    }

    /**
     * Fetched from the current session on each call.
     */
    public TitleBeanDao getDao() {
        return GreenDaoLiveHelper.getDaoSession().getTitleBeanDao();
    }

    public AbstractDao getAbstractDao() {
        return getDao();
    }

    private static final String TAG = LiveTitleTable.class.getSimpleName();

    /**
     * 接收直播标题列表api返回数据，直播标题列表
     *
     * @param liveTitleVersion 版本号
     * @param jsonArray        数据列表
     * @return
     */
    public List<TitleBean> updateTitles(int liveTitleVersion, JSONArray jsonArray) {
        // A null or empty array leaves the table and the preferences untouched, but the method
        // still logs and returns the current sorted titles.
        if (ObjectUtils.isNotEmpty(jsonArray)) {
            List<TitleBean> repo = null;
            repo = new ArrayList<>();
            boolean isTypeChange = false;
            // A version counts as changed only if one has been stored before, so the very first
            // call never resets on version alone; with 3 stored, an incoming 4 resets, while 3 or
            // 2 does not.
            boolean isVersionChange = SharePreUtils.containsDefault("key_living_title_count_version") && liveTitleVersion > SharePreUtils.getInt2("key_living_title_count_version", 0);
            // increaseCount sets this flag when it is asked about a title that is not stored.
            boolean forceReset = SharePreUtils.getBoolean3("key_living_title_force_reset", false);
            if (isVersionChange || forceReset) {
                isTypeChange = true;
            }
            // The incoming version is stored before the loop, even when it is lower, so the next
            // call compares against it.
            SharePreUtils.putInt("key_living_title_count_version", liveTitleVersion);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject itemObject = jsonArray.optJSONObject(i);
                if (ObjectUtils.isNotEmpty(itemObject)) {
                    TitleBean bean = new TitleBean();
                    // Only the first item in server order starts selected.
                    bean.setIsSelect(i == 0);
                    bean.setTitleName(itemObject.optString("name"));
                    bean.setTitleId(itemObject.optInt("type"));
                    bean.setImgUrl(itemObject.optString("img_url"));
                    bean.setClickImgUrl(itemObject.optString("click_img_url"));
                    bean.setWeight(itemObject.optInt("weight"));
                    //类型有变化时，不取count和index
                    if (!isTypeChange) {
                        try {
                            // findByTitleId also deletes duplicate rows for this type and keeps
                            // the first one.
                            TitleBean oldBean = findByTitleId(bean.getTitleId());
                            if (oldBean != null) {
                                bean.setCount(oldBean.getCount());
                                bean.setIndex(oldBean.getIndex());
                            } else {
                                //非强制重置(非版本更新，非index刷新)，有老数据，新Type,权重为0，强制重置
                                if (getDao().count() > 0 && bean.getWeight() == 0) {
                                    isTypeChange = true;
                                    XiuLog.info(TAG, "hasNewType");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure in the lookup falls back to a full reset.
                            isTypeChange = true;
                            XiuLog.info(TAG, e.getMessage());
                        }
                    }
                    repo.add(bean);
                }
            }
            if (ObjectUtils.isNotEmpty(repo)) {
                // Zeroes every bean, including beans earlier in the loop that already copied old
                // values before the reset was decided.
                if (isTypeChange) {
                    for (TitleBean bean : repo) {
                        bean.setIndex(0);
                        bean.setCount(0);
                    }
                }
                // The table is cleared and then rewritten, with the insert run in one transaction,
                // so titles missing from the new list lose their counts.
                deleteAll();
                getDao().insertOrReplaceInTx(repo);
            }
            // The reset flag is cleared even when no bean could be built from the array.
            SharePreUtils.putBoolean("key_living_title_force_reset", false);
        }
        logTitles();
        // queryAllTitles may rewrite the stored index values through refreshIndex before it
        // returns.
        return queryAllTitles();
    }

    /**
     * 获取列表数据
     *
     * @return
     */
    public List<TitleBean> queryAllTitles() {
        List<TitleBean> repo = null;
        //累计使用次数足够时按index排序
        if (getTotalCount() > (AppEnviron.isDebugBuild() ? 10 : 100)) {
            // Reached once the summed count exceeds 100 (10 in debug builds), for example 101. The
            // index may first be refreshed from count; then rows sort by weight and by index, both
            // descending, with ascending id breaking ties.
            refreshIndex();
            XiuLog.info(TAG, "order by Weight desc and Index Desc");
            repo = getDao().queryBuilder().orderDesc(TitleBeanDao.Properties.Weight).orderDesc(TitleBeanDao.Properties.Index)
                    .orderAsc(TitleBeanDao.Properties.Id).list();
        } else {
            // Below the threshold, stored index values are ignored and equal weights fall back to
            // id order.
            XiuLog.info(TAG, "order by Weight desc and Id asc");
            repo = getDao().queryBuilder().orderDesc(TitleBeanDao.Properties.Weight).orderAsc(TitleBeanDao.Properties.Id).list();
        }
        return repo;
    }

    /**
     * 修改开播标题count，用于下次排序
     *
     * @param titleType 标题类型
     */
    public void increaseCount(int titleType) {
        // findByTitleId also removes duplicate rows for this type.
        TitleBean bean = findByTitleId(titleType);
        // An unknown type sets the force-reset flag, so the next updateTitles zeroes every count
        // and index.
        if (bean != null) {
            bean.setCount(bean.getCount() + 1);
            // The new count feeds getTotalCount now and affects ordering only after the next
            // refreshIndex copies it into index.
            save(bean);
        } else {
            //find bean is null
            SharePreUtils.putBoolean("key_living_title_force_reset", true);
        }
        logTitles();
    }

    private void logTitles() {
        // Runs in debug builds only; because it calls queryAllTitles, logging can itself trigger
        // refreshIndex.
        if (AppEnviron.isDebugBuild()) {
            try {
                List<TitleBean> repo = queryAllTitles();
                if (ObjectUtils.isNotEmpty(repo)) {
                    for (int i = 0; i < repo.size(); i++) {
                        TitleBean bean = repo.get(i);
                        if (bean != null) {
                            XiuLog.info(TAG, bean.toString());
                        }
                    }
                }
                boolean forceReset = SharePreUtils.getBoolean3("key_living_title_force_reset", false);
                long lastTimeTag = SharePreUtils.getLong2("key_living_title_order_date");
                //秒
                long timeSpanByNow = TimeUtils.getTimeSpanByNow(lastTimeTag, 1000);
                XiuLog.info(TAG, "forceReset=" + forceReset + ",spanByNow=" + timeSpanByNow);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 标题的使用情况信息
     *
     * @return
     */
    public String describeTitles() {
        List<TitleBean> repo = queryAllTitles();
        StringBuilder sb = new StringBuilder();
        if (ObjectUtils.isNotEmpty(repo)) {
            for (int i = 0; i < repo.size(); i++) {
                TitleBean bean = repo.get(i);
                if (bean == null) {
                    continue;
                }
                // A comma goes before every entry except the first, and there is no separator
                // inside an entry, for example "Aweight=2index=5count=7".
                if (!TextUtils.isEmpty(sb)) {
                    sb.append(",");
                }
                sb.append(bean.getTitleName() + "weight=" + bean.getWeight() + "index=" + bean.getIndex() + "count=" + bean.getCount());
            }
        }
        return sb.toString();
    }

    public TitleBean findByTitleId(int titleId) {
        // Fetches every row with this type, not just one.
        List<TitleBean> list = getDao().queryBuilder().where(TitleBeanDao.Properties.TitleId.eq(titleId)).list();
        XiuLog.info(TAG, "findByTitleId size is " + (ObjectUtils.isEmpty(list) ? 0 : list.size()) + ",get(0)=" + (ObjectUtils.isEmpty(list) ? "null" : list.get(0)));
        if (ObjectUtils.isNotEmpty(list)) {
            // Rows after the first are deleted as a side effect, so this lookup also writes to the
            // table.
            if (list.size() > 1) {
                for (int i = 1; i < list.size(); i++) {
                    delete(list.get(i));
                }
            }
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * 获取标题总count
     *
     * @return
     */
    public int getTotalCount() {
        // Stays 0 when the query throws or returns no row.
        int totalCount = 0;
        Cursor cursor = null;
        try {
            // SUM over an empty table yields NULL, which SQLite reads as the integer 0.
            String sql = "select sum(" + TitleBeanDao.Properties.Count.columnName + ") as sumvalue from live_title_table";
            cursor = getDao().getDatabase().rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                totalCount = cursor.getInt(cursor.getColumnIndex("sumvalue"));
                XiuLog.info(TAG, "getTotalCount is " + totalCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return totalCount;
    }

    private void refreshIndex() {
        try {
            // The stored time is in milliseconds; TimeUtils turns the span into seconds by using
            // the unit 1000.
            long lastTimeTag = SharePreUtils.getLong2("key_living_title_order_date");
            //秒
            long timeSpanByNow = TimeUtils.getTimeSpanByNow(lastTimeTag, 1000);
            //间隔一天从count刷新index
            if (timeSpanByNow > (AppEnviron.isDebugBuild() ? 30 : 60 * 60 * 24)) {
                // Runs once more than 86400 seconds have passed (30 in debug builds); a refresh 25
                // hours ago gives 90000, which passes, so each index is copied from its count.
                XiuLog.info(TAG, "time is ok, update index from count");
                // The timestamp is stored before the rows are updated, so a failed update still
                // waits out the full interval before the next try.
                SharePreUtils.putLong("key_living_title_order_date", System.currentTimeMillis());
                List<TitleBean> list = getDao().loadAll();
                if (ObjectUtils.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        TitleBean bean = list.get(i);
                        if (bean != null) {
                            bean.setIndex(bean.getCount());
                        }
                    }
                }
                // Writes every row back in one transaction.
                getDao().updateInTx(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
