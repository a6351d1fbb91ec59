/*
 * Robolectric tests check two start-up behaviours. Building the main screen pins one shortcut,
 * with id "clean", that opens the cleaning activity with ACTION_MAIN. It also sets
 * clean_shortcut_created in the default preferences, and a second start after the shortcut list is
 * reset pins nothing. The privacy screen loads the bundled privacy.htm asset into a WebView. Its
 * back button restarts the main screen as a new task when opened with from_splash, and otherwise
 * only finishes.
 */
package tool.cleaner.phonebooster.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowShortcutManager;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.clean.CleanActivity;
import tool.cleaner.phonebooster.ui.privacy.PrivacyActivity;

/** The main screen's first start pins the clean shortcut once; the privacy page and where its back leads. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartPinsOneCleanShortcutAndTheNextStartNone() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The shadowed shortcut manager's pinned list holds the pin request made during setup.
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("clean", pinned.get(0).getId());
        assertEquals(app.getString(R.string.shortcut_clean), pinned.get(0).getShortLabel().toString());
        Intent intent = pinned.get(0).getIntent();
        assertEquals(CleanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean("clean_shortcut_created", false));

        // Resetting the shadow empties the pinned list while preferences keep
        // clean_shortcut_created, so any shortcut seen next would be a new pin.
        ShadowShortcutManager.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(0, app.getSystemService(ShortcutManager.class).getPinnedShortcuts().size());
    }

    @Test
    public void privacyPageShowsThePolicyAndBackLeadsHomeOnlyFromTheSplash() throws Exception {
        Intent fromSplash = new Intent(app, PrivacyActivity.class).putExtra("from_splash", true);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, fromSplash).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/privacy.htm", shadowOf(webView).getLastLoadedUrl());
        // The asset itself is read back to confirm it holds the policy heading, not just that its
        // URL was loaded.
        try (InputStream page = activity.getAssets().open("privacy.htm")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Privacy policy</h1>"));
        }
        // With from_splash set, back launches the main screen with NEW_TASK and CLEAR_TASK,
        // replacing whatever stack the splash left.
        activity.findViewById(R.id.ivBack).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());

        // Without the extra, back only finishes the page.
        PrivacyActivity plain = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        plain.findViewById(R.id.ivBack).performClick();
        assertTrue(plain.isFinishing());
    }
}
