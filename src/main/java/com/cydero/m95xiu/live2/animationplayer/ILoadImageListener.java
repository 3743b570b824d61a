/*
 * Supplies raw image bytes for a target and image file name.
 */
package com.cydero.m95xiu.live2.animationplayer;

public interface ILoadImageListener<T extends AnimationPlayer.AnimationTarget> {
    byte[] loadImage(T target, String key);
}
