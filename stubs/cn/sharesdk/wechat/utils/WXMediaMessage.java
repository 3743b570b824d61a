/*
 * Plain stand-in written for this project (stubs/) for ShareSDK / MobSDK (cn.sharesdk, com.mob), which no
 * registry serves. Nobody signs in: a sign-in is reported to its listener as cancelled. A share is handed
 * on: it is reported to its listener as completed (on the main thread).
 */
package cn.sharesdk.wechat.utils;

/**
 * A message from or to WeChat.
 */
public class WXMediaMessage {

    public String title;
    public String description;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** The content of a message. */
    public interface IMediaObject {
    }
}
