/*
 * Extends the dynamic list adapter to bind rows through DynamicViewV2 and the v2 item layout. The
 * parent's click routing is kept: this class registers itself as the DynamicViewV2 listener, and
 * the onDynamicClick it inherits handles those clicks.
 */
package com.cydero.m95xiu.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenretia.android.xiu.R;
import com.cydero.m95xiu.bean.DynamicBean;
import com.cydero.m95xiu.view.DynamicViewV2;

import java.util.List;

/**
 * 适配器V2
 */

public class DynamicAdapterV2 extends DynamicAdapter implements DynamicViewV2.OnDynamicClickListener{

    /**
     * Holds the same value that is passed to the parent, and is read when binding through
     * bindDynamicWithEntry.
     */
    private int mode ;

    public DynamicAdapterV2(Context context, List<DynamicBean> data,int mode) {
        super(context, R.layout.adapter_dynamic_item_v2, data,mode);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {
        // Null items are skipped. Non-null items are bound with the v2 view and its click listener
        // set to this adapter.
        if (item != null) {
            ((DynamicViewV2)helper.getView(R.id.dynamic_item)).bindDynamicWithEntry(item,mode);
            ((DynamicViewV2)helper.getView(R.id.dynamic_item)).setOnDynamicClickListener(this);
        }
    }

}
