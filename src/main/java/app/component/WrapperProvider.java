package app.component;

/** Gives a Wrapper made from its inputs. */
public final class WrapperProvider extends InputsProvider<Wrapper> {
    public WrapperProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Wrapper get() {
        return new Wrapper(values());
    }
}
