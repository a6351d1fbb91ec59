package app.component;

/** Shared provider of the event source. */
public final class EventSourceFactoryHolder implements Provider<Product> {
    public static final EventSourceFactoryHolder INSTANCE = new EventSourceFactoryHolder();

    @Override
    public Product get() {
        return new Product();
    }
}
