package app.task.core;

/** Gives a TaskQueue made from its inputs. */
public final class TaskPlanner extends InputsProvider<TaskQueue> {
    public TaskPlanner(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskQueue get() {
        return new TaskQueue(inputs);
    }
}
