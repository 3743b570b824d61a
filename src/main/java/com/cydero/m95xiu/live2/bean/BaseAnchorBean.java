/*
 * Serializable base for anchor data that parses a JSON object into core fields, keeps a JSON copy
 * in rawJson, and tracks live mode and CDN line. setLiveMode and setCdn post EventBus events and
 * record the new pair in LiveModeCDNStateManager. applyCdnState pushes a stored pair back into the
 * fields and rawJson. toAnchorBean turns any instance into an AnchorBean, reparsing rawJson when
 * possible.
 */
package com.cydero.m95xiu.live2.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.m95xiu.live2.manager.LiveModeCDNStateManager;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.LiveUtil;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>功能描述：</b>基础主播Bean<br>
 */

public class BaseAnchorBean implements Serializable {

    protected String nickname;
    protected String headImage;
	//主播等级+用户等级
	protected int starLevel;
	protected int wealthLevel;
	protected String rawJson;
	protected int userType;
	protected Object extra;
	protected int cdn;
	protected int uid;

	/**
	 * Volatile so that a mode written on one thread is visible to readers on other threads.
	 */
	protected volatile int liveMode;
    protected boolean playing;

    protected BaseAnchorBean() {
    }

    public BaseAnchorBean(JSONObject jsonObject) {
		parseJson(jsonObject);
    }

    public void parseJson(JSONObject jsonObject) {
		// Reset first so that a null or empty input still leaves a valid empty JSON text.
		rawJson = "{}";
        if (!ObjectUtils.isNotEmpty(jsonObject)) {
            return;
        }
		uid = jsonObject.optInt("uid", 0);
        headImage = jsonObject.optString("head_image", "");
        starLevel = jsonObject.optInt("star_level", 0);
		wealthLevel = jsonObject.optInt("wealth_level", 0);
        nickname = jsonObject.optString("nickname", "");
        playing = "1".equals(jsonObject.optString("is_play", ""));
        cdn = jsonObject.optInt("cdn", 0);
		// Debug overrides are also written back into the JSON, so rawJson and any later reparse
		// see the forced values.
		if (DebugDispatcher.getInstance().isVpnActive()) {
			cdn = 10000;
			try {
				jsonObject.putOpt("cdn", 10000);
			} catch (JSONException e) {
				e.printStackTrace();
				ApplicationUtil.showShortToast(e.getMessage());
			}
		}
        liveMode = jsonObject.optInt("live_mode", 1);
		if (DebugDispatcher.getInstance().isDebuggerAttached()) {
			// Swaps 1 and 2; any other value becomes 1, so 3 becomes 1.
			liveMode = liveMode == 1 ? 2 : 1;
			try {
				jsonObject.putOpt("live_mode", liveMode);
			} catch (JSONException e) {
				e.printStackTrace();
				ApplicationUtil.showShortToast(e.getMessage());
			}
		}
		this.userType = jsonObject.optInt("user_type");
		// A user_type of 1 drops any cached mode and CDN pair for this uid.
		if (getUserType() == 1) {
			LiveModeCDNStateManager.removeAnchorState(getUid());
		}
		rawJson = jsonObject.toString();
    }

	public void applyCdnState(LiveModeCDNStateManager.AnchorState anchorState) {
		if (anchorState == null) {
			return;
		}
		if (ObjectUtils.isEmpty(rawJson)) {
			return;
		}
		try {
			JSONObject jsonObject = new JSONObject(rawJson);
			// Each debug override wins: while it is active the stored value is not applied, and
			// the field and JSON stay unchanged.
			if (!DebugDispatcher.getInstance().isDebuggerAttached()) {
				setLiveMode(anchorState.cdnMode);
				jsonObject.putOpt("live_mode", anchorState.cdnMode);
			}
			if (!DebugDispatcher.getInstance().isVpnActive()) {
				setCdn(anchorState.cdnState);
				jsonObject.putOpt("cdn", anchorState.cdnState);
			}
			rawJson = jsonObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public AnchorBean toAnchorBean() {
		if (this instanceof AnchorBean) {
			return ((AnchorBean) this);
		} else if (!TextUtils.isEmpty(rawJson)) {
			try {
				AnchorBean parsed = new AnchorBean(new JSONObject(rawJson));
				// Copied straight into the field rather than through setLiveMode, so no event
				// fires and a mode changed since rawJson was written is kept.
				parsed.liveMode = liveMode;
				parsed.setRawJson(rawJson);
				return parsed;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Fallback when rawJson is empty or unparsable, copying fields one by one. Parsing null
		// leaves liveMode at 0, so setLiveMode stores the mode without an event, and setCdnRaw
		// avoids the CDN event.
		AnchorBean anchorBean = new AnchorBean(null);
		anchorBean.setNickname(getNickname());
		anchorBean.setPlaying(isPlaying());
		anchorBean.setLiveMode(liveMode);
		anchorBean.setUid(getUid());
		anchorBean.setHeadImage(getHeadImage());
		anchorBean.setRawJson(rawJson);
		anchorBean.setStarLevel(starLevel);
		anchorBean.setWealthLevel(wealthLevel);
		anchorBean.setUserType(userType);
		anchorBean.setCdnRaw(cdn);
		anchorBean.setExtra(extra);
		return anchorBean;
	}

	public int getLiveMode() {
		return liveMode;
	}


	/**
	 * Rejects values that fail LiveUtil.isTypeOneOrTwo. It returns true and posts LiveModeChange
	 * only on a real change from a nonzero mode: 1 to 2 posts (uid, 1, 2), while 0 to 2 just
	 * stores 2 and returns false.
	 */
	public boolean setLiveMode(int liveMode) {
		if (!LiveUtil.isTypeOneOrTwo(liveMode)) {
			return false;
		}
		int org = this.liveMode;
		this.liveMode = liveMode;
		if (org != 0 && org != this.liveMode) {
			EventBus.getDefault().post(new LiveEvent.LiveModeChange(getUid(), org, this.liveMode));
			LiveModeCDNStateManager.putAnchorState(getUid(),
					new LiveModeCDNStateManager.AnchorState(getCdn(), getLiveMode()));
			return true;
		}
		return false;
	}

	public int getCdn() {
		return cdn;
	}

	/**
	 * Unlike setLiveMode, any difference counts, including a change from 0, and a debug toast
	 * shows the old and new values. setCdnRaw skips all of this.
	 */
	public boolean setCdn(int cdn) {
		int org = this.cdn;
		this.cdn = cdn;
		if (org != cdn) {
			ApplicationUtil.showDebugToast("cdn线路改变！org=" + org + ",now=" + this.cdn);
			EventBus.getDefault().post(new LiveEvent.LiveCDNchangedEvent(getUid(), org, this.cdn));
			LiveModeCDNStateManager.putAnchorState(getUid(), new LiveModeCDNStateManager.AnchorState(getCdn(), getLiveMode()));
			return true;
		}
		return false;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getNickname() {
        return nickname;
    }

	public String getNicknameOrDefault(int index) {
		return getNickname();
	}

	public String getHeadImage() {
		return headImage;
	}

	public String getHeadImageOrDefault(int index) {
		return getHeadImage();
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setPlaying(boolean playing) {
		this.playing = playing;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public int getStarLevel() {
		return starLevel;
	}

	public void setStarLevel(int starLevel) {
		this.starLevel = starLevel;
	}

	public int getWealthLevel() {
		return wealthLevel;
	}

	public void setWealthLevel(int wealthLevel) {
		this.wealthLevel = wealthLevel;
	}

	public void setNicknameRaw(String nickname) {
		this.nickname = nickname;
	}

	public String getRawJson() {
		return rawJson;
	}

	public void setRawJson(String rawJson) {
		this.rawJson = rawJson;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public void setCdnRaw(int cdn) {
		this.cdn = cdn;
	}

	public Object getExtra() {
		return extra;
	}

	public void setExtra(Object extra) {
		this.extra = extra;
	}

	/**
	 * User type 7 is the same value that makes AnchorBean parse its extended profile fields.
	 */
	public boolean isVipUser() {
		return getUserType() == 7;
	}
}
