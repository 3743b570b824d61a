/*
 * Edits the signed-in user's profile: nickname, signature, gender, QQ number, bound phone and
 * avatar, plus a label grid for users whose type is 1. Each onResume, refreshUserInfo loads the
 * screen from AppUser's current User. Pending edits live in the two edit texts, gender and
 * avatarPath. saveInfo posts gender, any changed QQ or phone, and a compressed new avatar to
 * /myprofile/editinfo.php; on success it writes the results back into the User and saves it.
 * Leaving through back or the title bar goes through confirmExit, which offers a save dialog when
 * edits differ from the stored user. Nickname, signature, phone binding and labels are changed on
 * other screens or dialogs reached through Go routes.
 */
package com.cydero.m95xiu.login;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.fenretia.android.xiu.databinding.ActivityUserInfoBinding;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.view.TitleBarView;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.InputDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.cydero.library.dobyfunction.activity.ImageSelectCropActivity;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.dobyfunction.utils.TextUtil;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.abs.MofidyNameListener;
import com.cydero.library.user.db.table.UserTable;
import com.cydero.m95xiu.adapter.AnchorLabelAdapter;
import com.cydero.m95xiu.bean.AnchorLabelBean;
import com.cydero.m95xiu.live2.bean.UserDocumentBean;
import com.cydero.m95xiu.util.AppUtil;
import com.cydero.m95xiu.view.AwardDialog;
import com.cydero.m95xiu.view.ModifyPasswrodDialog;
import com.cydero.m95xiu.view.RelieveBindPhoneDialogFragment;
import com.cydero.m95xiu.view.UserInfoEditText;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Function: 个人资料，编辑
 */
public class ModifyInfoActivity extends BaseMVVMAvtivity implements TitleBarView.OnTitleBarClickListener {

    @BindView(R.id.tv_account) TextView tvAccount;
    @BindView(R.id.tv_signature) TextView tvSignature;
    @BindView(R.id.edt_pbone) UserInfoEditText edtPbone;
    @BindView(R.id.tv_nickname) TextView tvNickName;
    @BindView(R.id.edt_qq) UserInfoEditText edtQq;
    @BindView(R.id.tv_modify_cover) TextView tvModifyCover;
    @BindView(R.id.tv_male) TextView tvMale;
    @BindView(R.id.tv_female) TextView tvFemale;
    @BindView(R.id.ll_anchor_label) LinearLayout llAnchorLabel;
    @BindView(R.id.rv_anchor_label) RecyclerView rvAnchorLabel;
    /**
     * labelAdapter exists only for type-1 users, because initViews creates it solely in that
     * branch. anchorLabels is the list it shows, rebuilt by updateData.
     */
    private AnchorLabelAdapter labelAdapter;
    private List<AnchorLabelBean> anchorLabels = new ArrayList<>();

    @BindView(R.id.iv_user_head) ImageView ivUserHead;
    @BindView(R.id.tv_head_verify) TextView tvHeadVerify;
    @BindView(R.id.tv_bind) TextView tvBind;
    /**
     * Pending gender choice, either 1 or 2. refreshUserInfo resets it from the stored user, the
     * male and female taps change it, and saveInfo always sends it.
     */
    private int gender;
    /**
     * Created in refreshUserInfo and handed to ImageSelectCropActivity when the avatar row is
     * tapped. finish unregisters it and drops the reference.
     */
    private ImageSelectCropActivity.OnImageCropListener cropListener;
    /**
     * Local path of a newly cropped avatar. Empty means no new avatar, so saveInfo attaches no
     * image and confirmExit sees no avatar change.
     */
    private String avatarPath="";
    /**
     * Becomes true once editinfo.php succeeds. After that, confirmExit just finishes without
     * comparing fields.
     */
    private boolean saved;

    /**
     * Assigned from the isBind intent extra by the generated ARouter injector in this package,
     * which is why it is not private. When true, initViews opens the bind-phone screen straight
     * away.
     */
    boolean isBind = false;

    @Override
    protected ViewDataBinding createBinding() {
        return bindContentView();
    }

    /**
     * Sets activity_user_info as the content view and returns its binding. createBinding delegates
     * here.
     */
    protected ActivityUserInfoBinding bindContentView(){
        return DataBindingUtil.setContentView(this,R.layout.activity_user_info);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return BaseViewModel.create(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.color.cffffffff);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The QQ field gets a transparent background, number-only input and 27 px of top and
        // bottom padding. Its click listener only writes a log line.
        edtQq.getEditText().setBackgroundColor(getResources().getColor(R.color.transparent));
        edtQq.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        edtQq.getEditText().setPadding(0, 27, 0, 27);
        edtQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XiuLog.info("11", "qq edite on click");
            }

        });

        // The phone field gets the same number input, transparent background and padding.
        // refreshUserInfo later switches its input type to TYPE_NULL.
        edtPbone.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        edtPbone.getEditText().setBackgroundColor(getResources().getColor(R.color.transparent));
        edtPbone.getEditText().setPadding(0, 27, 0, 27);
        // Shows the verify avatar URL when it is set, otherwise the current avatar URL, with
        // img_user_icon as the placeholder. tvHeadVerify is visible only when the verify URL is
        // used.
        String vAvatar = AppUser.getInstance().getUser().getuVerifyAvatarUrl();
        ImageHelper.loadImage(this, TextUtils.isEmpty(vAvatar) ? AppUser.getInstance().getUser()
                .getuAvatarUrl() : vAvatar, ivUserHead, R.drawable.img_user_icon);

        tvHeadVerify.setVisibility(TextUtils.isEmpty(vAvatar) ? View.GONE : View.VISIBLE);
        if (isBind) {
            Go.bindPhoneActivity(this).navigation();
        }

        // Pressing the phone field opens the bind-phone screen rather than editing in place.
        // Returning false lets the touch still reach the view.
        edtPbone.getEditText().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Go.bindPhoneActivity(ModifyInfoActivity.this).navigation();
                }
                return false;
            }
        });

        // Users whose type is not 1 get the whole label row hidden and no adapter.
        if ( AppUser.getInstance().getUser().getuType() == 1) {
            labelAdapter = new AnchorLabelAdapter(anchorLabels, true);
            labelAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping any item, including the trailing add entry, opens the label screen
                    // for this user's id in modify mode.
                    Go.anchorLabelActivity(ModifyInfoActivity.this)
                            .withInt("anchorId", AppUser.getInstance().getUser().getuId())
                            .withBoolean("isModifyInfo", true)
                            .navigation();
                }
            });
            GridLayoutManager layoutManager = new GridLayoutManager(this,4);
            rvAnchorLabel.setLayoutManager(layoutManager);
            rvAnchorLabel.setAdapter(labelAdapter);

            rvAnchorLabel.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Every item except the last gets a 6 dp right gap. For example, two tags plus
                    // the add entry give three items: positions 0 and 1 get the gap, position 2
                    // does not.
                    if (parent.getChildLayoutPosition(view) < labelAdapter.getItemCount()-1) {
                        outRect.right = ScreenUtils.dp2px(6.0F);
                    }
                }
            });
        } else {
            llAnchorLabel.setVisibility(View.GONE);
        }

        // The cover button appears only when all three hold: the anchor build, an anchor user, and
        // a layout that contains tv_modify_cover. It opens a web page allowing file upload, using
        // the debug URL when AppEnviron.useDebugEnv is set.
        boolean isOpenCover = AppEnviron.isMmshowAnchorBuild() && AppUser.getInstance().getUser().isAnchor() &&
            tvModifyCover != null;
        if (isOpenCover){
            tvModifyCover.setVisibility(View.VISIBLE);
            tvModifyCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = getString(AppEnviron.useDebugEnv ? R.string.modify_my_cover_url_debug : R.string.modify_my_cover_url);
                    Go.webActivity(ModifyInfoActivity.this)
                        .withString("web_url", url)
                        .withBoolean("is_upload_file", true)
                        .withString("web_title",getString(R.string.modify_cover))
                        .navigation();
                }
            });
         }
    }

    @Override
    protected void setTitleBar() {
        // The left button runs confirmExit instead of finishing directly. The right-hand save text
        // arrives in onClick(View, int) through this activity as the title-bar listener.
        if (titleBarView != null) {
            titleBarView.setTitle(getString(R.string.live_sidebar_modify));
            titleBarView.showRight();
            titleBarView.setRightString(R.string.save);
            titleBarView.setLeftListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmExit();
                }
            });
            titleBarView.setOnTitleBarClickListener(this);
        }
    }

    @Override
    public void onClick(View v, int textResId) {
        // Title-bar clicks are identified by the text resource id, so only the save text triggers
        // saveInfo.
        if (textResId == R.string.save) {
            saveInfo();
        }
    }

    @Override
    protected void onResume() {
        // Reloads fields from the stored user before super.onResume, so edits made on the
        // bind-phone, signature or nickname screens show on return. This also resets any unsaved
        // gender choice.
        refreshUserInfo();
        super.onResume();
        // Runs after refreshUserInfo and overrides it. A bound phone always locks the field and
        // hides its clear icon, even for register types that refreshUserInfo enabled.
        if(AppUser.getInstance().getUser().getuIsBindPhone()){
            edtPbone.getEditText().setEnabled(false);
            edtPbone.getIvClean().setVisibility(View.GONE);
        }else{
            edtPbone.getEditText().setEnabled(true);
        }
    }

    /**
     * Fetches the profile document for the current uid and rebuilds the label list from its
     * comma-separated tag names, always ending with the "+添加" entry. For example, "a,b" gives [a,
     * b, +添加] and an empty tag name gives just [+添加]. The row is shown and the adapter refreshed
     * only on success.
     */
    public void updateData(){
        // 档案信息-个人信息
        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putInt("uid", AppUser.getInstance().getUser().getuId());
        AsyHttpManager.sendDefaultRequest("/myprofile/profileinfo.php", params, new OnHttpListener() {
            @Override
            public void onHttpListener(boolean httpResult, Object responseParam) {
                // Casts the raw response to a JSONObject and forwards it to the overload below.
                this.onHttpListener(httpResult, (JSONObject) responseParam);
            }

            @Override
            protected String getTag() {
                return "RQ_USER_DOCUMENT";
            }

            public void onHttpListener(boolean httpResult, JSONObject jsonObject) {
                // After the super call, success is read from the listener's httpResult field
                // rather than from the parameter.
                super.onHttpListener(httpResult, jsonObject);
                if (this.httpResult) {
                    UserDocumentBean bean = new UserDocumentBean(jsonObject);
                    llAnchorLabel.setVisibility(View.VISIBLE);
                    // Clearing first keeps repeated calls, one per onResume for type-1 users, from
                    // piling up duplicate labels.
                    anchorLabels.clear();
                    AnchorLabelBean addLabelBean = new AnchorLabelBean();
                    addLabelBean.setName("+添加");
                    if (!TextUtils.isEmpty(bean.getTagName())) {
                        String[] tags = bean.getTagName().split(",");
                        for (String tagName:tags){
                            AnchorLabelBean labelBean = new AnchorLabelBean();
                            labelBean.setName(tagName);
                            anchorLabels.add(labelBean);
                        }
                    }
                    anchorLabels.add(addLabelBean);
                    labelAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * On a down event where InputUtils.isTouchOutsideEditText returns true for the touch point, the keyboard is hidden.
     * The event is always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN &&
                InputUtils.isTouchOutsideEditText(getWindow().getDecorView(), event.getX(), event.getY())) {
            hideSoftInput();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Copies nickname, account, signature, gender, QQ and phone state from AppUser's User into the
     * views. It then attaches a phone TextWatcher, blocks the keyboard on the phone field and
     * builds the crop listener. For type-1 users it finally starts the label request.
     */
    private void refreshUserInfo() {
        User user = AppUser.getInstance().getUser();
        tvNickName.setText(user.getuNickName());
        tvAccount.setText(user.getuName());
        tvSignature.setText(user.getuSignature());

        // Sex 1 highlights male. Every other value, including 0, highlights female and sets gender
        // to 2.
        if (user.getuSex() == 1) {
            tvMale.setTextColor(getResources().getColor(R.color.cfed428));
            tvFemale.setTextColor(getResources().getColor(R.color.third_text_999999));
            gender = 1;
        } else {
            tvMale.setTextColor(getResources().getColor(R.color.third_text_999999));
            tvFemale.setTextColor(getResources().getColor(R.color.cfed428));
            gender = 2;
        }

        // An empty stored QQ only sets a hint, leaving any typed text in place. Otherwise the
        // stored QQ fills the field with the cursor at the end.
        if (user != null && (TextUtils.isEmpty(user.getuQQ()))) {
            edtQq.getEditText().setHint("请输入QQ号");
        } else {
            edtQq.getEditText().setText(user.getuQQ());
            edtQq.getEditText().setSelection(edtQq.getEditText().getText().length());
        }

        // An unbound phone, or one flagged bound but without a number, leaves the field enabled
        // with the bind hint. A stored number is shown with dashes turned into spaces, for example
        // 138-0000-0000 becomes 138 0000 0000.
        if (!user.getuIsBindPhone() || (user.getuIsBindPhone() && TextUtils.isEmpty(user.getuPhone()))) {
            edtPbone.getEditText().setEnabled(true);
            edtPbone.getEditText().setHint("绑定手机号");
        } else {
            if (user.getuIsBindPhone()) {
                String bindPhone = user.getuPhone();
                if (!TextUtils.isEmpty(bindPhone)) {
                    bindPhone = bindPhone.replaceAll("-", " ");
                    edtPbone.getEditText().setText(bindPhone);
                    edtPbone.getEditText().setSelection(edtPbone.getEditText().getText().length());
                }
            }

            // Register types 2 and 3 keep the field enabled and hide the bind button. Other types,
            // with the phone bound, lock the field and label the button 解除绑定.
            if (user.getuRegisterType() == 3 || user.getuRegisterType() == 2) {
                edtPbone.getEditText().setEnabled(true);
                tvBind.setVisibility(View.GONE);
            } else {
                tvBind.setVisibility(View.VISIBLE);
                if (user.getuIsBindPhone()){
                    edtPbone.getEditText().setEnabled(false);
                    tvBind.setText("解除绑定");
                }else{
                    tvBind.setVisibility(View.GONE);
                    edtPbone.getEditText().setEnabled(true);
                    tvBind.setText("绑定手机");
                }
            }
        }

        edtPbone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On each text change, register types 2, 3 and 5 hide the bind button. Other types
                // show it, labelled 解除绑定 when bound and blank when not, since the GONE call is
                // immediately followed by VISIBLE.
                User user = AppUser.getInstance().getUser();
                if (user.getuRegisterType() == 3 || user.getuRegisterType() == 5 || user
                        .getuRegisterType() == 2) {
                    tvBind.setVisibility(View.GONE);
                } else {
                    if (AppUser.getInstance().getUser().getuIsBindPhone()){
                        tvBind.setVisibility(View.VISIBLE);
                        tvBind.setText("解除绑定");
                    }else{
                        tvBind.setVisibility(View.GONE);
                        tvBind.setVisibility(View.VISIBLE);
                        tvBind.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // TYPE_NULL stops the soft keyboard from opening for the phone field. Changes come through
        // the bind-phone screen that touching it opens.
        edtPbone.getEditText().setInputType(InputType.TYPE_NULL);

        cropListener=new ImageSelectCropActivity.OnImageCropListener() {
            @Override
            public void onCropResult(boolean success, Bitmap bitmap, String path) {
                // Only a successful crop is acted on: applyAvatar receives the bitmap and its
                // path. The other callbacks do nothing, and onConfigureCrop returns null.
                if (success) {
                    applyAvatar(bitmap, path);
                }
            }

            @Override
            public UCrop onConfigureCrop(Uri source, Uri destination) {
                return null;
            }

            @Override
            public void onCropError(Throwable e) {

            }

            @Override
            public void onCaptured(boolean success, Uri output) {

            }

            @Override
            public void onPicked(boolean success, Uri uri) {

            }
        };

        // The label request is made only for type-1 users, the same condition under which
        // initViews created labelAdapter.
        if (AppUser.getInstance().getUser().getuType() == 1){
            updateData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onBackPressedEx() {
        // Returns true, consuming back, when confirmExit found changes and showed its dialog.
        // Otherwise confirmExit has already called finish and the base handling runs.
        if (confirmExit()) return true;
        return super.onBackPressedEx();
    }

    /**
     * Returns whether unsaved changes were found. With no changes, or after a successful save, it
     * finishes the activity and returns false. With changes it shows a dialog: save runs saveInfo,
     * while cancel or dismissal finishes without saving.
     */
    private boolean confirmExit() {
        if (saved) {
        	this.finish();
        	return false;
        }

        boolean changed = false;

        // The phone counts as changed only when a bound number exists and the trimmed field text
        // differs from its display form with dashes as spaces. An unbound user's phone field is
        // never counted.
        String inputPhone= edtPbone.getEditText().getText().toString().trim();
        User user = AppUser.getInstance().getUser();
        String userPhone ="";
        if(user.getuIsBindPhone()){
            userPhone = user.getuPhone();
        }
        if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userPhone)) {
            if (!inputPhone.equals(userPhone.replaceAll("-", " "))) {
                changed = true;
            }
        }

        String qq = edtQq.getEditText().getText().toString().trim();
        // An emptied QQ field is not counted as a change, even if a QQ is stored.
        if (!TextUtils.isEmpty(qq) &&!qq.equals(user.getuQQ())) {
            changed=true;
        }

        // A newly picked avatar counts unless its local path equals the stored avatar URL.
        if (!TextUtils.isEmpty(avatarPath) && !avatarPath.equals(AppUser.getInstance().getUser().getuAvatarUrl())) {
            changed = true;
        }

        if (gender != AppUser.getInstance().getUser().getuSex()) {
            changed = true;
        }

        if (changed) {
        	NormalDialogFragment fragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                @Override
                public void onCancelClick(View view) {
                    super.onCancelClick(view);
                    finish();
                }

                @Override
                public void onSureClick(View view) {
                    super.onSureClick(view);
                    saveInfo();
                }
            });
        	fragment.setContent(LanguageUtils.getString(R.string.dialog_user_info_save_tip));
        	fragment.setSureText(LanguageUtils.getString(R.string.save));
        	fragment.setCancelable(true);
        	fragment.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
				}
			});
        	fragment.show(getSupportFragmentManager(), "NormalDialogFragment");
        } else {
        	this.finish();
        }

        return changed;
    }

    /**
     * Validates and uploads pending edits. It stops with a toast when gender matches, no new
     * avatar is pending and the QQ text equals the stored QQ. The phone is not part of that check.
     */
    private void saveInfo() {
        final String qq = edtQq.getEditText().getText().toString().trim();
        final String phone = edtPbone.getEditText().getText().toString().trim();

        User user = AppUser.getInstance().getUser();
        if (gender == user.getuSex() && TextUtils.isEmpty(avatarPath) && qq.equals(user
                .getuQQ())) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_not_modify));
            return;
        }

        // An empty QQ skips validation; any other value must pass TextUtil.isValidQQ.
        if (!TextUtils.isEmpty(qq) && !TextUtil.isValidQQ(qq)) {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_right_qq));
            return;
        }

        // The phone is validated in dashed form, for example "138 0000 0000" is checked as
        // "138-0000-0000".
        if (!TextUtils.isEmpty(phone) && !AppUtil.isValidPhone(phone.trim().replace(" ", "-"))){
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_input_right_phone));
            return;
        }

        AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
        params.putString("uid", "" + AppUser.getInstance().getUser().getuId());
        params.putString("session_id", AppUser.getInstance().getUser()
                .getuSessionId());

        // QQ and phone are sent only when they differ from the stored values. The phone is
        // compared in dashed form, but the value sent keeps its spaces.
        if (!qq.equals(AppUser.getInstance().getUser().getuQQ())) {
            params.putString("qq", qq);
        }

        if (!phone.replace(" ", "-").equals(AppUser.getInstance().getUser().getuPhone())) {
            params.putString("phone", phone);
        }

        // Gender is always sent, even when unchanged.
        params.putString("gender", "" + gender);

        if (!TextUtils.isEmpty(avatarPath)) {
            try {
                // The avatar is compressed with size arguments 144 and 144, and only the first
                // byte array is uploaded. Its file name runs from the last slash onward and keeps
                // that slash, for example /a/b/c.jpg gives /c.jpg.
                byte[][] datas = ImageCompress.compressToBytesSized(this, 144, 144,
                        avatarPath);
                String fileName = avatarPath.substring(avatarPath.lastIndexOf("/"));
                params.putFile("image", new AsyncHttpHelper.FileWrapper(datas[0],
                        fileName, "image/*"));
            } catch (Exception e) {
                e.printStackTrace();
                ApplicationUtil.showShortToast(e.getMessage());
                return;
            }
        }

        AsyHttpManager.sendBaseRequest("/myprofile/editinfo.php", params, new OnHttpListener(this, true) {
            @Override
            public void onHttpListener(boolean httpResult, Object responseParam) {
                this.onHttpListener(httpResult, (JSONObject) responseParam);
            }

            @Override
            protected String getTag() {
                return "RQ_MSG_EDIT";
            }

            public void onHttpListener(boolean httpResult, JSONObject jsonObject) {
                super.onHttpListener(httpResult, jsonObject);
                if (this.httpResult) {
                    // Lets a later confirmExit finish without comparing fields.
                    saved = true;

                    // Local values are updated with the same comparisons used to build the
                    // request. The phone is stored as typed, with spaces.
                    if (!qq.equals(AppUser.getInstance().getUser().getuQQ())) {
                        AppUser.getInstance().getUser().setuQQ(qq);
                    }

                    if (!phone.replace(" ", "-").equals(AppUser.getInstance().getUser().getuPhone())) {
                        AppUser.getInstance().getUser().setuPhone(phone);
                    }

                    AppUser.getInstance().getUser().setuSex(gender);
                    // head_image, when present, becomes the current avatar both in memory and in
                    // UserTable. review_head_image is always written to the verify URL, so a
                    // missing key sets it to empty.
                    String reviewAvatar = jsonObject.optString("head_image", "");
                    if (!TextUtils.isEmpty(reviewAvatar)) {
                        AppUser.getInstance().getUser().setuAvatarUrl(reviewAvatar);
                        UserTable.getInstance().updateAvatarUrl(AppUser
                                .getInstance().getUser().getuId(), reviewAvatar);
                    }

                    reviewAvatar = jsonObject.optString("review_head_image", "");
                    AppUser.getInstance().getUser().setuVerifyAvatarUrl(reviewAvatar);

                    // Persists the updated user JSON before finishing.
                    AppUser.getInstance().saveUserJson();
                    finish();
                }
            }
        });
    }

    /**
     * Shows the cropped bitmap, records its path as the pending avatar and writes the bitmap to
     * that path, which saveInfo later compresses from. ImageHelper.clear runs on the view only for
     * a non-null bitmap.
     */
    private void applyAvatar(Bitmap bitmap, String path) {
        if(bitmap != null) {
            ImageHelper.clear(this, ivUserHead);
        }
        ivUserHead.setImageBitmap(bitmap);
        avatarPath = path;
        ImageCompress.saveBitmap(bitmap, path);
    }

    @OnClick({R.id.tv_male, R.id.tv_female, R.id.tv_bind, R.id.rl_modify_avatar, R.id.rl_modify_nick_name, R.id.rl_signature})
    public void onClick(View view) {
        int id = view.getId();
        // Gender taps change only the in-memory choice and highlight until saved. The nickname
        // dialog performs its own change, and on success the label is refreshed from the user.
        if (id == R.id.rl_modify_avatar) {
            ImageSelectCropActivity.startImageSelectCropActivity(this,cropListener);
        } else if (id == R.id.rl_modify_nick_name) {
            AppUser.showModifyNameDialog(this, new MofidyNameListener() {
                @Override
                public void onNameReset() {

                }

                @Override
                public void onNameChanged(boolean ok, String name, Object data) {
                    if (ok) {
                        tvNickName.setText(AppUser.getInstance().getUser().getuNickName());
                    }
                }
            });
        } else if (id == R.id.tv_male) {
            gender = 1;
            tvMale.setTextColor(getResources().getColor(R.color.cfed428));
            tvFemale.setTextColor(getResources().getColor(R.color.third_text_999999));
        } else if (id == R.id.tv_female) {
            gender = 2;
            tvMale.setTextColor(getResources().getColor(R.color.third_text_999999));
            tvFemale.setTextColor(getResources().getColor(R.color.cfed428));
        } else if (id == R.id.rl_signature) {
            Go.signatureActivity(this).navigation();
        } else if (id == R.id.tv_bind) {
            // For a bound phone, register types 10 and 11 with edit-password type 1 get a dialog
            // leading to the change-password screen, then return. Every other bound user gets the
            // award dialog for unbinding. An unbound user goes to the bind-phone screen.
            if (AppUser.getInstance().getUser().getuIsBindPhone()){
                // 手机号已绑定
                if( AppUser.getInstance().getUser().getuRegisterType() == 10
                        || AppUser.getInstance().getUser().getuRegisterType() == 11) {
                    if(AppUser.getInstance().getUser().getEditPwdType() == 1){
                       // 修改密码
                        ModifyPasswrodDialog dialog = (ModifyPasswrodDialog) Go.modifyPasswordDialogFragment().navigation();
                        dialog.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener(){
                            @Override
                            public void onSureClick(View view) {
                                Go.accountModifyPassActivity(ModifyInfoActivity.this)
                                        .navigation();
                            }
                        });
                        dialog.show(getSupportFragmentManager(),"ModifyPasswrodDialog");
                        return;
                    }
                }

                AwardDialog dialog = (AwardDialog) Go.awardDialog().navigation();
                dialog.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener(){
                    @Override
                    public void onSureClick(View view) {
                        super.onSureClick(view);
                        // Unbinding requires at least 1000 coins, the same amount passed to
                        // setAwardCoin below. When AppEnviron.isMisheSpecial() is true, users
                        // whose anchor-apply value is 0 are also refused.
                        if (AppUser.getInstance().getUser().getuCoin() < 1000) {
                            ApplicationUtil.showShortToast(LanguageUtils.convert(LanguageUtils.getString(R.string.xiu_coin_not_enough_2)));
                            return;
                        }
                        if(AppEnviron.isMisheSpecial() && AppUser.getInstance().getUser().getuAnchorApply()==0 ){
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_apply_unbind_phone));
                            return;
                        }
                        RelieveBindPhoneDialogFragment fragment = (RelieveBindPhoneDialogFragment) Go.relieveBindPhoneDialog().navigation();
                        fragment.setCallBackListener(new InputDialogFragment.EditableDialogCallBackListener(){
                            @Override
                            public void onResult(boolean success) {
                                // After a successful unbind, the field is emptied and the screen
                                // reloaded from the user.
                                if (success) {
                                    edtPbone.getEditText().setText("");
                                    refreshUserInfo();
                                }
                            }
                        });
                        fragment.setContent("您已绑定手机号"+AppUser.getInstance().getUser()
                                .getuPhone()+"，为确保账号安全，我们需对此手机进行验证 ");
                        fragment.show(getSupportFragmentManager(),"RelieveBindPhoneDialogFragment");
                    }
                });
                dialog.setAwardCoin(1000);
                dialog.show(getSupportFragmentManager(),"AwardDialog");
            }else{
                Go.bindPhoneActivity(this).navigation();
            }
        }
    }

    @Override
    public void startDragging() {
        super.startDragging();
        // The window background is transparent while swipe-back dragging; when dragging ends it
        // becomes cF9f9f9, not the white set in onCreate.
        getWindow().setBackgroundDrawableResource(R.color.transparent);
    }

    @Override
    public void endDragging() {
        super.endDragging();
        getWindow().setBackgroundDrawableResource(R.color.cF9f9f9);
    }

    @Override
    public void finish() {
        // Unregisters the crop listener from ImageSelectCropActivity and drops the reference
        // before the activity closes.
        ImageSelectCropActivity.clearOnImageSelectListener();
        if (cropListener!=null){
            cropListener=null;
        }
        super.finish();
    }

    @Override
    protected boolean addSwipeBackListener() {
        // Returning true turns on swipe-back for this screen.
        return true;
    }

    @Override
    public String getPageName() {
        // Fixed page name returned to the base activity.
        return "我的档案编辑资料";
    }
}
