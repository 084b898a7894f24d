/*
 * Supplies the IO CoroutineDispatcher to Dagger. get() asks CoroutineModule for it on each call
 * and fails at once on null. create() returns one shared, stateless instance that the holder class
 * builds on first use.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideIoDispatcherFactory
    implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher();
  }

  public static CoroutineModule_ProvideIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(
        CoroutineModule.INSTANCE.provideIoDispatcher());
  }

  private static final class InstanceHolder {
    static final CoroutineModule_ProvideIoDispatcherFactory INSTANCE =
        new CoroutineModule_ProvideIoDispatcherFactory();
  }
}
