/*
 * Plain stand-in written for this project (stubs/) for ShareSDK / MobSDK (cn.sharesdk, com.mob), which no
 * registry serves. Nobody signs in: a sign-in is reported to its listener as cancelled. A share is handed
 * on: it is reported to its listener as completed (on the main thread).
 */
package cn.sharesdk.framework;

/**
 * What a platform keeps about the signed-in account: nothing here, as nobody signs in.
 */
public class PlatformDb {

    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    void clear() {
        userId = null;
        token = null;
    }
}
