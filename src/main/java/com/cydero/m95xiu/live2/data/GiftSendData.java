package com.cydero.m95xiu.live2.data;

/**
 * One gift (or guard purchase, or big gift) to be shown by the room's effect players: the combo
 * views, the face effect, the animation player and the bitmap frame player.
 */
public class GiftSendData {
    public int giftId;
    public int giftCount;
    public String giftName;
    /**
     * The gift's sort order in the catalogue.
     */
    public int sortOrder;
    public String icon;
    public String giftImage;

    public int senderUid;
    public String senderName;
    public String senderAvatar;
    public int receiverUid;
    public String receiverName;
    public String receiverAvatar;

    /**
     * The socket message this data came from; null for effects built locally.
     */
    public WSGiftBean wsGift;
    public String comboId;
    public boolean isCombo;
    public boolean isBigGift;
    /**
     * A gift (played from the gift package: its animation or its frames); every effect the room builds is one.
     */
    public boolean isGift = true;
    public boolean specialEffect;
    public boolean toOtherUser;
    /**
     * A guard (knight) purchase: played with the pledge text.
     */
    public boolean guard;
    public boolean silent;
    public int playType;
    public int sendType;
}
