/*
 * Shows the permission hint popup layout and closes it when its root view is clicked.
 */
package tool.cleaner.phonebooster.ui.notifications.popup;

import android.os.Bundle;
import android.view.View;

import app.BaseActivity;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;

public final class PermissionHintPopupActivity extends BaseActivity {

	public static final PermissionHintPopupActivity instance = null;

	public HashMap viewCache;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_permission_hint);

		// This is the same lazy id-to-view cache used by the other activities, inlined here.
		// R.id.root is autoboxed to Integer, so it matches the key form that findCachedViewById
		// uses.
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View root = (View)this.viewCache.get(R.id.root);
		if (root == null) {
			root = findViewById(R.id.root);
			this.viewCache.put(R.id.root, root);
		}
		// Any click on the root view finishes the activity; no other control is wired.
		root.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						PermissionHintPopupActivity.this.finish();
					}
				});
	}
}
