/*
 * Plays a user opening the app -Dopenings times (default 1) within one test, so the application
 * and its stored state carry over from one opening to the next. Each opening builds the launcher
 * activity. It then advances the main looper in 100 ms steps, opening each in-app activity that
 * gets started and closing the one before it, until 5000 ms pass with no new start. The screen
 * left is drawn to a PNG, together with a showing dialog it owns, and its visible texts are
 * printed. The screen is then closed before the next opening.
 */
package tool.cleaner.phonebooster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (not a test; excluded from normal runs): opens the app from the manifest's launcher activity
 * -Dopenings=N times on the same install, follows the app's own navigation until the screen settles, prints the
 * activity shown and its visible texts and saves the screen as target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // one clock for the app and the framework: the host's wall clock (Robolectric's starts in 1970)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        // Integer.getInteger reads the system property and gives 1 when it is absent or not a
        // number.
        int openings = Integer.getInteger("openings", 1);
        for (int n = 1; n <= openings; n++) {
            // The launcher intent is built from the manifest, so the start screen is whatever the
            // manifest declares.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<? extends Activity> shown = open(launch);
            // Counts the time since the last screen was opened. It goes back to 0 on each open, so
            // a chain of redirects keeps extending the wait.
            long quietMs = 0;
            while (quietMs < 5000) { // settled: no screen started for 5 s
                // Each step runs tasks due within the next 100 ms on the main looper, so posted
                // delays such as splash timers expire as time advances.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                quietMs += 100;
                Intent next;
                // Drains every queued start in order. Each one replaces the current screen, so
                // only the last started screen survives the step.
                while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                    // Implicit intents and intents for other packages are reported and skipped.
                    // open() needs a class of this app to load.
                    if (next.getComponent() == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                        System.out.println("(started outside the app: " + next + ")");
                        continue;
                    }
                    // Only one activity is kept alive at a time: the previous screen is closed
                    // before the next is built.
                    if (shown != null) {
                        close(shown);
                    }
                    shown = open(next);
                    quietMs = 0;
                }
                // A screen that finished itself is destroyed and dropped. If nothing replaces it
                // before the quiet period ends, the opening reports no screen.
                if (shown != null && shown.get().isFinishing()) {
                    close(shown);
                    shown = null;
                }
            }
            if (shown == null) {
                System.out.println("== opening " + n + ": no screen left");
                continue;
            }
            Activity activity = shown.get();
            View decor = activity.getWindow().getDecorView();
            // getLatestDialog is the last dialog created anywhere. It is used only if it is still
            // showing and its owner is this activity, so a dialog with no owner activity set is
            // not drawn.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View dialogView = dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity
                    ? dialog.getWindow().getDecorView() : null;
            // Relative to the working directory, so each opening n writes its own
            // target/start-n.png.
            File png = new File("target/start-" + n + ".png");
            save(decor, dialogView, png);
            System.out.println("== opening " + n + ": " + activity.getClass().getName() + " (screen saved as " + png.getAbsolutePath() + ")");
            printTexts(decor);
            if (dialogView != null) {
                System.out.println(" dialog on top:");
                printTexts(dialogView);
            }
            close(shown); // the user leaves the app
        }
    }

    /**
     * Requires an explicit component, since the class is loaded by name. When onCreate already
     * called finish, as redirect screens do, the remaining lifecycle steps are skipped, matching
     * how a finished activity never reaches the screen.
     */
    private ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        controller.create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible();
        }
        return controller;
    }

    /**
     * Safe to call twice: an already destroyed activity is left alone. finish() is called before
     * pause, stop and destroy so that isFinishing() is true during those callbacks, as when the
     * user leaves.
     */
    private void close(ActivityController<? extends Activity> controller) {
        Activity activity = controller.get();
        if (activity.isDestroyed()) {
            return;
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
        controller.pause().stop().destroy();
    }

    /**
     * Walks the tree depth first in child order, so texts print in layout order. A hidden or
     * off-screen view prunes its whole subtree.
     */
    private void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return; // hidden, or off screen (e.g. the pager's neighbouring pages)
        }
        // Empty texts are skipped, and newlines become spaces so that each text stays on one
        // output line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** Draws the activity's window and, dimmed below it, a dialog window in the middle, as the screen shows them. */
    private void save(View decor, View dialog, File file) throws Exception {
        // Measures and lays out the window at the full display size, so the image has display size
        // whatever layout the window had before.
        int width = decor.getResources().getDisplayMetrics().widthPixels;
        int height = decor.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            // Dims the whole activity drawing before the dialog is painted over it.
            canvas.drawColor(0x99000000);
            // AT_MOST lets the dialog take its own content size, capped by the screen. For
            // example, a 900 px wide dialog on a 1080 px display is shifted (1080 - 900) / 2 = 90
            // px right.
            dialog.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            dialog.layout(0, 0, dialog.getMeasuredWidth(), dialog.getMeasuredHeight());
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // Creates target if needed; the path always has a parent directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
