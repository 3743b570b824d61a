/*
 * Wraps a TextureVideoPlayer, a pause icon and a thumbnail image, all inflated from one layout.
 * initView installs one relay listener on the inner player. The relay passes each player event to
 * the optional outer listener set through setOnVideoPlayingListener. When autoHidePause is true,
 * it also hides the pause icon on start or play and shows it on pause. After the outer listener is
 * told, an error resets the player and a stop releases it. Taps on the player reach the outer
 * listener and, when autoHidePause is true, switch between pause and start.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.ImageHelper;

/**
 * 视频播放布局View
 */
public class TextureVideoPlayerLayoutView extends FrameLayout {

    @BindView(R.id.layout_texture_video_player_iv)
    ImageView ivPause;
    @BindView(R.id.texture_video_player)
    TextureVideoPlayer textureVideoPlayer;
    @BindView(R.id.iv_thumbnail)
    ImageView ivThumbnail;
    /**
     * The outer listener stays null until a non-null one is passed in, so every relay checks it
     * first.
     */
    private TextureVideoPlayer.OnVideoPlayingListener videoPlayingListener;
    // 点击视频时,自动控制播放/暂停
    private boolean autoHidePause;

    /**
     * Both constructors run initView, so the child views and the relay exist before any setter can
     * be called.
     */
    public TextureVideoPlayerLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public TextureVideoPlayerLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with attachToRoot true returns this view itself, so the bindings find the
        // children inside this layout and attach the click listener to the player.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_texture_video_player, this, true));

        if (textureVideoPlayer != null) {
            // A non-opaque TextureView lets whatever is behind it show through areas it has not
            // drawn.
            textureVideoPlayer.setOpaque(false);
            textureVideoPlayer.setOnVideoPlayingListener(new TextureVideoPlayer.OnVideoPlayingListener() {
                @Override
                public void onVideoSizeChanged(int width, int height) {
                    if (videoPlayingListener != null) {
                        videoPlayingListener.onVideoSizeChanged(width, height);
                    }
                }

                @Override
                public void onStateStart() {
                    if (videoPlayingListener != null) {
                        videoPlayingListener.onStateStart();
                    }
                    // The icon is hidden both on start and on every play report, so it goes away
                    // again once playback continues after a pause.
                    if (autoHidePause) {
                        if (ivPause != null) {
                            ivPause.setVisibility(GONE);
                        }
                    }
                }

                @Override
                public void onStatePlay(int current, int total) {
                    if (videoPlayingListener != null) {
                        videoPlayingListener.onStatePlay(current, total);
                    }

                    if (autoHidePause) {
                        if (ivPause != null) {
                            ivPause.setVisibility(GONE);
                        }
                    }
                }

                @Override
                public void onStatePause() {
                    if (videoPlayingListener != null) {
                        videoPlayingListener.onStatePause();
                    }

                    if (autoHidePause) {
                        if (ivPause != null) {
                            ivPause.setVisibility(VISIBLE);
                        }
                    }
                }

                @Override
                public void onStateResume() {
                    if (videoPlayingListener != null) {
                        videoPlayingListener.onStateResume();
                    }
                }

                @Override
                public void onStateComplete() {
                    if (videoPlayingListener != null) {
                        videoPlayingListener.onStateComplete();
                    }
                }

                @Override
                public void onStateError() {
                    if (videoPlayingListener != null) {
                        videoPlayingListener.onStateError();
                    }
                    // The outer listener is told about the error before reset runs, so it is
                    // notified while the player is still in its failed state.
                    if (textureVideoPlayer != null) {
                        textureVideoPlayer.reset();
                    }
                }

                @Override
                public void onStateStop() {
                    if (videoPlayingListener != null) {
                        videoPlayingListener.onStateStop();
                    }
                    // Release comes after the callback, so the outer listener runs while the
                    // player has not yet been released.
                    if (textureVideoPlayer != null) {
                        textureVideoPlayer.release();
                    }
                }

                // Left empty, because the outer listener's onVideoClick is called from this view's
                // onClick instead.
                @Override
                public void onVideoClick(View view) {

                }
            });

        }
    }

    /**
     * 设置URL
     */
    public void setUrl(String url) {
        if (textureVideoPlayer != null) {
            textureVideoPlayer.setUrl(url);
        }
    }

    public void setThumbnailUrl(String url) {
        if (ivThumbnail != null) {
            ImageHelper.loadImage(this.getContext(), url, ivThumbnail, 0);
        }
    }

    /**
     * 监听播放中的状态
     */
    public void setOnVideoPlayingListener(TextureVideoPlayer.OnVideoPlayingListener playingListener) {
        // Null does not clear the stored outer listener. It detaches the relay from the player, so
        // events are no longer relayed and the pause icon stops toggling, even if a listener is
        // set again later.
        if (playingListener == null) {
            textureVideoPlayer.setOnVideoPlayingListener(null);
        } else {
            videoPlayingListener = playingListener;
        }
    }

    public void setTextureVideoPlayerRotation(int rotation) {
        if (textureVideoPlayer != null) {
            textureVideoPlayer.setRotation(rotation);
        }
    }

    public void setTextureVideoPlayerScaleX(float sx) {
        if (textureVideoPlayer != null) {
            textureVideoPlayer.setScaleX(sx);
        }
    }

    public void setTextureVideoPlayerScaleY(float sy) {
        if (textureVideoPlayer != null) {
            textureVideoPlayer.setScaleY(sy);
        }
    }

    /**
     * Returns 0 when the player view is missing, and also before layout, since a view's width
     * stays 0 until it has been laid out.
     */
    public int getTextureVideoPlayerWidth() {
        if (textureVideoPlayer != null) {
            return textureVideoPlayer.getWidth();
        }
        return 0;
    }

    public int getTextureVideoPlayerHeight() {
        if (textureVideoPlayer != null) {
            return textureVideoPlayer.getHeight();
        }
        return 0;
    }

    public TextureVideoPlayer getTextureVideoPlayer() {
        return textureVideoPlayer;
    }

    @OnClick({R.id.texture_video_player})
    public void onClick(View v) {
        if (videoPlayingListener != null) {
            videoPlayingListener.onVideoClick(v);
        }
        // When autoHidePause is false, a tap only notifies the outer listener and never changes
        // playback.
        if (!autoHidePause) {
            return;
        }

        switch (v.getId()) {
            case R.id.texture_video_player:
                // With no media player, the tap changes nothing. Otherwise a playing video pauses
                // and a video that is not playing starts.
                if (textureVideoPlayer != null && textureVideoPlayer.getMediaPlayer() != null) {
                    boolean isPlaying = textureVideoPlayer.getMediaPlayer().isPlaying();
                    if (isPlaying) {
                        textureVideoPlayer.pause();
                    } else {
                        textureVideoPlayer.start();
                    }
                }
                break;
        }
    }
}
