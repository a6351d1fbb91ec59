package app.task.core;

/** Gives a TaskListener made from its inputs. */
public final class TaskSessionFactory extends InputsProvider<TaskListener> {
    public TaskSessionFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskListener get() {
        return new TaskListener(inputs);
    }
}
