package app.ads.listener;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Destroys a loaded native ad when the hosting activity is already gone,
 * otherwise hands it to the listener.
 */
public final class AdActivityGuard implements NativeAd.OnNativeAdLoadedListener {
    public final Context context;
    public final NativeAdHelper.NativeAdListener listener;

    public AdActivityGuard(Context context, NativeAdHelper.NativeAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null && activity.isDestroyed()) {
            ad.destroy();
            return;
        }
        if (listener != null) {
            listener.onNativeAdLoaded(ad);
        }
    }
}
