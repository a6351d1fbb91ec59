package app.component;

/** The executors event and store bindings are delivered on. */
public final class ExecutorPool {
    public static ListeningExecutor eventExecutor = new ListeningExecutor();
    public static ListeningExecutor storeExecutor = new ListeningExecutor();
}
