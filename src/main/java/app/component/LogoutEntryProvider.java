package app.component;

import java.util.Collections;
import java.util.Set;

/** Gives a set of one binding of a LogoutListener made from its inputs. */
public final class LogoutEntryProvider extends InputsProvider<Set<Binding<LogoutListener>>> {
    public LogoutEntryProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Set<Binding<LogoutListener>> get() {
        return Collections.singleton(new Binding<>(new LogoutListener(values()), null));
    }
}
