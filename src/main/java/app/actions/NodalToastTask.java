/*
 * Hides NodalActivity's progress indicator and then shows the given text as a toast, for use as a
 * posted Runnable.
 */
package app.actions;

import apps.janshakti.allactivities.NodalActivity;

public final class NodalToastTask implements Runnable {

    public final NodalActivity activity;
    public final String str;

    public NodalToastTask(NodalActivity activity, String str) {
        this.activity = activity;
        this.str = str;
    }

    @Override
    public final void run() {
        this.activity.hideProgress();
        this.activity.showToast(this.str);
    }
}
