package app.component;

/** Gives a TokenHolder made from its inputs. */
public final class TokenHolderProvider extends InputsProvider<TokenHolder> {
    public TokenHolderProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public TokenHolder get() {
        return new TokenHolder(values());
    }
}
