package apps.janshakti.model.punch_model;

import f.c.c.w.b;

/**
 * Holds one attendance id. Nothing in this class assigns it, so it reads 0 unless set from
 * outside.
 */
public class Data{

	@b("attendanceId")
	private int attendanceId;


	public int getAttendanceId(){
		return attendanceId;
	}
}
