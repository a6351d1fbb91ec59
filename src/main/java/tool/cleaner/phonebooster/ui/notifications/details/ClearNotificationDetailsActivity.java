package tool.cleaner.phonebooster.ui.notifications.details;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c0.s.b.i;
import c0.s.b.n;

import app.BaseActivity;
import app.notification.entity.NotificationItemEntity;
import app.util.SystemUtilsKt;

import app.cleaner.core.ui.notifications.details.NotificationAdapter;
import app.cleaner.core.ui.notifications.details.NotificationDetailsObserver;
import app.cleaner.core.ui.notifications.details.NotificationDetailsParams;
import notifications.details.NotificationDetailsViewModel;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

import unnamed.NotificationClearClickListener;

import x.p.g0_2;
import x.p.h0;
import x.p.i0;

public final class ClearNotificationDetailsActivity extends BaseActivity implements
		NotificationAdapter.ItemClickListener {

	public static final ClearNotificationDetailsActivity instance = null;

	public HashMap _$_findViewCache;
	public NotificationAdapter adapter;
	public NotificationDetailsViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear_notification_details);

		Intent intent = getIntent();
		String packageName = intent != null ? intent.getStringExtra("package_name") : null;
		if (packageName == null || packageName.length() == 0) {
			g0.a.a.b("#wtf package name: " + packageName);
			finish();
			return;
		}

		RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
		i.b(recyclerView, "recyclerView");
		recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
		PackageManager packageManager = getPackageManager();
		i.b(packageManager, "packageManager");
		adapter = new NotificationAdapter(packageManager, this);
		RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.recyclerView);
		i.b(recyclerView2, "recyclerView");
		NotificationAdapter notificationAdapter = adapter;
		if (notificationAdapter == null) {
			i.g("adapter");
			throw null;
		}
		recyclerView2.setAdapter(notificationAdapter);

		((ImageView) findCachedViewById(R.id.ivBack)).setOnClickListener(
				new NotificationClearClickListener(0, this));
		Button btnClear = (Button) findCachedViewById(R.id.btnClear);
		if (btnClear != null) {
			btnClear.setOnClickListener(
					new NotificationClearClickListener(1, this));
		}
		try {
			ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, 128);
			if (applicationInfo != null) {
				ImageView ivAppIcon = (ImageView) findCachedViewById(R.id.ivAppIcon);
				i.b(ivAppIcon, "ivAppIcon");
				SystemUtilsKt.loadAppIcon(ivAppIcon, this, applicationInfo);
				TextView tvAppName = (TextView) findCachedViewById(R.id.tvAppName);
				i.b(tvAppName, "tvAppName");
				tvAppName.setText(getPackageManager().getApplicationLabel(applicationInfo));
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}

		NotificationDetailsParams params = new NotificationDetailsParams(packageName);
		c0.v.b viewModelClass = n.a(NotificationDetailsViewModel.class);
		f0.a.c.a koin = a0.e.b.d.a.n.l(this);
		f0.a.c.p.a scope = koin.a.c();
		i0 store = L();
		i.b(store, "owner.viewModelStore");
		f0.a.b.a.b parameters = new f0.a.b.a.b<>(viewModelClass, null, params, null, store, null);
		f0.a.b.a.a factory = new f0.a.b.a.a(scope, parameters);
		h0 provider = new h0(store, factory);
		Class javaClass = a0.e.b.e.a.k0(viewModelClass);
		f0.a.c.n.a qualifier = parameters.b;
		g0_2 model;
		if (qualifier != null) {
			model = provider.b(String.valueOf(qualifier), javaClass);
		} else {
			model = provider.a(javaClass);
		}
		viewModel = (NotificationDetailsViewModel) model;
		viewModel.viewState.d(this, new NotificationDetailsObserver<>(this));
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

	@Override
	public void openApp(NotificationItemEntity entity) {
		String packageName = entity.packageName;
		PackageManager packageManager = getPackageManager();
		Intent launchIntent = packageManager != null ? packageManager.getLaunchIntentForPackage(
				packageName) : null;
		if (launchIntent != null) {
			launchIntent.setFlags(268435456);
			startActivity(launchIntent);
		}
	}
}
