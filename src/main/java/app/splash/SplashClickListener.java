package app.splash;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import c0.s.b.i;

import tool.cleaner.phonebooster.ui.privacy.PrivacyActivity;
import tool.cleaner.phonebooster.ui.splash.SplashActivity;

import v.a.h1;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity splashActivity;

    public SplashClickListener(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        h1 job = this.splashActivity.loadJob;
        if (job != null) {
            a0.e.b.e.a.E(job, null, 1, null);
        }
        this.splashActivity.finish();
        Context context = this.splashActivity;
        if (context != null) {
            Intent intent = new Intent(context, PrivacyActivity.class);
            intent.putExtra("from_splash", true);
            context.startActivity(intent);
            return;
        }
        i.e("context");
        throw null;
    }
}
