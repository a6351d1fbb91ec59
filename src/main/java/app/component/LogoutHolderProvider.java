package app.component;

/** Gives a LogoutHolder made from its inputs. */
public final class LogoutHolderProvider extends InputsProvider<LogoutHolder> {
    public LogoutHolderProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public LogoutHolder get() {
        return new LogoutHolder(values());
    }
}
