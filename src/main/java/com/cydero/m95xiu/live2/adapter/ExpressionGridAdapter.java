/*
 * Fills one page of the emoticon grid. getView puts each entry's drawable id into a reused row
 * holder and tags the ImageView with the entry. The adapter itself is the click listener: it reads
 * that tag back and routes the tap to the registered callback. An entry whose id equals the
 * delete-icon drawable goes to onDeleteClicked, and every other entry goes to onEmoSelected.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydero.library.baselive.R;
import com.cydero.library.baselive.R2;
import com.cydero.m95xiu.live2.bean.ExpressionBean;

import java.util.List;

/**
 * 表情网格适配器，删除图标单独回调
 */
public class ExpressionGridAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Only refers to the row handled by the latest getView call; it is overwritten on every row.
     */
    private viewHolder holder;
    private List<ExpressionBean> emoticons;

    //表情点击监听
    private OnEmoClickListener emoClickListener = null;
    private int pageIndex;//当前page


    public ExpressionGridAdapter(Context context, List<ExpressionBean> list, int page) {
        this.emoticons = list;
        this.context = context;
        this.pageIndex = page;
    }

    public void setOnEmoClickListener(OnEmoClickListener listener) {
        this.emoClickListener = listener;
    }

    @Override
    public int getCount() {
        return emoticons.size();
    }

    @Override
    public Object getItem(int position) {
        return emoticons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {
        // The tag is set in getView, so only image views bound there reach this cast. With no
        // listener registered, a tap does nothing.
        ExpressionBean emotion = (ExpressionBean) v.getTag();
        if (emotion.getId() == R.drawable.delected_icon_selecotr) {
            if (emoClickListener != null) emoClickListener.onDeleteClicked(emotion);
        } else {
            if (emoClickListener != null) emoClickListener.onEmoSelected(emotion);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_expression, null);
            holder = new viewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (viewHolder) convertView.getTag();
        }
        int resId = emoticons.get(position).getId();
        // Entries with id 0 are skipped, so the row's ImageView keeps whatever image, tag and
        // listener it already had.
        if (resId != 0) {
            holder.iv.setImageResource(resId);
            holder.iv.setOnClickListener(this);
            // onClick casts this tag back to ExpressionBean to decide between delete and select.
            holder.iv.setTag(emoticons.get(position));
        }
        return convertView;
    }

    public static class viewHolder {
        @BindView(R2.id.iv_expression)
        public ImageView iv;

        /**
         * ButterKnife.bind fills iv from the row view; getView creates one holder per inflated row
         * and stores it in that row's tag for reuse.
         */
        public viewHolder(View root) {
            ButterKnife.bind(this, root);
        }

    }

    public interface OnEmoClickListener {
        void onEmoSelected(ExpressionBean emoticon);

        void onDeleteClicked(ExpressionBean emoticon);
    }
}
