/*
 * Gson-bound item carrying one text value read from the capitalised key Description.
 */
package apps.janshakti.model.spotlite_model;

import com.google.gson.annotations.SerializedName;

public class ObjItem {
	@SerializedName("Description")
	private String description;
	public String getDescription(){
		return description;
	}
}
