package app.component;

/** Gives a AuthStore made from its inputs. */
public final class AuthStoreProvider extends InputsProvider<AuthStore> {
    public AuthStoreProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public AuthStore get() {
        return new AuthStore(values());
    }
}
