/*
 * Shared Runnable that makes MainActivity's static notification dot visible; it touches a view, so
 * it must run on the UI thread.
 */
package app.actions;

import android.view.View;

import apps.janshakti.allactivities.MainActivity;

public final class ShowMainViewTask implements Runnable {

    public static final ShowMainViewTask INSTANCE = new ShowMainViewTask();

    @Override
    public final void run() {
        MainActivity.notificationDot.setVisibility(View.VISIBLE);
    }
}
