/*
 * Dagger factory for the default CoroutineDispatcher. Every call asks the CoroutineModule object
 * for the dispatcher and rejects null through checkNotNullFromProvides. The factory has no state,
 * so one instance is shared, and the holder class builds it on the first create() call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideDefaultDispatcherFactory
    implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher();
  }

  public static CoroutineModule_ProvideDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(
        CoroutineModule.INSTANCE.provideDefaultDispatcher());
  }

  private static final class InstanceHolder {
    static final CoroutineModule_ProvideDefaultDispatcherFactory INSTANCE =
        new CoroutineModule_ProvideDefaultDispatcherFactory();
  }
}
