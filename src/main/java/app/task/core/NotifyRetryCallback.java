/*
 * Error callback for a module-completed notification that releases the manager's connection and
 * asks the manager to notify again with a smaller retry budget.
 */
package app.task.core;

import android.os.Bundle;
import android.util.Log;

import app.task.tasks.TaskCompletion;

public final class NotifyRetryCallback extends NotificationAdapter<Void> {
  public final CallbackManager manager;

  public final int moduleId;

  public final String moduleName;

  public final int retriesLeft;

  public NotifyRetryCallback(CallbackManager manager, TaskCompletion host, int moduleId, String moduleName, int retries) {
    super(manager, host);
    this.manager = manager;
    this.moduleId = moduleId;
    this.moduleName = moduleName;
    this.retriesLeft = retries;
  }

  @Override
  public final void onError(Bundle args) {
    // The connection is released before any retry is started.
    manager.connection.release();
    // Bundle.getInt gives 0 when the key is missing; the code is only logged.
    int code = args.getInt("error_code");
    CallbackManager.LOGGER.log(Log.ERROR, "onError(%d), retrying notifyModuleCompleted...", new Object[]{code});
    int retries = retriesLeft;
    // The budget shrinks by one per error, for example 2 becomes 1 and then 0; at 0 the error is
    // logged and nothing more is sent.
    if (retries > 0) {
      manager.notifyModuleCompleted(moduleId, moduleName, retries - 1);
    }
  }

}
