package app.component;

/** Gives a binding of a EntryListener made from its inputs. */
public final class InterceptorBindingProvider extends InputsProvider<Binding<EntryListener>> {
    public InterceptorBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<EntryListener> get() {
        return new Binding<>(new EntryListener(values()), null);
    }
}
