package app.component;

/** Provider of the store source. */
public interface StoreSourceFactory extends Provider<Product> {
}
