/*
 * Shows the lock settings screen: the activity inflates its layout, wires the back arrow to the
 * back dispatcher, and places a preference fragment in the container. The fragment loads its
 * entries from XML and handles two of them: a click on the reset-pass entry opens
 * LockCreateActivity, and a change to the lock-after-close toggle sends a "PREF_CHANGE" broadcast.
 */
package tool.cleaner.phonebooster.ui.lock

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.BaseActivity
import tool.cleaner.phonebooster.R

class LockPreferenceActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lock_settings)

        findViewById<ImageView>(R.id.ivBack)!!.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, LockPreferenceFragment())
            .commit()
    }

    class LockPreferenceFragment : PreferenceFragmentCompat(),
        Preference.OnPreferenceChangeListener,
        Preference.OnPreferenceClickListener {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            addPreferencesFromResource(R.xml.lock_preference)
            // findPreference returns null when the key is not in the XML, so the safe calls below
            // simply leave that entry without a listener.
            val resetPassPreference: Preference? = findPreference("pref_reset_pass")
            val lockAfterClosePreference: Preference? = findPreference("lock_after_close_app")

            resetPassPreference?.onPreferenceClickListener = this
            lockAfterClosePreference?.onPreferenceChangeListener = this
        }

        /**
         * This runs before the new value is stored, so a receiver that reads the preference at
         * once may still see the old value; returning true lets the change be saved.
         */
        override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
            (activity as LockPreferenceActivity).sendBroadcast(Intent("PREF_CHANGE"))
            return true
        }

        /**
         * Starts LockCreateActivity with the value 3 under the key "type", then returns true to
         * mark the click as handled.
         */
        override fun onPreferenceClick(preference: Preference): Boolean {
            (activity as LockPreferenceActivity).apply {
                val intent = Intent(this, LockCreateActivity::class.java)
                intent.putExtra("type", 3)
                startActivity(intent)
            }
            return true
        }

        override fun onDestroyView() {
            super.onDestroyView()
        }
    }
}
