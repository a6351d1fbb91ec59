package com.yandex.metrica.o.a;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class RtmExceptionReporter implements ExceptionReporter {
    public final ExceptionProcessor a;

    public RtmExceptionReporter(ReporterContext reporterContext, Context context) {
        this.a = new ExceptionProcessor(context, new ReporterCrashesDirectoryProvider(reporterContext));
    }

    @Override
    public void a(String str, Throwable th) {
        try {
            this.a.onException(str, th);
        } catch (Throwable unused) {
            int i = com.yandex.metrica.k.j.a;
        }
    }
}
