/*
 * Returns the holder field of the AppModule passed as first input, building nothing new.
 */
package app.component;

/** Gives the module's holder. */
public final class HolderFactory extends InputsProvider<Holder> {
    public HolderFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public Holder get() {
        return ((AppModule) inputs[0]).holder;
    }
}
