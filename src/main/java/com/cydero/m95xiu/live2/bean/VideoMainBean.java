/*
 * Holds one short-video entry for a multi-type list adapter, and is Serializable so the whole
 * entry can be passed along. An entry is built either from the six-argument constructor or from a
 * server JSON object, where missing keys fall back to zero or an empty string and the "size" text
 * supplies the dimensions. Identity is the numeric id alone, so equals and hashCode treat two
 * entries with the same id as one item whatever their other fields hold.
 */
package com.cydero.m95xiu.live2.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.json.JSONObject;

public class VideoMainBean implements MultiItemEntity , Serializable {
	private int uid;
	private String nickName;
	private int hit;
	private String path;
	private long ctime;
	private String tag;
	private String pathImage;
	private int width;
	private int height;
	private int dimension;
	private String content;//短视频的内容
    private int id;
	private String note;//短视频的标注
	private int weiboId;
	private int ding;

	private int status; // 视频在当前条目下的状态


	public VideoMainBean(int uid, int id, String path, String pathImage, int width, int height) {
		this.uid = uid;
		this.path = path;
		this.pathImage = pathImage;
		this.width = width;
		this.height = height;
		this.id = id;
	}

    /**
     * Reads nothing when the object is null or empty by ObjectUtils' test, leaving every field at
     * its Java default. nick_name has no explicit fallback, so optString's own default of an empty
     * string applies.
     */
    public VideoMainBean(JSONObject jsobj) {
		if (ObjectUtils.isNotEmpty(jsobj)) {
			ctime = jsobj.optLong("ctime", 0);
			ding = jsobj.optInt("ding", 0);
			hit = jsobj.optInt("hit", 0);
			id = jsobj.optInt("id", 0);
			nickName = jsobj.optString("nick_name");
			path = jsobj.optString("path", "");
			pathImage = jsobj.optString("path_image", "");
			dimension = jsobj.optInt("dimension",0);

			content = jsobj.optString("content", "");
			weiboId = jsobj.optInt("weibo_id",0);
			uid = jsobj.optInt("uid",0);
			status = jsobj.optInt("status",0);

			// 尺寸格式为 "宽x高"
			String size = jsobj.optString("size","");
			// "640x360" splits into two parts, giving width 640 and height 360. A text with any
			// other number of parts, such as "640", leaves both at 0. A non-numeric part, such as
			// "640xabc", throws inside the try, and the catch resets both to 0 even if width was
			// already set.
			if (!TextUtils.isEmpty(size)) {
				try {
					String[] sizes = size.split("x");
					if(sizes != null && sizes.length == 2){
						width = Integer.valueOf(sizes[0]);
						height = Integer.valueOf(sizes[1]);
					}
				} catch (Exception e){
					e.printStackTrace();
					width = 0;
					height = 0;
				}
			}
		}
	}
	/**
	 * Public and mutable: the adapter reads the row type from here, and it stays 0 unless a caller
	 * assigns another value.
	 */
	public int itemType = 0;

	@Override
	public int getItemType() {
		return itemType;
	}

	public void setDing(int ding) {
		this.ding = ding;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPathImage(String pathImage) {
		this.pathImage = pathImage;
	}

	public int getDing() {
		return ding;
	}

	public int getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPath() {
		return path;
	}

	public String getPathImage() {
		return pathImage;
	}

	public int getUid() {
		return uid;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getTag() {
		return tag;
	}

	public int getWeiboId() {
		return weiboId;
	}

	public void setWeiboId(int weiboId) {
		this.weiboId = weiboId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Compares class and id only; because getClass must match, a subclass instance never equals a
	 * base instance.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null) return false;
		if (getClass() != o.getClass()) return false;

		VideoMainBean that = (VideoMainBean) o;

		return getId() == that.getId();
	}

	/**
	 * Returns the id itself, which keeps it consistent with equals: entries with the same id hash
	 * alike.
	 */
	@Override
	public int hashCode() {

		return getId();
	}

	/**
	 * The clip's text, shown as its title when shared.
	 */
	public String getTitle() {
		return content;
	}
}
