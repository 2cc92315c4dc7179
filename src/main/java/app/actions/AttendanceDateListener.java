/*
 * Stores the picked start date on the attendance screen and shows it; unlike the end-date
 * listener, it loads nothing.
 */
package app.actions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import apps.janshakti.allactivities.AttendanceListActivity;

public final class AttendanceDateListener implements DatePickerDialog.OnDateSetListener {

    public final AttendanceListActivity activity;

    public AttendanceDateListener(AttendanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based and nothing is padded, so day 5 with monthOfYear 2
        // gives "5/3/" followed by the year.
        activity.fromDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        activity.binding.fromDateText.setText(activity.fromDate);
    }
}
