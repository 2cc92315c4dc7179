/*
 * Handles swipe-to-refresh on the attendance list by reloading it with the activity's stored
 * request and saved token, or by showing the no-internet alert when offline.
 */
package app.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.janshakti.R;
import apps.janshakti.allactivities.AttendanceListActivity;

public final class AttendanceRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final AttendanceListActivity activity;

    public AttendanceRefreshListener(AttendanceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        if (activity.isNetworkAvailable()) {
            // Passes the activity's current attendanceRequest as it is, without rebuilding it from
            // fromDate and toDate.
            activity.webApiCalls.loadAttendanceList(activity, activity.attendanceRequest, activity.prefManager.getToken());
        } else
            activity.showAlert(activity.getString(R.string.no_internet), "");
    }
}
