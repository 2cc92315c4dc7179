/*
 * Callback that takes a result object and has the splash activity start an app update when the
 * result's a field is 2 and its a(0) check returns true; any other result continues normal
 * startup.
 */
package app.actions;

import apps.janshakti.allactivities.SplashActivity;

import java.util.Objects;

public final class SplashCheckCallback implements f.c.a.d.a.h.b {
	public final SplashActivity activity;
	@Override
	public final void a(Object obj){
		SplashActivity activity = this.activity;
		f.c.a.d.a.a.a result = (f.c.a.d.a.a.a) obj;
		Objects.requireNonNull(activity);
		if (result.a == 2 && result.a(0)) {
			activity.startAppUpdate();
		} else {
			activity.continueStartup();
		}
	}
	public SplashCheckCallback(SplashActivity activity) {
		this.activity = activity;
	}
}
