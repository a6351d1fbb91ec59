package app.ads.listener;

import android.app.Activity;
import android.content.Context;

/**
 * Destroys a loaded native ad when the hosting activity is already gone,
 * otherwise hands it to the listener.
 */
public final class AdActivityGuard implements a0.e.b.d.a.b0.b.c {
    public final Context context;
    public final NativeAdHelper.NativeAdListener listener;

    public AdActivityGuard(Context context, NativeAdHelper.NativeAdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void a(a0.e.b.d.a.b0.b ad) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null && activity.isDestroyed()) {
            ad.a();
            return;
        }
        if (listener != null) {
            listener.onNativeAdLoaded(ad);
        }
    }
}
