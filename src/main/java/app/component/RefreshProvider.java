package app.component;

/** Gives a binding of a EntryListener made from its inputs. */
public final class RefreshProvider extends InputsProvider<Binding<EntryListener>> {
    public RefreshProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<EntryListener> get() {
        return new Binding<>(new EntryListener(values()), null);
    }
}
