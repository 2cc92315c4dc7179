/*
 * Plain holder for an office_location row, with latitude and longitude kept as strings.
 */
package app.db.entity;

public class OfficeLocation {

	public int id;

    public String lat;

    public String lng;

	public OfficeLocation(int id, String lat, String lng) {
		this.id = id;
		this.lat = lat;
		this.lng = lng;
	}
}
