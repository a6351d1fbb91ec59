package app.component;

/** Gives a binding of a WrapperListener made from its inputs. */
public final class SessionBindingProvider extends InputsProvider<Binding<WrapperListener>> {
    public SessionBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<WrapperListener> get() {
        return new Binding<>(new WrapperListener(values()), null);
    }
}
