/*
 * Listener for an attendance list request, given either the response or a failure signal.
 */
package app.callbacks;

import apps.janshakti.model.attendance_list_model.AttendanceListResponse;

public interface AttendanceListCallback {
	void onAttendanceLoaded(AttendanceListResponse attendanceListResponse);

	void onAttendanceFailure();
}
