package app.component;

/** Gives a Database made from its inputs. */
public final class DatabaseProvider extends InputsProvider<Database> {
    public DatabaseProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Database get() {
        return new Database(values());
    }
}
