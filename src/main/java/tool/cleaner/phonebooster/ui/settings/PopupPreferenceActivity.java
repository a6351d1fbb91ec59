/*
 * Hosts the popup settings screen. onCreate puts a title and back arrow in a reused layout and
 * places PopupSettingsFragment into R.id.container. The fragment loads R.xml.popup_preference,
 * removes reserved icon space from two switches and listens for changes to "pref_popup_enabled".
 * Each change enables or disables AlarmBootReceiver through the package manager, so the receiver's
 * component state follows the switch. Returning true from the listener lets the preference store
 * the new value.
 */
package tool.cleaner.phonebooster.ui.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import app.BaseActivity;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.alarm.AlarmBootReceiver;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;

public final class PopupPreferenceActivity extends BaseActivity {

	public HashMap viewCache;

	public static final class PopupSettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {
			Activity activity = getActivity();
			Context appContext = activity != null ? activity.getApplicationContext() : null;
			if (appContext != null) {
				Context context = appContext;
				ComponentName bootReceiver = new ComponentName(context, AlarmBootReceiver.class);
				context.getPackageManager()
						.setComponentEnabledSetting(bootReceiver, Boolean.TRUE.equals(newValue) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
			}
			if (newValue != null) {
				boolean disabled = !kotlin.jvm.internal.Intrinsics.areEqual(newValue instanceof Boolean ? (Boolean) newValue : null, Boolean.TRUE);
			}
			return true;
		}

		@Override
		public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
			addPreferencesFromResource(R.xml.popup_preference);
			// Both switches must exist; if either key is missing, no icon space is changed and no
			// listener is attached, so toggling the popup switch would not touch the receiver.
			Preference p = findPreference("pref_popup_enabled");
			if (p != null) {
				SwitchPreferenceCompat popupEnabled = (SwitchPreferenceCompat)p;
				Preference p2 = findPreference("pref_uninstall_dialog_enabled");
				if (p2 != null) {
					SwitchPreferenceCompat uninstallEnabled = (SwitchPreferenceCompat)p2;
					if (popupEnabled.isIconSpaceReserved()) {
						popupEnabled.setIconSpaceReserved(false);
					}
					if (uninstallEnabled.isIconSpaceReserved()) {
						uninstallEnabled.setIconSpaceReserved(false);
					}
					popupEnabled.setOnPreferenceChangeListener(this);
				}
			}
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The lock settings layout is reused for this screen, and its title is replaced with the
		// popup settings string.
		setContentView(R.layout.activity_lock_settings);

		((TextView)findCachedViewById(R.id.tvTitle)).setText(R.string.settings_popup);
		((ImageView)findCachedViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				PopupPreferenceActivity.this.getOnBackPressedDispatcher().onBackPressed();
			}
		});

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// replace rather than add. Because this runs on every onCreate, a recreated activity swaps
		// any restored fragment for a new instance instead of stacking a second one.
		transaction.replace(R.id.container, new PopupSettingsFragment());
		transaction.commit();
	}

	/**
	 * Same memoizing id-to-view lookup as the other activities, and its cache is never cleared.
	 */
	public View findCachedViewById(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View)this.viewCache.get(Integer.valueOf(id));
		if (view == null) {
			view = findViewById(id);
			this.viewCache.put(Integer.valueOf(id), view);
		}
		return view;
	}
}
