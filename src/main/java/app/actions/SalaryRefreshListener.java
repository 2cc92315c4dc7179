/*
 * Pull-to-refresh handler for the salary list: when online it reloads salary data with the stored
 * token, and when offline it shows the no_internet alert.
 */
package app.actions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apps.janshakti.R;
import apps.janshakti.allactivities.SalaryListActivity;

public final class SalaryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SalaryListActivity activity;

    public SalaryRefreshListener(SalaryListActivity activity) {
        this.activity = activity;
    }

    @Override public final void onRefresh() {
        SalaryListActivity ac = this.activity;
        if (ac.isNetworkAvailable()) {
            ac.webApiCalls.loadSalary(ac, ac, ac.prefManager.getToken());
        } else {
            // When offline, loadSalary is not called, so the list keeps its current data.
            ac.showAlert(ac.getString(R.string.no_internet), "");
        }
    }
}
