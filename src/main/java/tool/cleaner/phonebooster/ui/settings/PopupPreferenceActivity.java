package tool.cleaner.phonebooster.ui.settings;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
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

import x.m.b.a0_2;
import x.m.b.r;
import x.u.f;

public final class PopupPreferenceActivity extends BaseActivity {

	public HashMap _$_findViewCache;

	public static final class PopupSettingsFragment extends f implements Preference.d_2 {

		@Override
		public boolean c(Preference preference, Object obj) {
			Activity activity = k();
			Context appContext = activity != null ? activity.getApplicationContext() : null;
			if (appContext != null) {
				Context context = appContext;
				ComponentName startServiceName = new ComponentName(context, AlarmBootReceiver.class);
				context.getPackageManager()
						.setComponentEnabledSetting(startServiceName, 1, 1);
			}
			if (obj != null) {
				boolean disabled = !c0.s.b.i.a(obj instanceof Boolean ? (Boolean) obj : null, Boolean.TRUE);
			}
			return true;
		}

		@Override
		public void L0(Bundle bundle, String str) {
			K0(R.xml.popup_preference);
			Preference p = g("pref_popup_enabled");
			if (p != null) {
				SwitchPreferenceCompat popupEnabled = (SwitchPreferenceCompat)p;
				Preference p2 = g("pref_uninstall_dialog_enabled");
				if (p2 != null) {
					SwitchPreferenceCompat uninstallEnabled = (SwitchPreferenceCompat)p2;
					if (popupEnabled.F) {
						popupEnabled.F = false;
						popupEnabled.o();
					}
					if (uninstallEnabled.F) {
						uninstallEnabled.F = false;
						uninstallEnabled.o();
					}
					popupEnabled.e = this;
				}
			}
		}

		@Override
		public void Y() {
			super.Y();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock_settings);

		((TextView)findCachedViewById(R.id.tvTitle)).setText(R.string.settings_popup);
		((ImageView)findCachedViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				PopupPreferenceActivity.this.e_3.a();
			}
		});

		r fm = S();
		a0_2 transaction = new x.m.b.a(fm);
		transaction.g(R.id.container, new PopupSettingsFragment());
		transaction.c();
	}

	public View findCachedViewById(int i) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}
		View view = (View)this._$_findViewCache.get(Integer.valueOf(i));
		if (view == null) {
			view = findViewById(i);
			this._$_findViewCache.put(Integer.valueOf(i), view);
		}
		return view;
	}
}
