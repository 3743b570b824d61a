/*
 * View contract for guard features: it receives a guard info result bean and a GuardBean for the
 * guard manager love update.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.GuardBean;
import com.cydero.m95xiu.live2.data.WSGuardInfoBean;

/**
 * Description: 守护
 *
 */

public interface ILiveGuard extends IBaseView {
    void guardInfoResult(WSGuardInfoBean wsGuardInfoBean);

    void updateGuradManagerLove(GuardBean guardBean);
}
