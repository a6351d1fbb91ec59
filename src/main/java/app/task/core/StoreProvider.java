package app.task.core;

/** Gives a ContextHolder made from its inputs. */
public final class StoreProvider extends InputsProvider<ContextHolder> {
    public StoreProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public ContextHolder get() {
        return new ContextHolder(inputs);
    }
}
