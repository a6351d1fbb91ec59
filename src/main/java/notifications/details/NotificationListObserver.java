/*
 * Reacts to each new list of notifications by either showing the empty-state text or loading the
 * list into the activity's adapter and showing the RecyclerView.
 */
package notifications.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notification.entity.NotificationItemEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.notifications.details.ClearNotificationDetailsActivity;

import androidx.lifecycle.Observer;

public final class NotificationListObserver<T> implements Observer {
    public final ClearNotificationDetailsActivity activity;

    public NotificationListObserver(ClearNotificationDetailsActivity clearNotificationDetailsActivity) {
        this.activity = clearNotificationDetailsActivity;
    }

    @Override
    public void onChanged(Object o) {
        List<NotificationItemEntity> list = (List<NotificationItemEntity>) o;
        // Null and empty lists are handled alike: only visibility changes, so the adapter keeps
        // its previous items behind the hidden list.
        if (list == null || list.isEmpty()) {
            // findCachedViewById may return null, and that view is then skipped instead of
            // failing.
            RecyclerView recyclerView = (RecyclerView) this.activity.findCachedViewById(R.id.recyclerView);
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            TextView emptyView = (TextView) this.activity.findCachedViewById(R.id.tvEmpty);
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // The activity's adapter must be set before the first non-empty list arrives. Otherwise an
        // UninitializedPropertyAccessException is thrown.
        NotificationAdapter adapter = this.activity.adapter;
        if (adapter != null) {
            if (list != null) {
                // Clearing and then adding all replaces the items in place while keeping the
                // adapter's list object, and notifyDataSetChanged then rebinds every row.
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                RecyclerView recyclerView = (RecyclerView) this.activity.findCachedViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                TextView emptyView = (TextView) this.activity.findCachedViewById(R.id.tvEmpty);
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                }
                return;
            }
            Intrinsics.throwJavaNpe("list");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
