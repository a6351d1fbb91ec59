/*
 * Handles a click on an app row's checkbox by reaching the adapter through the row's holder and
 * reporting the bound app to the adapter's callback as toggled.
 */
package app.apps.search;

import android.view.View;

import app.model.App;

public final class AppCheckListener implements View.OnClickListener {
    public final App app;
    public final AppListAdapter.AppHolder holder;

    public AppCheckListener(AppListAdapter.AppHolder appHolder, App app) {
        this.holder = appHolder;
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getAdapter().callback.onAppToggled(this.app);
    }
}
