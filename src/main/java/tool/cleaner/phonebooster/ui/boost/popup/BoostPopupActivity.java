/*
 * Shows the boost popup and hands clicks on the root frame, exit button and action button to one
 * listener class, tagged 0, 1 and 2 and given this activity. Views come from a lazily built
 * id-to-view map, so each found view is looked up in the tree once.
 */
package tool.cleaner.phonebooster.ui.boost.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.BaseActivity;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

import unnamed.BoostPopupClickListener;

public final class BoostPopupActivity extends BaseActivity {
    /**
     * Built on the first lookup; maps boxed view ids to their views.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.popup_boost);
        System.currentTimeMillis();
        ((FrameLayout) findCachedView(R.id.root)).setOnClickListener(new BoostPopupClickListener(0, this));
        ((TextView) findCachedView(R.id.btnExit)).setOnClickListener(new BoostPopupClickListener(1, this));
        ((TextView) findCachedView(R.id.btnAction)).setOnClickListener(new BoostPopupClickListener(2, this));
    }

    // Looks up a view by id once and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A null result is cached too but reads back as null, so an id that is not found is
        // searched again on the next call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    static {
        Intrinsics.checkExpressionValueIsNotNull(BoostPopupActivity.class.getSimpleName(), "BoostPopupActivity::class.java.simpleName");
    }
}
