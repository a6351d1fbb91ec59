package app.component;

import java.util.Collections;
import java.util.Set;

/** Gives a set of one binding of a EntryListener made from its inputs. */
public final class HeaderProvider extends InputsProvider<Set<Binding<EntryListener>>> {
    public HeaderProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Set<Binding<EntryListener>> get() {
        return Collections.singleton(new Binding<>(new EntryListener(values()), null));
    }
}
