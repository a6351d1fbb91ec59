package app.component;

/** Gives a ResultEntry made from its inputs. */
public final class ResultEntryProvider extends InputsProvider<ResultEntry> {
    public ResultEntryProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public ResultEntry get() {
        return new ResultEntry(values());
    }
}
