/*
 * Shared singleton provider that makes a new, empty Dispatcher on every get and caches nothing.
 */
package app.component;

/** Shared provider of dispatchers. */
public final class DispatcherFactoryHolder implements Provider<Dispatcher> {
    public static final DispatcherFactoryHolder INSTANCE = new DispatcherFactoryHolder();

    @Override
    public Dispatcher get() {
        return new Dispatcher();
    }
}
