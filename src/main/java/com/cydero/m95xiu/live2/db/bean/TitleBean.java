/*
 * Holds one selectable live-stream title: its display name, numeric type id, normal and selected
 * image URLs, and the weight, use count and sort index that LiveTitleTable stores and sorts by.
 * LiveTitleTable builds these beans from server JSON and copies count and index over from rows
 * already stored. The String fields start as empty strings rather than null, but the setters and
 * the eight-argument constructor accept null. setDaoSession caches the session and its title DAO
 * in transient fields, which Java serialization skips.
 */
package com.cydero.m95xiu.live2.db.bean;

import com.cydero.library.baselive.gen.DaoSession;
import com.cydero.library.baselive.gen.TitleBeanDao;

/**
 * @function 主播直播间直播标题
 */
public class TitleBean {

    public TitleBean() {
    }

    /**
     * id
     */
    private Long id;
    /**
     * titleName 名称
     */
    private String titleName = "";
    /**
     * titleId 标识id
     */
    private int titleId;
    /**
     * 选中时图片Url
     **/
    private String clickImgUrl = "";
    /**
     * 普通态时图片Url
     **/
    private String imgUrl = "";
    /**
     * updateTitles sets this to true only for the first item of the server list; the constructors
     * never set it, so it starts false.
     */
    private boolean isSelect;
    //使用次数
    private int count;
    //排序index
    private int index;
    //权重
    private int weight;

    /**
     * Set together with the DAO below by setDaoSession, and a null session clears both.
     */
    private transient DaoSession myDaoSession;

    private transient TitleBeanDao titleBeanDao;

    /**
     * LiveTitleTable.logTitles writes this string for every row in debug builds.
     */
    @Override
    public String toString() {
        return "id=" + id + ",titleId=" + titleId + ",titleName=" + titleName
                + ",isSelect=" + isSelect + ",clickImgUrl=" + clickImgUrl + ",imgUrl="
                + imgUrl + ",weight=" + weight + ",count=" + count + ",index=" + index;
    }

    /**
     * Restores every column except isSelect, which is not a parameter and so stays false.
     */
    public TitleBean(Long id, int titleId, String titleName, String clickImgUrl,
                     String imgUrl, int weight, int count, int index) {
        this.id = id;
        this.titleId = titleId;
        this.titleName = titleName;
        this.clickImgUrl = clickImgUrl;
        this.imgUrl = imgUrl;
        this.weight = weight;
        this.count = count;
        this.index = index;
    }

    /**
     * The int argument fills titleId, not the database id, which stays null.
     */
    public TitleBean(String titleName, int id) {
        this.titleName = titleName;
        this.titleId = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitleName() {
        return this.titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getTitleId() {
        return this.titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public String getClickImgUrl() {
        return this.clickImgUrl;
    }

    public void setClickImgUrl(String clickImgUrl) {
        this.clickImgUrl = clickImgUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setDaoSession(DaoSession daoSession) {
        myDaoSession = daoSession;
        titleBeanDao = myDaoSession != null ? myDaoSession.getTitleBeanDao() : null;
    }

}
