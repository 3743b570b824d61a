/*
 * Shows one image, whose URL comes from the "imgurl" argument, in a scalable image view, with a
 * progress bar while it loads and a reload label if loading returns no bitmap. onCreate reads the
 * URL, onActivityCreated hides the reload label, wires its click and starts the first load, and
 * each reload click starts the same load again. The load callback is the only place that swaps the
 * progress bar for the image or the reload label.
 */
package com.welraro.android.sdk.Fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.android.sdk.R;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.ScaleImageView;

public class BigImageFragment extends CommonFragment implements View.OnClickListener {
    /**
     * Last bitmap delivered by the loader, kept even when the views are gone and no longer shown.
     */
    private Bitmap bitmap;

    @BindView(R.id.iv_big)
    protected ScaleImageView mScaleImgView;
    @BindView(R.id.pb_img)
    protected ProgressBar mPb;
    @BindView(R.id.tv_reload)
    protected TextView tv_reload;

    String mImgUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before onCreate, since a missing bundle throws here; a bundle
        // without "imgurl" leaves mImgUrl null, and then no load is ever started.
        mImgUrl = getArguments().getString("imgurl");
    }

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and through the activity set in CommonFragment;
        // CommonFragment.onCreateView stores and returns the result itself, so the assignment here
        // is repeated there.
        rootView = LayoutInflater.from(activity).inflate(R.layout.item_browser_big_img, null);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The reload label starts hidden and only appears after a load finishes with a null
        // bitmap.
        tv_reload.setVisibility(View.GONE);
        tv_reload.setOnClickListener(this);
        loadImage(mImgUrl);
    }

    @Override
    public void onClick(View v) {
            if (v.getId() == R.id.tv_reload) {
                // Resets the views to the loading state before retrying; loadImage repeats the
                // image and progress steps itself.
                tv_reload.setVisibility(View.GONE);
                mScaleImgView.setVisibility(View.GONE);
                mPb.setVisibility(View.VISIBLE);
                loadImage(mImgUrl);
            }
    }

    private void loadImage(String ImageUrl) {
        // With a null URL the progress bar stays visible and the reload label stays hidden,
        // because no callback ever arrives.
        mScaleImgView.setVisibility(View.GONE);
        mPb.setVisibility(View.VISIBLE);
        if (ImageUrl != null) {
            ImageHelper.loadImage(BigImageFragment.this, ImageUrl, new ImageHelper.ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmapNew) {
                    bitmap = bitmapNew;
                    // The callback can arrive after the bound fields have been set to null, so the
                    // views are only touched while all three are still bound.
                    if (mScaleImgView == null || mPb == null || tv_reload == null) {
                        return;
                    }
                    if (bitmap != null) {
                        mScaleImgView.setImageBitmap(bitmap);
                        mScaleImgView.setVisibility(View.VISIBLE);
                        mPb.setVisibility(View.GONE);
                        tv_reload.setVisibility(View.GONE);
                    } else {
                        // A null bitmap counts as a failed load: the progress bar is hidden and
                        // the reload label lets the user try again; the image view stays hidden.
                        tv_reload.setVisibility(View.VISIBLE);
                        mPb.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    @Override
    public String getPageName() {
        // Name reported by CommonFragment to statistics on resume and pause.
        return "查看大图frg";
    }
}
