/*
 * Forwards a message and exception to an ExceptionProcessor built from the context and a crashes
 * directory provider over the reporter context; any Throwable raised while processing is caught
 * and dropped, so reportException never fails its caller.
 */
package com.yandex.metrica.o.a;

import android.content.Context;

import com.yandex.metrica.rtm.client.ExceptionProcessor;

public class RtmExceptionReporter implements ExceptionReporter {
    public final ExceptionProcessor exceptionProcessor;

    public RtmExceptionReporter(ReporterContext reporterContext, Context context) {
        this.exceptionProcessor = new ExceptionProcessor(context, new ReporterCrashesDirectoryProvider(reporterContext));
    }

    @Override
    public void reportException(String message, Throwable exception) {
        try {
            this.exceptionProcessor.onException(message, exception);
        } catch (Throwable unused) {
            int i = com.yandex.metrica.k.j.a;
        }
    }
}
