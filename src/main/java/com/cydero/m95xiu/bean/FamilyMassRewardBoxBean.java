/*
 * A read-only snapshot of a family mass reward box, filled once from JSON and exposing no setters.
 * A null object keeps the field defaults.
 */
package com.cydero.m95xiu.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * @ClassName: FamilyMassRewardBoxBean
 * @Description: 家族群奖宝箱信息
 */
public class FamilyMassRewardBoxBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private boolean isFamilyHost = false;
	private int mBoxType = 0;
	private int mBoxId = 0;
	/**
	 * Defaults to true, but any non-null JSON object whose status is not 1 sets it to false.
	 */
	private boolean isBoxUnDestribusted = true;
	private int mFamilyMassDays = 0;

	public FamilyMassRewardBoxBean(JSONObject json) {
		if (json != null) {
			// Integer keys become flags: iscreator 1 means host, and any other or missing value
			// means not host.
			isFamilyHost = json.optInt("iscreator")==1;
			mBoxType = json.optInt("own");
			mBoxId = json.optInt("boxId");
			isBoxUnDestribusted = json.optInt("status") == 1 ? true : false;
			mFamilyMassDays = json.optInt("lastdays");
		}
	}

	public boolean isFamilyHost() {
		return isFamilyHost;
	}

	public int getBoxType() {
		return mBoxType;
	}

	public int getBoxId() {
		return mBoxId;
	}

	public boolean isBoxUnDestribusted() {
		return isBoxUnDestribusted;
	}

	public int getFamilyMassDays() {
		return mFamilyMassDays;
	}

}
