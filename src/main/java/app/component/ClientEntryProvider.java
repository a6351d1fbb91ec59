package app.component;

import java.util.Collections;
import java.util.Set;

/** Gives a set of one binding of a ClientBinding made from its inputs. */
public final class ClientEntryProvider extends InputsProvider<Set<Binding<ClientBinding>>> {
    public ClientEntryProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Set<Binding<ClientBinding>> get() {
        return Collections.singleton(new Binding<>(new ClientBinding(values()), null));
    }
}
