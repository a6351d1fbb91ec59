/*
 * Provider that builds a new TaskBundle from the current queue, context holder and logger each
 * time it is asked.
 */
package app.task.core;

import app.task.inject.Provider;

public final class TripleProvider implements Provider {
  public final Provider<TaskQueue> queueProvider;

  public final Provider<ContextHolder> contextHolderProvider;

  public final Provider<TaskLogger> loggerProvider;

  public TripleProvider(Provider<TaskQueue> queue, Provider<ContextHolder> contextHolder, Provider<TaskLogger> logger) {
      this.queueProvider = queue;
      this.contextHolderProvider = contextHolder;
      this.loggerProvider = logger;
  }

  @Override
  public final Object get() {
    // The three providers are read in argument order, queue first and logger last, on every call.
    return new TaskBundle(queueProvider.get(), contextHolderProvider.get(), loggerProvider.get());
  }
}
