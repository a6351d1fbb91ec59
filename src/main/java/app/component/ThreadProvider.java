package app.component;

/** Gives a ThreadState made from its inputs. */
public final class ThreadProvider extends InputsProvider<ThreadState> {
    public ThreadProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public ThreadState get() {
        return new ThreadState(values());
    }
}
