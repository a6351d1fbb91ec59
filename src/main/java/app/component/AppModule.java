package app.component;

import java.util.Collections;
import java.util.Set;

/** The module a component is built with. */
public class AppModule {
    public final Holder holder;
    public final ModuleConfig moduleConfig;

    public AppModule(Holder holder, ModuleConfig moduleConfig) {
        this.holder = holder;
        this.moduleConfig = moduleConfig;
    }

    /** The store listeners, delivered on the given executor state's store executor. */
    public Set<Binding<StoreListener>> storeListeners(ExecutorState state) {
        return Collections.singleton(new Binding<>(new StoreListener(state), ExecutorPool.storeExecutor));
    }
}
