/*
 * Profile reply payload: Gson fills a LatLongList from latLongList and a user_detail Obj from obj.
 */
package apps.janshakti.model.profile_model;

import apps.janshakti.model.user_detail.Obj;
import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("latLongList")
	private LatLongList latLongList;

	@SerializedName("obj")
	private Obj obj;

	public LatLongList getLatLongList(){
		return latLongList;
	}

	public Obj getObj(){
		return obj;
	}
}
