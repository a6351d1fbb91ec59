/*
 * Runs the first-start screen. On creation it starts loading an interstitial ad, starts a ring
 * pulse and wires the start button and privacy link through one listener class keyed by an integer
 * type. Pressing start asks for storage write permission where needed, and both the grant path and
 * the permission result lead to runUpdate, which swaps the splash layout for a progress layout and
 * animates the circle to 100. runUpdate then sets progressFinished and acts on adLoadResult, which
 * is left for code outside this class to set. The screen ends by showing the ad or by opening
 * InitialStartFlowFinalActivity directly.
 */
package tool.cleaner.phonebooster.ui.initialstart

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.BaseActivity
import app.initialstart.ads.InitialStartAdContentCallback
import app.initialstart.ads.InitialStartAdLoadCallback
import app.util.RingAnimator
import app.util.hasPermissions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import tool.cleaner.phonebooster.R
import tool.cleaner.phonebooster.ui.privacy.PrivacyActivity
import tool.cleaner.phonebooster.ui.view.CircularProgressBar

class InitialStartFlowActivity : BaseActivity() {

    companion object {
        /**
         * Type code for the start button's listener; the privacy link passes the literal 1
         * instead.
         */
        const val STATE_INITIAL = 0
    }

    /**
     * Stays null until set from outside; showAdThenFinish falls back to the final activity while
     * it is null.
     */
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Null means no result yet, true leads to showAdThenFinish and false to the final activity.
     */
    @JvmField
    var adLoadResult: Boolean? = null
    @JvmField
    var progressFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_initial_start)
        val adRequest = AdRequest.Builder().build()
        // Loading starts before view setup, so the ad has the whole progress run to arrive, about
        // 11.5 seconds: 100 steps of 100 ms plus a 1500 ms pause.
        InterstitialAd.load(
            this,
            getString(R.string.ad_inter_default),
            adRequest,
            InitialStartAdLoadCallback(this)
        )
        findViewById<CircularProgressBar>(R.id.cpbPercent).setProgressColor(
            ContextCompat.getColor(
                this,
                R.color.greenCold
            )
        )
        findViewById<CircularProgressBar>(R.id.cpbPercent).setProgressWidth(
            resources.getDimension(
                R.dimen.progress_width
            ).toInt()
        )
        val ivSmall = findViewById<ImageView>(R.id.ivRingSmall)
        val ivBig = findViewById<ImageView>(R.id.ivRingBig)
        RingAnimator.startPulseAnimation(ivSmall, ivBig)
        findViewById<Button>(R.id.btnStart).setOnClickListener(
            ButtonClickListener(
                STATE_INITIAL,
                this
            )
        )
        // Underlines the privacy text through its Paint instead of a styled string.
        findViewById<TextView>(R.id.tvPrivacy).paint?.isUnderlineText = true
        findViewById<TextView>(R.id.tvPrivacy).setOnClickListener(
            ButtonClickListener(1, this)
        )
    }

    /**
     * runUpdate runs whether the permission was granted or denied, so the flow continues without
     * storage access.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        runUpdate()
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun openFinalActivity() {
        // Finishing first removes this screen from the back stack, so back does not return to it.
        finish()
        startActivity(
            Intent(
                this,
                InitialStartFlowFinalActivity::class.java
            )
        )
    }

    fun showAdThenFinish() {
        if (interstitialAd != null) {
            // The content callback is attached before show, so it receives the ad's full-screen
            // events.
            interstitialAd?.setFullScreenContentCallback(InitialStartAdContentCallback(this))
            interstitialAd?.show(this)
        } else openFinalActivity()
    }

    fun runUpdate() {
        findViewById<ConstraintLayout>(R.id.clSplash).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.clProcess).visibility = View.VISIBLE
        // launchWhenCreated suspends the block while the lifecycle is below CREATED, and
        // withContext keeps the view updates on the main thread.
        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.Main) {
                for (i in 1..100) {
                    delay(100)
                    findViewById<CircularProgressBar>(R.id.cpbPercent).setAnimatedProgress(i)
                }
                delay(1500)
                progressFinished = true
                // Result stays null while the ad is still loading; the load callback continues then
                when (adLoadResult) {
                    true -> showAdThenFinish()
                    false -> openFinalActivity()
                    else -> {}
                }
            }
        }
    }

    /**
     * Type 0 handles the start button and 1 the privacy link; any other type throws. target must
     * be an InitialStartFlowActivity, or the cast throws ClassCastException.
     */
    class ButtonClickListener(
        val type: Int,
        val target: Any
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> with(target as InitialStartFlowActivity) {
                    // Below API 23 permissions are granted at install, so the check is skipped and
                    // runUpdate runs at once.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        if (!hasPermissions(this, permissions)) try {
                            // Returns right after the request; onRequestPermissionsResult calls
                            // runUpdate later.
                            ActivityCompat.requestPermissions(this, permissions, 1002)
                            return
                        } catch (ex: Exception) {
                            // A failed request is only logged, and the progress flow does not
                            // start.
                            timber.log.Timber.e(ex.localizedMessage)
                            return
                        }
                    }
                    runUpdate()
                }
                1 -> with(target as InitialStartFlowActivity) {
                    startActivity(Intent(this, PrivacyActivity::class.java))
                }
                else -> throw NullPointerException()
            }
        }
    }
}
