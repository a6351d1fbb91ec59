package app.task.core;

import android.util.Log;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/** Keeps the connection to the module host alive and reports completed modules. */
public class CallbackManager extends Part {
    public static final Logger LOGGER = new Logger("CallbackManager");

    public final AtomicBoolean keepingAlive = new AtomicBoolean(false);

    public final Connection connection = new Connection();

    public CallbackManager(Object... parts) {
        super(parts);
    }

    /** Asks to keep the connection alive; the keep-alive callback clears the flag again. */
    public void keepAlive() {
        keepingAlive.set(true);
        connection.held = true;
    }

    public void notifyModuleCompleted(int moduleId, String moduleName, int retriesLeft) {
        LOGGER.log(Log.INFO, "notifyModuleCompleted(%d, %s), %d retries left", new Object[]{moduleId, moduleName, retriesLeft});
    }

    /** Logs at an android.util.Log priority, formatting the message with its arguments. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void log(int priority, String format, Object[] args) {
            Log.println(priority, tag, String.format(Locale.US, format, args));
        }
    }

    /** The connection to the module host. */
    public static final class Connection {
        public boolean held;

        public void release() {
            held = false;
        }
    }
}
