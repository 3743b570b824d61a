/*
 * Keeps one gift's display, animation and resource-version settings. It is filled by Gson through
 * the serialized names, by fromJson from a catalogue entry, or through the long constructor, and
 * the protected copy constructor duplicates it. Equality rests only on the gift id as an int.
 * Lists and sets therefore treat two beans with the same id as one gift, whatever their other
 * fields hold.
 */
package com.cydero.m95xiu.live2.db.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.manager.ThumbnailCacheManager;
import com.google.gson.annotations.SerializedName;
import com.cydero.library.baselive.gen.DaoSession;
import com.cydero.library.baselive.gen.GiftBeanDao;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 礼物包装类，用来保存礼物配置信息
 */
public class GiftBean implements ThumbnailCacheManager.ThumbnailDispatcher, Cloneable {

    /**
     * Set by fromJson from its slot argument rather than from the JSON.
     */
    private int slot;

    @SerializedName("gift_type")
    private int giftType;

    @SerializedName("gift_id")
    private Long giftId;

    @SerializedName("gift_name")
    private String name = "";

    @SerializedName("price")
    private int price;

    @SerializedName("gift_image")
    private String image = "";

    @SerializedName("animintervals")
    private String animIntervals = "";

    @SerializedName("animscount")
    private int animCount;

    @SerializedName("anim_type")
    private int animType = 0;

    /**
     * Stays 3000 when Gson fills the bean and the key is absent, because Gson calls the
     * no-argument constructor; fromJson instead writes 0 for a missing "anim_value".
     */
    @SerializedName("anim_value")
    private int animValue = 3000;

    @SerializedName("anim_audio")
    private String animAudio = "";

    @SerializedName("status")
    private int status;

    @SerializedName("is_combo")
    private int isCombo = 0;

    /**
     * Both Gson and fromJson end up with 3 when "live_type" is missing.
     */
    @SerializedName("live_type")
    private int liveType = 3;

    /**
     * Has no serialized name and is not set by fromJson, so parsed beans keep 1; resolveLabel
     * looks titles up by this value.
     */
    private int sortOrder = 1;

    @SerializedName("is_big")
    private int isBig;

    /**
     * playable, pinned and allPlay are each reachable through two accessor names that share one
     * field; pinned can be written only through setPinnedFlag.
     */
    private boolean playable;

    private boolean pinned;

    private boolean allPlay;

    private int version;
    private String url;
    private boolean updatable;
    private int extraInt;
    private transient int specialType;

    private int uVersion;
    private String uUrl;
    private boolean isPkBinary;
    private int maxFace;
    private int effectType;
    private String md5;

    /**
     * Transient, so Java serialization and Gson skip the links set by attachSession.
     */
    private transient DaoSession daoSession;

    private transient GiftBeanDao giftBeanDao;

    /**
     * Fields that are not among these arguments keep their declared defaults.
     */
    public GiftBean(Long giftId, int slot, int giftType, int sortOrder, String name, int price,
                    String image, String animIntervals, int animCount, int animType, int animValue, String animAudio, int status,
                    int isCombo, int liveType, int isBig, boolean playable, boolean pinned,
                    boolean allPlay) {
        this.giftId = giftId;
        this.slot = slot;
        this.giftType = giftType;
        this.sortOrder = sortOrder;
        this.name = name;
        this.price = price;
        this.image = image;
        this.animIntervals = animIntervals;
        this.animCount = animCount;
        this.animType = animType;
        this.animValue = animValue;
        this.animAudio = animAudio;
        this.status = status;
        this.isCombo = isCombo;
        this.liveType = liveType;
        this.isBig = isBig;
        this.playable = playable;
        this.pinned = pinned;
        this.allPlay = allPlay;
    }

    public GiftBean() {
    }

    /**
     * 拷贝一份礼物
     *
     * @param target 被拷贝的礼物
     */
    protected GiftBean(GiftBean target) {
        // A null source leaves the declared defaults, such as an empty name, animValue 3000 and
        // sortOrder 1.
        if (target == null) {
            return;
        }
        this.slot = target.getSlot();
        this.giftType = target.getGiftType();
        this.giftId = target.getGiftId();
        this.name = target.getName();
        this.price = target.getPrice();
        this.image = target.getImage();
        this.animIntervals = target.getAnimIntervals();
        this.animAudio = target.getAnimAudio();
        this.animType = target.getAnimType();
        this.animValue = target.getAnimValue();
        this.animCount = target.getAnimCount();

        this.isCombo = target.getIsCombo();
        this.liveType = target.getLiveType();
        this.playable = target.isPlayable();
        this.pinned = target.isPinned();
        this.allPlay = target.isAllPlay();
        this.sortOrder = target.getSortOrder();
        this.isBig = target.getIsBig();
        this.status = target.getStatus();
        // updatable, extraInt and the session links are not copied, so a copy starts with false, 0
        // and null for them; the u fields are read straight from the source.
        this.version = target.getVersion();
        this.url = target.getUrlString();
        this.specialType = target.getSpecialType();
        this.uVersion = target.uVersion;
        this.uUrl = target.uUrl;
        this.isPkBinary = target.isPkBinary();
        this.maxFace = target.maxFace;
        this.effectType = target.getEffectType();
        this.md5 = target.md5;
    }

    public int getSlot() {
        return slot;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAnimIntervals() {
        return animIntervals;
    }

    public void setAnimIntervals(String animIntervals) {
        this.animIntervals = animIntervals;
    }

    public int getAnimCount() {
        return animCount;
    }

    public void setAnimCount(int animCount) {
        this.animCount = animCount;
    }

    public int getAnimType() {
        return animType;
    }

    public void setAnimType(int animType) {
        this.animType = animType;
    }

    public int getAnimValue() {
        return animValue;
    }

    public void setAnimValue(int animValue) {
        this.animValue = animValue;
    }

    public String getAnimAudio() {
        return animAudio;
    }

    public void setAnimAudio(String animAudio) {
        this.animAudio = animAudio;
    }

    public void setPlayable(boolean playable) {
        this.playable = playable;
    }

    public boolean isPlayable() {
        return playable;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setAllPlay(boolean allPlay) {
        this.allPlay = allPlay;
    }

    public boolean isAllPlay() {
        return allPlay;
    }

    /**
     * Convert a JSONObject into a GiftBean instance.
     *
     * @param slot       礼物所在位置
     * @param jsonObject 礼物数据
     * @return 解析出的礼物，数据为空时返回 null
     */
    public static GiftBean fromJson(int slot, JSONObject jsonObject) {
        GiftBean bean = null;
        // Only an object with at least one key yields a bean; the test compares its text form with
        // "{}".
        if (jsonObject != null && !jsonObject.toString().equals("{}")) {
            bean = new GiftBean();

            bean.setSlot(slot);
            bean.setGiftType(jsonObject.optInt("gift_type", 0));
            bean.setGiftId(jsonObject.optLong("gift_id", 0L));
            bean.setName(jsonObject.optString("gift_name", ""));
            bean.setPrice(jsonObject.optInt("price", 0));
            bean.setImage(jsonObject.optString("gift_image", ""));
            bean.setAnimIntervals(jsonObject.optString("animintervals", ""));
            bean.setAnimCount(jsonObject.optInt("animscount", 0));
            bean.setAnimAudio(jsonObject.optString("anim_audio", ""));
            bean.setAnimType(jsonObject.optInt("anim_type", 0));
            bean.setAnimValue(jsonObject.optInt("anim_value", 0));
            // A missing "status" becomes 2 here, while a Gson-filled bean keeps 0.
            bean.setStatus(jsonObject.optInt("status", 2));
            // A missing key or a value of exactly 1 counts as play for all; 0 or 2 give false.
            bean.setAllPlay(jsonObject.optInt("is_all_play", 1) == 1 ? true : false);
            bean.setLiveType(jsonObject.optInt("live_type", 3));
            bean.setIsCombo(jsonObject.optInt("is_combo", 0));
            // With no default given, a missing "is_big" becomes 0.
            bean.setIsBig(jsonObject.optInt("is_big"));

            bean.setVersion(jsonObject.optInt("version", 0));
            bean.setUrlString(jsonObject.optString("url", ""));

            // The u_ keys fill a second group: uVersion, uUrl, isPkBinary (true for any positive
            // value), maxFace, effectType and md5.
            bean.setUVersion(jsonObject.optInt("u_version", 0));
            bean.setUUrl(jsonObject.optString("u_url", ""));
            bean.setPkBinary(jsonObject.optInt("u_isPkBinary", 0) > 0);
            bean.setMaxFace(jsonObject.optInt("u_maxFace", 0));
            bean.setEffectType(jsonObject.optInt("u_effectType", 0));
            bean.setMd5(jsonObject.optString("u_md5", ""));
        }
        return bean;
    }

    public int getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(int isCombo) {
        this.isCombo = isCombo;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    /**
     * Looks up a title by sortOrder. A null or empty map, or a missing key, gives "" so callers
     * never get null. Example: sortOrder 1 with the map {1: "Hot"} gives "Hot".
     */
    public String resolveLabel(Map<Integer, String> commonTitle) {
        String resolveLabel = null;
        if (ObjectUtils.isNotEmpty(commonTitle)) {
            resolveLabel = commonTitle.get(this.getSortOrder());
        }
        return resolveLabel == null ? "" : resolveLabel;
    }

    /**
     * The url of the cache origin.
     */
    @Override
    public String getUrl() {
        // The thumbnail cache fetches image here, not the url field that getUrlString returns.
        return this.image;
    }

    public int getGiftIdInt() {
        // A null id maps to 0, and ids beyond the int range are truncated; equals and hashCode
        // both go through this value.
        return null != giftId ? giftId.intValue() : 0;
    }

    public Long getGiftId() {
        return giftId;
    }

    public void setGiftId(Long giftId) {
        this.giftId = giftId;
    }

    public boolean isPlayableFlag() {
        return playable;
    }

    public void setPlayableFlag(boolean playable) {
        this.playable = playable;
    }

    public boolean isPinnedFlag() {
        return pinned;
    }

    public void setPinnedFlag(boolean pinned) {
        this.pinned = pinned;
    }

    public boolean getAllPlayFlag() {
        return allPlay;
    }

    public void setAllPlayFlag(boolean allPlay) {
        this.allPlay = allPlay;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getUrlString() {
        return url;
    }

    public void setUrlString(String url) {
        this.url = url;
    }

    public boolean isUpdatable() {
        return updatable;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    public int getIsBig() {
        return isBig;
    }

    public void setIsBig(int isBig) {
        this.isBig = isBig;
    }

    public void setExtraInt(int extraInt) {
        this.extraInt = extraInt;
    }

    public int getExtraInt() {
        return extraInt;
    }

    /**
     * The group the gift catalogue lists the gift in (7 red pack, 14 tz, 15 fans ...); set when
     * the catalogue is parsed, not stored.
     */
    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public void setUVersion(int uVersion) {
        this.uVersion = uVersion;
    }

    public void setUUrl(String uUrl) {
        this.uUrl = uUrl;
    }

    /**
     * 是否为二进制流包
     */
    public boolean isPkBinary() {
        return isPkBinary;
    }

    public void setPkBinary(boolean pkBinary) {
        this.isPkBinary = pkBinary;
    }

    public void setMaxFace(int maxFace) {
        this.maxFace = maxFace;
    }

    public void setEffectType(int effectType) {
        this.effectType = effectType;
    }

    public int getEffectType() {
        return effectType;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj || !(obj instanceof GiftBean)) {
            return false;
        }

        // Requires exactly the same class, so a subclass bean never equals a plain GiftBean, even
        // with the same id.
        if (obj.getClass() != getClass()) {
            return false;
        } else if (obj == this) {
            return true;
        } else if (getGiftIdInt() == ((GiftBean) obj).getGiftIdInt()) {
            return true;
        }
        return false;
    }

    /**
     * Hash of the int gift id as text, matching equals.
     */
    @Override
    public int hashCode() {
        // For example, a null id and an id of 0 both hash as the string "0".
        return ("" + getGiftIdInt()).hashCode();
    }

    public boolean containsGift(List<GiftBean> data) {
        // A null or empty list returns false.
        if (!ObjectUtils.isNotEmpty(data)) {
            return false;
        }
        // contains uses equals, so any entry with the same int id and class counts. The loop after
        // it skips null entries and applies the same test.
        if (data.contains(this)) {
            return true;
        }
        for (GiftBean bean : data) {
            if (bean != null && this.equals(bean)) {
                return true;
            }
        }
        return false;
    }

    public void attachSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears the DAO.
        giftBeanDao = daoSession != null ? daoSession.getGiftBeanDao() : null;
    }

}
