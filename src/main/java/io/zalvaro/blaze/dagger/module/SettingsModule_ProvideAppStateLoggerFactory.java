/*
 * Wires an AppStateLogger from fifteen collaborators: the application object, the Bonjour and
 * IP-control discovery browsers, and the device, topology, installation, update, source, audio
 * settings, hardware, network, assistant, topology history, connectivity and user account
 * managers. create stores the SettingsModule with one provider per collaborator. get resolves
 * every provider and forwards the results to the static provideAppStateLogger, which calls the
 * module method and rejects a null return. The same order, module first and then the fifteen
 * dependencies, runs through the constructor, create, get and both provide calls, so a new
 * dependency must go into the same position in every parameter list and call.
 */
package io.zalvaro.blaze.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.bugreport.AppStateLogger;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.lightmyfire.core.assistants.AssistantManager;
import io.zalvaro.lightmyfire.core.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.core.common.discovery.bonjour.BonjourBrowser;
import io.zalvaro.lightmyfire.core.hardware.HardwareManager;
import io.zalvaro.lightmyfire.core.history.TopologyHistoryManager;
import io.zalvaro.lightmyfire.core.installation.InstallationManager;
import io.zalvaro.lightmyfire.core.network.NetworkManager;
import io.zalvaro.lightmyfire.core.source.SourceManager;
import io.zalvaro.lightmyfire.core.topology.TopologyManager;
import io.zalvaro.lightmyfire.core.update.UpdateManager;
import io.zalvaro.lightmyfire.core.user.UserAccountManager;
import io.zalvaro.lightmyfire.ipcontrol.common.discovery.IpControlBrowser;
import io.zalvaro.lightmyfire.ipcontrol.topology.DeviceManager;

public final class SettingsModule_ProvideAppStateLoggerFactory
    implements Factory<AppStateLogger> {
  private final SettingsModule module;

  /**
   * The BlazeApplication arrives through a provider like every other dependency, so get asks for
   * it on each call instead of holding it.
   */
  private final Provider<BlazeApplication> applicationProvider;

  /**
   * Two discovery browsers are taken separately, this one for Bonjour and the next for IP control,
   * and both reach the module unchanged.
   */
  private final Provider<BonjourBrowser> bonjourBrowserProvider;

  private final Provider<IpControlBrowser> ipControlBrowserProvider;

  /**
   * DeviceManager comes from the ipcontrol topology package, while the TopologyManager on the next
   * field comes from the core topology package. They are separate slots in the argument list.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<TopologyManager> topologyManagerProvider;

  private final Provider<InstallationManager> installationManagerProvider;

  private final Provider<UpdateManager> updateManagerProvider;

  private final Provider<SourceManager> sourceManagerProvider;

  private final Provider<AudioSettingsManager> audioSettingsManagerProvider;

  private final Provider<HardwareManager> hardwareManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AssistantManager> assistantManagerProvider;

  /**
   * TopologyHistoryManager is a separate type from TopologyManager and has its own slot near the
   * end of the argument order.
   */
  private final Provider<TopologyHistoryManager> topologyHistoryManagerProvider;

  /**
   * This ConnectivityManager is io.zalvaro.blaze.utils.network's class, not android.net's.
   */
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<UserAccountManager> userAccountManagerProvider;

  /**
   * The constructor is private, so instances are made only through create. It just stores the
   * module and providers without calling any of them, so no dependency is built until get runs.
   */
  private SettingsModule_ProvideAppStateLoggerFactory(
      SettingsModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<BonjourBrowser> bonjourBrowserProvider,
      Provider<IpControlBrowser> ipControlBrowserProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<TopologyHistoryManager> topologyHistoryManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.bonjourBrowserProvider = bonjourBrowserProvider;
    this.ipControlBrowserProvider = ipControlBrowserProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.topologyManagerProvider = topologyManagerProvider;
    this.installationManagerProvider = installationManagerProvider;
    this.updateManagerProvider = updateManagerProvider;
    this.sourceManagerProvider = sourceManagerProvider;
    this.audioSettingsManagerProvider = audioSettingsManagerProvider;
    this.hardwareManagerProvider = hardwareManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.assistantManagerProvider = assistantManagerProvider;
    this.topologyHistoryManagerProvider = topologyHistoryManagerProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
  }

  @Override
  public AppStateLogger get() {
    // All fifteen providers are called on each get, in declaration order. A provider that throws
    // aborts construction before the module method is reached.
    return provideAppStateLogger(
        module,
        applicationProvider.get(),
        bonjourBrowserProvider.get(),
        ipControlBrowserProvider.get(),
        deviceManagerProvider.get(),
        topologyManagerProvider.get(),
        installationManagerProvider.get(),
        updateManagerProvider.get(),
        sourceManagerProvider.get(),
        audioSettingsManagerProvider.get(),
        hardwareManagerProvider.get(),
        networkManagerProvider.get(),
        assistantManagerProvider.get(),
        topologyHistoryManagerProvider.get(),
        connectivityManagerProvider.get(),
        userAccountManagerProvider.get());
  }

  /**
   * This is the static entry point for building the factory. It does not check its arguments, so a
   * null provider shows up only when get later dereferences it.
   */
  public static SettingsModule_ProvideAppStateLoggerFactory create(
      SettingsModule module,
      Provider<BlazeApplication> applicationProvider,
      Provider<BonjourBrowser> bonjourBrowserProvider,
      Provider<IpControlBrowser> ipControlBrowserProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<TopologyManager> topologyManagerProvider,
      Provider<InstallationManager> installationManagerProvider,
      Provider<UpdateManager> updateManagerProvider,
      Provider<SourceManager> sourceManagerProvider,
      Provider<AudioSettingsManager> audioSettingsManagerProvider,
      Provider<HardwareManager> hardwareManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AssistantManager> assistantManagerProvider,
      Provider<TopologyHistoryManager> topologyHistoryManagerProvider,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<UserAccountManager> userAccountManagerProvider) {
    return new SettingsModule_ProvideAppStateLoggerFactory(
        module,
        applicationProvider,
        bonjourBrowserProvider,
        ipControlBrowserProvider,
        deviceManagerProvider,
        topologyManagerProvider,
        installationManagerProvider,
        updateManagerProvider,
        sourceManagerProvider,
        audioSettingsManagerProvider,
        hardwareManagerProvider,
        networkManagerProvider,
        assistantManagerProvider,
        topologyHistoryManagerProvider,
        connectivityManagerProvider,
        userAccountManagerProvider);
  }

  /**
   * Lets callers that already hold resolved instances build the logger without a factory object.
   * The positional order must match the module method's parameter list exactly.
   */
  public static AppStateLogger provideAppStateLogger(
      SettingsModule instance,
      BlazeApplication application,
      BonjourBrowser bonjourBrowser,
      IpControlBrowser ipControlBrowser,
      DeviceManager deviceManager,
      TopologyManager topologyManager,
      InstallationManager installationManager,
      UpdateManager updateManager,
      SourceManager sourceManager,
      AudioSettingsManager audioSettingsManager,
      HardwareManager hardwareManager,
      NetworkManager networkManager,
      AssistantManager assistantManager,
      TopologyHistoryManager topologyHistoryManager,
      ConnectivityManager connectivityManager,
      UserAccountManager userAccountManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; otherwise
    // it passes the module's logger back as is.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAppStateLogger(
            application,
            bonjourBrowser,
            ipControlBrowser,
            deviceManager,
            topologyManager,
            installationManager,
            updateManager,
            sourceManager,
            audioSettingsManager,
            hardwareManager,
            networkManager,
            assistantManager,
            topologyHistoryManager,
            connectivityManager,
            userAccountManager));
  }
}
