/*
 * Static helpers that put an image into an ImageView, either from a drawable resource id or by
 * loading a URL through ImageHelper with the user-icon drawable as placeholder.
 */
package com.cydero.library.dobyfunction.binding.adapter;

import android.widget.ImageView;

import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.dobyfunction.R;

public class ImageViewAdapter {
    public static void setImageResource(ImageView view,int imageRes){
        view.setImageResource(imageRes);
    }

    public static void loadImageUrl(ImageView view,String imageUrl){
        ImageHelper.loadImage(DobyApp.app(), imageUrl, view, R.drawable.img_user_icon, true);
    }


}
