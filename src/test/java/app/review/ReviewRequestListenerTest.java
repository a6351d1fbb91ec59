package app.review;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tool.cleaner.phonebooster.ui.main.MainActivity;

/** In-app review: requested from the third launch until a review flow completes, then never again. */
@RunWith(RobolectricTestRunner.class)
public class ReviewRequestListenerTest {
    @Test
    public void completedReviewFlowIsRecordedAndStopsFurtherRequests() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putInt("count_launch", 3).putBoolean("dialog_lock_app_shown", true).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // without the Play Store here the real request fails: nothing is recorded
        assertNotNull(activity.reviewManager);
        assertFalse(activity.getKeyStorage().isReviewShown());

        // a Play Store that grants the review: the flow is launched and its completion recorded
        activity.reviewManager = new FakeReviewManager(activity);
        new ReviewRequestListener(activity).onComplete(activity.reviewManager.requestReviewFlow());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getKeyStorage().isReviewShown());

        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(again.reviewManager);
    }
}
