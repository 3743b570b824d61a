/*
 * Feeds a grid of expression images from a list of ExpressionBean, inflating one cell layout and
 * reusing it through a holder kept in the view tag. Each cell shows the bean's id as a drawable
 * resource. When resizeItems is set, every bind resizes the cell, and the entry named "delete"
 * gets a smaller square than the others.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.ExpressionBean;

import java.util.List;

public class SpecialVipEmoAdapter extends BaseAdapter {
    private List<ExpressionBean> expressions = null;
    private Context context;
    private ViewHolder viewHolder;
    private boolean resizeItems = false;
    /**
     * Pixel sizes are computed once in the constructor from 54dp and 40dp, so they follow the
     * screen density at construction time.
     */
    private int itemSize, deleteSize;

    public SpecialVipEmoAdapter(Context context, List<ExpressionBean> expressions, boolean resizeItems) {
        this.context = context;
        this.expressions = expressions;
        this.resizeItems = resizeItems;
        deleteSize = ScreenUtils.dp2px(40);
        itemSize = ScreenUtils.dp2px(54);
    }

    @Override
    public int getCount() {
        return expressions.size();
    }

    @Override
    public Object getItem(int position) {
        return expressions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_grid_shaizi, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ExpressionBean bean = expressions.get(position);
        int id = bean.getId();
        viewHolder.iv.setImageResource(id);

        if ( resizeItems ) {
            // The cast assumes the image's parent in the cell layout is a RelativeLayout. Both
            // branches write width and height because a recycled cell may still carry the other
            // size from its last bind.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)viewHolder.iv.getLayoutParams();
            if ( bean.getName().equals("delete") ) {
                params.width = deleteSize;
                params.height = deleteSize;
            } else {
                params.width = itemSize;
                params.height = itemSize;
            }
            viewHolder.iv.setLayoutParams(params);
        }
        return convertView;
    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_shaizi)
        public ImageView iv;

        public ViewHolder(View v) {
            super(v);
        }
    }
}
