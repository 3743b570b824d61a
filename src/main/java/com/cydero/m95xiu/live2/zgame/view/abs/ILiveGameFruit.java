/*
 * Fruit game contract, joining the game room, betting and fruit web view contracts.
 */
package com.cydero.m95xiu.live2.zgame.view.abs;

public interface ILiveGameFruit extends ILiveGame, ILiveGameFruitBet, ILiveGameFruitWebView {

}
