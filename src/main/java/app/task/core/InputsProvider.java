package app.task.core;

import app.task.inject.Provider;

/** Base of the task graph's providers: keeps its inputs, from which get() makes the product. */
public abstract class InputsProvider<T> implements Provider<T> {
    public final Object[] inputs;

    protected InputsProvider(Object... inputs) {
        this.inputs = inputs;
    }
}
