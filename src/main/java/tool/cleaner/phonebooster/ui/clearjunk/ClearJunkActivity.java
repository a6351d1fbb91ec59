/*
 * Presents a junk-clean prompt for the app named by the "package_name" extra and finishes at once
 * when that extra is missing or empty. It picks a random size between 1,500,000 and 3,000,000,
 * formats it, and inserts it into the clear_junk_desc string, with the size shown in red. The root
 * frame and exit button get ClearJunkCloseListener with tags 0 and 1, and the clean button gets
 * ClearJunkClickListener with the package name and size text. deleteRecursively removes a file or
 * a whole directory tree and logs exceptions instead of throwing them.
 */
package tool.cleaner.phonebooster.ui.clearjunk;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

import timber.log.Timber;

import app.BaseActivity;
import ui.clearjunk.ClearJunkClickListener;
import app.util.SystemUtilsKt;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.NoSuchElementException;

import tool.cleaner.phonebooster.R;

import unnamed.ClearJunkCloseListener;

public final class ClearJunkActivity extends BaseActivity {
    public static final ClearJunkActivity Companion;
    public HashMap viewCache;

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. A null
     * listFiles result skips straight to deleting the entry itself, and a false return from delete
     * passes silently, since only exceptions are logged.
     */
    public final void deleteRecursively(File file) {
        if (file != null) {
            try {
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        for (File child : listFiles) {
                            deleteRecursively(child);
                        }
                    }
                }
                file.delete();
            } catch (Exception e) {
                Timber.e(e.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_clear_junk);
        System.currentTimeMillis();
        Intent intent = getIntent();
        String packageName = intent != null ? intent.getStringExtra("package_name") : null;
        // Null and empty are treated alike: with no package there is nothing to offer, so the
        // activity ends.
        boolean isEmpty = packageName == null || packageName.length() == 0;
        if (isEmpty) {
            finish();
            return;
        }
        // IntRange bounds are inclusive, so the size can be anywhere from 1500000 to 3000000.
        IntRange range = new IntRange(1500000, 3000000);
        Random random = Random.Default;
        int size;
        // An empty range would make nextInt throw IllegalArgumentException, which is rethrown as
        // NoSuchElementException; this fixed range is not empty.
        try {
            size = RandomKt.nextInt(random, range);
        } catch (IllegalArgumentException ex) {
            throw new NoSuchElementException(ex.getMessage());
        }
        String sizeText = SystemUtilsKt.formatFileSize(size, true);
        String template = getString(R.string.clear_junk_desc);
        Intrinsics.checkExpressionValueIsNotNull(template, "getString(R.string.clear_junk_desc)");
        // The template takes one format argument, the formatted size text.
        String desc = String.format(template, Arrays.copyOf(new Object[]{sizeText}, 1));
        Intrinsics.checkExpressionValueIsNotNull(desc, "java.lang.String.format(format, *args)");
        // Finds where the size text landed so that only it is coloured. If the template lacked a
        // placeholder, indexOf would give -1 and setSpan would throw.
        int spanStart = desc.indexOf(sizeText);
        SpannableString spannableString = new SpannableString(desc);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the red span.
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), spanStart, sizeText.length() + spanStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView descView = (TextView) findCachedView(R.id.tvDesc);
        Intrinsics.checkExpressionValueIsNotNull(descView, "tvDesc");
        descView.setText(spannableString);
        ((FrameLayout) findCachedView(R.id.root)).setOnClickListener(new ClearJunkCloseListener(0, this));
        ((TextView) findCachedView(R.id.btnExit)).setOnClickListener(new ClearJunkCloseListener(1, this));
        ((TextView) findCachedView(R.id.btnClean)).setOnClickListener(new ClearJunkClickListener(this, packageName, sizeText));
    }

    // Looks up a view by id once and caches it
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    static {
        Intrinsics.checkExpressionValueIsNotNull(ClearJunkActivity.class.getSimpleName(), "ClearJunkActivity::class.java.simpleName");
        Companion = null;
    }
}
