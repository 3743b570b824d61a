package scratch;

import com.cydero.m95xiu.live2.view.LivePlayingActivity;
import com.cydero.m95xiu.live2.view.LiveRoomHost;
import host.AppHost;
import host.AppTest;
import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.ConscryptMode;

@ConscryptMode(ConscryptMode.Mode.OFF)
public class RoomShot extends AppTest {
    @After
    public void leaveRoom() { LiveRoomHost.close(); }

    static void dump(android.view.View v, String ind) {
        int[] p = new int[2];
        v.getLocationInWindow(p);
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        String t = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + "#" + id + " " + (v.getVisibility()==0?"":"vis"+v.getVisibility()+" ") + p[0] + "," + p[1] + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup && v.getVisibility() == 0)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }

    @Test
    public void shot() throws Exception {
        LivePlayingActivity room = LiveRoomHost.open("testuser1", "123456", "莉莉");
        AppHost.run(3000);
        AppHost.screenshot(room, "room");
        dump(room.getWindow().getDecorView(), "");
        System.out.println("TEXTS " + AppHost.texts(room));
        android.view.View c = room.findViewById(com.cydero.library.baselive.R.id.vs_chair);
        android.view.ViewGroup.LayoutParams lp = c.getLayoutParams();
        System.out.println("CHAIR lp " + lp.width + "x" + lp.height + " " + lp.getClass() + " layoutReq=" + c.isLayoutRequested());
        c.measure(android.view.View.MeasureSpec.makeMeasureSpec(280, 1073741824), android.view.View.MeasureSpec.makeMeasureSpec(470, Integer.MIN_VALUE));
        System.out.println("CHAIR atmost " + c.getMeasuredHeight());
        c.measure(android.view.View.MeasureSpec.makeMeasureSpec(280, 1073741824), 0);
        System.out.println("CHAIR unspec " + c.getMeasuredHeight());
    }
}
