package com.welraro.android.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's image loading, on Glide (GlideApp). Placeholder ids of 0 mean none; a placeholder is
 * also shown when the load fails. Loads started for a finishing or destroyed activity, or a
 * fragment that is not attached, are skipped.
 */
public class ImageHelper {

    /**
     * Loads of a bitmap without a view (or with a view the listener fills itself). onLoadingComplete
     * gets the bitmap on success; onLoadFailed may be overridden to learn of a failure.
     */
    public static abstract class ImageLoadingListener implements RequestListener<BitmapDrawable> {

        private View view;

        public abstract void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<BitmapDrawable> target, boolean isFirstResource) {
            return false;
        }

        /**
         * The listener takes the bitmap, so a view given to the load is not filled by Glide.
         */
        @Override
        public boolean onResourceReady(BitmapDrawable resource, Object model, Target<BitmapDrawable> target, DataSource dataSource, boolean isFirstResource) {
            onLoadingComplete(model == null ? null : String.valueOf(model), view, resource == null ? null : resource.getBitmap());
            return true;
        }
    }

    /**
     * Answer of loadDrawable(Context, String, LoadImageListener).
     */
    public interface LoadImageListener {
        void onImageLoaded(String resourceUrl, Drawable drawable, Transition<? super Drawable> transition);
    }

    private static boolean isUsable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static RequestManager with(Context context) {
        return isUsable(context) ? GlideApp.with(context) : null;
    }

    private static RequestManager with(Fragment fragment) {
        return fragment != null && fragment.isAdded() && isUsable(fragment.getActivity()) ? GlideApp.with(fragment) : null;
    }

    private static RequestOptions placeholderOptions(int placeholder) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        return options;
    }

    private static void into(RequestManager manager, Object model, ImageView imageView, RequestOptions options) {
        if (manager == null || imageView == null) {
            return;
        }
        manager.load(model).apply(options).into(imageView);
    }

    /**
     * Loads a BitmapDrawable for the listener: into the view when one is given (the placeholder
     * shows there, the listener sets the bitmap), else into an off-screen target. Off the main
     * thread the load waits for its answer on the calling thread.
     */
    private static void loadForListener(RequestManager manager, String url, ImageView imageView, RequestOptions options, final ImageLoadingListener listener) {
        if (manager == null || listener == null) {
            return;
        }
        listener.view = imageView;
        RequestBuilder<BitmapDrawable> builder = manager.as(BitmapDrawable.class).load(url).apply(options);
        if (Looper.myLooper() != Looper.getMainLooper()) {
            try {
                BitmapDrawable drawable = builder.submit().get();
                listener.onLoadingComplete(url, imageView, drawable == null ? null : drawable.getBitmap());
            } catch (Exception e) {
                listener.onLoadFailed(e.getCause() instanceof GlideException ? (GlideException) e.getCause() : null, url, null, true);
            }
            return;
        }
        builder = builder.listener(listener);
        if (imageView != null) {
            builder.into(imageView);
        } else {
            builder.into(new CustomTarget<BitmapDrawable>() {
                @Override
                public void onResourceReady(@NonNull BitmapDrawable resource, @Nullable Transition<? super BitmapDrawable> transition) {
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        into(with(context), url, imageView, placeholderOptions(placeholder));
    }

    public static void loadImage(Fragment fragment, String url, ImageView imageView, int placeholder) {
        into(with(fragment), url, imageView, placeholderOptions(placeholder));
    }

    /**
     * Shows placeholder while loading and errorRes when the load fails.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int errorRes) {
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        if (errorRes != 0) {
            options = options.error(errorRes);
        }
        into(with(context), url, imageView, options);
    }

    /**
     * Requests the image at width x height pixels (Target.SIZE_ORIGINAL, Integer.MIN_VALUE, keeps
     * the original size).
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, int width, int height) {
        into(with(context), url, imageView, placeholderOptions(placeholder).override(width, height));
    }

    /**
     * circle crops the image to a circle.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, boolean circle) {
        RequestOptions options = placeholderOptions(placeholder);
        into(with(context), url, imageView, circle ? options.circleCrop() : options);
    }

    public static void loadImage(Context context, String url, ImageLoadingListener listener) {
        loadForListener(with(context), url, null, new RequestOptions(), listener);
    }

    public static void loadImage(Fragment fragment, String url, ImageLoadingListener listener) {
        loadForListener(with(fragment), url, null, new RequestOptions(), listener);
    }

    /**
     * circle crops the bitmap to a circle. May be called off the main thread.
     */
    public static void loadImage(Context context, String url, ImageLoadingListener listener, boolean circle) {
        RequestOptions options = new RequestOptions();
        loadForListener(Looper.myLooper() == Looper.getMainLooper() ? with(context) : GlideApp.with(context.getApplicationContext()),
                url, null, circle ? options.circleCrop() : options, listener);
    }

    /**
     * The view shows the placeholder; the listener gets the bitmap and sets it.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholder, ImageLoadingListener listener) {
        loadForListener(with(context), url, imageView, placeholderOptions(placeholder), listener);
    }

    /**
     * Avatars and head images: cropped to a circle.
     */
    public static void loadAvatar(Context context, String url, ImageView imageView, int placeholder) {
        into(with(context), url, imageView, placeholderOptions(placeholder).circleCrop());
    }

    /**
     * Fills the view, cropping the middle of the image.
     */
    public static void loadImageCrop(Context context, String url, ImageView imageView, int placeholder) {
        into(with(context), url, imageView, placeholderOptions(placeholder).centerCrop());
    }

    /**
     * Cropped to fill the view, with rounded corners of radius pixels.
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView, int placeholder, int radius) {
        RequestOptions options = placeholderOptions(placeholder);
        options = radius > 0 ? options.transform(new CenterCrop(), new RoundedCorners(radius)) : options.centerCrop();
        into(with(context), url, imageView, options);
    }

    /**
     * Blurred (for backgrounds): the image is shrunk sampling times, then blurred with radius.
     */
    public static void loadBlurImage(Context context, String url, ImageView imageView, int placeholder, int radius, int sampling) {
        into(with(context), url, imageView, placeholderOptions(placeholder).transform(new CenterCrop(), new BlurTransformation(radius, sampling)));
    }

    public static void loadImageUri(Context context, Uri uri, ImageView imageView, int placeholder) {
        into(with(context), uri, imageView, placeholderOptions(placeholder));
    }

    public static void displayImageBytes(Context context, byte[] bytes, ImageView imageView) {
        into(with(context), bytes, imageView, new RequestOptions());
    }

    /**
     * An image for a normal and a pressed state, each at width x height; with an empty pressedUrl
     * the normal image is used alone.
     */
    public static void loadPressedImage(final ImageView imageView, final int width, final int height, String url, final String pressedUrl) {
        if (imageView == null) {
            return;
        }
        final RequestManager manager = with(imageView.getContext());
        if (manager == null) {
            return;
        }
        final StateListDrawable states = new StateListDrawable();
        manager.load(url).override(width, height).into(new CustomTarget<Drawable>(width, height) {
            @Override
            public void onResourceReady(@NonNull final Drawable normal, @Nullable Transition<? super Drawable> transition) {
                if (TextUtils.isEmpty(pressedUrl)) {
                    imageView.setImageDrawable(normal);
                    return;
                }
                manager.load(pressedUrl).override(width, height).into(new CustomTarget<Drawable>(width, height) {
                    @Override
                    public void onResourceReady(@NonNull Drawable pressed, @Nullable Transition<? super Drawable> transition) {
                        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
                        states.addState(new int[]{android.R.attr.state_selected}, pressed);
                        states.addState(new int[]{}, normal);
                        imageView.setImageDrawable(states);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        imageView.setImageDrawable(normal);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * The bitmap at width x height, waited for on the calling thread (not the main thread); null
     * on failure.
     */
    public static Bitmap loadBitmap(Context context, String url, int width, int height) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return GlideApp.with(context.getApplicationContext()).asBitmap().load(url).submit(width, height).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void loadBitmap(Context context, String url, int width, int height, ImageLoadingListener listener) {
        loadForListener(with(context), url, null, new RequestOptions().override(width, height), listener);
    }

    public static void loadBitmap(Context context, String url, ImageLoadingListener listener) {
        loadForListener(with(context), url, null, new RequestOptions(), listener);
    }

    /**
     * The drawable at about size x size pixels (a chat line's picture, shown size high), waited for
     * on the calling thread (not the main thread); the placeholder drawable on failure (null for 0).
     */
    public static Drawable loadDrawable(Context context, String url, int size, int placeholder) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        try {
            return GlideApp.with(context.getApplicationContext()).load(url).submit(size, size).get();
        } catch (Exception e) {
            e.printStackTrace();
            return placeholder == 0 ? null : context.getDrawable(placeholder);
        }
    }

    public static void loadDrawable(Context context, final String url, final LoadImageListener listener) {
        RequestManager manager = with(context);
        if (manager == null || listener == null) {
            return;
        }
        manager.load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                listener.onImageLoaded(url, resource, transition);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public static void generatePalette(Context context, Drawable drawable, Palette.PaletteAsyncListener listener) {
        if (drawable == null || listener == null) {
            return;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        Palette.from(bitmap).generate(listener);
    }

    /**
     * Decodes a resource shrunk by a power of two so that it is still at least reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmap(Resources resources, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        int inSampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
                inSampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    /**
     * The size a chat image is shown at: the longer side becomes 149dp, the shorter keeps the ratio
     * but is at least 60dp. Applying it to its own answer gives the same answer. {0, 0} for an
     * empty size.
     */
    public static int[] getDisplaySize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return new int[]{0, 0};
        }
        int maxSide = ScreenUtils.dp2px(149f);
        int minSide = ScreenUtils.dp2px(60f);
        if (width >= height) {
            return new int[]{maxSide, Math.max(minSide, Math.round(1f * height * maxSide / width))};
        }
        return new int[]{Math.max(minSide, Math.round(1f * width * maxSide / height)), maxSide};
    }

    /**
     * Paths of the images on the device, newest first.
     */
    public static List<String> getAllImagePaths(Context context) {
        List<String> paths = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (!TextUtils.isEmpty(path)) {
                        paths.add(path);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }

    /**
     * Stops a load into the view and frees what it showed.
     */
    public static void clear(Context context, ImageView imageView) {
        RequestManager manager = with(context);
        if (manager != null && imageView != null) {
            manager.clear(imageView);
        }
    }

    /**
     * Must run on the main thread.
     */
    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Runs off the main thread (Glide requires it); from the main thread it starts a thread.
     */
    public static void clearDiskCache(final Context context) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(context).clearDiskCache();
                }
            }, "glide-clear-disk").start();
        } else {
            Glide.get(context).clearDiskCache();
        }
    }

    /**
     * Shrinks the bitmap sampling times and blurs it with a box blur of the given radius, three
     * passes each way.
     */
    private static class BlurTransformation extends BitmapTransformation {
        private static final String ID = "com.welraro.android.sdk.util.ImageHelper.BlurTransformation";
        private final int radius;
        private final int sampling;

        BlurTransformation(int radius, int sampling) {
            this.radius = Math.max(1, radius);
            this.sampling = Math.max(1, sampling);
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = Math.max(1, toTransform.getWidth() / sampling);
            int height = Math.max(1, toTransform.getHeight() / sampling);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
            int[] pixels = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, width, height, radius, true);
                boxBlur(buffer, pixels, width, height, radius, false);
            }
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, width, 0, 0, width, height);
            return result;
        }

        private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < length; i++) {
                    int a = 0, r = 0, g = 0, b = 0, count = 0;
                    for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                        int p = horizontal ? in[line * width + k] : in[k * width + line];
                        a += (p >>> 24) & 0xff;
                        r += (p >> 16) & 0xff;
                        g += (p >> 8) & 0xff;
                        b += p & 0xff;
                        count++;
                    }
                    int value = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                    if (horizontal) {
                        out[line * width + i] = value;
                    } else {
                        out[i * width + line] = value;
                    }
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
        }

        @Override
        public int hashCode() {
            return ID.hashCode() + radius * 1000 + sampling * 10;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update((ID + radius + "," + sampling).getBytes(Charset.forName("UTF-8")));
        }
    }
}
