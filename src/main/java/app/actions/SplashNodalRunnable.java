/*
 * Runnable that opens NodalActivity from the stored splash activity through BaseActivity's
 * openActivity; a null activity fails with NullPointerException when run() executes rather than
 * when the runnable is built.
 */
package app.actions;

import apps.janshakti.allactivities.BaseActivity;
import apps.janshakti.allactivities.NodalActivity;
import apps.janshakti.allactivities.SplashActivity;

import java.util.Objects;

public final class SplashNodalRunnable implements Runnable {
	public final SplashActivity activity;
	@Override
	public final void run(){
		BaseActivity activity = this.activity;
		Objects.requireNonNull(activity);
		activity.openActivity(NodalActivity.class);
	}
	public SplashNodalRunnable(SplashActivity activity) {
		this.activity = activity;
	}
}
