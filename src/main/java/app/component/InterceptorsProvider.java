package app.component;

/** Gives a Interceptors made from its inputs. */
public final class InterceptorsProvider extends InputsProvider<Interceptors> {
    public InterceptorsProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Interceptors get() {
        return new Interceptors(values());
    }
}
