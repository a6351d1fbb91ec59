package app.task.core;

/** Gives a ModuleNotifier made from its inputs. */
public final class ModuleRegistrar extends InputsProvider<ModuleNotifier> {
    public ModuleRegistrar(Object... inputs) {
        super(inputs);
    }

    @Override
    public ModuleNotifier get() {
        return new ModuleNotifier(inputs);
    }
}
