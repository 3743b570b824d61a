/*
 * Lists CarBean entries and hands each one to its row's CarItemView, together with one selectable
 * flag shared by all rows.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.view.CarItemView;

import java.util.List;

public class CarAdapter extends BaseAdapter {

    private boolean selectable;

    private Context context;
    private List<CarBean> cars;

    public CarAdapter(Context context, List<CarBean> cars) {
        this.context = context;
        this.cars = cars;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public int getCount() {
        return cars == null ? 0 : cars.size();
    }

    @Override
    public Object getItem(int position) {
        return cars.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * This single holder field is overwritten on every getView call, so it only refers to the row
     * currently being bound.
     */
    private ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New rows are inflated against parent without being attached to it. The holder is stored
        // in the view's tag so that a recycled row reuses it instead of looking its views up
        // again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.car_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CarBean car = cars.get(position);
        // selectable is read at bind time, so a change through setSelectable only shows on rows
        // bound afterwards.
        holder.car_item.bindCar(car, selectable);
        return convertView;
    }

    static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }

        @BindView(R.id.car_item)
        CarItemView car_item;
    }

}
