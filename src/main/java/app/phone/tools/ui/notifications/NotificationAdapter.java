/*
 * Shows one RecyclerView row per NotificationApp in apps, with the app's icon and label looked up
 * through the PackageManager, its count, and a checkbox mirroring isChecked. Callers fill apps
 * directly and the adapter itself never adds or removes entries. getItemCount and onBindViewHolder
 * both index into apps, so it must not change without a notify call. Each bind gives the row and
 * its checkbox new ItemSelectToggleListener objects that hold the holder and the bound app.
 * getCheckedApps later gathers the apps whose isChecked is true.
 */
package app.phone.tools.ui.notifications;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.SystemUtilsKt;

import java.util.ArrayList;
import java.util.List;

import tool.cleaner.phonebooster.R;

import unnamed.ItemSelectToggleListener;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so no rows show until callers add apps and notify the adapter.
     */
    public final List<NotificationApp> apps;
    public final PackageManager packageManager;
    public final Listener listener;

    public interface Listener {

        void onAppClick(NotificationApp notificationApp);

        void onSelectionChanged(int count);
    }

    public final class ItemsAdapterHolder extends RecyclerView.ViewHolder {
        public final View view;

        public ItemsAdapterHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * Lets code that holds only this holder, such as a click listener, reach the enclosing
         * adapter and through it apps and listener.
         */
        public NotificationAdapter getAdapter() {
            return NotificationAdapter.this;
        }
    }

    public NotificationAdapter(PackageManager packageManager, Listener listener) {
        this.packageManager = packageManager;
        this.listener = listener;
        this.apps = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A null parent ends in a NullPointerException. Otherwise the row is inflated without
        // being attached, because RecyclerView attaches it itself.
        if (viewGroup != null) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notification_app, viewGroup, false);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "inflate");
            return new ItemsAdapterHolder(view);
        }
        kotlin.jvm.internal.Intrinsics.throwJavaNpe("viewGroup");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            final ItemsAdapterHolder itemsAdapterHolder = (ItemsAdapterHolder) viewHolder;
            // position is within 0 to getItemCount()-1 only while apps still matches what the
            // adapter last reported.
            final NotificationApp notificationApp = this.apps.get(position);
            // A null entry in apps throws a NullPointerException rather than binding an empty row.
            if (notificationApp != null) {
                try {
                    // Flag 128 is PackageManager.GET_META_DATA. For an uninstalled package the
                    // row shows the default icon and the package name. Count and checkbox are
                    // still set below.
                    ApplicationInfo applicationInfo = this.packageManager.getApplicationInfo(notificationApp.packageName, PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        ImageView imageView = (ImageView) itemsAdapterHolder.view.findViewById(R.id.ivIcon);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "view.ivIcon");
                        Context context = itemsAdapterHolder.view.getContext();
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
                        SystemUtilsKt.loadAppIcon(imageView, context, applicationInfo);
                        TextView textView = (TextView) itemsAdapterHolder.view.findViewById(R.id.tvTitle);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvTitle");
                        textView.setText(this.packageManager.getApplicationLabel(applicationInfo));
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                    ((ImageView) itemsAdapterHolder.view.findViewById(R.id.ivIcon)).setImageDrawable(this.packageManager.getDefaultActivityIcon());
                    ((TextView) itemsAdapterHolder.view.findViewById(R.id.tvTitle)).setText(notificationApp.packageName);
                }
                // Count, checkbox and click handlers are set on every bind, whichever way the
                // lookup went, so a recycled view never keeps another app's values.
                TextView textView = (TextView) itemsAdapterHolder.view.findViewById(R.id.tvCount);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvCount");
                textView.setText(String.valueOf(notificationApp.count));
                CheckBox checkBox = (CheckBox) itemsAdapterHolder.view.findViewById(R.id.cbDel);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checkBox, "view.cbDel");
                checkBox.setChecked(notificationApp.isChecked);
                // The row and its checkbox each get a fresh listener for this holder and app, and
                // the two listeners differ only in their first argument.
                itemsAdapterHolder.view.setOnClickListener(new ItemSelectToggleListener(0, itemsAdapterHolder, notificationApp));
                ((CheckBox) itemsAdapterHolder.view.findViewById(R.id.cbDel)).setOnClickListener(new ItemSelectToggleListener(1, itemsAdapterHolder, notificationApp));
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("app");
            throw null;
        } else {
            kotlin.jvm.internal.Intrinsics.throwJavaNpe("viewHolder");
            throw null;
        }
    }

    /**
     * Walks apps in order and copies each app with isChecked set into a new list. With nothing
     * checked the list is empty, and changing it does not touch apps.
     */
    public final List<NotificationApp> getCheckedApps() {
        List checkedApps = new ArrayList();
        for (Object next : this.apps) {
            if (((NotificationApp) next).isChecked) {
                checkedApps.add(next);
            }
        }
        return checkedApps;
    }
}
