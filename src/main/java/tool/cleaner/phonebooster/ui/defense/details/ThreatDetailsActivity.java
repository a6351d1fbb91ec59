/*
 * Shows details for one App passed in the launching intent under "app": its name, its icon, a
 * threat level computed from its permission count, and its permission list or an empty message.
 * onCreate stores the App before anything reads it, and finishWithApp returns that same App to the
 * caller with RESULT_OK. The whole onCreate body runs inside a try that rethrows through
 * sneakyThrow, so the checked Exception for a missing extra escapes unchanged. Views are fetched
 * through getCachedView's memo map.
 */
package tool.cleaner.phonebooster.ui.defense.details;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.App;
import app.BaseActivity;
import app.defense.details.PermissionAdapter;
import app.defense.details.ThreatRemoveClickListener;
import app.util.SystemUtilsKt;

import app.data.repository.NotificationDao;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import tool.cleaner.phonebooster.R;

import unnamed.ThreatUninstallClickListener;

public final class ThreatDetailsActivity extends BaseActivity {
    /**
     * Set only in onCreate from the intent extra. Every read checks for null and throws
     * UninitializedPropertyAccessException, so the field must not be used before onCreate has
     * stored it.
     */
    public App app;
    public HashMap viewCache;
    /**
     * Resolved from Koin through ThreatDetailsStoreProvider on the first getValue call, with no
     * locking under LazyThreadSafetyMode.NONE.
     */
    public final Lazy<NotificationDao> store;

    public ThreatDetailsActivity() {
        super();
        this.store = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ThreatDetailsStoreProvider(this, null, null));
    }

    // Hands the shown app back to the caller and closes the screen
    public static final void finishWithApp(ThreatDetailsActivity activity) {
        // A null activity throws NullPointerException here. The app check that follows means this
        // call only succeeds once onCreate has set the field.
        Objects.requireNonNull(activity);
        Intent result = new Intent();
        App app = activity.app;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("app");
            throw null;
        }
        result.putExtra("app", app);
        // The result is set before finish so that it is delivered with RESULT_OK when the activity
        // closes.
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            this.setContentView(R.layout.activity_antivirus_details);
            NotificationManager notificationManager = SystemUtilsKt.getNotificationManager(this);
            if (notificationManager != null) {
                // Cancels the notification with id 61 each time this screen is created. A null
                // manager skips the call.
                notificationManager.cancel(61);
            }

            Intent intent = this.getIntent();
            App extra;
            if (intent != null) {
                extra = (App) intent.getParcelableExtra("app");
            } else {
                extra = null;
            }
            // A null intent or a missing extra leaves extra null, which ends in the checked
            // Exception below.
            if (!(extra instanceof App)) {
                extra = null;
            }
            if (extra == null) {
                throw new Exception("wtf: where is my App?");
            }
            this.app = extra;
            ((ImageView) this.getCachedView(R.id.ivBack)).setOnClickListener(new ThreatUninstallClickListener(0, this));
            TextView nameView = (TextView) this.getCachedView(R.id.tvName);
            Intrinsics.checkExpressionValueIsNotNull(nameView, "tvName");
            App current = this.app;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            nameView.setText(current.name);
            ImageView iconView = (ImageView) this.getCachedView(R.id.ivIcon);
            Intrinsics.checkExpressionValueIsNotNull(iconView, "ivIcon");
            current = this.app;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            SystemUtilsKt.loadAppIcon(iconView, this, current.applicationInfo);
            current = this.app;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            List<PermissionInfo> permissions = current.permissions;
            // A null permission list counts as 0. For example, 3 permissions give setThreatLevel a
            // count of 3, while an empty or missing list gives 0.
            int permissionCount = permissions != null ? permissions.size() : 0;
            TextView levelView = (TextView) this.getCachedView(R.id.tvLevelValue);
            Intrinsics.checkExpressionValueIsNotNull(levelView, "tvLevelValue");
            SystemUtilsKt.setThreatLevel(this, levelView, permissionCount);
            // Null and empty lists both take the else branch, which shows tvEmpty and hides the
            // recycler. Otherwise tvEmpty is hidden, and rvPermissions is filled using a vertical
            // LinearLayoutManager and a PermissionAdapter.
            if (permissions != null && !permissions.isEmpty()) {
                TextView emptyView = (TextView) this.getCachedView(R.id.tvEmpty);
                Intrinsics.checkExpressionValueIsNotNull(emptyView, "tvEmpty");
                emptyView.setVisibility(View.GONE);
                RecyclerView permissionsView = (RecyclerView) this.getCachedView(R.id.rvPermissions);
                Intrinsics.checkExpressionValueIsNotNull(permissionsView, "rvPermissions");
                permissionsView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                permissionsView = (RecyclerView) this.getCachedView(R.id.rvPermissions);
                Intrinsics.checkExpressionValueIsNotNull(permissionsView, "rvPermissions");
                permissionsView.setAdapter(new PermissionAdapter(permissions));
            } else {
                TextView emptyView = (TextView) this.getCachedView(R.id.tvEmpty);
                Intrinsics.checkExpressionValueIsNotNull(emptyView, "tvEmpty");
                emptyView.setVisibility(View.VISIBLE);
                RecyclerView permissionsView = (RecyclerView) this.getCachedView(R.id.rvPermissions);
                Intrinsics.checkExpressionValueIsNotNull(permissionsView, "rvPermissions");
                permissionsView.setVisibility(View.GONE);
            }

            ((Button) this.getCachedView(R.id.btnDelete)).setOnClickListener(new ThreatUninstallClickListener(1, this));
            ((Button) this.getCachedView(R.id.btnTrust)).setOnClickListener(new ThreatRemoveClickListener(this));
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw in front of it stops the compiler from
            // treating onCreate as falling through, and the original throwable, checked or not,
            // propagates as is.
            throw sneakyThrow(thrown);
        }
    }

    // Returns the view with the given id, caching lookups
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so no check happens. This lets a
        // checked exception leave without a throws clause at the caller.
        throw (T) thrown;
    }
}
