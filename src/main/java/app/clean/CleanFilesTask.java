/*
 * Coroutine body that deletes a list of file system paths for CleanActivity. create builds a fresh
 * instance bound to the given completion and stores the scope. invoke creates one that way and
 * runs invokeSuspend straight away, while invokeSuspend walks the paths and deletes each existing
 * one through activity.deleteRecursively.
 */
package app.clean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import tool.cleaner.phonebooster.ui.clean.CleanActivity;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "tool.cleaner.phonebooster.ui.clean.CleanActivity$launchClean$1",
    f = "CleanActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CleanFilesTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public CoroutineScope scope;
    public final CleanActivity activity;
    // Path strings; each element is cast to String when it is read.
    public final ArrayList paths;

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.throwJavaNpe("completion");
            throw null;
        }
        CleanFilesTask cleanFilesTask = new CleanFilesTask(activity, paths, completion);
        cleanFilesTask.scope = (CoroutineScope) scope;
        return (Continuation<Unit>) (Continuation) cleanFilesTask;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CleanFilesTask cleanFilesTask = (CleanFilesTask) (Object) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        cleanFilesTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any deletion starts.
        ResultKt.throwOnFailure(result);
        Iterator it = paths.iterator();
        Intrinsics.checkExpressionValueIsNotNull(it, "arrayList.iterator()");
        while (it.hasNext()) {
            File file = new File((String) it.next());
            // Missing paths are skipped, and an exception on one path is swallowed so the
            // remaining paths are still processed. An empty list returns Unit at once.
            if (file.exists()) {
                try {
                    activity.deleteRecursively(file);
                } catch (Exception e) {
                    // ignored
                }
            }
        }
        return Unit.INSTANCE;
    }

    public CleanFilesTask(CleanActivity activity, ArrayList paths, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.paths = paths;
    }
}
