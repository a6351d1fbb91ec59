package app.component;

/** Gives a value of its type. */
public interface Provider<T> {
    T get();
}
