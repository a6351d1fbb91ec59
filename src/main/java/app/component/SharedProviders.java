/*
 * Holds public, non-final provider fields that start null; the class assigns none of them, so
 * whoever builds it must set each before use.
 */
package app.component;

/** Providers the parent component shares with its children. */
public class SharedProviders {
    /**
     * Only this field is typed; the others are raw Provider, so their get() returns Object and
     * callers must cast.
     */
    public Provider<Monitor> monitorProvider;
    public Provider authConfigProvider;
    public Provider authSourceProvider;
    public Provider authStoreConfigProvider;
    public Provider contextConfigProvider;
    public Provider executorProvider;
    public Provider gsonSourceProvider;
    public Provider infoSourceProvider;
    public Provider providerConfigProvider;
    public Provider requestConfigProvider;
    public Provider scheduledExecutorProvider;
    public Provider sessionOptionsProvider;
    public Provider sessionSourceProvider;
    public Provider sharedConfigProvider;
    public Provider sharedResultListener;
    public Provider storeConfigProvider;
    public Provider timeSourceProvider;
}
