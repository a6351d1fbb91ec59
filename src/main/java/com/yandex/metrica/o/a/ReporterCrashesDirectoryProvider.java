/*
 * Implements CrashesDirectoryProvider for the Rtm reporters, which each build one from their
 * ReporterContext.
 */
package com.yandex.metrica.o.a;

import com.yandex.metrica.rtm.client.CrashesDirectoryProvider;

public class ReporterCrashesDirectoryProvider implements CrashesDirectoryProvider {
    public ReporterCrashesDirectoryProvider(ReporterContext reporterContext) {
        super();
    }
}
