/*
 * Builds the IPCSetupManager from fifteen collaborators: the application, a setup scanner, network
 * configurator and configuration manager providers, assistant and source configuration managers,
 * audio settings, sources, devices, topology, network, hardware, user accounts and updates. create
 * captures LightMyFireModule and one provider for each collaborator. Each get resolves all fifteen
 * and passes them by position to the static provide method, which calls the module and throws if
 * it returns null. Nothing is cached, so every get means fifteen provider lookups and a new module
 * call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.lightmyfire.core.assistants.AssistantManager;
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager;
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.network.NetworkManager;
import io.zalvaro.lightmyfire.core.setup.scan.SetupDevice;
import io.zalvaro.lightmyfire.core.setup.scan.SetupScanner;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;
import io.zalvaro.lightmyfire.core.user.UserAccountManager;
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager;
import io.zalvaro.lightmyfire.ipcontrol.setup.configuration.ConfigurationManagerProvider;
import io.zalvaro.lightmyfire.ipcontrol.setup.connection.NetworkConfiguratorProvider;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;

public final class LightMyFireModule_ProvideIPCSetupManagerFactory implements Factory<IPCSetupManager> {
  private final LightMyFireModule module;

  /**
   * The application is supplied as the concrete BlazeApplication type, so the graph must bind that
   * class rather than a general application type.
   */
  private final Provider<BlazeApplication> applicationProvider;

  /**
   * The provider is typed to SetupScanner<SetupDevice>. Generic type arguments are part of the
   * binding key, so a scanner bound for another device type won't satisfy it.
   */
  private final Provider<SetupScanner<SetupDevice>> scannerProvider;

  /**
   * This field and the next hold NetworkConfiguratorProvider and ConfigurationManagerProvider
   * objects. The setup manager receives those provider objects, not a configurator or
   * configuration manager directly.
   */
  private final Provider<NetworkConfiguratorProvider> networkConfiguratorProvider;

  private final Provider<ConfigurationManagerProvider> configurationManagerProvider;

  private final Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider;

  private final Provider<AssistantManager> assistantManagerProvider;

  private final Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  /**
   * DeviceManager comes from the ipcontrol topology package. The TopologyManager in a later field
   * is the core type from a different package.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  /**
   * This is the same core HardwareManager type that
   * LightMyFireModule_ProvideHardwareManagerFactory produces from the meta and IPC managers.
   */
  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  /**
   * Each of the fifteen providers has a distinct type, so passing one in the wrong position here
   * or in create fails to compile.
   */
  private LightMyFireModule_ProvideIPCSetupManagerFactory(LightMyFireModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<SetupScanner<SetupDevice>> scannerProvider,
      Provider<NetworkConfiguratorProvider> networkConfiguratorProvider,
      Provider<ConfigurationManagerProvider> configurationManagerProvider,
      Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SourceManager> sourceManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.scannerProvider = scannerProvider;
    this.networkConfiguratorProvider = networkConfiguratorProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.alexaConfigurationManagerProvider = alexaConfigurationManagerProvider;
    this.assistantManagerProvider = assistantManagerProvider;
    this.chromecastConfigurationManagerProvider = chromecastConfigurationManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
  }

  @Override
  public IPCSetupManager get() {
    // Java evaluates the arguments left to right, so the application is requested first and the
    // update manager last. If a provider throws, the remaining lookups are skipped and no setup
    // manager is built.
    return provideIPCSetupManager(module, applicationProvider.get(), scannerProvider.get(), networkConfiguratorProvider.get(), configurationManagerProvider.get(), alexaConfigurationManagerProvider.get(), assistantManagerProvider.get(), chromecastConfigurationManagerProvider.get(), audioSettingsManagerProvider.get(), sourceManagerProvider.get(), deviceManagerProvider.get(), topologyManagerProvider.get(), networkManagerProvider.get(), hardwareManagerProvider.get(), userAccountManagerProvider.get(), updateManagerProvider.get());
  }

  /**
   * This is the only way to get an instance, since the constructor is private. It takes the
   * providers unresolved, so none of the fifteen dependencies is created until get runs.
   */
  public static LightMyFireModule_ProvideIPCSetupManagerFactory create(LightMyFireModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<SetupScanner<SetupDevice>> scannerProvider,
      Provider<NetworkConfiguratorProvider> networkConfiguratorProvider,
      Provider<ConfigurationManagerProvider> configurationManagerProvider,
      Provider<AlexaConfigurationManager> alexaConfigurationManagerProvider,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<ChromecastConfigurationManager> chromecastConfigurationManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<SourceManager> sourceManagerProvider, Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<UserAccountManager> userAccountManagerProvider,
      Provider<UpdateManager> updateManagerProvider) {
    return new LightMyFireModule_ProvideIPCSetupManagerFactory(module, applicationProvider, scannerProvider, networkConfiguratorProvider, configurationManagerProvider, alexaConfigurationManagerProvider, assistantManagerProvider, chromecastConfigurationManagerProvider, audioSettingsManagerProvider, sourceManagerProvider, deviceManagerProvider, topologyManagerProvider, networkManagerProvider, hardwareManagerProvider, userAccountManagerProvider, updateManagerProvider);
  }

  /**
   * The method is static, so a caller holding all fifteen resolved values can build the setup
   * manager without the factory. The parameters keep the same order as the fields.
   */
  public static IPCSetupManager provideIPCSetupManager(LightMyFireModule instance,
      BlazeApplication application, SetupScanner<SetupDevice> scanner,
      NetworkConfiguratorProvider networkConfigurator,
      ConfigurationManagerProvider configurationManager,
      AlexaConfigurationManager alexaConfigurationManager, AssistantManager assistantManager,
      ChromecastConfigurationManager chromecastConfigurationManager,
      AudioSettingsManager audioSettingsManager, SourceManager sourceManager,
      DeviceManager deviceManager, TopologyManager topologyManager, NetworkManager networkManager,
      HardwareManager hardwareManager, UserAccountManager userAccountManager,
      UpdateManager updateManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module's
    // provideIPCSetupManager returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIPCSetupManager(application, scanner, networkConfigurator, configurationManager, alexaConfigurationManager, assistantManager, chromecastConfigurationManager, audioSettingsManager, sourceManager, deviceManager, topologyManager, networkManager, hardwareManager, userAccountManager, updateManager));
  }
}
