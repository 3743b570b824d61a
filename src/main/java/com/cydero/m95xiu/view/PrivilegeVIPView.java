/*
 * Shows one VIP tier's privilege card as a vertical layout: a background image, a title, the price
 * options, an open button and a grid of privileges. bindData picks the labels by the tier type (1,
 * 2 or 3) and builds the privilege list from the JSON's "vipinfo" and "all_vip" arrays. It then
 * marks the privileges the tier holds with state 1 and gives the list to a new grid adapter. The
 * list and a name-keyed map hold the same bean objects, so marking a bean through the map changes
 * what the grid shows. bindData appends to both collections, so clearPrivileges must empty them
 * before the view is bound again.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.widget.NestedGridView;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.adapter.MyPrivilegeVIPAdapter;
import com.cydero.m95xiu.bean.MyPrivilegeVIPBean;
import com.cydero.m95xiu.bean.PrivilegeBean;
import com.cydero.m95xiu.live2.bean.VipBena;
import com.cydero.m95xiu.live2.manager.VipManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description 特权界面
 *
 */
public class PrivilegeVIPView extends LinearLayout {

    @BindView(R.id.tv_vip_title)
    TextView tv_vip_title;
    @BindView(R.id.tv_vip_description)
    TextView tvVipDescription;
    @BindView(R.id.vip_gridview)
    NestedGridView vip_gridview;
    @BindView(R.id.bt_vip)
    Button bt_vip;
    @BindView(R.id.imgv_privilege)
    ImageView imgvPrivilege;
    /**
     * Kept for inflating the layout, reading resources for the adapter and opening the market
     * screen.
     */
    private Context context;
    /**
     * Privileges in grid order: the vipinfo entry that matches the tier comes first, then every
     * all_vip entry; this same list is passed to the adapter.
     */
    private List<PrivilegeBean> privileges;
    /**
     * Name-keyed index over the beans in privileges; if a name appears twice, the later bean
     * replaces the earlier one here, but both stay in the list.
     */
    private Map<String, PrivilegeBean> privilegeMap;
    private MyPrivilegeVIPAdapter adapter;
    /**
     * Null until bindData runs; while null, onClick opens the market with no bundle and
     * activateVipPrivileges does nothing.
     */
    private MyPrivilegeVIPBean vipBean;

    public PrivilegeVIPView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both collections must exist before any parsing; the parse methods append to them and
        // never create them.
        privileges = new ArrayList<>();
        privilegeMap = new HashMap<>();
        this.context = context;
        initView();
    }

    public PrivilegeVIPView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        privileges = new ArrayList<>();
        privilegeMap = new HashMap<>();
        this.context = context;
        initView();
    }


    /**
     * The layout is inflated into this view before ButterKnife.bind, because binding looks up the
     * child views by id and also wires the bt_vip click to onClick.
     */
    private void initView() {
        inflate(context, R.layout.privilege_vip_layout, this);
        ButterKnife.bind(this, this);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    @OnClick(R.id.bt_vip)
    public void onClick(View view) {
        // The bundle stays null when no bean is bound, so the market screen then opens without a
        // vipType extra.
        Bundle bundle = null;
        if (vipBean != null) {
            bundle = new Bundle();
            int vipType = vipBean.getType();
            bundle.putInt("vipType", vipType);
        }
        Go.marketActivity(context).withBundle(bundle).navigate();
    }

    /**
     * Order matters: parsePrivileges must fill the list and the map before activateVipPrivileges
     * looks names up in the map, and the adapter is built only after the states are set. vipBean
     * must not be null, because getType is called on it directly.
     */
    public void bindData(MyPrivilegeVIPBean vipBean, JSONObject jsonObject) {
        this.vipBean = vipBean;
        int vipType = this.vipBean.getType();
        imgvPrivilege.setBackgroundResource(getBackgroundResource(vipType));
        tv_vip_title.setText(getTitle(vipType));
        tvVipDescription.setText(getDescription(vipType));
        bt_vip.setText(getButtonText(vipType));
        parsePrivileges(jsonObject, vipType);
        activateVipPrivileges();
        // A new adapter is made on each call over the same privileges list, which still holds
        // entries from earlier calls unless clearPrivileges ran first.
        adapter = new MyPrivilegeVIPAdapter(context, privileges, vipType);
        vip_gridview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets state 1 on each parsed privilege whose name is in the bean's vip_privilege list; names
     * that were never parsed are skipped. For example, with vip_privilege [a, b] and only a
     * parsed, only a's bean is marked. No state is ever reset here.
     */
    public void activateVipPrivileges() {
        if (vipBean == null) {
            return;
        }
        ArrayList<String> vipPrivilegeList = vipBean.getVip_privilege();
        if (ObjectUtils.isNotEmpty(new Object[]{vipPrivilegeList})) {
            for (int j = 0; j < vipPrivilegeList.size(); j++) {
                String name = vipPrivilegeList.get(j);
                PrivilegeBean bean = privilegeMap.get(name);
                if (bean != null) {
                    bean.setState(1);
                }
            }
        }

    }

    /**
     * Tier types 1, 2 and 3 map to their small background drawables; any other type returns -1.
     */
    private int getBackgroundResource(int vip) {
        int backgroundResId = -1;
        switch (vip) {
            case 1:
                backgroundResId = R.drawable.bg_privilege_vip_small;
                break;
            case 2:
                backgroundResId = R.drawable.bg_privilege_svip_small;
                break;
            case 3:
                backgroundResId = R.drawable.bg_privilege_dvip_small;
                break;
        }
        return backgroundResId;
    }

    /**
     * Any type other than 1, 2 or 3 gives an empty title.
     */
    private String getTitle(int vip) {
        String title = "";
        switch (vip) {
            case 1:
                title = getResources().getString(R.string.tv_vip_tile_text);
                break;
            case 2:
                title = getResources().getString(R.string.tv_svip_title_text);
                break;
            case 3:
                title = getResources().getString(R.string.tv_dvip_title_text);
                break;
        }
        return title;
    }

    /**
     * Builds one line for each price option of the tier from VipManager: the final price, the coin
     * label, " / ", the months, and the discount in brackets when it is not zero. For example,
     * price 30 and months 1 give 30 + label + " / 月"; months 3 and discount 8 give "3月  (8 折)". An
     * unknown type or a null list gives "".
     */
    private String getDescription(int vip) {
        String result = "";
        List<VipBena> list = null;
        switch (vip) {
            case 1:
                list = VipManager.getInstance().getVipList();
                break;
            case 2:
                list = VipManager.getInstance().getSvipList();
                break;
            case 3:
                list = VipManager.getInstance().getDvipList();
                break;
        }
        if (list != null) {
            for (VipBena bena : list) {
                result += bena.getFinalPrice() + LanguageUtils.getString(R.string.common_space_coin) + " / " + (bena.getMonths() == 1 ? "月" : bena.getMonths() + "月") + (
                        bena.getDiscount() == 0 ? "" : "  (" + bena.getDiscount()
                                                          + " 折)") + "\n";
            }
        }
        return result;
    }


    /**
     * Any type other than 1, 2 or 3 gives an empty button label.
     */
    private String getButtonText(int vip) {
        String title = "";
        switch (vip) {
            case 1:
                title = LanguageUtils.getString(R.string.bt_open_vip);
                break;
            case 2:
                title = LanguageUtils.getString(R.string.bt_open_svip);
                break;
            case 3:
                title = LanguageUtils.getString(R.string.bt_open_dvip);
                break;
        }
        return title;
    }

    private void parsePrivileges(JSONObject jsonObject, int vipType) {
        // vipinfo is parsed first so that the tier's own entry is at the head of the list, ahead
        // of the all_vip entries.
        parseVipInfo(jsonObject, vipType);
        parseAllVip(jsonObject);
    }

    /**
     * Adds at most one bean: the first vipinfo object whose type equals vipType, marked with state
     * 1. type defaults to 0, so an object without it never matches tiers 1 to 3. If the vipinfo
     * key is missing, a JSONException is caught and printed and nothing is added.
     */
    private void parseVipInfo(JSONObject jsonObject, int vipType) {
        try {
            JSONArray array = jsonObject.getJSONArray("vipinfo");
            if (ObjectUtils.isNotEmpty(array)) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    if (ObjectUtils.isNotEmpty(object)) {
                        int type = object.optInt("type", 0);
                        if (type == vipType) {
                            String name = object.optString("name", "");
                            String url = object.optString("url", "");
                            PrivilegeBean bean = new PrivilegeBean(name, url);
                            bean.setState(1);
                            if (privileges != null) {
                                privileges.add(bean);
                            }
                            if (privilegeMap != null) {
                                privilegeMap.put(name, bean);
                            }
                            // Stops at the first match, so later vipinfo objects of the same type
                            // are ignored.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads each all_vip element as a map from privilege name to url and turns every non-empty key
     * into an unmarked bean, added to the list and to the map. If an exception is thrown part-way
     * through, it is caught and printed, and the beans already added stay in place.
     */
    private void parseAllVip(JSONObject jsonObject) {
        try {
            JSONArray array = jsonObject.getJSONArray("all_vip");
            if (ObjectUtils.isNotEmpty(new Object[]{array})) {
                String name, url = "";
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.optJSONObject(i);
                    Iterator<String> iterator = object.keys();
                    PrivilegeBean bean;
                    while (iterator.hasNext()) {
                        name = iterator.next();
                        // An empty key makes no bean and is never put into the map.
                        if (TextUtils.isEmpty(name)) {
                            continue;
                        } else {
                            url = object.optString(name, "");
                        }
                        bean = new PrivilegeBean(name, url);
                        if (privileges != null) {
                            privileges.add(bean);
                        }
                        if (privilegeMap != null) {
                            privilegeMap.put(name, bean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the list and the map so the next bindData does not add duplicates. The adapter is
     * told only when the list had items; the map is cleared in either case.
     */
    public void clearPrivileges() {
        if (ObjectUtils.isNotEmpty(privileges)) {
            privileges.clear();
            adapter.notifyDataSetChanged();
        }
        if (privilegeMap != null) {
            privilegeMap.clear();
        }
    }
}
