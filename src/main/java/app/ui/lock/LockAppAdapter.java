/*
 * Shows a list of apps, each row with a name, an icon and a check box, and reports check box taps
 * through a callback. onCreateViewHolder inflates item_lock_app into an AppViewHolder.
 * onBindViewHolder fills that holder from the App at the given position and attaches an
 * AppToggleListener. That listener flips the App's isChecked flag and calls the adapter's
 * toggleCallback.
 */
package app.ui.lock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.App;
import app.util.SystemUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import tool.cleaner.phonebooster.R;

public final class LockAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, read by position. The constructor stores the caller's list object itself, so
     * changes the caller makes need the usual RecyclerView notify calls before they show.
     */
    public final ArrayList<App> apps;
    public final AppToggleCallback toggleCallback;

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, reached by the item click listeners.
        public final LockAppAdapter adapter = LockAppAdapter.this;
        public CheckBox checkBox;
        public ImageView iconView;
        public TextView nameView;

        /**
         * Looks up the three row views once per holder. A layout without tvName, ivIcon or cbDel
         * makes the not-null check throw here rather than at bind time.
         */
        public AppViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById(R.id.tvName)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.ivIcon);
            Intrinsics.checkExpressionValueIsNotNull(findViewById2, "view.findViewById(R.id.ivIcon)");
            this.iconView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.cbDel);
            Intrinsics.checkExpressionValueIsNotNull(findViewById3, "view.findViewById(R.id.cbDel)");
            this.checkBox = (CheckBox) findViewById3;
        }
    }

    public interface AppToggleCallback {
        void onAppToggled(App app);
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
            Object obj = this.apps.get(position);
            Intrinsics.checkExpressionValueIsNotNull(obj, "appList[position]");
            App app = (App) obj;
            appViewHolder.nameView.setText(app.name);
            ImageView imageView = appViewHolder.iconView;
            Context context = imageView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "ivIcon.context");
            SystemUtilsKt.loadAppIcon(imageView, context, app.applicationInfo);
            // The check box is set from the model on every bind because a recycled holder keeps
            // the state of the last row it showed. The listener is replaced too, so a tap toggles
            // this row's App and not an earlier one.
            appViewHolder.checkBox.setChecked(app.isChecked);
            appViewHolder.checkBox.setOnClickListener(new AppToggleListener(appViewHolder, app));
            return;
        }
        Intrinsics.throwJavaNpe("viewHolder");
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            // Inflated against the parent with attachToRoot false, so the row gets the parent's
            // layout params while RecyclerView does the attaching.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lock_app, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "inflate");
            return new AppViewHolder(inflate);
        }
        Intrinsics.throwJavaNpe("viewGroup");
        throw null;
    }

    public LockAppAdapter(ArrayList<App> arrayList, AppToggleCallback appToggleCallback) {
        this.apps = arrayList;
        this.toggleCallback = appToggleCallback;
    }
}
