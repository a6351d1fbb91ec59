/*
 * Relaunches the app's main screen once the device finishes booting, and ignores any other
 * broadcast action. A null context or intent throws a NullPointerException before any work is
 * done.
 */
package tool.cleaner.phonebooster.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import tool.cleaner.phonebooster.ui.main.MainActivity;

/**
 * This BroadcastReceiver starts the MainActivity
 * when the device completes its boot sequence.
 */
public final class AlarmBootReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (context == null) {
      Intrinsics.throwJavaNpe("context");
      throw null;
    }

    if (intent == null) {
      Intrinsics.throwJavaNpe("intent");
      throw null;
    }

    if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
      final Intent starterIntent = MainActivity.createIntent(context);
      // A receiver's Context is not an Activity, so starting an activity from it needs
      // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
      starterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(starterIntent);
    }
  }
}
