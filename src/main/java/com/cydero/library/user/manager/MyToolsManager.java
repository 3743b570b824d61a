/*
 * Holds in-memory tool data for the current user in SparseArrays keyed by tool id. requestTools
 * fetches the tool catalogue and indexes it by id, by whether a tool can be sold, and by display
 * type 3, starting thumbnail downloads for the last group. The live-tool methods keep a value per
 * tool id: loadUserTools replaces the whole set from a server JSON array, while the put, set and
 * consume methods update single entries. The singleton ignores its Context argument and writes
 * fixed tool ids into preferences when it is created.
 */
package com.cydero.library.user.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.manager.ThumbnailCacheManager;
import com.welraro.android.sdk.util.GSONUtils;
import com.welraro.android.sdk.util.SharePreUtils;
import com.google.gson.reflect.TypeToken;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.bean.LiveToolsBean;
import com.cydero.library.user.bean.ToolsBean;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyToolsManager {
    private static MyToolsManager instance;
    /**
     * Preferences file that initDefaults writes its fixed name-to-id entries into.
     */
    private String preferenceName = "com.cydero.android.gamemarket.mmshow_preferences.tools";
    /**
     * Live tools by tool id; each bean's datavalue is what consumeLiveTool decrements by one per
     * use.
     */
    public SparseArray<LiveToolsBean> liveTools;
    /**
     * Subset of toolsById whose can_sell flag is non-zero.
     */
    public SparseArray<ToolsBean> sellableTools;
    public SparseArray<ToolsBean> toolsById;
    /**
     * Tools with show type 3 from the latest non-empty catalogue response, in response order.
     */
    public LinkedList<ToolsBean> specialTools;

    private MyToolsManager(Context context) {
        this.liveTools = new SparseArray();
        this.sellableTools = new SparseArray();
        this.toolsById = new SparseArray();
        this.specialTools = new LinkedList();
        // Runs on each construction, which getInstance limits to its first call.
        this.initDefaults();
    }

    private void initDefaults() {
        SharePreUtils.putInt(this.preferenceName, "BigEgg", 303);
        SharePreUtils.putInt(this.preferenceName, "MiddlEgg", 302);
        SharePreUtils.putInt(this.preferenceName, "SmallEgg", 301);
        SharePreUtils.putInt(this.preferenceName, "changName", 102);
        SharePreUtils.putInt(this.preferenceName, "smallBroadcast", 101);
    }

    public static MyToolsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MyToolsManager.class) {
                if (instance == null) {
                    instance = new MyToolsManager(context);
                }
            }
        }

        return instance;
    }

    public static MyToolsManager getInstance() {
        // The constructor never uses the Context, so passing null works.
        return getInstance((Context) null);
    }

    public void requestTools() {
        User user = AppUser.getInstance().getUser();
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", user.getuId());
        params.putString("session_id", user.getuSessionId());
        AsyHttpManager.sendRequestWithoutProgress("/tool/update_tool.php", params, new OnHttpListener<JSONObject>() {
            public void onHttpListener(boolean _result, JSONObject _data) {
                super.onHttpListener(_result, _data);

                try {
                    if (this.httpResult) {
                        String toolData = _data.optString("toolData");
                        // An empty payload or an empty JSON array returns early and keeps the
                        // catalogue already loaded.
                        if (TextUtils.isEmpty(toolData) || "[]".equals(toolData)) {
                            return;
                        }

                        LinkedList needDownThumb = null;

                        // The anonymous TypeToken keeps the generic List element type so Gson
                        // builds ToolsBean items.
                        List<ToolsBean> tools =GSONUtils.fromJson(toolData, new TypeToken<List<ToolsBean>>() {
                        });
                        if (ObjectUtils.isNotEmpty(tools)) {
                            // Only specialTools is cleared; toolsById and sellableTools are
                            // updated by id, so entries absent from this response remain from
                            // earlier ones.
                            MyToolsManager.this.specialTools.clear();

                            for (int i = 0; i < tools.size(); ++i) {
                                ToolsBean tb = tools.get(i);
                                if (tb != null) {
                                    // A later bean with the same tool_id replaces the earlier one
                                    // in each map.
                                    MyToolsManager.this.toolsById.put(tb.getTool_id(), tb);
                                    if (tb.getCan_sell() != 0) {
                                        MyToolsManager.this.sellableTools.put(tb.getTool_id(), tb);
                                    }

                                    if (tb.getShow_type() == 3) {
                                         // Created lazily so no download starts when the response
                                         // has no show-type-3 tools.
                                         if(needDownThumb == null){
                                             needDownThumb = new LinkedList<>();
                                         }
                                         needDownThumb.add(tb);
                                        MyToolsManager.this.specialTools.add(tb);
                                    }
                                }
                            }
                        }

                        if (ObjectUtils.isNotEmpty(needDownThumb)) {
                            // The show-type-3 tools are handed to ThumbnailCacheManager as one
                            // list, in response order.
                            ThumbnailCacheManager.startSerialDownload(needDownThumb);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while parsing, such as a null response object or malformed
                    // toolData, is printed and leaves the maps as far as they were filled.
                    e.printStackTrace();
                }

            }

            protected String getTag() {
                return "MARKET_TOOL_URL";
            }
        });
    }

    public void removeLiveTool(int toolId) {
        // Only an existing entry is removed; an unknown id is ignored.
        if (this.liveTools != null && this.liveTools.get(toolId) != null) {
            this.liveTools.remove(toolId);
        }

    }

    public LiveToolsBean getOrCreateLiveTool(int toolId) {
        if (this.liveTools != null && this.liveTools.get(toolId) != null) {
            return this.liveTools.get(toolId);
        } else {
            // A missing tool gets a new bean with only its id set, stored so later calls return
            // the same instance.
            LiveToolsBean bean = new LiveToolsBean();
            bean.setTool_id(toolId);
            this.liveTools.put(toolId, bean);
            return bean;
        }
    }

    public void loadUserTools(JSONObject jsonObject) {
        try {
            if (ObjectUtils.isNotEmpty(new Object[]{jsonObject})) {
                // getJSONArray throws JSONException when usertool is missing; the catch prints it
                // and liveTools stays unchanged.
                JSONArray jsonArray = jsonObject.getJSONArray("usertool");
                // An empty array keeps the current live tools; a non-empty one replaces them all.
                if (jsonArray.length() > 0) {
                    this.clearLiveTools();

                    for (int i = 0; i < jsonArray.length(); ++i) {
                        LiveToolsBean tool = new LiveToolsBean(jsonArray.getJSONObject(i));
                        // The key is read with optInt, so an entry without tool_id is stored under
                        // 0.
                        this.liveTools.put(jsonArray.getJSONObject(i).optInt("tool_id"), tool);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void setLiveToolValue(int toolId, int datavalue) {
        // Sets the value on an existing entry, or creates one with the given id and value.
        if (this.liveTools.get(toolId) != null) {
            this.liveTools.get(toolId).setDatavalue(datavalue);
        } else {
            LiveToolsBean tool = new LiveToolsBean();
            tool.setTool_id(toolId);
            tool.setDatavalue(datavalue);
            this.liveTools.put(toolId, tool);
        }

    }

    public void consumeLiveTool(int toolId, int datavalue, int broadcastcanuse) {
        LiveToolsBean liveTool = this.liveTools.get(toolId);
        if (liveTool != null) {
            // One is subtracted from the held value and the datavalue argument is not used in this
            // branch; e.g. 3 becomes 2 and is kept, while 1 becomes 0 and the tool is removed.
            int toolValue = liveTool.getDatavalue() - 1;
            if (toolValue == 0) {
                // In this branch the user's broadcast-can-use value is left as it was.
                this.removeLiveTool(toolId);
            } else {
                this.liveTools.get(toolId).setDatavalue(toolValue);
                AppUser.getInstance().getUser().setBroadcastCanUse(broadcastcanuse);
            }
        } else {
            // An unknown tool is stored with the datavalue passed in, and the broadcast-can-use
            // value is updated.
            LiveToolsBean tool = new LiveToolsBean();
            tool.setTool_id(toolId);
            tool.setDatavalue(datavalue);
            AppUser.getInstance().getUser().setBroadcastCanUse(broadcastcanuse);
            this.liveTools.put(toolId, tool);
        }

    }

    public void putLiveTool(int toolId, int datavalue) {
        // Always stores a new bean, replacing any existing entry, unlike setLiveToolValue which
        // updates the existing bean.
        LiveToolsBean tool = new LiveToolsBean();
        tool.setDatavalue(datavalue);
        tool.setTool_id(toolId);
        this.liveTools.put(toolId, tool);
    }

    public void clearLiveTools() {
        if (this.liveTools != null && this.liveTools.size() > 0) {
            this.liveTools.clear();
        }

    }

    public ToolsBean getTool(int id) {
        // Returns null for an id not in the catalogue.
        return this.toolsById != null && this.toolsById.get(id) != null ? this.toolsById.get(id) : null;
    }

    /**
     * Returns the held list itself, which requestTools clears and refills.
     */
    public LinkedList<ToolsBean> getSpecialTools() {
        return this.specialTools;
    }

    public SparseArray<LiveToolsBean> getLiveTools() {
        return this.liveTools;
    }
}
