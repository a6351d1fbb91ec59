package app.component;

/** Gives a DataProviderState made from its inputs. */
public final class DataProviderHolder extends InputsProvider<DataProviderState> {
    public DataProviderHolder(Object... inputs) {
        super(inputs);
    }

    @Override
    public DataProviderState get() {
        return new DataProviderState(values());
    }
}
