/*
 * Keeps a recency list of search keywords in a greenDAO table behind one lazily created shared
 * instance. addHistory reads every row oldest first and reuses an existing row's id when the
 * keyword matches. Otherwise it removes the oldest row before inserting when the table already
 * holds ten or more, so ten rows plus a new keyword still gives ten. loadHistory returns rows
 * newest first.
 */
package com.cydero.m95xiu.db.table;

import com.welraro.android.sdk.table.BaseTable;
import com.cydero.m95xiu.db.GreenDaoXiuHelper;
import com.cydero.m95xiu.db.bean.SearchHistoryBean;
import com.cydero.m95xiu.greendao.gen.SearchHistoryBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class SearchHistoryTable extends BaseTable {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SearchHistoryTable instance;

    protected AbstractDao getBaseDao() {
        return getDao();
    }

    /**
     * Untyped entry point that casts and forwards to the typed overload; a bean of another type
     * throws ClassCastException.
     */
    public long addHistory(Object bean) {
        return addHistory((SearchHistoryBean)bean);
    }

    public static SearchHistoryTable getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryTable.class) {
                if (instance == null) {
                    instance = new SearchHistoryTable();
                }
            }
        }
        return instance;
    }

    private SearchHistoryTable() {
    }

    protected SearchHistoryBeanDao getDao() {
        return GreenDaoXiuHelper.getDaoSession().getSearchHistoryBeanDao();
    }

    public long addHistory(SearchHistoryBean bean) {
        try {
            // Sorted ascending by timestamp, so index 0 is the oldest row, which the eviction
            // below relies on.
            List<SearchHistoryBean> list = getDao().queryBuilder().orderAsc(SearchHistoryBeanDao.Properties.Timestamp).list();
            for (SearchHistoryBean tmp : list) {
                if (tmp.getKeyword().equals(bean.getKeyword())) {
                    // same keyword: reuse the existing id so the entry is replaced
                    bean.setHistoryId(tmp.getHistoryId());

                    return super.insert(bean);
                }
            }
            // keep at most 10 entries: drop the oldest one
            if (list.size() >= 10) {
                delete(list.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after any exception, so the bean is still inserted even when the lookup or
        // eviction failed.
        return super.insert(bean);
    }

    public List<SearchHistoryBean> loadHistory() {
        try {
            return getDao().queryBuilder().orderDesc(SearchHistoryBeanDao.Properties.Timestamp).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
