/*
 * Backs a popup list that shows each item as a button labeled with its toString text. A button
 * click reports the item's position to the one registered listener. Every row except the last
 * shows a divider beneath it.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.fenretia.android.xiu.R;

import java.util.List;

public class MenuPopupListAdapter<T> extends BaseAdapter {
    private Context context;
    /**
     * Must be non-null, because getCount reads its size directly.
     */
    private List<T> items;
    private OnItemClickListener itemClickListener;
    public MenuPopupListAdapter(Context context, List<T> data) {
        this.context = context;
        items = data;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // A view is inflated only when no recycled view is passed in.
            convertView = View.inflate(context, R.layout.item_find_menu,null);
        }
        Button btnOptions = (Button)convertView.findViewById(R.id.btn_options);
        btnOptions.setText(items.get(position).toString());
        // A new listener on each call captures this call's position. The field is read at click
        // time, so a listener set after binding still receives clicks.
        btnOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        View divider = convertView.findViewById(R.id.divider);
        // With 3 items, positions 0 and 1 show the divider and position 2 hides it.
        divider.setVisibility(position < getCount()-1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    /**
     * 设置数据, 但并不刷新适配器
     */
    public void setItems(List<T> items){
        this.items = items;
    }

}
