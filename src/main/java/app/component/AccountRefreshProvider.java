package app.component;

/** Gives a binding of a HandlerListener made from its inputs. */
public final class AccountRefreshProvider extends InputsProvider<Binding<HandlerListener>> {
    public AccountRefreshProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<HandlerListener> get() {
        return new Binding<>(new HandlerListener(values()), null);
    }
}
