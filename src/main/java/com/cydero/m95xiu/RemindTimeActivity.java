/*
 * Lets the user switch a live-start reminder on or off and choose its start and end times, all
 * stored on AppUser. onCreate sets the layout, shows or hides the time rows by the saved switch
 * value and loads the saved times into the labels before calling super.onCreate. Tapping the
 * switch flips the setting and the row visibility; tapping a time row reloads the saved times,
 * opens a 24-hour TimePickerDialog at them, and on confirm stores the choice through saveTime and
 * updates the label.
 */
package com.cydero.m95xiu;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.base.BaseActivity;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;

public class RemindTimeActivity extends BaseActivity {
    /**
     * These four fields hold two-digit strings from formatTime, refreshed by loadSavedTimes; the
     * pickers parse them back with Integer.valueOf.
     */
    private String startHour;

    private String startMinute;

    private String endHour;

    private String endMinute;

    @BindView(R.id.ib_remind)
    ImageButton ibRemind;

    @BindView(R.id.ll_set_explain)
    LinearLayout llSetExplain;

    @BindView(R.id.line3)
    View line3;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;

    @BindView(R.id.line1)
    View line1;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;

    @BindView(R.id.line2)
    View line2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the saved state applied before the base class onCreate runs.
        initContent();
        loadSavedTimes();
        super.onCreate(savedInstanceState);
    }

    private void loadSavedTimes(){
        startHour = formatTime(AppUser.getInstance().getStartHours());
        startMinute = formatTime(AppUser.getInstance().getStartMinute());
        endHour = formatTime(AppUser.getInstance().getEndHours());
        endMinute = formatTime(AppUser.getInstance().getEndMinute());

        // formatTime never returns an empty string, so both labels are always filled here.
        if (!TextUtils.isEmpty(startHour) && !TextUtils.isEmpty(startMinute)) {
            tvStartTime.setText(startHour + ":" + startMinute);
        }
        if (!TextUtils.isEmpty(endHour) && !TextUtils.isEmpty(endMinute)) {
            tvEndTime.setText(endHour + ":" + endMinute);
        }
    }

    private void initContent() {
        setContentView(R.layout.activity_remind);
        // Only the value 1 counts as on; any other value hides the time rows.
        if (1 == AppUser.getInstance().getSettings().getSet_anchor_living_switch()) {
            setRemindVisible(true);
        } else {
            setRemindVisible(false);
        }
    }

    @Override
    protected void setTitleBar() {
        if (titleBarView != null){
            titleBarView.setTitle(LanguageUtils.getString(R.string.live_remind));
        }
    }

    /**
     * Pads values below 10 with a leading zero: 7 gives "07", 15 gives "15".
     */
    private String formatTime(int time) {
        String timeStr;

        if (time < 10) {
            timeStr = "0" + time;
        } else {
            timeStr = "" + time;
        }
        return timeStr;
    }

    /**
     * The switch image, both time rows, the explanation and the three divider lines change
     * together, so the time settings are visible only while the reminder is on.
     */
    private void setRemindVisible(boolean isVisible) {
        if (isVisible) {
            ibRemind.setImageResource(R.drawable.on);
            rlStartTime.setVisibility(View.VISIBLE);
            rlEndTime.setVisibility(View.VISIBLE);
            llSetExplain.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);

        } else {
            ibRemind.setImageResource(R.drawable.off);
            rlStartTime.setVisibility(View.GONE);
            rlEndTime.setVisibility(View.GONE);
            llSetExplain.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
    }


    /**
     * Position 0 stores the start time, 1 the end time, and any other value is ignored.
     */
    private void saveTime(int position, int hour, int minute) {
        switch (position) {
            case 0:
                AppUser.getInstance().setStartTime(hour, minute);
                break;
            case 1:
                AppUser.getInstance().setEndTime(hour, minute);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ib_remind, R.id.rl_start_time, R.id.rl_end_time})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ib_remind) {
            // Reads the current setting and writes the opposite, updating the views first.
            if (1 == AppUser.getInstance().getSettings().getSet_anchor_living_switch()) {
                setRemindVisible(false);
                AppUser.getInstance().getSettings().setSet_anchor_living_switch(0);
            } else {
                setRemindVisible(true);
                AppUser.getInstance().getSettings().setSet_anchor_living_switch(1);
            }
        } else if (i == R.id.rl_start_time) {
            // Reloading makes the picker open at the last stored time: a saved 8:05 gives "08" and
            // "05", which Integer.valueOf turns into 8 and 5.
            loadSavedTimes();
            // The final true argument selects the 24-hour picker.
            TimePickerDialog startTimeDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                            // The choice is stored before the label changes; hour 9 and minute 0
                            // are shown as "09:00".
                            saveTime(0, hour, minute);
                            String hourStr, minuteStr;
                            hourStr = formatTime(hour);
                            minuteStr = formatTime(minute);
                            if (tvStartTime != null) {
                                tvStartTime.setText(hourStr + ":" + minuteStr);
                            }
                        }
                    }, Integer.valueOf(startHour), Integer.valueOf(startMinute), true
            );
            startTimeDialog.show();
        }else if (i == R.id.rl_end_time) {
            loadSavedTimes();
            TimePickerDialog endTimeDialog = new TimePickerDialog(this,
                    new TimePickerDialog.OnTimeSetListener() {

                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                            // Same flow as the start picker, but stored through position 1 and
                            // shown in the end label.
                            saveTime(1, hour, minute);
                            String hourStr, minuteStr;
                            hourStr = formatTime(hour);
                            minuteStr = formatTime(minute);
                            if (tvEndTime != null) {
                                tvEndTime.setText(hourStr + ":" + minuteStr);
                            }
                        }

                    }, Integer.valueOf(endHour), Integer.valueOf(endMinute), true);
            endTimeDialog.show();
        }
    }

    @Override
    public String getPageName() {
        return "开播提醒设置";
    }
}
