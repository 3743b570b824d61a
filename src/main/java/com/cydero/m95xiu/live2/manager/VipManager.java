/*
 * Holds three VIP level lists (vip, svip, dvip) that are parsed lazily from the JSON string stored
 * on AppUser. saveVipInfo stores new JSON and clears the cached lists, and the next getter call
 * parses all three lists again.
 */
package com.cydero.m95xiu.live2.manager;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.library.baselive.R;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.VipBena;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipManager {
    private static VipManager instance;
    private List<VipBena> vipList, svipList, dvipList;

    public static VipManager getInstance() {
        if (instance == null) {
            synchronized (VipManager.class) {
                if (instance == null)
                    instance = new VipManager();
            }
        }
        return instance;
    }

    private VipManager() {
    }

    //vip图标
    public int getVipIcon(int level) {
        // Levels 1 to 3 have their own icons. Every other value, including 0 and negative numbers,
        // maps to vip0.
        switch (level) {
            case 1:
                return R.drawable.vip1;
            case 2:
                return R.drawable.vip2;
            case 3:
                return R.drawable.vip3;
            default:
                return R.drawable.vip0;
        }
    }

    /**
     * Stores the raw JSON and clears the parsed lists, so the getters parse the new data on next
     * call.
     */
    public void saveVipInfo(JSONObject vipObject) throws NullPointerException {
        if (vipObject == null) {
            throw new NullPointerException("vipObject is null");
        }
        AppUser.getInstance().setVipData(vipObject.toString());
        vipList = null;
        svipList = null;
        dvipList = null;
    }

    public List<VipBena> getVipList() {
        // After a parse this list is never null, even when it is empty because the data was
        // missing or malformed. So parsing runs once per saveVipInfo, not once per call.
        if (vipList != null) {
            return vipList;
        } else {
            parseVipInfo();
            return vipList;
        }
    }

    public List<VipBena> getSvipList() {
        if (svipList != null) {
            return svipList;
        } else {
            parseVipInfo();
            return svipList;
        }
    }

    public List<VipBena> getDvipList() {
        if (dvipList != null) {
            return dvipList;
        } else {
            parseVipInfo();
            return dvipList;
        }
    }

    /**
     * Every call replaces all three lists. If a JSONException happens while reading the stored
     * string, all three stay empty.
     */
    private void parseVipInfo() {
        vipList = new ArrayList<>();
        svipList = new ArrayList<>();
        dvipList = new ArrayList<>();
        String jsonData = AppUser.getInstance().getVipData();
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                JSONObject vipObject = new JSONObject(jsonData);
                // optJSONArray returns null when the key is missing or is not an array.
                // addVipBeans then adds nothing, so that list stays empty.
                JSONArray vip = vipObject.optJSONArray("vip");
                addVipBeans(vip, vipList);
                JSONArray svip = vipObject.optJSONArray("svip");
                addVipBeans(svip, svipList);
                JSONArray dvip = vipObject.optJSONArray("dvip");
                addVipBeans(dvip, dvipList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void addVipBeans(JSONArray vip, List<VipBena> vipList) {
        if (ObjectUtils.isNotEmpty(vip)) {
            for (int i = 0; i < vip.length(); i++) {
                // optJSONObject returns null for elements that are not objects, and that null is
                // passed to VipBena as is.
                vipList.add(new VipBena(vip.optJSONObject(i)));
            }
        }
    }
}
