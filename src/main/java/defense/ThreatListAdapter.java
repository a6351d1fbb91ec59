/*
 * RecyclerView adapter that lists apps with each app's name, its icon and a threat level derived
 * from how many permissions it holds. A tapped row is reported to the ThreatClickListener given at
 * construction. The apps list starts empty, and getItemCount and onBindViewHolder read it
 * directly, so the rows follow its contents once the adapter is notified of changes.
 */
package defense;

import android.content.Context;
import android.content.pm.PermissionInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.model.App;
import app.util.SystemUtilsKt;
import tool.cleaner.phonebooster.R;

public final class ThreatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ThreatClickListener listener;

    /**
     * The list is public and mutable; the positions passed to onBindViewHolder index straight into
     * it.
     */
    public final List<App> apps;

    public ThreatListAdapter(ThreatClickListener listener) {
        this.listener = listener;
        apps = new ArrayList<>();
    }

    public interface ThreatClickListener {
        void onAppSelected(App app);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View inflated = layoutInflater.inflate(R.layout.item_app_threated, parent, false);
        return new AppViewHolder(inflated);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds AppViewHolder, so this cast holds for every holder.
        AppViewHolder appHolder = (AppViewHolder) holder;
        App app = apps.get(position);

        Context context = appHolder.itemView.getContext();

        ((TextView) appHolder.itemView.findViewById(R.id.tvName)).setText(app.name);
        SystemUtilsKt.loadAppIcon((ImageView) appHolder.itemView.findViewById(R.id.ivIcon), context,
                app.applicationInfo);
        // A new listener is set on each bind, so a recycled row reports the app that was bound to
        // it last.
        appHolder.itemView.setOnClickListener(new AppClickListener(appHolder, app));

        List<PermissionInfo> permissions = app.permissions;
        // A null permission list counts as zero; an app with 3 entries passes 3 to setThreatLevel.
        int permCount = permissions != null ? permissions.size() : 0;

        // How likely the apk is threatening to the system
        SystemUtilsKt.setThreatLevel(context, (TextView) appHolder.itemView.findViewById(R.id.tvLevel), permCount);
    }

    private final class AppClickListener implements View.OnClickListener {
        private final AppViewHolder holder;
        private final App app;

        AppClickListener(AppViewHolder holder, App app) {
            this.holder = holder;
            this.app = app;
        }

        @Override
        public void onClick(View v) {
            // The listener comes from the constructor and is called here without a null check.
            listener.onAppSelected(app);
        }
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        public AppViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
