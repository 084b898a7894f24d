/*
 * Exposes the unconfined CoroutineDispatcher from the CoroutineModule singleton as a Factory with
 * no fields and no dependencies. One shared factory instance therefore serves every caller.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideUnconfinedDispatcherFactory
    implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideUnconfinedDispatcher();
  }

  public static CoroutineModule_ProvideUnconfinedDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideUnconfinedDispatcher() {
    return Preconditions.checkNotNullFromProvides(
        CoroutineModule.INSTANCE.provideUnconfinedDispatcher());
  }

  /**
   * Holder class. The JVM creates INSTANCE lazily and only once, the first time create() touches
   * this class.
   */
  private static final class InstanceHolder {
    static final CoroutineModule_ProvideUnconfinedDispatcherFactory INSTANCE =
        new CoroutineModule_ProvideUnconfinedDispatcherFactory();
  }
}
