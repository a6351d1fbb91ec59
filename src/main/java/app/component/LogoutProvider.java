package app.component;

/** Gives a binding of a LogoutListener made from its inputs. */
public final class LogoutProvider extends InputsProvider<Binding<LogoutListener>> {
    public LogoutProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<LogoutListener> get() {
        return new Binding<>(new LogoutListener(values()), null);
    }
}
