package app.task.core;

/** Gives a TaskObserver made from its inputs. */
public final class TaskWorkerFactory extends InputsProvider<TaskObserver> {
    public TaskWorkerFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskObserver get() {
        return new TaskObserver(inputs);
    }
}
