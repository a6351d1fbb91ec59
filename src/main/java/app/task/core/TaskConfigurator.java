package app.task.core;

/** Gives a TaskScheduler made from its inputs. */
public final class TaskConfigurator extends InputsProvider<TaskScheduler> {
    public TaskConfigurator(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskScheduler get() {
        return new TaskScheduler(inputs);
    }
}
