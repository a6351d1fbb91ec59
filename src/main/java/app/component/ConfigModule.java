/*
 * Holds a key spec, app info and source id, each final; AppInfoFactory takes one as its first
 * input and reads appInfo from it.
 */
package app.component;

/** The configuration a component is built with. */
public class ConfigModule {
    public final KeySpec keySpec;
    public final AppInfo appInfo;
    public final String sourceId;

    public ConfigModule(KeySpec keySpec, AppInfo appInfo, String sourceId) {
        this.keySpec = keySpec;
        this.appInfo = appInfo;
        this.sourceId = sourceId;
    }
}
