/*
 * Click handler that finishes the DeviceInfoActivity it was built with, closing that screen; the
 * clicked view is ignored.
 */
package app.actions;

import android.view.View;

import apps.janshakti.allactivities.DeviceInfoActivity;

public final class DeviceInfoCloseListener implements View.OnClickListener {

    public final DeviceInfoActivity activity;

    public DeviceInfoCloseListener(DeviceInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        this.activity.finish();
    }
}
