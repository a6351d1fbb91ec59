package app.finish.actions;

import a0.e.b.d.a.k;

import tool.cleaner.phonebooster.ui.finish.FinishActivity;

public final class FinishAdContentCallback extends k {
    public final FinishActivity activity;

    @Override
    public void a() {
        this.activity.interstitialAd = null;
    }

    @Override
    public void b(a0.e.b.d.a.a adError) {
        this.activity.interstitialAd = null;
    }

    @Override
    public void c() {
        this.activity.showResult();
    }

    public FinishAdContentCallback(FinishActivity finishActivity) {
        super();
        this.activity = finishActivity;
    }
}
