/*
 * Holds the parent's providers as public, mutable fields with no constructor, so each stays null
 * until something assigns it. Most are raw Provider types, so a reader must cast what they give.
 * shared and environment carry the shared providers and the event configuration with its
 * listeners.
 */
package app.component;

import android.content.Context;

/** The parent component: the providers and listener sets a ComponentImpl is built on. */
public class AppComponent {
    /**
     * Only these three providers are typed; the rest give Object.
     */
    public Provider<Context> applicationContextProvider;
    public Provider<SourceInfo> sourceInfoProvider;
    public Provider<EventHandler> eventHandlerProvider;
    public Provider authIdProvider;
    public Provider clientListeners;
    public Provider contextListeners;
    public Provider contextProvider;
    public Provider dataListeners;
    public Provider databaseConfigProvider;
    public Provider entryListener;
    public Provider entryListeners;
    public Provider fourthResultListener;
    public Provider handlerListener;
    public Provider handlerListeners;
    public Provider interceptorListeners;
    public Provider logoutListeners;
    public Provider resultListener;
    public Provider resultListeners;
    public Provider rootConfigProvider;
    public Provider rootStateProvider;
    public Provider secondClientListeners;
    public Provider secondEntryListener;
    public Provider secondEntryListeners;
    public Provider secondHandlerListener;
    public Provider secondHandlerListeners;
    public Provider secondResultListener;
    public Provider secondResultListeners;
    public Provider secondWrapperListener;
    public Provider secondWrapperListeners;
    public Provider sessionConfigProvider;
    public Provider sessionExtrasProvider;
    public Provider sessionListeners;
    public Provider sinkListeners;
    public Provider syncListeners;
    public Provider thirdResultListener;
    public Provider thirdResultListeners;
    public Provider wrapperListener;
    public Provider wrapperListeners;
    public SharedProviders shared;
    public Environment environment;
}
