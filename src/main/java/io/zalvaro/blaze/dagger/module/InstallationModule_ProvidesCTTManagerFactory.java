/*
 * Supplies a CantTouchThisManager built by the module's providesCTTManager from a
 * ConfigurationManager obtained afresh from its provider on every get().
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.installation.CantTouchThisManager;
import io.zalvaro.canttouchthis.ConfigurationManager;

import javax.inject.Provider;

public final class InstallationModule_ProvidesCTTManagerFactory implements Factory<CantTouchThisManager> {
  private final InstallationModule module;

  /**
   * Resolved only inside get(), so the ConfigurationManager need not exist when this factory is
   * constructed.
   */
  private final Provider<ConfigurationManager> managerProvider;

  public InstallationModule_ProvidesCTTManagerFactory(InstallationModule module,
      Provider<ConfigurationManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public CantTouchThisManager get() {
    return providesCTTManager(module, managerProvider.get());
  }

  public static InstallationModule_ProvidesCTTManagerFactory create(InstallationModule module,
      Provider<ConfigurationManager> managerProvider) {
    return new InstallationModule_ProvidesCTTManagerFactory(module, managerProvider);
  }

  public static CantTouchThisManager providesCTTManager(InstallationModule instance,
      ConfigurationManager manager) {
    // Throws NullPointerException when the module returns null, so no null CantTouchThisManager
    // leaves this method.
    return Preconditions.checkNotNullFromProvides(instance.providesCTTManager(manager));
  }
}
