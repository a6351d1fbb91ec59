package app.component;

/** A value bound to the executor it is delivered on. */
public final class Binding<T> {
    public final T value;
    public final ListeningExecutor executor;

    public Binding(T value, ListeningExecutor executor) {
        this.value = value;
        this.executor = executor;
    }
}
