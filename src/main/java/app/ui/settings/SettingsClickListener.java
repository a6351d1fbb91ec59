/*
 * Handles taps on the settings rows by action code. Code 0 opens ClearNotificationIgnoreActivity,
 * 1 opens PopupPreferenceActivity, 2 opens the app's store listing and 3 opens PrivacyActivity.
 * Each case casts the owner to SettingsFragment and does nothing when the fragment has no context.
 */
package app.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tool.cleaner.phonebooster.ui.notifications.ignore.ClearNotificationIgnoreActivity;
import tool.cleaner.phonebooster.ui.privacy.PrivacyActivity;
import tool.cleaner.phonebooster.ui.settings.PopupPreferenceActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public SettingsClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        Context context = ((SettingsFragment) this.owner).getContext();
                        // A detached fragment returns null from getContext, so a late tap is
                        // dropped instead of starting an activity.
                        if (context != null) {
                            context.startActivity(new Intent(context, PrivacyActivity.class));
                        }
                    } else {
                        // Codes outside 0 to 3 throw a NullPointerException.
                        throw null;
                    }
                } else {
                    Context context = ((SettingsFragment) this.owner).getContext();
                    if (context != null) {
                        try {
                            SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                            String marketUrl = "market://details?id=" + context.getPackageName();
                            settingsFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(marketUrl)));
                        } catch (ActivityNotFoundException unused) {
                            // No store app installed: open the store page in the browser instead.
                            ((SettingsFragment) this.owner).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    }
                }
            } else {
                Context context = ((SettingsFragment) this.owner).getContext();
                if (context != null) {
                    // Started from the context rather than through the fragment, unlike the store
                    // link.
                    context.startActivity(new Intent(context, PopupPreferenceActivity.class));
                }
            }
        } else {
            Context context = ((SettingsFragment) this.owner).getContext();
            if (context != null) {
                context.startActivity(new Intent(context, ClearNotificationIgnoreActivity.class));
            }
        }
    }
}
