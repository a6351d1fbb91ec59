package app.task.core;

/** Gives a TaskStore made from its inputs. */
public final class TaskStoreProvider extends InputsProvider<TaskStore> {
    public TaskStoreProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskStore get() {
        return new TaskStore(inputs);
    }
}
