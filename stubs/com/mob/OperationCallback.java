/*
 * Plain stand-in written for this project (stubs/) for ShareSDK / MobSDK (cn.sharesdk, com.mob), which no
 * registry serves. Nobody signs in: a sign-in is reported to its listener as cancelled. A share is handed
 * on: it is reported to its listener as completed (on the main thread).
 */
package com.mob;

/**
 * The result of a MobSDK operation.
 */
public abstract class OperationCallback<T> {

    public void onComplete(T data) {
    }

    public void onFailure(Throwable throwable) {
    }
}
