/*
 * Creates MainService before each test, after resetting its static flashlightOn flag. The ongoing
 * notification is checked by inflating its RemoteViews and clicking tiles on that inflated copy.
 * Tile clicks are followed through BlankActivity, which must finish at once and start the target
 * screen. The flash tile is checked against a shadow camera that has a flash, and onDestroy
 * against the wake lock and the torch.
 */
package tool.cleaner.phonebooster.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowPowerManager;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.apps.AppActivity;
import tool.cleaner.phonebooster.ui.blank.BlankActivity;
import tool.cleaner.phonebooster.ui.boost.BoostActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

/** The always-on notification: its tiles open their screens through BlankActivity, the flash tile toggles the torch. */
@RunWith(RobolectricTestRunner.class)
public class MainServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainService service;

    @Before
    public void startService() {
        // The static flag outlives a single service, so it is reset to start each test with the
        // torch off.
        MainService.flashlightOn = false;
        service = Robolectric.buildService(MainService.class).create().get();
    }

    /** The posted notification's tiles, as the status bar shows them. */
    private View tiles() {
        // Falls back to the notification last given to startForeground when none with id 7 is in
        // the manager.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(7);
        if (notification == null) {
            notification = shadowOf(service).getLastForegroundNotification();
        }
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Each call inflates fresh views, so a call made after a tap shows the updated icons.
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    /** Taps a tile that opens BlankActivity and returns the screen BlankActivity opens. */
    private Intent tapThroughBlank(int tileId) {
        // Clearing first means the intent popped next can only come from this tile's click.
        shadowOf(app).clearNextStartedActivities();
        tiles().findViewById(tileId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent blank = shadowOf(app).getNextStartedActivity();
        assertEquals(BlankActivity.class.getName(), blank.getComponent().getClassName());
        // setup() runs BlankActivity's whole startup, during which it must both finish and start
        // the target screen. The helper returns null if nothing was started.
        BlankActivity activity = Robolectric.buildActivity(BlankActivity.class, blank).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachTileOpensItsScreenThroughBlankActivity() {
        assertEquals(BoostActivity.class.getName(), tapThroughBlank(R.id.rlBoost).getComponent().getClassName());
        Intent clean = tapThroughBlank(R.id.rlClean); // no storage permission: the main screen's clean tab
        assertEquals(MainActivity.class.getName(), clean.getComponent().getClassName());
        // The intent keys differ in case, "type" here and "TYPE" for AppActivity, and extras keys
        // are case-sensitive.
        assertEquals(3, clean.getIntExtra("type", -1));
        Intent cpu = tapThroughBlank(R.id.rlCpu);
        assertEquals(AppActivity.class.getName(), cpu.getComponent().getClassName());
        assertEquals(4, cpu.getIntExtra("TYPE", -1));
        Intent battery = tapThroughBlank(R.id.rlBattery);
        assertEquals(AppActivity.class.getName(), battery.getComponent().getClassName());
        assertEquals(5, battery.getIntExtra("TYPE", -1));
    }

    /** A device camera "0" with a flash. */
    private CameraManager cameraWithFlash() {
        CameraManager cameraManager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        // Camera "0" reports a flash unit, so the torch can be switched on it.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameraManager).addCamera("0", flash);
        return cameraManager;
    }

    private void tapFlashTile() {
        // Clicks a freshly inflated tile, and idling lets the click's handling and the
        // notification update run.
        tiles().findViewById(R.id.rlFlash).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void flashTileTurnsTheTorchOnAndOffAndSwapsItsIcon() {
        CameraManager cameraManager = cameraWithFlash();

        tapFlashTile();
        // The shadow records the last torch mode set for camera "0".
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        ImageView icon = tiles().findViewById(R.id.ivFlash);
        // getCreatedFromResId identifies which drawable resource the icon was loaded from.
        assertEquals(R.drawable.ic_notif_flashlight_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

        tapFlashTile();
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        icon = tiles().findViewById(R.id.ivFlash);
        assertEquals(R.drawable.ic_notif_flashlight_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void stoppedServiceReleasesItsWakeLockAndTurnsTheTorchOff() {
        CameraManager cameraManager = cameraWithFlash();
        tapFlashTile();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        // By this point the latest wake lock created is held.
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        // onDestroy is called directly, so the service's own cleanup is what must release the lock
        // and turn the torch off.
        service.onDestroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertFalse(MainService.flashlightOn);
    }
}
