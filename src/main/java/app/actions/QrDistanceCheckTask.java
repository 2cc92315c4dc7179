/*
 * Decides whether the scanned office position is close enough to punch. It stores the distance
 * from the current location on the activity. It then either opens PunchAttendanceActivity or
 * reports out_of_office and shows the rescan button.
 */
package app.actions;

import android.view.View;

import apps.janshakti.R;
import apps.janshakti.allactivities.PunchAttendanceActivity;
import apps.janshakti.allactivities.QrScannerActivity;

public final class QrDistanceCheckTask implements Runnable {

    public final QrScannerActivity activity;

    public QrDistanceCheckTask(QrScannerActivity activity) {
        this.activity = activity;
    }

    @Override public final void run() {
        // The limit is strict: a distance of 99.9 proceeds, while 100.0 counts as out of office.
        if ((this.activity.distance = this.activity.calculateDistance(this.activity.currentLatitude,
                this.activity.currentLongitude, this.activity.officeLatitude, this.activity.officeLongitude)) < 100.0) {
            this.activity.openActivity(PunchAttendanceActivity.class);
            this.activity.finish();
        } else {
            this.activity.binding.statusText.setText(R.string.out_of_office);
            this.activity.showToast(this.activity.getString(R.string.out_of_office));
            this.activity.binding.rescanButton.setVisibility(View.VISIBLE);
        }
    }
}
