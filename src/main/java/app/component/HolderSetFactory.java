package app.component;

/** Gives a HolderSet made from its inputs. */
public final class HolderSetFactory extends InputsProvider<HolderSet> {
    public HolderSetFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public HolderSet get() {
        return new HolderSet(values());
    }
}
