package app.component;

/** Gives a Session made from its inputs. */
public final class SessionProvider extends InputsProvider<Session> {
    public SessionProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Session get() {
        return new Session(values());
    }
}
