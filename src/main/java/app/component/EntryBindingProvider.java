package app.component;

import java.util.Collections;
import java.util.Set;

/** Gives a set of one binding of a WrapperListener made from its inputs. */
public final class EntryBindingProvider extends InputsProvider<Set<Binding<WrapperListener>>> {
    public EntryBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Set<Binding<WrapperListener>> get() {
        return Collections.singleton(new Binding<>(new WrapperListener(values()), null));
    }
}
