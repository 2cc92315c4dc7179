/*
 * Gson-bound coordinate entry whose latitude and longitude arrive as Strings, so map or distance
 * use needs Double.parseDouble, which throws on null or malformed text.
 */
package apps.janshakti.model.user_detail;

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
