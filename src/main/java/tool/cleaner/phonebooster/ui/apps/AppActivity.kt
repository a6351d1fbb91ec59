/*
 * Shows a list of installed apps the user can tick, then stops the ticked ones and moves on to a
 * finish screen. An int type extra chooses the wording: 4 by default, with 5 switching the texts
 * to battery optimisation. The shared appList is handed to AppListAdapter, and AppSearchTask is
 * run with this activity on the Default dispatcher. Ticks from the select-all checkbox or the
 * adapter callback set isChecked, which stopApps reads when the clean button is pressed.
 */
package tool.cleaner.phonebooster.ui.apps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.BaseActivity
import app.apps.search.AppListAdapter
import app.apps.search.AppSearchTask
import app.model.App
import app.util.getActivityManager
import app.util.loadAppIcon

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tool.cleaner.phonebooster.R
import tool.cleaner.phonebooster.ui.finish.FinishActivity

class AppActivity : BaseActivity(), AppListAdapter.Callback {
    /**
     * The adapter gets this same list instance, so changes made here show once the adapter is
     * notified.
     */
    internal val appList = ArrayList<App>()
    internal var adapter =
        AppListAdapter(appList, this)

    private var type = 4
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apps)
        // A missing extra falls back to 4, the same value as the field's default.
        type = intent.getIntExtra("TYPE", 4)
        intent?.getBooleanExtra("flag_start", false)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        if (type == 5) {
            findViewById<TextView>(R.id.tvTitle).setText(R.string.battery_optimize)
            findViewById<TextView>(R.id.tvDesc).setText(R.string.battery_optimize_desc)
            findViewById<TextView>(R.id.tvAllApps).setText(R.string.battery_apps)
            findViewById<Button>(R.id.btnClean).setText(R.string.battery_optimize)
        }

        findViewById<Button>(R.id.btnClean).setOnClickListener {
            // Runs on Main so the view changes and stopApps happen on the UI thread; delay
            // suspends without blocking it, and FinishActivity starts only after every ticked app
            // is handled.
            this@AppActivity.lifecycleScope.launch(Dispatchers.Main) {
                findViewById<LinearLayout>(R.id.llData).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.clProcess).visibility = View.VISIBLE
                stopApps()
                // Only type 4 gets the cooled title; any other value, for example 5, gets the
                // time-increased one.
                val title =
                    if (type == 4) R.string.finish_cpu_cooled else R.string.finish_time_increased
                startActivity(
                    FinishActivity.createIntent(
                        this@AppActivity,
                        getString(title),
                        type
                    )
                )
                finish()
            }
        }

        // Sets every app to the box's new state.
        findViewById<CheckBox>(R.id.cbDel).setOnCheckedChangeListener { buttonView, isChecked ->
            for (app in appList) {
                app.isChecked = isChecked
                adapter.notifyDataSetChanged()
            }
        }

        lifecycleScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.Default) { AppSearchTask(this@AppActivity).searchApp() }
        }
    }

    override fun onAppToggled(app: App) {
        app.isChecked = !app.isChecked
    }

    // Stops the ticked apps one after another, showing the current app and the progress.
    private suspend fun stopApps() {
        // Takes a snapshot of the ticked apps, so the total stays fixed during the run; with 3
        // ticked apps the progress reads 1, 2, then 3 of 3 after about 1.5 seconds.
        val checkedApps = appList.filter { it.isChecked }
        val totalApps = checkedApps.size.toString()
        var stoppedCount = 0
        checkedApps.forEach {
            delay(500)
            // If getActivityManager returns null, the kill is skipped but the icon, name and count
            // still advance.
            this.getActivityManager()?.killBackgroundProcesses(it.applicationInfo.packageName)
            findViewById<ImageView>(R.id.ivAppIcon).loadAppIcon(this, it.applicationInfo)
            findViewById<TextView>(R.id.tvApp).text =
                String.format(getString(R.string.hibernating_app), it.name)

            stoppedCount += 1
            findViewById<TextView>(R.id.tvTotalProgress).text = String.format(
                getString(R.string.stop_app_progress),
                stoppedCount.toString(), totalApps
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            val intent = Intent(context, AppActivity::class.java)
            intent.putExtra("TYPE", type)
            context.startActivity(intent)
        }
    }


}
