/*
 * Keeps the signed-in user's state for the whole process. A lazily created singleton caches a
 * User, a SettingBean of switch values and a ProtocolManager for agreement flags, and many small
 * accessors read and write flags in the default shared preferences through SharePreUtils. Login
 * responses go through handleLoginResponse, applyParsedUser and parseUser, which fill the cached
 * User from server JSON. saveUserJson then serialises that User under "user_json" and posts a
 * UserUpdatedEvent, and getUser reloads the stored JSON whenever the "isLogin" flag is set. Logout
 * clears the flag, overwrites the stored JSON with an empty User and posts a UserDataChangedEvent.
 */
package com.cydero.library.user;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LocationUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.abs.ILibsDispatcher;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.BuglyUtil;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.google.gson.reflect.TypeToken;
import com.cydero.library.user.abs.MofidyNameListener;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.library.user.bean.FansClubIntro;
import com.cydero.library.user.bean.MineToolBean;
import com.cydero.library.user.bean.SettingBean;
import com.cydero.library.user.db.bean.UserBean;
import com.cydero.library.user.db.table.UserTable;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.fragment.ModifyNameDialogFragment;
import com.cydero.library.user.manager.LiveActsControlManager;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.library.user.manager.ShareUserInforsManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当前用户
 * 
 */
public class AppUser {

	/**
	 * volatile is needed for the double-checked locking in getInstance, so another thread never
	 * sees a reference to a half-constructed instance.
	 */
	private static volatile AppUser instance;

	/**
	 * Cached user. loadUserFromJson replaces it with a new object, so a User reference taken
	 * earlier can go stale after a reload.
	 */
	private User currentUser = null;
	/**
	 * Holds only the id and session id copied from the last UserDataChangedEvent whose user id was
	 * nonzero. It is null until such an event arrives.
	 */
	private User eventUser = null;


	//用来保存设置状态
	private SettingBean settings = null;

	/**
	 * Stateless wrapper around preference keys. Any number of instances would read and write the
	 * same stored values.
	 */
	private ProtocolManager protocolManager;

	/**
	 * The outer check avoids locking once the instance exists. The inner check stops two racing
	 * threads from each building an instance, which would also register two subscribers with
	 * EventBus.
	 */
	public static AppUser getInstance() {
		if (instance == null) {
			synchronized (AppUser.class) {
				if (instance == null) {
					instance = new AppUser();
				}
			}
		}
		return instance;
	}

	public static boolean isCurrentUserId(int userId) {
		// userId is tested first, so zero or negative ids return false without touching login
		// state. Otherwise the id must match the cached user while logged in. For example, userId
		// 0 is rejected even when the cached id is also 0.
		return userId > 0 && getInstance().isLoggedIn() && userId == getInstance().getUser().getuId();
	}

	private AppUser() {
		// Registers the singleton so onEventUserDataChanged receives login and logout events for
		// the life of the process.
		EventBus.getDefault().register(this);

		// getUser here reloads the stored user JSON when the login flag is already set, so a
		// restarted process comes back with the previous session.
		this.currentUser = getUser();
		this.settings = new SettingBean();

		this.protocolManager = new ProtocolManager();

		// Overwrites the fresh SettingBean with the stored switch values. Each key that is missing
		// yields 1.
		loadSettings();
	}


	/**
	 * Lowest priority, so among subscribers of this event in the same thread mode it is called
	 * last. It runs on the main thread.
	 */
	@Subscribe(priority = Integer.MIN_VALUE, threadMode = ThreadMode.MAIN)
	public void onEventUserDataChanged(final Event.UserDataChangedEvent event) {
		// Events carrying user id 0 leave eventUser as it was.
		if (event.user.getuId() != 0) {
			eventUser = new User();

			eventUser.setuId(event.user.getuId());
			eventUser.setuSessionId(event.user.getuSessionId());
		}

		// The first time a logged-in state is seen, the login history flag is saved. Nothing in
		// this class sets it back to false.
		if (!hasLoginHistory() && isLoggedIn()) {
			setLoginHistory(true);
		}
	}

	public User getUser() {
		// Three cases. With no cached user, a new User is made and filled from storage only when
		// logged in. With a cached user whose id is 0 while logged in, it is reloaded. Otherwise
		// the cached object is returned as is.
		if (currentUser == null) {
			currentUser = new User();
			if (isLoggedIn()) {
				loadUserFromJson();
			}
		} else if (isLoggedIn() && currentUser.getuId() == 0) {
			// 登陆后，当前用户的Id为0， 此时重新加载一下用户数据
			loadUserFromJson();
		}

		return currentUser;
	}

	/**
	 * Lazily creates an empty SettingBean, so callers never receive null even before loadSettings
	 * has run.
	 */
	public SettingBean getSettings() {
		if (settings == null) {
			settings = new SettingBean();
		}
		return settings;
	}


	public ProtocolManager getProtocolManager() {
		if (protocolManager == null) {
			protocolManager = new ProtocolManager();
		}
		return protocolManager;
	}

	public static class ProtocolManager {

		/**
		 * An unset key counts as not checked.
		 */
		public boolean isProtocolChecked() {
			return SharePreUtils.getBoolean3("check_protocol", false);
		}

		public void setProtocolChecked(boolean protocolChecked) {
			SharePreUtils.putBoolean("check_protocol", protocolChecked);
		}

		/**
		 * Removing the key makes isProtocolChecked fall back to its default of false.
		 */
		public void clearProtocolCheck() {
			if (SharePreUtils.containsDefault("check_protocol")) {
				SharePreUtils.removePreference("check_protocol");
			}
		}

		/**
		 * When the parser is disabled this is true whatever is stored. That makes the
		 * false-to-true transition in setAgreeInit impossible in that mode.
		 */
		public boolean isAgreed() {
			if (!Properties.isParserEnabled()) {
				return true;
			} else {
				return SharePreUtils.getBoolean3("is_agree", false);
			}
		}

		public boolean setAgree(Context context, boolean agree) {
			return setAgreeInit(context, agree, false);
		}

		/**
		 * The previous state is read before writing, so the result is true only on a false-to-true
		 * change. Example: prev false, agree true stores true, runs initAfterAgree and returns
		 * true. Prev true with agree true returns false, and agree false stores false and returns
		 * false.
		 */
		public boolean setAgreeInit(Context context, boolean agree, boolean isInit) {
			XiuLog.info("register_after_agree", "setAgree=" + agree);

			boolean prev = isAgreed();
			SharePreUtils.putBoolean("is_agree", agree);

			if (!prev && agree) {
				initAfterAgree(context, isInit);
			}

			return !prev && agree;
		}

		/**
		 * After removal, isAgreed reads its default of false again (unless the parser is
		 * disabled).
		 */
		public void clearAgree() {
			if (SharePreUtils.containsDefault("is_agree")) {
				SharePreUtils.removePreference("is_agree");
			}
		}

		/**
		 * The app is initialised first, then auto-login is enabled and the dispatcher reset. A
		 * logout follows only for a non-null context outside the init path, so a session made
		 * before the agreement is dropped.
		 */
		private void initAfterAgree(Context context, boolean isInit) {
			XiuLog.info("register_after_agree", "setAgree, requestDeviceId, checkRegister");

			DobyApp.app().initApp();

			Go.libsDispatcher().setAutoLogin(DobyApp.app(), true);
			Go.libsDispatcher().reset();

			if (null != context && !isInit) {
				XiuLog.info("register_after_agree", "onFirstAgree updateSession");
				Go.libsDispatcher().logout(context);
			}

		}

	}

	/**
	 * Writes all six switches in one editor and commits synchronously. The keys, including their
	 * capitalisation, must match those in loadSettings or values will not round-trip.
	 */
	public void saveSettings() {
		SharedPreferences.Editor edit = SharePreUtils.getDefaultPreferences().edit();
		edit.putInt("Set_audio_switch", settings.getSet_audio_switch());
		edit.putInt("Set_car_anim_switch", settings.getSet_car_anim_switch());
		edit.putInt("Set_gift_anim_switch", settings.getSet_gift_anim_switch());
		edit.putInt("set_anchor_living_switch", settings.getSet_anchor_living_switch());
		edit.putInt("set_advanced_user_switch", settings.getSet_advanced_user_switch());
		edit.putInt("set_youth_mode_status", settings.getSet_youth_mode_status());
		edit.commit();
	}

	/**
	 * getSettings is called first so the settings field is non-null before the setters run. Each
	 * switch defaults to 1 when never saved.
	 */
	public void loadSettings() {
		getSettings();
		settings.setSet_audio_switch_noput(SharePreUtils.getInt2("Set_audio_switch", 1));
		settings.setSet_car_anim_switch_noput(SharePreUtils.getInt2("Set_car_anim_switch", 1));
		settings.setSet_gift_anim_switch_noput(SharePreUtils.getInt2("Set_gift_anim_switch", 1));
		settings.setSet_anchor_living_switch_noput(SharePreUtils.getInt2("set_anchor_living_switch", 1));
		settings.setSet_advanced_user_switch_noput(SharePreUtils.getInt2("set_advanced_user_switch", 1));
		settings.setSet_youth_mode_status_noput(SharePreUtils.getInt2("set_youth_mode_status", 1));
	}

	public void setPushEnabled(final boolean enabled) {
		SharePreUtils.putBoolean("isPush", enabled);
	}

	/**
	 * Returns null when nothing was stored, when the value was cleared to an empty string, or when
	 * the stored text is not valid JSON. The parse error is only printed.
	 */
	public JSONObject getLastRoom() {
		JSONObject jsonObject = null;
		try {
			String last_room = SharePreUtils.getString4("last_room", "");
			if (!TextUtils.isEmpty(last_room)) {
				jsonObject = new JSONObject(last_room);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		XiuLog.info("restart_app", "getLastRoom，JSONObject=" + jsonObject);
		return jsonObject;
	}

	public void setLastRoom(int type, int id) {
		setLastRoom(type, id, "");
	}

	/**
	 * Stores a JSON object such as {"type":1,"roomId":200} for setLastRoom(1, 200). The "data"
	 * field is added only for a non-empty string, since TextUtils.isEmpty also treats null as
	 * empty.
	 */
	public void setLastRoom(int type, int id, String data) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("type", type);
			jsonObject.put("roomId", id);
			if (!TextUtils.isEmpty(data)) {
				jsonObject.put("data", data);
			}
			SharePreUtils.putString("last_room", jsonObject.toString());
			XiuLog.info("restart_app", "setLastRoom，JSONObject=" + jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void clearLastRoom() {
		XiuLog.info("restart_app", "clearLastRoom");
		// An empty string, not a removed key, so getLastRoom returns null afterwards.
		SharePreUtils.putString("last_room", "");
	}

	public boolean isAudioOn2() {
		// The local variable shadows the field. Going through getSettings guarantees a non-null
		// bean.
		SettingBean settings = getSettings();
		return settings.isAudioOn();
	}

	public boolean isAdvancedUserOn2() {
		SettingBean settings = getSettings();
		return settings.isAdvancedUserOn();
	}

	public void saveBadgeIcons(JSONArray array) {
		// String concatenation turns a null array into the text "null", and that text is what gets
		// stored.
		SharePreUtils.putString("badge_icon_infos", array + "");
	}

	public String getBadgeIcons() {
		return SharePreUtils.getString4("badge_icon_infos", null);
	}

	/**
	 * The debug environment uses its own key, so switching environments does not share this
	 * timestamp.
	 */
	public void setPersonalTime(long time) {
		if (AppEnviron.useDebugEnv) {
			SharePreUtils.putLong("test_persional_time", time);
		} else {
			SharePreUtils.putLong("persional_time", time);
		}
	}

	public boolean isPersonalTimeExpired(final long currentTime) {
		// Expired means strictly more than 86400000 after the stored value. Example: stored 1000
		// and current 86401001 gives 86400000, which is not expired. A missing key reads as 0, so
		// any currentTime above 86400000 counts as expired.
		long time = currentTime - SharePreUtils.getLong3(AppEnviron.useDebugEnv ? "test_persional_time" : "persional_time", 0);

		return time > 86400000L;
	}

	public void setMinePersonalTime(long time) {
		if (AppEnviron.useDebugEnv) {
			SharePreUtils.putLong("test_mine_persional_time", time);
		} else {
			SharePreUtils.putLong("mine_persional_time", time);
		}
	}

	public boolean isMinePersonalTimeExpired(final long currentTime) {
		// Same rule as isPersonalTimeExpired, using the separate mine_persional keys.
		long time = currentTime - SharePreUtils.getLong3(AppEnviron.useDebugEnv ? "test_mine_persional_time" : "mine_persional_time", 0);
		return time > 86400000L;
	}

	/**
	 * 青少年模式说明是否已经阅读
	 */
	public boolean isYouthModeInstructionsRead() {
		return SharePreUtils.getBoolean3("is_read_youth_mode_instructions", false);
	}

	public void setYouthModeInstructionsRead(boolean read) {
		SharePreUtils.putBoolean("is_read_youth_mode_instructions", read);
	}

	/**
	 * 是否有登录历史
	 */
	public boolean hasLoginHistory() {
		return SharePreUtils.getBoolean3("has_login_history", false);
	}

	public void setLoginHistory(boolean hasLogined) {
		SharePreUtils.putBoolean("has_login_history", hasLogined);
	}

	/**
	 * 个人中心引导提示条是否显示，默认显示
	 */
	public boolean isPersonalMenuShown() {
		return SharePreUtils.getBoolean3("show_persional_menu", true);
	}

	public void setPersonalMenuShown(boolean show) {
		SharePreUtils.putBoolean("show_persional_menu", show);
	}

	public boolean isShortNumberAnchor(String anchor_uid) {
		String list = SharePreUtils.getString3("side_click_get_short_number_anchors");
		// Commas are added to both ends so only whole entries match. For the list "12,345" the
		// text ",12,345," contains ",345," but not ",34,". A null list returns false.
		return list != null && ("," + list + ",").contains("," + anchor_uid + ",");
	}

	public void addShortNumberAnchor(String anchor_uid) {
		String list = SharePreUtils.getString3("side_click_get_short_number_anchors");
		// Appends only when getString3 returns a non-null list. The separator is skipped for an
		// empty list, so "" becomes "7" and then "7,9".
		if (list != null) {
			String result = list + (list.length() == 0 ? "" : ",") + anchor_uid;
			SharePreUtils.putString("side_click_get_short_number_anchors", result);
		}
	}

	/**
	 * 记录聊天间隔时间
	 */
	public void setFastChatTime(long hasAdContent) {
		// The value passed as hasAdContent is what gets stored as the chat time. Debug and normal
		// environments keep separate keys.
		if (AppEnviron.useDebugEnv) {
			SharePreUtils.putLong("test_fast_chat_time", hasAdContent);
		} else {
			SharePreUtils.putLong("fast_chat_time", hasAdContent);
		}
	}

	public long getFastChatTime() {
		// Returns 0 when no time has been recorded.
		return SharePreUtils.getLong3(AppEnviron.useDebugEnv ? "test_fast_chat_time" : "fast_chat_time", 0l);
	}

	/**
	 * 点赞开关
	 * 0不开启，1开启
	 * 默认开启
	 */
	public boolean isPraiseOpen() {
		// Only the value 1 counts as open. 0 or any other stored number is closed.
		return SharePreUtils.getInt2("praise_open", 1) == 1;
	}

	public void setPraiseOpen(int praiseOpen) {
		SharePreUtils.putInt("praise_open", praiseOpen);
	}

	/**
	 * 评论开关
	 * 0不开启，1开启 默认开启
	 */
	public boolean isCommentOpen() {
		// Shares the "comment_open" key with isCommentClosed, but the two are not exact opposites.
		// A stored 2 makes both return false.
		return SharePreUtils.getInt2("comment_open", 1) == 1;
	}

	public void setCommentOpen(int commentOpen) {
		SharePreUtils.putInt("comment_open", commentOpen);
	}

	/**
	 * 评论开关是否关闭（值为0），默认为1
	 */
	public boolean isCommentClosed() {
		return SharePreUtils.getInt2("comment_open", 1) == 0;
	}

	/**
	 * Writes the same key as setCommentOpen.
	 */
	public void setCommentOpenValue(int commentOpen) {
		SharePreUtils.putInt("comment_open", commentOpen);
	}

	/**
	 * 直播间引导提示，默认显示
	 */
	public boolean isLivingRoomGuideShown() {
		return SharePreUtils.getBoolean3("living_room_guide", true);
	}

	public boolean isHttpOldUser() {
		return SharePreUtils.getBoolean3("http_old_user", false);
	}

	public void setHttpOldUser(boolean oldUser) {
		SharePreUtils.putBoolean("http_old_user", oldUser);
	}

	public boolean isVipOrHighWealth() {
		// Either the stored flag or a wealth level of 4 or more is enough. For example, level 3
		// without the flag returns false.
		return AppUser.getInstance().isHttpOldUser() || AppUser.getInstance().getUser().getuWealthLev() >= 4;
	}

	public void markHttpOldUser(boolean oldUser) {
		AppUser.getInstance().setHttpOldUser(oldUser);
	}

	public void setStartTime(int hours, int minute) {
		// Start and end are stored as separate hour and minute keys. Unset values read as 0:00 for
		// the start and 12:00 for the end.
		SharePreUtils.putInt("start_hours", hours);
		SharePreUtils.putInt("start_minute", minute);
	}

	public int getStartHours() {
		return SharePreUtils.getInt2("start_hours", 0);
	}

	public int getStartMinute() {
		return SharePreUtils.getInt2("start_minute", 0);
	}

	public void setEndTime(int hours, int minute) {
		SharePreUtils.putInt("end_hours", hours);
		SharePreUtils.putInt("end_minute", minute);
	}

	public int getEndHours() {
		return SharePreUtils.getInt2("end_hours", 12);
	}

	public int getEndMinute() {
		return SharePreUtils.getInt2("end_minute", 0);
	}

	public void setVipData(String data) {
		SharePreUtils.putString("vipdata", data);
	}

	public String getVipData() {
		return SharePreUtils.getString4("vipdata", "");
	}

	public boolean isLoggedIn() {
		// In the isLele flavor the user always counts as logged in, so getUser tries to load
		// stored JSON there even without a login.
		if (AppFlavor.getInstance().isLele()) {
			return true;
		} else {
			return SharePreUtils.getBoolean3("isLogin", false);
		}
	}

	public boolean isLogin() {
		return isLoggedIn();
	}

	public void setLoggedIn(boolean login) {
		SharePreUtils.putBoolean("isLogin", login);
	}

	/**
	 * 游客(快速注册的账号)
	 */
	public boolean isGuest() {
		// Calling this may trigger getUser's lazy load from storage.
		return getUser().getuRegisterType() == 6;
	}

	/**
	 * 游客绑定入口是否开启，默认开启
	 */
	public boolean isGuestBindEnabled() {
		return SharePreUtils.getBoolean3("guest_bind_enabled", true);
	}

	/**
	 * 消息是否已读，默认未读
	 */
	public boolean isNewsRead() {
		return SharePreUtils.getBoolean3("news_read", false);
	}

	/**
	 * 记录检查更新时间
	 */
	public void setUpdateTime(long time) {
		SharePreUtils.putLong("update_time", time);
	}

	public void setNeedUpdate(boolean needUpdate) {
		SharePreUtils.putBoolean("need_update", needUpdate);
	}

	/**
	 * 家族是否被系统禁止加入，0不禁止
	 */
	public void setSysGangForbidJoin(int forbidJoin) {
		SharePreUtils.putInt("sys_gang_forbidjoin", forbidJoin);
	}

	public User getEventUser() {
		// May be null until a UserDataChangedEvent with a nonzero user id has been received.
		return eventUser;
	}

	public void onLogin(final Context context) {
		// Once the flag is set, isLoggedIn is true in every flavor, so the reload from stored JSON
		// always runs.
		setLoggedIn(true);
		if (isLoggedIn()) {
			loadUserFromJson();
		}
	}

	public void logoutQuietly(final Context context) {
		doLogout(context, false, null);
	}

	public void logout(final Context context) {
		doLogout(context, true, null);
	}

	public void logoutWithExtras(final Context context, final Bundle extras) {
		doLogout(context, true, extras);
	}

	public void doLogout(final Context context, final boolean notify, final Bundle extras) {
		// The previous login state and user id are captured first because clearUser resets the
		// cached user. In the isLele flavor isLoggedIn stays true even after the flag is cleared.
		final boolean isLoggedIn = isLoggedIn();
		int userId = AppUser.getInstance().getUser().getuId();
		setLoggedIn(false);
		clearUser(context);

		MyToolsManager.getInstance().clearLiveTools();

		// The saveUserInfors call with "0" and the event are sent only if the user had been logged
		// in. A quiet logout still posts the event but with notify set to false.
		if (isLoggedIn) {
			if (notify) {
				ShareUserInforsManager.getInstance().saveUserInfors(context, userId + "", "0");
			}

			// The event carries the user after it was reset by clearUser.
			EventBus.getDefault().post(new Event.UserDataChangedEvent(AppUser.getInstance().getUser(), notify));
		}

		if (notify) {
			// Only in the test environment, and only for notifying logouts, is FlavorsDispatcher
			// re-initialised with the extras. The dispatcher is looked up through ARouter and the
			// work runs on the main thread.
			if (AppEnviron.isTestEnvironment()) {
				((ILibsDispatcher) ARouter.getInstance()
						.build("/xapp/libs/dispatcher")
						.navigation())
						.runOnMainThread(new Runnable() {
							@Override
							public void run() {
								FlavorsDispatcher.getInstance().initWithBundle(context, extras);
							}
						});
			}
		}
	}

	public void saveUserJson() {
		// Does nothing when no user is cached. If serialisation fails the error is printed and no
		// UserUpdatedEvent is posted.
		if (currentUser != null) {
			try {
				final String json = GSONUtils.toJsonCompact(currentUser);
				SharePreUtils.putString("user_json", json);
				// The event passes getUser(), which can reload from the JSON just written when
				// logged in with a cached id of 0.
				EventBus.getDefault().post(new Event.UserUpdatedEvent(AppUser.getInstance().getUser()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void refreshUser(final Context context) {
		// Contexts that are not Activities are passed on as null.
		refreshUserToServices(context instanceof Activity ? (Activity) context : null);
	}

	public void refreshUserToServices(final Activity activity) {
		if (currentUser != null) {
			// Publishes the current id and session id, then reports the profile. Sex 0 is reported
			// as 1 and any other value as 2.
			ShareUserInforsManager.getInstance().saveUserInfors(activity, currentUser.getuId() + "", currentUser.getuSessionId());

			FlavorsDispatcher.getInstance().trackEventDetail(String.valueOf(currentUser.getuId()),
					currentUser.getuNickName(),
					currentUser.getuWealthLev(),
					currentUser.getuRegisterType(),
					currentUser.getuSex() == 0 ? 1 : 2);
		}
	}

	public void clearUser(final Context context) {
		// As in refreshUser, contexts that are not Activities become null.
		clearUserData(context instanceof Activity ? (Activity) context : null);
	}

	// 登出时，采取这种方式
	public void clearUserData(final Activity activity) {
		// 清空用户信息
		try {
			// The key is overwritten with the JSON of a freshly built User instead of being
			// removed. A later loadUserFromJson therefore parses that empty user rather than
			// falling back to the old per-field preference keys.
			SharePreUtils.putString("user_json", GSONUtils.toJsonCompact(new User()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		ShareUserInforsManager.getInstance().saveUserInfors(activity, "", "");

		// When called from doLogout the login flag is already false, so getUser returns the cached
		// object without reloading, and it is reset in place.
		getUser().init();
	}

	public User loadUserFromPrefs() {
		// Reads the older per-field preference keys into the existing currentUser object. It does
		// not create one, so currentUser must already be set, which the constructor and getUser
		// arrange. Most defaults are 0 or an empty string; sex defaults to 1, register type to 4
		// and the gift pack to "[]".
		SharedPreferences preferences = SharePreUtils.getDefaultPreferences();
		currentUser.setDaily_task_switch(preferences.getInt("daily_task_switch", 0));
		currentUser.setTask_switch(preferences.getInt("task_switch", 0));
		currentUser.setSid(preferences.getInt("sid", 0));
		currentUser.setIs_liang(preferences.getString("is_liang", ""));
		currentUser.setOpenup_liang(preferences.getString("openup_liang", ""));
		currentUser.setOpenup_price(preferences.getString("openup_price", ""));
		currentUser.setuId(preferences.getInt("uId", 0));
		currentUser.setuIsLiving(preferences.getInt("uIsLiving", 0));
		currentUser.setuType(preferences.getInt("uType", 0));

		currentUser.setuName(preferences.getString("uName", ""));
		currentUser.setuNickName(preferences.getString("uNickName", ""));
		currentUser.setuPhone(preferences.getString("uPhone", ""));
		currentUser.setuQQ(preferences.getString("uQQ", ""));
		currentUser.setuFreeGift(preferences.getInt("free_gift", 0));

		currentUser.setuSex(preferences.getInt("uSex", 1));
		currentUser.setuPassword(preferences.getString("uPassword", ""));
		currentUser.setuAvatarUrl(preferences.getString("uAvatarUrl", ""));
		currentUser.setuStarLev(preferences.getInt("uStarLev", 0));
		currentUser.setuWealthLev(preferences.getInt("uWealthLev", 0));
		currentUser.setVipType(preferences.getInt("uVipType", 0));
		currentUser.setVipExpires(preferences.getInt("uVipExpires", 0));

		currentUser.setuRegisterType(preferences.getInt("uRegisterType", 4));
		currentUser.setuSignature(preferences.getString("uSignature", ""));
		currentUser.setuCoin(preferences.getInt("uCoin", 0));
		currentUser.setuAttnTags(preferences.getString("uAttnTags", ""));
		currentUser.setuAttnedCount(preferences.getInt("uAttnedCount", 0));
		currentUser.setuAttnOthersCount(preferences.getInt("uAttnOthersCount", 0));
		currentUser.setuCarTime(preferences.getString("uCarTime", ""));
		currentUser.setuCarId(preferences.getInt("uCarId", 0));
		currentUser.setuAllCars(preferences.getString("uAllCars", ""));

		currentUser.setuCurStarExps(preferences.getLong("uCurStarExps", 0));
		currentUser.setuStarLevNextExps(preferences.getLong("uStarLevNextExps", 0));
		currentUser.setuCurWealthExps(preferences.getLong("uCurWealthExps", 0));
		currentUser.setuWealthLevNextExps(preferences.getLong("uWealthLevNextExps", 0));

		currentUser.setuSessionId(preferences.getString("uSessionId", ""));
		currentUser.setuAttnOthersIds(preferences.getString("uAttnOthersIds", ""));
		currentUser.setuNewAttnOthersIds(preferences.getString("uNewAttnOthersIds", ""));
		currentUser.setuLivingIds(preferences.getString("uLivingIds", ""));
		currentUser.setuIsBindPhone(preferences.getBoolean("uIsBindPhone", false));
		currentUser.setuIsBuyTC(preferences.getBoolean("uIsBuyTC", false));
		currentUser.setThird_uid(preferences.getString("Third_uid", ""));
		currentUser.setThird_token(preferences.getString("Third_token", ""));
		currentUser.setThird_expires(preferences.getLong("Third_expires", 0));
		currentUser.setChargeStatus(preferences.getInt("chargeStatus", 0));

		currentUser.setuDynamicJSON(preferences.getString("dynamicJson", ""));
		currentUser.setuAlbumJSON(preferences.getString("albumJson", ""));

		// 背包相关
		currentUser.setGiftPack(preferences.getString("giftPackage", "[]"));
		currentUser.setDiamond(preferences.getInt("userDiamond", 0));

		// 存储资源兑换的开关状态
		currentUser.setExchangeSwitch(preferences.getInt("exchange_switch", 0));
		//用户徽章的存储
		currentUser.setBadgeIds(preferences.getString("userBadgeIds", ""));
		currentUser.setBadgeTimes(preferences.getString("userBadgeTimes", ""));
		currentUser.setExpireBadge(preferences.getString("userExpireBadge", ""));

		// 用户隐身状态的存储
		currentUser.setHideStatus(preferences.getInt("userHideStatus", 0));

		//用户骑士坐驾状态
		currentUser.setKnightStatus(preferences.getInt("userKnightStatus", 0));

		// A missing, empty or malformed family string all leave the user's family set to null.
		String familyString = preferences.getString("familyString", "");
		if (!TextUtils.isEmpty(familyString)) {
			try {
				FamilyBean familyBean = FamilyBean.parseFromJson(new JSONObject(familyString));
				currentUser.setUserFamily(familyBean);
			} catch (JSONException e) {
				currentUser.setUserFamily(null);
				e.printStackTrace();
			}
		} else {
			currentUser.setUserFamily(null);
		}
		// These two fields are read through SharePreUtils helpers rather than through the
		// preferences object used above.
		currentUser.setJoinLoveFans(SharePreUtils.getBoolean3("isJoinLoveFans", false));
		currentUser.setLoveFansList(SharePreUtils.getString4("loveFans_list", ""));
		FlavorsDispatcher.getInstance().trackEventDetail(String.valueOf(currentUser.getuId()), currentUser.getuNickName(), currentUser.getuWealthLev(), currentUser.getuRegisterType(), currentUser.getuSex() == 0 ? 1 : 2);

		return currentUser;
	}

	public User loadUserFromJson() {
		// Stored JSON takes priority, and parsing it replaces currentUser with a new object. If
		// parsing throws, the previous currentUser is kept and the error is printed. Only an empty
		// or missing value falls back to the per-field keys.
		final String json = SharePreUtils.getString4("user_json", "");
		if (!TextUtils.isEmpty(json)) {
			try {
				currentUser = GSONUtils.fromJson(json, User.class);
				FlavorsDispatcher.getInstance().trackEventDetail(String.valueOf(currentUser.getuId()), currentUser.getuNickName(), currentUser.getuWealthLev(), currentUser.getuRegisterType(), currentUser.getuSex() == 0 ? 1 : 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			currentUser = loadUserFromPrefs();
		}

		return currentUser;
	}

	public static User parseUser(JSONObject dataJson) {
		// Fills the cached User in place rather than building a new one, and returns null for
		// empty input. Fields that are read only inside "msg", "userown", "anchor_info" or
		// "anchor_chat_info" keep their old values when that object is absent.
		if (ObjectUtils.isEmpty(dataJson)) {
			return null;
		}

		User user = AppUser.getInstance().getUser();

		if (user == null) {
			return null;
		}

		XiuLog.info("parse_user_info", "parse user");

		// 用户vip到期时间
		user.setVipExpires(dataJson.optInt("viptime", 0));
		// 用户拥有的所有坐骑
		user.setuAllCars(dataJson.optString("allcar", ""));
		user.setuCarTime(dataJson.optString("allcar_time", ""));

		// 解析到User
		user.updateBackPkgGiftsHashMap(dataJson.optJSONArray("backpack_gifts"));
		user.updateMineToolBeans(dataJson.optJSONArray("myvip_list"));
		user.updateUserCustonGiftsId(dataJson.optJSONArray("user_customizaton_gift"));

		// The id and session id come only from "msg". Without it, the user keeps its earlier id
		// and session, which then decide the login check in applyParsedUser.
		JSONObject optJSONObject = dataJson.optJSONObject("msg");
		if (optJSONObject != null) {
			user.setuAttnOthersIds(optJSONObject.optString("follow_list", ""));
			user.setuNewAttnOthersIds(optJSONObject.optString("follow_list_new", ""));

			user.setuLineChatAttnOthersCount(optJSONObject.optInt("anchor_chat_follow_num"));
			user.setuLineChatAttnOthersIds(optJSONObject.optString("anchor_chat_follow_list", ""));

			user.setuLivingIds(optJSONObject.optString("playremind_list", ""));

			user.setSid(optJSONObject.optInt("sid", 0));
			user.setIs_liang(optJSONObject.optString("is_liang", ""));
			user.setOpenup_liang(optJSONObject.optString("openup_liang", ""));
			user.setOpenup_price(optJSONObject.optString("openup_price", ""));

			user.setuId(optJSONObject.optInt("id", 0));
			// 用户是否正在直播
			user.setuIsLiving(optJSONObject.optInt("is_play", 0));
			// 用户类型
			user.setuType(optJSONObject.optInt("user_type", 0));

			user.setuName(optJSONObject.optString("username", ""));
			user.setuNickName(optJSONObject.optString("nickname", ""));
			user.setuPhone(optJSONObject.optString("phone", ""));
			user.setuQQ(optJSONObject.optString("qq", ""));

			user.setuSex(optJSONObject.optInt("sex", 1));
			user.setuAvatarUrl(optJSONObject.optString("head_image", ""));
			user.setuStarLev(optJSONObject.optInt("star_level", 0));
			user.setuWealthLev(optJSONObject.optInt("wealth_level", 0));

			user.setuRegisterType(optJSONObject.optInt("register_type", 4));
			XiuLog.info("用户类型", ":消息:" + user.getuRegisterType());
			user.setuSignature(optJSONObject.optString("signature", ""));
			user.setuCoin(optJSONObject.optInt("gold", 0));
			user.setuFreeGift(optJSONObject.optInt("free_gift", 0));

			// getInstance().getUser() is the same object as user, so these flags land on the same
			// User. Any positive value counts as true.
			AppUser.getInstance().getUser().setuIsBindPhone(optJSONObject.optInt("is_binding", 0) > 0);
			AppUser.getInstance().getUser().setuIsBuyTC(optJSONObject.optInt("tc_buy", 0) > 0);

			String session_id = optJSONObject.optString("session_id", "");
			user.setuSessionId(session_id);
			XiuLog.info("parse_user_info", "parse session_id, empty=" + TextUtils.isEmpty(session_id));

			user.setuAttnTags(optJSONObject.optString("tags", ""));
			user.setuAttnedCount(optJSONObject.optInt("at_follow_num", 0));
			user.setuAttnOthersCount(optJSONObject.optInt("follow_num", 0));

			user.setuCurStarExps(optJSONObject.optLong("star_integral", 0));
			user.setuStarLevNextExps(optJSONObject.optLong("star_next_integral", 0));
			user.setuCurWealthExps(optJSONObject.optLong("wealth_integral", 0));
			user.setuWealthLevNextExps(optJSONObject.optLong("wealth_next_integral", 0));
			user.setChargeStatus(optJSONObject.optInt("firstPay", 0));
			user.setuUnreadNewsCount(optJSONObject.optInt("news_count", 0));

			user.setDiamond(optJSONObject.optInt("diamond", 0));
			//解析到人像隐身功能
			int hideStatus = optJSONObject.optInt("dvip_hidden");
			user.setHideStatus(hideStatus);

			user.setRegisterTime(optJSONObject.optLong("register_time", 0l));
			user.setJoinLoveFans(optJSONObject.optInt("isJoinLoveFans", 0) > 0);
			user.setLoveFansList(optJSONObject.optString("loveFans_list"));
			user.setGiftPack(optJSONObject.optString("giftPackage95MM", "[]"));

		}

		JSONObject userown = dataJson.optJSONObject("userown");
		if (userown != null) {
			user.setVipType(userown.optInt("vip", 0));
			user.setuCarId(userown.optInt("car", 0));
			XiuLog.info("speaking:", "parseUser:" + userown.optInt("vip", 0));
		}

		// Concatenating with "" stores the text "null" when "dynamic" or "albums" is absent.
		user.setuDynamicJSON(dataJson.optJSONObject("dynamic") + "");
		user.setuAlbumJSON(dataJson.optJSONArray("albums") + "");

		// Third-party login fields are cleared on every parse.
		user.setThird_uid("");
		user.setThird_token("");
		user.setThird_expires(0);

		user.setUserFamily(FamilyBean.parseFromJson(dataJson.optJSONObject("family_info")));

		JSONObject anchor_info_json = dataJson.optJSONObject("anchor_info");
		if (anchor_info_json != null) {
			// -1 is used when the anchor info lacks "is_special". Without anchor_info the special
			// type is left unchanged.
			user.setSpecialType(anchor_info_json.optInt("is_special", -1));
		}

		//连麦次数
		int anchorChatFreeRight = dataJson.optInt("anchor_chat_free_right");
		// Only a positive count enables free chat; a missing key reads as 0 and gives false.
		user.setChatFree(anchorChatFreeRight <= 0 ? false : true);

		JSONObject detail = dataJson.optJSONObject("anchor_chat_info");
		if (detail != null) {
			user.setAnchor_image(detail.optString("anchor_image"));
			user.setAnchor_voice(detail.optString("anchor_voice"));
			user.setAnchor_video(detail.optString("anchor_video"));
			user.setAnchor_video_cover(detail.optString("anchor_video_cover"));
			user.setAnchor_video_size(detail.optString("anchor_video_size"));
			parseAnchorPics(user, detail);
			user.setAnchor_title(detail.optString("anchor_title"));
			user.setLive_status(detail.optInt("live_status"));
			user.setVoice_price(detail.optInt("voice_price"));
			user.setVideo_price(detail.optInt("video_price"));
			user.setRank(detail.optString("rank"));
			user.setChange_time(detail.optLong("change_time"));
			user.setScore(detail.optInt("score"));
			user.setConnection_rate(detail.optInt("connection_rate"));
			user.setFans_count(detail.optInt("fans_count"));
		}

		return user;
	}

	private static void parseAnchorPics(User user, JSONObject detail) {
		// An anchor_pic of "[]" is skipped, so the earlier picture list stays. A parse failure is
		// printed and also leaves the list unchanged.
		String anchor_pic = detail.optString("anchor_pic");
		if (ObjectUtils.isNotEmpty(detail) && !"[]".equals(anchor_pic)) {
			try {
				user.setAnchor_pic(GSONUtils.fromJson(anchor_pic, new TypeToken<List<String>>() {
				}));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Selects how a server response is applied. Constants built with the no-argument constructor
	 * keep registration at its default of false.
	 */
	public enum ParseType {
		pt_thirdLogin,              // 第三方登录
		pt_thirdLoginReg(true),     // 第三方注册
		pt_normalLogin,             // 登录(账号)
		pt_oneKeyReg(true),         // 一键注册
		pt_phoneReg(true),          // 手机注册
		pt_recharge,                    // 充值
		pt_buy_goods,                 // 购买套餐
		pt_phoneLogin,                    // 手机登录
		pt_phoneLoginReg(true);                 // 手机登录注册

		private boolean registration;

		ParseType() {
		}

		ParseType(boolean registration) {
			this.registration = registration;
		}

		/**
		 * Example: fromThirdLogin(true) gives pt_thirdLoginReg, whose isRegistration is true.
		 */
		public static ParseType fromThirdLogin(boolean register) {
			return register ? ParseType.pt_thirdLoginReg : ParseType.pt_thirdLogin;
		}

		public static ParseType fromPhoneLogin(boolean register) {
			return register ? ParseType.pt_phoneLoginReg : ParseType.pt_phoneLogin;
		}

		public boolean isRegistration() {
			return registration;
		}
	}

	public void handleLoginResponse(Context context, ParseType type, JSONObject dataJson, String password) throws JSONException {
		// Order matters. applyParsedUser parses the response, sets the login flag and posts
		// UserDataChangedEvent. Then the user is persisted (posting UserUpdatedEvent), pushed to
		// other services, the login flag is recomputed, and a database row is added if missing.
		this.applyParsedUser(type, dataJson);

		saveUserJson();

		refreshUser(context);

		// Same rule as in applyParsedUser: a nonzero id and a non-empty session id.
		setLoggedIn(currentUser != null && currentUser.getuId() != 0 && !TextUtils.isEmpty(currentUser.getuSessionId()));

		saveUserToDb(context, true);

	}

	public void applyParsedUser(ParseType type, final JSONObject dataJson) throws JSONException {
		// pt_recharge has no case in the switch, so for it currentUser stays the cached user and
		// only the login check and events below run.
		currentUser = getUser();

		switch (type) {
			case pt_thirdLogin:
			case pt_thirdLoginReg:
			case pt_normalLogin:
			case pt_oneKeyReg:
			case pt_phoneReg:
			case pt_buy_goods:
			case pt_phoneLogin:
			case pt_phoneLoginReg:
				currentUser = AppUser.parseUser(dataJson);
				break;
		}

		// Example: id 123 with an empty session id counts as logged out, and the stored flag is
		// set to false.
		final boolean isLoggedIn = currentUser != null && currentUser.getuId() != 0 && !TextUtils.isEmpty(currentUser.getuSessionId());
		AppUser.getInstance().setLoggedIn(isLoggedIn);

		if (isLoggedIn) {
			// The user id is given to BuglyUtil only after a successful login.
			BuglyUtil.putUserData(DobyApp.app(), "userId", currentUser.getuId() + "");
			BuglyUtil.setUserId(currentUser.getuId() + "");
		}

		// Registration types stop the registration timer, whatever the login check above returned.
		if (type.isRegistration()) {
			FlavorsDispatcher.getInstance().stopRegistTimer();
		}
		EventBus.getDefault().post(new Event.UserDataChangedEvent(AppUser.getInstance().getUser()));

		// A positive star or wealth level turns the flag on. Nothing in this method turns it off.
		if (currentUser != null && (currentUser.getuStarLev() > 0 || currentUser.getuWealthLev() > 0)) {
			setMainLoginShow(true);
		}

	}

	public void setMainLoginShow(boolean isShow) {
		SharePreUtils.putBoolean("main_login_show", isShow);
	}

	public boolean isMainLoginShow() {
		return SharePreUtils.getBoolean2("main_login_show");
	}

	public void updateBuyInfo(final JSONObject dataJson) {
		// Applies a purchase response to the cached user and then persists it with saveUserJson.
		// Empty input changes nothing.
		if (ObjectUtils.isEmpty(dataJson)) {
			return;
		}

		User user = getUser();

		// A missing sid becomes 0, since optInt without a fallback returns 0.
		user.setSid(dataJson.optInt("sid"));
		user.setIs_liang(dataJson.optString("is_liang", ""));
		user.setOpenup_liang(dataJson.optString("openup_liang", ""));
		user.setOpenup_price(dataJson.optString("openup_price", ""));

		user.setChargeStatus(dataJson.optInt("firstPay", 0));
		user.setuStarLev(dataJson.optInt("star_level", 0));
		user.setuWealthLev(dataJson.optInt("wealth_level", 0));
		user.setuCoin(dataJson.optInt("gold", 0));
		user.setuFreeGift(dataJson.optInt("free_gift", 0));
		user.setuNickName(dataJson.optString("nickname", ""));

		user.setuCurStarExps(dataJson.optLong("star_integral", 0));
		user.setuStarLevNextExps(dataJson.optLong("star_next_integral", 0));
		user.setuCurWealthExps(dataJson.optLong("wealth_integral", 0));
		user.setuWealthLevNextExps(dataJson.optLong("wealth_next_integral", 0));

		// 用户vip到期时间
		user.setVipExpires(dataJson.optInt("viptime", 0));
		// 用户拥有的所有坐骑
		user.setuAllCars(dataJson.optString("allcar", ""));
		user.setuCarTime(dataJson.optString("allcar_time", ""));

		// 解析背包
		user.setGiftPack(dataJson.optString("giftPackage95MM", "[]"));
		user.setDiamond(dataJson.optInt("diamond", 0));

		try {
			// getJSONObject throws when "userown" is missing or not an object. The exception is
			// only printed and the VIP type and car id stay as they were.
			JSONObject userown = dataJson.getJSONObject("userown");
			user.setVipType(userown.optInt("vip", 0));
			user.setuCarId(userown.optInt("car", 0));
			XiuLog.info("speaking:", "parseBuyJsonToUser:" + userown.optInt("vip", 0));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		user.updateMyDynamicNickName();

		saveUserJson();
	}

	public static void showModifyNameDialog(final Context context, final MofidyNameListener listener) {
		// Logged-out users get a toast and no request is sent.
		if (!AppUser.getInstance().isLoggedIn()) {
			ApplicationUtil.showShortToast(ApplicationUtil.replaceLoginText(DobyApp.app().getResources().getString(R.string.modify_name_login_tip)));
			return;
		}

		AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
		params.putString("uid", AppUser.getInstance().getUser().getuId() + "");
		AsyHttpManager.sendRequestWithoutProgress("/user/check_nickname.php", params, new OnHttpListener<JSONObject>(context, true) {
			@Override
			protected boolean checkResult(boolean httpResult, JSONObject dataJson) {
				return true;
			}

			@Override
			public void onHttpListener(boolean httpResult, JSONObject dataJson) {
				super.onHttpListener(httpResult, dataJson);
				if (httpResult && dataJson != null) {
					// A result of 1 opens the dialog with isneedpay false. Any other value,
					// including a missing one (read as 0), sets isneedpay to true. A failed
					// request or null body shows no dialog.
					int result = dataJson.optInt("result", 0);

					ModifyNameDialogFragment dialogFragment = (ModifyNameDialogFragment) Go.modifyNameDialog().putBoolean("isneedpay", result != 1).build();
					dialogFragment.setListener(listener);
					ApplicationUtil.showDialogSafely(context, dialogFragment, "ModifyNameDialogFragment");
				}
			}

			@Override
			protected String getTag() {
				return "RQ_GET_NICK_NAME_STATE";
			}
		});
	}

	public static void editNickname(final Context context, final String nickname, final MofidyNameListener listener) {
		// The user object is captured before the request, so the callback updates that object even
		// if getUser later returns a different one.
		final User user = AppUser.getInstance().getUser();
		AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
		params.putString("uid", user.getuId() + "");
		params.putString("nickname", nickname);
		AsyHttpManager.sendRequestWithoutProgress("/user/edit_nickname.php", params, new OnHttpListener<JSONObject>() {
			@Override
			protected boolean checkResult(boolean httpResult, JSONObject dataJson) {
				return true;
			}

			@Override
			public void onHttpListener(boolean httpResult, JSONObject dataJson) {
				super.onHttpListener(httpResult, dataJson);
				if (httpResult && dataJson != null) {
					int result = dataJson.optInt("result", 0);
					// The server's nickname is preferred and the requested one is used when it is
					// absent. Result 1 saves the name, 2 reports a duplicate name, and anything
					// else reports a failure. A network failure passes null as the code.
					String name = dataJson.optString("nickname", nickname);

					if (result == 1) {
						user.setuNickName(name);
						user.updateMyDynamicNickName();

						AppUser.getInstance().saveUserJson();

						if (listener != null) {
							listener.onNameChanged(true, "昵称修改成功", result);
						}
					} else if (result == 2) {
						if (listener != null) {
							listener.onNameChanged(false, "昵称重复,请重新修改", result);
						}
					} else {
						if (listener != null) {
							listener.onNameChanged(false, "昵称修改失败", result);
						}
					}
				} else {
					if (listener != null) {
						listener.onNameChanged(false, "网络异常,昵称修改失败", null);
					}
				}
			}

			@Override
			protected String getTag() {
				return "REPLACE_NICK";
			}
		});
	}

	public void fetchFollowDynamics(OnHttpListener.RequestConfig handlerConfig, final CallBack<JSONObject> callback) {
		AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
		params.putInt("uid", AppUser.getInstance().getUser().getuId());
		params.putString("act", "follow");
		params.putInt("page_index", 0);
		params.putInt("isAnchor", 0);
		params.putInt("send_message", 1);

		// addSessionParams adds uid and session fields only when logged in. The saved address is
		// added only if one exists.
		params = addSessionParams(params, FlavorsDispatcher.getInstance().getSdkVersion(DobyApp.app()));
		String addressDesc = LocationUtils.getSavedAddress(DobyApp.app());
		if (!TextUtils.isEmpty(addressDesc)) {
			params.putString("address", addressDesc);
		}

		// A null config is replaced by a default one built with OnHttpListener.beginBuilder().
		handlerConfig = handlerConfig == null ? OnHttpListener.beginBuilder().build() : handlerConfig;
		AsyHttpManager.sendRequestWithoutProgress("/myprofile/person_followdynamics.php", params, new OnHttpListener<JSONObject>(handlerConfig) {
			@Override
			public void onHttpListener(boolean httpResult, JSONObject dataJson) {
				super.onHttpListener(httpResult, dataJson);

				// Success is judged from the listener's own httpResult field rather than the
				// method argument.
				if (this.httpResult) {
					if (ObjectUtils.isNotEmpty(dataJson)) {
						final User user = AppUser.this.getUser();
						if (user == null) {
							return;
						}

						JSONObject userJson = dataJson.optJSONObject("user_info");

						// The knight car switch defaults to 1 when absent. The praise and comment
						// switches are written to preferences at once.
						user.setKnightStatus(dataJson.optInt("knight_car_switch", 1));
						user.setVipSeversId(dataJson.optString("vip_severs_id", ""));
						user.setHasnewMessage(dataJson.optInt("hasnewMessage", 0) != 0);
						AppUser.this.setPraiseOpen(dataJson.optInt("sys_setting_ding", 1));
						AppUser.this.setCommentOpen(dataJson.optInt("sys_setting_talk", 1));
						user.setExchangeSwitch(dataJson.optInt("exchange_switch", 0));
						user.setEditPwdType(dataJson.optInt("edit_pwd_type", 0));
						FansClubIntro fansClubIntro = GSONUtils.fromJson(dataJson.optString("fans_club"), FansClubIntro.class);
						user.setFansClubIntro(fansClubIntro);

						JSONObject detail = dataJson.optJSONObject("anchor_chat_info");
						if (detail != null) {
							user.setAnchor_image(detail.optString("anchor_image"));
							user.setAnchor_voice(detail.optString("anchor_voice"));
							user.setAnchor_video(detail.optString("anchor_video"));
							user.setAnchor_video_cover(detail.optString("anchor_video_cover"));
							user.setAnchor_video_size(detail.optString("anchor_video_size"));

							parseAnchorPics(user, detail);

							user.setAnchor_title(detail.optString("anchor_title"));
							user.setLive_status(detail.optInt("live_status"));
							user.setVoice_price(detail.optInt("voice_price"));
							user.setVideo_price(detail.optInt("video_price"));
							user.setRank(detail.optString("rank"));
							user.setChange_time(detail.optLong("change_time"));
							user.setScore(detail.optInt("score"));
							user.setConnection_rate(detail.optInt("connection_rate"));
							user.setFans_count(detail.optInt("fans_count"));

						}

						// Fields set above stay in memory only. The user is persisted only when
						// "user_info" is present, at the end of this block.
						if (userJson != null) {
							user.setDiamond(userJson.optInt("diamond"));
							user.setuCoin(userJson.optInt("gold"));
							user.setuStarLev(userJson.optInt("star_level"));
							user.setuCurStarExps(userJson.optLong("star_integral"));
							user.setuStarLevNextExps(userJson.optLong("star_next_integral"));
							user.setuWealthLev(userJson.optInt("wealth_level"));
							user.setuCurWealthExps(userJson.optLong("wealth_integral"));
							user.setuWealthLevNextExps(userJson.optLong("wealth_next_integral"));

							user.setuUnreadNewsCount(userJson.optInt("news_count"));
							user.setuAllCars(userJson.optString("allcar", ""));
							user.setVipExpires(userJson.optInt("viptime", 0));
							user.setuCarTime(userJson.optString("allcar_time", ""));

							user.setSid(userJson.optInt("sid", 0));
							user.setIs_liang(userJson.optString("is_liang", ""));
							user.setOpenup_liang(userJson.optString("openup_liang", ""));
							user.setOpenup_price(userJson.optString("openup_price", ""));

							user.setuAvatarUrl(userJson.optString("head_image", ""));
							user.setuVerifyAvatarUrl(userJson.optString("review_head_image", ""));
							user.setuIsBindPhone(userJson.optInt("is_binding", 0) > 0);
							user.setuAnchorApply(userJson.optInt("show_oversea_anchor_apply", 0));

							// is_special is read from the top-level response, not from user_info.
							user.setSpecialType(dataJson.optInt("is_special", -1));

							if (userJson.has("user_type")) {
								AppUser.getInstance().getUser().setuType(userJson.optInt("user_type", 0));
							}

							FlavorsDispatcher.getInstance().reportRegist(DobyApp.app(), dataJson);

							LiveActsControlManager.getInstance().refreshOnNewVersion(dataJson.optInt("update_active_version", 0));
							// The tool list is replaced only when "myvip_list" is present. An
							// empty array sets an empty list.
							ArrayList<MineToolBean> mToolBeans = new ArrayList<>();
							JSONArray myvip_list = userJson.optJSONArray("myvip_list");
							if (myvip_list != null) {
								for (int i = 0; i < myvip_list.length(); i++) {
									mToolBeans.add(new MineToolBean(myvip_list.optJSONObject(i)));
								}
								user.setmToolBeans(mToolBeans);
							}
							JSONObject userown = userJson.optJSONObject("userown");
							if (userown != null) {
								user.setVipType(userown.optInt("vip", 0));
								user.setuCarId(userown.optInt("car", 0));
							}
							JSONObject user_badge = userJson.optJSONObject("user_badge");
							if (user_badge != null) {
								user.setBadgeIds(user_badge.optString("badge"));
								user.setBadgeTimes(user_badge.optString("badge_time"));
								user.setExpireBadge(user_badge.optString("expire_badge"));
							}
							int has_uncheck_tools = dataJson.optInt("has_uncheck_tools", 0);
							int hastools = dataJson.optInt("hastools", 0);
							user.setNickname_ticket(dataJson.optInt("nickname_ticket"));
							user.setHas_uncheck_tools(has_uncheck_tools);
							user.setHastools(hastools);

							// 任务开关
							user.setTask_switch(dataJson.optInt("task_switch"));

							AppUser.this.saveUserJson();
						}
					}

				}

				// The callback gets the raw response on success. On failure it gets code 0 and an
				// empty message.
				if (null != callback) {
					if (this.httpResult) {
						callback.onSuccess(dataJson);
					} else {
						callback.onError(0, "");
					}
				}
			}

			@Override
			protected String getTag() {
				return "RQ_MINE";
			}
		});
	}

	// 保存账号
	public static void saveUserToDb(Context context, boolean saveThirdAccount) {
		// Adds a row only when none exists for the user id. An existing row is not updated, and
		// SQLite errors are only printed.
		try {
			User user = AppUser.getInstance().getUser();
			UserBean userBean = UserTable.getInstance().findByUserId(user.getuId() + "");
			if (userBean == null) {
				userBean = new UserBean();
				userBean.setLoginName(user.getuId() + "");
				userBean.setNickName(user.getuName());
				userBean.setAge(user.getChargeStatus());
				userBean.setLevel(0);
				userBean.setToken(user.getuAvatarUrl());
				userBean.setAvatarUrl(user.getuPassword());
				UserTable.getInstance().saveUser(userBean);
			}
		} catch (SQLiteException e) {
			e.printStackTrace();
		}
	}

	// 公共参数处理
	public static AsyncHttpHelper.RequestParams buildRequestParams(final String devToken) {
		// Starts from a new parameter set each time.
		return AppUser.addSessionParams(null, devToken);
	}

	public static AsyncHttpHelper.RequestParams addSessionParams(AsyncHttpHelper.RequestParams params, final String devToken) {
		// When logged out, the parameters come back unchanged, or empty if params was null.
		if (params == null) {
			params = new AsyncHttpHelper.RequestParams();
		}

		if (AppUser.getInstance().isLoggedIn()) {
			params.putInt("uid", AppUser.getInstance().getUser().getuId());
			params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
			params.putString("dev_token", devToken);
			// dev_type is chosen in order: online mode gives 5, otherwise the test environment
			// gives 6, otherwise 4.
			params.putInt("dev_type", AppEnviron.isOnlineMode() ? 5 : AppEnviron.isTestEnvironment() ? 6 : 4);
			params.putInt("version_code", ApplicationUtil.getVersionCode(DobyApp.app()));
			params.putString("packname", ApplicationUtil.getPackageName2(DobyApp.app()));
			params.putString("type", "send_message");
		}
		return params;
	}
}
