package apps.janshakti.model.upload_image_model;

import f.c.c.w.b;

public class UploadImageResponse {
	@b("message")
	private String message;

	/**
	 * Same shape as the photo-update response: isStatus is false whenever status was never set.
	 */
	@b("status")
	private boolean status;

	public String getMessage(){ return message; }

	public boolean isStatus(){
		return status;
	}
}
