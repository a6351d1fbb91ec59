/*
 * Acts as an invisible trampoline. It reads an int "type" extra, launches the matching screen or
 * sends a broadcast, cancels the related notification where one applies, and finishes itself at
 * the end of onCreate whatever the type. createIntent builds the Intent that carries the type and
 * requires a non-null context. Types 0, 3, 4 and 5 cancel a notification after launching. Types 1
 * and 2 go straight to MainActivity, type 11 only broadcasts the flashlight action, and any other
 * value just finishes.
 */
package tool.cleaner.phonebooster.ui.blank;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.BaseActivity;
import app.util.SystemUtilsKt;

import tool.cleaner.phonebooster.ui.apps.AppActivity;
import tool.cleaner.phonebooster.ui.boost.BoostActivity;
import tool.cleaner.phonebooster.ui.clean.CleanActivity;
import tool.cleaner.phonebooster.ui.main.MainActivity;

public final class BlankActivity extends BaseActivity {
    public static final Intent createIntent(Context context, int type) {
        // A null context makes Intrinsics throw a NullPointerException, so no Intent is ever
        // returned for it.
        if (context != null) {
            Intent intent = new Intent(context, BlankActivity.class);
            intent.putExtra("type", type);
            return intent;
        }
        Intrinsics.throwJavaNpe("context");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        System.currentTimeMillis();
        // A missing extra reads as 0, so a launch without a type opens BoostActivity.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                startActivity(new Intent(this, BoostActivity.class));
                // Types 0, 3 and 4 all clear notification id 4, while type 5 clears id 51.
                NotificationManager notificationManager = SystemUtilsKt.getNotificationManager(this);
                if (notificationManager != null) {
                    notificationManager.cancel(4);
                    break;
                }
                break;
            case 1:
                MainActivity.start(this, 1);
                break;
            case 2:
                MainActivity.start(this, 2);
                break;
            case 3:
                boolean permissionMissing = false;
                // Below API 23, permissions are granted at install, so permissionMissing stays
                // false and the cleaner opens directly.
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                    if (Build.VERSION.SDK_INT >= 23) {
                        int length = permissions.length;
                        int i = 0;
                        // Stops at the first permission that is not granted; with the single entry
                        // listed here, that is one check.
                        while (true) {
                            if (i < length) {
                                if (getApplicationContext().checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                                    permissionMissing = true;
                                    break;
                                }
                                i++;
                            } else {
                                break;
                            }
                        }
                    }
                }
                // Without storage access, the route goes through MainActivity with code 3 instead
                // of opening CleanActivity.
                if (permissionMissing) {
                    MainActivity.start(this, 3);
                } else {
                    startActivity(new Intent(this, CleanActivity.class));
                }
                NotificationManager notificationManager2 = SystemUtilsKt.getNotificationManager(this);
                if (notificationManager2 != null) {
                    notificationManager2.cancel(4);
                    break;
                }
                break;
            case 4:
                Intent intent = new Intent(this, AppActivity.class);
                intent.putExtra("TYPE", 4);
                startActivity(intent);
                NotificationManager notificationManager3 = SystemUtilsKt.getNotificationManager(this);
                if (notificationManager3 != null) {
                    notificationManager3.cancel(4);
                    break;
                }
                break;
            case 5:
                Intent intent2 = new Intent(this, AppActivity.class);
                intent2.putExtra("TYPE", 5);
                startActivity(intent2);
                NotificationManager notificationManager4 = SystemUtilsKt.getNotificationManager(this);
                if (notificationManager4 != null) {
                    notificationManager4.cancel(51);
                    break;
                }
                break;
            case 11:
                // Type 11 opens no screen and cancels no notification; it only sends the
                // flashlight action broadcast.
                sendBroadcast(new Intent("tool.cleaner.phonebooster.action.flashlight"));
                break;
        }
        // Runs for every type, including unknown ones, so this activity never stays on screen.
        finish();
    }
}
