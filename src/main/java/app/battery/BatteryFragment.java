/*
 * Shows the battery percentage, estimated remaining times and a four-segment battery graphic, all
 * driven by the system's battery-changed broadcast. The receiver is registered in onResume and
 * unregistered in onPause, so updates arrive only while the fragment is resumed. Because that
 * broadcast is sticky, registering delivers the latest state at once. Views are fetched through
 * findCachedView, which memoizes findViewById results per id until the view hierarchy is
 * destroyed. The optimize button opens AppActivity.
 */
package app.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.BaseFragment;
import app.util.SystemUtilsKt;

import java.util.HashMap;

import tool.cleaner.phonebooster.R;
import tool.cleaner.phonebooster.ui.apps.AppActivity;

public final class BatteryFragment extends BaseFragment {
    /**
     * Segment tints shared by every instance, built once in the static block below.
     */
    public static final int colorGreen;
    public static final int colorRed;
    public static final int colorWhite;
    public final BroadcastReceiver batteryReceiver;
    public final IntentFilter batteryFilter;
    public Listener listener;
    /**
     * Maps a view id to the view found for it. It is created lazily by findCachedView and emptied
     * when the view is destroyed, because the cached views belong to one hierarchy.
     */
    public HashMap viewCache;

    static {
        colorGreen = Color.argb(255, 57, 213, 132);
        colorWhite = Color.argb(255, 244, 250, 255);
        colorRed = Color.argb(255, 231, 60, 83);
    }

    public BatteryFragment() {
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        this.batteryFilter = intentFilter;
        this.batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    BatteryFragment fragment = BatteryFragment.this;
                    // Defaults to 0 if the extra is absent, and is used directly as a percentage,
                    // as the 0 to 100 ranges below assume.
                    int level = intent.getIntExtra("level", 0);
                    // Remaining times are computed in tenths of an hour
                    int standbyTenths = level * 2;
                    // Each leftover tenth is 6 minutes; level 83 gives 166 tenths, shown as 16
                    // hours and 36 minutes.
                    int standbyHours = standbyTenths / 10;
                    int standbyMinutes = standbyTenths % 10 * 6;
                    String hourSuffix = fragment.getString(R.string.battery_hour);
                    String minuteSuffix = fragment.getString(R.string.battery_minute);
                    TextView percentView = (TextView) fragment.findCachedView(R.id.tvPercent);
                    percentView.setText(String.valueOf(level));
                    String standbyText = standbyHours + hourSuffix + " " + standbyMinutes + minuteSuffix;
                    TextView timeView = (TextView) fragment.findCachedView(R.id.tvTime);
                    timeView.setText(standbyText);
                    double levelValue = level;
                    // Same tenths scheme with a different divisor, and the cast truncates: level
                    // 83 gives 83 / 2.1 ≈ 39.5, so 39 tenths, shown as 3 hours 54 minutes.
                    int callTenths = (int) (levelValue / 2.1);
                    String callText = callTenths / 10 + hourSuffix + " " + callTenths % 10 * 6 + minuteSuffix;
                    TextView callView = (TextView) fragment.findCachedView(R.id.tvCallDuration);
                    callView.setText(callText);
                    // Level 83 gives 83 / 2.01 ≈ 41.3, so 41 tenths, shown as 4 hours 6 minutes.
                    int videoTenths = (int) (levelValue / 2.01);
                    String videoText = videoTenths / 10 + hourSuffix + " " + videoTenths % 10 * 6 + minuteSuffix;
                    TextView videoView = (TextView) fragment.findCachedView(R.id.tvVideoDuration);
                    videoView.setText(videoText);
                    // Level 83 gives 83 / 1.55 ≈ 53.5, so 53 tenths, shown as 5 hours 18 minutes.
                    int wifiTenths = (int) (levelValue / 1.55);
                    String wifiText = wifiTenths / 10 + hourSuffix + " " + wifiTenths % 10 * 6 + minuteSuffix;
                    TextView wifiView = (TextView) fragment.findCachedView(R.id.tvWifiDuration);
                    wifiView.setText(wifiText);
                    // One lit segment per quarter of charge; the lowest quarter shows red
                    if (level < 0 || 25 < level) {
                        // Levels 0 to 25 light one red segment, 26 to 50 two green, 51 to 75 three
                        // green, and 76 to 100 all four. A level below 0 or above 100 falls
                        // through every branch and leaves the previous tints in place.
                        if (26 > level || 50 < level) {
                            if (51 > level || 75 < level) {
                                if (76 <= level && 100 >= level) {
                                    fragment.tintBatterySegments(colorGreen, colorGreen, colorGreen, colorGreen);
                                }
                            } else {
                                fragment.tintBatterySegments(colorGreen, colorGreen, colorGreen, colorWhite);
                            }
                        } else {
                            fragment.tintBatterySegments(colorGreen, colorGreen, colorWhite, colorWhite);
                        }
                    } else {
                        fragment.tintBatterySegments(colorRed, colorWhite, colorWhite, colorWhite);
                    }
                }
            }
        };
    }

    // The host must implement Listener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Listener) {
            this.listener = (Listener) context;
            return;
        }
        throw new RuntimeException(context + " must implement OnFragmentListener");
    }

    @Override 
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_battery, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        HashMap hashMap;
        super.onDestroyView();
        // The cached views belong to the hierarchy being destroyed, and clearing them makes the
        // next lookup search the new one.
        hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // Stops listening for battery updates
    @Override
    public void onPause() {
        super.onPause();
        Context context = getContext();
        if (context != null) {
            // Pairs with the registration in onResume, since unregistering a receiver that is not
            // registered throws IllegalArgumentException.
            context.unregisterReceiver(this.batteryReceiver);
        }
    }

    // Starts listening for battery updates
    @Override
    public void onResume() {
        super.onResume();
        Context context = getContext();
        if (context != null) {
            context.registerReceiver(this.batteryReceiver, this.batteryFilter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ((Button) findCachedView(R.id.btnOptimize)).setOnClickListener(new OptimizeClickListener(this));
    }

    /**
     * Returns the cached view for an id, or finds it under getView() and caches it. With no view
     * yet it returns null and caches nothing. A lookup that finds nothing caches null, so the next
     * call searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Tints the four segment drawables from the bottom up. Both percentage labels take the bottom
     * segment's color, so the text is red at 25% or below and green above it.
     */
    public final void tintBatterySegments(int zeroColor, int oneColor, int twoColor, int topColor) {
        ImageView segmentZero = (ImageView) findCachedView(R.id.batterySegmentZero);
        SystemUtilsKt.tintDrawable(segmentZero.getDrawable(), zeroColor);
        ImageView segmentOne = (ImageView) findCachedView(R.id.batterySegmentOne);
        SystemUtilsKt.tintDrawable(segmentOne.getDrawable(), oneColor);
        ImageView segmentTwo = (ImageView) findCachedView(R.id.batterySegmentTwo);
        SystemUtilsKt.tintDrawable(segmentTwo.getDrawable(), twoColor);
        ImageView segmentTop = (ImageView) findCachedView(R.id.batterySegmentTop);
        SystemUtilsKt.tintDrawable(segmentTop.getDrawable(), topColor);
        ((TextView) findCachedView(R.id.tvPercent)).setTextColor(zeroColor);
        ((TextView) findCachedView(R.id.tvPercentText)).setTextColor(zeroColor);
    }

    /**
     * Declares no methods and serves only as the type the host must have for onAttach to succeed.
     */
    public interface Listener {
    }

    /**
     * Static, and holds the fragment explicitly, so the listener reaches the fragment only through
     * this field.
     */
    static final class OptimizeClickListener implements View.OnClickListener {
        private final BatteryFragment fragment;

        OptimizeClickListener(BatteryFragment batteryFragment) {
            this.fragment = batteryFragment;
        }

        @Override
        public final void onClick(View view) {
            // After detaching there is no context, and the click then does nothing.
            Context context = this.fragment.getContext();
            if (context != null) {
                AppActivity.start(context, 5);
            }
        }
    }
}
