package app.component;

/** Gives a Trigger made from its inputs. */
public final class TriggerProvider extends InputsProvider<Trigger> {
    public TriggerProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Trigger get() {
        return new Trigger(values());
    }
}
