package app.component;

/** Gives a SessionSet made from its inputs. */
public final class SessionSetProvider extends InputsProvider<SessionSet> {
    public SessionSetProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public SessionSet get() {
        return new SessionSet(values());
    }
}
