/*
 * Builds the ipcontrol ConfigurationManagerProvider from a DeviceManager and the core
 * InstallationManager through LightMyFireModule. create stores the module with one Provider per
 * input. Each get call resolves the device manager and then the installation manager, and the
 * static method calls the module and throws NullPointerException if it returns null. DeviceManager
 * is also an input to the AssistantManagerIPC and AudioSettingsManagerIPC factories here.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.lightmyfire.core.installation.InstallationManager;
import io.zalvaro.lightmyfire.ipcontrol.setup.configuration.ConfigurationManagerProvider;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;

public final class LightMyFireModule_ProvideConfigurationManagerProviderFactory implements Factory<ConfigurationManagerProvider> {
  private final LightMyFireModule module;

  private final Provider<DeviceManager> deviceManagerProvider;

  /**
   * Typed by the lightmyfire core InstallationManager, not the InstallationModule that the other
   * factories in this package hold.
   */
  private final Provider<InstallationManager> installationManagerProvider;

  private LightMyFireModule_ProvideConfigurationManagerProviderFactory(LightMyFireModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<InstallationManager> installationManagerProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
  }

  @Override
  public ConfigurationManagerProvider get() {
    return provideConfigurationManagerProvider(module, deviceManagerProvider.get(), installationManagerProvider.get());
  }

  public static LightMyFireModule_ProvideConfigurationManagerProviderFactory create(
      LightMyFireModule module, Provider<DeviceManager> deviceManagerProvider,
      Provider<InstallationManager> installationManagerProvider) {
    return new LightMyFireModule_ProvideConfigurationManagerProviderFactory(module, deviceManagerProvider, installationManagerProvider);
  }

  public static ConfigurationManagerProvider provideConfigurationManagerProvider(
      LightMyFireModule instance, DeviceManager deviceManager,
      InstallationManager installationManager) {
    // checkNotNullFromProvides returns the module's value unchanged when it is not null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationManagerProvider(deviceManager, installationManager));
  }
}
