/*
 * Holds the logged-in user's profile on top of BaseUser, adding anchor, family, fan-club,
 * love-fans, tool and backpack state. The constructor calls init(), which resets fields to
 * defaults and gives the backpack a fresh empty SparseArray; server responses are then fed in
 * through the update methods. Backpack items are kept by gift id, and the refresh, set-count and
 * add methods post a BackpackItemChangedEvent on the default EventBus when they change it.
 * Love-fans edits live in loveFansListArr and are saved through AppUser's saveUserJson, while the
 * attention checks split comma-separated id strings on each call.
 */
package com.cydero.library.user;

import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.bean.BaseUser;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.google.gson.annotations.Expose;
import com.cydero.library.user.bean.BackpackItemBean;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.library.user.bean.FansClubIntro;
import com.cydero.library.user.bean.MineToolBean;
import com.cydero.library.user.event.Event;
import com.cydero.library.user.manager.MyToolsManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息
 */
public class User extends BaseUser implements Serializable {

	private static final long serialVersionUID = 7667191114299135243L;

	@Expose private FamilyBean userFamily;// 家族信息

	@Expose private long nextTime = 0;

	@Expose private int editPwdType = 0;

	/**
	 * Id list text as last passed to setLoveFansList, after brackets and whitespace are stripped;
	 * loveFansListArr holds the same ids split apart and is what the add, remove and lookup
	 * methods use.
	 */
	@Expose private String loveFans_list;// 爱慕用户的id列表
	@Expose private List<String> loveFansListArr;
	@Expose private boolean isJoinLoveFans;

	@Expose
	protected int specialType;//用户特殊类型

	@Expose
	private int voice_price;//主播声音单价
	@Expose
	private int video_price;//主播视频单价
	@Expose
	private String anchor_image;//主播头像
	@Expose
	private String anchor_voice;//主播声音
	@Expose
	private String anchor_video; // 主播自我介绍视频
	@Expose
	private String anchor_video_cover; // 主播自我介绍视频封面
	@Expose
	private String anchor_video_size; // 主播自我介绍视频尺寸
	@Expose
	private List<String> anchor_pic;//主播照片
	@Expose
	private String anchor_title;//主播介绍
	@Expose
	private int live_status;//直播状态
	@Expose
	private String rank;//等级
	@Expose
	private long change_time;
	@Expose
	private int score;
	@Expose
	private int connection_rate;//接通率
	@Expose
	private int fans_count;//粉丝
	@Expose
	private long registerTime;//用户注册时间(秒)

	@Expose protected int broadcastCanUse;
	@Expose private int broadcastMaxUse;
	@Expose private FansClubIntro fansClubIntro;// 粉丝团信息

	@Expose private String vipSeversId;

	@Expose private List<MineToolBean> mToolBeans = null;
	private transient SparseArray<BackpackItemBean> mBackPkgGiftHashMap=null;
	/**
	 * Created once here and refilled in place by updateUserCustonGiftsId, so the list returned by
	 * getmUserCusGifts stays current; init() does not touch it.
	 */
	@Expose private List<Long> mUserCusGifts=new ArrayList<Long>();
	@Expose
	private boolean isChatFree;//免费聊天的主播
	/**
	 * Comma-separated ids, split again on each isLineChatAttenId call; init() sets it to an empty
	 * string.
	 */
	@Expose
	protected String uLineChatAttnOthersIds; // 用户关注的主播
	@Expose
	protected int uLineChatAttnOthersCount;//用户关注的主播数量

	/**
	 * Calls init() so a new object starts with the same defaults as a reset one.
	 */
	public User() {
		init();
	}

	@Override
	public void setNickname_ticket(int nickname_ticket) {
		MyToolsManager.getInstance().setLiveToolValue(102,nickname_ticket);
		this.nickname_ticket = nickname_ticket;
	}

	public List<Long> getmUserCusGifts(){ return mUserCusGifts; }

	public FamilyBean getUserFamily() {
		return userFamily;
	}

	public void setUserFamily(FamilyBean userFamily) {
		this.userFamily = userFamily;
	}

	public FansClubIntro getFansClubIntro() {
		return fansClubIntro;
	}

	public void setFansClubIntro(FansClubIntro fansClubIntro) {
		this.fansClubIntro = fansClubIntro;
	}

	public int getSpecialType() {
		return specialType;
	}

	public void setSpecialType(int specialType) {
		this.specialType = specialType;
	}

	/**
	 * Resets the fields below to empty strings, zeros, false or null, with exceptions such as
	 * specialType and live_status set to -1 and giftPack set to the empty JSON array text "[]".
	 * Fields not listed, such as registerTime, editPwdType, the broadcast counts and
	 * mUserCusGifts, keep their values.
	 */
	public void init() {
		uId =0;
		uType =0;
		uIsLiving =0;
        uPassword="";
        uNickName="";
        uPhone="";
        uQQ="";
        
        uSex=1;
        uAvatarUrl="";
        chargeStatus =0;
        uStarLev =0;
        uWealthLev =0;
        vipType =0;
        vipExpires =0;
        
        uRegisterType =4;
        
        uSignature="";
        uCoin =0;
        uFreeGift =0;
        
        uAttnTags="";
        uAttnedCount =0;
        uAttnOthersCount =0;
        uAttnOthersIds="";
        uNewAttnOthersIds="";

        uCarTime="";
        uCarId =0;
        uAllCars="";
        
        uCurStarExps =0;
        uStarLevNextExps =0;
        uCurWealthExps =0;
        uWealthLevNextExps =0;
        
        uSessionId="";
        uLivingIds="";
        
        uIsBindPhone =false;
        uIsBuyTC =false;
        
        third_uid="";
        third_token="";
        third_expires =0;
        
        uDynamicJSON="";
        uAlbumJSON="";
        
        extra_identity="";
        extra_identity2="";
        isGuider =false;
        
        giftPack="[]";
        sid =0;
        
        is_liang="";
        openup_liang="";
        openup_price="";
        
        badgeIds="";
        badgeTimes="";
        expireBadge="";
        hastools =0;
        has_uncheck_tools =0;
        mToolBeans =null;
        vipSeversId="";

        // Empties the old backpack map before replacing it, so anyone still holding the previous
        // map from getBackpackItemMap or an event sees it empty rather than stale.
        clearBackPkgGiftsInfor();
		mBackPkgGiftHashMap =new SparseArray<>();
        userFamily =null;
        
        uUnreadNewsCount =0;
        
        uDiamond =0;

        task_switch = 0;
        daily_task_switch = 0;
        isJoinLoveFans = false;
        loveFansListArr = null;
        // Reset to -1, unlike the zero defaults around it; live_status below does the same.
        specialType = -1;

        anchor_image = "";
        anchor_voice = "";
        anchor_video = "";
        anchor_video_cover = "";
        anchor_video_size = "";
        anchor_pic = null;
        anchor_title = "";
        live_status = -1;
        voice_price = 0;
        video_price = 0;
        rank = "";
        change_time = 0;
        score = 0;
        connection_rate =0;
        fans_count = 0;
		isChatFree =false;
		uLineChatAttnOthersIds="";
		uLineChatAttnOthersCount=0;
	}

	/**
	 * Rewrites uDynamicJSON so that user_info in the first entry of its "first" array carries the
	 * current uNickName, e.g. {"first":[{"user_info":{"nickname":"a"}}]} with uNickName "b" ends
	 * with nickname "b". Does nothing when uDynamicJSON is empty; on a JSONException the field
	 * keeps its old text.
	 */
	public void updateMyDynamicNickName() {
		if (!TextUtils.isEmpty(uDynamicJSON)) {
			try {
				JSONObject tempObj = new JSONObject(uDynamicJSON);
				JSONArray moreFirstTempArray = tempObj.optJSONArray("first");
				if (moreFirstTempArray != null && moreFirstTempArray.length() > 0) {
					JSONObject tempDynamic = (JSONObject) moreFirstTempArray.get(0);
					JSONObject userInfo = tempDynamic.optJSONObject("user_info");
					userInfo.put("nickname", uNickName);
				}
				// Stored again even when "first" is missing or empty, so the field then holds
				// JSONObject's own formatting of the same data.
				uDynamicJSON = tempObj.toString();
			} catch (JSONException jsone) {
				jsone.printStackTrace();
			}
		}
	}

	/**
	 * 新的关注ID列表
	 * */
	public List<String> getNewAttentionIDS() {
		// Splits uNewAttnOthersIds on commas, e.g. "3,15" gives ["3","15"]; an empty or null
		// string gives an empty ArrayList. A non-empty result comes from Arrays.asList, a
		// fixed-size list, so callers cannot add to or remove from it.
		List<String> attentionIDs = new ArrayList<String>();
		XiuLog.info("alredy_Atten", "uAttnOthersIds"+this.uNewAttnOthersIds);
		if (!TextUtils.isEmpty(this.uNewAttnOthersIds)) {
			String[] attentionArray = this.uNewAttnOthersIds.split(",");
			attentionIDs = Arrays.asList(attentionArray);
		}
		return attentionIDs;
	}

	/***
	 * 只获取关注过的ID，提醒开播的id列表
	 */
	public List<String> getRemindIDS() {
		// Same splitting as getNewAttentionIDS, but over uLivingIds.
		List<String> attentionIDs = new ArrayList<String>();
		XiuLog.info("alredy_remind", "alredy_remind"+this.uLivingIds);
		if (!TextUtils.isEmpty(this.uLivingIds)) {
			String[] attentionArray = this.uLivingIds.split(",");
			attentionIDs = Arrays.asList(attentionArray);
		}
		return attentionIDs;
	}

	/**
	 * Exact string match against a freshly split list with no trimming, so "07" does not match
	 * "7".
	 */
	public boolean isAttenId(String id) {
		return getNewAttentionIDS().contains(id);
	}

	public boolean isAttenId(int id){
		// The int becomes its decimal text, e.g. 42 becomes "42".
		return isAttenId(id + "");
	}

	public void setJoinLoveFans(boolean isLoveFans){
		this.isJoinLoveFans = isLoveFans;
	}

	/**
	 * Strips square brackets and all whitespace, then splits on commas into a new loveFansListArr,
	 * e.g. "[12, 34]" becomes "12,34" and ["12","34"]. Empty or null input returns at once and
	 * keeps the previous list; any exception clears both the text and the list.
	 */
	public void setLoveFansList(String loveList){
		try {
			if(TextUtils.isEmpty(loveList)) return;

			this.loveFans_list = loveList;
			this.loveFans_list = this.loveFans_list.replaceAll("[\\[\\]\\s]", "");
			String[] loves = this.loveFans_list.split(",");
			this.loveFansListArr = new ArrayList<>();
			if (loves != null && loves.length > 0) {
				for (int i = 0; i < loves.length; i++) {
					loveFansListArr.add(loves[i]);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			loveFansListArr =null;
			loveFans_list="";
		}
	}

	/**
	 * Adds the id once: a duplicate returns without change, and only a real addition saves the
	 * user JSON through AppUser. Creates the list when it is null; an empty or null id is ignored.
	 */
	public void addLoveFansLocally(String id){
		try {
			if(TextUtils.isEmpty(id)) return;
			if(loveFansListArr == null){
				loveFansListArr = new ArrayList<>();
			}
			if(!loveFansListArr.isEmpty()){
				for(int i = 0 ;i < loveFansListArr.size(); i++){
					if(id.equals(loveFansListArr.get(i))){
						return;
					}
				}
			}
			loveFansListArr.add(id);
			AppUser.getInstance().saveUserJson();//写入本地json
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the first matching entry and then saves the user JSON through AppUser; if the id is
	 * absent, nothing is saved.
	 */
	public void removeLoveFansLocally(String id){
		try {
			if(TextUtils.isEmpty(id) || loveFansListArr==null || loveFansListArr.isEmpty()) return;

			for(int i = 0 ;i < loveFansListArr.size(); i++){
				if(id.equals(loveFansListArr.get(i))){
					loveFansListArr.remove(i);
					AppUser.getInstance().saveUserJson();//写入本地json
					return;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * False for an empty or null id, or when the list was never built.
	 */
	public boolean isLoveFans(String id){
		if(!TextUtils.isEmpty(id)&&loveFansListArr!=null){
			return loveFansListArr.contains(id);
		}else{
			return false;
		}
	}

	/***
	 * 服务器返回背包信息，解析这个数据
	 * @param backPackFlow 背包数据
	 */
	public void updateBackPkgGiftsHashMap(JSONArray backPackFlow){
		// Replaces the backpack contents with the server array: clears the map, converts each JSON
		// object with GSONUtils to a BackpackItemBean and keys it by getGid, so a later item with
		// the same gid replaces an earlier one. Entries that are not JSON objects or convert to
		// null are skipped.
		if (mBackPkgGiftHashMap!=null) {
			mBackPkgGiftHashMap.clear();
			if(ObjectUtils.isNotEmpty(backPackFlow)) {
				for (int i = 0; i < backPackFlow.length(); i++) {
					JSONObject temp = backPackFlow.optJSONObject(i);
					if(ObjectUtils.isNotEmpty(temp)) {
						BackpackItemBean backpackItemBean = GSONUtils.fromJson(temp.toString(),BackpackItemBean.class);
						if(backpackItemBean!=null){
							mBackPkgGiftHashMap.put(backpackItemBean.getGid(), backpackItemBean);
						}
					}
				}
			}
			// Posted even when the array was empty, so listeners also learn that the backpack was
			// cleared.
			EventBus.getDefault().post(new Event.BackpackItemChangedEvent(this,mBackPkgGiftHashMap));
		}
	}

	/**
	 * Always replaces mToolBeans with a new list, so a list obtained earlier from getmToolBeans no
	 * longer follows it; a null or empty array leaves an empty list, not null. Each element is
	 * wrapped by MineToolBean's JSONObject constructor.
	 */
	public void updateMineToolBeans(JSONArray array){
		mToolBeans = new ArrayList<>();
		if(mToolBeans!=null)
			mToolBeans.clear();
		if (array == null || array.length() <= 0) { 
			return; 
		}
		XiuLog.info("bqt","登陆获取用户道具信息++++++"+array.toString());
		for(int i=0;i<array.length();i++){
			MineToolBean refund = new MineToolBean(array.optJSONObject(i));
			mToolBeans.add(refund);
		}
	}

	/**
	 * Refills mUserCusGifts in place, e.g. [5,9] gives [5,9], and a null or empty array leaves it
	 * empty. A JSONException at some index stops the loop and keeps the ids read before it.
	 */
	public void updateUserCustonGiftsId(JSONArray array){
		if(mUserCusGifts!=null)
			mUserCusGifts.clear();
		if (array == null || array.length() <= 0) {
			return;
		}
		XiuLog.info("bqt","获取用户自定义礼物id"+array.toString());
		try {
			for(int i=0;i<array.length();i++){
				Long userCusGiftId = new Long(array.getLong(i));
				mUserCusGifts.add(userCusGiftId);
            }
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Empties the current map without posting an event.
	 */
	public void clearBackPkgGiftsInfor() {
		if (mBackPkgGiftHashMap != null) {
			mBackPkgGiftHashMap.clear();
        }
    }

	/***
	 * 设置背包中某个礼物的数量
	 * @param id 礼物id
	 * @param count 新数量，负数按0处理
	 * @return 对应的背包礼物，不存在时为null
	 */
	public BackpackItemBean updateBackPkgGifCount(int id, int count) {
		// Only updates an item that already exists; a missing id or an empty map returns null
		// without creating anything or posting an event.
		BackpackItemBean backpackItemBean = null;
		if (ObjectUtils.isNotEmpty(mBackPkgGiftHashMap)) {
			backpackItemBean = mBackPkgGiftHashMap.get(id);
			if (backpackItemBean != null) {
				// Negative counts become zero, e.g. -3 stores 0.
				count = Math.max(0, count);
				backpackItemBean.setCount(count);
				EventBus.getDefault().post(new Event.BackpackItemChangedEvent(this,mBackPkgGiftHashMap));
			}
		}
		return backpackItemBean;
	}

	/**
	 * Adds to an existing count (5 plus 3 gives 8) or inserts a new item for an unknown gid, then
	 * posts the change event. A gid or count of zero or below, or an empty map, changes nothing
	 * and posts nothing.
	 */
	public void addBackPkgGifCount(int gid, int count) {
		if (gid > 0 && count > 0) {
			if (ObjectUtils.isNotEmpty(mBackPkgGiftHashMap)) {
				BackpackItemBean backpackItemBean = mBackPkgGiftHashMap.get(gid);
				if(backpackItemBean!=null){
					backpackItemBean.setCount(backpackItemBean.getCount()+count);
				}else{
					backpackItemBean = new BackpackItemBean(gid, count);
					mBackPkgGiftHashMap.put(gid,backpackItemBean);
				}
				EventBus.getDefault().post(new Event.BackpackItemChangedEvent(this,mBackPkgGiftHashMap));
			}
		}
	}

	/**
	 * Returns null when the id is absent or the map is empty.
	 */
	public BackpackItemBean getBackPkgGiftBean(int id) {
		BackpackItemBean backpackItemBean = null;
		if (ObjectUtils.isNotEmpty(mBackPkgGiftHashMap)) {
			backpackItemBean = mBackPkgGiftHashMap.get(id);
		}
		return backpackItemBean;
	}

	/**
	 * Returns the live map itself, so later changes made here show up for the caller.
	 */
	public SparseArray<BackpackItemBean> getBackpackItemMap() {
		return mBackPkgGiftHashMap;
	}

	public String getVipSeversId() {
		return vipSeversId;
	}

	public void setVipSeversId(String vipSeversId) {
		this.vipSeversId = vipSeversId;
	}

	public List<MineToolBean> getmToolBeans() {
		return mToolBeans;
	}

	public void setmToolBeans(List<MineToolBean> mToolBeans) {
		this.mToolBeans = mToolBeans;
	}

	public int getEditPwdType() {
		return editPwdType;
	}

	public void setEditPwdType(int editPwdType) {
		this.editPwdType = editPwdType;
	}

	public String getAnchor_image() {
		return anchor_image;
	}

	public void setAnchor_image(String anchor_image) {
		this.anchor_image = anchor_image;
	}

	public String getAnchor_voice() {
		return anchor_voice;
	}

	public void setAnchor_voice(String anchor_voice) {
		this.anchor_voice = anchor_voice;
	}

	public String getAnchor_video() {
		return anchor_video;
	}

	public void setAnchor_video(String anchor_video) {
		this.anchor_video = anchor_video;
	}

	public String getAnchor_video_cover() {
		return anchor_video_cover;
	}

	public void setAnchor_video_cover(String anchor_video_cover) {
		this.anchor_video_cover = anchor_video_cover;
	}

	public String getAnchor_video_size() {
		return anchor_video_size;
	}

	public void setAnchor_video_size(String anchor_video_size) {
		this.anchor_video_size = anchor_video_size;
	}

	public String getAnchor_title() {
		return anchor_title;
	}

	public void setAnchor_title(String anchor_title) {
		this.anchor_title = anchor_title;
	}

	public int getLive_status() {
		return live_status;
	}

	public void setLive_status(int live_status) {
		this.live_status = live_status;
	}

	public long getVoice_price() {
		return voice_price;
	}

	public void setVoice_price(int voice_price) {
		this.voice_price = voice_price;
	}

	public int getVideo_price() {
		return video_price;
	}

	public void setVideo_price(int video_price) {
		this.video_price = video_price;
	}

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public long getChange_time() {
		return change_time;
	}

	public void setChange_time(long change_time) {
		this.change_time = change_time;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getConnection_rate() {
		return connection_rate;
	}

	public void setConnection_rate(int connection_rate) {
		this.connection_rate = connection_rate;
	}

	public int getFans_count() {
		return fans_count;
	}

	public void setFans_count(int fans_count) {
		this.fans_count = fans_count;
	}

	public List<String> getAnchor_pic() {
		return anchor_pic;
	}

	public void setAnchor_pic(List<String> anchor_pic) {
		this.anchor_pic = anchor_pic;
	}

	public boolean isChatFree() {
		return isChatFree;
	}

	public void setChatFree(boolean chatFree) {
		isChatFree = chatFree;
	}

	public String getuLineChatAttnOthersIds() {
		return uLineChatAttnOthersIds;
	}

	public void setuLineChatAttnOthersIds(String uLineChatAttnOthersIds) {
		this.uLineChatAttnOthersIds = uLineChatAttnOthersIds;
	}

	public int getuLineChatAttnOthersCount() {
		return uLineChatAttnOthersCount;
	}

	public void setuLineChatAttnOthersCount(int uLineChatAttnOthersCount) {
		this.uLineChatAttnOthersCount = uLineChatAttnOthersCount;
	}

	/**
	 * Needs isLineChatAnchor() from BaseUser and a live_status of 1 or 2; the -1 set by init()
	 * returns false.
	 */
	public boolean isLineChatAnchorOnline(){
		return isLineChatAnchor() && (this.live_status == 1 || this.live_status == 2);
	}

	public int getBroadcastCanUse() {
		return broadcastCanUse;
	}

	public void setBroadcastCanUse(int broadcastCanUse) {
		this.broadcastCanUse = broadcastCanUse;
	}

	public int getBroadcastMaxUse() {
		return broadcastMaxUse;
	}

	public void setBroadcastMaxUse(int broadcastMaxUse) {
		this.broadcastMaxUse = broadcastMaxUse;
	}

	/**
	 * Splits uLineChatAttnOthersIds on commas on each call and matches exact strings, e.g. "4,8"
	 * matches "8" but not " 8".
	 */
	public boolean isLineChatAttenId(String id) {
		return Arrays.asList(getuLineChatAttnOthersIds().split(",")).contains(id);
	}
	
	public boolean isLineChatAttenId(int id){
		return isLineChatAttenId(id + "");
	}

	public long getRegisterTime() {
		return registerTime;
	}

	/**
	 * registerTime is in seconds and Date takes milliseconds, so 1,000 becomes 1,000,000 ms; the
	 * multiplication is done in long.
	 */
	public Date getRegisterDate() {
		return new Date(registerTime * 1000);
	}

	public void setRegisterTime(long registerTime) {
		this.registerTime = registerTime;
	}
}
