package app.component;

/** Gives a AuthState made from its inputs. */
public final class AuthProvider extends InputsProvider<AuthState> {
    public AuthProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public AuthState get() {
        return new AuthState(values());
    }
}
