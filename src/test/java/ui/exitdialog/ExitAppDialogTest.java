/*
 * Presses back on the main screen and inspects the exit dialog that appears. The stored turn in
 * "last_shown_exit_promo_type" picks the next promo, which is stored when shown and wraps from 3
 * to 0. With no stored turn the dialog offers battery. Stay starts the promoted screen and closes
 * the dialog, and Exit opens the exit screen and finishes the main screen. Both tests set
 * dialog_lock_app_shown before building MainActivity, and with it set the back press is expected
 * to bring up this dialog.
 */
package ui.exitdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.boost.BoostActivity;
import tool.cleaner.phonebooster.ui.exit.ExitActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

/** The back key on the main screen: the exit dialog with the next promo; Stay runs it, Exit leaves the app. */
@RunWith(RobolectricTestRunner.class)
public class ExitAppDialogTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SharedPreferences prefs() {
        // The package name plus "_preferences" is the file
        // PreferenceManager.getDefaultSharedPreferences uses, so these are the app's default
        // preferences.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private ExitAppDialog pressBack(MainActivity activity) {
        // onKeyDown must return true, meaning the main screen consumed the back key instead of
        // closing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // The dialog is added through a fragment transaction, so the looper is idled before it is
        // looked up by TAG.
        shadowOf(Looper.getMainLooper()).idle();
        ExitAppDialog dialog = (ExitAppDialog) activity.getSupportFragmentManager().findFragmentByTag(ExitAppDialog.TAG);
        assertNotNull(dialog);
        return dialog;
    }

    @Test
    public void stayRunsThePromotedFeatureAndTheNextDialogPromotesTheFollowingOne() {
        // Last turn 1 means this dialog must show turn 2, the boost promo, as the boost
        // description and button text below confirm.
        prefs().edit().putInt("last_shown_exit_promo_type", 1).putBoolean("dialog_lock_app_shown", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExitAppDialog dialog = pressBack(activity);

        TextView tvDesc = dialog.getView().findViewById(R.id.tvDesc);
        Spanned desc = (Spanned) tvDesc.getText();
        ForegroundColorSpan[] spans = desc.getSpans(0, desc.length(), ForegroundColorSpan.class);
        // Exactly one red span must be in the description.
        assertEquals(1, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        String value = desc.subSequence(desc.getSpanStart(spans[0]), desc.getSpanEnd(spans[0])).toString();
        // Formatting the boost description with the red text as its argument must rebuild the
        // whole string. That shows the highlight covers exactly the formatted value and nothing
        // else. For example, if the span holds "45%", dialog_exit_boost_desc formatted with "45%"
        // must equal the full text.
        assertEquals(context.getString(R.string.dialog_exit_boost_desc, value), desc.toString());
        // The turn is saved when the dialog is shown, not when a button is pressed.
        assertEquals(2, prefs().getInt("last_shown_exit_promo_type", -1));

        TextView btnStay = dialog.getView().findViewById(R.id.btnStay);
        assertEquals(context.getString(R.string.dialog_exit_boost_action), btnStay.getText().toString());
        // Drops intents queued earlier, so the next one read is the one started by the click.
        shadowOf(activity).clearNextStartedActivities();
        btnStay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BoostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The dialog is gone once Stay has run its feature.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ExitAppDialog.TAG));

        // after the last promo (cpu) the turn wraps to the first (battery)
        prefs().edit().putInt("last_shown_exit_promo_type", 3).apply();
        // The first dialog was dismissed, so pressing back again on the same activity finds a new
        // one.
        pressBack(activity);
        // Turn 3 advances past the last promo and wraps to 0.
        assertEquals(0, prefs().getInt("last_shown_exit_promo_type", -1));
    }

    @Test
    public void exitOpensTheExitScreenAndFinishesTheMainScreen() {
        prefs().edit().putBoolean("dialog_lock_app_shown", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ExitAppDialog dialog = pressBack(activity);
        // Nothing stored for the turn here, and the first promo offered is battery.
        assertEquals(context.getString(R.string.dialog_exit_battery_action),
                ((TextView) dialog.getView().findViewById(R.id.btnStay)).getText().toString());

        shadowOf(activity).clearNextStartedActivities();
        dialog.getView().findViewById(R.id.btnExit).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), next.getComponent().getClassName());
        // Exit both starts ExitActivity and finishes the main screen.
        assertTrue(activity.isFinishing());
    }
}
