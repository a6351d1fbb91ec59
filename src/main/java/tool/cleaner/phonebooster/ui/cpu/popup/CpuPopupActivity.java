/*
 * Displays a popup whose description embeds a temperature value, and wires three tappable views to
 * one click listener type told apart by an integer code. onCreate inflates the layout, formats the
 * text, then fetches each view through getCachedView, which memoizes findViewById results in
 * viewCache.
 */
package tool.cleaner.phonebooster.ui.cpu.popup;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.BaseActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.random.Random;

import java.util.Arrays;
import java.util.HashMap;

import tool.cleaner.phonebooster.R;

import unnamed.CpuPopupClickListener;

public final class CpuPopupActivity extends BaseActivity {
    public HashMap viewCache;

    static {
        Intrinsics.checkExpressionValueIsNotNull(CpuPopupActivity.class.getSimpleName(), "CpuPopupActivity::class.java.simpleName");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.popup_cpu);

        System.currentTimeMillis();
        // Picks one of the preset temperature values
        String temp = String.valueOf(ArraysKt.random(new float[]{30.0F, 30.5F, 31.0F, 31.5F, 32.0F, 32.5F, 33.0F, 33.5F},
                Random.Default));
        // The temperature is one of eight presets from 30.0 to 33.5 in steps of 0.5, picked by
        // Kotlin's default Random rather than read from the device. String.valueOf turns 31.5F
        // into "31.5", which is then placed into the popup_desc_cpu format string.
        String format = this.getString(R.string.popup_desc_cpu);
        Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.popup_desc_cpu)");
        String desc = String.format(format, Arrays.copyOf(new Object[]{temp}, 1));
        Intrinsics.checkExpressionValueIsNotNull(desc, "java.lang.String.format(this, *args)");
        TextView descView = (TextView) this.getCachedView(R.id.tvDesc);
        Intrinsics.checkExpressionValueIsNotNull(descView, "tvDesc");
        descView.setText(desc);
        ((FrameLayout) this.getCachedView(R.id.root)).setOnClickListener(new CpuPopupClickListener(0, this));
        ((TextView) this.getCachedView(R.id.btnExit)).setOnClickListener(new CpuPopupClickListener(1, this));
        ((TextView) this.getCachedView(R.id.btnAction)).setOnClickListener(new CpuPopupClickListener(2, this));
    }

    // Returns the view with the given id, caching lookups
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Ids are boxed to Integer keys. A null result from findViewById is cached as null, so
        // that id is looked up again on every later call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
