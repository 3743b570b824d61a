package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What Android does for the app on a device, done here under Robolectric: the server stand-in on
 * this machine, the main looper run while the app's background calls come back, the activities the
 * app starts brought up, and what a screen shows read off it.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the server stand-in (stubs/server) on the port flavor.properties names, trusted by this JVM. */
    public static void startServer() throws Exception {
        server.Tls.trustInThisJvm();
        server.Server.start(8443);
    }

    /** What the installer gives the package on a device: a signing certificate. */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("3082")};
        // a phone's storage: the shared storage mounted (its free space is this machine's)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // and its system partition: 4 GB in 4 KB blocks, 1 GB of it free
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getRootDirectory(), 1 << 20, 1 << 18, 1 << 18);
        // activated before (A4 is not driven: its host is in the hidden assets/2.bin), so the activation's retry sends
        // nothing and toasts no network error over the screen a test reads
        com.cj.lib.myapp.database.table.RegisterTable.getInstance().markRegistered();
        // and the user answers the permission requests with yes
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(asked);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper for about the given time, letting background replies arrive. */
    public static void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Lets the window's running animations end as a device's display shows them (a pager sliding to the page
     * whose title was tapped, and its tab underline following): the clock moves on frame by frame for 600 ms
     * and each frame is drawn. Robolectric's clock stands still in {@link #run}, and it draws nothing by itself.
     */
    public static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 38; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            root.draw(canvas);
        }
        run(100);
    }

    /** A test's steps on the phone. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the steps with the phone's clock in a zone where it is the given hour now, then puts its zone back. */
    public static void atHour(int hour, Steps steps) throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        int offset = ((hour - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour()) % 24 + 24) % 24;
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset)));
        try {
            steps.run();
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    /** Brings up the activity of the intent, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        if (intent.getComponent() == null) {
            android.content.pm.ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            if (ri == null || !RuntimeEnvironment.getApplication().getPackageName().equals(ri.activityInfo.packageName)) {
                return null;
            }
            intent.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        run(300);
        return c.get();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The texts a user reads on the activity's window (see {@link #texts(View)}), in tree order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * The texts a user reads under root: of TextViews (buttons included) that are shown and whose text box
     * (inside their padding) is drawn, at least in part, inside the window and inside each clipping parent.
     */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, null);
        return out;
    }

    /** The drawn view under root that shows the text (or one of its tappable parents' child), or null. */
    public static TextView shown(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, new ArrayList<>(), found);
        for (TextView v : found) {
            if (v.getText().toString().equals(text)) {
                return v;
            }
        }
        return null;
    }

    /** Whether the user sees the view: shown, larger than 0 px, and lying (at least in part) inside the window. */
    public static boolean drawn(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        if (v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return true;
        }
        frames(v.getRootView());
        return v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    /**
     * Frames drawn, as the display draws them while the window changes (at most a second's worth): what moves
     * only as the window draws (a pager's page change, a tab strip's scroll) moves on.
     */
    private static void frames(View root) {
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        root.draw(canvas);
        for (int i = 0; i < 60 && root.isDirty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            root.draw(canvas);
        }
    }

    /** The view, scrolled into the window as a user scrolls to it, where a scrolling parent can bring it in. */
    public static View reveal(View v) {
        if (!drawn(v) && v.isShown()) {
            v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            run(300);
        }
        return v;
    }

    /** Taps the view as a finger would (scrolled into the window first): only a drawn view can be tapped; the tap reaches its clickable parent (or its list's row). */
    public static void tap(View v) {
        if (!drawn(reveal(v))) {
            throw new AssertionError("not drawn, can't be tapped: " + v);
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof android.widget.AdapterView) {
                // a row of a list or grid: the list takes the tap as its item's
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                run(300);
                return;
            }
            target = (View) target.getParent();
        }
        target.performClick();
        run(300);
    }

    /**
     * The drawn view under root that shows the text, found as a user looks for it: the window's scrolling views
     * scrolled down a third at a time (the outermost that still scrolls first) until it is drawn; null if never.
     */
    public static TextView scrolledTo(View root, String text) {
        TextView v = shown(root, text);
        for (int i = 0; v == null && i < 60 && scrollDown(root); i++) {
            run(100);
            v = shown(root, text);
        }
        return v;
    }

    private static boolean scrollDown(View v) {
        if (!v.isShown()) {
            return false;
        }
        if (v instanceof ViewGroup && v.canScrollVertically(1) && drawn(v)) {
            if (v instanceof android.widget.AbsListView) {
                ((android.widget.AbsListView) v).scrollListBy(v.getHeight() / 3);
            } else {
                v.scrollBy(0, v.getHeight() / 3);
            }
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (scrollDown(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the drawn text on the activity's window (scrolled to, as a user looks for it). */
    public static void tap(Activity activity, String text) {
        TextView v = scrolledTo(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("\"" + text + "\" not drawn; drawn: " + texts(activity));
        }
        tap(v);
    }

    private static void collect(View v, List<String> out, List<TextView> views) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return;
        }
        if (v instanceof TextView && textDrawn((TextView) v)) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
                if (views != null) {
                    views.add((TextView) v);
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out, views);
            }
        }
    }

    /** Whether the text box of the view (inside its padding) has room and lies in the window and its parents' clips. */
    private static boolean textDrawn(TextView v) {
        android.graphics.Rect box = new android.graphics.Rect(v.getCompoundPaddingLeft(), v.getExtendedPaddingTop(),
                v.getWidth() - v.getCompoundPaddingRight(), v.getHeight() - v.getExtendedPaddingBottom());
        if (box.isEmpty()) {
            return false;
        }
        return !(v.getParent() instanceof ViewGroup) || ((ViewGroup) v.getParent()).getChildVisibleRect(v, box, null);
    }

    /** Draws the activity's window into target/screens/<name>.png and returns the file. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        int w = root.getWidth();
        int h = root.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
