package app.initialstart.ads;

import a0.e.b.d.a.k;

import tool.cleaner.phonebooster.ui.initialstart.InitialStartFlowActivity;

public final class InitialStartAdContentCallback extends k {
    public final InitialStartFlowActivity activity;

    @Override
    public void a() {
        InitialStartFlowActivity initialStartFlowActivity = this.activity;
        initialStartFlowActivity.interstitialAd = null;
        InitialStartFlowActivity.openFinalActivity(initialStartFlowActivity);
    }

    @Override
    public void b(a0.e.b.d.a.a adError) {
        InitialStartFlowActivity initialStartFlowActivity = this.activity;
        initialStartFlowActivity.interstitialAd = null;
        InitialStartFlowActivity.openFinalActivity(initialStartFlowActivity);
    }

    @Override
    public void c() {
        this.activity.interstitialAd = null;
    }

    public InitialStartAdContentCallback(InitialStartFlowActivity initialStartFlowActivity) {
        super();
        this.activity = initialStartFlowActivity;
    }
}
