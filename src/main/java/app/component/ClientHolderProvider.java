package app.component;

/** Gives a ClientHolder made from its inputs. */
public final class ClientHolderProvider extends InputsProvider<ClientHolder> {
    public ClientHolderProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public ClientHolder get() {
        return new ClientHolder(values());
    }
}
