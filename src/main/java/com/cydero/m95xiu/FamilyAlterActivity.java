/*
 * Lets the user edit the family they belong to, starting from the family cached on AppUser: name,
 * description, level badge, icon and the comment switch are shown from it. Name changes and the
 * comment switch go to the server at once. The description returns from a separate screen, and a
 * cropped icon is saved to a local path; both wait until commit is pressed. iconPath links the
 * crop callback to that upload. Successful responses replace the cached FamilyBean, and a
 * successful commit closes the screen.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.cj.xinhai.show.pay.abs.IMoneyChanged;
import com.cj.xinhai.show.pay.util.PayUtil;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.cydero.library.dobyfunction.activity.ImageSelectCropActivity;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.bean.SettingSwitchResultBean;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;
import com.cydero.m95xiu.view.EditableDialogFragment;
import com.yalantis.ucrop.UCrop;

import org.json.JSONObject;

/**
 * 帮会设置
 */
public class FamilyAlterActivity extends BaseActivity {

    /**
     * The views below are filled by FamilyAlterActivity_ViewBinding, which also sends taps on the
     * switch, the commit button and three rows to onClick.
     */
    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;

    @BindView(R.id.iv_family_icon)
    ImageView ivFamilyIcon;

    @BindView(R.id.iv_family_badge_right)
    ImageView ivFamilyBadgeRight;

    @BindView(R.id.tv_family_badge)
    FamilyMarkView tvFamilyBadge;

    @BindView(R.id.tv_family_signature)
    TextView tvFamilySignature;

    @BindView(R.id.v_family_join)
    View vFamilyJoin;

    @BindView(R.id.imgv_forbid)
    ImageView imgvForbid;

    @BindView(R.id.rlyt_family_join)
    RelativeLayout rlytFamilyJoin;

    @BindView(R.id.ll_qq_tel)
    LinearLayout llQqTel;

    /**
     * Path of the last cropped icon. Empty means there is no new icon to upload. Each icon tap
     * resets it and updateAvatar sets it, so only a completed crop makes submitFamilyInfo attach
     * an image.
     */
    private String iconPath = "";
    /**
     * Crop callback built in loadFamilyInfo and passed to ImageSelectCropActivity when the icon
     * row is tapped; finish drops it.
     */
    private ImageSelectCropActivity.OnImageCropListener imageCropListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Checked before any layout, so a user without a family leaves at once. finish() still
        // clears the crop listener, which is null at that point.
        if (AppUser.getInstance().getUser().getUserFamily() == null) {
            super.onCreate(savedInstanceState);
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        // Reached only when the family exists, so loadFamilyInfo can read it without a null check.
        loadFamilyInfo();
    }

    private void loadFamilyInfo() {
        setContentView(R.layout.activity_creat_family);

        // Hides the contact row and shows the join row and its companion view.
        llQqTel.setVisibility(View.GONE);
        vFamilyJoin.setVisibility(View.VISIBLE);
        rlytFamilyJoin.setVisibility(View.VISIBLE);

        // The switch image follows the cached comment state; updateSystemSetting changes it only
        // after the server reports success.
        imgvForbid.setImageResource(AppUser.getInstance().isCommentClosed() ? R.drawable.bg_switch_close : R.drawable.bg_switch_open);
        //帮会等级
        ivFamilyBadgeRight.setVisibility(View.INVISIBLE);

        FamilyBean familyBean = AppUser.getInstance().getUser().getUserFamily();
        tvFamilyName.setText(familyBean.getFamilyName());
        tvFamilySignature.setText(familyBean.getDescription());
        tvFamilyBadge.setMark(familyBean.getFamilyLevel(),familyBean.getBadgeName());
        // family_create_icon is passed as the default drawable for the icon.
        ImageHelper.loadImage(this, familyBean.getFamilyUrl(), ivFamilyIcon, R.drawable.family_create_icon);

        // Only a successful crop is acted on. The pick, capture and error callbacks do nothing,
        // and onConfigureCrop returns null, so no custom UCrop is supplied.
        imageCropListener = new ImageSelectCropActivity.OnImageCropListener() {

            @Override
            public void onPicked(boolean isSuccess, Uri uri) {

            }

            @Override
            public UCrop onConfigureCrop(Uri uri, Uri resultUri) {
                return null; //可返回定制化UCrop;
            }

            @Override
            public void onCaptured(boolean isSuccess, Uri uri) {

            }

            @Override
            public void onCropResult(boolean isSuccess, Bitmap bitmap, String path) {
                if (isSuccess) {
                    updateAvatar(bitmap, path);
                }
            }

            @Override
            public void onCropError(Throwable throwable) {

            }
        };
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("帮会设置");
        }
    }

    /**
     * 帮会信息设置
     *
     * @param action 1:打开 2:关闭
     */
    private void updateSystemSetting(final int action) {
        // Re-read from AppUser on each call, because a name change may have replaced the cached
        // bean; with no family the call returns without a request.
        FamilyBean familyBean = AppUser.getInstance().getUser().getUserFamily();
        if (familyBean == null) {
            return;
        }
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putInt("type", 5);
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putInt("action", action);
        params.putString("fid", familyBean.getId());
        AsyHttpManager.sendRequestWithoutProgress("/app/user/system_setting.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean result, Object object) {
                // The response is cast to SettingSwitchResultBean, so the parser behind this
                // request has to produce that type or the cast throws.
                handleSettingResult(result, (SettingSwitchResultBean) object);
            }

            public void handleSettingResult(boolean result, SettingSwitchResultBean resultBean) {
                // The base listener sees the response first; success then needs a true result, a
                // non-empty bean and code 1.
                super.onHttpListener(result, resultBean);
                if (result && ObjectUtils.isNotEmpty(resultBean) && resultBean.getCode() == 1) {
                    // Action 1 opens comments, stores 1 and shows the open image; any other action
                    // stores 0. Example: tapping while closed sends 1, and on code 1 the switch
                    // flips to open.
                    if (action == 1) {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_open_success));
                        AppUser.getInstance().setCommentOpenValue(1);
                        imgvForbid.setImageResource(R.drawable.bg_switch_open);
                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_close_success));
                        AppUser.getInstance().setCommentOpenValue(0);
                        imgvForbid.setImageResource(R.drawable.bg_switch_close);
                    }
                } else {
                    // On any failure both the AppUser state and the switch image stay as they
                    // were.
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_setting_fail));
                }
            }

            @Override
            protected String getTag() {
                return "RQ_SYSTEM_SETTING";
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled signature screen leaves the description as it
        // was.
        switch (resultCode) {
            case RESULT_OK:

                String signaturePublic = "";
                // 10041 is the request code used to start the signature screen in onClick, so only
                // that result updates the text.
                if (requestCode == 10041 && null != data) {
                    try {
                        signaturePublic = data.getStringExtra("content_public");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A missing extra gives null, which the TextView shows as empty. The text
                    // reaches the server only on commit.
                    tvFamilySignature.setText(signaturePublic);
                }

        }
    }

    /**
     * Called from the crop callback. It shows the bitmap, remembers the path for the next commit
     * and writes the bitmap to that path, so the upload reads the cropped image.
     */
    public void updateAvatar(Bitmap bitmap, String path) {
        ivFamilyIcon.setImageBitmap(bitmap);
        iconPath = path;
        {
            ImageCompress.saveBitmap(bitmap, path);
        }
    }

    @OnClick({R.id.imgv_forbid, R.id.btn_commit, R.id.rl_family_icon, R.id.rl_family_name, R.id.rl_family_signature})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_commit) {// 提交
            submitFamilyInfo();


        } else if (id == R.id.rl_family_icon) {// 图标
            // The previous path is cleared first, so a cancelled or failed crop uploads no icon.
            iconPath = "";
            ImageSelectCropActivity.startImageSelectCropActivity(this, imageCropListener);


        } else if (id == R.id.rl_family_name) {// 名称
            // The name entered in the dialog goes to tryChangeFamilyName, which rejects null or
            // unchanged names before any request.
            EditableDialogFragment editableDialogFragment = (EditableDialogFragment) Go.editableDialog().navigate();
            editableDialogFragment.setCallBackListener(new InputDialogFragment.EditableDialogCallBackListener() {
                @Override
                public void onResult(boolean isSubmit, String name) {
                    super.onResult(isSubmit, name);
                    tryChangeFamilyName(name);
                }

            });
            editableDialogFragment.setTitle2("帮会名称");
            editableDialogFragment.setContentHint("输入您的帮会名称");
            // The cost text matches the 3000-coin check in tryChangeFamilyName.
            editableDialogFragment.setExplain(LanguageUtils.convert("需花费3000#coin#"));
            // Names are capped at 7 characters by the dialog's filter.
            editableDialogFragment.setLengthFilter(7);
            editableDialogFragment.show(getSupportFragmentManager(), "EditableDialogFragment");
        } else if (id == R.id.rl_family_signature) {
            // Passes the current description to the signature screen; its result comes back
            // through onActivityResult with code 10041.
            Go.familySignatureActivity(this)
                    .withString("content_public", tvFamilySignature.getText().toString().trim())
                    .startForResult(10041);

        } else if (id == R.id.imgv_forbid) {//  禁言开关的点击
            // Sends the opposite of the cached state: closed sends 1 (open), open sends 2 (close).
            if (AppUser.getInstance().isCommentClosed()) {
                // 操作是打开
                updateSystemSetting(1);
            } else if (!AppUser.getInstance().isCommentClosed()) {
                // 操作是关闭
                updateSystemSetting(2);
            }

        }

    }

    private void tryChangeFamilyName(String name) {
        // Below 3000 coins, for example 2999, nothing is sent and the pay flow opens instead. Its
        // callback is empty, so the name has to be entered again after paying.
        if (AppUser.getInstance().getUser().getuCoin() < 3000) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_coin_not_enough));
            PayUtil.payWithCallback(FamilyAlterActivity.this, new IMoneyChanged() {
                @Override
                public void onMoneyChanged(boolean moneyChanged, String coin) {

                }
            });
        } else {
            String strFamilyName = AppUser.getInstance().getUser().getUserFamily().getFamilyName();
            // Sends only a non-null name that differs from the cached one; re-entering the same
            // name shows the not-modified toast and nothing is charged.
            if (name != null && !name.equals(strFamilyName)) {
                submitFamilyName(name);
            } else {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_name_not_modify));
            }
        }
    }

    /**
     * HTTP 修改帮会名称
     *
     * @param name
     */
    private void submitFamilyName(final String name) {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("family_id", AppUser.getInstance().getUser().getUserFamily().getId());
        // The family id is read from the cache, so this assumes the family is still present, which
        // onCreate checked.
        params.putString("name", name);

        AsyHttpManager.sendRequestWithoutProgress("/app/family/familyname_edit.php", params, new OnHttpListener(this, true) {
            @Override
            public void onHttpListener(boolean result, Object object) {
                handleNameResponse(result, (JSONObject) object);
            }

            public void handleNameResponse(boolean result, JSONObject jsonObject) {
                // httpResult is read only after the base handler has processed the response.
                super.onHttpListener(result, jsonObject);
                if (this.httpResult) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_modify_success));
                    // On success the shown name, the cached family from familyInfo and the coin
                    // balance from userInfo are refreshed and saved. This keeps later name
                    // comparisons and the 3000-coin check current.
                    tvFamilyName.setText(name);

                    //更新家族
                    FamilyBean familyBean = FamilyBean.parseFromJson(jsonObject.optJSONObject("familyInfo"));
                    AppUser.getInstance().getUser().setUserFamily(familyBean);
                    AppUser.getInstance().saveUserJson();

                    JSONObject userInfo = jsonObject.optJSONObject("userInfo");
                    if (userInfo != null) {
                        // If gold is absent the old balance is kept; for example, 5000 stays 5000.
                        int gold = userInfo.optInt("gold", AppUser.getInstance().getUser().getuCoin());
                        AppUser.getInstance().getUser().setuCoin(gold);
                        AppUser.getInstance().saveUserJson();
                    }
                }
            }

            @Override
            protected String getTag() {
                return "GROUP_ALTER_NAME";
            }
        });
    }

    /**
     * 提交更新信息
     */
    private void submitFamilyInfo() {
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("family_id", AppUser.getInstance().getUser().getUserFamily().getId());

        String signature = tvFamilySignature.getText().toString().trim();
        // Only a changed description is sent as publish; unchanged text leaves the field out.
        if (!signature.equals(AppUser.getInstance().getUser().getUserFamily().getDescription())) {
            params.putString("publish", signature);
        }
        if (!TextUtils.isEmpty(iconPath)) {
            try {
                // Compresses the saved icon to 144x144 and uploads the first byte array. Any
                // failure shows the message and stops the whole commit, description included.
                byte[][] data = ImageCompress.compressToBytesSized(this, 144, 144, iconPath);
                // The name keeps its leading slash: /a/b/c.jpg gives /c.jpg. With no slash,
                // lastIndexOf returns -1 and substring throws, which the catch below handles.
                String fileName = iconPath.substring(iconPath.lastIndexOf("/"));
                params.putFile("image", new AsyncHttpHelper.FileWrapper(data[0], fileName, "image/jpg"));
            } catch (Exception e) {
                e.printStackTrace();
                ApplicationUtil.showShortToast(e.getMessage());
                return;
            }
        }
        AsyHttpManager.sendRequestWithoutProgress("/app/family/familygangeditinfo.php", params, new OnHttpListener(this, true) {
            @Override
            public void onHttpListener(boolean result, Object object) {
                handleInfoResponse(result, (JSONObject) object);
            }

            public void handleInfoResponse(boolean result, JSONObject jsonObject) {
                super.onHttpListener(result, jsonObject);
                if (this.httpResult) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_modify_success));

                    //更新家族
                    FamilyBean familyBean = FamilyBean.parseFromJson(jsonObject.optJSONObject("familyInfo"));
                    // The family bean is replaced in memory only, and the screen then closes.
                    AppUser.getInstance().getUser().setUserFamily(familyBean);

                    finish();
                }
            }

            @Override
            protected String getTag() {
                return "GROUP_ALTER_URL";
            }
        });
    }

    @Override
    public void finish() {
        // Clears the listener registered with ImageSelectCropActivity so it stops referring to
        // this activity.
        ImageSelectCropActivity.clearOnImageSelectListener();
        if (imageCropListener != null) {
            imageCropListener = null;
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "帮会设置";
    }
}
