/*
 * Click handler for a lock-list check box: it flips the bound App's isChecked flag and passes that
 * App to the adapter's toggleCallback.
 */
package app.ui.lock;

import android.view.View;

import app.model.App;

public final class AppToggleListener implements View.OnClickListener {
    public final App app;
    public final LockAppAdapter.AppViewHolder holder;

    public AppToggleListener(LockAppAdapter.AppViewHolder appViewHolder, App app) {
        this.holder = appViewHolder;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        App app = this.app;
        app.isChecked = !app.isChecked;
        this.holder.adapter.toggleCallback.onAppToggled(app);
    }
}
