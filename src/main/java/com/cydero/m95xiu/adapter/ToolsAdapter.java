/*
 * Lists purchasable tools with image, name, unit price and description, and starts a purchase when
 * a row's buy button is tapped. The context is held through a SoftReference, so inflation, image
 * loading and purchase are skipped once it is cleared. A tap checks login and, for tool 101, a
 * wealth level of at least 4. It then records the tool id and buys one unit through
 * PayUtil.buyFeature. After a successful purchase of tool 102, the returned data value is stored
 * in MyToolsManager.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.ToolsBean;
import com.cydero.library.user.manager.MyToolsManager;
import com.cydero.library.user.util.LevelRes;
import com.cydero.library.user.util.UserUtils;

import java.lang.ref.SoftReference;
import java.util.List;

import org.json.JSONObject;

public class ToolsAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Holds the last tool sent to purchase. The success callback reads this field rather than its
     * own toolId argument, so a later tap made before the reply changes which branch runs.
     */
    private int selectedToolId = 0;
    private List<ToolsBean> tools;
    private SoftReference<Context> contextRef;

    public ToolsAdapter(Context context, List<ToolsBean> b) {
        contextRef = new SoftReference<>(context);
        tools = b;
    }

    @Override
    public int getCount() {
        return tools.size();
    }

    @Override
    public Object getItem(int position) {
        return tools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder h = null;
        Context context = contextRef.get();
        // With no row to reuse and the context cleared, nothing is inflated, h stays null and null
        // is returned.
        if (convertView == null) {
            if (context != null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.ltools_item_layout,
                        null);
                h = new ViewHolder(convertView);
                convertView.setTag(h);
            }

        } else {
            h = (ViewHolder) convertView.getTag();
        }
        if (h != null) {
            ToolsBean t = tools.get(position);
            h.tool_name.setText(t.getTool_name() + ":");
            // One exact tool name gets a different unit suffix from all others. For example, a
            // price of "50" yields "50", then the coin string, "/" and the unit.
            String tools_amount = t.getTool_name().equals("\u6539\u540d\u5361")  ?  "\u4e2a" : "\u5f20";
            String s = t.getPrice() +LanguageUtils.getString(R.string.common_coin)+"/"+ tools_amount;
            h.tool_price.setText(s);
            h.tv_description1.setText(t.getDescription());
            // The bean travels on the button's tag so onClick can tell which tool was tapped.
            h.bt_submit_buy.setOnClickListener(this);
            h.bt_submit_buy.setTag(t);
            if(context != null){
                ImageHelper.loadImage(context, t.getTool_image(), h.iv_tool, R.drawable.tools_default);
            }
        }
        return convertView;
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.bt_submit_buy) {
            if (!UserUtils.isLoggedIn(contextRef.get())) {
                return;
            }
            final ToolsBean t = (ToolsBean) view.getTag();
            // 用户等级低于LV4 不可以发广播
            if(t.getTool_id() == 101 && AppUser.getInstance().getUser().getuWealthLev() < 4){
                String s = LevelRes.getWealthByLevel(4).degreeString;
                ApplicationUtil.showToast(s + "\u53ca\u4ee5\u4e0a\u7ea7\u522b\u624d\u53ef\u53d1\u5e7f\u64ad", 0);
                return;
            }
            selectedToolId = t.getTool_id();
            // The price string is parsed as an int here, so a non-numeric price throws before any
            // purchase call.
            purchaseTool(Integer.parseInt(t.getPrice()),t.getTool_id());
        }

    }

    private void purchaseTool(int price, int toolId){
        Context context = contextRef.get();
        if(context == null){
            return;
        }

        // Requests a quantity of 1 of toolId at the given price.
        PayUtil.buyFeature(context, price, toolId, 1, new CallBack<JSONObject>(){
            @Override
            public void onSuccess(JSONObject t) {
                super.onSuccess(t);
                if(selectedToolId == 102){
                    try {
                        JSONObject obj = t.optJSONObject("data");
                        if(obj != null){
                            // Only a positive tool_datavalue is stored for tool 102. getInt throws
                            // if the key is missing, and the catch only prints the trace.
                            int value = obj.getInt("tool_datavalue");
                            if(value > 0){
                                MyToolsManager.getInstance().putLiveTool(102, value);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            @Override
            public void onError(int resultCode, String info) {
                super.onError(resultCode, info);
            }
        });
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_tool)
        ImageView iv_tool;
        @BindView(R.id.tool_name)
        TextView tool_name;
        @BindView(R.id.tool_price)
        TextView tool_price;
        @BindView(R.id.tv_description1)
        TextView tv_description1;
        @BindView(R.id.bt_submit_buy)
        TextView bt_submit_buy;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
