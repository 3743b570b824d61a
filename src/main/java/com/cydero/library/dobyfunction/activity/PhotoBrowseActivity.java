/*
 * Shows a full-screen, swipeable set of photos, lets the user save the visible image by its URL
 * into the app image folder, and, when isDynamicPublish is set, lets the user delete photos and
 * hands the removed indices back to the caller. onCreate restores the start page and replays saved
 * deletions on imageBeans, then passes that same list object to ImagePagerAdapter, so removals
 * made later in the delete dialog reach the pager through notifyDataSetChanged. The page listener
 * keeps currentPage, which save and delete both read. deletedPositions is carried through
 * onSaveInstanceState and returned as the result in finish. Tapping a photo either closes the
 * screen or toggles the top bar.
 */
package com.cydero.library.dobyfunction.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.AppFileManager;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.LoadingDialogManager;
import com.welraro.android.sdk.util.statusbar.DobyStatusBarUtils;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.welraro.android.sdk.widget.NormalDialogFragment;
import com.welraro.android.sdk.widget.PhotoViewPager;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.cydero.library.dobyfunction.R;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.bean.PhotoBrowseBean;
import com.cydero.library.dobyfunction.utils.LanguageUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览
 */
public class PhotoBrowseActivity extends BaseActivity {

    @BindView(R.id.pager)
    PhotoViewPager pager;
    /**
     * Built in onCreate around the activity's own imageBeans list, so both see the same removals.
     */
    private ImagePagerAdapter pagerAdapter;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_indicator)
    TextView tvIndicator;
    /**
     * Index of the page on screen; only onPageSelected updates it, and it starts at 0.
     */
    private int currentPage;
    ArrayList<PhotoBrowseBean> imageBeans;
    /**
     * Page to open first; after recreation it holds the value saved under "image_index".
     */
    int pagerPosition;
    @BindView(R.id.activity_photo_browse_top_rl)
    RelativeLayout llTop;
    @BindView(R.id.activity_photo_browse_delete_ib)
    ImageButton ibDelete;
    @BindView(R.id.activity_photo_browse_back_ib)
    ImageButton ibBack;
    @BindView(R.id.activity_photo_browse_tag_tv)
    TextView tvTag;
    @BindView(R.id.activity_photo_browse_placeholder)
    View vPlaceHolder;
    /**
     * Indices in the order they were deleted, each relative to the list as it stood at that
     * moment, so replaying them in order rebuilds the same list. Example: deleting index 1 twice
     * from [a, b, c] records [1, 1] and removes b, then c.
     */
    ArrayList<Integer> deletedPositions = new ArrayList<>();
    boolean isDynamicPublish;
    boolean saveFlag = false;

    @Override
    protected void setHolderBackground() {
        // Transparent background so the black pager fills the screen.
        super.setHolderBackgroundColor(ContextCompat.getColor(DobyApp.app(), R.color.transparent));
    }

    @Override
    protected void setStatusBarFontColor() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The navigation bar is coloured before super.onCreate; the try keeps a failure here from
        // stopping the activity from being created.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && BarUtils.isSupportNavBar()) {
                BarUtils.setNavBarColor(PhotoBrowseActivity.this, Color.BLACK);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_browse);
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt("image_index");
            ArrayList<Integer> savedDeleted = savedInstanceState.getIntegerArrayList("deleted_positions");
            if (savedDeleted != null) {
                deletedPositions = savedDeleted;
                // Each removal is by index, in the recorded order, which matches how deletions
                // shrank the list the first time.
                for (int deleted : savedDeleted) {
                    imageBeans.remove(deleted);
                }
            }
        }
        // The adapter must be set after the restored deletions are applied, so its count matches
        // the list it shows.
        pagerAdapter = new ImagePagerAdapter(imageBeans, this);
        pager.setAdapter(pagerAdapter);
        pager.setPageMargin(20);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Formats position + 1 and the page count into the indicator; with 5 photos, page
                // 0 gives 1 and 5.
                String indicatorText = getString(R.string.photo_vp_indicator, position + 1,
                        pager.getAdapter().getCount());

                tvIndicator.setText(indicatorText);
                tvTag.setText(indicatorText);
                currentPage = position;
            }


            @Override
            public void onPageScrolled(int state, float arg1, int arg2) {
            }


            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // The first indicator text is set here directly instead of waiting for the page listener.
        String indicatorText = getString(R.string.photo_vp_indicator, pagerPosition + 1,
                pager.getAdapter().getCount());
        tvIndicator.setText(indicatorText);
        tvTag.setText(indicatorText);
        // Publish mode hides the plain indicator and shows the top bar with delete and back, sized
        // under the status bar, then hides that bar after one second.
        if (isDynamicPublish) {
            int statusHeight = DobyStatusBarUtils.getStatusBarHeight((Context) this);
            ViewGroup.LayoutParams params = vPlaceHolder.getLayoutParams();
            // When the status bar height reads 0, the placeholder takes the value of
            // ScreenUtils.dp2px(30.0F) instead.
            params.height = statusHeight == 0 ? ScreenUtils.dp2px(30.0F) : statusHeight;
            vPlaceHolder.setLayoutParams(params);
            tvIndicator.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
            llTop.postDelayed(new Runnable() {
                @Override
                public void run() {
                    llTop.setVisibility(View.GONE);
                }
            }, 1000L);

        } else {
            tvIndicator.setVisibility(View.VISIBLE);
        }
        // Moved to the start page last, after the adapter and indicator are in place.
        pager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the page on screen and the deletions under the same keys that onCreate reads back.
        outState.putInt("image_index", pager.getCurrentItem());
        outState.putIntegerArrayList("deleted_positions", deletedPositions);
    }

    @Override
    protected void onDestroy() {
        // Releases a scanner connection that is still open when the screen goes away.
        if (mediaScanner != null) {
            mediaScanner.disconnect();
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_save, R.id.activity_photo_browse_delete_ib, R.id.activity_photo_browse_back_ib})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            // Saves the photo on screen, taking its URL from the page the listener last reported.
            saveUrlImage(imageBeans.get(currentPage).getUrl());
        } else if (view.getId() == R.id.activity_photo_browse_back_ib) {
            finish();
        } else if (view.getId() == R.id.activity_photo_browse_delete_ib) {//删除
            NormalDialogFragment fragment = NormalDialogFragment.newInstanceWithListener(new CommonDialogFragment.SimpleDialogCallBackListener() {
                @Override
                public void onSureClick(View view) {
                    // The index is recorded before removal so it refers to the list as the user
                    // saw it. Example: deleting the third of five photos records 2 and leaves
                    // four, and the indicator then gets 3 and 4.
                    deletedPositions.add(currentPage);
                    imageBeans.remove(currentPage);
                    String indicatorText = getString(R.string.photo_vp_indicator, currentPage + 1,
                            imageBeans.size());
                    tvIndicator.setText(indicatorText);
                    tvTag.setText(indicatorText);
                    // Because getItemPosition returns POSITION_NONE, this makes the pager rebuild
                    // every page from the shortened list.
                    pagerAdapter.notifyDataSetChanged();
                    // Closes the screen once the last photo is gone, which also sends the
                    // deletions back.
                    if (imageBeans.isEmpty()) {
                        finish();
                    }
                }
            });
            fragment.setContent(getString(R.string.line_chat_dynamic_publish_del_picture_content));
            fragment.show(getSupportFragmentManager(), "delVideoDialogFragment");
        }
    }

    @Override
    public void finish() {
        // A result is set only when something was deleted; otherwise the caller gets no result
        // data.
        if (deletedPositions.size() > 0) {
            Intent intent = new Intent();
            intent.putIntegerArrayListExtra("param_browse_delete_list", deletedPositions);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * The target file is the URL's last path segment with its extension replaced by ".png".
     * Example: ".../dir/pic.jpg" becomes "pic.png" in AppFileManager.getImageDir(). If that file
     * exists, success is shown without downloading again; a null URL or an empty name shows the
     * failure toast.
     */
    public void saveUrlImage(String url) {
        if (url != null) {
            final String fileNameWithoutExtension = getFileNameWithoutExtension(url);
            if (TextUtils.isEmpty(fileNameWithoutExtension)) {
                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.function_save_photo_fail));
            } else {
                final String filePath = AppFileManager.getImageDir() + fileNameWithoutExtension.concat(".png");
                if (AppFileManager.fileExists(filePath)) {
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.function_save_photo_success));
                } else {
                    // The loading dialog stays up until the image loader reports back, whether or
                    // not a bitmap came back.
                    LoadingDialogManager.getInstance().showLoading(this);
                    ImageHelper.loadImage(this, url, new ImageHelper.ImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            LoadingDialogManager.getInstance().hideLoading(PhotoBrowseActivity.this);
                            if (loadedImage != null) {
                                AppFileManager.saveBitmap(fileNameWithoutExtension, loadedImage);
                                // Only one scanner connection is held at a time; it is released in
                                // onScanCompleted for the matching path, or in onDestroy.
                                if (mediaScanner == null) {
                                    MediaScannerConnection scannerConnection = new MediaScannerConnection(PhotoBrowseActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {

                                        @Override
                                        public void onMediaScannerConnected() {
                                            // Reads the field, which is set to this connection
                                            // just after connect() is called.
                                            mediaScanner.scanFile(filePath, "image/png");
                                        }

                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            if (path.equals(filePath)) {
                                                mediaScanner.disconnect();
                                                mediaScanner = null;
                                            }
                                        }
                                    });
                                    try {
                                        scannerConnection.connect();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    mediaScanner = scannerConnection;
                                }
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.function_save_photo_success));
                            } else {
                                ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.function_save_photo_fail));
                            }
                        }
                    });
                }
            }
        } else {
            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.function_save_photo_fail));
        }
    }

    /**
     * Takes the text after the last "/" and cuts at the last "." only when that dot is not the
     * first character. Example: "a/photo.v2.jpg" gives "photo.v2", while ".png" stays ".png". Null
     * or empty input comes back unchanged; on an exception it returns "".
     */
    private String getFileNameWithoutExtension(String imgUrl) {
        if (TextUtils.isEmpty(imgUrl)) {
            return imgUrl;
        }
        try {
            imgUrl = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
            return imgUrl.lastIndexOf(".") > 0 ? imgUrl.substring(0, imgUrl.lastIndexOf(".")) : imgUrl;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private MediaScannerConnection mediaScanner;

    /**
     * 展示网络图片
     */
    public static ArrayList<PhotoBrowseBean> getPhotoBean(List<String> photos) {
        // A null list gives an empty result; each entry is wrapped as TYPE_NETWORK.
        ArrayList<PhotoBrowseBean> photoBrowseBeans = new ArrayList<>();
        if (photos != null) {
            for (int i = 0; i < photos.size(); i++) {
                photoBrowseBeans.add(new PhotoBrowseBean(PhotoBrowseBean.TYPE_NETWORK, photos.get(i)));
            }
        }
        return photoBrowseBeans;
    }

    /**
     * Replaced by every instantiateItem call, so it refers to the frame of the most recently built
     * page.
     */
    private FrameLayout photoFrame;

    /**
     * Builds one page view per photo. It counts from its own reference to the list but reads
     * entries from the activity's field, and both point to the same list object.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private ArrayList<PhotoBrowseBean> imageBeans;
        private LayoutInflater inflater;
        private Context context;

        ImagePagerAdapter(ArrayList<PhotoBrowseBean> imageBeans, Context context) {
            this.imageBeans = imageBeans;
            this.context = context;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imageBeans.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Tapping the frame around the photo closes the screen; taps on the photo itself go to
            // the two tap listeners.
            View imageLayout = inflater.inflate(R.layout.item_photo_view, view, false);
            photoFrame = (FrameLayout) imageLayout.findViewById(R.id.flyt_photo);
            photoFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.image);
            imageView.setOnPhotoTapListener(new PhotoTapListener());
            imageView.setOnOutsidePhotoTapListener(new OutsidePhotoTapListener());
            if (PhotoBrowseActivity.this.imageBeans != null) {
                PhotoBrowseBean imageBean = PhotoBrowseActivity.this.imageBeans.get(position);
                if (imageBean != null) {
                    if (imageBean.getType() == PhotoBrowseBean.TYPE_LOCAL) {
                        byte[] bytes = null;
                        try {
                            // Local photos are compressed from their path and the first returned
                            // byte array is shown; after an IOException the display call receives
                            // null.
                            bytes = ImageCompress.compressToBytes(context, imageBean.getPath())[0];
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        ImageHelper.displayImageBytes(context, bytes, imageView);
                    } else if (imageBean.getType() == PhotoBrowseBean.TYPE_NETWORK || imageBean.getType() == PhotoBrowseBean.TYPE_URI) {
                        if (context != null && context instanceof Activity) {
                            ImageHelper.loadImage((Activity) context, imageBean.getUrl(), imageView);
                        }
                    }
                }
            }
            // The page object returned is the inflated view itself, which isViewFromObject and
            // destroyItem depend on.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public int getItemPosition(Object object) {
            // Treats every page as changed, so after a deletion no old page is reused at a shifted
            // index.
            return POSITION_NONE;
        }

    }

    /**
     * In publish mode a tap toggles the top bar; otherwise it closes the screen.
     */
    private class PhotoTapListener implements OnPhotoTapListener {

        @Override
        public void onPhotoTap(ImageView view, float x, float y) {
            if (isDynamicPublish) {
                if (llTop.getVisibility() == View.VISIBLE)
                    llTop.setVisibility(View.GONE);
                else
                    llTop.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        }
    }

    /**
     * Handles taps beside the photo the same way as taps on it.
     */
    private class OutsidePhotoTapListener implements OnOutsidePhotoTapListener {
        @Override
        public void onOutsidePhotoTap(ImageView imageView) {
            if (isDynamicPublish) {
                if (llTop.getVisibility() == View.VISIBLE)
                    llTop.setVisibility(View.GONE);
                else
                    llTop.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        }
    }

    @Override
    public String getPageName() {
        // Fixed page name returned for this screen.
        return "图片查看界面";
    }
}
