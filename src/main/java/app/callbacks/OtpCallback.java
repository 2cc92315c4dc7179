/*
 * Listener that receives an OtpResponse once it has loaded.
 */
package app.callbacks;

import apps.janshakti.model.OtpResponse;

public interface OtpCallback {
	void onOtpLoaded(OtpResponse otpResponse);
}
