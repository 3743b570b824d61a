/*
 * Stores the size progress, URL and version of one zip as a greenDAO entity that ZipBeanTable
 * reads and writes, looking rows up by zipName.
 */
package com.welraro.android.sdk.db.bean;

import com.welraro.android.sdk.gen.DaoSession;
import com.welraro.android.sdk.gen.ZipBeanDao;

public class ZipBean {
    /**
     * Null until the bean has a row; ZipBeanTable's insertZipBean treats a null key as a new
     * record.
     */
    private Long primaryKey;
    private long curSize;
    private long totalSize;
    /**
     * These empty-string defaults hold only for the no-argument constructor; the full constructor
     * stores whatever it is given, null included.
     */
    private String downloadUrl = "";
    private String zipName = "";
    private int versionCode;    //zip的版本号

    public ZipBean(Long primaryKey, long curSize, long totalSize, String downloadUrl,
            String zipName, int versionCode) {
        this.primaryKey = primaryKey;
        this.curSize = curSize;
        this.totalSize = totalSize;
        this.downloadUrl = downloadUrl;
        this.zipName = zipName;
        this.versionCode = versionCode;
    }

    public ZipBean() {
    }

    public long getCurSize() {
        return curSize;
    }

    public void setCurSize(long curSize) {
        this.curSize = curSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getZipName() {
        return zipName;
    }

    public void setZipName(String zipName) {
        this.zipName = zipName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public Long getPrimaryKey() {
        return this.primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public String toString() {
        return "ZipBean{" +
                "id=" + primaryKey +
                ", curSize=" + curSize +
                ", totalSize=" + totalSize +
                ", downLoadUrl='" + downloadUrl + '\'' +
                ", zipName='" + zipName + '\'' +
                ", versionCode=" + versionCode +
                '}';
    }

    private transient DaoSession daoSession;

    private transient ZipBeanDao zipBeanDao;

    /**
     * Passing null clears both the session and the DAO reference; both fields are transient, so
     * Java serialization skips them.
     */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        zipBeanDao = daoSession != null ? daoSession.getZipBeanDao() : null;
    }
}
