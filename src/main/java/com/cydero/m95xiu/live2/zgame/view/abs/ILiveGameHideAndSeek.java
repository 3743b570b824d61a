/*
 * Hide-and-seek contract that adds nothing to ILiveGame.
 */
package com.cydero.m95xiu.live2.zgame.view.abs;

public interface ILiveGameHideAndSeek extends ILiveGame {

}
