package app.di;

import app.cleaner.core.data.repository.NotificationRepository;
import notifications.details.NotificationDetailsViewModel;

import c0.s.a.p;
import c0.s.b.i;
import c0.s.b.j;
import c0.s.b.n;

import f0.a.c.i.g;

public final class ArgumentViewModelFactory extends j implements p {
    public static final ArgumentViewModelFactory instance = new ArgumentViewModelFactory();

    public ArgumentViewModelFactory() {
        super(2);
    }

    @Override // c0.s.a.p
    public Object h(Object scopeObject, Object parametersObject) {
        try {
            f0.a.c.p.a receiver = (f0.a.c.p.a) scopeObject;
            f0.a.c.m.a parameters = (f0.a.c.m.a) parametersObject;
            if (receiver == null) {
                i.e("$receiver");
                throw null;
            } else if (parameters != null) {
                Object[] values = parameters.a;
                if (values.length <= 0) {
                    throw new g("Can't get parameter value #0 from " + parameters);
                }
                String str = (String) values[0];
                return new NotificationDetailsViewModel(str, (NotificationRepository) receiver.a(n.a(NotificationRepository.class), null, null));
            } else {
                i.e("<name for destructuring parameter 0>");
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
