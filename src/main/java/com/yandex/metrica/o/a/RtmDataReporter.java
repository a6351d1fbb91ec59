package com.yandex.metrica.o.a;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.rtm.service.EventProcessor;

import java.util.concurrent.Executor;

public class RtmDataReporter implements DataReporter {
    public final EventProcessor a;

    public RtmDataReporter(ReporterContext reporterContext, Context context, Executor executor, DefaultValuesSource defaultValuesSource) {
        this.a = new EventProcessor(new ReporterCrashesDirectoryProvider(reporterContext), context, executor, new SourceDefaultValuesProvider(defaultValuesSource));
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
