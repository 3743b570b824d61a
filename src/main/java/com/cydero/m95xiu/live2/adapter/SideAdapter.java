/*
 * Turns a list of items into side-menu rows on top of CommonSideAdapter, reusing inflated rows
 * through a holder kept in each view's tag. Each call to getView attaches a fresh click listener
 * that reports the row, its parent view and its position. Only items that are SideUiItem get their
 * images and text filled. For other item types a recycled row keeps the content it showed before.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.SideUiItem;

import java.util.List;

public class SideAdapter<T> extends CommonSideAdapter<T> {

    private OnItemClickListener itemClickListener;
    /**
     * Holds only the holder of the row bound most recently; getView reassigns it on every call, so
     * it carries no per-row state between calls.
     */
    private SideViewHolder viewHolder;

    public interface OnItemClickListener{
        void onItemClick(View p, View v, int pos);
    }

    public SideAdapter(Context context, List<T> t, int iLayoutId, int variableId, OnItemClickListener itemClickListener) {
        super(context, t, iLayoutId, variableId);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, null);
            viewHolder = new SideViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SideViewHolder) convertView.getTag();
        }
        //设置点击监听
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( itemClickListener != null ) {
                    View parentView = null;
                    ViewParent viewParent = v.getParent();
                    // getParent can return a ViewParent that is not a View, such as the view root;
                    // in that case null is passed as the parent.
                    if ( viewParent instanceof View ) {
                        parentView = (View)viewParent;
                    }
                    itemClickListener.onItemClick(parentView ,v , position);
                }
            }
        });
        T item = items.get(position);
        if (viewHolder != null) {
            if ( item instanceof SideUiItem) {
                SideUiItem sideUiItem = (SideUiItem) item;
                // A non-empty subtitle is loaded as an image at 35dp square. Otherwise the item id
                // is used as a drawable resource.
                if (!TextUtils.isEmpty(sideUiItem.getSubtitle())) {
                    ImageHelper.loadPressedImage(viewHolder.imgvType, ScreenUtils.dp2px(35),ScreenUtils.dp2px(35), sideUiItem.getSubtitle(),"");
                } else {
                    viewHolder.imgvType.setImageResource(sideUiItem.getItemId());
                }
                viewHolder.imgvTag.setImageResource(sideUiItem.getIconRes());
                viewHolder.tvKeng.setText(sideUiItem.getText());
            }
        }
        return convertView;
    }

    static class SideViewHolder{
        @BindView(R.id.imgv_type)
        public ImageView imgvType;
        @BindView(R.id.imgv_tag)
        public ImageView imgvTag;
        @BindView(R.id.tv_keng)
        public TextView tvKeng;

        public SideViewHolder(View v){
            ButterKnife.bind(this, v);
        }
    }
}
