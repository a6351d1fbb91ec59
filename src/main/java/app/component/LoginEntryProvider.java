package app.component;

import java.util.Collections;
import java.util.Set;

/** Gives a set of one binding of a LoginListener made from its inputs. */
public final class LoginEntryProvider extends InputsProvider<Set<Binding<LoginListener>>> {
    public LoginEntryProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Set<Binding<LoginListener>> get() {
        return Collections.singleton(new Binding<>(new LoginListener(values()), null));
    }
}
