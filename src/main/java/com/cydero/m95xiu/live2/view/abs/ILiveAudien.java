/*
 * View contract for the audience area: link-mic lists, audience lists and seats arrive as parsed
 * beans, and per-user checks take an int user id for a kick or for mute state.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.library.dobyfunction.base.IBaseView;
import com.cydero.m95xiu.live2.data.LinkMicListBean;
import com.cydero.m95xiu.live2.data.WSAudienceListBean;
import com.cydero.m95xiu.live2.data.WSSeatsBean;

/**
 * Description:观众席
 */

public interface ILiveAudien extends IBaseView {
    void updateLinkMic(LinkMicListBean data);

    void updateAudience(WSAudienceListBean parseObject);

    void updateSeats(WSSeatsBean baseBean);

    void checkKickedUserId(int userIdString);

    /**
     * 检测禁言
     *
     * @param id
     * @param forbidden
     */
    void checkGagUserId(int id, boolean forbidden);
}
