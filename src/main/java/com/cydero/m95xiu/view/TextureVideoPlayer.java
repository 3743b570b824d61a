/*
 * Plays a video URL on this TextureView through a MediaPlayer. Both setUrl and
 * onSurfaceTextureAvailable lead to play, which runs only when a URL and a surface are both set;
 * it replaces any earlier player and prepares the new one asynchronously, and onPrepared starts
 * playback. While the video plays, a runnable on the main looper reports position and duration
 * every 500 ms and reposts itself. pause, start, completion, errors and surface destruction each
 * stop or restart that runnable and report the state to the listener.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

/**
 * 视频播放View: plays one URL with a MediaPlayer on this TextureView and reports its states to
 * the listener. Playback starts once both the URL and the surface are there.
 */
public class TextureVideoPlayer extends TextureView implements TextureView.SurfaceTextureListener {

    /** Interval of the onStatePlay progress ticks, in milliseconds. */
    private static final int PROGRESS_INTERVAL = 500;

    private String url;
    private MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * Set by pause and cleared by start, reset and each prepare; start uses it to tell a resume
     * from a plain start.
     */
    private boolean paused;
    private OnVideoPlayingListener onVideoPlayingListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // The chain ends on its own once the player is gone or not playing; onPrepared or
            // start posts it again.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                if (onVideoPlayingListener != null) {
                    onVideoPlayingListener.onStatePlay(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
                }
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public TextureVideoPlayer(Context context) {
        super(context);
        init();
    }

    public TextureVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextureVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSurfaceTextureListener(this);
    }

    public void setOnVideoPlayingListener(OnVideoPlayingListener listener) {
        this.onVideoPlayingListener = listener;
    }

    /**
     * Sets the video and plays it as soon as the surface is available.
     */
    public void setUrl(String url) {
        this.url = url;
        // With no surface yet only the URL is stored, and onSurfaceTextureAvailable plays it
        // later; an empty URL set while a surface exists releases the current player and plays
        // nothing.
        if (surface != null) {
            play();
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    private void play() {
        // Releases any earlier player, so only one MediaPlayer exists at a time.
        reset();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        // The surface is set before prepareAsync so the frames are drawn on this view.
        mediaPlayer.setSurface(surface);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                paused = false;
                if (onVideoPlayingListener != null) {
                    onVideoPlayingListener.onStateStart();
                }
                // Starts the progress ticks; at 500 ms intervals a 10 s video gives about 20
                // onStatePlay calls.
                handler.post(progressRunnable);
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (onVideoPlayingListener != null) {
                    onVideoPlayingListener.onVideoSizeChanged(width, height);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressRunnable);
                if (onVideoPlayingListener != null) {
                    onVideoPlayingListener.onStateComplete();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                handler.removeCallbacks(progressRunnable);
                if (onVideoPlayingListener != null) {
                    onVideoPlayingListener.onStateError();
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            if (onVideoPlayingListener != null) {
                onVideoPlayingListener.onStateError();
            }
        }
    }

    /**
     * Starts the prepared video, or resumes it after pause.
     */
    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
        // onStateResume is reported only after pause; a start after completion reports nothing.
        if (paused && onVideoPlayingListener != null) {
            onVideoPlayingListener.onStateResume();
        }
        paused = false;
        // Removed before posting so that a second start does not run two tick chains side by side.
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
    }

    public void pause() {
        // Does nothing when there is no player or it is not playing.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        paused = true;
        handler.removeCallbacks(progressRunnable);
        if (onVideoPlayingListener != null) {
            onVideoPlayingListener.onStatePause();
        }
    }

    /**
     * Drops the current player; the URL stays, so setUrl or a new surface plays it again.
     */
    public void reset() {
        // Stops the ticks before the release, so the runnable never reads a released player.
        handler.removeCallbacks(progressRunnable);
        paused = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Drops the player and the surface.
     */
    public void release() {
        reset();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Wraps the new surface texture; a URL set earlier starts playing now.
        surface = new Surface(surfaceTexture);
        if (!TextUtils.isEmpty(url)) {
            play();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        handler.removeCallbacks(progressRunnable);
        if (onVideoPlayingListener != null) {
            onVideoPlayingListener.onStateStop();
        }
        // The listener may have released already; what is left is released here.
        release();
        // True tells TextureView that the surface texture is released with it, so nothing is drawn
        // on it afterwards.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public interface OnVideoPlayingListener {
        void onVideoSizeChanged(int width, int height);

        void onStateStart();

        void onStatePlay(int current, int total);

        void onStatePause();

        void onStateResume();

        void onStateComplete();

        void onStateError();

        void onStateStop();

        void onVideoClick(View view);
    }
}
