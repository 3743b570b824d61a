/*
 * Holds one stored photo record: an id, a title, full and thumbnail URLs, local and remote paths
 * and an md5 string, each with a getter and setter. A greenDAO session and this entity's DAO can
 * be attached through setDaoSession; both are transient, so Java serialization skips them.
 */
package com.cydero.m95xiu.db.bean;

import com.cydero.m95xiu.greendao.gen.DaoSession;
import com.cydero.m95xiu.greendao.gen.PhotoBeanDao;

public class PhotoBean {

    private String thumbUrl;

    private String url;

    private String localPath;

    private String remotePath;

    private String md5;

    /**
     * Boxed so the id can be null, as it is after the no-argument constructor.
     */
    private Long photoId;

    private String title;

    /**
     * Arguments follow this order, not the field order; all but the id are Strings, so swapping
     * two of them still compiles and stores the values in the wrong fields.
     */
    public PhotoBean(Long photoId, String title, String url, String thumbUrl, String localPath, String remotePath, String md5) {
        this.photoId = photoId;
        this.title = title;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.localPath = localPath;
        this.remotePath = remotePath;
        this.md5 = md5;
    }

    public PhotoBean() {
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private transient DaoSession daoSession;

    private transient PhotoBeanDao photoBeanDao;

    /** Binds this entity to the given session and its DAO. */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears the DAO as well, so the two fields always stay in step.
        photoBeanDao = daoSession != null ? daoSession.getPhotoBeanDao() : null;
    }
}
