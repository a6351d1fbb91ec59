/*
 * Shows the notifications recorded for one app, whose package name arrives in the "package_name"
 * intent extra. onCreate first checks that extra, then sets up a vertical RecyclerView with a
 * NotificationAdapter that reports item taps back to this activity, and fills the header with the
 * app's icon and label. It then obtains a NotificationDetailsViewModel through Koin's root scope,
 * passing the package name as a parameter, and observes its notifications LiveData. Views are
 * looked up through findCachedViewById, which remembers findViewById results per id. Tapping a
 * listed notification launches the app that posted it.
 */
package tool.cleaner.phonebooster.ui.notifications.details;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ViewModelParameter;
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory;
import org.koin.core.Koin;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.BaseActivity;
import app.notification.entity.NotificationItemEntity;
import app.util.SystemUtilsKt;

import notifications.details.NotificationAdapter;
import notifications.details.NotificationListObserver;
import notifications.details.PackageNameQuery;
import notifications.details.NotificationDetailsViewModel;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

import timber.log.Timber;

import unnamed.NotificationClearClickListener;

public final class ClearNotificationDetailsActivity extends BaseActivity implements
		NotificationAdapter.ItemClickListener {

	public static final ClearNotificationDetailsActivity instance = null;

	/**
	 * Created lazily, this maps a boxed view id to the View found for it, and only
	 * findCachedViewById reads or writes it. It is never cleared, so cached views stay referenced
	 * for the life of the activity.
	 */
	public HashMap viewCache;
	/**
	 * Assigned in onCreate before it is attached to the list, so the lateinit-style null check
	 * below cannot fire on this path.
	 */
	public NotificationAdapter adapter;
	/**
	 * Set at the end of onCreate and null before that, so nothing may use it until onCreate has
	 * reached the Koin lookup.
	 */
	public NotificationDetailsViewModel viewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clear_notification_details);

		Intent intent = getIntent();
		String packageName = intent != null ? intent.getStringExtra("package_name") : null;
		// A null or empty extra leaves nothing to query, so the error is logged and the activity
		// closes before any view, adapter or ViewModel is created.
		if (packageName == null || packageName.length() == 0) {
			Timber.e("#wtf package name: " + packageName);
			finish();
			return;
		}

		RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.recyclerView);
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
		// The list is vertical and not reversed, so the first item sits at the top.
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		PackageManager packageManager = getPackageManager();
		Intrinsics.checkExpressionValueIsNotNull(packageManager, "packageManager");
		adapter = new NotificationAdapter(packageManager, this);
		RecyclerView recyclerView2 = (RecyclerView) findCachedViewById(R.id.recyclerView);
		Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
		NotificationAdapter notificationAdapter = adapter;
		if (notificationAdapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adapter");
			throw null;
		}
		recyclerView2.setAdapter(notificationAdapter);

		((ImageView) findCachedViewById(R.id.ivBack)).setOnClickListener(
				new NotificationClearClickListener(0, this));
		Button btnClear = (Button) findCachedViewById(R.id.btnClear);
		// Only the clear button is null-checked; the back arrow listener above assumes ivBack
		// exists in the layout.
		if (btnClear != null) {
			btnClear.setOnClickListener(
					new NotificationClearClickListener(1, this));
		}
		// If the package is not installed, NameNotFoundException is swallowed and the icon and
		// label keep their layout defaults, but the list still loads below.
		try {
			ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
			if (applicationInfo != null) {
				ImageView ivAppIcon = (ImageView) findCachedViewById(R.id.ivAppIcon);
				Intrinsics.checkExpressionValueIsNotNull(ivAppIcon, "ivAppIcon");
				SystemUtilsKt.loadAppIcon(ivAppIcon, this, applicationInfo);
				TextView tvAppName = (TextView) findCachedViewById(R.id.tvAppName);
				Intrinsics.checkExpressionValueIsNotNull(tvAppName, "tvAppName");
				tvAppName.setText(getPackageManager().getApplicationLabel(applicationInfo));
			}
		} catch (PackageManager.NameNotFoundException ignored) {
		}

		// The ViewModelParameter carries the ViewModel class and the PackageNameQuery, and the
		// factory resolves the instance from Koin's root scope. The ViewModelProvider keeps it in
		// this activity's ViewModelStore, so after a configuration change the stored instance is
		// returned and the factory does not run again.
		PackageNameQuery params = new PackageNameQuery(packageName);
		KClass viewModelClass = Reflection.getOrCreateKotlinClass(NotificationDetailsViewModel.class);
		Koin koin = ComponentCallbackExtKt.getKoin(this);
		Scope scope = koin.getScopeRegistry().getRootScope();
		ViewModelStore store = getViewModelStore();
		Intrinsics.checkExpressionValueIsNotNull(store, "owner.viewModelStore");
		ViewModelParameter parameters = new ViewModelParameter<>(viewModelClass, null, params, null, store, null);
		DefaultViewModelFactory factory = new DefaultViewModelFactory(scope, parameters);
		ViewModelProvider provider = new ViewModelProvider(store, factory);
		Class javaClass = JvmClassMappingKt.getJavaClass(viewModelClass);
		Qualifier qualifier = parameters.getQualifier();
		ViewModel model;
		// With a qualifier, the instance is stored under the qualifier's string as its key, so
		// differently qualified instances of one class do not collide. Without one, the provider's
		// default class-based key is used.
		if (qualifier != null) {
			model = provider.get(String.valueOf(qualifier), javaClass);
		} else {
			model = provider.get(javaClass);
		}
		viewModel = (NotificationDetailsViewModel) model;
		// The observer is bound to this activity's lifecycle, so it gets updates only while the
		// activity is started and is removed when it is destroyed.
		viewModel.notifications.observe(this, new NotificationListObserver<>(this));
	}

	/**
	 * On a cache miss this calls findViewById and stores the result. A null result is stored as
	 * well, but since get then returns null again, the lookup simply repeats on the next call.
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

	@Override
	public void onNotificationClick(NotificationItemEntity entity) {
		String packageName = entity.packageName;
		PackageManager packageManager = getPackageManager();
		Intent launchIntent = packageManager != null ? packageManager.getLaunchIntentForPackage(
				packageName) : null;
		if (launchIntent != null) {
			launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(launchIntent);
		}
	}
}
