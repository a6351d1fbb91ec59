/*
 * Click handler on the splash screen that skips the loading and goes to the privacy screen. It
 * cancels the activity's load job if there is one, finishes the splash activity and starts
 * PrivacyActivity marked as coming from the splash.
 */
package app.splash;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import tool.cleaner.phonebooster.ui.privacy.PrivacyActivity;
import tool.cleaner.phonebooster.ui.splash.SplashActivity;

import kotlinx.coroutines.Job;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity splashActivity;

    public SplashClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Job job = this.splashActivity.loadJob;
        if (job != null) {
            // Cancelling first stops the load job from carrying on after the splash has closed.
            job.cancel(null);
        }
        // finish only schedules the end of the activity, so the activity can still start the next
        // one below.
        this.splashActivity.finish();
        Context context = this.splashActivity;
        if (context != null) {
            Intent intent = new Intent(context, PrivacyActivity.class);
            intent.putExtra("from_splash", true);
            context.startActivity(intent);
            return;
        }
        Intrinsics.throwJavaNpe("context");
        throw null;
    }
}
