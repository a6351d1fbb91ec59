package app.component;

/** Gives a binding of a HandlerListener made from its inputs. */
public final class AccountProvider extends InputsProvider<Binding<HandlerListener>> {
    public AccountProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<HandlerListener> get() {
        return new Binding<>(new HandlerListener(values()), null);
    }
}
