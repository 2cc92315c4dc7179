/*
 * Runnable that leaves the splash screen, opening NotificationsActivity when notificationPayload
 * is non-empty and MainActivity when it is null or empty.
 */
package app.actions;

import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.NotificationsActivity;
import apps.janshakti.allactivities.SplashActivity;

public final class SplashRouteRunnable implements Runnable {
	public final SplashActivity activity;
	@Override
	public final void run(){
		SplashActivity activity = this.activity;
		String route = activity.notificationPayload;
		// The payload is read when run() executes, so a value set after the runnable is created
		// still counts.
		if (route != null && !route.isEmpty()) {
			activity.openActivity(NotificationsActivity.class);
		} else {
			activity.openActivity(MainActivity.class);
		}
	}
	public SplashRouteRunnable(SplashActivity activity) {
		this.activity = activity;
	}
}
