/*
 * Bundles eight values in final fields, each set once by the constructor and never reassigned.
 */
package app.component;

/** What a bundle carries. */
public final class Payload {
    public final KeySpec keySpec;
    public final AppInfo appInfo;
    public final Client client;
    public final Result result;
    public final EventConfig eventConfig;
    public final AppSource source;
    public final Dispatcher dispatcher;
    public final EventBindings eventBindings;

    /**
     * Arguments are stored as given, with no copies and no null checks, so any field may be null.
     */
    public Payload(KeySpec keySpec, AppInfo appInfo, Client client, Result result, EventConfig eventConfig, AppSource source, Dispatcher dispatcher, EventBindings eventBindings) {
        this.keySpec = keySpec;
        this.appInfo = appInfo;
        this.client = client;
        this.result = result;
        this.eventConfig = eventConfig;
        this.source = source;
        this.dispatcher = dispatcher;
        this.eventBindings = eventBindings;
    }
}
