/*
 * Builds the task subsystem's object graph once, from a ClientConfig, as a set of public Provider
 * fields that other code reads. Every provider except the context binder is wrapped in
 * SingleCheckProvider unless it already is one, and each is built only after the providers it
 * takes as arguments. The registry and handle providers form dependency cycles, so each starts as
 * an empty DelegatingProvider that is handed to dependents first and bound to its real provider
 * near the end of the constructor. Field assignment order therefore matters: moving a line above
 * the providers it reads would pass a null field.
 */
package app.task.core;

import android.content.Context;

import app.task.channel.TaskBroadcaster;
import app.task.channel.TaskChannel;
import app.task.inject.DelegatingProvider;
import app.task.inject.Provider;
import app.task.inject.SingleCheckProvider;
import app.task.model.TaskDefaults;
import app.task.model.TaskResult;

import java.util.concurrent.Executor;

public final class AppComponent {
  /**
   * Kept only for reference; the constructor reads it solely to build the context binder.
   */
  public final ClientConfig config;

  public Provider<ContextHolder> contextHolderProvider;

  public Provider<TaskStore> taskStoreProvider;

  public Provider<Context> contextProvider;

  public Provider<CallbackManager> callbackManagerProvider;

  public Provider<ExecutorHolder> executorHolderProvider;

  public Provider<String> nameProvider;

  /**
   * Starts as an empty delegate and is later bound to the wrapped TaskNotifier provider.
   */
  public Provider<TaskRegistry> registryProvider;

  public Provider<Executor> executorProvider;

  public Provider<TaskQueue> queueProvider;

  /**
   * Starts as an empty delegate and is later bound to the wrapped TaskCoordinator provider.
   */
  public Provider<TaskHandle> handleProvider;

  public Provider<TaskFactory> factoryProvider;

  public Provider<TaskState> stateProvider;

  public Provider<TaskListener> listenerProvider;

  public Provider<TaskObserver> observerProvider;

  public Provider<TaskResult> resultProvider;

  public Provider<TaskScheduler> schedulerProvider;

  public Provider<TaskLogger> loggerProvider;

  public Provider<TaskBundle> bundleProvider;

  public Provider<TaskRunner> runnerProvider;

  public Provider<EventSink> sinkProvider;

  /**
   * A second Executor provider, filled from DispatcherHolder and kept apart from executorProvider.
   */
  public Provider<Executor> dispatcherProvider;

  /**
   * Holds the wrapped ModuleRegistrar provider, the same object later passed to TaskNotifier.
   */
  public Provider<ModuleNotifier> notifierProvider;

  public Provider<TaskChannel> broadcasterProvider;

  public Provider<TaskMonitor> completionProvider;

  public AppComponent(ClientConfig config) {
    this.config = config;
    // The binder becomes contextProvider as is, without a SingleCheckProvider wrapper, and is also
    // passed straight to TaskStoreProvider.
    ContextBinder contextBinder = new ContextBinder(config);
    contextProvider = contextBinder;
    Provider taskStore = new TaskStoreProvider(contextBinder);
    // The instanceof guard keeps a provider that is already a SingleCheckProvider from being
    // wrapped twice; the same guard repeats for every provider below.
    if (!(taskStore instanceof SingleCheckProvider)) {
      taskStore = new SingleCheckProvider<>(taskStore);
    }
    taskStoreProvider = taskStore;
    Provider contextHolder = new StoreProvider(contextProvider, taskStoreProvider);
    if (!(contextHolder instanceof SingleCheckProvider)) {
      contextHolder = new SingleCheckProvider<>(contextHolder);
    }
    contextHolderProvider = contextHolder;
    // Shared singleton providers are wrapped the same way as freshly built ones.
    Provider executorHolder = DefaultExecutorHolder.INSTANCE;
    if (!(executorHolder instanceof SingleCheckProvider)) {
      executorHolder = new SingleCheckProvider<>(executorHolder);
    }
    executorHolderProvider = executorHolder;
    Provider callbackManager = new ProviderMapper(contextProvider, executorHolderProvider);
    if (!(callbackManager instanceof SingleCheckProvider)) {
      callbackManager = new SingleCheckProvider<>(callbackManager);
    }
    callbackManagerProvider = callbackManager;
    Provider name = new ContextBoundProvider(contextProvider);
    if (!(name instanceof SingleCheckProvider)) {
      name = new SingleCheckProvider<>(name);
    }
    nameProvider = name;
    // Bound further down, once the providers that depend on it exist.
    registryProvider = new DelegatingProvider<>();
    Provider executor = ThreadPoolHolder.INSTANCE;
    if (!(executor instanceof SingleCheckProvider)) {
      executor = new SingleCheckProvider<>(executor);
    }
    executorProvider = executor;
    // Receives registryProvider while its delegate is still unset.
    Provider queue = new TaskPlanner(contextHolderProvider, registryProvider, executorHolderProvider, executorProvider);
    if (!(queue instanceof SingleCheckProvider)) {
      queue = new SingleCheckProvider<>(queue);
    }
    queueProvider = queue;
    // Bound further down, once the providers that depend on it exist.
    handleProvider = new DelegatingProvider<>();
    // Receives both registryProvider and handleProvider before either delegate is set.
    Provider factory = new TaskDispatcher(contextHolderProvider, registryProvider, handleProvider, executorHolderProvider);
    if (!(factory instanceof SingleCheckProvider)) {
      factory = new SingleCheckProvider<>(factory);
    }
    factoryProvider = factory;
    Provider state = new WrappingProvider(contextHolderProvider);
    if (!(state instanceof SingleCheckProvider)) {
      state = new SingleCheckProvider<>(state);
    }
    stateProvider = state;
    Provider listener = new TaskSessionFactory(contextHolderProvider);
    if (!(listener instanceof SingleCheckProvider)) {
      listener = new SingleCheckProvider<>(listener);
    }
    listenerProvider = listener;
    Provider observer = new TaskWorkerFactory(contextHolderProvider, registryProvider, queueProvider, executorProvider, executorHolderProvider);
    if (!(observer instanceof SingleCheckProvider)) {
      observer = new SingleCheckProvider<>(observer);
    }
    observerProvider = observer;
    // Default task results come from the shared TaskDefaults instance.
    Provider result = TaskDefaults.INSTANCE;
    if (!(result instanceof SingleCheckProvider)) {
      result = new SingleCheckProvider<>(result);
    }
    resultProvider = result;
    Provider scheduler = new TaskConfigurator(contextHolderProvider, registryProvider, resultProvider);
    if (!(scheduler instanceof SingleCheckProvider)) {
      scheduler = new SingleCheckProvider<>(scheduler);
    }
    schedulerProvider = scheduler;
    Provider logger = new TaskIdProvider(registryProvider);
    if (!(logger instanceof SingleCheckProvider)) {
      logger = new SingleCheckProvider<>(logger);
    }
    loggerProvider = logger;
    Provider bundle = new TripleProvider(queueProvider, contextHolderProvider, loggerProvider);
    if (!(bundle instanceof SingleCheckProvider)) {
      bundle = new SingleCheckProvider<>(bundle);
    }
    bundleProvider = bundle;
    // The runner sits near the end of the chain, taking eight providers built above, including the
    // queue, factory, state, listener, observer, scheduler and bundle.
    Provider runner = new TaskExecutor(queueProvider, registryProvider, factoryProvider, stateProvider, listenerProvider, observerProvider, schedulerProvider, bundleProvider);
    if (!(runner instanceof SingleCheckProvider)) {
      runner = new SingleCheckProvider<>(runner);
    }
    runnerProvider = runner;
    Provider sink = EventSinkFactory.INSTANCE;
    if (!(sink instanceof SingleCheckProvider)) {
      sink = new SingleCheckProvider<>(sink);
    }
    sinkProvider = sink;
    Provider dispatcher = DispatcherHolder.INSTANCE;
    if (!(dispatcher instanceof SingleCheckProvider)) {
      dispatcher = new SingleCheckProvider<>(dispatcher);
    }
    dispatcherProvider = dispatcher;
    // The coordinator is wrapped here but not stored in a field of its own; it becomes reachable
    // only through handleProvider.
    Provider coordinator = new TaskCoordinator(contextProvider, queueProvider, runnerProvider, registryProvider, executorHolderProvider, sinkProvider, resultProvider, executorProvider, dispatcherProvider);
    if (!(coordinator instanceof SingleCheckProvider)) {
      coordinator = new SingleCheckProvider<>(coordinator);
    }
    DelegatingProvider handleDelegate = (DelegatingProvider) handleProvider;
    // Binding a delegate that is already set throws IllegalStateException, so each cycle can be
    // closed only once.
    if (handleDelegate.delegate != null) {
      throw new IllegalStateException();
    }
    handleDelegate.delegate = coordinator;
    // Built only after handleProvider is bound, and it takes that provider among its six inputs.
    Provider registrar = new ModuleRegistrar(nameProvider, handleProvider, executorHolderProvider, contextProvider, taskStoreProvider, executorProvider);
    if (!(registrar instanceof SingleCheckProvider)) {
      registrar = new SingleCheckProvider<>(registrar);
    }
    notifierProvider = registrar;
    // Receives the local registrar rather than reading notifierProvider, though both hold the same
    // object.
    Provider registry = new TaskNotifier(contextProvider, callbackManagerProvider, registrar);
    if (!(registry instanceof SingleCheckProvider)) {
      registry = new SingleCheckProvider<>(registry);
    }
    // Closes the registry cycle that TaskPlanner, TaskDispatcher, TaskWorkerFactory,
    // TaskConfigurator, TaskIdProvider, TaskExecutor and TaskCoordinator were given earlier.
    DelegatingProvider registryDelegate = (DelegatingProvider) registryProvider;
    if (registryDelegate.delegate != null) {
      throw new IllegalStateException();
    }
    registryDelegate.delegate = registry;
    Provider broadcaster = new TaskBroadcaster(contextProvider);
    if (!(broadcaster instanceof SingleCheckProvider)) {
      broadcaster = new SingleCheckProvider<>(broadcaster);
    }
    broadcasterProvider = broadcaster;
    // Built last because it needs both bound delegates plus the broadcaster, queue, sink and
    // executors.
    Provider completion = new TaskCompletionHub(contextHolderProvider, registryProvider, handleProvider, broadcasterProvider, queueProvider, executorHolderProvider, sinkProvider, executorProvider);
    if (!(completion instanceof SingleCheckProvider)) {
      completion = new SingleCheckProvider<>(completion);
    }
    completionProvider = completion;
    if ((Object) new TaskLifecycle(completion, contextProvider) instanceof SingleCheckProvider) {
    }
  }
}
