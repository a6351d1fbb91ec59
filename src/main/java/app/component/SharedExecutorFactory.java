package app.component;

/** Provider of the shared executor. */
public interface SharedExecutorFactory extends Provider<ListeningExecutor> {
}
