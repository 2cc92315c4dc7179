/*
 * A Serializable pair of an attendance id and its image string, so the pair can be moved as one
 * object through Java serialization.
 */
package apps.janshakti.model;

import java.io.Serializable;

public class DataImage implements Serializable {

    public String attendanceId;
    public String image;

    public DataImage(String attendanceId, String image) {
        this.attendanceId = attendanceId;
        this.image = image;
    }

    public String getAttendanceId() {
        return attendanceId;
    }

    public String getImage() {
        return image;
    }
}
