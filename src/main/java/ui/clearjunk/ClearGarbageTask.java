package ui.clearjunk;

import c0.n;
import c0.q.d_2;
import c0.q.j.a.e;
import c0.q.j.a.h;
import c0.s.a.p;
import c0.s.b.i;

import java.io.File;

import tool.cleaner.phonebooster.ui.clearjunk.ClearJunkActivity;

import v.a.b0_2;

@e(c = "tool.cleaner.phonebooster.ui.clearjunk.ClearJunkActivity$clearGarbage$1", f = "ClearJunkActivity.kt", l = {}, m = "invokeSuspend")
public final class ClearGarbageTask extends h implements p {
    public b0_2 scope;
    public final ClearJunkActivity activity;
    public final String packageName;

    public ClearGarbageTask(ClearJunkActivity clearJunkActivity, String str, d_2 completion) {
        super(2, completion);
        this.activity = clearJunkActivity;
        this.packageName = str;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ClearGarbageTask clearGarbageTask = (ClearGarbageTask) l(obj, (d_2) obj2);
        n nVar = n.a;
        clearGarbageTask.n(nVar);
        return nVar;
    }

    @Override
    public final d_2<n> l(Object obj, d_2<?> completion) {
        if (completion == null) {
            i.e("completion");
            throw null;
        }
        ClearGarbageTask clearGarbageTask = new ClearGarbageTask(this.activity, this.packageName, completion);
        clearGarbageTask.scope = (b0_2) obj;
        return (d_2<n>) (d_2) clearGarbageTask;
    }

    // Builds "<parent of this app's data folder>/<packageName>/cache/" and deletes it when present
    @Override
    public final Object n(Object obj) {
        File parentFile;
        a0.e.b.e.a.u1(obj);
        if (this.activity.getExternalCacheDir() != null) {
            File externalCacheDir = this.activity.getExternalCacheDir();
            if (externalCacheDir != null) {
                parentFile = externalCacheDir.getParentFile();
            } else {
                parentFile = null;
            }
            String parent = parentFile != null ? parentFile.getParent() : null;
            String sb = a0.c.a.a.a.h(new StringBuilder().append(parent).append('/'), this.packageName, "/cache/");
            File file2 = new File(sb);
            if (file2.exists()) {
                this.activity.deleteRecursively(file2);
            }
        }
        return n.a;
    }
}
