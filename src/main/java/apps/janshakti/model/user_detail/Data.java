/*
 * Gson-bound top level of the user detail reply, grouping a coordinate block, a profile object and
 * a Response type reused from the login model package.
 */
package apps.janshakti.model.user_detail;

import apps.janshakti.model.login_model.Response;
import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("latLongList")
	private LatLongList latLongList;

	@SerializedName("obj")
	private Obj obj;

	@SerializedName("response")
	private Response response;

	public LatLongList getLatLongList(){
		return latLongList;
	}

	public Obj getObj(){
		return obj;
	}

	public Response getResponse(){
		return response;
	}
}
