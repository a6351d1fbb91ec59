/*
 * Maps battery broadcasts onto the app-wide priority LiveData: a low battery posts Priority.LOW
 * and, when the popup setting is on, opens BatteryOptimizeActivity; an okay battery posts
 * Priority.NORMAL. Any other action is ignored.
 */
package app.booster.core.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.repository.Priority;

import tool.cleaner.phonebooster.RocketBoosterApp;
import tool.cleaner.phonebooster.alarm.AlarmReceiver;
import tool.cleaner.phonebooster.ui.battery.BatteryOptimizeActivity;

/** Turns the low / okay battery broadcasts into the app's priority events (the battery tab's badge). */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_LOW.equals(action)) {
            RocketBoosterApp.priorityData.setValue(Priority.LOW);
            if (AlarmReceiver.settings(context).isPopupEnabled()) {
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity
                // and has no task to start into.
                context.startActivity(new Intent(context, BatteryOptimizeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (Intent.ACTION_BATTERY_OKAY.equals(action)) {
            RocketBoosterApp.priorityData.setValue(Priority.NORMAL);
        }
    }
}
