package app.component;

import java.util.Collections;
import java.util.Set;

/** Gives a set of one binding of a DataListener made from its inputs. */
public final class DataEntryProvider extends InputsProvider<Set<Binding<DataListener>>> {
    public DataEntryProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Set<Binding<DataListener>> get() {
        return Collections.singleton(new Binding<>(new DataListener(values()), null));
    }
}
