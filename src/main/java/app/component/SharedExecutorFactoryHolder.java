package app.component;

/** Holds the one shared executor factory. */
public final class SharedExecutorFactoryHolder {
    public static final SharedExecutorFactory INSTANCE = ListeningExecutor::new;
}
