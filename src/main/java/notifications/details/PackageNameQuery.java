/*
 * A no-argument function that, each time it is invoked, wraps the package name captured at
 * construction into Koin definition parameters.
 */
package notifications.details;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParametersKt;

public final class PackageNameQuery extends Lambda implements Function0 {
    public final String packageName;

    public PackageNameQuery(String packageName) {
        super(0);
        this.packageName = packageName;
    }

    /**
     * Returns parametersOf's result for the package name fixed at construction.
     */
    @Override
    public Object invoke() {
        return DefinitionParametersKt.parametersOf(this.packageName);
    }
}
