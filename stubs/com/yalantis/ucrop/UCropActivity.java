/*
 * Replacement written for this project (stubs/): a small stand-in for uCrop (com.yalantis.ucrop), which no
 * registry serves. The crop screen crops the picture to the asked aspect ratio around its centre, scales
 * it down to the asked largest size and writes it to the destination: no interactive cropping.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen: crops at once and returns. The picture is cut to the asked aspect ratio around its
 * centre (none asked: the whole picture), scaled down to the largest asked size, and written to the
 * destination Uri in the asked format and quality (default JPEG 90). Result: RESULT_OK with the
 * destination (UCrop.getOutput), or UCrop.RESULT_ERROR with the error (UCrop.getError).
 * Declare it in the manifest: &lt;activity android:name="com.yalantis.ucrop.UCropActivity"/&gt;.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            Bitmap source = decode(input);
            Bitmap cropped = crop(source,
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0),
                    intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0),
                    intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            String formatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
            if (formatName != null) {
                format = Bitmap.CompressFormat.valueOf(formatName);
            }
            int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
            write(cropped, output, format, quality);
            Intent result = new Intent()
                    .putExtra(UCrop.EXTRA_OUTPUT_URI, output)
                    .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.getHeight() == 0 ? 0f : 1f * cropped.getWidth() / cropped.getHeight())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                    .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight());
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private Bitmap decode(Uri input) throws IOException {
        try (InputStream in = "file".equals(input.getScheme()) || input.getScheme() == null
                ? new java.io.FileInputStream(input.getPath())
                : getContentResolver().openInputStream(input)) {
            if (in == null) {
                throw new IOException("Cannot read " + input);
            }
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Not an image: " + input);
            }
            return bitmap;
        }
    }

    static Bitmap crop(Bitmap source, float ratioX, float ratioY, int maxWidth, int maxHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        int cw = w;
        int ch = h;
        if (ratioX > 0 && ratioY > 0) {
            float ratio = ratioX / ratioY;
            if (w > h * ratio) {
                cw = Math.max(1, Math.round(h * ratio));
            } else {
                ch = Math.max(1, Math.round(w / ratio));
            }
        }
        Bitmap cropped = (cw == w && ch == h) ? source
                : Bitmap.createBitmap(source, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (maxWidth > 0 && maxHeight > 0 && (cw > maxWidth || ch > maxHeight)) {
            float scale = Math.min(1f * maxWidth / cw, 1f * maxHeight / ch);
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cw * scale)),
                    Math.max(1, Math.round(ch * scale)), true);
        }
        return cropped;
    }

    private void write(Bitmap bitmap, Uri output, Bitmap.CompressFormat format, int quality) throws IOException {
        OutputStream out;
        if ("file".equals(output.getScheme()) || output.getScheme() == null) {
            File file = new File(output.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(file);
        } else {
            out = getContentResolver().openOutputStream(output);
        }
        if (out == null) {
            throw new IOException("Cannot write " + output);
        }
        try (OutputStream o = out) {
            if (!bitmap.compress(format, quality, o)) {
                throw new IOException("Cannot encode the cropped image");
            }
        }
    }
}
