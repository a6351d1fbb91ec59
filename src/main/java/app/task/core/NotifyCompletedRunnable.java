/*
 * Runnable that reports a module as completed through a ModuleNotifier, using the module id and
 * name fixed at construction.
 */
package app.task.core;

import android.util.Log;

import app.task.model.TaskException;

public final class NotifyCompletedRunnable implements Runnable {
  public final ModuleNotifier notifier;

  public final int moduleId;

  public final String moduleName;

  public NotifyCompletedRunnable(ModuleNotifier notifier, int moduleId, String moduleName) {
    this.notifier = notifier;
    this.moduleId = moduleId;
    this.moduleName = moduleName;
  }

  @Override
  public final void run() {
    ModuleNotifier notifier = this.notifier;
    try {
      // 4 reports the module as completed
      notifier.notifyModuleStatus(moduleId, moduleName, 4);
    } catch (TaskException e) {
      ModuleNotifier.LOGGER.log(Log.WARN, "notifyModuleCompleted failed", new Object[]{e});
    }
  }
}
