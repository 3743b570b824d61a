package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/** How well a text reads as drawn: its glyphs' colour against what lies under them, read off the window's pixels. */
public final class Contrast {

    private Contrast() {
    }

    /** The contrast (1 to 21) of the whole text as drawn (its first line). */
    public static double of(TextView v) {
        return of(v, 0, v.getText().length());
    }

    /** The contrast (1 to 21) of the characters from..to (on one line) as drawn. */
    public static double of(TextView v, int from, int to) {
        int[] c = colours(v, from, to);
        return between(c[0], c[1]);
    }

    /**
     * The characters from..to (on one line) as drawn on the window: {the glyphs' colour, the colour under them}, i.e.
     * the pixel farthest in luminance from the colour that covers most of their box, and that colour.
     */
    public static int[] colours(TextView v, int from, int to) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Layout l = v.getLayout();
        int line = l.getLineForOffset(from);
        int x = at[0] + v.getTotalPaddingLeft() - v.getScrollX();
        int y = at[1] + v.getTotalPaddingTop() - v.getScrollY();
        int right = (int) Math.ceil(to < l.getLineEnd(line) ? l.getPrimaryHorizontal(to) : l.getLineRight(line));
        Map<Integer, Integer> count = count(v, new Rect(x + (int) l.getPrimaryHorizontal(from), y + l.getLineTop(line),
                x + right, y + l.getLineBottom(line)));
        int behind = most(count);
        int ink = behind;
        for (int c : count.keySet()) {
            if (Math.abs(Color.luminance(c) - Color.luminance(behind)) > Math.abs(Color.luminance(ink) - Color.luminance(behind))) {
                ink = c;
            }
        }
        return new int[] {ink, behind};
    }

    /** The contrast of the text's colour with the colour that covers most of the view's box (its icons too), as ScreenCheck reads it. */
    public static double inBox(TextView v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return between(v.getCurrentTextColor(), most(count(v, new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight()))));
    }

    /** How many pixels of each colour the window shows in the box. */
    private static Map<Integer, Integer> count(View v, Rect box) {
        Bitmap b = drawn(v.getRootView());
        box.intersect(0, 0, b.getWidth(), b.getHeight());
        Map<Integer, Integer> count = new HashMap<>();
        for (int j = box.top; j < box.bottom; j++) {
            for (int i = box.left; i < box.right; i++) {
                count.merge(b.getPixel(i, j), 1, Integer::sum);
            }
        }
        return count;
    }

    private static int most(Map<Integer, Integer> count) {
        return count.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
    }

    /** The view as drawn, in a bitmap of its size. */
    public static Bitmap drawn(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /** The contrast (1 to 21) of two colours. */
    public static double between(int a, int b) {
        double la = Color.luminance(a) + 0.05;
        double lb = Color.luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }
}
