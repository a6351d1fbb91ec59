package app.task.inject;

/** Computes its delegate's value on the first get() and returns that value from then on. */
public final class SingleCheckProvider<T> implements Provider<T> {
    /** Marks "not computed yet". */
    public static final Object UNSET = new Object();

    private final Provider<T> provider;
    private Object instance = UNSET;

    public SingleCheckProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        if (instance == UNSET) {
            instance = provider.get();
        }
        return (T) instance;
    }
}
