package app.clean;

import c0.n;
import c0.q.j.a.h;
import c0.s.a.p;
import c0.s.b.i;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import tool.cleaner.phonebooster.ui.clean.CleanActivity;

import v.a.b0_2;

@c0.q.j.a.e(
    c = "tool.cleaner.phonebooster.ui.clean.CleanActivity$launchClean$1",
    f = "CleanActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class CleanFilesTask extends h implements p {

    public b0_2 scope;
    public final CleanActivity activity;
    public final ArrayList paths;

    @Override
    public final c0.q.d_2<n> l(Object obj, c0.q.d_2<?> completion) {
        if (completion == null) {
            i.e("completion");
            throw null;
        }
        CleanFilesTask cleanFilesTask = new CleanFilesTask(activity, paths, completion);
        cleanFilesTask.scope = (b0_2) obj;
        return (c0.q.d_2<n>) (c0.q.d_2) cleanFilesTask;
    }

    @Override
    public final Object h(Object p1, Object p2) {
        CleanFilesTask cleanFilesTask = (CleanFilesTask) (Object) l(p1, (c0.q.d_2) p2);
        n unit = n.a;
        cleanFilesTask.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        a0.e.b.e.a.u1(obj);
        Iterator it = paths.iterator();
        i.b(it, "arrayList.iterator()");
        while (it.hasNext()) {
            File file = new File((String) it.next());
            if (file.exists()) {
                try {
                    activity.deleteRecursively(file);
                } catch (Exception e) {
                    // ignored
                }
            }
        }
        return n.a;
    }

    public CleanFilesTask(CleanActivity cleanActivity, ArrayList arrayList, c0.q.d_2 completion) {
        super(2, completion);
        activity = cleanActivity;
        paths = arrayList;
    }
}
