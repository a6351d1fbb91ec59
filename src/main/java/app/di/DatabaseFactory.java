package app.di;

import android.content.Context;

import c0.s.a.p;
import c0.s.b.i;
import c0.s.b.j;

import tool.cleaner.phonebooster.data.db.AppDatabase;

import x.u.m;
import x.w.k;

public final class DatabaseFactory extends j implements p {
    public static final DatabaseFactory instance = new DatabaseFactory();

    public DatabaseFactory() {
        super(2);
    }

    @Override // c0.s.a.p
    public Object h(Object scopeObject, Object parametersObject) {
        f0.a.c.p.a receiver = (f0.a.c.p.a) scopeObject;
        f0.a.c.m.a parameters = (f0.a.c.m.a) parametersObject;
        if (receiver == null) {
            i.e("$receiver");
            throw null;
        } else if (parameters != null) {
            Context context = a0.e.b.e.a.o(receiver);
            if (context != null) {
                AppDatabase appDatabase = AppDatabase.instance;
                if (appDatabase == null) {
                    synchronized (AppDatabase.companion) {
                        k built = m.j(context.getApplicationContext(), AppDatabase.class, "app_database").b();
                        i.b(built, "Room.databaseBuilder(\n  \u2026                ).build()");
                        appDatabase = (AppDatabase) built;
                        AppDatabase.instance = appDatabase;
                    }
                }
                return appDatabase.dao();
            }
            i.e("context");
            throw null;
        } else {
            i.e("it");
            throw null;
        }
    }
}
