/*
 * Dagger factory for SupportManager that needs nothing but the UtilsModule. Each get() asks the
 * module's provideSupportManager for a value and fails with NullPointerException if that value is
 * null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.settings.SupportManager;

public final class UtilsModule_ProvideSupportManagerFactory implements Factory<SupportManager> {
  private final UtilsModule module;

  private UtilsModule_ProvideSupportManagerFactory(UtilsModule module) {
    this.module = module;
  }

  @Override
  public SupportManager get() {
    return provideSupportManager(module);
  }

  /**
   * The module reference is kept as passed and used on every get().
   */
  public static UtilsModule_ProvideSupportManagerFactory create(UtilsModule module) {
    return new UtilsModule_ProvideSupportManagerFactory(module);
  }

  public static SupportManager provideSupportManager(UtilsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSupportManager());
  }
}
