package app.component;

/** Gives a binding of a ResultListener made from its inputs. */
public final class ResultBindingProvider extends InputsProvider<Binding<ResultListener>> {
    public ResultBindingProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<ResultListener> get() {
        return new Binding<>(new ResultListener(values()), null);
    }
}
