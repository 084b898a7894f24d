/*
 * Supplies HostMonitor through InstallationModule.provideHostMonitor. create() binds the module,
 * and every get() calls it again; a null from the module becomes a NullPointerException.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.whatsup.HostMonitor;

public final class InstallationModule_ProvideHostMonitorFactory implements Factory<HostMonitor> {
  private final InstallationModule module;

  private InstallationModule_ProvideHostMonitorFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public HostMonitor get() {
    return provideHostMonitor(module);
  }

  public static InstallationModule_ProvideHostMonitorFactory create(InstallationModule module) {
    return new InstallationModule_ProvideHostMonitorFactory(module);
  }

  public static HostMonitor provideHostMonitor(InstallationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideHostMonitor());
  }
}
