package com.cydero.m95xiu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cydero.library.user.AppUser;
import com.fenretia.android.xiu.R;

import host.AppHost;
import host.AppTest;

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
        a.findViewById(row).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(200);
    }

    @Test
    public void reminderWindowIsSetAndKept() throws Exception {
        AppUser.getInstance().getSettings().setSet_anchor_living_switch(1);
        Activity a = open();
        // the defaults: 00:00 to 12:00
        assertEquals("00:00", ((TextView) a.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals("12:00", ((TextView) a.findViewById(R.id.tv_end_time)).getText().toString());
        pick(a, R.id.rl_start_time, 8, 5);
        pick(a, R.id.rl_end_time, 23, 30);
        assertEquals("08:05", ((TextView) a.findViewById(R.id.tv_start_time)).getText().toString());
        assertEquals(8, AppUser.getInstance().getStartHours());
        assertEquals(5, AppUser.getInstance().getStartMinute());
        // a new visit shows what was kept
        Activity again = open();
        assertEquals("23:30", ((TextView) again.findViewById(R.id.tv_end_time)).getText().toString());
    }

    @Test
    public void switchingOffHidesTheWindow() throws Exception {
        AppUser.getInstance().getSettings().setSet_anchor_living_switch(1);
        Activity a = open();
        a.findViewById(R.id.ib_remind).performClick();
        AppHost.run(200);
        assertEquals(0, AppUser.getInstance().getSettings().getSet_anchor_living_switch());
        assertEquals(View.GONE, a.findViewById(R.id.rl_start_time).getVisibility());
        assertEquals(View.GONE, open().findViewById(R.id.rl_end_time).getVisibility());
    }
}
