package app.task.core;

/** Gives a TaskRunner made from its inputs. */
public final class TaskExecutor extends InputsProvider<TaskRunner> {
    public TaskExecutor(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskRunner get() {
        return new TaskRunner(inputs);
    }
}
