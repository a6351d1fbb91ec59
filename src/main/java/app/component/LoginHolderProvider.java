package app.component;

/** Gives a LoginHolder made from its inputs. */
public final class LoginHolderProvider extends InputsProvider<LoginHolder> {
    public LoginHolderProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public LoginHolder get() {
        return new LoginHolder(values());
    }
}
