/*
 * Shows an antivirus status screen whose colour, icon and texts depend on how long ago the last
 * scan time stored in AppSettings was, and opens the threat scan screen from its button. onResume
 * rereads that time and repaints the view each time the fragment comes back. The scan button saves
 * the current time before opening DetectThreatActivity, so the next onResume shows the fresh
 * state. All view access goes through findCachedView, whose per-id cache is emptied together with
 * the view.
 */
package defense;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import app.data.repository.AppSettings;
import app.BaseFragment;
import app.util.RingAnimator;
import app.util.SystemUtilsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.defense.DetectThreatActivity;

public final class AntivirusFragment extends BaseFragment {

    public interface OnFragmentListener {}

    public OnFragmentListener listener;

    /**
     * Maps view ids to views found in the current hierarchy; it is created on the first lookup and
     * cleared when the view is destroyed, so views from an old hierarchy are not reused.
     */
    public HashMap<Integer, View> viewCache;

    // Resolved lazily from the Koin root scope
    public final Lazy<AppSettings> settings = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            () -> ComponentCallbackExtKt.getKoin(this).<AppSettings>get(
                    JvmClassMappingKt.getKotlinClass(AppSettings.class), null, null));

    /**
     * Lookups go through the current view and are cached per id until onDestroyView or
     * clearViewCache. Returns null before the view exists or after it is destroyed.
     */
    public View findCachedView(int id) {

        if (viewCache == null) viewCache = new HashMap<>();

        View result = viewCache.get(id);

        // Both a missing entry and a cached null lead to a fresh search, so an id that was not
        // found before is searched again on every call.
        if (result == null) {

            View v = getView();
            // Nothing is cached while there is no view, so a later call made once the view exists
            // still finds the real view.
            if (v == null) return null;

            result = v.findViewById(id);

            viewCache.put(id, result);
        }

        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement OnFragmentListener; attaching to any other context
        // fails at once instead of failing later.
        if (!(context instanceof OnFragmentListener)) {
            throw new RuntimeException(context + " must implement OnFragmentListener");
        }
        listener = (OnFragmentListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_antivirus, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next onCreateView inflates new views, so entries left here would point at the old,
        // detached hierarchy.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();

        Context context = getContext();
        if (context == null) return;

        // The stored time is read on every resume, so a scan started from this screen shows when
        // the user returns.
        long timeLast = settings.getValue().getTimeLastAntivirusScan();
        long now = System.currentTimeMillis();

        // A scan stays valid for 24 hours; after 12 hours a new scan is suggested
        int safetyColor;
        // For example, a scan 5 hours ago gives green, 18 hours ago gives yellow, and 30 hours ago
        // gives red, where tvStatus1 is hidden and the block below is skipped.
        if (now < timeLast + 43200000L) {
            //Apk is safe
            safetyColor = R.color.greenCold;
            ((ImageView) findCachedView(R.id.ivCenter)).setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.antivirus_safe_circle));
            ((TextView) findCachedView(R.id.tvStatusBig)).setText(R.string.antivirus_safe_center_view);
        } else if (now < timeLast + 86400000L && now >= timeLast + 43200000L) {
            // Scan time almost expired
            safetyColor = R.color.yellow;
            ((TextView) findCachedView(R.id.tvStatusBig)).setText(R.string.antivirus_scan_center_view);
        } else {
            // Apk is in risk
            safetyColor = R.color.redColdDark;
            ((ImageView) findCachedView(R.id.ivCenter)).setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.antivirus_risk_circle));
            ((TextView) findCachedView(R.id.tvStatusBig)).setText(R.string.antivirus_risk);
            ((TextView) findCachedView(R.id.tvStatus1)).setVisibility(View.GONE);
            ((TextView) findCachedView(R.id.tvStatus2)).setText(getString(R.string.antivirus_scan_status));
        }

        // Time of the last scan is shown while the scan is still valid
        if (now < timeLast + 86400000L) {
            ((TextView) findCachedView(R.id.tvStatus1)).setVisibility(View.VISIBLE);
            ((TextView) findCachedView(R.id.tvStatus2)).setText(SystemUtilsKt.formatTimeAgo(timeLast, context));
        }

        // The colour is applied last, after the branch above and the time-ago block have both set
        // tvStatus2's text.
        int color = ContextCompat.getColor(context, safetyColor);
        ((TextView) findCachedView(R.id.tvStatus2)).setTextColor(color);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Context context = getContext();
        if (context == null) return;

        // findCachedView works here because getView already returns the view passed to this
        // method.
        RingAnimator.startPulseAnimation((ImageView) findCachedView(R.id.ivRingSmall),
                (ImageView) findCachedView(R.id.ivRingBig));

        ((Button) findCachedView(R.id.btnScan)).setOnClickListener(v -> {
            // The time is saved when the button is pressed, before the scan screen opens, so
            // returning to this screen shows the green state.
            settings.getValue().setTimeLastAntivirusScan(System.currentTimeMillis());

            Context ctx = getContext();
            // If the click arrives after the fragment has lost its context, no activity starts,
            // but the time has already been saved.
            if (ctx == null) return;
            Intent intent = new Intent(ctx, DetectThreatActivity.class);
            ctx.startActivity(intent);
        });
    }

    @Override
    public void clearViewCache() {
        // The cache stays null until the first lookup, so there may be nothing to clear.
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
