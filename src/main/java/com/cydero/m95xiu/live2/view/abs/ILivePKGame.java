/*
 * View contract for the PK fun game: one callback receives operation results and the other
 * receives game events, each as a parsed WS bean.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.WSFunGameEvent;
import com.cydero.m95xiu.live2.data.WSFunGameResult;

/**
 * Description: 直播PK
 *
 */

public interface ILivePKGame extends IBaseView {
    void onFungameOperationResult(WSFunGameResult wsFunGameResultBean);

    void onFunGameEvent(WSFunGameEvent wsFunGameEventBean);
}
