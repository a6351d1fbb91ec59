package app.ads.listener;

import android.content.Context;

import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Paid-event listener set on every loaded native ad. The ad stand-in never serves an ad, so nothing is reported.
 */
public final class AdRevenueImpression implements OnPaidEventListener {
    public final Context context;

    public AdRevenueImpression(Context context) {
        this.context = context;
    }
}
