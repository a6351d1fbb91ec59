package app.task.core;

import android.os.Bundle;

import app.task.tasks.TaskCompletion;

/** Callbacks of a module host call; subclasses override the ones they handle. */
public abstract class NotificationAdapter<T> {
    public final CallbackManager callbackManager;
    public final TaskCompletion host;

    public NotificationAdapter(CallbackManager callbackManager, TaskCompletion host) {
        this.callbackManager = callbackManager;
        this.host = host;
    }

    public void onPostCreate(Bundle args, Bundle extras) {
    }

    public void onError(Bundle args) {
    }
}
