/*
 * Lists privilege entries from the list passed to the constructor, with no copy made, so later
 * changes to that list show up on the next redraw. Each row shows the bean's content text and its
 * image, loaded from a URL with a placeholder drawable. The bean's state sets how opaque both
 * views are. Views are recycled through a ViewHolder stored as the row's tag.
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

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.m95xiu.bean.PrivilegeBean;

import java.util.List;

public class MyPrivilegeVIPAdapter extends BaseAdapter {
    private Context context;
    private List<PrivilegeBean> privileges;
    private MyPrivilegeVIPAdapter.ViewHolder holder;

    public MyPrivilegeVIPAdapter(Context context, List<PrivilegeBean> privileges, int userId) {
        this.context = context;
        this.privileges = privileges;
    }

    @Override
    public int getCount() {
        return privileges.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the PrivilegeBean itself, so callers can cast the result back to that type.
        return privileges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_privilege_vip, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PrivilegeBean privilegeBean = privileges.get(position);
        // A null bean returns the row without binding it, so a recycled row keeps whatever the
        // previous bind set.
        if (privilegeBean == null || context == null || holder == null) {
            return convertView;
        }
        holder.tv_vip.setText(privilegeBean.getContent());
        ImageHelper.loadImage(context, privilegeBean.getUrl(), holder.imgv_vip, R.drawable.ic_privilege_hide);
        // State 0 dims both views to 30% opacity and state 1 restores full opacity. Any other
        // state leaves the alpha the recycled row already had.
        if (privilegeBean.getState() == 0) {
            holder.tv_vip.setAlpha(0.3f);
            holder.imgv_vip.setAlpha(0.3f);
        } else if (privilegeBean.getState() == 1) {
            holder.tv_vip.setAlpha(1.0f);
            holder.imgv_vip.setAlpha(1.0f);
        }

        return convertView;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_vip)
        TextView tv_vip;
        @BindView(R.id.imgv_vip)
        ImageView imgv_vip;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
