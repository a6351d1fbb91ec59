package app.di;

import app.cleaner.core.data.db.NotificationDao;
import app.data.repository.DefaultRepository;

import c0.s.a.p;
import c0.s.b.i;
import c0.s.b.j;
import c0.s.b.n;

public final class ScanRepositoryFactory extends j implements p {
    public static final ScanRepositoryFactory instance = new ScanRepositoryFactory();

    public ScanRepositoryFactory() {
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
            return new DefaultRepository((NotificationDao) receiver.a(n.a(NotificationDao.class), null, null));
        } else {
            i.e("it");
            throw null;
        }
    }
}
