package app.component;

/** Gives the app info source made from its inputs. */
public final class AppInfoProvider extends InputsProvider<Product> {
    public AppInfoProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Product get() {
        return new Product(values());
    }
}
