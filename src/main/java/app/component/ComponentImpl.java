/*
 * Wires one scope of an object graph. The constructor turns the config, the module and the parent
 * component into a chain of providers, each built from providers assigned before it or held by the
 * parent. The build and provide methods then pull finished objects out of that chain. Most
 * providers are wrapped in DoubleCheck, a few are left bare, and every set-valued one is a
 * SetFactory that merges single bindings from this scope with binding collections. createBundle
 * also assembles event and store binding sets by hand on each call.
 */
package app.component;

import android.content.Context;
import android.view.View;

import app.api.events.SessionListener;
import app.api.sdk.DataFactory;
import app.api.sdk.client.SinkListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.json.JSONObject;

/**
 * Every provider is a public final field, so each is assigned exactly once, in the constructor;
 * the overriding methods below only read them.
 */
public final class ComponentImpl extends BaseComponent {
    public final AppComponent parent;
    /**
     * Created inline and handed to RequestProvider, CacheProvider and EventSinkProvider, so all
     * three receive the same CacheHolder instance of this component.
     */
    public final CacheHolder cache = new CacheHolder();
    /**
     * Created inline and handed only to FilterProvider.
     */
    public final LockHolder lock = new LockHolder();
    /**
     * Source of appInfo, keyProvider and timerProvider, and read directly in createBundle for
     * keySpec, appInfo and sourceId.
     */
    public final ConfigModule config;
    /**
     * Passed to many providers, and read directly in createBundle for holder, storeListeners and
     * moduleConfig.
     */
    public final AppModule module;
    /**
     * A fresh instance per component, handed only to DataFactoryProvider.
     */
    public final FactoryHolder factory;
    /**
     * A fresh instance per component, handed only to DataProviderHolder.
     */
    public final SettingsHolder settings;
    /**
     * Not wrapped in DoubleCheck, so every get on it goes straight to AppInfoFactory; many
     * providers below take it as an input.
     */
    public final Provider<AppInfo> appInfo;
    /**
     * Declared as a raw Provider, so get on it yields Object. Its only readers are RequestProvider
     * and CacheProvider.
     */
    public final Provider tokenProvider;
    /**
     * Holds a single client binding, not a factory of requests; it is one of the two single
     * entries of listenerSetProvider.
     */
    public final Provider<Binding<ClientListener>> requestFactory;
    public final Provider<GsonConfig> gsonProvider;
    public final Provider<JSONObject> jsonProvider;
    public final Provider<ClockState> clockProvider;
    public final Provider<StorageState> storageProvider;
    public final Provider<EventState> eventProvider;
    public final Provider<DataState> dataProvider;
    /**
     * Yields a whole set of bindings, so it goes into the collection list of listenerSetProvider
     * rather than the single list.
     */
    public final Provider<Set<Binding<ClientListener>>> mapperProvider;
    public final Provider<Holder> holderProvider;
    public final Provider<HolderSet> holderSetProvider;
    public final Provider<Binding<ClientListener>> filterProvider;
    /**
     * Merges two single bindings with three collections; ClientProvider is its only reader.
     */
    public final Provider<Set<Binding<ClientListener>>> listenerSetProvider;
    public final Provider<Client> clientProvider;
    public final Provider<Dispatcher> dispatcherProvider;
    public final Provider<Binding<WrapperListener>> wrappedProvider;
    public final Provider<KeySpec> keyProvider;
    public final Provider<TimerState> timerProvider;
    public final Provider<ThreadState> threadProvider;
    public final Provider<View> viewProvider;
    public final Provider<Session> sessionProvider;
    public final Provider<Binding<WrapperListener>> sessionBindingProvider;
    public final Provider<AuthState> authProvider;
    public final Provider<AuthStore> authStoreProvider;
    public final Provider<Binding<EntryListener>> authBindingProvider;
    public final Provider<Binding<EntryListener>> refreshProvider;
    public final Provider<Binding<InterceptorListener>> refreshBindingProvider;
    public final Provider<Set<Binding<InterceptorListener>>> refreshSetProvider;
    public final Provider<Interceptors> interceptorProvider;
    public final Provider<Binding<EntryListener>> interceptorBindingProvider;
    public final Provider<Binding<EntryListener>> tokenHeaderProvider;
    /**
     * Yields a whole set, so it joins the collection list of entrySetProvider.
     */
    public final Provider<Set<Binding<EntryListener>>> headerSetProvider;
    public final Provider<Set<Binding<EntryListener>>> entrySetProvider;
    public final Provider<Entry> entryProvider;
    public final Provider<ExecutorState> executorProvider;
    /**
     * A set provider built from module and executorProvider; it joins the wrapper collections, not
     * the entry ones.
     */
    public final Provider<Set<Binding<WrapperListener>>> entryBindingProvider;
    public final Provider<Database> databaseProvider;
    public final Provider<View> databaseHelperProvider;
    public final Provider<Store> storeProvider;
    public final Provider<Binding<WrapperListener>> storeBindingProvider;
    public final Provider<Set<Binding<WrapperListener>>> bindingSetProvider;
    public final Provider<Wrapper> wrapperProvider;
    public final Provider<Binding<HandlerListener>> accountBindingProvider;
    public final Provider<Binding<HandlerListener>> accountRefreshProvider;
    public final Provider<Binding<HandlerListener>> sessionHandlerProvider;
    public final Provider<Set<Binding<HandlerListener>>> handlerSetProvider;
    public final Provider<Trigger> scheduleProvider;
    public final Provider<ContextState> contextProvider;
    public final Provider<Binding<ContextState>> contextBindingProvider;
    public final Provider<Set<Binding<ContextState>>> contextSetProvider;
    public final Provider<Logger> loggerProvider;
    public final Provider<Binding<ResultListener>> cacheBindingProvider;
    public final Provider<Binding<ResultListener>> cacheHandlerProvider;
    public final Provider<DataHolder> dataHolder;
    public final Provider<Binding<ResultListener>> dataBindingProvider;
    public final Provider<Binding<ResultListener>> resultBindingProvider;
    public final Provider<Set<Binding<ResultListener>>> resultSetProvider;
    public final Provider<Result> resultProvider;
    public final Provider<ResultEntry> resultEntryProvider;
    public final Provider<Binding<SinkListener>> eventSinkProvider;
    public final Provider<Binding<SinkListener>> eventExecutorProvider;
    public final Provider<Set<Binding<SinkListener>>> dataStoreProvider;
    public final Provider<Binding<SinkListener>> eventBindingProvider;
    public final Provider<Set<Binding<SinkListener>>> eventSinkSetProvider;
    public final Provider<Sink> sinkProvider;
    public final Provider<Set<Binding<SessionListener>>> sessionListenerSetProvider;
    public final Provider<SessionSet> sessionSetProvider;
    public final Provider<Binding<LoginListener>> loginBindingProvider;
    public final Provider<Set<Binding<LoginListener>>> loginEntryProvider;
    public final Provider<Set<Binding<LoginListener>>> loginSetProvider;
    public final Provider<LoginHolder> loginHolderProvider;
    public final Provider<Binding<LogoutListener>> logoutProvider;
    public final Provider<Binding<LogoutListener>> logoutBindingProvider;
    public final Provider<Set<Binding<LogoutListener>>> logoutEntryProvider;
    public final Provider<Set<Binding<LogoutListener>>> logoutSetProvider;
    public final Provider<LogoutHolder> logoutHolderProvider;
    public final Provider<Binding<TokenListener>> tokenBindingProvider;
    public final Provider<Set<Binding<TokenListener>>> tokenSetProvider;
    public final Provider<TokenHolder> tokenHolderProvider;
    public final Provider<ClientBinding> clientBindingProvider;
    public final Provider<Set<Binding<ClientBinding>>> clientEntryProvider;
    public final Provider<Set<Binding<ClientBinding>>> clientSetProvider;
    public final Provider<ClientHolder> clientHolderProvider;
    public final Provider<ClientCache> clientCacheProvider;
    public final Provider<Set<Binding<DataListener>>> dataEntryProvider;
    public final Provider<Set<Binding<DataListener>>> dataSetProvider;
    public final Provider<DataCollection> dataCollectionProvider;
    public final Provider<DataProviderState> dataProviderHolder;
    public final Provider<DataFactory> dataFactoryProvider;
    public final Provider<Binding<SyncListener>> syncBindingProvider;
    public final Provider<Set<Binding<SyncListener>>> syncSetProvider;
    public final Provider<SyncHolder> syncHolderProvider;
    /**
     * Top of the graph, returned by provideRoot; it depends on more inputs than any other provider
     * here.
     */
    public final Provider<Key> rootProvider;

    /**
     * Java rejects reading a blank final field by its simple name before that field is assigned.
     * Moving a line above the line that assigns one of its inputs therefore stops compilation. The
     * constructor itself calls get on no provider; it only links providers to each other.
     */
    public ComponentImpl(AppComponent parent, ConfigModule config, AppModule module) {
        // Fields and providers of parent and parent.shared are read throughout the constructor, so
        // they must already be set when it runs.
        this.parent = parent;
        this.config = config;
        this.module = module;
        this.factory = new FactoryHolder();
        this.settings = new SettingsHolder();
        this.appInfo = new AppInfoFactory(config);
        // scoped bindings are wrapped once so that their value is created a single time
        Provider tokenDelegate = new AppInfoProvider(
                parent.applicationContextProvider, appInfo, parent.shared.infoSourceProvider);
        // The instanceof test keeps an already wrapped provider from being wrapped twice. The raw
        // local lets the wrapped result be assigned to a typed field through an unchecked
        // conversion. The same pattern repeats for every wrapped field below.
        this.tokenProvider = !(tokenDelegate instanceof DoubleCheck) ? new DoubleCheck<>(tokenDelegate) : tokenDelegate;
        // RequestProvider and CacheProvider take the same two inputs, cache and tokenProvider.
        // They are still separate providers and are wrapped separately, so they end up in
        // different sets: the client set and the result set.
        Provider requestDelegate = new RequestProvider(cache, tokenProvider);
        this.requestFactory = !(requestDelegate instanceof DoubleCheck) ? new DoubleCheck<>(requestDelegate) : requestDelegate;
        Provider gsonDelegate = new JsonGsonProvider(parent.shared.gsonSourceProvider);
        this.gsonProvider = !(gsonDelegate instanceof DoubleCheck) ? new DoubleCheck<>(gsonDelegate) : gsonDelegate;
        Provider jsonDelegate = new JsonProvider(appInfo);
        this.jsonProvider = !(jsonDelegate instanceof DoubleCheck) ? new DoubleCheck<>(jsonDelegate) : jsonDelegate;
        // ClockSourceFactoryHolder.INSTANCE is passed as an input alongside three providers.
        Provider clockDelegate = new ClockProvider(
                appInfo, parent.shared.sharedConfigProvider, jsonProvider, ClockSourceFactoryHolder.INSTANCE);
        this.clockProvider = !(clockDelegate instanceof DoubleCheck) ? new DoubleCheck<>(clockDelegate) : clockDelegate;
        Provider storageDelegate = new StorageProvider(parent.contextProvider, clockProvider);
        this.storageProvider = !(storageDelegate instanceof DoubleCheck) ? new DoubleCheck<>(storageDelegate) : storageDelegate;
        Provider eventDelegate = new EventProvider(
                clockProvider, gsonProvider, (Provider) EventSourceFactoryHolder.INSTANCE);
        this.eventProvider = !(eventDelegate instanceof DoubleCheck) ? new DoubleCheck<>(eventDelegate) : eventDelegate;
        // dataProvider feeds five providers: MapperProvider, HeaderProvider, DataStoreProvider,
        // DataEntryProvider and RootProvider.
        Provider dataDelegate = new DataProvider(
                gsonProvider, storageProvider, parent.shared.executorProvider, eventProvider,
                parent.shared.timeSourceProvider);
        this.dataProvider = !(dataDelegate instanceof DoubleCheck) ? new DoubleCheck<>(dataDelegate) : dataDelegate;
        // A single instance is cast to a raw Provider at each use and handed to every provider
        // below that takes it.
        SharedExecutorFactory sharedExecutor = SharedExecutorFactoryHolder.INSTANCE;
        Provider mapperDelegate = new MapperProvider(dataProvider, (Provider) sharedExecutor, jsonProvider);
        this.mapperProvider = !(mapperDelegate instanceof DoubleCheck) ? new DoubleCheck<>(mapperDelegate) : mapperDelegate;
        // HolderFactory, HolderSetFactory and FilterProvider are left unwrapped. FilterProvider is
        // built on holderSetProvider, and that in turn on holderProvider.
        this.holderProvider = new HolderFactory(module);
        this.holderSetProvider = new HolderSetFactory(holderProvider);
        this.filterProvider = new FilterProvider(lock, holderSetProvider);
        // first list holds single bindings, second list holds whole sets of bindings
        ArrayList clientBindings = new ArrayList<>(2);
        // Both capacities equal the number of adds, two and three, so neither list grows. The adds
        // are interleaved, but each list keeps its own order: parent.clientListeners,
        // parent.secondClientListeners, then mapperProvider for collections; requestFactory, then
        // filterProvider for singles.
        ArrayList clientCollections = new ArrayList<>(3);
        clientCollections.add(parent.clientListeners);
        clientCollections.add(parent.secondClientListeners);
        clientBindings.add(requestFactory);
        clientCollections.add(mapperProvider);
        clientBindings.add(filterProvider);
        this.listenerSetProvider = new SetFactory<>(clientBindings, clientCollections);
        Provider clientDelegate = new ClientProvider(listenerSetProvider);
        this.clientProvider = !(clientDelegate instanceof DoubleCheck) ? new DoubleCheck<>(clientDelegate) : clientDelegate;
        // A shared holder instance is used as the provider itself. It is wrapped like the others
        // unless it already is a DoubleCheck.
        Provider dispatcherDelegate = DispatcherFactoryHolder.INSTANCE;
        this.dispatcherProvider = !(dispatcherDelegate instanceof DoubleCheck) ? new DoubleCheck<>(dispatcherDelegate) : dispatcherDelegate;
        // This DoubleCheck becomes wrappedProvider, a single binding of the wrapper set.
        Provider queueDelegate = new QueueProvider(dispatcherProvider, parent.shared.executorProvider);
        this.wrappedProvider = !(queueDelegate instanceof DoubleCheck) ? new DoubleCheck<>(queueDelegate) : queueDelegate;
        // KeyProvider and TimerProvider are built from config alone and left unwrapped.
        this.keyProvider = new KeyProvider(config);
        this.timerProvider = new TimerProvider(config);
        Provider threadDelegate = new ThreadProvider(
                parent.shared.requestConfigProvider, parent.shared.contextConfigProvider, appInfo, timerProvider);
        this.threadProvider = !(threadDelegate instanceof DoubleCheck) ? new DoubleCheck<>(threadDelegate) : threadDelegate;
        this.viewProvider = new ViewProvider(module);
        // SessionProvider takes eleven inputs. The result is shared by five unwrapped adapters:
        // SessionBindingProvider, TokenHeaderProvider, SessionHandlerProvider,
        // CacheHandlerProvider and LogoutBindingProvider.
        Provider sessionDelegate = new SessionProvider(
                parent.contextProvider, (Provider) sharedExecutor, parent.shared.scheduledExecutorProvider,
                keyProvider, appInfo, parent.sessionConfigProvider, threadProvider, viewProvider,
                parent.shared.sessionSourceProvider, parent.sessionExtrasProvider,
                parent.shared.sessionOptionsProvider);
        this.sessionProvider = !(sessionDelegate instanceof DoubleCheck) ? new DoubleCheck<>(sessionDelegate) : sessionDelegate;
        this.sessionBindingProvider = new SessionBindingProvider(sessionProvider, (Provider) sharedExecutor);
        // authProvider and authStoreProvider are paired again in four wrapped adapters, each also
        // given sharedExecutor: AuthBindingProvider, AccountProvider, LoginProvider and
        // TokenBindingProvider.
        Provider authDelegate = new AuthProvider(
                parent.contextProvider, parent.shared.authConfigProvider, parent.shared.authSourceProvider,
                keyProvider, appInfo, parent.shared.requestConfigProvider);
        this.authProvider = !(authDelegate instanceof DoubleCheck) ? new DoubleCheck<>(authDelegate) : authDelegate;
        Provider authStoreDelegate = new AuthStoreProvider(
                parent.contextProvider, parent.shared.authConfigProvider, keyProvider, appInfo,
                parent.shared.requestConfigProvider, parent.shared.authStoreConfigProvider, parent.authIdProvider);
        this.authStoreProvider = !(authStoreDelegate instanceof DoubleCheck) ? new DoubleCheck<>(authStoreDelegate) : authStoreDelegate;
        Provider authBindingDelegate = new AuthBindingProvider(authProvider, (Provider) sharedExecutor, authStoreProvider);
        this.authBindingProvider = !(authBindingDelegate instanceof DoubleCheck) ? new DoubleCheck<>(authBindingDelegate) : authBindingDelegate;
        // Six providers take the pair dispatcherProvider and parent.shared.executorProvider. They
        // are QueueProvider, RefreshProvider, RefreshBindingProvider, AccountRefreshProvider,
        // EventExecProvider and LogoutProvider, and each lands in a different binding set.
        Provider refreshDelegate = new RefreshProvider(dispatcherProvider, parent.shared.executorProvider);
        this.refreshProvider = !(refreshDelegate instanceof DoubleCheck) ? new DoubleCheck<>(refreshDelegate) : refreshDelegate;
        Provider refreshBindingDelegate = new RefreshBindingProvider(dispatcherProvider, parent.shared.executorProvider);
        this.refreshBindingProvider = !(refreshBindingDelegate instanceof DoubleCheck) ? new DoubleCheck<>(refreshBindingDelegate) : refreshBindingDelegate;
        // One single binding and one collection from parent.interceptorListeners.
        ArrayList refreshBindings = new ArrayList<>(1);
        ArrayList refreshCollections = new ArrayList<>(1);
        refreshCollections.add(parent.interceptorListeners);
        refreshBindings.add(refreshBindingProvider);
        this.refreshSetProvider = new SetFactory<>(refreshBindings, refreshCollections);
        // Refresh bindings reach the entry set indirectly: refreshSetProvider feeds
        // InterceptorsProvider, whose result InterceptorBindingProvider adapts into a single entry
        // binding.
        Provider interceptorDelegate = new InterceptorsProvider(refreshSetProvider, appInfo);
        this.interceptorProvider = !(interceptorDelegate instanceof DoubleCheck) ? new DoubleCheck<>(interceptorDelegate) : interceptorDelegate;
        this.interceptorBindingProvider = new InterceptorBindingProvider(interceptorProvider, (Provider) sharedExecutor);
        this.tokenHeaderProvider = new TokenHeaderProvider(sessionProvider, (Provider) sharedExecutor);
        Provider headerDelegate = new HeaderProvider(dataProvider, (Provider) sharedExecutor, jsonProvider);
        this.headerSetProvider = !(headerDelegate instanceof DoubleCheck) ? new DoubleCheck<>(headerDelegate) : headerDelegate;
        // Six single bindings and three collections, matching the adds below; headerSetProvider is
        // the only collection from this scope.
        ArrayList entryBindings = new ArrayList<>(6);
        ArrayList entryCollections = new ArrayList<>(3);
        entryBindings.add(parent.entryListener);
        entryBindings.add(parent.secondEntryListener);
        entryCollections.add(parent.entryListeners);
        entryCollections.add(parent.secondEntryListeners);
        entryBindings.add(authBindingProvider);
        entryBindings.add(refreshProvider);
        entryBindings.add(interceptorBindingProvider);
        entryBindings.add(tokenHeaderProvider);
        entryCollections.add(headerSetProvider);
        this.entrySetProvider = new SetFactory<>(entryBindings, entryCollections);
        // entryProvider is read by ExecutorProvider and returned by provideEntries, buildSnapshot
        // and buildState.
        Provider entryDelegate = new EntryProvider(entrySetProvider);
        this.entryProvider = !(entryDelegate instanceof DoubleCheck) ? new DoubleCheck<>(entryDelegate) : entryDelegate;
        // executorProvider feeds EntryBindingProvider, LoginEntryProvider and LogoutEntryProvider,
        // and createBundle passes its value to module.storeListeners.
        Provider executorDelegate = new ExecutorProvider(
                entryProvider, appInfo, parent.shared.scheduledExecutorProvider, (Provider) sharedExecutor);
        this.executorProvider = !(executorDelegate instanceof DoubleCheck) ? new DoubleCheck<>(executorDelegate) : executorDelegate;
        this.entryBindingProvider = new EntryBindingProvider(module, executorProvider);
        // DatabaseProvider and HelperProvider are unwrapped, while the StoreProvider built on them
        // is wrapped.
        this.databaseProvider = new DatabaseProvider(module, parent.contextProvider, parent.databaseConfigProvider);
        this.databaseHelperProvider = new HelperProvider(module);
        // The same instance is passed to StoreProvider here and to DataHolderProvider later.
        StoreSourceFactory storeSource = StoreSourceFactoryHolder.INSTANCE;
        Provider storeDelegate = new StoreProvider(
                databaseProvider, parent.contextProvider, parent.shared.storeConfigProvider,
                databaseHelperProvider, storeSource);
        this.storeProvider = !(storeDelegate instanceof DoubleCheck) ? new DoubleCheck<>(storeDelegate) : storeDelegate;
        this.storeBindingProvider = new StoreBindingProvider(module, storeProvider, (Provider) sharedExecutor);
        // Five singles and three collections. entryBindingProvider yields a set, so it goes with
        // the parent's wrapper collections.
        ArrayList wrapperBindings = new ArrayList<>(5);
        ArrayList wrapperCollections = new ArrayList<>(3);
        wrapperBindings.add(parent.wrapperListener);
        wrapperCollections.add(parent.wrapperListeners);
        wrapperCollections.add(parent.secondWrapperListeners);
        wrapperBindings.add(parent.secondWrapperListener);
        wrapperBindings.add(wrappedProvider);
        wrapperBindings.add(sessionBindingProvider);
        wrapperCollections.add(entryBindingProvider);
        wrapperBindings.add(storeBindingProvider);
        this.bindingSetProvider = new SetFactory<>(wrapperBindings, wrapperCollections);
        // wrapperProvider is read by ResultEntryProvider and RootProvider, and returned third in
        // buildSnapshot and buildState.
        Provider wrapperDelegate = new WrapperProvider(bindingSetProvider);
        this.wrapperProvider = !(wrapperDelegate instanceof DoubleCheck) ? new DoubleCheck<>(wrapperDelegate) : wrapperDelegate;
        Provider accountDelegate = new AccountProvider(authProvider, (Provider) sharedExecutor, authStoreProvider);
        this.accountBindingProvider = !(accountDelegate instanceof DoubleCheck) ? new DoubleCheck<>(accountDelegate) : accountDelegate;
        Provider accountRefreshDelegate = new AccountRefreshProvider(dispatcherProvider, parent.shared.executorProvider);
        this.accountRefreshProvider = !(accountRefreshDelegate instanceof DoubleCheck) ? new DoubleCheck<>(accountRefreshDelegate) : accountRefreshDelegate;
        this.sessionHandlerProvider = new SessionHandlerProvider(sessionProvider, (Provider) sharedExecutor);
        // Five singles, three from this scope, and two collections, both from the parent.
        ArrayList handlerBindings = new ArrayList<>(5);
        ArrayList handlerCollections = new ArrayList<>(2);
        handlerBindings.add(parent.handlerListener);
        handlerBindings.add(parent.secondHandlerListener);
        handlerCollections.add(parent.handlerListeners);
        handlerCollections.add(parent.secondHandlerListeners);
        handlerBindings.add(accountBindingProvider);
        handlerBindings.add(accountRefreshProvider);
        handlerBindings.add(sessionHandlerProvider);
        this.handlerSetProvider = new SetFactory<>(handlerBindings, handlerCollections);
        // The resulting Trigger is exposed by provideSchedule and is the first argument of
        // Snapshot and State.
        Provider triggerDelegate = new TriggerProvider(handlerSetProvider);
        this.scheduleProvider = !(triggerDelegate instanceof DoubleCheck) ? new DoubleCheck<>(triggerDelegate) : triggerDelegate;
        // The context chain runs ContextProvider, then the unwrapped ContextBindingProvider, then
        // a set together with parent.contextListeners, then LoggerProvider.
        Provider contextDelegate = new ContextProvider(appInfo, parent.shared.contextConfigProvider);
        this.contextProvider = !(contextDelegate instanceof DoubleCheck) ? new DoubleCheck<>(contextDelegate) : contextDelegate;
        this.contextBindingProvider = new ContextBindingProvider(contextProvider, (Provider) sharedExecutor);
        ArrayList contextBindings = new ArrayList<>(1);
        ArrayList contextCollections = new ArrayList<>(1);
        contextCollections.add(parent.contextListeners);
        contextBindings.add(contextBindingProvider);
        this.contextSetProvider = new SetFactory<>(contextBindings, contextCollections);
        Provider loggerDelegate = new LoggerProvider(contextSetProvider);
        this.loggerProvider = !(loggerDelegate instanceof DoubleCheck) ? new DoubleCheck<>(loggerDelegate) : loggerDelegate;
        // Same inputs as requestFactory; this copy is a single binding of the result set.
        Provider cacheDelegate = new CacheProvider(cache, tokenProvider);
        this.cacheBindingProvider = !(cacheDelegate instanceof DoubleCheck) ? new DoubleCheck<>(cacheDelegate) : cacheDelegate;
        this.cacheHandlerProvider = new CacheHandlerProvider(sessionProvider, (Provider) sharedExecutor);
        // dataHolder feeds both DataBindingProvider in the result set and EventBindingProvider in
        // the sink set.
        Provider dataHolderDelegate = new DataHolderProvider(
                parent.contextProvider, holderProvider, appInfo, parent.shared.sharedConfigProvider, storeSource);
        this.dataHolder = !(dataHolderDelegate instanceof DoubleCheck) ? new DoubleCheck<>(dataHolderDelegate) : dataHolderDelegate;
        this.dataBindingProvider = new DataBindingProvider(module, dataHolder);
        // Left unwrapped and built from module and four inputs.
        this.resultBindingProvider = new ResultBindingProvider(
                module, parent.applicationContextProvider, parent.shared.sharedConfigProvider, appInfo,
                parent.databaseConfigProvider);
        // Nine singles and three collections. Five singles come from the parent or its shared
        // part, and four are built here.
        ArrayList resultBindings = new ArrayList<>(9);
        ArrayList resultCollections = new ArrayList<>(3);
        resultBindings.add(parent.shared.sharedResultListener);
        resultBindings.add(parent.resultListener);
        resultBindings.add(parent.secondResultListener);
        resultBindings.add(parent.thirdResultListener);
        resultCollections.add(parent.resultListeners);
        resultCollections.add(parent.secondResultListeners);
        resultCollections.add(parent.thirdResultListeners);
        resultBindings.add(parent.fourthResultListener);
        resultBindings.add(cacheBindingProvider);
        resultBindings.add(cacheHandlerProvider);
        resultBindings.add(dataBindingProvider);
        resultBindings.add(resultBindingProvider);
        this.resultSetProvider = new SetFactory<>(resultBindings, resultCollections);
        Provider resultDelegate = new ResultProvider(resultSetProvider);
        this.resultProvider = !(resultDelegate instanceof DoubleCheck) ? new DoubleCheck<>(resultDelegate) : resultDelegate;
        // Built from wrapperProvider, not resultProvider. It feeds EventSinkProvider and is read
        // by createBundle.
        Provider resultEntryDelegate = new ResultEntryProvider(wrapperProvider);
        this.resultEntryProvider = !(resultEntryDelegate instanceof DoubleCheck) ? new DoubleCheck<>(resultEntryDelegate) : resultEntryDelegate;
        this.eventSinkProvider = new EventSinkProvider(cache, resultEntryProvider);
        Provider eventExecDelegate = new EventExecProvider(dispatcherProvider, parent.shared.executorProvider);
        this.eventExecutorProvider = !(eventExecDelegate instanceof DoubleCheck) ? new DoubleCheck<>(eventExecDelegate) : eventExecDelegate;
        Provider dataStoreDelegate = new DataStoreProvider(dataProvider, (Provider) sharedExecutor, jsonProvider);
        this.dataStoreProvider = !(dataStoreDelegate instanceof DoubleCheck) ? new DoubleCheck<>(dataStoreDelegate) : dataStoreDelegate;
        this.eventBindingProvider = new EventBindingProvider(module, dataHolder);
        // Three singles and two collections; dataStoreProvider yields a set, so it is a
        // collection.
        ArrayList sinkBindings = new ArrayList<>(3);
        ArrayList sinkCollections = new ArrayList<>(2);
        sinkCollections.add(parent.sinkListeners);
        sinkBindings.add(eventSinkProvider);
        sinkBindings.add(eventExecutorProvider);
        sinkCollections.add(dataStoreProvider);
        sinkBindings.add(eventBindingProvider);
        this.eventSinkSetProvider = new SetFactory<>(sinkBindings, sinkCollections);
        Provider sinkDelegate = new SinkFactory(eventSinkSetProvider);
        this.sinkProvider = !(sinkDelegate instanceof DoubleCheck) ? new DoubleCheck<>(sinkDelegate) : sinkDelegate;
        // With Collections.emptyList as the single list, the session set comes only from
        // parent.sessionListeners.
        List sessionBindings = Collections.emptyList();
        ArrayList sessionCollections = new ArrayList<>(1);
        sessionCollections.add(parent.sessionListeners);
        this.sessionListenerSetProvider = new SetFactory<>(sessionBindings, sessionCollections);
        Provider sessionSetDelegate = new SessionSetProvider(sessionListenerSetProvider);
        this.sessionSetProvider = !(sessionSetDelegate instanceof DoubleCheck) ? new DoubleCheck<>(sessionSetDelegate) : sessionSetDelegate;
        Provider loginDelegate = new LoginProvider(authProvider, (Provider) sharedExecutor, authStoreProvider);
        this.loginBindingProvider = !(loginDelegate instanceof DoubleCheck) ? new DoubleCheck<>(loginDelegate) : loginDelegate;
        // LoginEntryProvider yields a set, so it fills the collection list of loginSetProvider.
        this.loginEntryProvider = new LoginEntryProvider(module, executorProvider);
        ArrayList loginBindings = new ArrayList<>(1);
        ArrayList loginCollections = new ArrayList<>(1);
        loginBindings.add(loginBindingProvider);
        loginCollections.add(loginEntryProvider);
        this.loginSetProvider = new SetFactory<>(loginBindings, loginCollections);
        Provider loginHolderDelegate = new LoginHolderProvider(loginSetProvider);
        this.loginHolderProvider = !(loginHolderDelegate instanceof DoubleCheck) ? new DoubleCheck<>(loginHolderDelegate) : loginHolderDelegate;
        Provider logoutDelegate = new LogoutProvider(dispatcherProvider, parent.shared.executorProvider);
        this.logoutProvider = !(logoutDelegate instanceof DoubleCheck) ? new DoubleCheck<>(logoutDelegate) : logoutDelegate;
        this.logoutBindingProvider = new LogoutBindingProvider(sessionProvider, (Provider) sharedExecutor);
        this.logoutEntryProvider = new LogoutEntryProvider(module, executorProvider);
        // Two singles, logoutProvider and logoutBindingProvider, and two collections.
        ArrayList logoutBindings = new ArrayList<>(2);
        ArrayList logoutCollections = new ArrayList<>(2);
        logoutCollections.add(parent.logoutListeners);
        logoutBindings.add(logoutProvider);
        logoutBindings.add(logoutBindingProvider);
        logoutCollections.add(logoutEntryProvider);
        this.logoutSetProvider = new SetFactory<>(logoutBindings, logoutCollections);
        // Left unwrapped. Its only reader is TokenHolderProvider.
        this.logoutHolderProvider = new LogoutHolderProvider(logoutSetProvider);
        Provider tokenBindingDelegate = new TokenBindingProvider(authProvider, (Provider) sharedExecutor, authStoreProvider);
        this.tokenBindingProvider = !(tokenBindingDelegate instanceof DoubleCheck) ? new DoubleCheck<>(tokenBindingDelegate) : tokenBindingDelegate;
        ArrayList tokenBindings = new ArrayList<>(1);
        // No collections: the token set holds only tokenBindingProvider.
        List tokenCollections = Collections.emptyList();
        tokenBindings.add(tokenBindingProvider);
        this.tokenSetProvider = new SetFactory<>(tokenBindings, tokenCollections);
        Provider tokenHolderDelegate = new TokenHolderProvider(
                logoutHolderProvider, tokenSetProvider, (Provider) sharedExecutor);
        this.tokenHolderProvider = !(tokenHolderDelegate instanceof DoubleCheck) ? new DoubleCheck<>(tokenHolderDelegate) : tokenHolderDelegate;
        // The client chain runs clientProvider, then a wrapped single binding, then an unwrapped
        // set adapter, then a set with no singles, then ClientHolderProvider.
        Provider clientBindingDelegate = new ClientBindingProvider(clientProvider);
        this.clientBindingProvider = !(clientBindingDelegate instanceof DoubleCheck) ? new DoubleCheck<>(clientBindingDelegate) : clientBindingDelegate;
        this.clientEntryProvider = new ClientEntryProvider(clientBindingProvider);
        List clientEntryBindings = Collections.emptyList();
        ArrayList clientEntryCollections = new ArrayList<>(1);
        clientEntryCollections.add(clientEntryProvider);
        this.clientSetProvider = new SetFactory<>(clientEntryBindings, clientEntryCollections);
        Provider clientHolderDelegate = new ClientHolderProvider(clientSetProvider);
        this.clientHolderProvider = !(clientHolderDelegate instanceof DoubleCheck) ? new DoubleCheck<>(clientHolderDelegate) : clientHolderDelegate;
        // Combines sinkProvider with clientHolderProvider; provideBundles is the only method that
        // reads it.
        Provider clientCacheDelegate = new ClientCacheProvider(sinkProvider, clientHolderProvider);
        this.clientCacheProvider = !(clientCacheDelegate instanceof DoubleCheck) ? new DoubleCheck<>(clientCacheDelegate) : clientCacheDelegate;
        Provider dataEntryDelegate = new DataEntryProvider(dataProvider, (Provider) sharedExecutor, jsonProvider);
        this.dataEntryProvider = !(dataEntryDelegate instanceof DoubleCheck) ? new DoubleCheck<>(dataEntryDelegate) : dataEntryDelegate;
        // No singles: the data set merges parent.dataListeners with dataEntryProvider.
        List dataBindings = Collections.emptyList();
        ArrayList dataCollections = new ArrayList<>(2);
        dataCollections.add(parent.dataListeners);
        dataCollections.add(dataEntryProvider);
        this.dataSetProvider = new SetFactory<>(dataBindings, dataCollections);
        Provider dataCollectionDelegate = new DataCollectionProvider(
                parent.applicationContextProvider, dataSetProvider, appInfo);
        this.dataCollectionProvider = !(dataCollectionDelegate instanceof DoubleCheck) ? new DoubleCheck<>(dataCollectionDelegate) : dataCollectionDelegate;
        // DataProviderHolder receives the settings instance, and DataFactoryProvider below
        // receives the factory instance together with this provider.
        Provider dataProviderDelegate = new DataProviderHolder(
                settings, parent.applicationContextProvider, parent.shared.sharedConfigProvider, appInfo,
                parent.shared.providerConfigProvider);
        this.dataProviderHolder = !(dataProviderDelegate instanceof DoubleCheck) ? new DoubleCheck<>(dataProviderDelegate) : dataProviderDelegate;
        Provider dataFactoryDelegate = new DataFactoryProvider(
                factory, parent.applicationContextProvider, dataProviderHolder);
        this.dataFactoryProvider = !(dataFactoryDelegate instanceof DoubleCheck) ? new DoubleCheck<>(dataFactoryDelegate) : dataFactoryDelegate;
        // One single binding and one collection from parent.syncListeners.
        this.syncBindingProvider = new SyncBindingProvider(module, parent.shared.executorProvider);
        ArrayList syncBindings = new ArrayList<>(1);
        ArrayList syncCollections = new ArrayList<>(1);
        syncCollections.add(parent.syncListeners);
        syncBindings.add(syncBindingProvider);
        this.syncSetProvider = new SetFactory<>(syncBindings, syncCollections);
        Provider syncHolderDelegate = new SyncHolderProvider(syncSetProvider);
        this.syncHolderProvider = !(syncHolderDelegate instanceof DoubleCheck) ? new DoubleCheck<>(syncHolderDelegate) : syncHolderDelegate;
        // Sixteen inputs. Eight of them are providers of this component, so this assignment has to
        // come after all of them.
        Provider rootDelegate = new RootProvider(
                scheduleProvider, wrapperProvider, parent.rootConfigProvider, sinkProvider,
                parent.rootStateProvider, parent.shared.executorProvider, dataCollectionProvider, dataProvider,
                dataFactoryProvider, dataProviderHolder, parent.shared.sessionSourceProvider, syncHolderProvider,
                parent.shared.requestConfigProvider, parent.shared.contextConfigProvider,
                parent.shared.authSourceProvider, parent.shared.authStoreConfigProvider);
        this.rootProvider = !(rootDelegate instanceof DoubleCheck) ? new DoubleCheck<>(rootDelegate) : rootDelegate;
    }

    /**
     * Pulls nine objects in a fixed order. buildState passes the same nine in the same order, so
     * editing one argument list without the other makes the two results differ.
     */
    @Override
    public final Snapshot buildSnapshot() {
        return new Snapshot(
                scheduleProvider.get(), entryProvider.get(), wrapperProvider.get(), resultProvider.get(),
                parent.rootStateProvider.get(), sinkProvider.get(), sessionSetProvider.get(),
                loginHolderProvider.get(), tokenHolderProvider.get());
    }

    /**
     * Same nine providers in the same order as buildSnapshot; only the constructed type differs.
     */
    @Override
    public final State buildState() {
        return new State(
                scheduleProvider.get(), entryProvider.get(), wrapperProvider.get(), resultProvider.get(),
                parent.rootStateProvider.get(), sinkProvider.get(), sessionSetProvider.get(),
                loginHolderProvider.get(), tokenHolderProvider.get());
    }

    /**
     * Builds the Bundle by hand on each call: AppSource, both SetBuilders and their BindingSets
     * are new objects every time. Objects.requireNonNull throws NullPointerException with the
     * given message when a config or module field, a pool executor or the store listener set is
     * null.
     */
    @Override
    public final Bundle createBundle() {
        KeySpec keySpec = this.config.keySpec;
        // This check runs before any provider get, so a null keySpec fails before clientProvider
        // or resultProvider is asked for anything.
        Objects.requireNonNull(keySpec, "Cannot return null from a non-@Nullable @Provides method");
        AppInfo info = this.config.appInfo;
        Objects.requireNonNull(info, "Cannot return null from a non-@Nullable @Provides method");
        Client client = clientProvider.get();
        Result result = resultProvider.get();
        EventConfig eventConfig = parent.environment.eventConfig;
        // The same config.appInfo field as info, read and checked again for AppSource.
        AppInfo sourceAppInfo = this.config.appInfo;
        Objects.requireNonNull(sourceAppInfo, "Cannot return null from a non-@Nullable @Provides method");
        String sourceId = this.config.sourceId;
        SourceInfo sourceInfo = parent.sourceInfoProvider.get();
        AppSource source = new AppSource(sourceAppInfo, sourceId, sourceInfo);
        Dispatcher dispatcher = dispatcherProvider.get();
        // A capacity hint of 2. addAll copies every listener from parent.environment, then one
        // more binding pairs eventHandler with ExecutorPool.eventExecutor.
        SetBuilder eventBuilder = new SetBuilder(2);
        eventBuilder.addAll(parent.environment.eventListeners);
        EventHandler eventHandler = parent.eventHandlerProvider.get();
        ListeningExecutor eventExecutor = ExecutorPool.eventExecutor;
        Objects.requireNonNull(eventExecutor, "Cannot return null from a non-@Nullable @Provides method");
        eventBuilder.add(new Binding<>(eventHandler, eventExecutor));
        BindingSet events = eventBuilder.build();
        EventBindings eventBindings = new EventBindings(events);
        // Eight parts go into the payload in this order; dispatcher is the same wrapped
        // dispatcherProvider used throughout the constructor.
        Payload payload = new Payload(keySpec, info, client, result, eventConfig, source, dispatcher, eventBindings);
        Context context = parent.applicationContextProvider.get();
        Holder holder = module.holder;
        SetBuilder storeBuilder = new SetBuilder(2);
        // Each call passes the current executorProvider value into the module method, and the
        // returned set is checked for null before it is copied.
        Set<Binding<StoreListener>> storeListeners = module.storeListeners(executorProvider.get());
        Objects.requireNonNull(storeListeners, "Cannot return null from a non-@Nullable @Provides method");
        storeBuilder.addAll(storeListeners);
        Store store = storeProvider.get();
        ListeningExecutor storeExecutor = ExecutorPool.storeExecutor;
        // The store from storeProvider is paired with ExecutorPool.storeExecutor and added after
        // the module's listeners.
        storeBuilder.add(new Binding<>(store, storeExecutor));
        BindingSet stores = storeBuilder.build();
        StoreBindings storeBindings = new StoreBindings(stores);
        ModuleConfig moduleConfig = module.moduleConfig;
        Objects.requireNonNull(moduleConfig, "Cannot return null from a non-@Nullable @Provides method");
        ResultEntry resultEntry = resultEntryProvider.get();
        Monitor monitor = parent.shared.monitorProvider.get();
        TokenHolder tokenHolder = tokenHolderProvider.get();
        // The bundle carries the context from applicationContextProvider and the holder taken
        // directly from module.
        return new Bundle(payload, context, holder, storeBindings, moduleConfig, resultEntry, monitor, tokenHolder);
    }

    /**
     * Returns the wrapped client built from listenerSetProvider; createBundle reads the same
     * provider.
     */
    @Override
    public final Client provideClient() {
        return clientProvider.get();
    }

    /**
     * Returns the Trigger built from handlerSetProvider.
     */
    @Override
    public final Trigger provideSchedule() {
        return scheduleProvider.get();
    }

    /**
     * Returns the Entry built from entrySetProvider.
     */
    @Override
    public final Entry provideEntries() {
        return entryProvider.get();
    }

    /**
     * Returns the Logger built from contextSetProvider; this is the only method that reads
     * loggerProvider.
     */
    @Override
    public final Logger provideLogger() {
        return loggerProvider.get();
    }

    /**
     * Returns the Sink built from eventSinkSetProvider.
     */
    @Override
    public final Sink provideResults() {
        return sinkProvider.get();
    }

    /**
     * Returns the ClientCache that combines sinkProvider and clientHolderProvider.
     */
    @Override
    public final ClientCache provideBundles() {
        return clientCacheProvider.get();
    }

    /**
     * Returns the Key from rootProvider.
     */
    @Override
    public final Key provideRoot() {
        return rootProvider.get();
    }
}
