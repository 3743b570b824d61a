/*
 * Carries the details of one large gift (type, count, sender and receiver names, nickname, icon,
 * gift image, duration and level) and implements Parcelable so the bean can travel inside an
 * Android Bundle or Intent. Values come in through setters on a bean built with the no-arg
 * constructor, or through the Parcel constructor that CREATOR calls.
 */
package com.cydero.m95xiu.live2.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BigGiftBean implements Parcelable {
    private int type = 0;
    private String senderName;
    private String receiverName;
    private String nickname = "";
    private String giftImage;
    private String icon = "";
    private int count;
    private int duration;
    private int level;

    /**
     * Android uses this static CREATOR to rebuild beans from a Parcel. createFromParcel hands off
     * to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<BigGiftBean> CREATOR = new Creator<BigGiftBean>() {
        @Override
        public BigGiftBean createFromParcel(Parcel in) {
            return new BigGiftBean(in);
        }

        @Override
        public BigGiftBean[] newArray(int size) {
            return new BigGiftBean[size];
        }
    };

    public BigGiftBean() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type, count, senderName,
     * receiverName, nickname, icon, giftImage, duration, level. A Parcel stores no field names, so
     * a new field must go at the same position in both methods, or every later value lands in the
     * wrong field.
     */
    protected BigGiftBean(Parcel in) {
        type = in.readInt();
        count = in.readInt();
        senderName = in.readString();
        receiverName = in.readString();
        // The "" defaults of nickname and icon are replaced here by whatever was written, which is
        // null if the sending bean held null.
        nickname = in.readString();
        icon = in.readString();
        giftImage = in.readString();
        duration = in.readInt();
        level = in.readInt();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(count);
        dest.writeString(senderName);
        dest.writeString(receiverName);
        dest.writeString(nickname);
        dest.writeString(icon);
        dest.writeString(giftImage);
        dest.writeInt(duration);
        dest.writeInt(level);
    }
}
