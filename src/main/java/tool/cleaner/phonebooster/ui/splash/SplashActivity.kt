/*
 * Picks the first screen at each launch. The first launch goes to InitialStartFlowActivity.
 * Otherwise, if the previous start was not today, DailyOfferActivity opens. Otherwise the splash
 * shows pulsing rings and a privacy link, and three seconds after onStart it opens MainActivity,
 * with the navigationPending flag keeping this to a single navigation.
 */
package tool.cleaner.phonebooster.ui.splash

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import androidx.lifecycle.lifecycleScope
import app.data.repository.AppSettings
import app.BaseActivity
import app.splash.SplashClickListener
import app.util.RingAnimator
import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import tool.cleaner.phonebooster.R
import tool.cleaner.phonebooster.ui.dailyoffer.DailyOfferActivity
import tool.cleaner.phonebooster.ui.initialstart.InitialStartFlowActivity
import tool.cleaner.phonebooster.ui.main.MainActivity

class SplashActivity : BaseActivity() {

    private val settings: AppSettings by inject()

    @JvmField
    var loadJob: Job? = null
    private var navigationPending = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The count is raised before the check, so the onboarding branch runs only when the stored
        // count becomes 1.
        settings.launchCount++
        if (settings.launchCount == 1) {
            // Calling finish in onCreate makes Android skip onStart, so the delayed job never runs
            // on this path or the daily-offer path.
            finish()
            startActivity(Intent(this, InitialStartFlowActivity::class.java))
            return
        }
        setContentView(R.layout.activity_splash)
        // The old timestamp is read before being overwritten; otherwise the check below would
        // always see today.
        val lastStartMillis = settings.timeLastAppStart
        settings.timeLastAppStart = System.currentTimeMillis()
        if (!DateUtils.isToday(lastStartMillis)) {
            finish()
            startActivity(Intent(this, DailyOfferActivity::class.java))
            return
        }
        RingAnimator.startPulseAnimation(ivRingSmall, ivRingBig)
        tvPrivacy.paint?.isUnderlineText = true
        tvPrivacy.setOnClickListener(SplashClickListener(this))
    }

    override fun onStart() {
        super.onStart()
        // A new job starts on every onStart, and lifecycleScope does not cancel it on stop, so
        // only the first job to finish passes the flag check and navigates.
        loadJob = lifecycleScope.launch(Dispatchers.Main) {
            delay(3000L)
            if (navigationPending) {
                navigationPending = false
                System.currentTimeMillis()
                finish()
                MainActivity.launch(this@SplashActivity)
                // Passing zero for both animations switches off the transition.
                overridePendingTransition(0, 0)
            }
        }
    }
}
