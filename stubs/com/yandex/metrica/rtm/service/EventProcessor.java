/* Stand-in for Yandex AppMetrica's rtm/uiaccessor types (not served): only the members this app calls. */
package com.yandex.metrica.rtm.service;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

import java.util.concurrent.Executor;

/** Processes reported data on its executor: logs it. */
public class EventProcessor {
    public final CrashesDirectoryProvider crashesDirectoryProvider;
    public final Context context;
    public final Executor executor;
    public final DefaultValuesProvider defaultValuesProvider;

    public EventProcessor(CrashesDirectoryProvider crashesDirectoryProvider, Context context, Executor executor,
            DefaultValuesProvider defaultValuesProvider) {
        this.crashesDirectoryProvider = crashesDirectoryProvider;
        this.context = context;
        this.executor = executor;
        this.defaultValuesProvider = defaultValuesProvider;
    }

    public void reportData(Bundle data) {
        executor.execute(() -> Log.d("EventProcessor", String.valueOf(data)));
    }
}
