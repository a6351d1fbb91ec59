package app.component;

/** Base of the component's providers: keeps its inputs; get() makes the product from their values. */
public abstract class InputsProvider<T> implements Provider<T> {
    public final Object[] inputs;

    protected InputsProvider(Object... inputs) {
        this.inputs = inputs;
    }

    /** The inputs, each provider among them replaced by the value it gives. */
    protected final Object[] values() {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            values[i] = inputs[i] instanceof Provider ? ((Provider<?>) inputs[i]).get() : inputs[i];
        }
        return values;
    }
}
