/*
 * Standalone contract, with no base view, for resetting, updating with an int result, and stopping
 * video.
 */
package com.cydero.m95xiu.views.abs;

public interface IUserInfoVideo {

    void initState();

    void setVideoState(int result);

    void stopVideo();
}
