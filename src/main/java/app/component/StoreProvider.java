package app.component;

/** Gives a Store made from its inputs. */
public final class StoreProvider extends InputsProvider<Store> {
    public StoreProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Store get() {
        return new Store(values());
    }
}
