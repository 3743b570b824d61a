/*
 * Shows a short video clip inside a FrameLayout, drawing a native ShortVideoPlayer onto a
 * DbVideoTextureView layered over a thumbnail image. The caller supplies URL, source size,
 * thumbnail and name through OnAvPlayerListener in setOnAvPlayerListenerAndPrepare, which sizes
 * the stage and calls createPlayer; the player then downloads and, once visible, creates the
 * texture view. Native events arrive in onShortVideoEvent: a ready texture starts or resumes
 * playback, a recycled texture pauses it, and a finished download registers the player with the
 * supporter. The flags mIsRecved, mTxtureIsReady, mIsPlayCalled and mIsPlaying gate startPlay,
 * resumePlay and pausePlay, and destroyPlayer clears all of them together.
 */
package com.cydero.m95xiu.avclip.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.example.liveview.DbVideoTextureView;
import com.example.liveview.PlayerEvent;
import com.example.liveview.ShortVideoPlayer;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.avclip.abs.OnThumbnailLoadedListener;
import com.cydero.m95xiu.avclip.abs.PlayerImp;
import com.cydero.m95xiu.avclip.abs.PlayerSupporterImp;
import com.cydero.m95xiu.avclip.activity.AvClipWatchQueActivity;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.util.AppUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 短视频播放器
 */

public class AvPlayer extends FrameLayout implements GestureDetector.OnGestureListener, View.OnClickListener, View.OnTouchListener, PlayerEvent.EventListener, OnThumbnailLoadedListener, PlayerImp{
    /**
     * Used as the prefix of every log tag in this class, usually joined with a topic and the clip
     * name.
     */
    private static final String TAG = AvPlayer.class.getSimpleName();

    @BindView(R.id.iv_thumbnail)
    AvPlayerImageView iv_thumbnail;
    @BindView(R.id.iv_switch)
    ImageView iv_switch;

    /**
     * Recreated by createDisplay for each visible session and set to null whenever it is removed,
     * so readers must check for null.
     */
    private DbVideoTextureView txv_display;
    /**
     * Set to null at the start of destroyPlayer, so every playback method checks it before calling
     * into the native player.
     */
    private ShortVideoPlayer mPlayer;
    /**
     * Last bitmap delivered to thumbnailLoaded; setThumbnail() with no argument redraws from it,
     * and onViewRecycled clears it.
     */
    private Bitmap mThumbnail;
    private LayoutInflater mLayoutInflater;
    /**
     * Changed only when notifyPageSeleted is called with viewpager true; onResume and onStop drive
     * playback only while it is 0.
     */
    private int selectPage;

    private GestureDetector gestureDetector;

    private boolean mIsPlaying;
    private boolean mIsRecved;
    private boolean mRecvComplete;
    /**
     * Set by native event 800 and cleared by event 801, createDisplay and destroyPlayer; startPlay
     * and resumePlay do nothing while it is false.
     */
    private boolean mTxtureIsReady;
    /**
     * Set when the surface is torn down while the clip is visible, so the next ready texture or
     * screen-on rebinds the surface and resumes rather than starting over.
     */
    private boolean mTxtureDestroied;

    private boolean isSingleTapOnly;
    /**
     * Starts true so the first createPlayer with a listener builds a native player.
     */
    private boolean mDestroyed = true;//控制createPlayer和destroyPlayer

    /**
     * When false, the play icon is shown whenever the clip is hidden or reset instead of waiting
     * for a tap.
     */
    private boolean isAutoPlay = true;
    /**
     * Lets createPlayer begin the download even when the clip is not yet visible.
     */
    private boolean recvImmediately;
    private boolean isMute;
    /**
     * Once set by onViewRecycled, setOnAvPlayerListenerAndPrepare skips the immediate size check
     * and relies only on the posted one.
     */
    private boolean isOnViewRecycled;
    /**
     * Becomes true once both the source size and a positive measured size are known; setThumbnail
     * returns early until then.
     */
    private boolean isMeasuredChecked;
    private float mRadius;

    public void setRecvImmediately(boolean immediately) {
        this.recvImmediately = immediately;
    }

    /**
     * Current visibility as last passed to onVisibleChange; gates display creation, download start
     * and playback.
     */
    private boolean mIsVisible;

    /**
     * True once playback has been started on the current native player; resumePlay, pausePlay and
     * troggle act only after that.
     */
    private boolean mIsPlayCalled;
    /**
     * -1 means createPlayer builds a new native player from the URL; any other value attaches to
     * an existing native player with that id. destroyPlayer puts it back to -1.
     */
    private int mPlayId = -1;
    /**
     * Id recorded by ignoreDestroyFromNative; destroyPlayer compares it with the player being
     * stopped.
     */
    private int ignoreDestroyFromNativeId = -1;

    private OnAvPlayerListener mOnAvPlayerListener;

    private boolean mDestroyByRelease;//标志是否是因为释放资源而执行destroyPlayer

    /**
     * Supplies everything the view needs about one clip; the view calls back into it for size,
     * URL, name, thumbnail, clicks and the supporter.
     */
    public interface OnAvPlayerListener{
        String avURL();
        Rect avSize();
        void thumbnailBitmap(OnThumbnailLoadedListener listener);
        String name();
        /**
         * NotifyNativeClick is true for a double tap and false for a single tap; returning true
         * marks the tap handled, which stops the single-tap play/pause toggle.
         */
        boolean onClickVideo(View v, MotionEvent event , boolean NotifyNativeClick);
        PlayerSupporterImp supporter();
    }

    /**
     * Updated from native event 506 and reset to 0 by event 507; mTotalProcess comes from event
     * 505.
     */
    private int mCurProcess;
    private int mTotalProcess;

    /**
     * Pending seek target: setProcess keeps it until the native player is initialised, and
     * createPlayer applies it then.
     */
    private int mProcess;
    /**
     * Stage size is the fitted video area in pixels; 0 means not computed yet.
     */
    private int mStageWidth=0;
    private int mStageHeight =0;

    /**
     * True once a native player exists, either created and initialised or attached by id; seek and
     * mute calls wait for it.
     */
    private boolean isInitNativePlayer;

    public AvPlayer(Context context) {
        super(context);
        init();
    }

    public AvPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AvPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Listens on EventBus for release notices and inflates the layout into this view. createPlayer
     * does nothing here yet, because no listener is set and the view is not visible.
     */
    private void init() {
        EventBus.getDefault().register(this);
        this.setOnTouchListener(this);
        mLayoutInflater = LayoutInflater.from(getContext());
        View root = mLayoutInflater.inflate(R.layout.view_av_player, this, true);
        ButterKnife.bind(this, root);
        createPlayer();
    }

    /** 创建播放器对象 */
    private void createPlayer() {
        // Builds a player only when the last one was destroyed or none exists, and only after a
        // listener is set; repeated calls just ensure a display exists while visible.
        XiuLog.info(TAG+"avplayer_size_"+getName(), getName()+"开始创建createPlayer");
        try {
            if((mDestroyed || mPlayer == null) && mOnAvPlayerListener != null){
                mPlayer = new ShortVideoPlayer();
                // An id set through setPlayId attaches to a native player that already exists, so
                // no URL is opened and no download is started here.
                if(mPlayId != -1){
                    mPlayer.setPlayId(mPlayId);
                    mPlayer.setEventListener(this);
                    isInitNativePlayer = true;
                }else{
                    mPlayer.newNativePlayer(mOnAvPlayerListener.avURL());
                    XiuLog.info(TAG+"avplayer_size_"+getName(), "url="+mOnAvPlayerListener.avURL());
                    boolean bRet = mPlayer.initNativePlayer();
                    if(bRet){
                        isInitNativePlayer = true;
                        // A hidden clip waits to download until it becomes visible, is told
                        // through notifyRec, or recvImmediately is set.
                        if(mIsVisible || recvImmediately) {
                            startRecv();
                        }
                    }else{
                        throw new IllegalStateException("initNativePlayer failed");
                    }
                }

                // Applies the pending seek and mute state saved by setProcess and setAudioMute
                // before the player existed.
                if(isInitNativePlayer){
                    mPlayer.setPlayProgressCallbackFlag(1);
                    setProcess(mProcess);
                    setAudioMute(isMute);
                }
                mDestroyed = false;
            }

            // Runs even when the player was kept, so each invisible-to-visible change gets a fresh
            // texture view.
            if(mIsVisible){
                createDisplay();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_init_error));
            destroyPlayer();
        }
    }

    /**创建显示*/
    private void createDisplay() {
        // Replaces any attached texture view with a new one sized to the stage and centred;
        // addView at index 1 needs at least one child already inflated.
        XiuLog.info(TAG+"avplayer_size_"+getName(), getName()+"开始创建createDisplay");
        if(txv_display != null && txv_display.getParent() != null){
            this.removeView(txv_display);
            txv_display = null;
        }
        if(getContext() == null){
            return;
        }
        XiuLog.info(TAG+"avplayer_size_"+getName(), getName()+"开始创建textureview, mStageWidth="+mStageWidth+",mStageHeight="+mStageHeight);
        txv_display = new DbVideoTextureView(getContext(), null);
        txv_display.setTextureViewListener(this);
        txv_display.setOpaque(false);
        LayoutParams lp = new LayoutParams(mStageWidth, mStageHeight);
        lp.gravity = Gravity.CENTER;
        // The new view reports native event 800 when its surface is usable, which sets this back
        // to true and starts playback.
        mTxtureIsReady = false;
        this.addView(txv_display, 1, lp);
    }

    /**
     * Chooses between two tap modes: a gesture detector that tells single from double taps, or
     * plain click listeners when isSingleTapOnly is set.
     */
    private void checkOnTapEvent() {
        if (!isSingleTapOnly) {
            gestureDetector = new GestureDetector(getContext(), this);
            gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {//只在确认不是双击之后才回调
                    XiuLog.info(TAG, "onSingleTapConfirmed,e.getx="+e.getX()+",e.gety="+e.getY()+".e.getRawX="+e.getRawX()+",e.getRawY="+e.getRawY());
                    boolean isClickPlay = false;
                    // The play icon is hit-tested only while it is shown; otherwise every single
                    // tap is reported as a tap on the whole player.
                    if(iv_switch != null && iv_switch.isShown()){
                        int[] location = new int[2];
                        iv_switch.getLocationInWindow(location);
                        XiuLog.info(TAG, "onSingleTapConfirmed,LocationInWindow.x="+location[0]+",LocationInWindow.y="+location[1]);
                        Rect winRect = new Rect(location[0], location[1], location[0]+iv_switch.getMeasuredWidth(), location[1]+iv_switch.getMeasuredHeight());
                        XiuLog.info(TAG, "winRect contain x="+winRect.contains((int)e.getX(), (int)e.getY())+",getMeasuredWidth="+iv_switch.getMeasuredWidth()+",getMeasuredHeight="+iv_switch.getMeasuredHeight());
                        XiuLog.info(TAG, "winRect contain rawx="+winRect.contains((int)e.getRawX(), (int)e.getRawY()));

                        iv_switch.getLocationOnScreen(location);
                        XiuLog.info(TAG, "onSingleTapConfirmed,getLocationOnScreen.x="+location[0]+",getLocationOnScreen.y="+location[1]);
                        Rect scrRect = new Rect(location[0], location[1], location[0]+iv_switch.getMeasuredWidth(), location[1]+iv_switch.getMeasuredHeight());
                        XiuLog.info(TAG, "scrRect contain x="+ scrRect.contains((int)e.getX(), (int)e.getY()));
                        XiuLog.info(TAG, "scrRect contain rawx="+ scrRect.contains((int)e.getRawX(), (int)e.getRawY()));

                        // Only the screen rectangle against raw coordinates decides; the window
                        // and local comparisons above are logged only. E.g. icon at screen
                        // (300,600) sized 96x96 matches raw (340,650).
                        isClickPlay =  scrRect.contains((int)e.getRawX(), (int)e.getRawY());
                        XiuLog.info(TAG, "clickOnPlayIcon="+isClickPlay);
                    }
                    return notifySingleTap(isClickPlay ? iv_switch : AvPlayer.this, e);
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {//@return true if the event is consumed, else false
                    // Double taps are always passed on with the native-click flag set and never
                    // toggle playback here.
                    if(mOnAvPlayerListener != null){
                        return mOnAvPlayerListener.onClickVideo(AvPlayer.this, e, true);
                    }
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return false;
                }
            });
        } else {
            // If no detector was made earlier, onTouch returns false and taps reach onClick on the
            // view or the icon.
            setOnClickListener(this);
            iv_switch.setOnClickListener(this);
        }
    }

    /**
     * After a surface loss it rebinds the current texture surface at the stage size and resumes;
     * otherwise it tries to start download and playback, each of which returns early when its own
     * conditions are unmet.
     */
    private void resumeSurface(){
        XiuLog.info(TAG+"textureview", getName()+"resumeSurface");
        if(mPlayer != null){
            if(mTxtureDestroied){
                mTxtureDestroied = false;
                mPlayer.setSurfaceWindow(txv_display.getSelfSurface(), mStageWidth, mStageHeight);
                resumePlay();
            }else{
                startRecv();
                startPlay();
            }
        }
    }

    /**
     * Acts only while visible with an attached display, so a hidden or detached player keeps its
     * flags unchanged.
     */
    private void destroySurface(){
        XiuLog.info(TAG+"textureview", getName()+"destroySurface");
        if(mIsVisible && mPlayer != null && txv_display != null && txv_display.getParent() != null){
            mPlayer.destroySurface();
            mTxtureDestroied = true;
            pausePlay(false);
        }
    }

    /**保留AndroidView，释放TextureView和native播放器playId */
    public void destroyPlayer() {
        destroyPlayer(true);
    }

    /**
     * Clears every playback flag before stopping the native player, so a later createPlayer starts
     * from a clean state. removeView false keeps the texture view in place, as used on activity
     * finish, detach and the release event.
     */
    public void destroyPlayer(boolean removeView){
        ShortVideoPlayer player = mPlayer;
        mPlayer = null;
        mDestroyed = true;
        mIsPlayCalled = false;
        mIsRecved = false;
        mIsPlaying = false;
        mTxtureDestroied = false;
        mRecvComplete = false;
        mTxtureIsReady = false;
        isInitNativePlayer = false;
        mPlayId = -1;

        if(removeView){
            if(txv_display != null){
                this.removeView(txv_display);
                txv_display = null;
            }
        }

        XiuLog.info(TAG+"textureview", getName()+"destroyPlayer");
        if(player!= null){
            try{
                long stime = System.currentTimeMillis();
                player.destroySurface();
                // The listener is cleared before stopPlay, so this view is no longer the event
                // target while the native player stops.
                player.setEventListener(null);
                XiuLog.info(TAG+"onPlayerStop", "开始调用stop-"+getName());
                // The match is against the id saved by ignoreDestroyFromNative; only that player
                // has its id cleared before stopping.
                if(player.getPlayerId() == ignoreDestroyFromNativeId){//不销毁native端播放器
                    player.setPlayId(-1);
                }
                player.stopPlay();
                XiuLog.info(TAG+"onPlayerStop", "调用stop结束-"+getName()+"，次数："+"1"+"耗时:"+(System.currentTimeMillis()-stime));
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles native player events on a numeric code; codes not listed below are ignored.
     */
    @Override
    public void onShortVideoEvent(final int event, final int value, int extra) {
        XiuLog.info(TAG, "onShortVideoEvent -> i="+event+" i1="+value+" i2="+extra);
        switch(event){
            case 800: {//textureview可用
                XiuLog.info(TAG+"textureview", getName()+"textureview可用,mPlayId="+mPlayId);
                mTxtureIsReady = true;
                // An attached player (mPlayId set) is bound straight to the new surface and marked
                // as playing, without going through startPlay.
                if(mPlayId >= 0 && mPlayer != null && !mTxtureDestroied){
                    mPlayer.rebindAudioMethod();
                    mPlayer.setMsgToApp();
                    mIsPlayCalled = true;
                    mIsPlaying = true;
                    mPlayer.setSurfaceWindow(txv_display.getSelfSurface(), mStageWidth, mStageHeight);
                }
                // A player built from a URL, or one whose surface was lost, goes through
                // resumeSurface to rebind or start.
                if(mTxtureDestroied || mPlayId == -1) {
                    resumeSurface();
                }
                break;
            }
            case 801: {//textureview回收
                XiuLog.info(TAG+"textureview", getName() + "textureview回收");
                mTxtureIsReady = false;
                destroySurface();
                break;
            }
            case 502: {//首帧渲染
                XiuLog.info(TAG+"textureview", getName()+"FIRST_FRAME_RENDER");
                break;
            }
            case 503:
            case 504: {//加载完成，通知下一个加载
                mRecvComplete = true;
                XiuLog.info(TAG + "notifynext", "视频"+getName()+"加载完成通知下一个加载，event="+event);
                // Hands this player to the supporter once its download ends, on either completion
                // code.
                if(mOnAvPlayerListener != null && mOnAvPlayerListener.supporter() != null){
                    mOnAvPlayerListener.supporter().registerPlayer(this);
                }
                break;
            }
            case 505: {//value 表示视频总时长
                // value holds the total duration; no unit is given here.
                mTotalProcess = value;
                break;
            }
            case 506: {//value 表示当前播放进度
                mCurProcess = value;
                break;
            }
            case 507: {//重置播放进度
                mCurProcess = 0;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Starts the download at most once per player life, because destroyPlayer is the only place
     * that clears mIsRecved. It passes the clip URL, the clip cache directory and the value 3072.
     */
    private void startRecv() {
        XiuLog.info(TAG+"textureview", getName()+"startRecv");
        if(mPlayer != null && !mIsRecved){
            mRecvComplete = false;
            mPlayer.recvShortVideo(mOnAvPlayerListener.avURL(), AppFileManager.getAvClipCacheDir(), 3072);
            mIsRecved = true;
            XiuLog.info(TAG + "notifynext", "视频"+getName()+"开始加载");
        }
    }

    /**
     * 开始播放
     */
    public void play(){
        // Same as the view becoming visible to the user: it builds the player and display if they
        // were torn down.
        logDetail("play");
        onVisibleChange(true);
    }

    /**
     * Same as the view becoming hidden, which releases the player through
     * resetFromVisible2InVisible.
     */
    public void reset() {
       onVisibleChange(false);
    }

    /**
     * 开始播放
     */
    private void startPlay(){
        // Starts only once per player, and only when visible, downloading, with a ready texture
        // and on the current page per isValid; any missing condition makes this a no-op.
        XiuLog.info(TAG+"textureview", getName()+"startPlay");
        if(mPlayer != null && mIsVisible && !mIsPlayCalled && mIsRecved && mTxtureIsReady  && isValid()){
            XiuLog.info(TAG + "onPlayerStart","开始调用start-"+getName());
            long stime = System.currentTimeMillis();
            mPlayer.playShortVideoByTexture(txv_display.getSelfSurface(), mStageWidth, mStageHeight);
            XiuLog.info(TAG + "onPlayerStart","结束调用start-"+getName()+"耗时:"+(System.currentTimeMillis()-stime));
            // The play icon hides as soon as playback begins and reappears in pausePlay.
            iv_switch.setVisibility(GONE);
            mIsPlayCalled = true;
            mIsPlaying = true;
        }
    }

    public void resumePlay() {
        // Resumes only a player that was started and is now paused, with a ready texture and on
        // the current page; exceptions are logged and ignored.
        XiuLog.info(TAG+"textureview", getName()+"resumePlay");
        try {
            if(mPlayer != null && mIsPlayCalled && !mIsPlaying && mTxtureIsReady && isValid()){
                XiuLog.info("videotime",  "i am "+getName()+" resumePlay call");
                mPlayer.pauseShortVideoPlay(false);
                iv_switch.setVisibility(GONE);
                mIsPlaying = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the native player but keeps the texture view, since the hosting screen is closing
     * anyway.
     */
    @Override
    public void onActivityFinish() {
        XiuLog.info(TAG+"textureview", getName()+"onActivityFinish");
        destroyPlayer(false);
    }

    /**
     * Screen off drops the surface and pauses; screen on rebinds or starts via resumeSurface.
     */
    @Override
    public void onScreenStateChanged(boolean screenOn) {
        XiuLog.info(TAG+"textureview", getName()+"onScreenStateChanged");
        if(!screenOn) {
            destroySurface();
        }else {
            resumeSurface();
        }
    }

    @Override
    public int whatsYourId() {
        // The id is the clip name read as an integer, e.g. name "42" gives 42; a missing listener
        // or a non-numeric name gives 0.
        XiuLog.info(TAG+"textureview", getName()+"whatsYourId");
        try{
            if(mOnAvPlayerListener != null){
                return Integer.valueOf(getName());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public void troggle(boolean resetProcessIfStop){
        // Does nothing before playback has started; afterwards it pauses a playing clip or resumes
        // a paused one.
        XiuLog.info(TAG+"textureview", getName()+"troggle");
        if (mIsPlayCalled) {
            if (mIsPlaying) {
                pausePlay(resetProcessIfStop);
            } else {
                resumePlay();
            }
        }
    }

    public void pausePlay(boolean resetProcessIfStop) {
        // Pauses only a started, playing clip and shows the play icon. resetProcessIfStop only
        // adds an 80 ms animation that fades the icon in while shrinking it from 1.8x to normal
        // size.
        XiuLog.info(TAG+"textureview", getName()+"pausePlay");
        try {
            if(mPlayer != null && mIsPlayCalled && mIsPlaying){
                mPlayer.pauseShortVideoPlay(true);
                mIsPlaying = false;
                iv_switch.setVisibility(VISIBLE);
                iv_switch.clearAnimation();
                if(resetProcessIfStop){
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(iv_switch, "alpha", 0.0f, 1.0f);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_switch, "scaleX", 1.8f, 1.0f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_switch, "scaleY", 1.8f, 1.0f);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.setDuration(80);
                    animatorSet.setInterpolator(new AccelerateInterpolator());
                    animatorSet.playTogether(alpha, scaleX, scaleY);
                    animatorSet.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 0 means this player's page is current: resume if started, or start if the texture
     * is ready. Any other position pauses, which onStop uses by passing 1.
     */
    @Override
    public void notifyPageSeleted(boolean viewpager, int position) {
        if(viewpager){
            selectPage = position;
        }
        if(position == 0){
            if(mIsVisible){
                if(mIsPlayCalled){
                    resumePlay();
                }else if(mTxtureIsReady){
                    startPlay();
                }
            }
        }else{
            pausePlay(false);
        }
    }

    /**
     * 复用播放器
     */

    public void resetFromVisible2InVisible() {
        // Shows the play icon when autoplay is off, redraws the stored thumbnail, and releases the
        // player along with its texture view, so the view can be reused for the next clip.
        XiuLog.info(TAG+"textureview", getName()+"resetFromVisible2InVisible");
        try{
            if(!isAutoPlay && iv_switch != null){
                iv_switch.setVisibility(VISIBLE);
            }
            setThumbnail();
            destroyPlayer();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void onVisibleChange(boolean isVisibleToUser) {
        XiuLog.info(TAG+"textureview", getName()+" setUserVisibleHint:" + isVisibleToUser);
        // Holds the previous visibility. false to true builds the player, true to false releases
        // it, and staying hidden with autoplay off shows the play icon; staying visible does
        // nothing.
        boolean visibleChanged = mIsVisible;
        mIsVisible = isVisibleToUser;
        if(visibleChanged && !mIsVisible){//visible-->invisible
            resetFromVisible2InVisible();
        }else if(!visibleChanged && mIsVisible){//invisible-->visible
            createPlayer();
        }else if(!visibleChanged && !isAutoPlay){
            if(iv_switch != null){
                iv_switch.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void thumbnailLoaded(Bitmap bitmap) {
        XiuLog.info(TAG+"textureview", getName()+"thumbnailLoaded");
        mThumbnail = bitmap;
        setThumbnail();
    }

    private void setThumbnail() {
        setThumbnail(null);
    }

    /**
     * Waits until measuring is done; a null argument falls back to the stored thumbnail. Nothing
     * is drawn while the stage size is zero.
     */
    private void setThumbnail(Bitmap bm) {
        if(!isMeasuredChecked){
            XiuLog.info(TAG+"avplayer_size_"+getName(), "wait isMeasuredChecked");
            return;
        }
        final Bitmap finalBitmap = bm == null? mThumbnail : bm ;
        XiuLog.info(TAG+"avplayer_size_"+getName(), getName()+", bitmap="+finalBitmap+", setThumbnail，mStageWidth="+ mStageWidth+", mStageHeight="+ mStageHeight);
        boolean isSizeChanged = false;
        if(mStageWidth != 0 && mStageHeight != 0){
            isSizeChanged = setThumbnailLayout(mStageWidth, mStageHeight);
        }
        XiuLog.info(TAG+"avplayer_size_"+getName(), "size is changed:" + isSizeChanged);
        if(finalBitmap != null && mStageWidth > 0 && mStageHeight > 0){
            if(!isSizeChanged) {
                iv_thumbnail.setImageBitmap(finalBitmap);
            }else {//尺寸变化后，等新尺寸生效再设置图片
                // The listener returns true only when the new size equals the stage size, e.g.
                // 1080x608; any other intermediate size leaves the image unset.
                iv_thumbnail.setmListener(new AvPlayerImageView.OnSizeChangedListener() {
                    @Override
                    public boolean onSizeChanged(int w, int h, int oldw, int oldh) {
                        if(w == mStageWidth && h == mStageHeight){
                            XiuLog.info(TAG+"avplayer_size_"+getName(), "set finalBitmap in onSizeChanged");
                            iv_thumbnail.setImageBitmap(finalBitmap);
                            return true;
                        }
                        return false;
                    }
                });
            }
        }
    }

    /**
     * Returns true when the thumbnail's layout size differs from the requested size; the size and
     * centre gravity are applied either way.
     */
    private boolean setThumbnailLayout(int width, int height) {
        boolean needResize = false;
        if(iv_thumbnail != null){
            ViewGroup.LayoutParams lp = iv_thumbnail.getLayoutParams();
            if(lp.width != width || lp.height != height){
                needResize = true;
            }
            lp.width = width;
            lp.height = height;
            if(lp instanceof LayoutParams){
                ((LayoutParams)lp).gravity = Gravity.CENTER;
            }
            iv_thumbnail.setLayoutParams(lp);
        }
        return needResize;
    }

    /**
     * Releases the player on the first release notice only, keeping the texture view; onResume
     * rebuilds it and clears the flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMediaResourceRelease(LiveEvent.NotifyMediaResourceRelease ev){
        XiuLog.info(TAG+"resourceRelease", "i am "+getName()+" notified release");
        if(!mDestroyByRelease){
            mDestroyByRelease = true;
            destroyPlayer(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A reused view comes back here after a detach ended its registration.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Detaching also releases the native player, so a view reattached later has to build its
     * player again through createPlayer.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        XiuLog.info(TAG+"_detachedfromwindow", "avplayer onDetachedFromWindow "+getName());
        try{
            // The player is released without removing the TextureView, and EventBus registration
            // from init ends here until onAttachedToWindow registers again.
            destroyPlayer(false);
            EventBus.getDefault().unregister(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /** 在调用此方法的activity中调用 */
    public void onResume(Activity activity) {
        // After a release notice the player is rebuilt; otherwise, while on page 0, this acts like
        // selecting the current page, resuming or starting playback.
        XiuLog.info(TAG, "onResume execute "+getName());
        if(mDestroyByRelease) {
            XiuLog.info("resourceRelease", "i am " + getName() + " notified onResume");
            createPlayer();
            mDestroyByRelease = false;
        }else if(selectPage == 0){
            notifyPageSeleted(false, 0);
        }
    }

    /** 在调用此方法的activity中调用 */
    public void onStop(Activity activity) {
        // After a release notice the texture view is dropped so its surface is not kept;
        // otherwise, on page 0, playback is paused by selecting a non-zero page.
        XiuLog.info(TAG, "i am " + getName() + " onStop!");
        if (mDestroyByRelease) {
            if(txv_display != null && txv_display.getParent() != null){
                this.removeView(txv_display);
                txv_display = null;
                mTxtureIsReady = false;
            }
        }else if(selectPage == 0){
            notifyPageSeleted(false, 1);
        }
    }


    /**
     * Same as the two-argument form with autoplay on.
     */
    public void setOnAvPlayerListenerAndPrepare(OnAvPlayerListener listener){
        setOnAvPlayerListenerAndPrepare(listener, true);
    }

    /**
     * Binds a clip to this view: it sets autoplay, keeps a known stage size or fits the source to
     * the screen, checks the measured size, asks for the thumbnail, sets up tap handling, then
     * builds the player.
     */
    public void  setOnAvPlayerListenerAndPrepare(OnAvPlayerListener listener, boolean autoPlay){
        XiuLog.info(TAG, "setOnAvPlayerListenerAndPrepare execute "+getName());
        isAutoPlay = autoPlay;
        // With autoplay off the view is marked hidden right away, which releases a visible player
        // and shows the play icon.
        if(!isAutoPlay){
            onVisibleChange(isAutoPlay);
        }
        mOnAvPlayerListener = listener;
        Rect avRect = listener.avSize();
        if(mStageWidth!= 0 && mStageHeight!=0){
            setThumbnailLayout(mStageWidth, mStageHeight);
        }else{
            // Screen size is only a first guess; checkMeasureSize replaces it with a fit inside
            // the measured view once layout has run.
            int screenWidth = ScreenUtils.getScreenWidth(LokApp.app());
            int screenHeight = ScreenUtils.getScreenHeight(LokApp.app());

            Rect rectNow = AppUtil.computeFitRect(LokApp.app(), avRect,screenWidth, screenHeight);

            mStageWidth = rectNow.width();
            mStageHeight = rectNow.height();
        }
        XiuLog.info("avplayer_size_"+getName(), getName()+" setOnAvPlayerListenerAndPrepare now mStageWidth:"+mStageWidth+"mStageHeight:"+mStageHeight);

        if(!isOnViewRecycled){
            checkMeasureSize();
        }

        if(!isMeasuredChecked){//尚未测量，等布局完成后再检查
            // The posted check runs after the current layout pass, when a measured size is usually
            // available.
            post( new Runnable() {
                @Override
                public void run() {
                    XiuLog.info("avplayer_size_"+getName(), "post run");
                    checkMeasureSize();
                }
            });
        }

        // The listener may reply at once or later; setThumbnail holds the image until measuring is
        // done.
        mOnAvPlayerListener.thumbnailBitmap(this);

        checkOnTapEvent();
        // Must come after the listener is set, because createPlayer does nothing without one.
        createPlayer();
    }

    private void checkMeasureSize() {
        checkMeasureSize(false);
    }

    /**
     * Runs its fit only once, unless forced, and only when both the source size and a positive
     * measured size exist. Every caller shown passes false.
     */
    private void checkMeasureSize(boolean forceFitSize) {
        if(isMeasuredChecked && !forceFitSize){
            return ;
        }
       Rect avRect = null;
        if(mOnAvPlayerListener != null) {
            avRect = mOnAvPlayerListener.avSize();
        }
        int measuredW = getMeasuredWidth();
        int measureH = getMeasuredHeight();
        XiuLog.info("_detachedfromwindow_"+getName(), getName()+" checkMeasureSize now measuredW:"+measuredW + "measuredH:"+measureH);
        if(avRect != null && measuredW > 0 && measureH > 0){
            isMeasuredChecked = true;
            // Fits the source rectangle inside the measured view; the texture view and native
            // surface are resized only when the fitted size differs from the current stage size.
            Rect rect = AppUtil.computeFitRect(LokApp.app(), avRect, measuredW, measureH);
            int nowW = rect.width();
            int nowH  = rect.height();
            if(nowW != mStageWidth || nowH != mStageHeight ){
                mStageWidth  = nowW;
                mStageHeight = nowH;
                XiuLog.info("_detachedfromwindow_"+getName(), getName()+" relayout mStageWidth:"+ mStageWidth+"mStageHeight:"+ mStageHeight);
                if( txv_display != null ){
                    ViewGroup.LayoutParams lp = txv_display.getLayoutParams();
                    lp.width = nowW;
                    lp.height = nowH;
                    txv_display.setLayoutParams(lp);
                    if(mPlayer != null){
                        mPlayer.setSurfaceWindow(txv_display.getSelfSurface(), nowW, nowH);
                    }
                }
            }
            // Redraws the thumbnail at the checked size, even when the stage size did not change.
            setThumbnail();
        }
    }

    /**
     * Playback is allowed anywhere except inside AvClipWatchQueActivity while its current item is
     * not 0.
     */
    private boolean isValid(){
        Context context = getContext();
        return !(context instanceof AvClipWatchQueActivity) || ((AvClipWatchQueActivity) context).getCurItem() == 0;
    }

    public boolean isPlaying() {
        XiuLog.info(TAG, "isPlaying execute "+getName());
        return mIsPlaying;
    }

    /**
     * Falls back to the parent code for log names when no listener is bound, e.g. after
     * onViewRecycled.
     */
    private String getName(){
        return mOnAvPlayerListener == null ? "parent_code_"+ parentCode : mOnAvPlayerListener.name();
    }
    String parentCode;

    public void logDetail(String mMethodName) {
        XiuLog.info(TAG +"_detachedfromwindow", mMethodName+" mStageHeight="+ mStageHeight+",mStageWidth="+ mStageWidth+",mThumbnail="+ mThumbnail+",isAutoPlay="+ isAutoPlay+",mOnAvPlayerListener="+ mOnAvPlayerListener +",isMeasuredChecked="+ isMeasuredChecked+",this.mIsVisible="+ mIsVisible+",name="+getName());
    }

    public void setParentCode(String code) {
        parentCode = code;
    }

    /**
     * Clears the clip binding, sizes and thumbnail so the view can be bound again; the native
     * player is not stopped here.
     */
    public void onViewRecycled(){
        XiuLog.info(TAG +"_detachedfromwindow", "player onViewRecycled name="+getName());
        isOnViewRecycled = true;
        mStageHeight = 0;
        mStageWidth = 0;
        mThumbnail = null;
        isAutoPlay = true;
        mOnAvPlayerListener = null;
        isMeasuredChecked = false;
        if(iv_thumbnail!=null){
            iv_thumbnail.setImageBitmap(null);
        }
    }

    /**
     * The listener gets the tap first; only when it reports the tap as unhandled does the player
     * toggle play and pause, with the icon animation.
     */
    private boolean notifySingleTap(View v, MotionEvent e){
        boolean b = false;
        if(mOnAvPlayerListener!= null){
            b = mOnAvPlayerListener.onClickVideo(v, e, false);
        }
        if(!b) {
            troggle(true);//外层未处理时切换播放/暂停
        }
        return b;
    }

    @Override
    public void onClick(View v) {
        XiuLog.info(TAG, "onClick execute ");
        // Click mode passes a null event to the listener.
        if (v == this || v == iv_switch) {
            notifySingleTap(v, null);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        XiuLog.info(TAG, "onTouch execute ");
        if(gestureDetector != null){
            gestureDetector.onTouchEvent(event);
            return true;
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        XiuLog.info(TAG, "onDown execute ");
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        XiuLog.info(TAG, "onShowPress execute ");

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        XiuLog.info(TAG, "onSingleTapUp execute ");
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        XiuLog.info(TAG, "onScroll execute ");
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        XiuLog.info(TAG, "onLongPress execute ");

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        XiuLog.info(TAG, "onFling execute ");

        return false;
    }

    @Override
    public void notifyRec(){
        XiuLog.info(TAG + "notifynext", "视频" + getName() + "被通知加载");
        startRecv();
    }

    @Override
    public void onCloseSystemDialogs(String reason) {
        XiuLog.info(TAG, "onCloseSystemDialogs execute ");
    }

    public void setPlayImageRes(int res) {
        if (iv_switch != null) {
            iv_switch.setImageResource(res);
        }
    }

    public void setThumbnailBackgroundResource(int resid){
        if(iv_thumbnail!= null){
            iv_thumbnail.setBackgroundResource(resid);
        }
    }
    public void setThumbnailImageResource(int resid){
        if(iv_thumbnail!= null){
            iv_thumbnail.setImageResource(resid);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    public int getCurProcess() {
        return mCurProcess;
    }

    public int getTotalProcess() {
        return mTotalProcess;
    }

    /**
     * Seeks at once when the native player is ready, then clears the pending value; otherwise
     * createPlayer applies it later. 0 never triggers a seek.
     */
    public void setProcess(int t){
        mProcess = t;
        if(isInitNativePlayer && mPlayer != null && mProcess != 0){
            mPlayer.shortVideoSeekToTime(mProcess);
            mProcess = 0;
        }
    }

    /**
     * The state is kept so createPlayer can apply it to a player built later; the native call
     * takes 1 for muted and 0 for sound on.
     */
    public void setAudioMute(boolean mute){
        isMute = mute;
        if(isInitNativePlayer && mPlayer != null){
            mPlayer.setAudioPlayMute(isMute ? 1 : 0);
        }
    }

    public void setIsSingleTapOnly(boolean singleTapOnly) {
        isSingleTapOnly = singleTapOnly;
    }


    /**
     * The path and rect exist only after this call, so rounded clipping in onDraw, onSizeChanged
     * and dispatchDraw starts here.
     */
    public void setRadius(float radius){
        mRadius = radius;
        if(path == null){
            path = new Path();
        }
        if(rect == null){
            rect = new RectF();
        }
        // Built from the present size too, as onSizeChanged does not run again while the size stays.
        path.reset();
        rect.set(0,0, getWidth(), getHeight());
        path.addRoundRect(rect, mRadius, mRadius, Path.Direction.CCW);
        path.close();
    }

    /**记录当前播放器id，销毁时不销毁native端播放器*/
    public int ignoreDestroyFromNative() {
        // Returns -1 and records nothing unless a player exists and is playing.
        if(isPlaying() && mPlayer != null){
            ignoreDestroyFromNativeId = mPlayer.getPlayerId();
            return ignoreDestroyFromNativeId;
        }
        return -1;
    }

    /**
     * Takes effect only on the next createPlayer after the player was destroyed, because
     * destroyPlayer resets it to -1.
     */
    public void setPlayId(int playId) {
        mPlayId = playId;
    }

    public boolean isImageLoaded() {
        return mThumbnail != null;
    }

    public void setStageWidth(int mStageWidth) {
        this.mStageWidth = mStageWidth;
    }

    public void setStageHeight(int mStageHeight) {
        this.mStageHeight = mStageHeight;
    }

    /**
     * @param stageRect
     */
    public void setConfirmSize(Rect stageRect) {
        // A null rectangle leaves the stage size unchanged.
        if(stageRect != null){
            mStageWidth = stageRect.width();
            mStageHeight = stageRect.height();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each measure pass can complete the size check that setOnAvPlayerListenerAndPrepare could
        // not finish.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        XiuLog.info("_detachedfromwindow_"+getName(), getName()+" getMeasuredWidth="+getMeasuredWidth()+",getMeasuredHeight="+getMeasuredHeight());
        checkMeasureSize();
    }

    private Path path;
    private RectF rect;
    @Override
    protected void onDraw(Canvas canvas) {
        // The round-rect path is rebuilt from the current size before clipping, and the canvas is
        // restored afterwards so the clip does not leak into later drawing.
        if(mRadius > 0 && path != null && rect != null){
            final int save = canvas.save();
            float width = getWidth();
            float height = getHeight();
            path.reset();
            rect.set(0,0, width, height);
            path.addRoundRect(rect, mRadius, mRadius, Path.Direction.CCW);
            path.close();
            canvas.clipPath(path);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        }else{
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int old) {
        // Keeps the clip path in step with the new size for dispatchDraw.
        super.onSizeChanged(w, h, oldw, old);
        XiuLog.info(TAG+"_detachedfromwindow_"+getName(), "w="+w+",h="+h+",oldw="+oldw+",old="+old);
        if(mRadius > 0 && path != null && rect != null){
            path.reset();
            rect.set(0,0, w, h);
            path.addRoundRect(rect, mRadius, mRadius, Path.Direction.CCW);
            path.close();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas){
        //按圆角裁剪子view
        if(mRadius > 0 && path != null && rect != null){
            // Saving before the clip lets restoreToCount undo the clip after the children are
            // drawn.
            final int save = canvas.save();
            canvas.clipPath(path);
            super.dispatchDraw(canvas);
            canvas.restoreToCount(save);
        }else{
            super.dispatchDraw(canvas);
        }
    }
}
