/*
 * Receives ad lifecycle callbacks from the Google Mobile Ads SDK. It writes a debug log line for
 * load, open, close and click events. Only load failures go on to the callback, and the
 * LoadAdError details are dropped.
 */
package app.ads.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import timber.log.Timber;

/**
 * Logs ad lifecycle events and reports load failures to the listener.
 */
public final class AdEventListener extends AdListener {
    public final NativeAdHelper.NativeAdListener callback;

    public AdEventListener(NativeAdHelper.NativeAdListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        Timber.d("onAdLoaded");
    }

    @Override
    public void onAdOpened() {
        Timber.d("onAdOpened");
    }

    @Override
    public void onAdClosed() {
        Timber.d("onAdClosed");
    }

    @Override
    public void onAdClicked() {
        Timber.d("onAdClicked");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The callback may be null, in which case a failed load is ignored without any log line.
        if (callback != null) {
            callback.onNativeAdFailed();
        }
    }
}
