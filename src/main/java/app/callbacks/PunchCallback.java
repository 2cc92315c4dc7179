/*
 * Listener that receives a PunchResponse once it has loaded.
 */
package app.callbacks;

import apps.janshakti.model.punch_model.PunchResponse;

public interface PunchCallback {
	void onPunchLoaded(PunchResponse punchResponse);
}
