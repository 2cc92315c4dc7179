/*
 * Listener for a profile request: the loaded response, or an API or network error with a code and
 * message.
 */
package app.callbacks;

import apps.janshakti.model.profile_model.ProfileResponse;

public interface ProfileCallback {
	void onApiError(int i, String str);

	void onNetworkError(int i, String str);

	void onProfileLoaded(ProfileResponse profileResponse);
}
