/*
 * Shows a full-screen hint layout that closes itself when its root is tapped. onCreate inflates
 * the layout, finds the root through a small id-to-view map, and attaches a listener that finishes
 * the activity. The pause, resume and stop overrides only defer to the base class.
 */
package tool.cleaner.phonebooster.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.BaseActivity;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

public final class PermissionHintActivity extends BaseActivity {

    /**
     * Maps boxed view ids to views so the root is found with findViewById only once. It is created
     * lazily in onCreate rather than at construction.
     */
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_permission_hint);
        // Cached lookup of the root view
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View root = (View) this.viewCache.get(R.id.root);
        if (root == null) {
            root = this.findViewById(R.id.root);
            this.viewCache.put(R.id.root, root);
        }
        ((LinearLayout) root).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PermissionHintActivity.this.finish();
                System.currentTimeMillis();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
