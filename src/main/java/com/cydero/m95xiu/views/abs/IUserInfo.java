/*
 * Contract for a profile fragment view. It receives the user document bean, optionally with an
 * extra JSON object, and also takes follow and attention state, loading dismissal and a state
 * reset, and it reports the fan count.
 */
package com.cydero.m95xiu.views.abs;

import com.cydero.library.dobyfunction.base.IBaseFragmentView;
import com.cydero.m95xiu.live2.bean.UserDocumentBean;

import org.json.JSONObject;

public interface IUserInfo extends IBaseFragmentView {
    void showUserInfo(UserDocumentBean userDocumentBean);
    void showUserInfoWithExtra(UserDocumentBean userDocumentBean, JSONObject wechat_obj);
    void setFollowed(boolean followed);

    void dismissLoading();

    void initState();

    int getFansCount();

    void setAttentionState(int attended);
}
