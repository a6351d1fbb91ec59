/*
 * Shows each App from a caller-supplied list as a row with its name, icon and a switch that
 * reflects isChecked. The adapter keeps the given list itself rather than a copy, so the caller's
 * later changes show once the adapter is notified. Each bind attaches a
 * NotificationSwitchListener, holding the holder and the bound app, to the switch. The
 * AdapterCallback is kept in listener and can be reached through a holder's getAdapter.
 */
package notifications.switches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.model.App;
import app.util.SystemUtilsKt;

import java.util.ArrayList;

import tool.cleaner.phonebooster.R;

public final class IgnoredAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AdapterCallback listener;
    public final ArrayList<App> apps;

    public final class BlockedAppViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public BlockedAppViewHolder(View view) {
            super(view);
            this.view = view;
        }

        /**
         * Gives code that holds only the holder, such as the switch listener, access to this
         * adapter's apps and listener.
         */
        public IgnoredAppsAdapter getAdapter() {
            return IgnoredAppsAdapter.this;
        }
    }

    public interface AdapterCallback {

        void onBlockToggled(App app);
    }

    public IgnoredAppsAdapter(ArrayList<App> appList, AdapterCallback listener) {
        // appList must be non-null or a NullPointerException is thrown, while listener is stored
        // without a check.
        if (appList != null) {
            this.apps = appList;
            this.listener = listener;
            return;
        }
        Intrinsics.throwJavaNpe("appList");
        throw null;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // A null parent ends in a NullPointerException. The inflated row is left for RecyclerView
        // to attach.
        if (viewGroup != null) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_notif_blocked_app, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(view, "inflated");
            return new BlockedAppViewHolder(view);
        }
        Intrinsics.throwJavaNpe("parent");
        throw null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder != null) {
            BlockedAppViewHolder blockedAppViewHolder = (BlockedAppViewHolder) holder;
            Object item = this.apps.get(position);
            Intrinsics.checkExpressionValueIsNotNull(item, "appList[position]");
            App app = (App) item;
            TextView textView = (TextView) blockedAppViewHolder.view.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(textView, "view.tvName");
            textView.setText(app.name);
            ImageView imageView = (ImageView) blockedAppViewHolder.view.findViewById(R.id.ivIcon);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "view.ivIcon");
            Context context = blockedAppViewHolder.view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
            // The icon comes from the App's own applicationInfo, so no package lookup happens here
            // and there is no fallback icon.
            SystemUtilsKt.loadAppIcon(imageView, context, app.applicationInfo);
            SwitchCompat switchCompat = (SwitchCompat) blockedAppViewHolder.view.findViewById(R.id.switchBlock);
            Intrinsics.checkExpressionValueIsNotNull(switchCompat, "view.switchBlock");
            // The switch is set through setChecked before its listener is attached, and setChecked
            // does not fire an OnClickListener, so binding a recycled row never counts as a
            // toggle.
            switchCompat.setChecked(app.isChecked);
            ((SwitchCompat) blockedAppViewHolder.view.findViewById(R.id.switchBlock)).setOnClickListener(new NotificationSwitchListener(blockedAppViewHolder, app));
            return;
        }
        Intrinsics.throwJavaNpe("holder");
        throw null;
    }
}
