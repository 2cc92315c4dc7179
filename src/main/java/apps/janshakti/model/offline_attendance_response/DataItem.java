/*
 * Holds only the attendanceId that Gson reads for each item of an offline attendance reply.
 */
package apps.janshakti.model.offline_attendance_response;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("attendanceId")
	private String attendanceId;

	public String getAttendanceId(){
		return attendanceId;
	}
}
