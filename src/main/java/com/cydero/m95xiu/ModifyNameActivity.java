/*
 * Lets a user confirm a display name, gender and avatar, then passes the result back through the
 * static callback. initViews reads the injected fields imageUrl, nickName and sex to pre-fill the
 * avatar, cut the nickname to 10 characters and check a gender button. A successful crop goes
 * through the crop listener into updateAvatar, which stores the image path on the view model. The
 * complete button sends the typed name to ModifyNameViewModel.modifyName, and onComplete delivers
 * the result after 500 ms and finishes. finish and onDestroy both call releaseCallback, so a
 * pending callback gets null if no bean was delivered.
 */
package com.cydero.m95xiu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.InputUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.view.TitleBarView;
import com.cydero.library.dobyfunction.activity.ImageSelectCropActivity;
import com.cydero.library.dobyfunction.base.BaseMVVMAvtivity;
import com.cydero.library.dobyfunction.base.BaseViewModel;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.widget.BottomLineEditText;
import com.cydero.m95xiu.abs.IModifyName;
import com.cydero.m95xiu.bean.ModifyNameBean;
import com.cydero.m95xiu.live2.widget.LimitTextWatcher;
import com.cydero.m95xiu.vm.ModifyNameViewModel;
import com.yalantis.ucrop.UCrop;

public class ModifyNameActivity extends BaseMVVMAvtivity implements TitleBarView.OnTitleBarClickListener, IModifyName {
    /**
     * Static, so it outlives any one activity. It is set to null after delivery in onComplete and
     * in releaseCallback.
     */
    public static CallBack<ModifyNameBean> callback;
    @BindView(R.id.bltv_name)
    BottomLineEditText bltvName;
    String imageUrl;
    @BindView(R.id.imgv_head)
    ImageView imgvHead;
    String nickName;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    String sessionId;
    int sex;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    int uid;
    private XiuWeakHandler handler;
    /**
     * Marks that callback already received a result, so releaseCallback does not send a second,
     * null result.
     */
    private boolean callbackDelivered = false;
    /**
     * Only a successful crop result is acted on. Picks, captures and crop errors are ignored here,
     * and onConfigureCrop returns null.
     */
    private ImageSelectCropActivity.OnImageCropListener imageCropListener = new ImageSelectCropActivity.OnImageCropListener() {
        @Override
        public void onPicked(boolean isSuccess, Uri uri) {
        }

        @Override
        public void onCaptured(boolean isSuccess, Uri uri) {
        }

        @Override
        public UCrop onConfigureCrop(Uri source, Uri destination) {
            return null;
        }

        @Override
        public void onCropResult(boolean isSuccess, Bitmap bitmap, String path) {
            if (isSuccess) {
                updateAvatar(bitmap, path);
            }
        }

        @Override
        public void onCropError(Throwable th) {

        }
    };

    /**
     * Protected, so a subclass can change the view model that createViewModel returns.
     */
    protected ModifyNameViewModel createModifyNameViewModel() {
        return new ModifyNameViewModel(this);
    }

    @Override
    protected BaseViewModel createViewModel() {
        return createModifyNameViewModel();
    }

    @Override
    protected ViewDataBinding createBinding() {
        return DataBindingUtil.setContentView(this, R.layout.activity_modify_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // The handler is created after initViews. onComplete and clear both check it for null
        // before use.
        handler = new XiuWeakHandler();
    }

    private void initViews() {
        // The take-photo indicator shows only when an avatar URL was passed in. updateAvatar also
        // shows it after a crop.
        if (!TextUtils.isEmpty(imageUrl)) {
            ivTakePhoto.setVisibility(View.VISIBLE);
        }
        ImageHelper.loadImage(this, imageUrl, imgvHead, R.drawable.ic_take_photo, R.drawable.ic_take_photo);
        // Keeps only the first 10 characters. For example, a 12-character name keeps characters 0
        // to 9. submitName later passes this cut value to modifyName.
        if (!TextUtils.isEmpty(nickName) && nickName.length() > 10) {
            try {
                nickName = nickName.substring(0, 10);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bltvName.setPaintWidth(ScreenUtils.dp2px(1.0f));
        bltvName.setPaintColor(Color.parseColor("#f0f0f2"));
        // LimitTextWatcher reports how many of the 10 characters are left. The toast appears only
        // when that count reaches 0.
        bltvName.addTextChangedListener(new LimitTextWatcher(bltvName, 10) {
            @Override
            public void onRemainingChanged(int remaining) {
                if (remaining == 0) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.modify_name_length_tip));
                }
            }
        });
        // rejects emoji input and limits the name to 10 characters
        ApplicationUtil.setInputFilter(bltvName, "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ud83e\udd10-\ud83e\udd17]|[\u2b50]", 10);
        // Puts the cursor after any existing text, or at 0 when getText returns null.
        bltvName.setSelection(bltvName.getText() != null ? bltvName.getText().toString().length() : 0);
        // Any sex value other than 2, including the default 0, pre-selects male.
        if (sex != 2) {
            rbMale.setChecked(true);
        } else {
            rbFemale.setChecked(true);
        }
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button's label to a gender code: the literal label below gives
                // 1, and any other non-empty label gives 2. It returns early when no button is
                // found, the label is empty or there is no view model.
                int checkId = group.getCheckedRadioButtonId();
                RadioButton radioButton = (RadioButton) findViewById(checkId);
                if (radioButton == null || TextUtils.isEmpty(radioButton.getText()) || viewModel == null) {
                    return;
                }
                ((ModifyNameViewModel) viewModel).setGender((radioButton.getText().toString().equals("\u7537") ? 1 : 2));
            }
        });
    }

    @Override
    protected void setTitleBar() {
        // With the left button hidden, the right-side skip text is the only title-bar action. Its
        // style is 0 in overlay-legacy mode and 1 otherwise.
        if (titleBarView != null) {
            titleBarView.setTitle("");
            titleBarView.hideLeft();
            titleBarView.setRightSize(16);
            titleBarView.setColor(R.color.c999999);
            titleBarView.setRightString(R.string.modify_name_skip);
            titleBarView.setOnTitleBarClickListener(this);
            titleBarView.setRightStyle(AppEnviron.isOverlayLegacy() ? 0 : 1);
        }
    }

    @Override
    public void onClick(View view, int strid) {
        // Skip returns RESULT_OK with an empty Intent. finish then runs releaseCallback, which
        // sends null because nothing was delivered.
        if (strid == R.string.modify_name_skip) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Butter Knife routes taps on both the avatar and the complete button here.
     */
    @OnClick({R.id.imgv_head, R.id.tv_complete})
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.tv_complete) {
            submitName();
        } else {
            if (view.getId() == R.id.imgv_head) {
                // Clears any earlier image path before opening the picker, so a failed or
                // cancelled crop leaves the path empty.
                if (viewModel != null) {
                    ((ModifyNameViewModel) viewModel).setImagePath("");
                }
                ImageSelectCropActivity.startImageSelectCropActivity(this, imageCropListener);
            }
        }
    }

    /**
     * Waits 500 ms, then delivers the bean, nulls the static callback, marks delivery and
     * finishes. If clear has already set the handler to null, nothing is posted and the bean is
     * not delivered here.
     */
    @Override
    public void onComplete(final ModifyNameBean modifyNameBean) {
        if (this.handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onSuccess(modifyNameBean);
                    }
                    callback = null;
                    callbackDelivered = true;
                    finish();
                }
            }, 500);
        }
    }


    /**
     * Shows the cropped bitmap and reveals the photo indicator. It then stores the path on the
     * view model and saves the bitmap to the path the view model returns.
     */
    public void updateAvatar(Bitmap bitmap, String path) {
        if (imgvHead != null) {
            this.imgvHead.setImageBitmap(bitmap);
        }
        if (this.ivTakePhoto != null) {
            ivTakePhoto.setVisibility(View.VISIBLE);
        }
        if (viewModel != null) {
            ((ModifyNameViewModel) viewModel).setImagePath(path);
            ImageCompress.saveBitmap(bitmap, ((ModifyNameViewModel) viewModel).getImagePath());
        }
    }

    /**
     * Sends the typed text together with the injected sex, nickName, uid and sessionId.
     */
    private void submitName() {
        if (viewModel != null) {
            ((ModifyNameViewModel) viewModel).modifyName(bltvName.getText().toString(), sex, nickName, uid, sessionId);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only on ACTION_DOWN, and only when InputUtils.isTouchOutsideEditText returns true
        // for the touch point. The event is always passed on.
        if (event.getAction() == MotionEvent.ACTION_DOWN && InputUtils.isTouchOutsideEditText(getWindow().getDecorView(), event.getX(), event.getY())) {
            hideSoftInput();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Makes sure a pending callback gets an answer, which is null when onComplete never delivered
     * one. The static reference is cleared in every case.
     */
    private void releaseCallback() {
        if (!this.callbackDelivered && callback != null) {
            callback.onSuccess(null);
            this.callbackDelivered = true;
        }
        callback = null;
    }

    @Override
    public void finish() {
        super.finish();
        releaseCallback();
        clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCallback();
        clear();
    }

    @Override
    public void clear() {
        super.clear();
        if (handler != null) {
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    @Override
    public String getPageName() {
        return "修改昵称";
    }
}
