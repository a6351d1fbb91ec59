/*
 * Reacts to the post-create notification by clearing the manager's keep-alive flag and, when the
 * arguments ask for it, starting keep-alive again.
 */
package app.task.core;

import android.os.Bundle;
import android.util.Log;

import app.task.tasks.TaskCompletion;

public final class KeepAliveCallback extends NotificationAdapter<Void> {
  public final CallbackManager manager;

  public KeepAliveCallback(CallbackManager manager, TaskCompletion host) {
    super(manager, host);
    this.manager = manager;
  }

  @Override
  public final void onPostCreate(Bundle args, Bundle extras) {
    super.onPostCreate(args, extras);
    // The flag is reset from true to false; if it was already false, only a warning is logged and
    // the method goes on.
    if (!manager.keepingAlive.compareAndSet(true, false)) {
      CallbackManager.LOGGER.log(Log.WARN, "Expected keepingAlive to be true, but was false.", new Object[0]);
    }

    // Bundle.getBoolean gives false for an absent key, so keep-alive restarts only when the flag
    // is present and true.
    if (args.getBoolean("keep_alive")) {
      manager.keepAlive();
    }
  }
}
