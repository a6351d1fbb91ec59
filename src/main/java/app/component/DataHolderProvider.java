package app.component;

/** Gives a DataHolder made from its inputs. */
public final class DataHolderProvider extends InputsProvider<DataHolder> {
    public DataHolderProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public DataHolder get() {
        return new DataHolder(values());
    }
}
