/*
 * Listener for a user detail request: the loaded response or an error string.
 */
package app.callbacks;

import apps.janshakti.model.user_detail.UserDetailResponse;

public interface UserDetailCallback {
	void onError(String str);

	void onUserDetailLoaded(UserDetailResponse userDetailResponse);
}
