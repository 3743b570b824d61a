package com.cj.xinhai.show.pay.abs;

/**
 * Listener told whether billing changed, along with a text message describing the change.
 */
public interface IMoneyChanged {
    /**
     * @param hasChanged 计费是否有改变
     * @param message  变化的描述
     */
    void onMoneyChanged(boolean hasChanged, String message);
}
