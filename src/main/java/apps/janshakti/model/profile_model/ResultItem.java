/*
 * One location entry in the profile reply, with the same four string keys as
 * login_model.ResultItem; coordinates stay as text for callers to parse.
 */
package apps.janshakti.model.profile_model;

import com.google.gson.annotations.SerializedName;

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
