/*
 * Groups app info, a source id and source info, each final, set once and never checked for null.
 */
package app.component;

/** Where the app's data comes from. */
public final class AppSource {
    public final AppInfo appInfo;
    public final String sourceId;
    public final SourceInfo sourceInfo;

    public AppSource(AppInfo appInfo, String sourceId, SourceInfo sourceInfo) {
        this.appInfo = appInfo;
        this.sourceId = sourceId;
        this.sourceInfo = sourceInfo;
    }
}
