package app.component;

/** Gives a DataCollection made from its inputs. */
public final class DataCollectionProvider extends InputsProvider<DataCollection> {
    public DataCollectionProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public DataCollection get() {
        return new DataCollection(values());
    }
}
