/*
 * Reacts to the full-screen events of the finish screen's interstitial ad. showResult runs when
 * the ad is shown and also when it fails to show. The activity's ad reference is cleared when the
 * ad is dismissed or fails to show.
 */
package app.finish.actions;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import tool.cleaner.phonebooster.ui.finish.FinishActivity;

public final class FinishAdContentCallback extends FullScreenContentCallback {
    public final FinishActivity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        this.activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.activity.interstitialAd = null;
        this.activity.showResult();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.activity.showResult();
    }

    public FinishAdContentCallback(FinishActivity finishActivity) {
        super();
        this.activity = finishActivity;
    }
}
