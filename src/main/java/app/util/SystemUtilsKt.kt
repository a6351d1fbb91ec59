/*
 * Holds shared helpers with no state of their own: system-service lookups, text formatting for
 * timestamps and byte counts, checks of permissions and special access, app-icon loading through
 * Coil, a scan of launchable apps, threat-level styling and drawable conversion. searchApp is the
 * only asynchronous helper. It builds and sorts its list on Dispatchers.Default, then calls
 * ScanListener.onScanComplete on Dispatchers.Main. The other helpers run on the caller's thread.
 */
@file:JvmName("SystemUtilsKt")

package app.util

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.model.App
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tool.cleaner.phonebooster.R
import kotlin.math.ln
import kotlin.math.pow

fun String?.logD() {
    // Logs through toString(), so a null receiver is logged as the text "null".
    Log.d("SystemUtils", this.toString())
}

fun Context.getActivityManager(): ActivityManager? {
    // The safe cast returns null instead of throwing when the service is unavailable or has
    // another type.
    return getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
}

fun Context.getLayoutInflater(): LayoutInflater? {
    return getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
}

fun Context.getNotificationManager(): NotificationManager? {
    return getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
}

fun Long.formatTimeAgo(context: Context): String? {
    var time = this
    // Values below 10^12 are treated as seconds; for example, 1_600_000_000 becomes
    // 1_600_000_000_000 ms.
    if (time < 1000000000000L) {
        // if timestamp given in seconds, convert to millis
        time *= 1000
    }

    val now = System.currentTimeMillis()
    // Future timestamps and non-positive ones return null.
    if (time <= now && time > 0) {
        val diff = now - time
        // Buckets use integer division; for example, a diff of 150000 ms gives "2 " plus the
        // minutes label, and 18000000 ms gives "5 " plus the hours label.
        if (diff < 60000L) {
            return context.getString(R.string.time_just)
        } else if (diff < 120000L) {
            return context.getString(R.string.time_minute)
        } else if (diff < 3600000L) {
            return "${diff / 60000L} ${context.getString(R.string.time_minutes)}"
        } else if (diff < 7200000L) {
            return context.getString(R.string.time_hour)
        } else if (diff < 86400000L) {
            return "${diff / 3600000L} ${context.getString(R.string.time_hours)}"
        }
        // Every diff of one day or more is counted in whole days.
        return "${diff / 86400000L} ${context.getString(R.string.time_days)}"
    }
    return null
}

val Context.usedMemory: Long
    get() {
        val mi = ActivityManager.MemoryInfo()
        val activityManager: ActivityManager? = getActivityManager()
        activityManager?.getMemoryInfo(mi)
        // Total RAM minus RAM available, in bytes; if the ActivityManager is null, the result
        // comes from an unfilled MemoryInfo.
        return mi.totalMem - mi.availMem
    }

fun Long.formatFileSize(si: Boolean): String {
    val unit = if (si) 1000 else 1024
    if (this < unit) return this.toString() + " B"
    // The exponent is the floor of log base unit; for example, SI 1_500_000 gives exp 2, so the
    // prefix is 'M' and the output is "1.5 MB".
    val exp = (ln(this.toDouble()) / ln(unit.toDouble())).toInt()
    // Binary mode appends "i", so 2048 with si false gives "2.0 KiB".
    val pre = if (si) "kMGTPE"[exp - 1].toString() + "" else "KMGTPE"[exp - 1].toString() + "i"
    // String.format uses the default locale, so the decimal separator may be a comma.
    return String.format("%.1f %sB", this / unit.toDouble().pow(exp.toDouble()), pre)
}

/**
 * Check if all permissions are granted
 *
 * @param context     context
 * @param permissions list of permissions
 * @return Boolean. true if all permissions are already granted, false if at
 * least one permission is not granted yet
 */
fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
    var hasAllPermissions = true
    // Returns false at the first denied permission; an empty array returns true.
    permissions.forEach {
        val res: Int = ContextCompat.checkSelfPermission(context, it)
        if (res != PackageManager.PERMISSION_GRANTED) {
            // permission is not granted
            hasAllPermissions = false
            return false
        }
    }
    return hasAllPermissions
}

/**
 * check notification access status
 *
 * @param context: context
 * @return Boolean
 */
fun isNotificationAccessGranted(context: Context): Boolean {
    val resolver = context.contentResolver
    val flat = Settings.Secure.getString(resolver, "enabled_notification_listeners")
    // A substring test against the setting's flattened list of enabled listener components.
    return flat != null && flat.contains(context.applicationContext.packageName)
}

/**
 * check usage access status
 *
 * @param context: context
 * @return Boolean
 */
fun isUsageAccessSupported(context: Context): Boolean {
    // Usage-access settings exist only from Lollipop on.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return false
    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
    val list = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    return list.isNotEmpty()
}

/**
 * check Stat access status
 *
 * @param context: context
 * @return Boolean
 */
fun isStatAccessPermissionSet(context: Context): Boolean {
    try {
        val packageManager = context.packageManager
        val applicationInfo = packageManager?.getApplicationInfo(context.packageName, 0)
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
        if (appOpsManager == null || applicationInfo == null) {
            // Throwing here lands in the catch below, so a missing service or missing info yields
            // false.
            throw TypeCastException("null cannot be cast to non-null type android.app.AppOpsManager")
        }
        val mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid, applicationInfo.packageName)
        // Only MODE_ALLOWED counts; MODE_DEFAULT and the other modes return false.
        return mode == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        e.localizedMessage.logD()
        return false
    }
}

val PackageInfo.isSystemApp: Boolean
    get() {
        // A PackageInfo with no applicationInfo counts as non-system.
        return ((this.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM) != 0
    }

fun ImageView.loadAppIcon(context: Context, appInfo: ApplicationInfo?) {
    if (appInfo != null) {
        // The icon is loaded synchronously on the calling thread; Coil only delivers the drawable
        // to the view. With a null appInfo the view keeps its current image.
        val drawable = context.packageManager.getApplicationIcon(appInfo)
        val request = ImageRequest.Builder(this.context)
                .data(drawable)
                .target(this)
                .build()
        Coil.imageLoader(this.context).enqueue(request)
    }
}

suspend fun searchApp(listener: ScanListener, pm: PackageManager, includeSystemApps: Boolean) {
    withContext(Dispatchers.Default) {
        val applist = arrayListOf<App>()
        // query launcher activities together with their intent filters
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // GET_RESOLVED_FILTER fills info.filter, which the home-screen check below needs.
        val resolveInfos = pm.queryIntentActivities(launcherIntent, PackageManager.GET_RESOLVED_FILTER)
        for (info in resolveInfos) {
            val app = info.activityInfo.applicationInfo
            // Keeps only the first resolved activity per package; the none() scan makes the dedup
            // quadratic in the number of apps.
            if (app != null && applist.none { it.applicationInfo.packageName == app.packageName }) {
                // The infix `and` binds tighter than `!=`, so this tests the masked FLAG_SYSTEM
                // bit.
                if (!includeSystemApps && app.flags and ApplicationInfo.FLAG_SYSTEM != 0) {
                    continue
                }
                val filter = info.filter
                // Skips packages whose launcher activity also declares the HOME category.
                if (filter != null && filter.hasCategory(Intent.CATEGORY_HOME)) {
                    continue
                }
                applist.add(App(app.loadLabel(pm).toString(), app, false))
            }
        }

        // String.compareTo is case-sensitive, so "Zoo" sorts before "apple".
        applist.sortWith(LabelComparator)
        withContext(Dispatchers.Main) {
            listener.onScanComplete(applist)
        }
    }
}

private object LabelComparator : Comparator<App> {
    override fun compare(object1: App, object2: App): Int {
        return object1.name.compareTo(object2.name)
    }
}

/**
 * Levels 1 or lower, including 0 and negatives, map to low; 2 maps to middle; every level above 2
 * maps to high.
 */
fun setThreatLevel(context: Context, textView: TextView, level: Int) {
    val label: String
    if (level <= 1) {
        textView.background = ContextCompat.getDrawable(context, R.drawable.bg_threat_risk_low)
        label = context.getString(R.string.threat_low)
    } else if (level == 2) {
        textView.background = ContextCompat.getDrawable(context, R.drawable.bg_threat_risk_middle)
        label = context.getString(R.string.threat_middle)
    } else {
        textView.background = ContextCompat.getDrawable(context, R.drawable.bg_threat_risk_high)
        label = context.getString(R.string.threat_high)
    }
    textView.text = label
}

fun Drawable.tintDrawable(color: Int) {
    // mutate() keeps the tint from spreading to other drawables that share the same constant
    // state.
    val wrappedDrawable = DrawableCompat.wrap(this).mutate()
    DrawableCompat.setTint(wrappedDrawable, color)
}

// 将 Drawable 转换为 Bitmap
fun Drawable.drawableToBitmap(): Bitmap {
    if (this is BitmapDrawable && this.bitmap != null) {
        // Returns the drawable's own bitmap, not a copy, so callers share it.
        return this.bitmap
    }

    val bitmap: Bitmap
    // Drawables with no intrinsic size, such as plain colour drawables, are rendered into a 1x1
    // bitmap.
    if (this.intrinsicWidth <= 0 || this.intrinsicHeight <= 0) {
        bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Single color bitmap will be created of 1x1 pixel
    } else {
        bitmap = Bitmap.createBitmap(
                this.intrinsicWidth,
                this.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
    }
    val canvas = Canvas(bitmap)
    // As a side effect, the drawable's bounds are left at the bitmap size.
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)

    return bitmap
}
