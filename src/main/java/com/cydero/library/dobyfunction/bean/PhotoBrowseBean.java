/*
 * Describes one image for a photo browser, either a local file path or an image address chosen by
 * a type. It travels between screens as a Parcelable, through CREATOR and the Parcel constructor,
 * or by Java serialization.
 */
package com.cydero.library.dobyfunction.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 图片浏览项: a local file (path) or an image address (network url, uri or any url).
 */
public class PhotoBrowseBean implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    public static final int TYPE_LOCAL = 1;
    public static final int TYPE_NETWORK = 2;
    public static final int TYPE_URI = 3;
    /**
     * An alias: a bean built with TYPE_URL has type 2, so it compares equal to TYPE_NETWORK.
     */
    public static final int TYPE_URL = TYPE_NETWORK;

    private int type;
    private String path;
    private String url;

    /**
     * @param value 本地图片为文件路径, 其他为图片地址
     */
    public PhotoBrowseBean(int type, String value) {
        this.type = type;
        // Only TYPE_LOCAL fills path; every other type, unknown ones included, fills url, and the
        // unused getter returns null.
        if (type == TYPE_LOCAL) {
            this.path = value;
        } else {
            this.url = value;
        }
    }

    /**
     * Reads in the same order writeToParcel writes (type, path, url); changing one side alone
     * would mix up the fields.
     */
    protected PhotoBrowseBean(Parcel in) {
        type = in.readInt();
        path = in.readString();
        url = in.readString();
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(path);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhotoBrowseBean> CREATOR = new Creator<PhotoBrowseBean>() {
        @Override
        public PhotoBrowseBean createFromParcel(Parcel in) {
            return new PhotoBrowseBean(in);
        }

        @Override
        public PhotoBrowseBean[] newArray(int size) {
            return new PhotoBrowseBean[size];
        }
    };
}
