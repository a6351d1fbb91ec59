package app.component;

/** Gives a DataState made from its inputs. */
public final class DataProvider extends InputsProvider<DataState> {
    public DataProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public DataState get() {
        return new DataState(values());
    }
}
