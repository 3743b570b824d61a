/*
 * Gopher game contract: the game room contract plus the gopher web view calls.
 */
package com.cydero.m95xiu.live2.zgame.view.abs;

public interface ILiveGameGopher extends ILiveGame, ILiveGameGopherWebView {
}
