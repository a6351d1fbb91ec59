/*
 * Provider that wraps the context holder from its source provider in a new TaskState on each call.
 */
package app.task.core;

import app.task.inject.Provider;

public final class WrappingProvider implements Provider {
  public final Provider<ContextHolder> provider;

  public WrappingProvider(Provider<ContextHolder> provider) {
      this.provider = provider;
  }

  @Override
  public final Object get() {
    return new TaskState(provider.get());
  }
}
