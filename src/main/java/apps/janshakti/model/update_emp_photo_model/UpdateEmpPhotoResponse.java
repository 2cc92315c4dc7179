/*
 * Gson-bound reply holding a message text and a status flag; absent keys leave null and false.
 */
package apps.janshakti.model.update_emp_photo_model;

import com.google.gson.annotations.SerializedName;

public class UpdateEmpPhotoResponse{

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private boolean status;

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}
}
