package app.component;

import java.util.Collections;
import java.util.Set;

/** Gives a set of one binding of a ClientListener made from its inputs. */
public final class MapperProvider extends InputsProvider<Set<Binding<ClientListener>>> {
    public MapperProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Set<Binding<ClientListener>> get() {
        return Collections.singleton(new Binding<>(new ClientListener(values()), null));
    }
}
