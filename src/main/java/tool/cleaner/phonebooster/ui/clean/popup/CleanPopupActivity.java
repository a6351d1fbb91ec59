/*
 * Shows the clean popup layout and routes taps on the root frame, exit button and action button to
 * one listener class, using tags 0, 1 and 2 and passing this activity. View lookups go through a
 * map that is created lazily and filled on the first successful lookup of each id.
 */
package tool.cleaner.phonebooster.ui.clean.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.BaseActivity;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

import unnamed.CleanPopupClickListener;

public final class CleanPopupActivity extends BaseActivity {
    /**
     * Map from boxed view id to view; stays null until findCachedView first runs.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.popup_clean);
        System.currentTimeMillis();
        ((FrameLayout) findCachedView(R.id.root)).setOnClickListener(new CleanPopupClickListener(0, this));
        ((TextView) findCachedView(R.id.btnExit)).setOnClickListener(new CleanPopupClickListener(1, this));
        ((TextView) findCachedView(R.id.btnAction)).setOnClickListener(new CleanPopupClickListener(2, this));
    }

    // Looks up a view by id once and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // Because get cannot tell a cached null from an absent key, ids with no view fall through
        // to findViewById every time.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    static {
        Intrinsics.checkExpressionValueIsNotNull(CleanPopupActivity.class.getSimpleName(), "CleanPopupActivity::class.java.simpleName");
    }
}
