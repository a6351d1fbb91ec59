/*
 * Lists the apps found by searchApp with a lock toggle each and keeps the set of toggled package
 * names in AppSettings as the lock apps. onViewCreated loads the saved set, then launches the
 * scan. onScanComplete marks each scanned app checked when its package is in the set, and
 * onAppToggled writes the whole set back after every change. Creating a pattern and granting usage
 * access are left to the host activity through Listener.
 */
package app.phone.cleaner.ui.lock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.AppSettings
import app.model.App
import app.ui.lock.LockAppAdapter
import app.util.ScanListener
import app.util.isStatAccessPermissionSet
import app.util.isUsageAccessSupported
import app.util.searchApp
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import tool.cleaner.phonebooster.R
import tool.cleaner.phonebooster.ui.lock.LockPreferenceActivity

/** The launcher apps with lock toggles (saved as the lock apps); asks its host for the pattern and usage access. */
class LockAppFragment : Fragment(), ScanListener, LockAppAdapter.AppToggleCallback {

    /**
     * The host activity must implement this; onAttach throws otherwise, and the reference is
     * dropped in onDetach.
     */
    interface Listener {
        fun onCreateLockRequested()
        fun onLockWarningRequested()
    }

    private val settings: AppSettings by inject()
    private val apps = ArrayList<App>()
    /**
     * Filled from AppSettings in onViewCreated before the scan starts, so onScanComplete can mark
     * the saved apps.
     */
    private var lockedPackages: MutableSet<String> = mutableSetOf()
    private lateinit var adapter: LockAppAdapter
    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener ?: throw RuntimeException("$context must implement LockAppFragment.Listener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lock_app, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lockedPackages = settings.getLockApps()
        adapter = LockAppAdapter(apps, this)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        view.findViewById<TextView>(R.id.tvSettings)!!.setOnClickListener {
            startActivity(Intent(requireContext(), LockPreferenceActivity::class.java))
        }
        view.findViewById<Button>(R.id.btnLock)!!.setOnClickListener {
            val context = requireContext()
            // Without a saved lock key the host creates one first; with a key but no usage access
            // on a device that supports it, the host warns; otherwise the click does nothing.
            if (settings.getLockKey().isNullOrEmpty()) {
                listener?.onCreateLockRequested()
            } else if (!isStatAccessPermissionSet(context) && isUsageAccessSupported(context)) {
                listener?.onLockWarningRequested()
            }
        }
        // Results come back through onScanComplete; the view's lifecycle scope cancels this
        // coroutine when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            searchApp(this@LockAppFragment, requireContext().packageManager, true)
        }
    }

    override fun onScanComplete(arrayList: ArrayList<App>) {
        // Returns without changes when the fragment is detached and has no context.
        val ownPackage = context?.packageName ?: return
        // This app is removed, so it never shows up as one to lock.
        arrayList.removeAll { it.applicationInfo.packageName == ownPackage }
        arrayList.forEach { it.isChecked = lockedPackages.contains(it.applicationInfo.packageName) }
        apps.clear()
        apps.addAll(arrayList)
        adapter.notifyDataSetChanged()
        view?.findViewById<View>(R.id.pbLoading)?.visibility = View.GONE
    }

    override fun onAppToggled(app: App) {
        val packageName = app.applicationInfo.packageName
        // The whole set is saved each time: with a and b saved, turning c on writes a, b and c.
        if (app.isChecked) lockedPackages.add(packageName) else lockedPackages.remove(packageName)
        settings.setLockApps(lockedPackages)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
