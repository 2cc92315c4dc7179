package apps.janshakti.model.login_model;

import com.google.gson.annotations.SerializedName;

/**
 * One allowed location from the login reply: an id, an organisation id and latitude and longitude
 * kept as strings, filled by Gson.
 */
public class ResultItem{

	@SerializedName("latLongId")
	private String latLongId;

	@SerializedName("latitude")
	private String latitude;

	@SerializedName("longitude")
	private String longitude;

	@SerializedName("organizationId")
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
