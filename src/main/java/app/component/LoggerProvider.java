package app.component;

/** Gives a Logger made from its inputs. */
public final class LoggerProvider extends InputsProvider<Logger> {
    public LoggerProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Logger get() {
        return new Logger(values());
    }
}
