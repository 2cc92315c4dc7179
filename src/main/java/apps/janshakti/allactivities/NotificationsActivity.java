/*
 * Shows the notifications kept in the local database. onCreate takes the DAO from
 * LocationDatabase.locationDao and starts NotificationsLoadRunnable on the executor with this
 * activity, so the task can reach the public fields notificationDao, notifications, adapter,
 * recyclerView and emptyView.
 */
package apps.janshakti.allactivities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.actions.NotificationsLoadRunnable;
import app.adapters.NotificationAdapter;
import app.db.dao.NotificationDao;
import app.db.entity.NotificationEntity;
import apps.janshakti.R;
import apps.janshakti.database.LocationDatabase;
import apps.janshakti.utils.MyFirebaseMessagingService;

/**
 * The stored messages, newest first; the close icon deletes one. Viewing the screen clears the
 * unread flag.
 */
public class NotificationsActivity extends BaseActivity {
    public NotificationDao notificationDao;
    public List<NotificationEntity> notifications;
    public NotificationAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        recyclerView = findViewById(R.id.notifications_rv);
        emptyView = findViewById(R.id.notifications_empty_tv);
        // The DAO is set before the load task is submitted, because the task reads it from this
        // activity.
        notificationDao = LocationDatabase.getInstance(this).locationDao();
        executor.execute(new NotificationsLoadRunnable(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume, so it happens on every return to this screen, not only when the screen
        // is first created.
        MyFirebaseMessagingService.i = false;
    }
}
