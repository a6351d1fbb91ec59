/*
 * Sends Bundles of data to an EventProcessor built once in the constructor from a crashes
 * directory provider over the reporter context, the Android context, the executor and a provider
 * over the default values source. Any Throwable raised while reporting is caught and dropped, so
 * reportData never throws to its caller.
 */
package com.yandex.metrica.o.a;

import android.content.Context;
import android.os.Bundle;

import com.yandex.metrica.rtm.service.EventProcessor;

import java.util.concurrent.Executor;

public class RtmDataReporter implements DataReporter {
    public final EventProcessor eventProcessor;

    public RtmDataReporter(ReporterContext reporterContext, Context context, Executor executor, DefaultValuesSource defaultValuesSource) {
        this.eventProcessor = new EventProcessor(new ReporterCrashesDirectoryProvider(reporterContext), context, executor, new SourceDefaultValuesProvider(defaultValuesSource));
    }

    @Override
    public void reportData(Bundle data) {
        try {
            this.eventProcessor.reportData(data);
        } catch (Throwable unused) {
            int i = com.yandex.metrica.k.j.a;
        }
    }
}
