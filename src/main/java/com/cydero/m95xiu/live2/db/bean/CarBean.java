/*
 * Holds one car's catalogue data, built either from a server JSON object by fromJson or through
 * the full constructor. It hands thumbUrl to the thumbnail cache through getUrl. attachSession
 * links a DaoSession and its CarBeanDao to the bean. Both links are transient, so Java
 * serialization and Gson skip them.
 */
package com.cydero.m95xiu.live2.db.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.manager.ThumbnailCacheManager;
import com.cydero.library.baselive.gen.CarBeanDao;
import com.cydero.library.baselive.gen.DaoSession;

import org.json.JSONObject;

public class CarBean implements ThumbnailCacheManager.ThumbnailDispatcher {

    private Long carId;
    private String title;
    private String tab;
    private int categoryId;
    private String price;
    private String shake;
    private String type;
    private String extra;
    private String sound;
    private String thumbUrl;
    private int status;
    private boolean canBuy;
    private int levelLimit;

    /**
     * carShowary and carRank are not arguments of the full constructor, so beans built that way
     * keep null and 0 until set.
     */
    private String carShowary;
    private int carRank;

    private transient DaoSession daoSession;

    private transient CarBeanDao carBeanDao;

    public CarBean(Long carId, String title, String tab, int categoryId, String price, String shake, String type, String extra, String sound, String thumbUrl, int status, boolean canBuy, int levelLimit) {
        this.carId = carId;
        this.title = title;
        this.tab = tab;
        this.categoryId = categoryId;
        this.price = price;
        this.shake = shake;
        this.type = type;
        this.extra = extra;
        this.sound = sound;
        this.thumbUrl = thumbUrl;
        this.status = status;
        this.canBuy = canBuy;
        this.levelLimit = levelLimit;
    }

    public CarBean() {
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getShake() {
        return shake;
    }

    public void setShake(String shake) {
        this.shake = shake;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public void setCanBuy(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getLevelLimit() {
        return levelLimit;
    }

    public void setLevelLimit(int levelLimit) {
        this.levelLimit = levelLimit;
    }

    /**
     * Unboxes carId, so a null id throws. Ids above the int range are truncated, for example
     * 4294967297 becomes 1.
     */
    public int getCarIdInt() {
        return Long.valueOf(carId).intValue();
    }

    public Long getCarId() {
        return carId;
    }

    public void setCarId(Long carId) {
        this.carId = carId;
    }

    /**
     * Convert a JSONObject into a CarBean instance.
     */
    public static CarBean fromJson(JSONObject jsonObject) {
        // Returns null for a null object or one with no keys, so callers must check the result.
        CarBean bean = null;
        if (ObjectUtils.isNotEmpty(jsonObject) && jsonObject.length() > 0) {

            bean = new CarBean();

            // optLong yields 0 when "car_id" is missing, so a malformed entry still gets id 0
            // rather than null.
            bean.setCarId(jsonObject.optLong("car_id"));
            bean.setTitle(jsonObject.optString("car_title"));
            bean.setPrice(jsonObject.optString("car_price"));
            bean.setType(jsonObject.optString("car_type"));
            bean.setSound(jsonObject.optString("car_sound"));
            bean.setThumbUrl(jsonObject.optString("carThumbUrl"));
            // Missing keys fall back to defaults: shake "0", buyable, status 1, category -1 and
            // level limit 0. Only a "can_buy" of exactly 1 counts as buyable, so 2 does not.
            bean.setShake(jsonObject.optString("shake", "0"));
            bean.setCanBuy(jsonObject.optInt("can_buy", 1) == 1 ? true : false);
            bean.setStatus(jsonObject.optInt("car_status", 1));
            bean.setCategoryId(jsonObject.optInt("category_id", -1));
            bean.setTab(jsonObject.optString("tab"));
            bean.setLevelLimit(jsonObject.optInt("level_limit", 0));

            // A fixed text is stored when "carshowary" is absent.
            bean.setCarShowary(jsonObject.optString("carshowary", "来了"));
            jsonObject.optJSONArray("carshowary");
            bean.setCarRank(jsonObject.optInt("car_rank", 0));
        }
        return bean;
    }

    /**
     * The url of the cache origin.
     */
    @Override
    public String getUrl() {
        // The thumbnail cache fetches from this value, which is thumbUrl.
        return this.thumbUrl;
    }

    /**
     * Uses the same field as isCanBuy and setCanBuy, so either pair reads and writes one value.
     */
    public boolean isBuyable() {
        return canBuy;
    }

    public void setBuyable(boolean canBuy) {
        this.canBuy = canBuy;
    }

    public String getCarShowary() {
        return carShowary;
    }

    public void setCarShowary(String carShowary) {
        this.carShowary = carShowary;
    }

    public int getCarRank() {
        return carRank;
    }

    public void setCarRank(int carRank) {
        this.carRank = carRank;
    }

    /**
     * Passing null clears both the session and the DAO.
     */
    public void attachSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        carBeanDao = daoSession != null ? daoSession.getCarBeanDao() : null;
    }
}
