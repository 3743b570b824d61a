/*
 * Fruit web view contract that adds nothing to ILiveGameWebView yet.
 */
package com.cydero.m95xiu.live2.zgame.view.abs;

public interface ILiveGameFruitWebView extends ILiveGameWebView{

}
