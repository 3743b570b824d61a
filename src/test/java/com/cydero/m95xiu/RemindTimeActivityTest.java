package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.cydero.library.user.AppUser;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * K3: the live-start reminder's switch and its time window, kept on the device. Nothing in the app
 * opens this screen (settings' reminder row opens the system's notification settings): started by its
 * manifest entry.
 */
public class RemindTimeActivityTest extends AppTest {

    private static Activity open() throws Exception {
        return AppHost.launch(new Intent(RuntimeEnvironment.getApplication(), RemindTimeActivity.class));
    }

    private static void pick(Activity a, int row, int hour, int minute) {
        AppHost.tap(a.findViewById(row));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        AppHost.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        AppHost.run(200);
    }

    @Test
    public void reminderWindowIsSetAndKept() throws Exception {
        AppUser.getInstance().getSettings().setSet_anchor_living_switch(1);
        Activity a = open();
        // the defaults, drawn in their rows: 00:00 to 12:00
        assertTrue(AppHost.texts(a).toString(), AppHost.texts(a).containsAll(List.of("00:00", "12:00")));
        pick(a, R.id.rl_start_time, 8, 5);
        pick(a, R.id.rl_end_time, 23, 30);
        assertNotNull(AppHost.shown(a.findViewById(R.id.rl_start_time), "08:05"));
        assertEquals(8, AppUser.getInstance().getStartHours());
        assertEquals(5, AppUser.getInstance().getStartMinute());
        // a new visit shows what was kept
        Activity again = open();
        assertNotNull(AppHost.shown(again.findViewById(R.id.rl_end_time), "23:30"));
    }

    @Test
    public void switchingOffHidesTheWindow() throws Exception {
        AppUser.getInstance().getSettings().setSet_anchor_living_switch(1);
        Activity a = open();
        AppHost.tap(a.findViewById(R.id.ib_remind));
        AppHost.run(200);
        assertEquals(0, AppUser.getInstance().getSettings().getSet_anchor_living_switch());
        // the window's rows and their times are no longer shown
        assertFalse(AppHost.texts(a).toString(), AppHost.texts(a).contains("00:00"));
        assertFalse(AppHost.drawn(open().findViewById(R.id.rl_end_time)));
    }
}
