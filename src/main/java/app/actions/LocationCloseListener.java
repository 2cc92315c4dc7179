/*
 * Click handler that finishes the LocationInfoActivity it was built with, closing that screen; the
 * clicked view is ignored.
 */
package app.actions;

import android.view.View;

import apps.janshakti.allactivities.LocationInfoActivity;

public final class LocationCloseListener implements View.OnClickListener {

    public final LocationInfoActivity activity;

    public LocationCloseListener(LocationInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        this.activity.finish();
    }
}
