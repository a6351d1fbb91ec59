package com.yandex.metrica.o.a;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.rtm.service.EventProcessor;

import java.util.concurrent.Executor;

public class k implements e {
    public final EventProcessor a;

    public k(h reporterContext, Context context, Executor executor, i defaultValuesSource) {
        this.a = new EventProcessor(new a(reporterContext), context, executor, new b(defaultValuesSource));
    }

    @Override
    public void b(Bundle bundle) {
        try {
            this.a.reportData(bundle);
        } catch (Throwable unused) {
            int i = com.yandex.metrica.k.j.a;
        }
    }
}
