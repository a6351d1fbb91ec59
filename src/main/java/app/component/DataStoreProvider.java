package app.component;

import app.api.sdk.client.SinkListener;
import java.util.Collections;
import java.util.Set;

/** Gives a set of one binding of a SinkListener made from its inputs. */
public final class DataStoreProvider extends InputsProvider<Set<Binding<SinkListener>>> {
    public DataStoreProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Set<Binding<SinkListener>> get() {
        return Collections.singleton(new Binding<>(new SinkListener(values()), null));
    }
}
