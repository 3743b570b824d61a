package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cydero.m95xiu.amain.view.MainActivity;

import host.AppHost;
import host.Contrast;
import host.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A1: the start, from the launcher to the main screen; a guest also gets the login choice. */
public class WelcomeActivityTest extends AppTest {

    @Test
    public void guestStartReachesMainScreenWithLoginChoice() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = AppHost.launch(launch);
        assertEquals(WelcomeActivity.class, welcome.getClass());
        AppHost.run(3000);
        List<String> started = new ArrayList<>();
        Activity main = null;
        for (Intent next = AppHost.nextStarted(); next != null; next = AppHost.nextStarted()) {
            started.add(next.getComponent() == null ? String.valueOf(next) : next.getComponent().getClassName());
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                main = AppHost.launch(next);
            }
        }
        assertTrue(started.toString(), started.contains("com.cydero.m95xiu.login.LoginTypeActivity")
                || started.toString().contains("LoginTypeActivity"));
        assertNotNull(started.toString(), main);
        AppHost.run(1500);
        // the five tabs, the live tab's halls (as the session's config names them) and its hot list, as drawn
        List<String> drawn = AppHost.texts(main);
        for (String shown : new String[] {"直播", "关注", "发现", "视频", "我的", "大厅", "热门", "莉莉"}) {
            assertTrue(shown + " not in " + drawn, drawn.contains(shown));
        }
        // the halls' titles: the chosen one (大厅) and the other (新秀) each read on the bar, and look apart
        int[] chosen = Contrast.colours(AppHost.shown(main.getWindow().getDecorView(), "大厅"), 0, 2);
        int[] other = Contrast.colours(AppHost.shown(main.getWindow().getDecorView(), "新秀"), 0, 2);
        double a = Contrast.between(chosen[0], chosen[1]), b = Contrast.between(other[0], other[1]), apart = Contrast.between(chosen[0], other[0]);
        assertTrue(a + " " + b + " " + apart, a >= 4.5 && b >= 4.5 && apart >= 2);
    }
}
