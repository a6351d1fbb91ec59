package app.component;

/** Shared provider of the clock source. */
public final class ClockSourceFactoryHolder implements Provider<Product> {
    public static final ClockSourceFactoryHolder INSTANCE = new ClockSourceFactoryHolder();

    @Override
    public Product get() {
        return new Product();
    }
}
