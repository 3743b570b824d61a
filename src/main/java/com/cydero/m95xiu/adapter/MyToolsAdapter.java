/*
 * Fills a grid of tool cards from a ToolsBean list, holding the Context only through a
 * SoftReference. getView inflates a cell and tags it with a ViewHolder, or reuses the tagged one,
 * then passes the holder and bean to bindHolder. If the context has been cleared and there is no
 * view to reuse, nothing is inflated and convertView is returned as it was passed in. bindHolder
 * sets the name, count, description, red dot, card or tip panel, image and optional explanation
 * from the bean.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.library.user.bean.ToolsBean;

import java.lang.ref.SoftReference;
import java.util.List;

public class MyToolsAdapter extends BaseAdapter {
    private List<ToolsBean> tools;
    private SoftReference<Context> contextRef;
    public MyToolsAdapter(Context context, List<ToolsBean> tools) {
        contextRef = new SoftReference<>(context);
        this.tools = tools;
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
        ViewHolder holder = null;
        if (convertView == null) {
            Context context = contextRef.get();
            if(context!=null){
                // Inflating with the parent but attachToRoot false applies the cell's layout
                // params from the grid without adding it yet.
                convertView = LayoutInflater.from(context).inflate(R.layout.my_tools_grid_item_layout, parent,false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if(holder!=null){
            bindHolder(holder, tools.get(position));
        }

        return convertView;
    }

    private void bindHolder(ViewHolder holder, ToolsBean bean) {
        // Null holder or bean leaves the cell exactly as its last bind left it.
        if(holder==null || bean==null)
            return;
        int type = bean.getType();
        holder.tv_tool_name.setText(bean.getTool_name());
        if(type == 2){
            // A type 2 tool whose name equals the literal gets the first counting suffix, and
            // every other type 2 tool gets the second one. For example, a datavalue of 3 becomes
            // the value followed by that suffix.
            String suffix = bean.getTool_name().equals("改名卡") ? "个" : "张";
            holder.tv_vip_num.setText(bean.getDatavalue()+suffix);
        }else{
            holder.tv_vip_num.setText(bean.getDatavalue());
        }

        holder.tv_tip.setText(bean.description);

        // Only red_flag 1 shows the dot. Any other value makes it INVISIBLE, not GONE, so the cell
        // keeps its layout space.
        if(bean.getRed_flag() == 1){
            holder.view_tip.setVisibility(View.VISIBLE);
        }else {
            holder.view_tip.setVisibility(View.INVISIBLE);
        }

        // isSeen swaps which panel shows, so exactly one of the tip panel and the card panel is
        // visible after each bind.
        if(bean.isSeen){
            holder.rl_tip.setVisibility(View.VISIBLE);
            holder.rl_cardView.setVisibility(View.GONE);
        }else {
            holder.rl_cardView.setVisibility(View.VISIBLE);
            holder.rl_tip.setVisibility(View.GONE);
        }
        // The context is read again here because the soft reference may have been cleared since
        // getView. If it has, the image load is skipped and the recycled image stays.
        Context context = contextRef.get();
        if(context!=null){
            ImageHelper.loadImage(context, bean.getTool_image(), holder.iv_tool, R.drawable.tools_default);
        }

        // Only show_type 3 shows the explanation line, and its text is the tool name.
        if(bean.getShow_type() == 3){
            holder.tvExplain.setVisibility(View.VISIBLE);
            holder.tvExplain.setText(bean.getTool_name());
        }else {
            holder.tvExplain.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_tool)
        ImageView iv_tool;
        @BindView(R.id.tv_tool_name)
        TextView tv_tool_name;
        @BindView(R.id.view_tip)
        View view_tip;
        @BindView(R.id.tv_tip)
        TextView tv_tip;
        @BindView(R.id.rl_cardView)
        RelativeLayout rl_cardView;
        @BindView(R.id.rl_tip)
        RelativeLayout rl_tip;
        @BindView(R.id.tv_vip_num)
        TextView tv_vip_num;
        @BindView(R.id.tv_explain)
        TextView tvExplain;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
