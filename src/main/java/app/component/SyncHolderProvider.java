package app.component;

/** Gives a SyncHolder made from its inputs. */
public final class SyncHolderProvider extends InputsProvider<SyncHolder> {
    public SyncHolderProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public SyncHolder get() {
        return new SyncHolder(values());
    }
}
