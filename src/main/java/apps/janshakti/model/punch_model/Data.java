/*
 * Gson-bound holder for one integer read from the response key attendanceId.
 */
package apps.janshakti.model.punch_model;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("attendanceId")
	private int attendanceId;


	public int getAttendanceId(){
		return attendanceId;
	}
}
