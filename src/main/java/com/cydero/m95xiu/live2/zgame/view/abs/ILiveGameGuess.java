/*
 * Guess game contract that adds nothing to ILiveGame.
 */
package com.cydero.m95xiu.live2.zgame.view.abs;

public interface ILiveGameGuess extends ILiveGame {
}
