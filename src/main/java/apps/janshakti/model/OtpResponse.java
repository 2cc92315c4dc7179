/*
 * Gson fills message and status from the matching JSON keys; a missing key leaves null or false.
 */
package apps.janshakti.model;

import com.google.gson.annotations.SerializedName;

public class OtpResponse{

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
