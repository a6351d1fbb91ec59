package app.component;

/** Holds the one store source factory. */
public final class StoreSourceFactoryHolder {
    public static final StoreSourceFactory INSTANCE = Product::new;
}
