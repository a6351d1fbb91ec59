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

import c0.s.b.i;

import java.util.ArrayList;

import tool.cleaner.phonebooster.R;

public final class LockAppAdapter extends RecyclerView.g<RecyclerView.d0_2> {
    public final ArrayList<App> apps;
    public final AppToggleCallback toggleCallback;

    public final class AppViewHolder extends RecyclerView.d0_2 {
        // Owning adapter, reached by the item click listeners.
        public final LockAppAdapter adapter = LockAppAdapter.this;
        public CheckBox checkBox;
        public ImageView iconView;
        public TextView nameView;

        public AppViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.tvName);
            i.b(findViewById, "view.findViewById(R.id.tvName)");
            this.nameView = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.ivIcon);
            i.b(findViewById2, "view.findViewById(R.id.ivIcon)");
            this.iconView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(R.id.cbDel);
            i.b(findViewById3, "view.findViewById(R.id.cbDel)");
            this.checkBox = (CheckBox) findViewById3;
        }
    }

    public interface AppToggleCallback {
        void onAppToggled(App app);
    }

    @Override
    public int a() {
        return this.apps.size();
    }

    @Override
    public void d(RecyclerView.d0_2 viewHolder, int position) {
        if (viewHolder != null) {
            AppViewHolder appViewHolder = (AppViewHolder) viewHolder;
            Object obj = this.apps.get(position);
            i.b(obj, "appList[position]");
            App app = (App) obj;
            appViewHolder.nameView.setText(app.name);
            ImageView imageView = appViewHolder.iconView;
            Context context = imageView.getContext();
            i.b(context, "ivIcon.context");
            SystemUtilsKt.loadAppIcon(imageView, context, app.applicationInfo);
            appViewHolder.checkBox.setChecked(app.isChecked);
            appViewHolder.checkBox.setOnClickListener(new AppToggleListener(appViewHolder, app));
            return;
        }
        i.e("viewHolder");
        throw null;
    }

    @Override
    public RecyclerView.d0_2 e(ViewGroup viewGroup, int viewType) {
        if (viewGroup != null) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lock_app, viewGroup, false);
            i.b(inflate, "inflate");
            return new AppViewHolder(inflate);
        }
        i.e("viewGroup");
        throw null;
    }

    public LockAppAdapter(ArrayList<App> arrayList, AppToggleCallback appToggleCallback) {
        this.apps = arrayList;
        this.toggleCallback = appToggleCallback;
    }
}
