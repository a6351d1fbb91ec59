package app.component;

/** Gives a binding of a HandlerListener made from its inputs. */
public final class SessionHandlerProvider extends InputsProvider<Binding<HandlerListener>> {
    public SessionHandlerProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<HandlerListener> get() {
        return new Binding<>(new HandlerListener(values()), null);
    }
}
