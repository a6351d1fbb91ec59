package app.component;

/** Gives a binding of a InterceptorListener made from its inputs. */
public final class RefreshBindingProvider extends InputsProvider<Binding<InterceptorListener>> {
    public RefreshBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<InterceptorListener> get() {
        return new Binding<>(new InterceptorListener(values()), null);
    }
}
