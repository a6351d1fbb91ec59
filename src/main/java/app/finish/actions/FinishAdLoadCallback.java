package app.finish.actions;

import a0.e.b.d.a.l;

import tool.cleaner.phonebooster.ui.finish.FinishActivity;

public final class FinishAdLoadCallback extends a0.e.b.d.a.z.b {
    public final FinishActivity activity;

    @Override
    public void a(l loadError) {
        FinishActivity finishActivity = this.activity;
        finishActivity.interstitialAd = null;
        finishActivity.showResult();
    }

    @Override
    public void b(Object obj) {
        a0.e.b.d.a.z.a ad = (a0.e.b.d.a.z.a) obj;
        FinishActivity finishActivity = this.activity;
        finishActivity.interstitialAd = ad;
        ad.b(new FinishAdContentCallback(finishActivity));
        a0.e.b.d.a.z.a currentAd = finishActivity.interstitialAd;
        if (currentAd != null) {
            currentAd.d(finishActivity);
        }
    }

    public FinishAdLoadCallback(FinishActivity finishActivity) {
        super();
        this.activity = finishActivity;
    }
}
