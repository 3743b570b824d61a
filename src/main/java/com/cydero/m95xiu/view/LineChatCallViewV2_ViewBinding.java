/*
 * ButterKnife binder for LineChatCallViewV2: it fills the two shadow layouts, labels and icons
 * from the source view. Clicks on the voice and video labels go through debouncing listeners to
 * the target's onClick. The two clickable views are kept so unbind can remove those listeners
 * after nulling the six target fields; a second unbind throws.
 */
package com.cydero.m95xiu.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenretia.android.xiu.R;

public class LineChatCallViewV2_ViewBinding implements Unbinder {
    private LineChatCallViewV2 target;

    private View voiceView;
    private View videoView;

    public LineChatCallViewV2_ViewBinding(final LineChatCallViewV2 target, View source) {
        this.target = target;

        View voice0;
        target.rlytVoiceShadow = Utils.findRequiredViewAsType(source, R.id.rlyt_voice_shadow, "field 'rlytVoiceShadow'", RelativeLayout.class);
        // Every lookup here is required, so the layout must contain all six ids or binding throws.
        // Only tv_voice and tv_video get click listeners, matching the ids in the target's
        // @OnClick.
        voice0 = Utils.findRequiredView(source, R.id.tv_voice, "field 'tvVoice' and method 'onClick'");
        target.tvVoice = Utils.castView(voice0, R.id.tv_voice, "field 'tvVoice'", TextView.class);
        voiceView = voice0;
        voice0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.imgvVoice = Utils.findRequiredViewAsType(source, R.id.imgv_voice, "field 'imgvVoice'", ImageView.class);
        target.rlytVideoShadow = Utils.findRequiredViewAsType(source, R.id.rlyt_video_shadow, "field 'rlytVideoShadow'", RelativeLayout.class);
        View video0;
        video0 = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onClick'");
        target.tvVideo = Utils.castView(video0, R.id.tv_video, "field 'tvVideo'", TextView.class);
        videoView = video0;
        video0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.imgvVideo = Utils.findRequiredViewAsType(source, R.id.imgv_video, "field 'imgvVideo'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LineChatCallViewV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlytVoiceShadow = null;
        target.tvVoice = null;
        target.imgvVoice = null;
        target.rlytVideoShadow = null;
        target.tvVideo = null;
        target.imgvVideo = null;

        // Detaching through the saved views is needed because the target's tvVoice and tvVideo
        // fields are already null at this point.
        voiceView.setOnClickListener(null);
        voiceView = null;
        videoView.setOnClickListener(null);
        videoView = null;
    }
}
