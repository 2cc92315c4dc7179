/*
 * Shows the signed-in user's salary rows. onCreate wires pull-to-refresh and the close icon, then
 * starts the load with the stored token only when the network is up. The activity is handed over
 * twice, as the SalaryView and the MessageCallback, and both showSalary and onMessage stop the
 * spinner. Offline, no request is sent and only an alert appears.
 */
package apps.janshakti.allactivities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.NoOpDialogListener;
import app.actions.SalaryCloseListener;
import app.actions.SalaryRefreshListener;
import app.adapters.SalaryAdapter;
import app.callbacks.MessageCallback;
import app.callbacks.SalaryView;
import apps.janshakti.R;
import apps.janshakti.model.salary_model.SalaryResponse;

/**
 * The employee's wages, month by month; pull to refresh, close.
 */
public class SalaryListActivity extends BaseActivity implements SalaryView, MessageCallback {
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_list);
        swipeRefresh = findViewById(R.id.salary_swipe_refresh);
        recyclerView = findViewById(R.id.salary_rv);
        emptyView = findViewById(R.id.salary_empty_tv);
        swipeRefresh.setOnRefreshListener(new SalaryRefreshListener(this));
        findViewById(R.id.salary_close_iv).setOnClickListener(new SalaryCloseListener(this));
        if (isNetworkAvailable()) {
            // Turned on before the request so that either answer path can turn it off.
            swipeRefresh.setRefreshing(true);
            webApiCalls.loadSalary(this, this, prefManager.getToken());
        } else {
            showAlert(getString(R.string.no_internet), "");
        }
    }

    public void showSalary(SalaryResponse response) {
        swipeRefresh.setRefreshing(false);
        // A false status goes through onMessage, so its message (or the generic text) shows and
        // the list hides.
        if (!response.isStatus()) {
            onMessage(response.getMessage());
            return;
        }
        // A null list and an empty list both count as no rows.
        boolean any = response.getData() != null && !response.getData().isEmpty();
        if (any) {
            // The adapter is replaced only when there are rows; with none, the old adapter stays
            // but its list is hidden.
            recyclerView.setAdapter(new SalaryAdapter(response.getData(), NoOpDialogListener.INSTANCE));
        }
        // Exactly one of the list and the empty view is visible after each answer.
        recyclerView.setVisibility(any ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    /**
     * A failed load; an empty message stands for the generic one.
     */
    @Override
    public void onMessage(String message) {
        swipeRefresh.setRefreshing(false);
        // A null or "" message falls back to the string resource; any other text is shown as sent.
        showMessage(message == null || message.isEmpty() ? getString(R.string.dash_salary_load_failed) : message);
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }
}
