/*
 * Fills a list of "mine" menu entries, each shown in one custom item view. The holder is cached in
 * the row's tag and reused when the row is recycled. Entries with a name get text, a tip, an icon,
 * a background chosen by position, and a click that reports the entry's menu resource id to the
 * listener. Entries without a name are untagged, disabled and left without a click handler.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.m95xiu.bean.MineMenuBean;
import com.cydero.m95xiu.view.MineBottomItemView;

import java.util.List;

public class MineBottomAdapter extends BaseAdapter implements View.OnClickListener{

    private Context context;
    private List<MineMenuBean> menus;
    private MineItemClickListener itemClickListener;
    /**
     * Overwritten on every getView call, so it refers only to the row bound most recently.
     */
    private ViewHolder holder;

    public MineBottomAdapter(Context context, List<MineMenuBean> menus, MineItemClickListener itemClickListener) {
        this.context = context;
        this.menus = menus;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MineMenuBean item = menus.get(position);
        // A new row is inflated with no parent and its holder stored as the tag. A recycled row
        // takes its holder back from the tag.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_mine_bottom_view,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // Nameless entries clear only the tag, the enabled state and the listener. Their text,
        // icon and background are left as they were.
        if (!TextUtils.isEmpty(item.getMenuName())) {

            holder.mineBottomItemView.setItem(item.getMenuName(), item.getTips(),
                    item.getMenuResId(), item.isShowTip());
            holder.mineBottomItemView.setTag(item);
            holder.mineBottomItemView.setEnabled(true);
            holder.mineBottomItemView.setOnClickListener(this);

            // Position 0 is checked first, so a single-entry list uses the first-row selector.
            // With 4 entries, row 0 is first, row 3 is last, and rows 1 and 2 use the middle
            // selector.
            if (position == 0) {
                holder.mineBottomItemView.setBackgroundResource(R.drawable.mine_item_first_selector);
            }else if (position == getCount() - 1) {
                holder.mineBottomItemView.setBackgroundResource(R.drawable.mine_item_last_selector);
            }else {
                holder.mineBottomItemView.setBackgroundResource(R.drawable.mine_item_selector);
            }
        }else {
            holder.mineBottomItemView.setTag(null);
            holder.mineBottomItemView.setEnabled(false);
            holder.mineBottomItemView.setOnClickListener(null);
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
       // The listener receives getMenuResId() as the menu id, so callers tell entries apart by
       // that value.
       if(v.getId() == R.id.mine_bottom_item_view){
           MineMenuBean mine = (MineMenuBean)v.getTag();
           if(mine != null && itemClickListener != null){
               itemClickListener.onMenuClick(mine.getMenuResId());
           }
       }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.mine_bottom_item_view)
        public MineBottomItemView mineBottomItemView;

        public ViewHolder(View holderView) {
            super(holderView);
        }
    }

    public interface MineItemClickListener{
        void onMenuClick(int menuId);
    }
}
