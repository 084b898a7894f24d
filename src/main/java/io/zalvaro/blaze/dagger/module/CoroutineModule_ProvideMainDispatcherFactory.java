/*
 * Supplies CoroutineModule's main dispatcher to Dagger. Each get() or provideMainDispatcher() call
 * fetches it anew and throws if it is null. create() returns a single instance that the nested
 * holder builds the first time it is touched.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideMainDispatcherFactory
    implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher();
  }

  public static CoroutineModule_ProvideMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(
        CoroutineModule.INSTANCE.provideMainDispatcher());
  }

  private static final class InstanceHolder {
    static final CoroutineModule_ProvideMainDispatcherFactory INSTANCE =
        new CoroutineModule_ProvideMainDispatcherFactory();
  }
}
