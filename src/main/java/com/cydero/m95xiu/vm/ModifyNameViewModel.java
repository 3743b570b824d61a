/*
 * Validates a profile edit of nickname, gender and optional avatar, posts it to the profile edit
 * endpoint, and on a good reply writes the returned values into the signed-in user and tells the
 * view. Gender and image path are set beforehand through the setters and held as state. modifyName
 * takes the nickname plus a fallback uid and session. The nickname is kept in a field so the async
 * reply can read it.
 */
package com.cydero.m95xiu.vm;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.db.table.UserTable;
import com.cydero.m95xiu.abs.IModifyName;
import com.cydero.m95xiu.bean.ModifyNameBean;

import org.json.JSONObject;

public class ModifyNameViewModel extends BaseViewModel<IModifyName> {
    private String nickname;
    /**
     * Defaults to 1 until setGender is called; this field, not the gender argument of modifyName,
     * is what gets sent and stored.
     */
    private int gender = 1;
    /**
     * Empty means no new avatar: the no-change check can pass and no image part is uploaded.
     */
    private String imagePath = "";

    public ModifyNameViewModel(IModifyName view) {
        super(view);
    }

    public void modifyName(String nickname, int gender, String orginalName, int uid, String sessionId) {
        this.nickname = nickname;

        // Nothing counts as changed when gender matches, no image is picked and the nickname
        // equals the original; an empty nickname skips this check and falls back below.
        if (this.gender == gender
                && TextUtils.isEmpty(imagePath)
                && !TextUtils.isEmpty(this.nickname)
                && this.nickname.equals(orginalName)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_not_modify));
            return;
        }
        // An empty input keeps the original name, so a gender or avatar edit can still go through;
        // if the original is empty too, the next check stops the request.
        if (TextUtils.isEmpty(this.nickname)) {
            this.nickname = orginalName;
        }
        if (TextUtils.isEmpty(this.nickname)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.modify_name_empty_tip));
            return;
        }
        // Counts UTF-16 chars, so an 11-char name such as "abcdefghijk" is refused while a 10-char
        // name passes.
        if (this.nickname.length() > 10) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.modify_name_length_tip));
            return;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        // Prefers the signed-in user's id and uses the uid argument only when that id is 0; the
        // session id likewise falls back to the argument only when the stored one is empty.
        params.putString("uid", AppUser.getInstance().getUser().getuId() == 0 ? uid + "" : AppUser.getInstance().getUser().getuId() + "");
        params.putString("session_id", !TextUtils.isEmpty(AppUser.getInstance().getUser().getuSessionId()) ? AppUser.getInstance().getUser().getuSessionId() : sessionId);
        params.putString("gender", this.gender + "");
        params.putString("nickname", this.nickname);
        if (!TextUtils.isEmpty(imagePath)) {
            try {
                // Shrinks the picked image to 144 by 144 and uploads just the first byte array of
                // the result.
                byte[][] bytes = ImageCompress.compressToBytesSized(view.getContext(), 144, 144, imagePath);
                // Keeps the leading slash: "/sdcard/a.jpg" yields "/a.jpg". A path with no slash
                // makes substring(-1) throw, which the catch turns into a toast, and no request is
                // sent.
                String fileName = imagePath.substring(imagePath.lastIndexOf("/"));
                params.putFile("image", new AsyncHttpHelper.FileWrapper(bytes[0], fileName, "image/*"));
            } catch (Exception e) {
                e.printStackTrace();
                ApplicationUtil.showShortToast(e.getMessage());
                return;
            }
        }
        AsyHttpManager.sendRequestWithoutProgress("/myprofile/editinfo.php", params, new OnHttpListener<JSONObject>(view.getContext(), true) {

            @Override
            protected String getTag() {
                return "RQ_MSG_EDIT";
            }

            @Override
            public void onHttpListener(boolean isSuccess, JSONObject jObject) {
                super.onHttpListener(isSuccess, jObject);
                // httpResult is set by the superclass call above; the user is updated only when it
                // is true and the reply object is not empty.
                if (httpResult) {
                    if (ObjectUtils.isNotEmpty(jObject)) {
                        AppUser.getInstance().getUser().setuSex(ModifyNameViewModel.this.gender);
                        String uImage = jObject.optString("head_image", "");
                        // An empty head_image leaves the current avatar in memory and in UserTable
                        // untouched, yet the bean below still receives the empty string.
                        if (!TextUtils.isEmpty(uImage)) {
                            AppUser.getInstance().getUser().setuAvatarUrl(uImage);
                            UserTable.getInstance().updateAvatarUrl(AppUser.getInstance().getUser().getuId(), uImage);
                        }
                        // Always overwritten, with an empty string when the reply has no
                        // review_head_image.
                        AppUser.getInstance().getUser().setuVerifyAvatarUrl(jObject.optString("review_head_image", ""));
                        // Persists sex, avatar and review avatar together, after all three are
                        // set.
                        AppUser.getInstance().saveUserJson();

                        ModifyNameBean bean = new ModifyNameBean(uImage, ModifyNameViewModel.this.nickname, ModifyNameViewModel.this.gender);
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_modify_user_info_sucess));
                        // The view may already be gone by the time the reply arrives.
                        if (ModifyNameViewModel.this.view != null) {
                            ModifyNameViewModel.this.view.onComplete(bean);
                        }
                    }
                }
            }
        });
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }
}
