package app.task.core;

/** Gives a TaskRegistry made from its inputs. */
public final class TaskNotifier extends InputsProvider<TaskRegistry> {
    public TaskNotifier(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskRegistry get() {
        return new TaskRegistry(inputs);
    }
}
