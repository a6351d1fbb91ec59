package app.task.inject;

/** A placeholder bound later: get() forwards to the delegate. */
public final class DelegatingProvider<T> implements Provider<T> {
    public Provider delegate;

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) delegate.get();
    }
}
