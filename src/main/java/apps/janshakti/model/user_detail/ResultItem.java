package apps.janshakti.model.user_detail;

import f.c.c.w.b;

public class ResultItem{

	@b("latLongId")
	private String latLongId;

	/**
	 * Coordinates are strings. Parse them before any distance arithmetic, and expect null when a
	 * value is absent.
	 */
	@b("latitude")
	private String latitude;

	@b("longitude")
	private String longitude;

	@b("organizationId")
	private String organizationId;

	public String getLatLongId(){
		return latLongId;
	}

	public String getLatitude(){
		return latitude;
	}

	public String getLongitude(){
		return longitude;
	}

	public String getOrganizationId(){
		return organizationId;
	}
}
