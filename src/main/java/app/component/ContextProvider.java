package app.component;

/** Gives a ContextState made from its inputs. */
public final class ContextProvider extends InputsProvider<ContextState> {
    public ContextProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public ContextState get() {
        return new ContextState(values());
    }
}
