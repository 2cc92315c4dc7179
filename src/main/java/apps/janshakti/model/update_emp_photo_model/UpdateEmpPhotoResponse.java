package apps.janshakti.model.update_emp_photo_model;

import f.c.c.w.b;

public class UpdateEmpPhotoResponse{

	@b("message")
	private String message;

	/**
	 * status is false unless set, so an unset response looks the same as an explicit false.
	 */
	@b("status")
	private boolean status;

	public String getMessage(){
		return message;
	}

	public boolean isStatus(){
		return status;
	}
}
