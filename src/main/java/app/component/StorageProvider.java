package app.component;

/** Gives a StorageState made from its inputs. */
public final class StorageProvider extends InputsProvider<StorageState> {
    public StorageProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public StorageState get() {
        return new StorageState(values());
    }
}
