/*
 * One attendance record from a list reply, read by Gson: date, type, employee name, image URL and
 * position.
 */
package apps.janshakti.model.attendance_list_model;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("attendanceDate")
	private String attendanceDate;

	@SerializedName("attendanceType")
	private String attendanceType;

	@SerializedName("employeeName")
	private String employeeName;

	@SerializedName("imageUrl")
	private String imageUrl;

	/**
	 * Latitude and longitude arrive as strings, not numbers, so callers must parse them before
	 * doing any distance maths; parsing fails on null or non-numeric text.
	 */
	@SerializedName("latitude")
	private String latitude;

	@SerializedName("longitude")
	private String longitude;

	public String getAttendanceDate(){
		return attendanceDate;
	}

	public String getAttendanceType(){
		return attendanceType;
	}

	public String getEmployeeName(){
		return employeeName;
	}

	public String getImageUrl(){
		return imageUrl;
	}

	public String getLatitude(){
		return latitude;
	}

	public String getLongitude(){
		return longitude;
	}
}
