/*
 * Groups small event payload classes as static nested types of a BusEvent subclass; each one only
 * stores the values given to its constructor or written to its public fields. Constructors chain
 * only inside ClipDisplayEvent, where the longer forms build on the shorter ones. Most nested
 * classes extend NormalEvent, but AvPlayerCurView, EventBusCommmonDialog, LivePkLayoutStatusEvent,
 * LineChatOnlineState and SettingConfigChanged extend nothing, so they are not instances of
 * NormalEvent or BusEvent.
 */
package com.cydero.m95xiu.bean;

import android.app.Activity;
import android.content.Context;

import com.welraro.android.sdk.bean.BusEvent;
import com.cydero.m95xiu.avclip.abs.IAvPlayerView;

import org.json.JSONArray;

public class NormalEvent extends BusEvent
{
    public static class PhiveStudioCloseAnchor extends NormalEvent
    {
        public int type;

        /**
         * Leaves type at 0.
         */
        public PhiveStudioCloseAnchor()
        {
        }

        public PhiveStudioCloseAnchor(int type)
        {
            this.type = type;
        }
    }

    /**
     * Has no constructor, so mGiftId and hit start at 0 and are assigned on the instance after it
     * is created.
     */
    public static class PhiveGiftHitNumbers extends NormalEvent
    {
        public int mGiftId;
        public int hit;
    }

    //更新关注界面的内容
    public static class UserInfoAttenUpdate extends NormalEvent
    {

    }

    /**
     * Its only constructor assigns all seven fields, so the field initializers below never survive
     * construction.
     */
    public static class AvClipDynamicUpdate extends NormalEvent {
        public String weibo_id;
        public boolean praiseRefresh = false;
        public int praiseCount = 0;
        public int ding = 0;
        public boolean commentRefresh = false;
        public int commentCount = 0;
        public int type = 0;

        public AvClipDynamicUpdate(String weibo_id,boolean praiseRefresh
                ,int praiseCount,int ding,boolean commentRefresh,int commentCount,int type){
            this.weibo_id = weibo_id;
            this.praiseRefresh = praiseRefresh;
            this.praiseCount = praiseCount;
            this.commentRefresh = commentRefresh;
            this.commentCount = commentCount;
            this.ding = ding;
            this.type = type;
        }

    }

    //视频播放当前view对象
    public static class AvPlayerCurView
    {
        /**
         * This class extends nothing and just bundles the Activity, IAvPlayerView and int position
         * passed to its constructor.
         */
        public Activity activity;
        public IAvPlayerView fragment;
        public int position;

        public AvPlayerCurView(Activity activity, IAvPlayerView fragment, int position)
        {
            this.activity = activity;
            this.fragment = fragment;
            this.position = position;
        }
    }

    public static class AvClipDataListChangedEvent extends NormalEvent
    {

        public AvClipDataListChangedEvent()
        {

        }
    }

    public static class EventBusCommmonDialog
    {

        /**
         * The class's only value, set by the constructor and changeable through setLeaNull.
         */
        private boolean isLeaNull;

        public EventBusCommmonDialog(boolean isNull)
        {
            isLeaNull = isNull;
        }

        public boolean isLeaNull()
        {
            return isLeaNull;
        }

        public void setLeaNull(boolean leaNull)
        {
            isLeaNull = leaNull;
        }
    }


    public static class ClipDisplayEvent extends NormalEvent
    {

        public Context context;
        public int animEnum;
        public int visible;
        public Object param;
        public long delay;

        /**
         * With this constructor param stays null and delay 0; the four- and five-argument forms
         * chain back here, so (ctx, a, v, obj, 500) runs this body, then stores obj in param, then
         * sets delay to 500.
         */
        public ClipDisplayEvent(Context context, int animEnum, int visible)
        {
            this.context = context;
            this.animEnum = animEnum;
            this.visible = visible;
        }

        public ClipDisplayEvent(Context context, int animEnum, int visible, Object obj)
        {
            this(context, animEnum, visible);
            this.param = obj;
        }

        public ClipDisplayEvent(Context context, int animEnum, int visible, Object obj, long delay)
        {
            this(context, animEnum, visible, obj);
            this.delay = delay;
        }

    }

    public static class BannerEvent extends NormalEvent
    {
        /**
         * Holds the array reference passed in, without copying it.
         */
        public JSONArray bannArray;

        public BannerEvent(JSONArray jsonArray)
        {
            this.bannArray = jsonArray;
        }
    }

    public static class LiveMainViewPagerChangeBean extends NormalEvent
    {
        /**
         * Set only by the constructor and there is no setter, so the index is fixed once the event
         * is made.
         */
        private int index;

        public LiveMainViewPagerChangeBean(int index)
        {
            this.index = index;
        }

        public int getIndex()
        {
            return index;
        }
    }

    public static class MyAttentionChangeEvent extends NormalEvent
    {


        public MyAttentionChangeEvent()
        {

        }
    }

    /**
     * Has no constructor; giftId and giftNum start at 0 and isBig at false until assigned.
     */
    public static class GiftTest extends NormalEvent
    {
        public int giftId;
        public int giftNum;
        public boolean isBig;
    }

    public static class LiveDebug extends NormalEvent
    {
        public int type;
        public boolean isStart;

        public LiveDebug(int type, boolean isStart)
        {
            this.type = type;
            this.isStart = isStart;
        }
    }

    public static class SplitPkDebug extends NormalEvent
    {
        public int type;

        public SplitPkDebug(int type)
        {
            this.type = type;
        }
    }

    public static class MicPkDebug extends NormalEvent
    {
        public int type;

        public MicPkDebug(int type)
        {
            this.type = type;
        }
    }

    /**
     * Sits outside the NormalEvent hierarchy and carries only the keyboard flag given to its
     * constructor.
     */
    public static class LivePkLayoutStatusEvent
    {
        public boolean isKeyboardShow;

        public LivePkLayoutStatusEvent(boolean isKeyboardShow)
        {
            this.isKeyboardShow = isKeyboardShow;
        }
    }

    public static class SuggestEvent extends NormalEvent
    {
        public int code;

        /**
         * Leaves code at 0.
         */
        public SuggestEvent()
        {
        }

        public SuggestEvent(int code)
        {
            this.code = code;
        }
    }

    public static class AnchorRequestBindEvent extends NormalEvent
    {
        public boolean isSuccess;

        /**
         * Leaves isSuccess false.
         */
        public AnchorRequestBindEvent()
        {
        }

        public AnchorRequestBindEvent(boolean isSuccess)
        {
            this.isSuccess = isSuccess;
        }
    }

    public static class LineChatStopAudioEvent extends NormalEvent
    {
        public int mType;

        /**
         * Leaves mType at 0.
         */
        public LineChatStopAudioEvent()
        {
        }

        public LineChatStopAudioEvent(int type)
        {
            this.mType = type;
        }
    }

    public static class LineChatRefreshEvent extends NormalEvent
    {

    }

    public static class LineChatOnlineState
    {
        public boolean isOnline;

        public LineChatOnlineState(boolean isOnline)
        {
            this.isOnline = isOnline;
        }
    }

    /**
     * Like LineChatOnlineState this extends nothing; both values come from the constructor and
     * stay public, so they can be changed directly.
     */
    public static class SettingConfigChanged
    {
        public int mType;
        public int mContentType;

        public SettingConfigChanged(int type, int contentType)
        {
            this.mType = type;
            this.mContentType = contentType;
        }
    }
}
