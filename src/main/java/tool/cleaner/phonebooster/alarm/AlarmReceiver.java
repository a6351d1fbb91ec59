package tool.cleaner.phonebooster.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Alarm receiver; only checks its context and takes no further action.
 */
public final class AlarmReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (context == null) {
      Intrinsics.throwJavaNpe("context");
      throw null;
    }
  }
}
