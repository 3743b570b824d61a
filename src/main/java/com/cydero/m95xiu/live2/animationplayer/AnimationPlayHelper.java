/*
 * Queues gift and knight animations, loads each one's JSON description in queue order and hands it
 * to the AnimationPlayer singleton. playByName and playById resolve the JSON path and asset
 * directory into an AnimationItem and call enqueue. Only one JsonLoader runs at a time, and
 * onJsonLoaded takes the head item, passes its JSON on and starts loading the next item. loadImage
 * answers asset requests for an item by path: it draws text, fetches avatars or gift icons, or
 * reads files from the item's directory. Draw-start, start and main-end callbacks are forwarded to
 * the last listener given.
 */
package com.cydero.m95xiu.live2.animationplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.img.ImageCompress;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.StrokeText;
import com.cydero.m95xiu.live2.db.bean.GiftBean;
import com.cydero.m95xiu.live2.manager.LiveFileManager2;
import com.cydero.m95xiu.live2.manager.LiveGiftManager2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.LinkedList;

public class AnimationPlayHelper implements AnimationPlayer.AnimationLister,
        ILoadImageListener<AnimationPlayHelper.AnimationItem>, JsonLoaderListener {

    /**
     * Items waiting for their JSON; the head is the item whose JSON the running loader reads.
     */
    private LinkedList<AnimationItem> items = new LinkedList<>();
    /**
     * Non-null while a load is in flight. enqueue starts a loader only when this is null, and
     * onJsonLoaded sets it back to null when the queue empties.
     */
    private JsonLoader loader;
    private Context context;
    /**
     * Replaced on every playBy call, so forwarded callbacks go to the most recent caller's
     * listener.
     */
    private AnimationPlayer.AnimationLister listener;

    /**
     * Knight items always use knight.json in the knight directory. Other items use jsonDir +
     * name/name.json, e.g. "rose" gives jsonDir + "rose/rose.json" with a "/" separator. Returns
     * false without queueing when FileUtils.isFileExists rejects the path. The repeat count is fixed at 1.
     */
    public boolean playByName(String name, Context ctx, AnimationItem item, AnimationPlayer.AnimationLister lister) {
        this.context = ctx.getApplicationContext();
        listener = lister;
        if (item.knight) {
            String json = LiveGiftManager2.knightEffectDir.concat("knight.json");
            if (!FileUtils.isFileExists(json) || TextUtils.isEmpty(json)) {
                return false;
            }

            item.directory = LiveGiftManager2.knightEffectDir;
            item.jsonPath = json;
            item.repeatCount = 1;
        } else {
            String json = LiveGiftManager2.jsonDir.concat(name).concat(File.separator).concat(name).concat(".json");
            if (!FileUtils.isFileExists(json) || TextUtils.isEmpty(json)) {
                return false;
            }

            item.directory = LiveGiftManager2.jsonDir.concat(name).concat(File.separator);
            item.jsonPath = json;
            item.repeatCount = 1;
        }
        enqueue(item);
        return true;
    }

    public boolean playById(int times, Context ctx, AnimationItem item, AnimationPlayer.AnimationLister lister) {
        this.context = ctx.getApplicationContext();
        listener = lister;
        String json = "";
        // Custom gifts take their JSON and directory from LiveFileManager2. Others use giftsDir +
        // id/id.json, so giftId 12 gives giftsDir + "12/12.json" and the directory giftsDir +
        // "12/".
        if (item.fromFile) {
            json = LiveFileManager2.getInstance().getCustomGiftJsonPath(item.giftId);
        } else {
            json = LiveGiftManager2.giftsDir.concat(String.valueOf(item.giftId)).concat(File.separator).concat(String.valueOf(item.giftId)).concat(".json");
        }

        if (!FileUtils.isFileExists(json) || TextUtils.isEmpty(json)) {
            return false;
        }

        item.directory = item.fromFile ? LiveFileManager2.getInstance().getCustomGiftDir(item.giftId) : LiveGiftManager2.giftsDir.concat(String.valueOf(item.giftId)).concat(File.separator);
        item.jsonPath = json;
        // Unlike playByName, the caller's times becomes the repeat count.
        item.repeatCount = times;
        enqueue(item);
        return true;
    }

    @Override
    public void onAllEnd() {

    }

    private void enqueue(AnimationItem item) {
        items.add(item);
        // Only an item entering an idle helper starts a load. Later items wait for onJsonLoaded to
        // chain to them, which keeps loads and playback in queue order.
        if (loader == null) {
            loader = new JsonLoader(this);
            if (!TextUtils.isEmpty(item.jsonPath)) {
                loader.execute(item.jsonPath);
            }
        }
    }

    @Override
    public void onDrawStart(int targetId) {
        if (listener != null) {
            listener.onDrawStart(targetId);
        }
    }

    @Override
    public void onAnimationStart(int targetId) {
        if (listener != null) {
            listener.onAnimationStart(targetId);
        }
    }

    @Override
    public void onMainEnd(int targetId) {
        if (listener != null) {
            listener.onMainEnd(targetId);
        }
    }

    @Override
    public byte[] loadImage(AnimationItem item, String path) {
        // Asset names are matched by suffix in this order. A path that matches none falls through
        // to a file read from the item's directory.
        if (path.endsWith("gift.png")) {
            GiftBean bean = LiveGiftManager2.getInstance().getGift(item.giftId);
            String url = "";
            if (bean != null) {
                url = bean.getImage();
            }
            // The gift icon comes from LiveGiftManager2, loaded at ScreenUtils.dp2px(50f) in both
            // dimensions. An unknown gift passes an empty URL.
            Bitmap bitmap = ImageHelper.loadBitmap(context, url, ScreenUtils.dp2px(50f), ScreenUtils.dp2px(50f));
            byte[] bytes = ImageCompress.bitmapToBytes(bitmap, ImageCompress.PNG_FORMAT);
            return bytes;
        } else if (path.endsWith("anchor_avatar.png")) {
            Bitmap bitmap = ImageHelper.loadBitmap(context, item.anchorName, ScreenUtils.dp2px(50f), ScreenUtils.dp2px(50f));
            byte[] bytes = ImageCompress.bitmapToBytes(bitmap, ImageCompress.PNG_FORMAT);
            return bytes;
        } else if (path.endsWith("user_avatar.png")) {
            Bitmap bitmap = ImageHelper.loadBitmap(context, item.userName, ScreenUtils.dp2px(50f), ScreenUtils.dp2px(50f));
            byte[] bytes = ImageCompress.bitmapToBytes(bitmap, ImageCompress.PNG_FORMAT);
            return bytes;
        } else if (path.endsWith("nickname.png")) {
            // Text assets encode their style in the file name, split on '_': a color hex without
            // '#', the font size in px, the width and the height. For example,
            // "ffffff_24_200_40_nickname.png" gives color #ffffff, size 24 and a 200x40 bitmap. A
            // non-numeric part throws NumberFormatException.
            String[] p = path.split("_");
            String color = "#".concat(p[0]);
            int fontSize = Integer.valueOf(p[1]);
            int width = Integer.valueOf(p[2]);
            int height = Integer.valueOf(p[3]);
            String nickname = item.userNickname;
            // With no nickname, no bitmap is drawn and null is returned.
            if (nickname == null || nickname.isEmpty()) {
                return null;
            }
            // The name is cut to maxNameLength, or to 6 when that limit is 0 or less, and "..." is
            // appended. With limit 6, an 8-char name becomes its first 6 chars plus "...".
            if (item.maxNameLength > 0) {
                if (nickname.length() > item.maxNameLength) {
                    nickname = nickname.substring(0, item.maxNameLength).concat("...");
                }
            } else {
                if (nickname.length() > 6) {
                    nickname = nickname.substring(0, 6).concat("...");
                }
            }
            // Knight entries append a fixed pledge phrase after the name, which may already be
            // truncated.
            if (item.knight) {
                nickname += "以爱之名，宣誓守护！";
            }
            return drawTextBitmap(nickname, width, height, color, fontSize);
        } else if (path.endsWith("nickname_anchor.png")) {
            String[] p = path.split("_");
            String color = "#".concat(p[0]);
            int fontSize = Integer.valueOf(p[1]);
            int width = Integer.valueOf(p[2]);
            int height = Integer.valueOf(p[3]);
            String nickname = item.anchorNickname;
            if (nickname == null || nickname.isEmpty()) {
                return null;
            }
            if (item.maxNameLength > 0) {
                if (nickname.length() > item.maxNameLength) {
                    nickname = nickname.substring(0, item.maxNameLength).concat("...");
                }
            } else {
                if (nickname.length() > 6) {
                    nickname = nickname.substring(0, 6).concat("...");
                }
            }
            return drawTextBitmap(nickname, width, height, color, fontSize);
        } else if (path.endsWith("giftname.png")) {
            String[] p = path.split("_");
            String color = "#".concat(p[0]);
            int fontSize = Integer.valueOf(p[1]);
            int width = Integer.valueOf(p[2]);
            int height = Integer.valueOf(p[3]);
            // The gift name is drawn without truncation.
            return drawTextBitmap(item.giftName, width, height, color, fontSize);
        }
        String file = null;
        // A separator is inserted only when neither side has one, so directory "/x/rose" and path
        // "img_0.png" give "/x/rose/img_0.png". Otherwise the two are joined as they are.
        if (!TextUtils.isEmpty(item.directory) && !TextUtils.isEmpty(path)) {
            if (!item.directory.endsWith(File.separator) && !path.startsWith(File.separator)) {
                file = item.directory + File.separator + path;
            } else {
                file = item.directory + path;
            }
        } else {
            file = item.directory + path;
        }
        FileUtils.isFileExists(file);
        // A missing or unreadable file yields an empty array from readFileBytes, not null.
        return readFileBytes(file);
    }

    /**
     * Renders text into an off-screen TextView measured and laid out at exactly width x height,
     * centered, with the size in pixels. It returns the drawing cache as PNG bytes, or null when
     * no cache was built. Color.parseColor throws IllegalArgumentException on a malformed color.
     */
    private byte[] drawTextBitmap(String text, int width, int height, String color, int fontSize) {
        TextView textView = new TextView(DobyApp.app().getApplicationContext());
        textView.setVisibility(View.VISIBLE);
        textView.setDrawingCacheEnabled(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor(color));
        textView.setText(text);
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        textView.layout(0, 0, width, height);
        textView.buildDrawingCache();
        Bitmap bitmap = textView.getDrawingCache();
        if (null == bitmap) {
            return null;
        }

        byte[] bytes = ImageCompress.bitmapToBytes(bitmap, ImageCompress.PNG_FORMAT);
        return bytes;
    }

    public static Bitmap createTextBitmap(String text, int width, int height, String color, int fontSize) {
        return createTextBitmapWithGravity(text, width, height, color, fontSize, Gravity.CENTER);
    }

    public static Bitmap createTextBitmapWithGravity(String text, int width, int height
            , String color, int fontSize, int gravity) {
        return createStrokedTextBitmap(text, width, height, color, fontSize, gravity,
                false, 0, 0);
    }

    /**
     * Draws off-screen like drawTextBitmap, but uses StrokeText and the chosen gravity and returns
     * the Bitmap itself. With bStroked false, stroke color, stroke width and spacing are all 0, so
     * createTextBitmap and createTextBitmapWithGravity draw plain text.
     */
    public static Bitmap createStrokedTextBitmap(String text, int width, int height, String color, int fontSize, int gravity,
                                                 boolean bStroked, int strokeColor, int strokeWidth) {
        StrokeText textView = new StrokeText(DobyApp.app().getApplicationContext());
        if (bStroked) {
            textView.setSpacing(10f);
            textView.setStrokeColor(strokeColor);
            textView.setStrokeWidth(strokeWidth);
        } else {
            textView.setSpacing(0f);
            textView.setStrokeColor(0);
            textView.setStrokeWidth(0);
        }
        textView.setVisibility(View.VISIBLE);
        textView.setDrawingCacheEnabled(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
        textView.setGravity(gravity);
        textView.setTextColor(Color.parseColor(color));
        textView.setText(text);
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        textView.layout(0, 0, width, height);
        textView.buildDrawingCache();
        Bitmap bitmap = textView.getDrawingCache();
        if (null == bitmap) {
            return null;
        }
        return bitmap;
    }

    /**
     * Sizes a buffer from available() and fills it with one read. Any exception is logged and
     * gives an empty array, and the input stream is closed in every case.
     */
    private byte[] readFileBytes(String path) {
        InputStream ins = null;
        ByteArrayOutputStream stream = null;
        try {
            ins = new FileInputStream(path);
            stream = new ByteArrayOutputStream();
            int size = ins.available();
            // 申请缓冲区
            byte[] buffer = new byte[size];
            ins.read(buffer);
            stream.write(buffer);
            stream.close();
            return stream.toByteArray();
        } catch (Exception ex) {
            ex.printStackTrace();
            return new byte[0];
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onJsonLoaded(String path, String json) {
        // The head item is removed before the check, so if its jsonPath does not match the loaded
        // path it leaves the queue anyway.
        AnimationItem item = items.poll();
        boolean isValid = item != null && json != null && !TextUtils.isEmpty(item.jsonPath) && item.jsonPath.equals(path);
        if (isValid) {
            AnimationPlayer.getInstance(context).setAnimationLister(this);
            // The item goes in as the target together with its repeat count, and this helper is
            // passed as the listener, so start and end callbacks come back here to be forwarded.
            AnimationPlayer.getInstance(context).enqueue(json, item.repeatCount, this, item);
        }
        if (!isValid) {// 动画不会播放，直接回调结束
            onMainEnd(item.getTargetId());
        }
        // Chains the load for the next item, or sets loader to null so the next enqueue starts
        // one.
        if (!items.isEmpty()) {
            loader = new JsonLoader(this);
            if (!TextUtils.isEmpty(items.peek().jsonPath)) {
                loader.execute(items.peek().jsonPath);
            }
        } else {
            loader = null;
        }
    }

    /**
     * Drops the listener, cancels any running load and empties the queue. Items already handed to
     * the player are not touched here.
     */
    public void release() {
        listener = null;
        if (loader != null) {
            loader.cancel(true);
        }
        if (ObjectUtils.isNotEmpty(new Object[]{items})) {
            for (int i = 0; i < items.size(); i++) {
                AnimationItem item = items.get(i);
            }
            items.clear();
        }
    }

    /**
     * Describes one queued animation: display data for its text and image assets, paths filled in
     * by playByName or playById, and the repeat count. The gift id doubles as the target id
     * reported in callbacks.
     */
    public static class AnimationItem implements AnimationPlayer.AnimationTarget {
        public int giftId = 0;
        public String giftName = "";
        public String anchorName = "";
        public String anchorNickname = "";
        public String userName = "";
        public String userNickname = "";
        public String directory = "";
        public String jsonPath = "";
        public int repeatCount = 1;
        /**
         * Nickname truncation limit used by loadImage; a value of 0 or less falls back to 6.
         */
        public int maxNameLength = 6;
        /**
         * When true, playById takes the paths for a custom gift from LiveFileManager2.
         */
        public boolean fromFile;
        /**
         * When true, playByName uses knight.json and loadImage adds the pledge suffix to the user
         * nickname.
         */
        public boolean knight = false;

        @Override
        public int getTargetId() {
            return giftId;
        }
    }

}
