/* Stand-in for Yandex AppMetrica's rtm/uiaccessor types (not served): only the members this app calls. */
package com.yandex.metrica.rtm.client;

import android.content.Context;
import android.util.Log;

/** Processes reported exceptions: logs them. */
public class ExceptionProcessor {
    public final Context context;
    public final CrashesDirectoryProvider crashesDirectoryProvider;

    public ExceptionProcessor(Context context, CrashesDirectoryProvider crashesDirectoryProvider) {
        this.context = context;
        this.crashesDirectoryProvider = crashesDirectoryProvider;
    }

    public void onException(String message, Throwable exception) {
        Log.e("ExceptionProcessor", message, exception);
    }
}
