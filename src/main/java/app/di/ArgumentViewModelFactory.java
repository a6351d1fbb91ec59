/*
 * Koin definition function for NotificationDetailsViewModel. The caller must pass a package name
 * as the first definition parameter, and the scope supplies the repository-side NotificationDao.
 * ModuleSetup registers it as a factory, so every request builds a new view model from the
 * parameters given with that request.
 */
package app.di;

import app.data.repository.NotificationDao;
import notifications.details.NotificationDetailsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.error.NoParameterFoundException;

import java.util.List;

public final class ArgumentViewModelFactory extends Lambda implements Function2 {
    public static final ArgumentViewModelFactory instance = new ArgumentViewModelFactory();

    public ArgumentViewModelFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object scopeObject, Object parametersObject) {
        try {
            org.koin.core.scope.Scope receiver = (org.koin.core.scope.Scope) scopeObject;
            org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) parametersObject;
            if (receiver == null) {
                Intrinsics.throwJavaNpe("$receiver");
                throw null;
            } else if (parameters != null) {
                List<Object> values = parameters.getValues();
                // An empty parameter list fails with Koin's own exception, so a caller that leaves
                // out the package name gets a NoParameterFoundException naming the parameters
                // instead of an index error.
                if (values.size() <= 0) {
                    throw new NoParameterFoundException("Can't get parameter value #0 from " + parameters);
                }
                // Only the first value is read and any extra values are ignored; a first value
                // that is not a String fails here with a ClassCastException.
                String packageName = (String) values.get(0);
                return new NotificationDetailsViewModel(packageName, (NotificationDao) receiver.get(Reflection.getOrCreateKotlinClass(NotificationDao.class), null, null));
            } else {
                Intrinsics.throwJavaNpe("<name for destructuring parameter 0>");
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
