/*
 * Holds the views of the notifications screen: two SwipeRefreshLayouts, an icon, the nested
 * EmptyStateLayout binding, title, subtitle and message texts, and the RecyclerView.
 */
package app.ui.bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class NotificationsLayout {


    public final SwipeRefreshLayout swipeRefresh;

    public final ImageView icon;

    public final EmptyStateLayout emptyState;

    public final TextView title;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout emptyRefresh;

    public final TextView subtitle;

    public final TextView message;


    public NotificationsLayout(SwipeRefreshLayout root, ImageView icon, EmptyStateLayout emptyState, TextView title, RecyclerView recyclerView, SwipeRefreshLayout emptyRefresh, TextView subtitle, TextView message) {
        // swipeRefresh takes the first argument, root, while emptyRefresh is the sixth; both have
        // the same type, so only their order keeps them apart.
        this.swipeRefresh = root;
        this.icon = icon;
        this.emptyState = emptyState;
        this.title = title;
        this.recyclerView = recyclerView;
        this.emptyRefresh = emptyRefresh;
        this.subtitle = subtitle;
        this.message = message;
    }

}
