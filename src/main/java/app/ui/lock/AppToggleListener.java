package app.ui.lock;

import android.view.View;

import app.model.App;

public final class AppToggleListener implements View.OnClickListener {
    public final App app;
    public final LockAppAdapter.AppViewHolder holder;

    public AppToggleListener(LockAppAdapter.AppViewHolder appViewHolder, App app2) {
        this.holder = appViewHolder;
        this.app = app2;
    }

    @Override
    public final void onClick(View view) {
        App app2 = this.app;
        app2.isChecked = !app2.isChecked;
        this.holder.adapter.toggleCallback.onAppToggled(app2);
    }
}
