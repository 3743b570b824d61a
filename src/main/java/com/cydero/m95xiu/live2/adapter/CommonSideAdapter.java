/*
 * Generic ListView or GridView adapter that renders each item through a data-binding layout.
 * getView inflates the layout for a new row, reuses the existing binding for a recycled row, and
 * assigns the item to the layout variable chosen by variableId. A null list reads as zero rows.
 */
package com.cydero.m95xiu.live2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public class CommonSideAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> items;
    protected int layoutId;
    /**
     * Id of the layout variable that receives each item; it must name a variable declared in the
     * layout at layoutId.
     */
    protected int variableId;

    public CommonSideAdapter(Context context, List<T> items, int layoutId, int variableId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        // Assumes items is non-null; getCount is the only member that tolerates a null list.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewDataBinding binding;
        if (null == convertView) {
            //convertView为空才去调用inflater填充
            LayoutInflater inflater = LayoutInflater.from(context);
            binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        } else {
            // getBinding finds the binding only for views inflated through DataBindingUtil, so
            // convertView must be a row this adapter produced.
            binding = DataBindingUtil.getBinding(convertView);
        }
        // setVariable returns false when the layout has no such variable, and that result is not
        // checked here.
        binding.setVariable(variableId, items.get(position));
        return binding.getRoot();
    }
}
