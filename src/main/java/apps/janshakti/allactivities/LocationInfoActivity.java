/*
 * Shows the device's last known position and a list of the offices stored in the office_location
 * table, with each office's distance from that position. onCreate reads the position into
 * currentLocation first. It then starts an executor task that reads the table rows in id order and
 * posts them to the handler, where showOffices inflates one row per office. Each row's distance
 * line depends on currentLocation, so the position must be set before the rows are shown.
 */
package apps.janshakti.allactivities;

import android.database.Cursor;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.actions.LocationCloseListener;
import app.db.entity.OfficeLocation;
import apps.janshakti.R;
import apps.janshakti.database.LocationDatabase;

/**
 * The office locations stored at startup and the current location with its distance to each.
 */
public class LocationInfoActivity extends BaseActivity {
    /**
     * Null when no last position is known; rows then show coordinates without a distance.
     */
    public Location currentLocation;
    public LinearLayout officeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_info);
        officeList = findViewById(R.id.location_office_list_ll);
        findViewById(R.id.location_close_iv).setOnClickListener(new LocationCloseListener(this));
        // Read before the query task starts, so showOffices, which runs later through the handler,
        // sees the final value.
        currentLocation = getLastLocation();
        ((TextView) findViewById(R.id.location_current_tv)).setText(currentLocation == null
                ? getString(R.string.account_no_current_location)
                : getString(R.string.account_current_location, currentLocation.getLatitude(), currentLocation.getLongitude()));
        LocationDatabase database = LocationDatabase.getInstance(this);
        // The query runs on the executor, off the main thread; views are touched only after
        // handler.post returns the list.
        executor.execute(() -> {
            List<OfficeLocation> offices = new ArrayList<>();
            // try-with-resources closes the cursor even if reading a row throws. Columns are read
            // by index in select order: 0 is id, 1 is lat, 2 is lng.
            try (Cursor cursor = ((d.v.a.f.a) ((d.v.a.f.b) database.c).a()).a
                    .rawQuery("SELECT `id`, `lat`, `lng` FROM `office_location` ORDER BY `id`", null)) {
                while (cursor.moveToNext()) {
                    offices.add(new OfficeLocation(cursor.getInt(0), cursor.getString(1), cursor.getString(2)));
                }
            }
            // Hands the finished list to the main thread; an empty table still posts an empty
            // list, so the empty text is set either way.
            handler.post(() -> showOffices(offices));
        });
    }


    public void showOffices(List<OfficeLocation> offices) {
        // With no offices, no rows are added and only the empty text is visible.
        findViewById(R.id.location_empty_tv).setVisibility(offices.isEmpty() ? View.VISIBLE : View.GONE);
        for (OfficeLocation office : offices) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.activity_location_info_item, officeList, false);
            String text = getString(R.string.account_office_location, office.id, office.lat, office.lng);
            if (currentLocation != null) {
                float[] distance = new float[1];
                // The stored lat and lng strings are parsed here; a string that is not a number
                // makes Double.parseDouble throw NumberFormatException.
                Location.distanceBetween(currentLocation.getLatitude(), currentLocation.getLongitude(),
                        Double.parseDouble(office.lat), Double.parseDouble(office.lng), distance);
                // distanceBetween gives metres as a float; rounding turns, for example, 1234.6
                // into 1235.
                text += "\n" + getString(R.string.account_office_distance, Math.round(distance[0]));
            }
            row.setText(text);
            officeList.addView(row);
        }
    }
}
