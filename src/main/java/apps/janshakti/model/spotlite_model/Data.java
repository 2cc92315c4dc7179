/*
 * Gson-bound wrapper exposing the list under JSON key obj as ObjItem entries.
 */
package apps.janshakti.model.spotlite_model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
	@SerializedName("obj")
	private List<ObjItem> obj;
	public List<ObjItem> getObj(){
		return obj;
	}
}
