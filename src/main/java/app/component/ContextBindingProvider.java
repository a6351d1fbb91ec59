package app.component;

/** Gives a binding of a ContextState made from its inputs. */
public final class ContextBindingProvider extends InputsProvider<Binding<ContextState>> {
    public ContextBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<ContextState> get() {
        return new Binding<>(new ContextState(values()), null);
    }
}
