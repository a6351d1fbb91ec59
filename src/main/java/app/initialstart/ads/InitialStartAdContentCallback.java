/*
 * Handles the full-screen events of the initial-start flow's interstitial ad. The activity's ad
 * reference is cleared when the ad is shown, dismissed or fails to show. The flow only moves on to
 * the final screen through openFinalActivity after the ad is dismissed or fails to show, never
 * while the ad is still on screen.
 */
package app.initialstart.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import tool.cleaner.phonebooster.ui.initialstart.InitialStartFlowActivity;

public final class InitialStartAdContentCallback extends FullScreenContentCallback {
    public final InitialStartFlowActivity activity;

    @Override
    public void onAdDismissedFullScreenContent() {
        InitialStartFlowActivity initialStartFlowActivity = this.activity;
        initialStartFlowActivity.interstitialAd = null;
        initialStartFlowActivity.openFinalActivity();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        InitialStartFlowActivity initialStartFlowActivity = this.activity;
        initialStartFlowActivity.interstitialAd = null;
        initialStartFlowActivity.openFinalActivity();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.activity.interstitialAd = null;
    }

    public InitialStartAdContentCallback(InitialStartFlowActivity initialStartFlowActivity) {
        super();
        this.activity = initialStartFlowActivity;
    }
}
