/*
 * Parcelable value object for an action entry. It is built from a server JSON object, from a live
 * activity record, or from an id and two URLs, and only three of its fields survive a parcel round
 * trip.
 */
package com.cydero.m95xiu.live2.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.library.user.bean.ActiviteJSON;

import org.json.JSONObject;

/**
 * <b>功能描述：</b>动作Bean<br>
 */
public class ActionBean implements Parcelable {

	private int id;

	private String name;

	private String url;

	private String webviewUrl;

	private String activityUrl;

	private int type;

	public ActionBean() {

	}

	/**
	 * A null or empty JSON object leaves every field at its default. Missing keys give 0 or empty
	 * strings through the opt getters, and activityUrl is never read from JSON.
	 */
	public ActionBean(JSONObject jsonObject) {
		if (ObjectUtils.isNotEmpty(jsonObject)) {
			this.id = jsonObject.optInt("id");
			this.name = jsonObject.optString("name");
			this.url = jsonObject.optString("url");
			this.webviewUrl = jsonObject.optString("webview_url");
			this.type = jsonObject.optInt("type");
		}
	}

	public ActionBean(ActiviteJSON.LiveActiviteBean liveActiviteBean) {
		if (null != liveActiviteBean) {
			// Entries built from an activity record get id -1 and take their URL from the
			// activity's new web URL; a null record leaves all fields at their defaults.
			this.id = -1;
			this.name = liveActiviteBean.getName();
			this.url = liveActiviteBean.getNew_activity_weburl();
		}
	}

	public ActionBean(int id, String url, String activityUrl) {
		this.id = id;
		this.url = url;
		this.activityUrl = activityUrl;
	}

	public static final Creator<ActionBean> CREATOR = new Creator<ActionBean>() {
		@Override
		public ActionBean createFromParcel(Parcel source) {
			// Reads in the same order writeToParcel writes: id, url, activityUrl. Name, webviewUrl
			// and type come back as defaults.
			return new ActionBean(source.readInt(), source.readString(), source.readString());
		}

		@Override
		public ActionBean[] newArray(int size) {
			return new ActionBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.url);
		dest.writeString(this.activityUrl);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getWebviewUrl() {
		return webviewUrl;
	}

	public String getActivityUrl() {
		return activityUrl;
	}

	public void setActivityUrl(String activityUrl) {
		this.activityUrl = activityUrl;
	}

	public int getType() {
		return type;
	}
}
