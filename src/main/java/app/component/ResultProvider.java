package app.component;

/** Gives a Result made from its inputs. */
public final class ResultProvider extends InputsProvider<Result> {
    public ResultProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Result get() {
        return new Result(values());
    }
}
