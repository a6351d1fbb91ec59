package app.component;

/** Gives a GsonConfig made from its inputs. */
public final class JsonGsonProvider extends InputsProvider<GsonConfig> {
    public JsonGsonProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public GsonConfig get() {
        return new GsonConfig(values());
    }
}
