package app.component;

/** Gives a binding of a ClientListener made from its inputs. */
public final class RequestProvider extends InputsProvider<Binding<ClientListener>> {
    public RequestProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<ClientListener> get() {
        return new Binding<>(new ClientListener(values()), null);
    }
}
