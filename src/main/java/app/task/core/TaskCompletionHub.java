package app.task.core;

/** Gives a TaskMonitor made from its inputs. */
public final class TaskCompletionHub extends InputsProvider<TaskMonitor> {
    public TaskCompletionHub(Object... inputs) {
        super(inputs);
    }

    @Override
    public TaskMonitor get() {
        return new TaskMonitor(inputs);
    }
}
