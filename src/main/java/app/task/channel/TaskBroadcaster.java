package app.task.channel;

import app.task.inject.Provider;

/** Gives a task channel made from its context provider. */
public final class TaskBroadcaster implements Provider<TaskChannel> {
    public final Provider context;

    public TaskBroadcaster(Provider context) {
        this.context = context;
    }

    @Override
    public TaskChannel get() {
        return new TaskChannel(context);
    }
}
