/*
 * Holds one download record as a greenDAO entity that can also travel through an Android Parcel.
 * writeToParcel and the creator's readBean must keep exactly the same field order and types, or
 * every later value is read from the wrong place. The primary key and the two DAO fields are not
 * parcelled, so a bean rebuilt from a parcel always has a null key and no session.
 */
package com.welraro.android.sdk.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.welraro.android.sdk.gen.DaoSession;
import com.welraro.android.sdk.gen.DownloadBeanDao;

public class DownloadBean implements Parcelable{
    /**
     * Boxed so it can be null; it is left out of writeToParcel, so it does not survive a parcel
     * round trip.
     */
    public Long primaryKey;
    public int versionCode ;
    public long curSize ;
    public long totalSize ;
    public int downloadType ;
    public int downloadStatus ;
    public String downloadUrl ;
    public String zipName ;
    public String savePath ;
    public String md5 ;
    /**
     * These defaults of true apply only to beans made with the no-argument constructor; the other
     * constructors and readBean set the flags from their arguments.
     */
    public boolean autoStart = true;//是否自动启动
    public boolean wifiOnly = true;//断点续传是否只仅仅在wifi下开启
    public boolean deleteOnFinish = true;//释放下载释放删除

    @Override
    public int describeContents() {
        return 10 ;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(versionCode);
        dest.writeLong(curSize);
        dest.writeLong(totalSize);
        dest.writeInt(downloadType);
        dest.writeInt(downloadStatus);
        dest.writeString(downloadUrl);
        dest.writeString(zipName);
        dest.writeString(savePath);
        dest.writeString(md5);
        dest.writeByte((byte) (autoStart?1:0));
        dest.writeByte((byte) (wifiOnly?1:0));
        dest.writeByte((byte) (deleteOnFinish?1:0));
    }

    /**
     * Android finds this field by its name when rebuilding a bean from a parcel; both methods hand
     * off to the helpers below.
     */
    public static final Parcelable.Creator<DownloadBean> CREATOR = new Creator<DownloadBean>() {

        @Override
        public DownloadBean createFromParcel(Parcel source) {
            return readBean(source);
        }

        @Override
        public DownloadBean[] newArray(int size) {
            return newBeanArray(size);
        }
        public DownloadBean readBean(Parcel source) {
            // Java evaluates the arguments left to right, so each read takes the next value in the
            // order writeToParcel wrote it. Example: autoStart false is written as byte 0, and 0 >
            // 0 gives false again. The constructor used has no key, so primaryKey stays null.
            DownloadBean downloadBean = new DownloadBean(
                source.readInt(),
                source.readLong(),
                source.readLong(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readByte()>0,
                source.readByte()>0,
                source.readByte()>0
            );
            return downloadBean ;
        }

        public DownloadBean[] newBeanArray(int size) {
            return new DownloadBean[size];
        }
    };

    public Long getPrimaryKey() {
        return this.primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public long getCurSize() {
        return this.curSize;
    }

    public void setCurSize(long curSize) {
        this.curSize = curSize;
    }

    public long getTotalSize() {
        return this.totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getDownloadType() {
        return this.downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public int getDownloadStatus() {
        return this.downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getZipName() {
        return this.zipName;
    }

    public void setZipName(String zipName) {
        this.zipName = zipName;
    }

    public String getSavePath() {
        return this.savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    public boolean isDeleteOnFinish() {
        return deleteOnFinish;
    }

    public void setDeleteOnFinish(boolean deleteOnFinish) {
        this.deleteOnFinish = deleteOnFinish;
    }

    /**
     * Transient keeps the session out of Java serialization; it and the DAO below are set only
     * through attachDaoSession.
     */
    private transient DaoSession daoSession;

    private transient DownloadBeanDao downloadBeanDao;

    /**
     * Passing null clears both the session and the DAO reference instead of throwing.
     */
    public void attachDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        downloadBeanDao = daoSession != null ? daoSession.getDownloadBeanDao() : null;
    }

/**
 * Sets every persisted field one to one, the primary key included.
 */
public DownloadBean(Long primaryKey, int versionCode, long curSize, long totalSize,
        int downloadType, int downloadStatus, String downloadUrl, String zipName,
        String savePath, String md5, boolean autoStart, boolean wifiOnly,
        boolean deleteOnFinish) {
    this.primaryKey = primaryKey;
    this.versionCode = versionCode;
    this.curSize = curSize;
    this.totalSize = totalSize;
    this.downloadType = downloadType;
    this.downloadStatus = downloadStatus;
    this.downloadUrl = downloadUrl;
    this.zipName = zipName;
    this.savePath = savePath;
    this.md5 = md5;
    this.autoStart = autoStart;
    this.wifiOnly = wifiOnly;
    this.deleteOnFinish = deleteOnFinish;
}

/**
 * Same as the full constructor but without a key, leaving primaryKey null; readBean uses this one.
 */
public DownloadBean(int versionCode, long curSize, long totalSize,
        int downloadType, int downloadStatus, String downloadUrl, String zipName,
        String savePath, String md5, boolean autoStart, boolean wifiOnly,
        boolean deleteOnFinish) {
    this.versionCode = versionCode;
    this.curSize = curSize;
    this.totalSize = totalSize;
    this.downloadType = downloadType;
    this.downloadStatus = downloadStatus;
    this.downloadUrl = downloadUrl;
    this.zipName = zipName;
    this.savePath = savePath;
    this.md5 = md5;
    this.autoStart = autoStart;
    this.wifiOnly = wifiOnly;
    this.deleteOnFinish = deleteOnFinish;
}

/**
 * Leaves numbers at zero, strings null and the three flags true.
 */
public DownloadBean() {
}
}
