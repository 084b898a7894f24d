/*
 * Supplies a canttouchthis PowerManager. create stores the InstallationModule, and get forwards to
 * the static method, which calls the module and throws NullPointerException if the module returns
 * null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.canttouchthis.PowerManager;

public final class InstallationModule_ProvidesCTTPowerManagerFactory implements Factory<PowerManager> {
  private final InstallationModule module;

  private InstallationModule_ProvidesCTTPowerManagerFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public PowerManager get() {
    return providesCTTPowerManager(module);
  }

  public static InstallationModule_ProvidesCTTPowerManagerFactory create(InstallationModule module) {
    return new InstallationModule_ProvidesCTTPowerManagerFactory(module);
  }

  /**
   * Being static, this can produce the value from a module without building a factory.
   */
  public static PowerManager providesCTTPowerManager(InstallationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesCTTPowerManager());
  }
}
