/*
 * Shows a popup that warns about one app, described by the App parcelable passed in the launching
 * intent under "app". onCreate fills the description from a format string with the app's name and
 * permission count. It then wires the backdrop, the exit button and the action button to click
 * listeners. Without an App extra the activity cannot show anything and throws. findCachedView
 * memoizes view lookups in viewCache, so repeated calls for the same id reuse the first result.
 */
package tool.cleaner.phonebooster.ui.defense.popup;

import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.model.App;
import app.BaseActivity;
import app.threat.click.ThreatPopupClickListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import tool.cleaner.phonebooster.R;

public final class ThreatPopupActivity extends BaseActivity {
    public static final ThreatPopupActivity COMPANION = null;

    public HashMap viewCache;

    static {
        Intrinsics.checkExpressionValueIsNotNull(ThreatPopupActivity.class.getSimpleName(), "ThreatPopupActivity::class.java.simpleName");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.popup_threat);
        System.currentTimeMillis();
        App app = null;
        Intent intent = getIntent();
        // A missing intent or a missing "app" extra both leave extra null, so the instanceof test
        // below fails and app stays null.
        App extra = (App) (intent != null ? intent.getParcelableExtra("app") : null);
        if (extra instanceof App) {
            app = extra;
        }
        if (app != null) {
            String template = getString(R.string.popup_desc_threat);
            Intrinsics.checkExpressionValueIsNotNull(template, "getString(R.string.popup_desc_threat)");
            Object[] formatArgs = new Object[2];
            formatArgs[0] = app.name;
            List<PermissionInfo> permissions = app.permissions;
            // A null permission list counts as 1, not 0. For example, an app named "Notes" with 3
            // permissions yields the format arguments ("Notes", 3).
            formatArgs[1] = Integer.valueOf(permissions != null ? permissions.size() : 1);
            String desc = String.format(template, Arrays.copyOf(formatArgs, 2));
            Intrinsics.checkExpressionValueIsNotNull(desc, "java.lang.String.format(this, *args)");
            TextView descView = (TextView) findCachedView(R.id.tvDesc);
            Intrinsics.checkExpressionValueIsNotNull(descView, "tvDesc");
            descView.setText(desc);
            ((FrameLayout) findCachedView(R.id.root)).setOnClickListener(new unnamed.ThreatPopupClickListener(0, this));
            ((TextView) findCachedView(R.id.btnExit)).setOnClickListener(new unnamed.ThreatPopupClickListener(1, this));
            ((TextView) findCachedView(R.id.btnAction)).setOnClickListener(new ThreatPopupClickListener(this, app));
            return;
        }
        // sneakyThrow lets a checked Exception escape onCreate without a throws clause. A launch
        // without an App therefore crashes the activity.
        throw sneakyThrow(new Exception("wtf: where is my App?"));
    }

    /**
     * The map is created on first use and keyed by view id. A null from findViewById is stored but
     * reads back as absent, so a missing view is looked up again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
