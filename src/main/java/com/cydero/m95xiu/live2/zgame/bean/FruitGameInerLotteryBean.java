package com.cydero.m95xiu.live2.zgame.bean;

/**
 * One lottery result of the fruit game: its code (1 to 10), the icon shown for it and its label.
 */
public class FruitGameInerLotteryBean {
    private int code;
    private int drawableId;
    private String name;

    public FruitGameInerLotteryBean(int code, int drawableId, String name) {
        this.code = code;
        this.drawableId = drawableId;
        this.name = name;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
