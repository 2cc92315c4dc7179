package apps.janshakti.model.spotlite_model;

import f.c.c.w.b;

public class ObjItem {
	/**
	 * The tag keeps a capital D while the field does not. Renaming the field leaves the tag
	 * unchanged.
	 */
	@b("Description")
	private String description;
	public String getDescription(){
		return description;
	}
}
