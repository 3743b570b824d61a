/*
 * Bottom-sheet screen that lets the user take a photo or pick one from the gallery, crops it
 * square with UCrop, and reports each stage to a caller-supplied listener. The caller starts it
 * through startImageSelectCropActivity, which stores the listener in a static field before
 * navigating. A tap asks for permissions, then opens the camera or image picker. onActivityResult
 * moves through three stages: a picked or captured image starts the crop, the crop result is
 * decoded and reported, and then the screen closes. Camera output and the reported file path both
 * come from getSaveUri, built from the injected saveImgName.
 */
package com.cydero.library.dobyfunction.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AnimUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.mmshow.router.XPostcard;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.PermissionUtil;
import com.cydero.library.dobyfunction.R;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ImageSelectCropActivity extends BaseActivity{
    /**
     * Static, so the listener handed to the starter reaches the new activity instance; it stays
     * set after the activity finishes until clearOnImageSelectListener is called or another start
     * replaces it.
     */
    private static OnImageCropListener cropListener;
    /**
     * Left package-private so the ARouter injector in the same package can assign it.
     */
    String saveImgName;

    public interface OnImageCropListener extends Serializable{
        void onPicked(boolean isSuccess, Uri uri);
        void onCaptured(boolean isSuccess, Uri uri);
        void onCropResult(boolean isSuccess, Bitmap bitmap, String filePath);
        void onCropError(Throwable throwable);
        /**
         * May return a replacement UCrop for the given source and destination; returning null
         * keeps the default configuration built in startCrop.
         */
        UCrop onConfigureCrop(Uri sourceUri, Uri destinationUri);
    }

    private static final int REQUEST_CAMERA = 100;
    private static final int REQUEST_PICK_IMAGE = 101;
    public static final int REQUEST_CROP_IMG_CODE = 102;
    /**
     * 144 by 144 is the maximum crop output size passed to startCrop for both the gallery and
     * camera paths.
     */
    public static final int S_HEAD_DES_H = 144;
    public static final int S_HEAD_DES_W = 144;
    @BindView(R.id.rl_image_select_crop) RelativeLayout rl_image_select_crop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select_crop);
        // Slides the sheet container up on entry; finish plays the matching slide-out.
        AnimUtils.applySlideInFromBottom(rl_image_select_crop, null).start();
    }

    public static void startImageSelectCropActivity(Context context, Bundle bundle, OnImageCropListener listener){
        // Stored before navigating so the listener is already in place when the activity delivers
        // results.
        cropListener=listener;
        XPostcard postcard = Go.imageSelectCropActivity(context);
        // The two-argument overload passes null here when there are no extra arguments.
        postcard.mergeExtras(bundle);
        postcard.navigate();
    }

    public static void startImageSelectCropActivity(Context context, OnImageCropListener listener){
        startImageSelectCropActivity(context, null, listener);
    }

    public static void clearOnImageSelectListener(){
        if(cropListener != null) {
            cropListener = null;
        }
    }

    private void takePhoto() {
        // Camera and storage permissions are requested together; only the granted case is handled,
        // so a denial leaves the sheet open.
        String[] permission={Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionUtil.requestPermissions(this, new PermissionUtil.OnPermissionResultListener() {
            @Override
            public void onPermissionGranted(Context context, List<String> list) {
                super.onPermissionGranted(context, list);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // An output URI is set only when external storage is available. The REQUEST_CAMERA
                // result branch checks the same condition before reading from that URI.
                if (SDCardUtils.isSDCardEnable()) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, getSaveUri());
                }
                // The camera is launched only if some activity can handle the capture intent;
                // otherwise the tap does nothing.
                if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    try {
                        startActivityForResult(intent, REQUEST_CAMERA);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, permission);
    }

    private void pickFromGallery() {
        PermissionUtil.requestStoragePermission(this, new PermissionUtil.OnPermissionResultListener() {
            @Override
            public void onPermissionGranted(Context context, List<String> list) {
                super.onPermissionGranted(context, list);
                Intent intent = new Intent(Intent.ACTION_PICK);
                // Restricts the picker to images in external media storage.
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                if (intent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    try {
                        startActivityForResult(intent, REQUEST_PICK_IMAGE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void startCrop(Activity activity, Uri source, int width, int height) {
        // Crop output always goes to the same fixed file in the cache directory, with a 1:1 aspect
        // ratio and a maximum size of width by height.
        UCrop crop = UCrop.of(source, Uri.fromFile(new File(activity.getCacheDir(), "SampleCropImage.png")))
                .withAspectRatio(1, 1)
                .withMaxResultSize(width, height);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(false);
        options.setCircleDimmedLayer(true);
        options.setToolbarColor(Color.WHITE);
        options.setToolbarWidgetColor(Color.BLACK);
        UCrop ucrop = crop.withOptions(options);
        // The listener can replace the whole crop setup; when it returns non-null, the options
        // configured above are dropped.
        if(cropListener != null) {
            UCrop tmpCrop = cropListener.onConfigureCrop(source, Uri.fromFile(new File(activity.getCacheDir(), "SampleCropImage.png")));
            if(tmpCrop != null) {
                ucrop = tmpCrop;
            }
        }
        ucrop.start(activity);
    }

    private File getSaveFile() {
        // The path returned here is the one reported by onCropResult; it comes from the save URI,
        // not from the crop output file.
        return new File(AppFileManager.getPathFromUri(getSaveUri()));
    }

    private Uri getSaveUri() {
        // An empty or null saveImgName uses a fixed default file name, so both the camera output
        // and the reported path fall back to it.
        final String filePath = TextUtils.isEmpty(saveImgName) ? "crop123456789.png" : saveImgName;
        return AppFileManager.getImageUri(filePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Apart from a crop error, any result other than RESULT_OK closes the activity without
        // calling the listener.
        if (resultCode == RESULT_OK || (requestCode == UCrop.REQUEST_CROP && resultCode == UCrop.RESULT_ERROR)) {
            // A crop error is routed to the RESULT_ERROR case; every other accepted result is
            // routed by request code. For example, requestCode REQUEST_CROP with resultCode
            // RESULT_OK reaches the REQUEST_CROP case, while the same request code with
            // RESULT_ERROR reaches the error case.
            switch (resultCode == UCrop.RESULT_ERROR ? UCrop.RESULT_ERROR : requestCode) {
                case REQUEST_PICK_IMAGE:
                    // The picked image becomes the crop source, but the listener receives the save
                    // URI. The activity stays open until the crop result arrives.
                    if (data != null) {
                        startCrop(this, data.getData(), S_HEAD_DES_W, S_HEAD_DES_H);
                        if(cropListener != null){
                            cropListener.onPicked(true, getSaveUri());
                        }
                    }else{
                        if(cropListener != null){
                            cropListener.onPicked(false, null);
                        }
                        finish();
                    }
                    break;
                case REQUEST_CAMERA:
                    if (SDCardUtils.isSDCardEnable()) {
                        // The camera wrote its photo to the save URI, so cropping reads from that
                        // same URI.
                        startCrop(this, getSaveUri(), S_HEAD_DES_W, S_HEAD_DES_H);
                        if(cropListener != null){
                            cropListener.onCaptured(true, getSaveUri());
                        }
                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.function_can_not_save_photo));
                        if(cropListener != null){
                            cropListener.onCaptured(false, null);
                        }
                        finish();
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        // The bitmap is decoded from the crop output's decoded path, while the
                        // file path passed alongside it comes from getSaveFile.
                        String filePath = Uri.decode(resultUri.getEncodedPath());
                        if(cropListener != null){
                            cropListener.onCropResult(true, BitmapFactory.decodeFile(filePath), getSaveFile().getAbsolutePath());
                        }
                    } else {
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.function_crop_fail));
                        if(cropListener != null){
                            cropListener.onCropResult(false, null, null);
                        }
                    }
                    // The activity closes after a crop result whether or not the crop succeeded.
                    finish();
                    break;
                case UCrop.RESULT_ERROR:
                    final Throwable cropError = UCrop.getError(data);
                    // Without a Throwable, only a generic failure toast is shown and the listener
                    // is not called.
                    if (cropError != null) {
                        ApplicationUtil.showShortToast(cropError.getMessage());
                        if(cropListener != null){
                            cropListener.onCropError(cropError);
                        }
                    }else{
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.function_crop_fail));
                    }
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    @OnClick({R.id.tv_take_photo, R.id.tv_location_picture, R.id.tv_cancel, R.id.v_emtpy})
    public void onClick(View v){
        int id = v.getId();
        // Cancel and the empty area outside the sheet both just close the screen.
        if (id == R.id.tv_take_photo) {
            takePhoto();
        } else if (id == R.id.tv_location_picture) {
            pickFromGallery();
        } else if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.v_emtpy) {
            finish();
        }
    }

    @Override
    public void finish() {
        // The slide-out starts before super.finish; overridePendingTransition then replaces the
        // window's default exit animation with a fade-down and uses no enter animation.
        AnimUtils.applySlideOutToBottom(rl_image_select_crop, null).start();
        super.finish();
        overridePendingTransition(0, R.anim.anim_down_alpha_out);
    }

    @Override
    protected void setHolderBackground() {
        // A transparent holder background keeps the previous screen visible around the bottom
        // sheet.
        super.setHolderBackgroundColor(ContextCompat.getColor(DobyApp.app(), R.color.transparent));
    }

    @Override
    public String getPageName() {
        return "选择头像";
    }
}
