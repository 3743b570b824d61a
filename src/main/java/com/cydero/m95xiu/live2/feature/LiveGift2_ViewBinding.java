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

/**
 * Binds LiveGift2's view fields from the source layout.
 */
public class LiveGift2_ViewBinding implements Unbinder {
    private LiveGift2 target;

    public LiveGift2_ViewBinding(LiveGift2 target, View source) {
        this.target = target;

        target.rl_gift_tabs = Utils.b(source, R.id.rl_gift_tabs, "field 'rl_gift_tabs'", LinearLayout.class);
        target.sp_seize = Utils.b(source, R.id.sp_seize, "field 'sp_seize'", Space.class);
        target.rl_receiver = Utils.b(source, R.id.rl_receiver, "field 'rl_receiver'", RelativeLayout.class);
        target.tv_user_coins = Utils.b(source, R.id.tv_user_coins, "field 'tv_user_coins'", TextView.class);
        target.tv_give_name = Utils.b(source, R.id.tv_give_name, "field 'tv_give_name'", TextView.class);
        // Three fields are bound to ids with different names: tv_pop_number, iv_num_spinner and
        // btn_sned_gift. A changed id in the layout must be matched here.
        target.tv_selected_number = Utils.b(source, R.id.tv_pop_number, "field 'tv_selected_number'", TextView.class);
        target.iv_selected_number_anim = Utils.b(source, R.id.iv_num_spinner, "field 'iv_selected_number_anim'", ImageView.class);
        target.iv_name_spinner = Utils.b(source, R.id.iv_name_spinner, "field 'iv_name_spinner'", ImageView.class);
        target.rlSendCount = Utils.a(source, R.id.rl_send_count, "field 'rlSendCount'");
        target.btn_gift_send = Utils.b(source, R.id.btn_sned_gift, "field 'btn_gift_send'", Button.class);
        target.tv_charge = Utils.b(source, R.id.tv_charge, "field 'tv_charge'", TextView.class);
        target.v_blank_gift = Utils.a(source, R.id.v_blank_gift, "field 'v_blank_gift'");
    }
}
