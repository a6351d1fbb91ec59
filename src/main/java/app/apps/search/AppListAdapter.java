/*
 * Shows a list of apps in a RecyclerView, each row with the app's name, icon and a delete
 * checkbox. Rows are read straight from the list passed in, so the caller's later changes to that
 * list appear only after the adapter is notified. Binding never changes an app's checked state.
 * Instead, each checkbox gets an AppCheckListener that hands the app to the Callback, which
 * decides what toggling means.
 */
package app.apps.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.App;
import app.util.SystemUtilsKt;

import tool.cleaner.phonebooster.R;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Callback callback;
    /**
     * Kept as passed in, not copied, and positions index directly into it.
     */
    public final ArrayList<App> appList;

    public interface Callback {
        /**
         * Receives the app whose checkbox was clicked, and is expected to update its state and
         * refresh the list.
         */
        void onAppToggled(App app);
    }

    public AppListAdapter(ArrayList<App> appList, Callback callback) {
        this.appList = appList;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return this.appList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_app, viewGroup, false);
        return new AppHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppHolder appHolder = (AppHolder) viewHolder;
        App app = this.appList.get(position);
        View findViewById = appHolder.itemView.findViewById(R.id.tvName);
        ((TextView) findViewById).setText(app.name);
        View findViewById2 = appHolder.itemView.findViewById(R.id.ivIcon);
        ImageView imageView = (ImageView) findViewById2;
        Context context = appHolder.itemView.getContext();
        SystemUtilsKt.loadAppIcon(imageView, context, app.applicationInfo);
        CheckBox checkBox = (CheckBox) appHolder.itemView.findViewById(R.id.cbDel);
        // Set from the model on every bind, because a recycled holder still shows the previous
        // row's checkbox state.
        checkBox.setChecked(app.isChecked);
        // The box is tagged with its position at bind time, while the click path shown here uses
        // the app captured below instead.
        checkBox.setTag(Integer.valueOf(position));
        // A fresh listener per bind replaces the old one, so a recycled row never reports the app
        // it showed before.
        checkBox.setOnClickListener(new AppCheckListener(appHolder, app));
    }

    public final class AppHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        public AppHolder(View view) {
            super(view);
            this.itemView = view;
        }

        // The adapter that created this holder
        public AppListAdapter getAdapter() {
            return AppListAdapter.this;
        }
    }
}
