/*
 * Stores the picked end date on the attendance screen and shows it. Once both dates are set, it
 * loads the attendance list when the network is available, or shows the no-internet alert
 * otherwise.
 */
package app.actions;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import apps.janshakti.R;
import apps.janshakti.allactivities.AttendanceListActivity;

public final class AttendanceEndDateListener implements DatePickerDialog.OnDateSetListener {

    public final AttendanceListActivity activity;

    public AttendanceEndDateListener(AttendanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Uses the same unpadded day/month/year text as the start date, with the month shifted up
        // from zero-based.
        activity.toDate = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
        activity.binding.toDateText.setText(activity.toDate);

        // toDate was just set, so only an empty fromDate can stop the load; fromDate must be
        // non-null for equalsIgnoreCase to be called on it.
        if (!activity.fromDate.equalsIgnoreCase("") && !activity.toDate.equalsIgnoreCase("")) {
            if (activity.isNetworkAvailable())
                activity.loadAttendance();
            else
                activity.showAlert(activity.getString(R.string.no_internet), "");
        }
    }
}
