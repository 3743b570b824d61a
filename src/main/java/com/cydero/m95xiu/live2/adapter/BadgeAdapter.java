/*
 * Shows a row of badge icons from a list of BadgeIconBean held by reference. Each row inflates
 * item_audience_badge, and its ImageView is filled through the @BindView field that the ListHolder
 * binding class assigns.
 */
package com.cydero.m95xiu.live2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.viewholder.BaseRecyclerViewHolder;
import com.cydero.library.baselive.R;
import com.cydero.m95xiu.live2.bean.BadgeIconBean;

import java.util.List;

public class BadgeAdapter extends RecyclerView.Adapter{
    private List<BadgeIconBean> badges;

    public BadgeAdapter(List<BadgeIconBean> badges) {
        this.badges = badges;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audience_badge, parent, false);
        return new ListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A selected badge loads its illume image and an unselected one its normal image, both
        // with img_my_honor as placeholder.
        ImageHelper.loadImage(holder.itemView.getContext(), badges.get(position).isSelected() ? badges.get(position).getIllumeImage() : badges.get(position).getImage(), ((ListHolder) holder).iv, R.drawable.img_my_honor);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return badges.size();
    }

    static class ListHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.iv_badge)
        ImageView iv;
        public ListHolder(View view) {
            super(view);
        }
    }

}
