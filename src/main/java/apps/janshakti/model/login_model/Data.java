/*
 * Login reply payload: Gson nests a LatLongList and a Response here from the keys latLongList and
 * response.
 */
package apps.janshakti.model.login_model;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("latLongList")
	private LatLongList latLongList;

	@SerializedName("response")
	private Response response;

	public LatLongList getLatLongList(){
		return latLongList;
	}

	public Response getResponse(){
		return response;
	}
}
