package app.component;

/** Gives a ClientBinding made from its inputs. */
public final class ClientBindingProvider extends InputsProvider<ClientBinding> {
    public ClientBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public ClientBinding get() {
        return new ClientBinding(values());
    }
}
