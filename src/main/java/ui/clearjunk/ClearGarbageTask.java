/*
 * Kotlin coroutine body that deletes another package's cache folder on shared external storage,
 * found beside this app's own external data folder. invoke gets a fresh copy through create, which
 * binds the coroutine scope, and runs its invokeSuspend at once. invokeSuspend has no suspension
 * point, so the lookup and the deletion run in one go on the launching dispatcher.
 */
package ui.clearjunk;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import tool.cleaner.phonebooster.ui.clearjunk.ClearJunkActivity;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "tool.cleaner.phonebooster.ui.clearjunk.ClearJunkActivity$clearGarbage$1", f = "ClearJunkActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearGarbageTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final ClearJunkActivity activity;
    public final String packageName;

    public ClearGarbageTask(ClearJunkActivity activity, String packageName, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance is built for each call instead of reusing this one, so the scope field
        // belongs to that run only.
        ClearGarbageTask clearGarbageTask = (ClearGarbageTask) (Object) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        clearGarbageTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.throwJavaNpe("completion");
            throw null;
        }
        ClearGarbageTask clearGarbageTask = new ClearGarbageTask(this.activity, this.packageName, completion);
        clearGarbageTask.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) clearGarbageTask;
    }

    // Builds "<parent of this app's data folder>/<packageName>/cache/" and deletes it when present
    @Override
    public final Object invokeSuspend(Object result) {
        File parentFile;
        // If the coroutine was resumed with a failure, this rethrows it before any file work
        // starts.
        ResultKt.throwOnFailure(result);
        if (this.activity.getExternalCacheDir() != null) {
            File externalCacheDir = this.activity.getExternalCacheDir();
            if (externalCacheDir != null) {
                parentFile = externalCacheDir.getParentFile();
            } else {
                parentFile = null;
            }
            // Example: an external cache dir of /storage/emulated/0/Android/data/<own
            // package>/cache climbs two levels to /storage/emulated/0/Android/data, so the target
            // becomes /storage/emulated/0/Android/data/<packageName>/cache/.
            String parent = parentFile != null ? parentFile.getParent() : null;
            // A null parent is appended as the literal text "null", which gives a relative path.
            String cachePath = new StringBuilder().append(parent).append('/').append(this.packageName).append("/cache/").toString();
            File cacheDir = new File(cachePath);
            // A missing folder is skipped and nothing is created.
            if (cacheDir.exists()) {
                this.activity.deleteRecursively(cacheDir);
            }
        }
        return Unit.INSTANCE;
    }
}
