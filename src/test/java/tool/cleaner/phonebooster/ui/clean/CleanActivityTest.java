/*
 * Robolectric tests that write files under the external storage directory, build CleanActivity and
 * wait in scan until the rlClean panel is shown, which marks the end of the scan. Results are read
 * from the ExpandableListView's GroupItems, expected in the order app cache, logs, APKs. The tests
 * then check the clean button, the shown sizes and the FinishActivity intent. waitFor polls with
 * real sleeps and looper idling because the scan and the deletion complete later than the calls
 * that start them.
 */
package tool.cleaner.phonebooster.ui.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.model.ChildItem;
import app.model.GroupItem;
import app.util.SystemUtilsKt;
import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;

/** Junk clean: scan of external storage, the chosen items deleted, the finish screen opened. */
@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {
    /**
     * Every fixture file is written below this directory, which is the one the scan reads.
     */
    private final File root = Environment.getExternalStorageDirectory();

    /**
     * Writes size zero bytes and creates any missing parent directories, so the file's length is
     * exactly size, e.g. 1500.
     */
    static File write(File dir, String name, int size) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** A real package archive: the app's own resource APK that the build made with aapt. */
    private File copyApk(File target) throws Exception {
        Properties config = new Properties();
        // The test_config.properties file on the classpath gives, under android_resource_apk, the
        // path of the app's resource APK.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties")) {
            config.load(in);
        }
        target.getParentFile().mkdirs();
        // A real archive is needed because the APK item is expected to carry an ApplicationInfo
        // read from it.
        Files.copy(new File(config.getProperty("android_resource_apk")).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // After 20 s of real time it fails with the message "timed out" instead of looping on.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private CleanActivity scan() throws Exception {
        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        View rlClean = activity.findViewById(R.id.rlClean);
        waitFor(() -> rlClean.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static GroupItem group(CleanActivity activity, int index) {
        ExpandableListView elv = activity.findViewById(R.id.elv);
        return (GroupItem) elv.getExpandableListAdapter().getGroup(index);
    }

    private static String text(CleanActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanFindsAppCacheLogAndApkFilesWithSizes() throws Exception {
        // This is the cache directory of this app's package. Its file sits one level deeper, yet
        // the group's child is the directory itself, with the file's 1500 bytes counted.
        File cacheDir = new File(root, "Android/data/tool.cleaner.phonebooster/cache");
        write(new File(cacheDir, "images"), "a.tmp", 1500);
        File log = write(new File(root, "logs"), "app.log", 700);
        File apk = copyApk(new File(root, "Download/app.apk"));
        // notes.txt is neither cache, log nor APK, so its 900 bytes appear in no group and not in
        // the total.
        write(root, "notes.txt", 900);

        CleanActivity activity = scan();

        ExpandableListView elv = activity.findViewById(R.id.elv);
        assertEquals(3, elv.getExpandableListAdapter().getGroupCount());
        GroupItem cache = group(activity, 0);
        assertEquals("App Cache", cache.name);
        assertEquals(1500, cache.fileSize);
        assertEquals(cacheDir.getAbsolutePath(), cache.childItemList.get(0).filePath);
        GroupItem logs = group(activity, 1);
        assertEquals(1, logs.childItemList.size());
        assertEquals(log.getAbsolutePath(), logs.childItemList.get(0).filePath);
        assertEquals(700, logs.fileSize);
        GroupItem apks = group(activity, 2);
        assertEquals(1, apks.childItemList.size());
        ChildItem apkItem = apks.childItemList.get(0);
        assertEquals(apk.getAbsolutePath(), apkItem.filePath);
        assertNotNull(apkItem.applicationInfo);
        assertEquals(apk.length(), apks.fileSize);

        // The total is 1500 + 700 + the APK's length; the screen splits the formatted size into a
        // number view and a unit view, joined here with a space.
        String total = SystemUtilsKt.formatFileSize(1500 + 700 + apk.length(), true);
        assertEquals(total, text(activity, R.id.tvSize2) + " " + text(activity, R.id.tvSizeMeasure2));
    }

    @Test
    public void cleanDeletesOnlyCheckedItemsAndOpensFinishScreen() throws Exception {
        File cacheFile = write(new File(root, "Android/data/tool.cleaner.phonebooster/cache"), "a.tmp", 1500);
        File keptLog = write(root, "app.log", 700);
        File keptApk = copyApk(new File(root, "app.apk"));
        CleanActivity activity = scan();
        ExpandableListView elv = activity.findViewById(R.id.elv);
        ExpandableListAdapter adapter = elv.getExpandableListAdapter();

        // uncheck the log file by its own box, the APK group by the group box
        adapter.getChildView(1, 0, false, null, elv).findViewById(R.id.cbDel).performClick();
        // Clicking the group box unticks its child too, as the next check shows for the single APK
        // item.
        adapter.getGroupView(2, false, null, elv).findViewById(R.id.cbDel).performClick();
        assertFalse(group(activity, 2).childItemList.get(0).isChecked);
        // Only the cache file stays ticked, so the finish intent carries type 3 and 1500 bytes
        // cleared.
        activity.findViewById(R.id.btnClean).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", -1));
        assertEquals(SystemUtilsKt.formatFileSize(1500L, true) + " " + activity.getString(R.string.finish_junk_cleared),
                next.getStringExtra("status"));
        assertTrue(activity.isFinishing());
        // The finish screen is started on the click, while the cache file's removal is only waited
        // for afterwards, so deletion may still be running when the click returns.
        waitFor(() -> !cacheFile.exists());
        assertTrue(keptLog.exists());
        assertTrue(keptApk.exists());
    }

    @Test
    public void totalUnderOneKilobyteShowsNumberAndUnit() throws Exception {
        write(root, "small.log", 300);
        CleanActivity activity = scan();
        // 300 bytes is under 1 KB and shows as the number 300 with the unit B.
        assertEquals("300", text(activity, R.id.tvSize2));
        assertEquals("B", text(activity, R.id.tvSizeMeasure2));
    }

    @Test
    public void nothingFoundDisablesCleanAndOpensFinishScreen() throws Exception {
        CleanActivity activity = scan();
        // With nothing found, the clean button is disabled, and after 2 s of looper time the
        // screen opens FinishActivity by itself with finish_garbage_cleaned.
        assertFalse(activity.findViewById(R.id.btnClean).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("type", -1));
        assertEquals(activity.getString(R.string.finish_garbage_cleaned), next.getStringExtra("status"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingDuringTheScanLeavesNothingToOpenTheFinishScreenLater() throws Exception {
        // Only create() runs, so the result panel is still hidden and the scan has not finished
        // when the close button is clicked and the activity destroyed.
        ActivityController<CleanActivity> controller = Robolectric.buildActivity(CleanActivity.class).create();
        assertEquals(View.GONE, controller.get().findViewById(R.id.rlClean).getVisibility());
        controller.get().findViewById(R.id.ivClose).performClick();
        controller.destroy();
        // 100 rounds give 5 s of looper time and at least 1 s of real time for any pending scan
        // result to arrive; none may start the finish screen.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
