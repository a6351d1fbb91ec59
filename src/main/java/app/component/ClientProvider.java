package app.component;

/** Gives a Client made from its inputs. */
public final class ClientProvider extends InputsProvider<Client> {
    public ClientProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Client get() {
        return new Client(values());
    }
}
