package app.component;

/** Gives a binding of a SyncListener made from its inputs. */
public final class SyncBindingProvider extends InputsProvider<Binding<SyncListener>> {
    public SyncBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<SyncListener> get() {
        return new Binding<>(new SyncListener(values()), null);
    }
}
