/*
 * Lets the user pick two dates in date pickers that open on today, sends them with the session
 * token as a JSON body holding fromDate and toDate, and shows either the list or an empty view.
 * The date listeners get this activity, and loadAttendance reads fromDate and toDate from its
 * fields, so both must be set before it runs. Swipe refresh stays off until the first request, and
 * its spinner shows while a request is in flight.
 */
package apps.janshakti.allactivities;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Calendar;

import app.actions.AttendanceDateListener;
import app.actions.AttendanceEndDateListener;
import app.actions.AttendanceRefreshListener;
import app.adapters.AttendanceAdapter;
import app.callbacks.AttendanceListCallback;
import apps.janshakti.R;
import apps.janshakti.model.attendance_list_model.AttendanceListResponse;

import com.google.gson.JsonObject;

/**
 * The punches between a "from" and a "to" date (d/M/yyyy), loaded once both are chosen; pull to
 * refresh loads the same range again.
 */
public class AttendanceListActivity extends BaseActivity implements AttendanceListCallback {
    public Binding binding;
    /**
     * Empty until set; loadAttendance sends whatever these two fields hold at that moment.
     */
    public String fromDate = "";
    public String toDate = "";
    /**
     * Rebuilt by each loadAttendance call from the current date fields.
     */
    public JsonObject attendanceRequest;

    /**
     * The screen's views.
     */
    public static final class Binding {
        public final TextView fromDateText;
        public final TextView toDateText;
        public final SwipeRefreshLayout swipeRefresh;
        public final RecyclerView recyclerView;
        public final View emptyView;

        public Binding(AttendanceListActivity activity) {
            fromDateText = activity.findViewById(R.id.attendance_from_date_tv);
            toDateText = activity.findViewById(R.id.attendance_to_date_tv);
            swipeRefresh = activity.findViewById(R.id.attendance_swipe_refresh);
            recyclerView = activity.findViewById(R.id.attendance_rv);
            emptyView = activity.findViewById(R.id.attendance_empty_tv);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_list);
        binding = new Binding(this);
        binding.fromDateText.setOnClickListener(v -> showDatePicker(new AttendanceDateListener(this)));
        binding.toDateText.setOnClickListener(v -> showDatePicker(new AttendanceEndDateListener(this)));
        binding.swipeRefresh.setOnRefreshListener(new AttendanceRefreshListener(this));
        // Nothing to refresh until a range has been requested.
        binding.swipeRefresh.setEnabled(false);
    }

    /**
     * Calendar months are zero-based, which is what DatePickerDialog expects, so the picker opens
     * on today's date unchanged.
     */
    public void showDatePicker(DatePickerDialog.OnDateSetListener listener) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this, listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void loadAttendance() {
        attendanceRequest = new JsonObject();
        attendanceRequest.addProperty("fromDate", fromDate);
        attendanceRequest.addProperty("toDate", toDate);
        // Enabled here so pull to refresh works from the first load on; setRefreshing shows the
        // spinner until one of the two callbacks clears it.
        binding.swipeRefresh.setEnabled(true);
        binding.swipeRefresh.setRefreshing(true);
        webApiCalls.loadAttendanceList(this, attendanceRequest, prefManager.getToken());
    }

    @Override
    public void onAttendanceLoaded(AttendanceListResponse response) {
        binding.swipeRefresh.setRefreshing(false);
        // A failed status, null data or an empty list all count as nothing to show; for example,
        // status true with 0 items shows the empty view.
        boolean any = response.isStatus() && response.getData() != null && !response.getData().isEmpty();
        if (any) {
            // The adapter is replaced only when there are rows; otherwise the old adapter stays
            // but the list is hidden.
            binding.recyclerView.setAdapter(new AttendanceAdapter(response.getData()));
        }
        binding.recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        binding.emptyView.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAttendanceFailure() {
        binding.swipeRefresh.setRefreshing(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
    }
}
