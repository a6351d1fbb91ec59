package app.ads.listener;

import a0.e.b.d.a.l;

/**
 * Logs ad lifecycle events and reports load failures to the listener.
 */
public final class AdEventListener extends a0.e.b.d.a.c {
    public final NativeAdHelper.NativeAdListener callback;

    public AdEventListener(NativeAdHelper.NativeAdListener callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void g() {
        g0.a.a.a("onAdLoaded");
    }

    @Override
    public void h() {
        g0.a.a.a("onAdOpened");
    }

    @Override
    public void c() {
        g0.a.a.a("onAdClosed");
    }

    @Override
    public void A() {
        g0.a.a.a("onAdClicked");
    }

    @Override
    public void e(l error) {
        if (callback != null) {
            callback.onNativeAdFailed();
        }
    }
}
