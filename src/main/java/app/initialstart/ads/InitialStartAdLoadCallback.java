/*
 * Records the outcome of loading the initial-start interstitial ad on the activity, and continues
 * the flow if the progress phase has already ended. The adLoadResult and interstitialAd fields
 * keep the outcome on the activity for the case where progressFinished is still false. When
 * progressFinished is already true, this callback moves the flow on itself.
 */
package app.initialstart.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.content.Intent;

import tool.cleaner.phonebooster.ui.initialstart.InitialStartFlowActivity;
import tool.cleaner.phonebooster.ui.initialstart.InitialStartFlowFinalActivity;

public final class InitialStartAdLoadCallback extends InterstitialAdLoadCallback {
    public final InitialStartFlowActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        InitialStartFlowActivity initialStartFlowActivity = this.activity;
        initialStartFlowActivity.interstitialAd = null;
        initialStartFlowActivity.adLoadResult = Boolean.FALSE;
        // On a failure after progress has finished, the activity finishes and the final screen
        // opens directly, with no ad shown.
        if (initialStartFlowActivity.progressFinished) {
            initialStartFlowActivity.finish();
            initialStartFlowActivity.startActivity(new Intent(initialStartFlowActivity, InitialStartFlowFinalActivity.class));
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InitialStartFlowActivity initialStartFlowActivity = this.activity;
        initialStartFlowActivity.interstitialAd = ad;
        initialStartFlowActivity.adLoadResult = Boolean.TRUE;
        // If progress has already finished, showAdThenFinish shows the loaded ad. Otherwise the ad
        // waits in interstitialAd.
        if (initialStartFlowActivity.progressFinished) {
            initialStartFlowActivity.showAdThenFinish();
        }
    }

    public InitialStartAdLoadCallback(InitialStartFlowActivity initialStartFlowActivity) {
        super();
        this.activity = initialStartFlowActivity;
    }
}
