package app.component;

/** Gives a binding of a WrapperListener made from its inputs. */
public final class QueueProvider extends InputsProvider<Binding<WrapperListener>> {
    public QueueProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public Binding<WrapperListener> get() {
        return new Binding<>(new WrapperListener(values()), null);
    }
}
