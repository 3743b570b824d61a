package com.cydero.m95xiu.live2.bean;

/**
 * One kind of egg of the egg-smashing game: its price per hit, its picture (a selector) and the
 * picture once hit, and the texts of its top prize.
 */
public class EggBean {
    private int price;
    private int selectorResId;
    private int hitEggImageRes;
    private String giftText;
    private String valuesText;

    public EggBean(int price, int selectorResId, int hitEggImageRes, String giftText, String valuesText) {
        this.price = price;
        this.selectorResId = selectorResId;
        this.hitEggImageRes = hitEggImageRes;
        this.giftText = giftText;
        this.valuesText = valuesText;
    }

    public int getPrice() {
        return price;
    }

    public int getSelectorResId() {
        return selectorResId;
    }

    public int getHitEggImageRes() {
        return hitEggImageRes;
    }

    public String getGiftText() {
        return giftText;
    }

    public String getValuesText() {
        return valuesText;
    }
}
