/*
 * Robolectric tests drive the screen shown after a job ends. Each one builds it from createIntent
 * with the status "120 MB" and a job type, then runs setup and drains the main looper so the ad
 * callback has already run. The first test seeds a boost timestamp in the default preferences and
 * checks the title, status, scan count and the timestamp written for the job. It then taps
 * complete to reveal the action cards and opens the battery card. The second test checks where
 * close leads for a main-tab type and for a type beyond the tabs.
 */
package tool.cleaner.phonebooster.ui.finish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.RocketBoosterApp;
import tool.cleaner.phonebooster.ui.apps.AppActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

/** The finish screen after a job: title by type, the no-fill ad path to the result, the action cards, close. */
@RunWith(RobolectricTestRunner.class)
public class FinishActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the app's default preferences file (package name plus "_preferences"), so the test can
     * seed and read the same keys the activity uses.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private FinishActivity start(int type) {
        FinishActivity activity = Robolectric.buildActivity(FinishActivity.class,
                FinishActivity.createIntent(context, "120 MB", type)).setup().get();
        // Idling runs everything posted to the main thread, including the interstitial's failure
        // callback, so the result panel is already visible when assertions start.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void cleanResultShowsCardsForFeaturesNotUsedTodayAndOpensTheTappedJob() {
        // Taken before the activity starts, so every timestamp the activity writes during the test
        // must be at least this value.
        long now = System.currentTimeMillis();
        // A boost marked as used just now is what removes the boost card from the list counted
        // below.
        prefs().edit().putLong("finish_action_boost_last_timestamp", now).apply();
        // Type 3 is the cleaning job: it picks the finish_garbage_cleaned title and writes the
        // clean timestamp.
        FinishActivity activity = start(3);

        assertEquals(context.getString(R.string.finish_garbage_cleaned),
                ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("120 MB", ((TextView) activity.findViewById(R.id.tvStatus)).getText().toString());
        // Finishing the job adds one scan and sets the app-wide cleanNeeded flag to false.
        assertEquals(1, activity.getDataManager().getScanCount());
        assertEquals(Boolean.FALSE, RocketBoosterApp.cleanNeeded.getValue());
        assertTrue(prefs().getLong("finish_action_clean_last_timestamp", 0) >= now);
        // the interstitial had no fill: its failure callback showed the result
        assertEquals(View.GONE, activity.findViewById(R.id.rlProgress).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFinish).getVisibility());

        // Complete replaces the ad area with the action card list and shows the close button.
        activity.findViewById(R.id.btnComplete).performClick();
        RecyclerView rvActions = activity.findViewById(R.id.rvActions);
        assertEquals(View.VISIBLE, rvActions.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivClose).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rlAd).getVisibility());
        // boost was used today and clean just now: antivirus, battery, cpu remain
        assertEquals(3, rvActions.getAdapter().getItemCount());

        // A measure and layout pass at a fixed 1080 by 1920 size creates the card views, so
        // getChildAt has children to return.
        rvActions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rvActions.layout(0, 0, 1080, 1920);
        // Index 1 is the battery card, because with boost and clean filtered out the order left is
        // antivirus, battery, cpu.
        View batteryCard = rvActions.getChildAt(1);
        TextView desc = batteryCard.findViewById(R.id.tvDesc);
        // The description must hold a one- or two-digit percentage after any non-digit text: "at
        // 57% left" matches, but "100%" fails because \D* cannot take a digit.
        assertTrue(desc.getText().toString().matches("\\D*\\d{1,2}%.*"));
        batteryCard.findViewById(R.id.btnAction).performClick();

        // The battery card opens AppActivity with TYPE 5, and the finish screen closes itself
        // after launching it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("TYPE", -1));
        assertTrue(prefs().getLong("finish_action_battery_last_timestamp", 0) >= now);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeReturnsToTheMainScreenOnTheTabOfTheJob() {
        // Type 4 is handed back to the main screen as its tab through the "type" extra.
        FinishActivity activity = start(4);
        activity.findViewById(R.id.btnComplete).performClick();
        ((ImageView) activity.findViewById(R.id.ivClose)).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4, next.getIntExtra("type", -1));
        // The flags are exactly NEW_TASK plus CLEAR_TASK, so the main screen replaces the whole
        // back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        // types past the main tabs (12 trusted app, 14 first clean) go to the first tab
        FinishActivity trusted = start(12);
        // Type 12 uses the finish_safety title.
        assertEquals(context.getString(R.string.finish_safety),
                ((TextView) trusted.findViewById(R.id.tvTitle)).getText().toString());
        // Close is tapped here without tapping complete first, and the intent still carries tab 0.
        trusted.findViewById(R.id.ivClose).performClick();
        assertEquals(0, shadowOf(trusted).getNextStartedActivity().getIntExtra("type", -1));
    }
}
