package app.component;

/** Gives a ExecutorState made from its inputs. */
public final class ExecutorProvider extends InputsProvider<ExecutorState> {
    public ExecutorProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public ExecutorState get() {
        return new ExecutorState(values());
    }
}
