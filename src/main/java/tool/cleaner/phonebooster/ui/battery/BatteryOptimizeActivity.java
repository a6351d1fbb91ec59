/*
 * Shows the battery popup layout and hands clicks on its exit button, action button and root frame
 * to one listener class, told apart by the tags 0, 1 and 2, with the activity passed along. Views
 * are fetched through a lazily built id-to-view map, so a found view is searched for in the tree
 * only once.
 */
package tool.cleaner.phonebooster.ui.battery;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.BaseActivity;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

import unnamed.BatteryPopupClickListener;

public final class BatteryOptimizeActivity extends BaseActivity {
    public static final BatteryOptimizeActivity Companion;
    /**
     * Created on the first lookup; keys are boxed view ids and values are the views found for
     * them.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.popup_battery);
        System.currentTimeMillis();
        ((TextView) findCachedView(R.id.btnExit)).setOnClickListener(new BatteryPopupClickListener(0, this));
        ((TextView) findCachedView(R.id.btnAction)).setOnClickListener(new BatteryPopupClickListener(1, this));
        ((FrameLayout) findCachedView(R.id.root)).setOnClickListener(new BatteryPopupClickListener(2, this));
    }

    // Looks up a view by id once and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null result from findViewById is stored too, but it reads back as null, so that id is
        // searched again on every later call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    static {
        Intrinsics.checkExpressionValueIsNotNull(BatteryOptimizeActivity.class.getSimpleName(), "BatteryOptimizeActivity::class.java.simpleName");
        Companion = null;
    }
}
