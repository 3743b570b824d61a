/*
 * Binds the LiveGift2 view fields to views found under a source view by resource id, and clears
 * them again in unbind. Some fields take views under other ids, e.g. tv_selected_number from
 * tv_pop_number and btn_gift_send from btn_sned_gift.
 */
package com.cydero.m95xiu.live2.feature;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydero.library.baselive.R;

public class LiveGift2_ViewBinding implements Unbinder {
    private LiveGift2 target;

    public LiveGift2_ViewBinding(LiveGift2 target, View source) {
        this.target = target;

        // Every lookup is required: ButterKnife's Utils fails with an exception whose message uses
        // the given field description if the id is absent or the view has another type.
        // rlSendCount and v_blank_gift are kept as plain View.
        target.rl_gift_tabs = Utils.findRequiredViewAsType(source, R.id.rl_gift_tabs, "field 'rl_gift_tabs'", LinearLayout.class);
        target.sp_seize = Utils.findRequiredViewAsType(source, R.id.sp_seize, "field 'sp_seize'", Space.class);
        target.rl_receiver = Utils.findRequiredViewAsType(source, R.id.rl_receiver, "field 'rl_receiver'", RelativeLayout.class);
        target.tv_user_coins = Utils.findRequiredViewAsType(source, R.id.tv_user_coins, "field 'tv_user_coins'", TextView.class);
        target.tv_give_name = Utils.findRequiredViewAsType(source, R.id.tv_give_name, "field 'tv_give_name'", TextView.class);
        target.tv_selected_number = Utils.findRequiredViewAsType(source, R.id.tv_pop_number, "field 'tv_selected_number'", TextView.class);
        target.iv_selected_number_anim = Utils.findRequiredViewAsType(source, R.id.iv_num_spinner, "field 'iv_selected_number_anim'", ImageView.class);
        target.iv_name_spinner = Utils.findRequiredViewAsType(source, R.id.iv_name_spinner, "field 'iv_name_spinner'", ImageView.class);
        target.rlSendCount = Utils.findRequiredView(source, R.id.rl_send_count, "field 'rlSendCount'");
        target.btn_gift_send = Utils.findRequiredViewAsType(source, R.id.btn_sned_gift, "field 'btn_gift_send'", Button.class);
        target.tv_charge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
        target.v_blank_gift = Utils.findRequiredView(source, R.id.v_blank_gift, "field 'v_blank_gift'");
    }

    @Override
    public void unbind() {
        LiveGift2 target = this.target;
        // unbind may run only once, because a second call finds target already null and throws.
        // Nulling every field lets the LiveGift2 instance drop its view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_gift_tabs = null;
        target.sp_seize = null;
        target.rl_receiver = null;
        target.tv_user_coins = null;
        target.tv_give_name = null;
        target.tv_selected_number = null;
        target.iv_selected_number_anim = null;
        target.iv_name_spinner = null;
        target.rlSendCount = null;
        target.btn_gift_send = null;
        target.tv_charge = null;
        target.v_blank_gift = null;
    }
}
