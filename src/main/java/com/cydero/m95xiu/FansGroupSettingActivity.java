/*
 * Shows a fan group's avatar, name and level badge, and lets the user change each of them. The
 * starting values sit in package-private fields filled from intent extras, and refreshHeader reads
 * them during onCreate, so they must already be filled by then. Name and badge edits open other
 * screens with the current value and anchorId. Their results come back as FansGroupSetttingEvent
 * objects handled in onEventUpdateData. Avatar edits go through the image picker: the crop
 * listener hands the bitmap to updateAvatar, which saves it and uploads a compressed copy through
 * AppUtil.updateFansClub, and that call's callback redraws the head image and posts an event.
 */
package com.cydero.m95xiu;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.activity.ImageSelectCropActivity;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.m95xiu.abs.IFansGroupSettingListener;
import com.cydero.m95xiu.live2.util.LiveEvent;
import com.cydero.m95xiu.live2.util.SpannableUtil2;
import com.cydero.m95xiu.util.AppUtil;
import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansGroupSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These setting-type codes are compared with the settingType that IFansGroupSettingListener
     * callbacks and FansGroupSetttingEvent objects carry.
     */
    public static final int FANS_GROUP_SETTING_MODIFY_NAME_SUCCESS = 1;
    public static final int FANS_GROUP_SETTING_MODIFY_HEAD_SUCCESS = 2;
    public static final int FANS_GROUP_SETTING_MODIFY_BADGE_SUCCESS = 3;
    @BindView(R.id.tv_fans_group_name)
    TextView tvFansGroupName;
    @BindView(R.id.imgv_fans_head)
    ImageView imgvFansHead;
    @BindView(R.id.tv_badge)
    TextView tvBadge;
    /**
     * These fields are package-private rather than private so that the injector in the same
     * package can assign them from intent extras, and level becomes the number shown on the badge.
     */
    String name;
    int anchorId;
    String avatarUrl;
    String badgeName;
    int level;
    //粉丝团头像本地路径
    private String cropImagePath = "";
    /**
     * Only onCropResult acts: a successful crop passes the bitmap and its file path to
     * updateAvatar. The other callbacks ignore their input, and onConfigureCrop returns null
     * instead of a UCrop setup.
     */
    private ImageSelectCropActivity.OnImageCropListener cropListener = new ImageSelectCropActivity.OnImageCropListener() {

        @Override
        public void onPicked(boolean isSuccess, Uri uri) {
        }

        @Override
        public UCrop onConfigureCrop(Uri inputUri, Uri outputUri) {
            return null;
        }

        @Override
        public void onCropResult(boolean isSuccess, Bitmap resultBit,
                                 String resultPath) {
            if (isSuccess) {
                updateAvatar(resultBit, resultPath);
            }
        }

        @Override
        public void onCropError(Throwable e) {
        }

        @Override
        public void onCaptured(boolean isSuccess, Uri uri) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_fans_group_setting);
        // Reads imgvFansHead, tvFansGroupName, tvBadge and the injected fields, so the views and
        // values must be in place before this call.
        refreshHeader();
    }

    /**
     * 刷新头部
     */
    private void refreshHeader() {
        ImageHelper.loadImage(this, avatarUrl, imgvFansHead,
                R.drawable.img_user_icon);
        tvFansGroupName.setText(name);
        // The level is turned into text, so level 5 becomes "5", and the badge is sized at 17 dp
        // converted to pixels; onEventUpdateData rebuilds the badge the same way after a badge
        // change.
        tvBadge.setText(SpannableUtil2.createFansBadgeSpan(this, level + "", badgeName, ScreenUtils.dp2px(17.0F), 1));
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle(LanguageUtils.getString(R.string.fans_group_setting));
        }
    }

    @OnClick({R.id.rlyt_modify_fans_group_name, R.id.rlyt_modify_fans_group_head, R.id.rlyt_fans_group_badge})
    @Override
    public void onClick(View v) {
        // The name screen and the badge screen each receive the current value plus anchorId, and
        // the updated value returns through onEventUpdateData, not through this method.
        if (v.getId() == R.id.rlyt_modify_fans_group_name) {// 修改粉丝团名字
            Go.fansGroupModifyNameActivity(this).withString("fans_group_name", name).withInt("anchorId", anchorId).navigation();
        } else if (v.getId() == R.id.rlyt_modify_fans_group_head) {// 修改粉丝团头像
            // The picker's result reaches cropListener, which finish later drops.
            ImageSelectCropActivity.startImageSelectCropActivity(this, cropListener);
        } else if (v.getId() == R.id.rlyt_fans_group_badge) {// 修改徽章
            Go.fansGroupModifyBadgeActivity(this).withString("fans_group_badge_name", badgeName).withInt("anchorId", anchorId).navigation();
        }
    }

    /**
     * 头像图片路径更新
     */
    public void updateAvatar(Bitmap bit, String picPath) {
        // The path is kept in cropImagePath because uploadAvatar reads it from there instead of
        // taking a parameter, and the bitmap is written to that same path before the upload reads
        // it back.
        cropImagePath = picPath;
        // 保存图片
        ImageCompress.saveBitmap(bit, picPath);
        // 上传到服务器
        uploadAvatar();
    }

    /**
     * 上传头像
     */
    private void uploadAvatar() {

        AsyncHttpHelper.FileWrapper bitmapFileWrapper = null;
        // With an empty path no file is attached, and bitmapFileWrapper stays null when
        // updateFansClub is called.
        if (!TextUtils.isEmpty(cropImagePath)) {
            try {// 压缩至144x144
                byte[][] bt = ImageCompress.compressToBytesSized(this, 144,
                        144, cropImagePath);
                // Takes the part of the path from the last slash on, slash included, as the upload
                // file name, so "/dir/crop.jpg" gives "/crop.jpg". A path with no slash makes
                // substring(-1) throw, and the catch below turns that into a toast and an early
                // return.
                String fileType = cropImagePath.substring(cropImagePath
                        .lastIndexOf("/"));
                // Only the first byte array returned by the compressor is uploaded, and it is
                // labelled image/jpg.
                bitmapFileWrapper = new AsyncHttpHelper.FileWrapper(bt[0], fileType, "image/jpg");
            } catch (Exception e) {
                // Any failure while compressing or naming the file shows the exception message and
                // skips the upload entirely.
                e.printStackTrace();
                ApplicationUtil.showShortToast(e.getMessage());
                return;
            }
        }

        AppUtil.updateFansClub(this, 2, anchorId, "", bitmapFileWrapper, "", new IFansGroupSettingListener() {
            @Override
            public void onSettingChanged(int settingType, String settingValue) {
                // The callback acts only on setting type 1. It then posts an event of type 2
                // carrying the returned value and loads that value as the new head image URL.
                if (settingType == FANS_GROUP_SETTING_MODIFY_NAME_SUCCESS) {
                    LiveEvent.FansGroupSetttingEvent event = new LiveEvent.FansGroupSetttingEvent(FANS_GROUP_SETTING_MODIFY_HEAD_SUCCESS, settingValue);
                    EventBus.getDefault().post(event);
                    ImageHelper.loadImage(FansGroupSettingActivity.this, settingValue, imgvFansHead,
                            R.drawable.img_user_icon);
                }
            }
        });
    }

    /**
     * 请求结果回调处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateData(LiveEvent.FansGroupSetttingEvent data) {
        // A null event is ignored.
        if (data == null) {
            return;
        }
        // Type 1 replaces the name and type 3 replaces the badge. Both branches null-check the
        // bound view, which unbind sets to null, and both show the same success toast; any other
        // type, including 2, changes nothing here.
        if (data.settingType == FANS_GROUP_SETTING_MODIFY_NAME_SUCCESS) {
            name = data.settingValue;
            if (tvFansGroupName != null) {
                tvFansGroupName.setText(name);
            }
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_modify_sucess));
        } else if (data.settingType == FANS_GROUP_SETTING_MODIFY_BADGE_SUCCESS) {
            badgeName = data.settingValue;
            if (tvBadge != null) {
                tvBadge.setText(SpannableUtil2.createFansBadgeSpan(this, level + "", badgeName, ScreenUtils.dp2px(17.0F), 1));
            }
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_modify_sucess));
        }
    }

    /**
     * 销毁图片选择器的设置
     */
    @Override
    public void finish() {
        // Clears the picker's registered listener and drops this activity's cropListener before
        // finishing.
        ImageSelectCropActivity.clearOnImageSelectListener();
        if (cropListener != null) {
            cropListener = null;
        }
        super.finish();
    }

    @Override
    public String getPageName() {
        // Reuses the title string as the page name.
        return LanguageUtils.getString(R.string.fans_group_setting);
    }
}
