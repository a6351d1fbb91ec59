package app.component;

/** Gives a Entry made from its inputs. */
public final class EntryProvider extends InputsProvider<Entry> {
    public EntryProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Entry get() {
        return new Entry(values());
    }
}
