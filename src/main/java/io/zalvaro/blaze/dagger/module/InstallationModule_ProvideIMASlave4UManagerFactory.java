/*
 * Supplies an IMASlave4UManager by calling the module's provideIMASlave4UManager on every get(),
 * with no dependencies and no caching in this class.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.installation.IMASlave4UManager;

public final class InstallationModule_ProvideIMASlave4UManagerFactory implements Factory<IMASlave4UManager> {
  private final InstallationModule module;

  public InstallationModule_ProvideIMASlave4UManagerFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public IMASlave4UManager get() {
    return provideIMASlave4UManager(module);
  }

  public static InstallationModule_ProvideIMASlave4UManagerFactory create(InstallationModule module) {
    return new InstallationModule_ProvideIMASlave4UManagerFactory(module);
  }

  public static IMASlave4UManager provideIMASlave4UManager(InstallationModule instance) {
    // A null return from the module is turned into a NullPointerException here instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideIMASlave4UManager());
  }
}
