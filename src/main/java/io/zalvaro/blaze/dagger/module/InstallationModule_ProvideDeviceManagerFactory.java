/*
 * Supplies DeviceManager by calling InstallationModule.provideDeviceManager on each get().
 * create() stores the module, and the static helper throws NullPointerException when the module
 * returns null.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.installation.DeviceManager;

public final class InstallationModule_ProvideDeviceManagerFactory
    implements Factory<DeviceManager> {
  private final InstallationModule module;

  private InstallationModule_ProvideDeviceManagerFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public DeviceManager get() {
    return provideDeviceManager(module);
  }

  public static InstallationModule_ProvideDeviceManagerFactory create(InstallationModule module) {
    return new InstallationModule_ProvideDeviceManagerFactory(module);
  }

  /**
   * Public and static so a caller with only the module can obtain a DeviceManager without building
   * this factory.
   */
  public static DeviceManager provideDeviceManager(InstallationModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceManager());
  }
}
