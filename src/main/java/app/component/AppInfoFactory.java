/*
 * Returns the app info of the ConfigModule given as first input; any other first input fails with
 * ClassCastException.
 */
package app.component;

/** Gives the config's app info. */
public final class AppInfoFactory extends InputsProvider<AppInfo> {
    public AppInfoFactory(Object... inputs) {
        super(inputs);
    }

    @Override
    public AppInfo get() {
        return ((ConfigModule) inputs[0]).appInfo;
    }
}
