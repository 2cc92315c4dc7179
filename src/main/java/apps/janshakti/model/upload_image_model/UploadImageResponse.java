/*
 * Gson-bound reply with a message text and status flag; a missing status reads as false.
 */
package apps.janshakti.model.upload_image_model;

import com.google.gson.annotations.SerializedName;

public class UploadImageResponse {
	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private boolean status;

	public String getMessage(){ return message; }

	public boolean isStatus(){
		return status;
	}
}
