package app.component;

/** Gives a Key made from its inputs. */
public final class RootProvider extends InputsProvider<Key> {
    public RootProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Key get() {
        return new Key(values());
    }
}
