package app.task.model;

/** A task step that failed. */
public class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }
}
