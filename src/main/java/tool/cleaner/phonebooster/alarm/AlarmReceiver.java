/*
 * On each alarm, works out which features have not been used since local midnight, raises their
 * shared "needed" flags and, when popups are enabled in AppSettings, opens the popup of one of
 * them picked at random. MainService also calls settings() and postNeeded() at startup, so the
 * flags are raised then and again on every alarm. findThreat() feeds the threat popup. It waits
 * for the DAO's trusted-app list, then scans installed packages for the first untrusted,
 * non-system app other than this one that requests dangerous permissions.
 */
package tool.cleaner.phonebooster.alarm;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;

import kotlinx.coroutines.BuildersKt;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.data.repository.AppSettings;
import app.data.repository.NotificationDao;
import app.finish.FinishAction;
import app.model.App;
import app.notification.entity.TrustedAppEntity;
import app.util.SystemUtilsKt;

import timber.log.Timber;

import tool.cleaner.phonebooster.RocketBoosterApp;
import tool.cleaner.phonebooster.ui.boost.popup.BoostPopupActivity;
import tool.cleaner.phonebooster.ui.clean.popup.CleanPopupActivity;
import tool.cleaner.phonebooster.ui.cpu.popup.CpuPopupActivity;
import tool.cleaner.phonebooster.ui.defense.DetectThreatActivityKt;
import tool.cleaner.phonebooster.ui.defense.popup.ThreatPopupActivity;

/**
 * Alarm receiver (scheduled hourly by MainService): raises the "needed" flags and, while popups are enabled,
 * opens the popup of one needed feature.
 */
public final class AlarmReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (context == null) {
      Intrinsics.throwJavaNpe("context");
      throw null;
    }
    // The flags are posted before the popup check, so they are raised even when popups are
    // disabled.
    AppSettings settings = settings(context);
    List<FinishAction> needed = postNeeded(settings);
    if (!settings.isPopupEnabled() || needed.isEmpty()) {
      return;
    }
    Intent popup;
    // Each needed feature has an equal chance; with BOOST and CPU needed, for example, each is
    // chosen half the time. Any feature other than BOOST, CLEAN or CPU falls to the default
    // branch, which looks for a threat.
    switch (CollectionsKt.random(needed, Random.Default)) {
      case BOOST:
        popup = new Intent(context, BoostPopupActivity.class);
        break;
      case CLEAN:
        popup = new Intent(context, CleanPopupActivity.class);
        break;
      case CPU:
        popup = new Intent(context, CpuPopupActivity.class);
        break;
      default:
        App app = findThreat(context);
        // If no app qualifies, or the trusted-app query was interrupted, this alarm shows no popup
        // at all; it does not fall back to another feature.
        if (app == null) {
          return;
        }
        popup = new Intent(context, ThreatPopupActivity.class).putExtra("app", app);
    }
    // Required because the receiver's Context is not an Activity.
    popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(popup);
  }

  public static AppSettings settings(Context context) {
    // Resolves AppSettings from the global Koin container through the application context, with no
    // qualifier and no parameters.
    return (AppSettings) ComponentCallbackExtKt.getKoin((ComponentCallbacks) context.getApplicationContext())
            .get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
  }

  /**
   * Features not used since today's start (the finish screen's rule; the battery popup goes with BATTERY_LOW):
   * sets their "needed" flags and returns them.
   */
  public static List<FinishAction> postNeeded(AppSettings settings) {
    // Builds local midnight of today; a feature whose stored timestamp is earlier counts as
    // needed. Example: last used yesterday at 23:00 and checked today at 08:00, its timestamp is
    // before today 00:00, so it is needed; used today at 07:00, it is not.
    Calendar today = Calendar.getInstance();
    today.set(Calendar.HOUR_OF_DAY, 0);
    today.set(Calendar.MINUTE, 0);
    today.set(Calendar.SECOND, 0);
    today.set(Calendar.MILLISECOND, 0);
    List<FinishAction> needed = new ArrayList<>();
    for (FinishAction feature : FinishAction.values()) {
      // BATTERY is never added, whatever its timestamp.
      if (feature != FinishAction.BATTERY && settings.getLongValue(feature.timestampKey) < today.getTimeInMillis()) {
        needed.add(feature);
      }
    }
    // Flags are only set to TRUE here; nothing in this method resets one to false.
    if (needed.contains(FinishAction.BOOST)) {
      RocketBoosterApp.boostNeeded.setValue(Boolean.TRUE);
    }
    if (needed.contains(FinishAction.CLEAN)) {
      RocketBoosterApp.cleanNeeded.setValue(Boolean.TRUE);
    }
    if (needed.contains(FinishAction.CPU)) {
      RocketBoosterApp.cpuNeeded.setValue(Boolean.TRUE);
    }
    return needed;
  }

  /** The first app the antivirus scan lists: not trusted, not a system app, not this app, with dangerous permissions. */
  public static App findThreat(Context context) {
    PackageManager pm = context.getPackageManager();
    NotificationDao dao = (NotificationDao) ComponentCallbackExtKt.getKoin((ComponentCallbacks) context.getApplicationContext())
            .get(Reflection.getOrCreateKotlinClass(NotificationDao.class), null, null);
    List<TrustedAppEntity> trustedPackages;
    try {
      // runBlocking runs the suspend DAO call on the calling thread and waits for it, so the
      // caller blocks until the query finishes. An interruption while waiting returns null,
      // meaning no threat.
      trustedPackages = (List<TrustedAppEntity>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
              (scope, continuation) -> dao.getTrustedApps(continuation));
    } catch (InterruptedException e) {
      return null;
    }
    // The label lets a trusted match skip straight to the next installed app instead of only
    // leaving the inner loop.
    next:
    for (ApplicationInfo item : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
      for (TrustedAppEntity trustedPack : trustedPackages) {
        if (item.packageName.equals(trustedPack.packageName)) {
          continue next;
        }
      }
      try {
        // A second lookup with GET_PERMISSIONS is needed because ApplicationInfo does not carry
        // the requested permissions.
        PackageInfo packageInfo = pm.getPackageInfo(item.packageName, PackageManager.GET_PERMISSIONS);
        if (SystemUtilsKt.isSystemApp(packageInfo) || item.packageName.equals(context.getPackageName())
                || packageInfo.requestedPermissions == null) {
          continue;
        }
        // The first app with a non-empty result wins, in the order getInstalledApplications lists
        // them.
        List<PermissionInfo> dangerPermissions = DetectThreatActivityKt.dangerPermissions(pm, packageInfo.requestedPermissions);
        if (!dangerPermissions.isEmpty()) {
          return new App(item.loadLabel(pm).toString(), item, false, dangerPermissions);
        }
      } catch (PackageManager.NameNotFoundException e) {
        // A package removed between listing and lookup throws NameNotFoundException; it is logged
        // and the scan moves on.
        Timber.e(e.getLocalizedMessage());
      }
    }
    return null;
  }
}
