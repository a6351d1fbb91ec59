package app.task.core;

/** Gives a TaskHandle made from its inputs. */
public final class TaskCoordinator extends InputsProvider<TaskHandle> {
    public TaskCoordinator(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskHandle get() {
        return new TaskHandle(inputs);
    }
}
