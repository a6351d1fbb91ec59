package app.component;

/** Gives a ClientCache made from its inputs. */
public final class ClientCacheProvider extends InputsProvider<ClientCache> {
    public ClientCacheProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public ClientCache get() {
        return new ClientCache(values());
    }
}
