/*
 * A task graph part whose notifyModuleStatus logs each module status change at INFO through its
 * own tagged Logger, formatted with id, name and status.
 */
package app.task.core;

import android.util.Log;

import app.task.model.TaskException;

/** Reports module status changes. */
public class ModuleNotifier extends Part {
    public static final CallbackManager.Logger LOGGER = new CallbackManager.Logger("ModuleNotifier");

    public ModuleNotifier(Object... parts) {
        super(parts);
    }

    public void notifyModuleStatus(int moduleId, String moduleName, int status) throws TaskException {
        LOGGER.log(Log.INFO, "module %d (%s): status %d", new Object[]{moduleId, moduleName, status});
    }
}
