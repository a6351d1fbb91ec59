package app.component;

/** Gives a binding of a WrapperListener made from its inputs. */
public final class StoreBindingProvider extends InputsProvider<Binding<WrapperListener>> {
    public StoreBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<WrapperListener> get() {
        return new Binding<>(new WrapperListener(values()), null);
    }
}
