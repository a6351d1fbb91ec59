package app.component;

import app.api.sdk.DataFactory;

/** Gives a DataFactory made from its inputs. */
public final class DataFactoryProvider extends InputsProvider<DataFactory> {
    public DataFactoryProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public DataFactory get() {
        return new DataFactory(values());
    }
}
