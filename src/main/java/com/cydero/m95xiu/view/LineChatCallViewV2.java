/*
 * Voice and video call buttons. A tap first records an analytics event and a click log chosen by
 * callType, then checks the matching enabled flag. If the call is enabled, it requests audio
 * permission (camera and audio for video) and, once permission is granted, forwards the tapped
 * view to the registered OnDialogClickListener. If it is disabled, a toast is shown instead.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.util.AppUtil;

import java.util.List;

/**
 * 在线私聊-语音视频呼叫
 */
public class LineChatCallViewV2 extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.rlyt_voice_shadow)
    RelativeLayout rlytVoiceShadow;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.imgv_voice)
    ImageView imgvVoice;
    @BindView(R.id.rlyt_video_shadow)
    RelativeLayout rlytVideoShadow;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.imgv_video)
    ImageView imgvVideo;
    /**
     * Values compared against callType. The report methods have no branch for TYPE_LIVE, so taps
     * with that type log nothing.
     */
    public static int TYPE_CHAT = 1;
    public static int TYPE_LIVE = 2;
    public static int TYPE_PROFILE = 3;
    private Context context;
    /**
     * None of the three is set in this class, so all default to 0. With those defaults no event is
     * reported, and both buttons only show their disabled toasts.
     */
    int callType;
    int audioEnabled;
    int videoEnabled;

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.dialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        void onVoiceClick(View view);

        void onVideoClick(View view);
    }

    private OnDialogClickListener dialogClickListener;

    public LineChatCallViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public LineChatCallViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    private void initView() {
        inflate(context, R.layout.view_line_chat_call_v2, this);
        ButterKnife.bind(this, this);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @OnClick({R.id.tv_voice, R.id.tv_video})
    @Override
    public void onClick(final View v) {
        // Reporting happens before the enabled check, so a tap on a disabled button is still
        // counted.
        if (v.getId() == R.id.tv_voice) {
            reportAudioCall();
            if (isAudioEnabled()) {
                PermissionUtil.requestAudioPermission(getContext(), new PermissionUtil.OnPermissionResultListener() {
                    @Override
                    public void onPermissionGranted(Context context, List<String> resultCodeList) {
                        super.onPermissionGranted(context, resultCodeList);
                        // The listener is only reached after permission is granted, and a null
                        // listener means the tap stops there.
                        if (dialogClickListener != null){
                            dialogClickListener.onVoiceClick(v);
                        }
                    }
                });

            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.line_chat_call_sound_disenable_tip));
            }

        } else if (v.getId() == R.id.tv_video) {
            reportVideoCall();
            if (isVideoEnabled()) {

                PermissionUtil.requestCameraAndAudioPermission(getContext(), new PermissionUtil.OnPermissionResultListener() {
                    @Override
                    public void onPermissionGranted(Context context, List<String> resultCodeList) {
                        super.onPermissionGranted(context, resultCodeList);
                        if (dialogClickListener != null){
                            dialogClickListener.onVideoClick(v);
                        }
                    }
                });

            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.line_chat_call_video_disenable_tip));
            }

        }
    }

    private void reportAudioCall() {
        // TYPE_CHAT sends the chat audio event and click log 5; TYPE_PROFILE sends the profile
        // audio event and click log 7. Any other value, including 0 and TYPE_LIVE, reports
        // nothing.
        if (callType == TYPE_CHAT) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__line_chat_audio_call");
            AppUtil.uploadClickLog(5);
        } else if (callType == TYPE_PROFILE) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__line_chat_profile_audio_call");
            AppUtil.uploadClickLog(7);
        }
    }

    /**
     * Same shape as reportAudioCall, with click log 6 for chat and 8 for profile.
     */
    private void reportVideoCall() {
        if (callType == TYPE_CHAT) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__line_chat_video_call");
            AppUtil.uploadClickLog(6);
        } else if (callType == TYPE_PROFILE) {
            UmengSDKUtil.onEvent(DobyApp.app(), "u_click__line_chat_profile_video_call");
            AppUtil.uploadClickLog(8);
        }
    }


    /**
     * Any positive value counts as enabled; 0 and negative values disable the call.
     */
    public boolean isAudioEnabled() {
        return audioEnabled > 0;
    }

    public boolean isVideoEnabled() {
        return videoEnabled > 0;
    }
}
