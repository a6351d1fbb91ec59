package app.task.core;

/** Gives a TaskFactory made from its inputs. */
public final class TaskDispatcher extends InputsProvider<TaskFactory> {
    public TaskDispatcher(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskFactory get() {
        return new TaskFactory(inputs);
    }
}
