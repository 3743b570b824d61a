/*
 * Feeds a photo-picking grid in which position 0 is a camera tile and each later position shows
 * images[position - 1]. getView sizes every cell to a third of the screen width, draws either the
 * camera tile or a thumbnail with its selection mark, and sends taps either to openCamera or to
 * the selection listener with the image index. The selectedImages list belongs to the caller and
 * is only read here, to draw marks and to enforce maxCount. A camera photo is written to a Uri
 * fixed when the adapter is created, and getCameraImagePath gives its path.
 */
package com.cydero.m95xiu.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.util.AndroidQUtils;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.viewholder.BaseViewHolder;
import com.cydero.m95xiu.img.SelectPhotoActivity;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Activity activity;
    private List<String> images;
    private List<String> selectedImages;
    private int maxCount;
    private int itemSize;
    /**
     * Holds the holder that getView handled last; it is reassigned on every call, so it only has
     * meaning inside a single getView.
     */
    private ViewHolder viewHolder;
    /**
     * Field initializers run before the constructor body, so the file name and its Uri are fixed
     * once per adapter, and every camera capture from this adapter targets that same Uri.
     */
    private Uri cameraImageUri = AppFileManager.getImageUri(createImageName());
    /**
     * Path form of cameraImageUri; openCamera does not launch the camera if this path is null or
     * empty.
     */
    private String cameraImagePath = AppFileManager.getPathFromUri(cameraImageUri);

    public String getCameraImagePath() {
        return cameraImagePath;
    }

    /**
     * Optional; while it is null, taps on thumbnails and selection marks do nothing.
     */
    private onImgSelecteListener selectListener;

    public void setSelectListener(onImgSelecteListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Both lists are stored by reference, so the caller's later changes appear once the adapter
     * redraws its views.
     */
    public ImageAdapter(Activity activity, List<String> images, List<String> selectedImages, int maxCount) {
        this.activity = activity;
        this.images = images;
        this.selectedImages = selectedImages;
        this.maxCount = maxCount;
        // If getAppScreenWidth(activity) gives 1080 and dp2px(3.0f) gives 9, itemSize is (1080 - 18) / 3 = 354;
        // integer division drops any remainder.
        itemSize = (ScreenUtils.getAppScreenWidth(activity) - ScreenUtils.dp2px(3.0f) * 2) / 3;

    }


    @Override
    public int getCount() {
        // Adds one slot for the camera tile at position 0, so an empty images list still gives one
        // item.
        return images.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Position 0 is the camera tile and has no image; other positions shift back by one into
        // images.
        return i == 0 ? null : images.get(i - 1);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_local_imge, null);
            viewHolder = new ViewHolder(convertView);
            // The same LayoutParams object is set on both iv_img and iv_cover, so the cover always
            // gets the image's square size; the cast requires iv_img to sit in a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iv_img.getLayoutParams();
            layoutParams.width = itemSize;
            layoutParams.height = itemSize;
            viewHolder.iv_img.setLayoutParams(layoutParams);
            viewHolder.iv_cover.setLayoutParams(layoutParams);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set again on every bind because the position they capture changes when a
        // view is recycled.
        viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    // With maxCount 9 the camera is refused once 9 images are selected (9 > 8),
                    // and a toast shows the limit instead.
                    if (selectedImages.size() > maxCount - 1) {
                        ApplicationUtil.showShortToast(activity.getString(R.string.xiu_select_phone_limit, "" + maxCount));
                        return;
                    }
                    openCamera();
                } else {
                    if (selectListener != null) {
                        selectListener.onSelected(position - 1);
                    }
                }
            }
        });

        // On the camera tile this mark is GONE, so in practice it reports only image positions,
        // passing position - 1.
        viewHolder.iv_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelected(position - 1);
                }
            }
        });

        if (position == 0) {
            // Padding, mark visibility and cover background are set in both branches, because a
            // recycled view may have last shown the other kind of cell.
            viewHolder.iv_selected.setTag(null);
            int padding = ScreenUtils.dp2px(30.0f);
            viewHolder.iv_cover.setBackgroundResource(R.drawable.bg_main_normal);
            viewHolder.iv_img.setPadding(padding, padding, padding, padding);
            viewHolder.iv_selected.setVisibility(View.GONE);
            viewHolder.iv_img.setImageResource(R.drawable.camera_selector);
        } else {
            viewHolder.iv_img.setPadding(0, 0, 0, 0);
            viewHolder.iv_selected.setVisibility(View.VISIBLE);
            if (activity instanceof SelectPhotoActivity) {
                if (AndroidQUtils.isAndroidQ()) {
                    ImageHelper.loadImageUri(activity, AndroidQUtils.buildImageUri(images.get(position - 1)), viewHolder.iv_img, R.drawable.img_default);
                } else {
                    ImageHelper.loadImage(activity, "file://" + images.get(position - 1), viewHolder.iv_img, R.drawable.img_default);
                }
            } else {
                ImageHelper.loadImage(activity, images.get(position - 1), viewHolder.iv_img, R.drawable.img_default);
            }
            // At the limit, only marks of images that are already selected stay clickable, so a
            // selection can be removed but not added. For example, with maxCount 3 and 3 selected,
            // an unselected image's mark ignores taps.
            if (selectedImages.size() >= maxCount) {
                if (selectedImages.contains(images.get(position - 1))) {
                    viewHolder.iv_selected.setClickable(true);
                } else {
                    viewHolder.iv_selected.setClickable(false);
                }
            } else {
                viewHolder.iv_selected.setClickable(true);
            }
            // Selection is decided by string equality against the entries in selectedImages.
            if (selectedImages.contains(images.get(position - 1))) {
                viewHolder.iv_selected.setImageResource(R.drawable.img_selected);
                viewHolder.iv_cover.setBackgroundResource(R.drawable.live_bg_pressed);
            } else {
                viewHolder.iv_selected.setImageResource(R.drawable.img_no_selected);
                viewHolder.iv_cover.setBackgroundResource(R.drawable.bg_main_normal);
            }

        }
        return convertView;
    }

    private void openCamera() {
        // The camera intent is built only inside the permission-granted callback.
        PermissionUtil.requestCameraPermission(activity, new PermissionUtil.OnPermissionResultListener() {
            @Override
            public void onPermissionGranted(Context context, List<String> deniedList) {
                super.onPermissionGranted(context, deniedList);

                if (!TextUtils.isEmpty(cameraImagePath)) {
                    Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // EXTRA_OUTPUT has the camera app write the photo to cameraImageUri; the
                    // result comes back to the host activity under request code 100, which the
                    // host must handle.
                    camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
                    activity.startActivityForResult(camera, 100);

                }
            }
        });



    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_dis)
        public ImageView iv_img;
        @BindView(R.id.iv_selected)
        public ImageView iv_selected;
        @BindView(R.id.iv_cover)
        public ImageView iv_cover;

        public ViewHolder(View contentView) {
            super(contentView);
        }
    }

    public interface onImgSelecteListener {
        /**
         * index is a position in images, which is the adapter position minus one.
         */
        void onSelected(int index);
    }

    private String createImageName() {

        // Builds a name of the form custom<current millis>.png.
        return "custom" + System.currentTimeMillis() + ".png";
    }
}
