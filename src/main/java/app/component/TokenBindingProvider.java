package app.component;

/** Gives a binding of a TokenListener made from its inputs. */
public final class TokenBindingProvider extends InputsProvider<Binding<TokenListener>> {
    public TokenBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<TokenListener> get() {
        return new Binding<>(new TokenListener(values()), null);
    }
}
