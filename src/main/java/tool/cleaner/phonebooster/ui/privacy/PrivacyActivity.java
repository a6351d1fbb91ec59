/*
 * Shows the privacy page bundled in the app's assets in a WebView, under a back arrow whose action
 * depends on how the screen was opened. The "from_splash" extra is read once into fromSplash. When
 * it is set, back starts MainActivity as a fresh task in place of this one; otherwise it goes to
 * the normal back dispatcher. getAssets is overridden to hand out the asset manager of
 * getResources().
 */
package tool.cleaner.phonebooster.ui.privacy;

import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import app.BaseActivity;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.main.MainActivity;

public final class PrivacyActivity extends BaseActivity {

	public HashMap viewCache;
	/**
	 * Defaults to false when there is no intent or no extra, which gives ordinary back navigation.
	 */
	public boolean fromSplash;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);
		Intent intent = getIntent();
		boolean fromSplash2 = intent != null ? intent.getBooleanExtra("from_splash", false) : false;
		this.fromSplash = fromSplash2;
		((ImageView)findCachedViewById(R.id.ivBack)).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public final void onClick(View view) {
						if (PrivacyActivity.this.fromSplash) {
							Intent intent = MainActivity.createIntent(PrivacyActivity.this);
							// NEW_TASK together with CLEAR_TASK discards the current task, so the
							// privacy screen is not left beneath MainActivity and no explicit
							// finish call is needed.
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							PrivacyActivity.this.startActivity(intent);
							return;
						}
						PrivacyActivity.this.getOnBackPressedDispatcher().onBackPressed();
					}
				});
		WebView webView = (WebView)findCachedViewById(R.id.webView);
		Intrinsics.checkExpressionValueIsNotNull(webView, "webView");
		WebSettings setting = webView.getSettings();
		Intrinsics.checkExpressionValueIsNotNull(setting, "settings");
		// Overview mode zooms the page out so its width fits the WebView on first load.
		setting.setLoadWithOverviewMode(true);
		((WebView)findCachedViewById(R.id.webView)).loadUrl("file:///android_asset/privacy.htm");
	}

	/**
	 * This is the same memoizing lookup as the other activities, and a null result is looked up
	 * again on every call.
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
	public AssetManager getAssets() {
		Resources resources = getResources();
		Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
		AssetManager assets = resources.getAssets();
		Intrinsics.checkExpressionValueIsNotNull(assets, "resources.assets");
		return assets;
	}
}
