package app.component;

/** Gives a Sink made from its inputs. */
public final class SinkFactory extends InputsProvider<Sink> {
    public SinkFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Sink get() {
        return new Sink(values());
    }
}
