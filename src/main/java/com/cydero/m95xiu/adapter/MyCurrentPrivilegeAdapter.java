/*
 * Shows a list of privilege strings, one per row, in a plain list adapter. Each row is inflated
 * once and then recycled through a tagged holder that holds its single text view.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.viewholder.BaseViewHolder;

import java.util.List;

public class MyCurrentPrivilegeAdapter extends BaseAdapter{
    private Context context;
    private List<String > privileges;
    /**
     * Kept as a field but reassigned on every getView call, so it only ever refers to the row that
     * was bound last.
     */
    private ViewHolder holder;

    public MyCurrentPrivilegeAdapter(Context mContext, List<String > priviList){
        context = mContext;
        privileges = priviList;
    }

    @Override
    public int getCount() {
        return privileges.size();
    }

    @Override
    public Object getItem(int position) {
        return privileges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the holder stored in the view's tag for a recycled view, and inflates a new row only
     * when convertView is null.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewgroup) {
        if (convertView == null) {
            // Inflated without a parent, so the layout parameters of the row's root are not
            // applied from a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.current_privilege_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String privi = privileges.get(position);
        holder.tv_privilege.setText(privi);
        return convertView;
    }

    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.tv_privilege)
        TextView tv_privilege;

        public ViewHolder(View v){
            super(v);
        }
    }
}
