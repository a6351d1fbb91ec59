package app.task.core;

/** Gives a CallbackManager made from its inputs. */
public final class ProviderMapper extends InputsProvider<CallbackManager> {
    public ProviderMapper(Object... inputs) {
        super(inputs);
    }

    @Override
    public CallbackManager get() {
        return new CallbackManager(inputs);
    }
}
