package app.component;

/** Gives a DataCollection made from its inputs. */
public final class DataHolderProvider2 extends InputsProvider<DataCollection> {
    public DataHolderProvider2(Object... inputs) {
        super(inputs);
    }

    @Override
    public DataCollection get() {
        return new DataCollection(values());
    }
}
