package app.di;

import app.data.repository.SharedPrefsSettings;

import c0.s.a.p;
import c0.s.b.i;
import c0.s.b.j;

public final class RepositoryFactory extends j implements p {
    public static final RepositoryFactory instance = new RepositoryFactory();

    public RepositoryFactory() {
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
            return new SharedPrefsSettings(a0.e.b.e.a.o(receiver));
        } else {
            i.e("it");
            throw null;
        }
    }
}
