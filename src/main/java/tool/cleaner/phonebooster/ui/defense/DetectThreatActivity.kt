/*
 * Scans installed apps on a background coroutine and collects those that are neither system apps
 * nor this app, that the user has not marked trusted, and that request at least one dangerous
 * platform permission. It moves a percentage ring forward once per app, then passes the collected
 * list to ShowScanResults on the main thread. When the details screen returns RESULT_OK with an
 * "app" extra, that entry is removed from the list and the title count is refreshed. launchNext
 * closes this screen after one second and opens FinishActivity in one of two ways, depending on
 * the "flag_start" extra.
 */
package tool.cleaner.phonebooster.ui.defense

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.BaseActivity
import app.data.repository.AppSettings
import app.data.repository.NotificationDao
import defense.ThreatListAdapter
import app.model.App
import app.util.RingAnimator
import app.util.isSystemApp
import kotlinx.android.synthetic.main.activity_antivirus.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import tool.cleaner.phonebooster.R
import tool.cleaner.phonebooster.ui.defense.details.ThreatDetailsActivity
import tool.cleaner.phonebooster.ui.finish.FinishActivity
import unnamed.DetectThreatClickListener
import kotlin.math.roundToInt
import timber.log.Timber

class DetectThreatActivity : BaseActivity(), ThreatListAdapter.ThreatClickListener {

    lateinit var ownPackageName: String

    /**
     * Resolved from Koin on the first .value access, not when the activity is constructed.
     */
    val threatRepositoryLazy: Lazy<NotificationDao> =
        lazy(LazyThreadSafetyMode.NONE) { get<NotificationDao>() }

    val scanHistoryLazy: Lazy<AppSettings> =
        lazy(LazyThreadSafetyMode.NONE) { get<AppSettings>() }

    val threatAdapter = ThreatListAdapter(this)
    /**
     * Set from the "flag_start" extra in onCreate, and used only by launchNext to choose how
     * FinishActivity is started.
     */
    var startedFromFlag = false

    companion object {
        const val NO_FLAG = 0
        private const val OPEN_DETAILS_REQUEST = 1001
    }

    override fun onAppSelected(app: App) {
        val intent = Intent(this, ThreatDetailsActivity::class.java)
        intent.putExtra("app", app)
        startActivityForResult(intent, OPEN_DETAILS_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            OPEN_DETAILS_REQUEST -> if (resultCode == Activity.RESULT_OK) {
                val trustedApp: App? = data?.getParcelableExtra("app")
                if (trustedApp == null) return
                // Entries are matched by display name, not package name, so if two apps share a
                // label only the first of them is removed.
                val position =
                    threatAdapter.apps.indexOfFirst { it.name == trustedApp.name }
                if (position >= 0) {
                    threatAdapter.apps.removeAt(position)
                    // Notifying a single removal lets the RecyclerView animate it, and itemCount
                    // then already reflects the shorter list for the title.
                    threatAdapter.notifyItemRangeRemoved(position, 1)
                }
                updateThreatCount(threatAdapter.itemCount)
            }
        }
    }

    fun updateThreatCount(count: Int) {
        val newTitle = "${getString(R.string.threats_detected)}: $count"
        tvTitle.text = newTitle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_antivirus)

        // The scan time is recorded when the screen is created, before the scan has finished or
        // even started.
        scanHistoryLazy.value
            .setTimeLastAntivirusScan(System.currentTimeMillis())
        ownPackageName = packageName

        ivBack.setOnClickListener(DetectThreatClickListener(0, this))
        cpbPercent.setProgressColor(
            ContextCompat.getColor(
                this,
                R.color.redColdDark
            )
        )
        cpbPercent.setProgressWidth(resources.getDimension(R.dimen.progress_width).toInt())
        rvThreats.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rvThreats.adapter = threatAdapter
        btnTrustAll.setOnClickListener(DetectThreatClickListener(1, this))

        RingAnimator.startPulseAnimation(ivRingSmall, ivRingBig)

        // A null intent or a missing extra both give false.
        startedFromFlag = intent?.getBooleanExtra("flag_start", false) == true

        // Package-manager queries block, so the scan runs on Default, and each UI update switches
        // to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            scanPermissions()
        }
    }

    suspend fun scanPermissions() {
        packageManager?.also { pm ->
            val allApps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            // Each app advances the ring by an equal share, for example 200 apps give 0.5 percent
            // each.
            val step = 100f / allApps.size
            var progress = 0f
            val threats = mutableListOf<App>()

            // The trusted list is read once before the loop, and trusted packages skip every
            // lookup but still advance the progress.
            val trustedPackages = threatRepositoryLazy.value.getTrustedApps()

            for (item in allApps) {
                var isTrusted = false
                for (trustedPack in trustedPackages) {
                    if (trustedPack.packageName == item.packageName) {
                        isTrusted = true
                        break
                    }
                }
                if (!isTrusted) {
                    try {
                        val packageInfo = pm.getPackageInfo(
                            item.packageName,
                            PackageManager.GET_PERMISSIONS
                        )
                        // This app itself is excluded along with system apps, so it never lists
                        // itself as a threat.
                        if (!packageInfo.isSystemApp && item.packageName != ownPackageName) {
                            // A null array means the app requests no permissions, and it is
                            // treated as empty, so the app is not counted.
                            val permissions = packageInfo.requestedPermissions ?: emptyArray()
                            val dangerPermissions = dangerPermissions(pm, permissions)

                            if (dangerPermissions.isNotEmpty()) {
                                val name = item.loadLabel(pm).toString()
                                threats.add(App(name, item, false, dangerPermissions))
                            }
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        // The package may have been uninstalled since it was listed. It is logged
                        // and skipped, and the progress still moves forward.
                        Timber.e(e.localizedMessage)
                    }
                }
                progress += step
                // Float sums can drift slightly past 100, for example 3 steps of 33.333… add up to
                // about 100.00001, so the value is clamped.
                if (progress > 100) {
                    progress = 100f
                }
                withContext(Dispatchers.Main) {
                    val percent = progress.roundToInt()
                    tvPercent.text = "$percent"
                    cpbPercent.setProgress(percent)
                }
            }

            // ShowScanResults runs as the block on Main and receives the threats collected above.
            withContext(Dispatchers.Main, ShowScanResults(this@DetectThreatActivity, threats))
        }
    }

    suspend fun launchNext() {
        withContext(Dispatchers.Main) {
            // delay suspends without blocking the main thread. Calling finish first only marks
            // this activity to close, so the startActivity calls below still go through.
            delay(1000)
            finish()
            val descStatusFinish = getString(R.string.finish_antivirus_desc)
            if (startedFromFlag) {
                val intent = Intent(this@DetectThreatActivity, FinishActivity::class.java)
                intent.putExtra("status", descStatusFinish)
                // Both branches pass type 1 and the same status text, and only the route into
                // FinishActivity differs.
                intent.putExtra("type", 1)
                intent.putExtra("start", true)
                startActivity(intent)
            } else {
                FinishActivity.start(
                    this@DetectThreatActivity,
                    descStatusFinish,
                    1
                )
            }
        }
    }
}

/** The dangerous platform permissions among [permissions]: what the scan counts as a threat (also the threat popup's). */
fun dangerPermissions(pm: PackageManager, permissions: Array<String>): MutableList<PermissionInfo> {
    val dangerPermissions = mutableListOf<PermissionInfo>()
    for (permission in permissions) {
        // Only platform-namespace permissions are looked up, and app-defined permissions are
        // skipped.
        if (!permission.startsWith("android.permission.")) {
            continue
        }
        try {
            val pInfo = pm.getPermissionInfo(permission, PackageManager.GET_META_DATA)
            // From API 28 on, protection gives the base level without flag bits. Older versions
            // compare the raw protectionLevel.
            val level = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.protection
            } else {
                pInfo.protectionLevel
            }
            if (level == PermissionInfo.PROTECTION_DANGEROUS) {
                dangerPermissions.add(pInfo)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Unknown permissions are logged and left out of the result.
            Timber.e(e.localizedMessage)
        }
    }
    return dangerPermissions
}
