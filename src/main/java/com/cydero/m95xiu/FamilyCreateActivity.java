/*
 * Collects the fields for a new family (name, badge, signature, phone, qq number and an icon) and
 * registers it with the server. Each row tap opens an editable dialog, except the signature, which
 * opens a separate screen whose text returns through onActivityResult. The icon comes back through
 * imageCropListener, and its file path is stored in iconPath. submitFamily reads the shown values,
 * stops if the name or badge is unset and attaches a compressed icon when one was picked. On
 * success it stores the returned family on the user, opens the audit screen and finishes.
 */
package com.cydero.m95xiu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.InputUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.activity.ImageSelectCropActivity;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;
import com.cydero.m95xiu.view.EditableDialogFragment;
import com.yalantis.ucrop.UCrop;

import org.json.JSONObject;


/**
 * 家族申请
 */
public class FamilyCreateActivity extends BaseActivity {

    @BindView(R.id.tv_family_name)
    TextView tvFamilyName;
    @BindView(R.id.tv_family_badge)
    FamilyMarkView tvFamilyBadge;
    @BindView(R.id.iv_family_badge_right)
    ImageView ivFamilyBadgeRight;
    @BindView(R.id.tv_family_tel)
    TextView tvFamilyTel;
    @BindView(R.id.tv_family_qq)
    TextView tvFamilyQq;
    @BindView(R.id.tv_family_signature)
    TextView tvFamilySignature;
    @BindView(R.id.iv_family_icon)
    ImageView ivFamilyIcon;

    /**
     * Created in onCreate, handed to ImageSelectCropActivity on each icon-row tap and set to null
     * in finish.
     */
    private ImageSelectCropActivity.OnImageCropListener imageCropListener;

    /**
     * An empty string means no icon has been picked. showFamilyIcon sets it, and each icon-row tap
     * resets it, so a pick that never reaches onCropResult leaves nothing to upload.
     */
    private String iconPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.cffffffff);
        setContentView(R.layout.activity_creat_family);
        ivFamilyBadgeRight.setVisibility(View.VISIBLE);
        imageCropListener = new ImageSelectCropActivity.OnImageCropListener() {
            @Override
            public void onPicked(boolean b, Uri uri) {

            }

            @Override
            public void onCaptured(boolean b, Uri uri) {

            }

            @Override
            public UCrop onConfigureCrop(Uri uri, Uri uri1) {
                return null;
            }

            @Override
            public void onCropResult(boolean b, Bitmap bitmap, String s) {
                // The icon is updated only for a successful crop.
                if (b) {
                    showFamilyIcon(bitmap, s);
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
            titleBarView.setTitle("创建帮会");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside any EditText the keyboard is hidden. The event still goes to
        // super, so the touch reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (InputUtils.isTouchOutsideEditText(getWindow().getDecorView(), ev.getX(), ev.getY())) {
                InputUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1558, the code the signature row starts with, changes the
        // signature. The text comes back under content_public, the same key used to send the old
        // text.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1558) {
                String content = data.getStringExtra("content_public");
                // 更新帮会宣言
                tvFamilySignature.setText(content);
            }
        }
    }


    /**
     * 显示群头像
     */
    private void showFamilyIcon(Bitmap bitmap, String path) {
        // Shows the bitmap, keeps its path for upload and writes the bitmap to that path, so
        // submitFamily later compresses the file from disk.
        ivFamilyIcon.setImageBitmap(bitmap);
        iconPath = path;
        ImageCompress.saveBitmap(bitmap, path);
    }

    @OnClick({R.id.btn_commit, R.id.rl_family_icon, R.id.rl_family_name, R.id.rl_family_badge, R.id.rl_family_signature, R.id.rl_family_tel, R.id.rl_family_qq})
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.btn_commit) {
            submitFamily();
        } else if (vId == R.id.rl_family_icon) {
            iconPath = "";
            ImageSelectCropActivity.startImageSelectCropActivity(this, imageCropListener);
        } else if (vId == R.id.rl_family_name) {
            // The callback calls the base onResult and then copies content into the name row.
            // setLengthFilter caps the input at 7 characters.
            EditableDialogFragment dialog = (EditableDialogFragment) Go.editableDialog().navigate();
            dialog.setCallBackListener(new InputDialogFragment.EditableDialogCallBackListener() {
                @Override
                public void onResult(boolean b, String content) {
                    super.onResult(b, content);
                    tvFamilyName.setText(content);
                }
            });
            dialog.setTitle2("帮会名称");
            dialog.setContentHint("输入您的帮会名称");
            dialog.setExplain("（限7个字内）");
            dialog.setLengthFilter(7);
            dialog.show(getSupportFragmentManager(), "EditableDialogFragment");
        } else if (vId == R.id.rl_family_badge) {
            EditableDialogFragment dialog = (EditableDialogFragment) Go.editableDialog().navigate();
            dialog.setCallBackListener(new InputDialogFragment.EditableDialogCallBackListener() {
                @Override
                public void onResult(boolean b, String content) {
                    super.onResult(b, content);
                    // The badge is shown through setMark(0, ...) and read back in submitFamily by
                    // getMarkName; input is capped at 2 characters.
                    tvFamilyBadge.setMark(0, content);
                }
            });
            dialog.setTitle2("帮会徽章");
            dialog.setContentHint("输入您的帮会徽章");
            dialog.setExplain("（限2个字内）");
            dialog.setLengthFilter(2);
            dialog.show(getSupportFragmentManager(), "EditableDialogFragment");
        } else if (vId == R.id.rl_family_signature) {
            // Sends the current text under content_public and waits for request code 1558, which
            // onActivityResult handles.
            Go.familySignatureActivity(this).putExtra("content_public", tvFamilySignature.getText().toString().trim()).navigateForResult(1558);
        } else if (vId == R.id.rl_family_tel) {
            EditableDialogFragment dialog = (EditableDialogFragment) Go.editableDialog().navigate();
            dialog.setCallBackListener(new InputDialogFragment.EditableDialogCallBackListener() {
                @Override
                public void onResult(boolean b, String content) {
                    super.onResult(b, content);
                    tvFamilyTel.setText(content);
                }
            });
            dialog.setTitle2("手机号");
            dialog.setContentHint("输入您的手机号");
            dialog.setExplain("（保密不公开）");
            // Phone-style keypad, with 11 set both as the content length and as the length filter.
            dialog.setInputType(InputType.TYPE_CLASS_PHONE);
            dialog.setContentLength(11);
            dialog.setLengthFilter(11);
            dialog.show(getSupportFragmentManager(), "EditableDialogFragment");
        } else if (vId == R.id.rl_family_qq) {
            EditableDialogFragment dialog = (EditableDialogFragment) Go.editableDialog().navigate();
            dialog.setCallBackListener(new InputDialogFragment.EditableDialogCallBackListener() {
                @Override
                public void onResult(boolean b, String content) {
                    super.onResult(b, content);
                    tvFamilyQq.setText(content);
                }
            });
            dialog.setTitle2("QQ号");
            dialog.setContentHint("输入您的QQ号");
            dialog.setExplain("（保密不公开）");
            // Same phone-style keypad as the phone row, capped at 10 characters.
            dialog.setInputType(InputType.TYPE_CLASS_PHONE);
            dialog.setLengthFilter(10);
            dialog.show(getSupportFragmentManager(), "EditableDialogFragment");
        }
    }

    private void submitFamily() {
        String name = tvFamilyName.getText().toString().trim();
        String badge = tvFamilyBadge.getMarkName();
        String publish = tvFamilySignature.getText().toString().trim();
        String phone = tvFamilyTel.getText().toString().trim();
        String qq = tvFamilyQq.getText().toString().trim();

        // Name and badge are required, and a badge of "？" or "萌萌" counts as unset just like an
        // empty one, so a dialog is shown instead of sending. Signature, phone and qq may be
        // empty.
        if (TextUtils.isEmpty(name) || badge == null || TextUtils.isEmpty(badge) || badge.equals("？") || badge.equals("萌萌")) {
            NormalDialogFragment dialog = NormalDialogFragment.newInstance();
            dialog.setTitle("请编辑帮会信息");
            dialog.setContent("客官，设置个霸气的\n称号和徽章吧");
            dialog.show(getSupportFragmentManager(), "NormalDialogFragment");
            return;
        }

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser().getuSessionId());
        params.putString("name", name);
        params.putString("badge_name", badge);
        params.putString("publish", publish);
        params.putString("phone", phone);
        params.putString("qq", qq);
        // The icon is sent only when one was picked. It is compressed to fit 144 by 144, and the
        // first entry of the returned array is uploaded.
        if (!TextUtils.isEmpty(iconPath)) {
            try {
                byte[][] result = ImageCompress.compressToBytesSized(this, 144, 144, iconPath);
                // The substring starts at the last slash and keeps it, so "/a/b/icon.jpg" gives
                // "/icon.jpg".
                String fileName = iconPath.substring(iconPath.lastIndexOf("/"));
                params.putFile("image", new AsyncHttpHelper.FileWrapper(result[0], fileName, "image/jpg"));
            } catch (Exception e) {
                e.printStackTrace();
                ApplicationUtil.showShortToast(e.getMessage());
                return;
            }
        }

        AsyHttpManager.sendRequestWithoutProgress("/app/family/familyregister.php", params, new OnHttpListener(this, true) {
            @Override
            public void onHttpListener(boolean b, Object o) {
                handleResult(b, (JSONObject) o);
            }

            public void handleResult(boolean b, JSONObject json) {
                // httpResult is read only after super.onHttpListener has run, so this call stays
                // first.
                super.onHttpListener(b, json);
                if (httpResult) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_create_success));
                    // On success familyInfo is parsed and set as the user's family, so later
                    // getUserFamily calls see it; then the audit screen opens and this one closes.
                    FamilyBean bean = FamilyBean.parseFromJson(json.optJSONObject("familyInfo"));
                    AppUser.getInstance().getUser().setUserFamily(bean);
                    Go.familyAuditActivity(FamilyCreateActivity.this).navigate();
                    finish();
                }
            }

            @Override
            protected String getTag() {
                return "GROUP_REGISTER_URL";
            }
        });
    }

    @Override
    public void finish() {
        // Clears the listener held by ImageSelectCropActivity and drops the local one before
        // finishing.
        ImageSelectCropActivity.clearOnImageSelectListener();
        if (imageCropListener != null) {
            imageCropListener = null;
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        return "创建帮会";
    }
}
