/*
 * Holds one search-history entry: an id, the searched keyword and a timestamp, with getters and
 * setters. A greenDAO session and the matching DAO can be attached through setDaoSession and are
 * transient, so Java serialization skips them.
 */
package com.cydero.m95xiu.db.bean;

import com.cydero.m95xiu.greendao.gen.DaoSession;
import com.cydero.m95xiu.greendao.gen.SearchHistoryBeanDao;

public class SearchHistoryBean {

    private Long historyId;

    /**
     * Starts non-null for the no-argument constructor, but the full constructor and the setter
     * store whatever they are given, including null.
     */
    private String keyword = "";

    /**
     * A primitive, so an entry built without a value reads as 0.
     */
    private long timestamp;

    public SearchHistoryBean() {
    }

    public SearchHistoryBean(Long historyId, String keyword, long timestamp) {
        this.historyId = historyId;
        this.keyword = keyword;
        this.timestamp = timestamp;
    }

    public Long getHistoryId() {
        return historyId;
    }

    public void setHistoryId(Long historyId) {
        this.historyId = historyId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    private transient DaoSession daoSession;

    private transient SearchHistoryBeanDao searchHistoryBeanDao;

    /** Binds this entity to the given session and its DAO. */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears the DAO too, keeping the pair consistent.
        searchHistoryBeanDao = daoSession != null ? daoSession.getSearchHistoryBeanDao() : null;
    }
}
