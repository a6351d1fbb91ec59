/*
 * Handles the result of loading the finish screen's interstitial ad. On failure it clears the ad
 * and shows the result straight away. On success it stores the ad, attaches a
 * FinishAdContentCallback for later events and shows the ad over the activity.
 */
package app.finish.actions;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import tool.cleaner.phonebooster.ui.finish.FinishActivity;

public final class FinishAdLoadCallback extends InterstitialAdLoadCallback {
    public final FinishActivity activity;

    @Override
    public void onAdFailedToLoad(LoadAdError loadError) {
        FinishActivity finishActivity = this.activity;
        finishActivity.interstitialAd = null;
        finishActivity.showResult();
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        FinishActivity finishActivity = this.activity;
        finishActivity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new FinishAdContentCallback(finishActivity));
        // The content callback is attached before show is called, so the show events reach it. The
        // ad is read back from the activity field rather than from the parameter.
        InterstitialAd currentAd = finishActivity.interstitialAd;
        if (currentAd != null) {
            currentAd.show(finishActivity);
        }
    }

    public FinishAdLoadCallback(FinishActivity finishActivity) {
        super();
        this.activity = finishActivity;
    }
}
