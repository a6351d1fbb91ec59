/*
 * Shows the end of the first-start flow. onCreate picks a size at random from a fixed list, shows
 * it in tvSize and gives the skip text and clean button InitialStartClickListener actions 0 and 1.
 * checkStoragePermission asks for WRITE_EXTERNAL_STORAGE under request code 1002 when it is
 * missing on API 23 and above, and otherwise calls openFinishScreen at once.
 * onRequestPermissionsResult finishes that exchange: a grant opens the finish screen, while a
 * denial shows a dialog whose buttons use InitialStartDialogListener. findCachedView memoizes view
 * lookups in viewCache.
 */
package tool.cleaner.phonebooster.ui.initialstart;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import timber.log.Timber;

import app.BaseActivity;
import app.util.SystemUtilsKt;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.finish.FinishActivity;

import unnamed.InitialStartClickListener;
import unnamed.InitialStartDialogListener;

public final class InitialStartFlowFinalActivity extends BaseActivity {
    /**
     * Set once in onCreate and read again by openFinishScreen, so the finish screen reports the
     * same number that tvSize showed.
     */
    public float junkSize;
    public HashMap viewCache;

    public final void openFinishScreen() {
        // With junkSize 2.3 the status becomes "2.3 " followed by the finish_junk_cleared string.
        String status = this.junkSize + " " + getString(R.string.finish_junk_cleared);
        if (status == null) {
            Intrinsics.throwJavaNpe("status");
            throw null;
        }
        Intent intent = new Intent(this, FinishActivity.class);
        intent.putExtra("status", status);
        // The type extra 14 is passed unchanged for FinishActivity to read.
        intent.putExtra("type", 14);
        startActivity(intent);
        // Finishing removes this screen, so Back from the finish screen does not return to it.
        finish();
    }

    /**
     * Static and given the activity explicitly. Below API 23 there are no runtime permissions, so
     * control falls straight through to openFinishScreen.
     */
    public static final void checkStoragePermission(InitialStartFlowFinalActivity initialStartFlowFinalActivity) {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            if (!SystemUtilsKt.hasPermissions(initialStartFlowFinalActivity, permissions)) {
                try {
                    // The user's answer arrives in onRequestPermissionsResult under code 1002.
                    // Returning here keeps the finish screen from opening before the user replies.
                    ActivityCompat.requestPermissions(initialStartFlowFinalActivity, permissions, 1002);
                    return;
                } catch (Exception e) {
                    // If the request itself throws, the error is only logged and the user stays on
                    // this screen.
                    Timber.e(e.getLocalizedMessage());
                    return;
                }
            }
        }
        initialStartFlowFinalActivity.openFinishScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_start_final);
        // ArraysKt.random picks one of the eight entries, for example 2.4. That value is both
        // displayed and later put into the finish status.
        this.junkSize = ArraysKt.random(new float[]{2.1f, 2.2f, 2.3f, 2.4f, 2.5f, 2.6f, 2.7f, 2.8f}, Random.Default);
        String sizeText = String.valueOf(this.junkSize);
        TextView textView = (TextView) findCachedView(R.id.tvSize);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvSize");
        textView.setText(sizeText);
        ((TextView) findCachedView(R.id.tvSkip)).setOnClickListener(new InitialStartClickListener(0, this));
        ((Button) findCachedView(R.id.btnClean)).setOnClickListener(new InitialStartClickListener(1, this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            Intrinsics.throwJavaNpe("permissions");
            throw null;
        } else if (grantResults != null) {
            if (requestCode == 1002) {
                // An empty grantResults, which the platform delivers when the request is
                // interrupted, is handled as a denial and shows the dialog.
                if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFinishScreen();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.clean_permission_alert_title);
                    builder.setMessage(R.string.clean_permission_description);
                    // The positive button gets action 0 and the negative button action 1 of
                    // InitialStartDialogListener, both bound to this activity.
                    InitialStartDialogListener initialStartDialogListener = new InitialStartDialogListener(0, this);
                    builder.setPositiveButton(R.string.action_grant, initialStartDialogListener);
                    InitialStartDialogListener initialStartDialogListener2 = new InitialStartDialogListener(1, this);
                    builder.setNegativeButton(R.string.rate_cancel, initialStartDialogListener2);
                    builder.create().show();
                }
            }
            // The superclass still receives every result, whatever the request code.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            Intrinsics.throwJavaNpe("grantResults");
            throw null;
        }
    }

    /**
     * Looks a view up by id once and keeps it in viewCache, which is created on first use. A null
     * from findViewById is stored too, but it fails the cache check and is looked up again on the
     * next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }
}
