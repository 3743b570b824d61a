/*
 * Lets the user pick up to selectCount local images from a grid and hands the chosen paths back to
 * the caller. initData builds the adapter over an empty path list and fills it only once storage
 * permission is granted; if permission is denied, the screen finishes. Taps reach onSelected,
 * which toggles a path in mSelectList and refreshes both the grid and the title counter. Every
 * exit goes through finish, which packs mSelectList and, after a camera shot, that photo's index
 * into a RESULT_OK intent.
 */
package com.cydero.m95xiu.img;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.PermissionUtil;
import com.welraro.android.sdk.view.TitleBarView;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.m95xiu.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectPhotoActivity extends BaseActivity implements TitleBarView.OnTitleBarClickListener, ImageAdapter.onImgSelecteListener {

    @BindView(R.id.gv_imgs)
    GridView gvImgs;
    @BindView(R.id.pg_bar)
    ProgressBar pgBar;

    @Autowired(name = "return_img_count")
    int selectCount;

    @Autowired(name = "return_img_urls")
    ArrayList<String> mSelectList;

    /**
     * The adapter holds this same list instance, so addAll followed by notifyDataSetChanged is
     * enough to show the loaded images.
     */
    private List<String> imagePaths;
    private ImageAdapter imageAdapter;
    private XiuWeakHandler handler;
    /**
     * Stays -1 unless a camera photo was added in onActivityResult; finish only sends the index
     * extra when it is 0 or more.
     */
    private int takePhotoIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Later steps call size() and pass this list to the adapter, so it must be non-null before
        // initData runs.
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }
        setContentView(R.layout.activity_img_gridview);
        initData();
    }

    @Override
    public void finish() {
        // The result is RESULT_OK on every path through finish, including permission denial and
        // the title button, and carries whatever is currently selected.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("return_img_urls", mSelectList);
        if (takePhotoIndex > -1) {
            intent.putExtra("return_img_take_photo_index", takePhotoIndex);
        }
        setResult(RESULT_OK, intent);
        if (handler != null) {
            // Pending callbacks are dropped, and the field is set to null so that a second finish
            // call skips this block.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.finish();
    }

    private void initData() {

        imagePaths = new ArrayList<>();
        handler = new XiuWeakHandler();
        // The adapter shares mSelectList, so selections made here and in onSelected appear in the
        // grid after each notify.
        imageAdapter = new ImageAdapter(this, imagePaths, mSelectList, selectCount);
        imageAdapter.setSelectListener(this);
        gvImgs.setAdapter(imageAdapter);

        pgBar.setIndeterminate(true);
        pgBar.setVisibility(View.VISIBLE);
        PermissionUtil.requestStoragePermission(this, new PermissionUtil.OnPermissionResultListener() {
            @Override
            public void onPermissionGranted(Context context, List<String> permissions) {
                super.onPermissionGranted(context, permissions);
                // Images are loaded only inside the grant callback, so on denial the grid stays
                // empty and the screen closes.
                List<String> localImgs = ImageHelper.getAllImagePaths(SelectPhotoActivity.this);
                imagePaths.addAll(localImgs);
                pgBar.setVisibility(View.GONE);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPermissionDenied(Context context, List<String> permissions, List<String> granted) {
                super.onPermissionDenied(context, permissions, granted);
                pgBar.setVisibility(View.GONE);
                finish();
            }
        });

        if (titleBarView != null) {
            // The counter shows the selected count over the limit; for example, 2 chosen with a
            // limit of 9 gives 2/9 after the prefix.
            titleBarView.setRightText("完成" + "" + mSelectList.size() + "/" + selectCount);
        }
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null) {
            titleBarView.setTitle("选择图片");
            titleBarView.setRightString(R.string.common_complete);
            titleBarView.setOnTitleBarClickListener(this);
        }
    }

    @Override
    public void onClick(View v, int id) {
        if (id == R.string.common_complete) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The camera path comes from the adapter; only a non-empty path is appended, and then
            // the screen closes at once, returning it with the rest.
            if (imageAdapter != null && !TextUtils.isEmpty(imageAdapter.getCameraImagePath())) {
                mSelectList.add(imageAdapter.getCameraImagePath());
                takePhotoIndex = mSelectList.indexOf(imageAdapter.getCameraImagePath());
                finish();
            }
        }
    }

    @Override
    public void onSelected(int i) {
        // Paths are matched by value, so tapping an already selected image removes it whatever its
        // position in the list.
        if (mSelectList.contains(imagePaths.get(i))) {
            mSelectList.remove(imagePaths.get(i));
        } else {
            // This is size >= selectCount. With a limit of 3 and 3 chosen, 3 > 2 holds, so a toast
            // appears and nothing is added. A limit of 0 blocks every addition, but deselecting is
            // never blocked.
            if (mSelectList.size() > selectCount - 1) {
                ApplicationUtil.showShortToast(getString(R.string.xiu_select_phone_limit, selectCount + ""));
                return;
            }
            mSelectList.add(imagePaths.get(i));

        }
        imageAdapter.notifyDataSetChanged();

        if (titleBarView != null) {
            titleBarView.setRightText("完成" + "" + mSelectList.size() + "/" + selectCount);
        }
    }

    @Override
    public String getPageName() {
        return "本地图片";
    }
}
