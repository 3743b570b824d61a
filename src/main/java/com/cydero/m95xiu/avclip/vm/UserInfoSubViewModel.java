/*
 * Fetches a user's profile from the server and passes the raw JSON straight to the view. The
 * view's user type decides the request: type 7 with the AB feature on sends anchor_id and a
 * line-chat tag; any other type sends uid and the plain tag.
 */
package com.cydero.m95xiu.avclip.vm;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.cydero.library.dobyfunction.base.BaseFragmentViewModel;
import com.cydero.m95xiu.avclip.abs.IUserInfoSubView;

import org.json.JSONObject;

public class UserInfoSubViewModel extends BaseFragmentViewModel<IUserInfoSubView> {

    public UserInfoSubViewModel(IUserInfoSubView view) {
        super(view);
    }

    public void loadUserInfo(int uid) {

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // The same user-type test chooses both this key and the request tag, so the two always
        // agree.
        params.putInt(isLineChatUser() ? "anchor_id" : "uid",uid);

        AsyHttpManager.sendDefaultRequest("/myprofile/profileinfo.php",params,new OnHttpListener<JSONObject>(getView().getRequestConfig()) {
            @Override
            protected String getTag() {
                return UserInfoSubViewModel.this.isLineChatUser() ? "RQ_USER_DOCUMENT_LINE_CHAT" : "RQ_USER_DOCUMENT";
            }

            @Override
            public void onHttpListener(boolean result, JSONObject obj) {
                super.onHttpListener(result, obj);
                // httpResult is read only after super.onHttpListener has run, and the view gets
                // the object only when it is set.
                if (httpResult) {
                    UserInfoSubViewModel.this.getView().showUserInfo(obj);//相应直接委托给视图处理.
                }
            }
        });
    }

    public boolean isNormalUser() {
        // Type 1 counts as a normal user.
        return getView().getUserType() == 1;
    }

    public boolean isLineChatUser() {
        return getView().getUserType() == 7 && AppEnviron.isFeatureAB();
    }
}
