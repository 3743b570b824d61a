/*
 * Link-mic callbacks. linkMicResult is overloaded, so the compile-time type of the argument,
 * status or stop bean, decides which method runs.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.m95xiu.live2.data.HasLinkmic;
import com.cydero.m95xiu.live2.data.LinkMicStatus;
import com.cydero.m95xiu.live2.data.LinkMicStop;

/**
 * Description: 连麦
 */

public interface ILiveLinkMic {
    void hasLinkMic(HasLinkmic data);

    void linkMicResult(LinkMicStatus data);
    void linkMicResult(LinkMicStop data);
}
