package app.initialstart.ads;

import a0.e.b.d.a.l;

import android.content.Intent;

import tool.cleaner.phonebooster.ui.initialstart.InitialStartFlowActivity;
import tool.cleaner.phonebooster.ui.initialstart.InitialStartFlowFinalActivity;

public final class InitialStartAdLoadCallback extends a0.e.b.d.a.z.b {
    public final InitialStartFlowActivity activity;

    @Override
    public void a(l loadError) {
        InitialStartFlowActivity initialStartFlowActivity = this.activity;
        initialStartFlowActivity.interstitialAd = null;
        initialStartFlowActivity.adLoadResult = Boolean.FALSE;
        if (initialStartFlowActivity.progressFinished) {
            initialStartFlowActivity.finish();
            initialStartFlowActivity.startActivity(new Intent(initialStartFlowActivity, InitialStartFlowFinalActivity.class));
        }
    }

    @Override
    public void b(Object obj) {
        a0.e.b.d.a.z.a ad = (a0.e.b.d.a.z.a) obj;
        InitialStartFlowActivity initialStartFlowActivity = this.activity;
        initialStartFlowActivity.interstitialAd = ad;
        initialStartFlowActivity.adLoadResult = Boolean.TRUE;
        if (initialStartFlowActivity.progressFinished) {
            InitialStartFlowActivity.showAdThenFinish(initialStartFlowActivity);
        }
    }

    public InitialStartAdLoadCallback(InitialStartFlowActivity initialStartFlowActivity) {
        super();
        this.activity = initialStartFlowActivity;
    }
}
