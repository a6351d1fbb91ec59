/*
 * Toggles the block switch on the first row of the ignore list and reads the result from
 * AppSettings. The first click must leave a set holding only this app's package, and the second
 * click must take the package out again.
 */
package tool.cleaner.phonebooster.ui.notifications.ignore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.data.repository.AppSettings;
import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tool.cleaner.phonebooster.R;

/** The list of apps whose notifications the cleaner leaves alone. */
@RunWith(RobolectricTestRunner.class)
public class ClearNotificationIgnoreActivityTest {

    @Test
    public void switchAddsAndRemovesTheAppFromTheIgnoreList() throws Exception {
        // Fetches AppSettings from Koin's global container from Java.
        // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that Koin's get
        // expects, with no qualifier and no parameters.
        AppSettings settings = (AppSettings) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AppSettings.class), null, null);
        ClearNotificationIgnoreActivity activity =
                Robolectric.buildActivity(ClearNotificationIgnoreActivity.class).setup().get();
        View loading = activity.findViewById(R.id.pbLoading);
        // Polls for up to about 3 s, idling the main looper and sleeping, until the progress bar
        // is GONE, which marks the end of loading.
        for (int i = 0; i < 300 && loading.getVisibility() != View.GONE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out. Without this
        // step findViewHolderForAdapterPosition(0) would give null. measure(0, 0) passes
        // unspecified specs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String packageName = activity.getPackageName(); // the launcher apps listed: this app's own

        row.findViewById(R.id.switchBlock).performClick();
        // Equality with a one-element set also proves the ignore list was empty before the first
        // click.
        assertEquals(java.util.Collections.singleton(packageName), settings.getIgnoreClearNotificationApps());

        row.findViewById(R.id.switchBlock).performClick();
        assertFalse(settings.getIgnoreClearNotificationApps().contains(packageName));
    }
}
