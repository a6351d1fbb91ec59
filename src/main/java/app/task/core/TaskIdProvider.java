package app.task.core;

/** Gives a TaskLogger made from its inputs. */
public final class TaskIdProvider extends InputsProvider<TaskLogger> {
    public TaskIdProvider(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskLogger get() {
        return new TaskLogger(inputs);
    }
}
