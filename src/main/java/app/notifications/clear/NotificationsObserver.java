/*
 * Applies each list posted to appsLiveData to the fragment's views and adapter. A null or empty
 * list hides the list and the count header, shows the empty message and reports zero selected.
 * Otherwise it replaces the adapter's items, recomputes the selected-notification total and shows
 * the number of apps in the header.
 */
package app.notifications.clear;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.phone.tools.ui.notifications.NotificationAdapter;
import app.phone.tools.ui.notifications.NotificationApp;

import tool.cleaner.phonebooster.R;

import androidx.lifecycle.Observer;

public final class NotificationsObserver<T> implements Observer {
    public final ClearNotificationFragment fragment;

    public NotificationsObserver(final ClearNotificationFragment fragment) {
            this.fragment = fragment;
            }

    @Override
    public void onChanged(final Object o) {
            final List<NotificationApp> list = (List<NotificationApp>) o;
            nonEmpty: {
            // Null and empty take the same branch and leave the adapter untouched, so it keeps its
            // previous items while the list is hidden.
            if (list != null && !list.isEmpty()) {
            break nonEmpty;
            }
            final RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedView(R.id.recyclerView);
            if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
            }
            final ConstraintLayout constraintLayout = (ConstraintLayout) this.fragment.findCachedView(R.id.clCount);
            if (constraintLayout != null) {
            constraintLayout.setVisibility(View.GONE);
            }
            final TextView textView = (TextView) this.fragment.findCachedView(R.id.tvEmpty);
            if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            }
            this.fragment.onSelectionChanged(0);
            return;
            }
            // Throws if onStart never built the adapter.
            final NotificationAdapter adapter = ClearNotificationFragment.getAdapter(this.fragment);
            if (list != null) {
            adapter.apps.clear();
            adapter.apps.addAll(list);
            adapter.notifyDataSetChanged();
            int selectedCount = 0;
            // Sums count over getCheckedApps; for example, checked apps with 2 and 6 notifications
            // report 8.
            for (final NotificationApp notificationApp : adapter.getCheckedApps()) {
            selectedCount += notificationApp.count;
            }
            adapter.listener.onSelectionChanged(selectedCount);
            final RecyclerView recyclerView = (RecyclerView) this.fragment.findCachedView(R.id.recyclerView);
            if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            }
            // The header counts apps, not notifications: three rows give the applications string
            // followed by ": 3".
            final String string = this.fragment.getString(R.string.applications) + ": " + list.size();
            final TextView tvNotificationsTotalCount = (TextView) this.fragment.findCachedView(R.id.tvNotificationsTotalCount);
            // Unlike the lookups around it, this throws if the header view is not found.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tvNotificationsTotalCount, "tvNotificationsTotalCount");
            tvNotificationsTotalCount.setText(string);
            final ConstraintLayout constraintLayout = (ConstraintLayout) this.fragment.findCachedView(R.id.clCount);
            if (constraintLayout != null) {
            constraintLayout.setVisibility(View.VISIBLE);
            }
            final TextView textView = (TextView) this.fragment.findCachedView(R.id.tvEmpty);
            if (textView != null) {
            textView.setVisibility(View.GONE);
            }
            return;
            }
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("list");
            throw null;
            }

}
