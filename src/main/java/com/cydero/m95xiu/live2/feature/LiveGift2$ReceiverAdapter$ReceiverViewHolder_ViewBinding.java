/*
 * Binds a receiver row's name TextView and divider into its view holder, and unbind() clears them
 * so the holder no longer references those views.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveGift2$ReceiverAdapter$ReceiverViewHolder_ViewBinding implements Unbinder {
    private LiveGift2.ReceiverAdapter.ReceiverViewHolder target;

    public LiveGift2$ReceiverAdapter$ReceiverViewHolder_ViewBinding(LiveGift2.ReceiverAdapter.ReceiverViewHolder target,
            View source) {
        this.target = target;

        // ButterKnife's required lookups throw when an id is missing, so a bad row layout fails
        // here at binding time.
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv'", TextView.class);
        target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    }

    @Override
    public void unbind() {
        // Clearing target makes a second unbind() call do nothing.
        if (target != null) {
            target.tv = null;
            target.v_divider = null;
            target = null;
        }
    }
}
