package app.component;

/** Gives a binding of a LoginListener made from its inputs. */
public final class LoginProvider extends InputsProvider<Binding<LoginListener>> {
    public LoginProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<LoginListener> get() {
        return new Binding<>(new LoginListener(values()), null);
    }
}
