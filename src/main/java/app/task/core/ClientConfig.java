package app.task.core;

import android.content.Context;

/** The configuration the task graph is built with. */
public class ClientConfig {
    public final Context context;

    public ClientConfig(Context context) {
        this.context = context;
    }
}
