/*
 * Memoises a delegate with double-checked locking: the volatile read skips the lock once set, and
 * the recheck inside it stops two racing threads from both calling the delegate.
 */
package app.component;

/** Scoped provider: computes its delegate's value once, then always returns that value. */
public final class DoubleCheck<T> implements Provider<T> {
    /**
     * A private sentinel rather than null marks the unset state, so a null from the delegate is
     * cached too.
     */
    private static final Object UNSET = new Object();

    private final Provider<T> provider;
    private volatile Object instance = UNSET;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    result = provider.get();
                    instance = result;
                }
            }
        }
        return (T) result;
    }
}
