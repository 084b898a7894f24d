package io.zalvaro.blaze.dagger.component;

import android.bluetooth.BluetoothManager;

import dagger.internal.DoubleCheck;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.announcement.AnnouncementManager;
import io.zalvaro.blaze.battery.BatteryChargeWatcher;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.bugreport.BugReportManager;
import io.zalvaro.blaze.common.lightmyfire.hardware.HardwareManagerMeta;
import io.zalvaro.blaze.common.lightmyfire.network.NetworkManagerMeta;
import io.zalvaro.blaze.common.lightmyfire.settings.audio.AudioSettingsManagerMeta;
import io.zalvaro.blaze.common.lightmyfire.source.aux.MetaAuxConfigurationMonitor;
import io.zalvaro.blaze.common.lightmyfire.source.aux.MetaManoloConfigurationMonitor;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule_ProvideActivityMonitorFactory;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule_ProvideBackgroundManagerFactory;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule_ProvideConnectivityManagerFactory;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule_ProvideKeystoreManagerFactory;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule_ProvidePowerManagementManagerFactory;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule_ProvideResourcesProviderFactory;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule_ProvidesLocalConfigManagerFactory;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule_ProvidesRatingManagerFactory;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule_ProvidesRemoteConfigManagerFactory;
import io.zalvaro.blaze.dagger.module.ApplicationModule;
import io.zalvaro.blaze.dagger.module.ApplicationModule_ProvideApplicationFactory;
import io.zalvaro.blaze.dagger.module.BootstrapModule;
import io.zalvaro.blaze.dagger.module.BootstrapModule_ProvideBootstrapperFactory;
import io.zalvaro.blaze.dagger.module.GroupingModule;
import io.zalvaro.blaze.dagger.module.GroupingModule_ProvideGroupingDialogPresenterFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideBlueConfigurationManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideDeviceManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideGroupManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideGtpsManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideHostMonitorFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideIMASlave4UManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideInstallationManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideMediaNotificationManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideRoonMetadataManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideSynchronizabilityMonitorFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideTopologyFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideTopologyManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideUnderTheBridgeConfigurationManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvidesAudioSettingsManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvidesCTTConfigurationManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvidesCTTManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvidesCTTPowerManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvidesLiveIsLifeConfigurationManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvidesRoonMetadataManagerFactory;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvidesSTSAudioSettingsManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideAlexaConfigurationManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideApiProviderFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideAssistantManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideAssistantManagerIPCFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideAudioSettingsManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideAudioSettingsManagerIPCFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideAudioSettingsManagerMetaFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideBonjourBrowserFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideConfigurationManagerProviderFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideDevialetBleDeviceProviderFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideDeviceManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideHardwareManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideHardwareManagerIPCFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideHardwareManagerMetaFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideIPCDeviceScannerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideIPCSetupManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideIpControlClientManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideIpControlClientProviderFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideIpControlServiceFilterFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideManoloConfigurationManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideMetaManoloConfigurationMonitorFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideMetaMergedConfigurationMonitorFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideNetworkConfiguratorProviderFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideNetworkManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideNetworkManagerIPCFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideNetworkManagerMetaFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideOkhttpClientFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideSourceManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideSourceManagerIPCFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideSourceManagerMetaFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideTopologyManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideTopologyManagerIPCFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideTopologyManagerMetaFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideUpdateManagerFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideUpdateManagerIPCFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideUpdateManagerMetaFactory;
import io.zalvaro.blaze.dagger.module.LightMyFireModule_ProvideWsLinkProviderFactory;
import io.zalvaro.blaze.dagger.module.MyFavoriteThingsModule;
import io.zalvaro.blaze.dagger.module.MyFavoriteThingsModule_ProvideActivityMonitorFactory;
import io.zalvaro.blaze.dagger.module.MyFavoriteThingsModule_ProvideLocalConfigManagerFactory;
import io.zalvaro.blaze.dagger.module.MyFavoriteThingsModule_ProvidePermissionManagerFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideAlexaAccountPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideAlexaLanguageSelectionPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideAlexaSetupPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideAvailableAssistantsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideGroupStateManagerFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideRenameFlowManagerFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideRoomCorrectionManagerFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideRoomCorrectionSetupManagerFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvideAccountEditPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvideAccountInfoPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvideBugReportManagerFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvideBugReportPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvideProductsPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideBlazeSetupManagerFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideSetupCoordinatorFactory;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule_ProvideBluetoothBroadcastListenerFactory;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule_ProvideBluetoothManagerFactory;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule_ProvideDeviceScannerFactory;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule_ProvideTaskSchedulerFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateCheckerFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateCoordinatorFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateManagerFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideAnnouncementManagerFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideBatteryChargeWatcherFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideProductManagerFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideProductRenamingAnnouncementFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideSupportManagerFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideUserManagerFactory;
import io.zalvaro.blaze.dagger.module.VolumeModule;
import io.zalvaro.blaze.grouping.GroupingDialogPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaAccountPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaLanguageSelectionPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaSetupPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AvailableAssistantsPresenter;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.blaze.notification.MediaNotificationManager;
import io.zalvaro.blaze.settings.account.edit.AccountEditPresenter;
import io.zalvaro.blaze.settings.account.info.AccountInfoPresenter;
import io.zalvaro.blaze.settings.bugReport.BugReportPresenter;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.utils.ActivityMonitor;
import io.zalvaro.blaze.utils.background.BackgroundManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.blue.ConfigurationManager;
import io.zalvaro.cometogether.GroupManager;
import io.zalvaro.getthepartystarted.GtpsManager;
import io.zalvaro.lightmyfire.assistants.AssistantManager;
import io.zalvaro.lightmyfire.assistants.alexa.AlexaConfigurationManager;
import io.zalvaro.lightmyfire.assistants.ipcontrol.AssistantManagerIPC;
import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourBrowser;
import io.zalvaro.lightmyfire.common.network.discovery.ipcontrol.IpControlServiceFilter;
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.ApiProvider;
import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClientManager;
import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClientProvider;
import io.zalvaro.lightmyfire.hardware.HardwareManager;
import io.zalvaro.lightmyfire.hardware.ipcontrol.HardwareManagerIPC;
import io.zalvaro.lightmyfire.network.NetworkManager;
import io.zalvaro.lightmyfire.network.ipcontrol.NetworkManagerIPC;
import io.zalvaro.lightmyfire.settings.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.settings.audio.ipcontrol.AudioSettingsManagerIPC;
import io.zalvaro.lightmyfire.setup.IPCSetupManager;
import io.zalvaro.lightmyfire.setup.providers.ConfigurationManagerProvider;
import io.zalvaro.lightmyfire.setup.providers.DevialetBleDeviceProvider;
import io.zalvaro.lightmyfire.setup.providers.NetworkConfiguratorProvider;
import io.zalvaro.lightmyfire.setup.scan.IPCSetupScanner;
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager;
import io.zalvaro.myfavoritethings.permission.PermissionManager;
import io.zalvaro.theblueprint.common.BluetoothBroadcastListener;
import io.zalvaro.theblueprint.scanner.DeviceScanner;
import io.zalvaro.whatsup.HostMonitor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds the application-wide object graph. All wiring lives in the nested implementation, which
 * the enclosing class only wraps.
 */
public final class DaggerAppComponent {

  /**
   * Each binding is kept as a Provider field, not as a built object. Nothing is constructed until
   * some caller invokes get() on a field. One field per binding means each wrapper can hand out
   * exactly one instance.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Fields are only assigned in initialize. Before that call they are null, and anything that
     * reads them gets null back.
     */
    private Provider<AccountEditPresenter> provideAccountEditPresenterProvider;

    private Provider<AccountInfoPresenter> provideAccountInfoPresenterProvider;

    private Provider<ActivityMonitor> provideActivityMonitorProvider;

    /**
     * This is a different type from provideActivityMonitorProvider, although both come from the
     * same application provider. Consumers are split between the two: some factories below take
     * the first, others take this one. Swapping them changes which monitor instance a consumer
     * observes.
     */
    private Provider<io.zalvaro.myfavoritethings.common.utils.ActivityMonitor> provideActivityMonitorProvider2;

    private Provider<AlexaAccountPresenter> provideAlexaAccountPresenterProvider;

    private Provider<AlexaConfigurationManager> provideAlexaConfigurationManagerProvider;

    private Provider<AlexaLanguageSelectionPresenter> provideAlexaLanguageSelectionPresenterProvider;

    private Provider<AlexaSetupPresenter> provideAlexaSetupPresenterProvider;

    private Provider<AnnouncementManager> provideAnnouncementManagerProvider;

    private Provider<ApiProvider> provideApiProvider;

    private Provider<BlazeApplication> provideApplicationProvider;

    private Provider<AssistantManagerIPC> provideAssistantManagerIPCProvider;

    private Provider<AssistantManager> provideAssistantManagerProvider;

    private Provider<AudioSettingsManagerIPC> provideAudioSettingsManagerIPCProvider;

    private Provider<AudioSettingsManagerMeta> provideAudioSettingsManagerMetaProvider;

    private Provider<AudioSettingsManager> provideAudioSettingsManagerProvider;

    private Provider<AvailableAssistantsPresenter> provideAvailableAssistantsPresenterProvider;

    private Provider<BackgroundManager> provideBackgroundManagerProvider;

    private Provider<BatteryChargeWatcher> provideBatteryChargeWatcherProvider;

    private Provider<BlazeSetupManager> provideBlazeSetupManagerProvider;

    private Provider<ConfigurationManager> provideBlueConfigurationManagerProvider;

    private Provider<BluetoothBroadcastListener> provideBluetoothBroadcastListenerProvider;

    private Provider<BluetoothManager> provideBluetoothManagerProvider;

    private Provider<BonjourBrowser> provideBonjourBrowserProvider;

    private Provider<Bootstrapper> provideBootstrapperProvider;

    private Provider<BugReportManager> provideBugReportManagerProvider;

    private Provider<BugReportPresenter> provideBugReportPresenterProvider;

    private Provider<ConfigurationManagerProvider> provideConfigurationManagerProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<DevialetBleDeviceProvider> provideDevialetBleDeviceProvider;

    private Provider<DeviceManager> provideDeviceManagerProvider;

    /**
     * This is a separate type from provideDeviceManagerProvider. The IPC-side managers are built
     * on this one, while the installation-side managers use the other.
     */
    private Provider<io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager> provideDeviceManagerProvider2;

    private Provider<DeviceScanner> provideDeviceScannerProvider;

    private Provider<GroupManager> provideGroupManagerProvider;

    private Provider<GroupStateManager> provideGroupStateManagerProvider;

    private Provider<GroupingDialogPresenter> provideGroupingDialogPresenterProvider;

    private Provider<GtpsManager> provideGtpsManagerProvider;

    private Provider<HardwareManagerIPC> provideHardwareManagerIPCProvider;

    private Provider<HardwareManagerMeta> provideHardwareManagerMetaProvider;

    private Provider<HardwareManager> provideHardwareManagerProvider;

    private Provider<HostMonitor> provideHostMonitorProvider;

    private Provider<IMASlave4UManager> provideIMASlave4UManagerProvider;

    private Provider<IPCSetupScanner> provideIPCDeviceScannerProvider;

    private Provider<IPCSetupManager> provideIPCSetupManagerProvider;

    private Provider<InstallationManager> provideInstallationManagerProvider;

    private Provider<IpControlClientManager> provideIpControlClientManagerProvider;

    private Provider<IpControlClientProvider> provideIpControlClientProvider;

    private Provider<IpControlServiceFilter> provideIpControlServiceFilterProvider;

    private Provider<KeystoreManager> provideKeystoreManagerProvider;

    private Provider<LocalConfigManager> provideLocalConfigManagerProvider;

    /**
     * This is a different ConfigurationManager type from the one in
     * provideBlueConfigurationManagerProvider. Only the meta Manolo monitor consumes it.
     */
    private Provider<io.zalvaro.liveislife.manolo.client.ConfigurationManager> provideManoloConfigurationManagerProvider;

    private Provider<MediaNotificationManager> provideMediaNotificationManagerProvider;

    private Provider<MetaManoloConfigurationMonitor> provideMetaManoloConfigurationMonitorProvider;

    /**
     * The field is typed as MetaAuxConfigurationMonitor even though its name says "merged". The
     * source manager meta consumes it under this type.
     */
    private Provider<MetaAuxConfigurationMonitor> provideMetaMergedConfigurationMonitorProvider;

    private Provider<NetworkConfiguratorProvider> provideNetworkConfiguratorProvider;

    private Provider<NetworkManagerIPC> provideNetworkManagerIPCProvider;

    private Provider<NetworkManagerMeta> provideNetworkManagerMetaProvider;

    private Provider<NetworkManager> provideNetworkManagerProvider;

    private Provider<OkHttpClient> provideOkhttpClientProvider;

    private Provider<PermissionManager> providePermissionManagerProvider;

    /**
     * Fills every provider field, in dependency order. Each Factory.create call captures the
     * Provider references it receives at the moment it is called. If a dependency field is still
     * null at that point, the factory keeps that null. The failure then surfaces only later, when
     * get() reaches it. For example, provideGroupManagerProvider takes provideTopologyProvider, so
     * the topology assignment must stay above it. When adding or moving a line, every provider it
     * passes must already be assigned higher up. No objects are created here; all construction is
     * deferred to the first get().
     */
    private void initialize(final AndroidUtilsModule androidUtilsModule,
        final ApplicationModule applicationModule, final BootstrapModule bootstrapModule,
        final InstallationModule installationModule, final GroupingModule groupingModule,
        final PlayerModule playerModule, final SettingsModule settingsModule,
        final SetupModule setupModule, final UpdateModule updateModule,
        final UtilsModule utilsModule, final VolumeModule volumeModule,
        final TheBlueprintModule theBlueprintModule, final LightMyFireModule lightMyFireModule,
        final MyFavoriteThingsModule myFavoriteThingsModule) {
      // The application provider is the root. Many bindings below capture it, so it has to be
      // assigned first.
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModule));
      // DoubleCheck.provider wraps the factory so that the first get() runs it once and caches the
      // result. Every later get(), from any thread, returns that same cached object. Repeating
      // this for every binding is what makes each manager shared rather than rebuilt per request.
      this.provideActivityMonitorProvider = DoubleCheck.provider(AndroidUtilsModule_ProvideActivityMonitorFactory.create(androidUtilsModule, provideApplicationProvider));
      this.provideActivityMonitorProvider2 = DoubleCheck.provider(MyFavoriteThingsModule_ProvideActivityMonitorFactory.create(myFavoriteThingsModule, provideApplicationProvider));
      this.providePowerManagementManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvidePowerManagementManagerFactory.create(androidUtilsModule, provideApplicationProvider));
      // Takes the second activity monitor, so it must follow the assignment of
      // provideActivityMonitorProvider2.
      this.providePermissionManagerProvider = DoubleCheck.provider(MyFavoriteThingsModule_ProvidePermissionManagerFactory.create(myFavoriteThingsModule, provideApplicationProvider, provideActivityMonitorProvider2));
      // Needs the application, the second activity monitor and the permission manager. All three
      // are assigned just above.
      this.provideConnectivityManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvideConnectivityManagerFactory.create(androidUtilsModule, provideApplicationProvider, provideActivityMonitorProvider2, providePermissionManagerProvider));
      this.provideSetupCoordinatorProvider = DoubleCheck.provider(SetupModule_ProvideSetupCoordinatorFactory.create(setupModule));
      this.provideGtpsManagerProvider = DoubleCheck.provider(InstallationModule_ProvideGtpsManagerFactory.create(installationModule));
      // Topology is captured by the group manager, topology manager, topology manager meta, source
      // manager meta and synchronizability monitor. It must therefore stay ahead of all of them.
      this.provideTopologyProvider = DoubleCheck.provider(InstallationModule_ProvideTopologyFactory.create(installationModule));
      this.provideDeviceManagerProvider = DoubleCheck.provider(InstallationModule_ProvideDeviceManagerFactory.create(installationModule));
      this.provideGroupManagerProvider = DoubleCheck.provider(InstallationModule_ProvideGroupManagerFactory.create(installationModule, provideTopologyProvider));
      // Combines topology, device manager and group manager. All three wrappers are shared, so the
      // topology manager sees the same topology instance that the group manager got.
      this.provideTopologyManagerProvider = DoubleCheck.provider(InstallationModule_ProvideTopologyManagerFactory.create(installationModule, provideTopologyProvider, provideDeviceManagerProvider, provideGroupManagerProvider));
      // Installation needs the connectivity manager assigned near the top. It is in turn captured
      // by the setup manager, the bootstrapper and the second update manager.
      this.provideInstallationManagerProvider = DoubleCheck.provider(InstallationModule_ProvideInstallationManagerFactory.create(installationModule, provideGtpsManagerProvider, provideTopologyManagerProvider, provideConnectivityManagerProvider));
      // Takes six dependencies. The power management, setup coordinator and permission providers
      // are all assigned above this line.
      this.provideBlazeSetupManagerProvider = DoubleCheck.provider(SetupModule_ProvideBlazeSetupManagerFactory.create(setupModule, provideApplicationProvider, providePowerManagementManagerProvider, provideSetupCoordinatorProvider, provideInstallationManagerProvider, providePermissionManagerProvider, provideConnectivityManagerProvider));
      this.provideIMASlave4UManagerProvider = DoubleCheck.provider(InstallationModule_ProvideIMASlave4UManagerFactory.create(installationModule));
      this.providesLiveIsLifeConfigurationManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesLiveIsLifeConfigurationManagerFactory.create(installationModule));
      this.provideRoonMetadataManagerProvider = DoubleCheck.provider(InstallationModule_ProvideRoonMetadataManagerFactory.create(installationModule));
      // The provides-variant wraps the provide-variant of the Roon metadata manager. The inner one
      // is also handed directly to the source manager meta. Both consumers therefore share one
      // underlying instance.
      this.providesRoonMetadataManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesRoonMetadataManagerFactory.create(installationModule, provideRoonMetadataManagerProvider));
      this.providesSTSAudioSettingsManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesSTSAudioSettingsManagerFactory.create(installationModule));
      // Wraps the STS audio settings manager. The audio settings meta further down receives the
      // same STS instance.
      this.providesAudioSettingsManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesAudioSettingsManagerFactory.create(installationModule, providesSTSAudioSettingsManagerProvider));
      this.provideRoomCorrectionSetupManagerProvider = DoubleCheck.provider(PlayerModule_ProvideRoomCorrectionSetupManagerFactory.create(playerModule));
      this.providesCTTConfigurationManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesCTTConfigurationManagerFactory.create(installationModule));
      this.providesCTTManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesCTTManagerFactory.create(installationModule, providesCTTConfigurationManagerProvider));
      // The room correction manager draws on three separate chains: room correction setup,
      // IMASlave4U and the CTT manager (which itself needs the CTT configuration manager). All
      // three are assigned above.
      this.provideRoomCorrectionManagerProvider = DoubleCheck.provider(PlayerModule_ProvideRoomCorrectionManagerFactory.create(playerModule, provideRoomCorrectionSetupManagerProvider, provideIMASlave4UManagerProvider, providesCTTManagerProvider));
      this.provideUserManagerProvider = DoubleCheck.provider(UtilsModule_ProvideUserManagerFactory.create(utilsModule, provideActivityMonitorProvider));
      this.provideHostMonitorProvider = DoubleCheck.provider(InstallationModule_ProvideHostMonitorFactory.create(installationModule));
      // The meta topology manager reuses the installation-side topology, device and group managers
      // plus the host monitor. It therefore observes the same instances as
      // provideTopologyManagerProvider.
      this.provideTopologyManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideTopologyManagerMetaFactory.create(lightMyFireModule, provideTopologyProvider, provideDeviceManagerProvider, provideGroupManagerProvider, provideIMASlave4UManagerProvider, provideHostMonitorProvider));
      this.provideBonjourBrowserProvider = DoubleCheck.provider(LightMyFireModule_ProvideBonjourBrowserFactory.create(lightMyFireModule, provideApplicationProvider));
      this.provideIpControlServiceFilterProvider = DoubleCheck.provider(LightMyFireModule_ProvideIpControlServiceFilterFactory.create(lightMyFireModule));
      // One OkHttpClient is shared by the websocket link provider and the API provider, because
      // both capture this same wrapper.
      this.provideOkhttpClientProvider = DoubleCheck.provider(LightMyFireModule_ProvideOkhttpClientFactory.create(lightMyFireModule));
      this.provideWsLinkProvider = DoubleCheck.provider(LightMyFireModule_ProvideWsLinkProviderFactory.create(lightMyFireModule, provideOkhttpClientProvider));
      this.provideApiProvider = DoubleCheck.provider(LightMyFireModule_ProvideApiProviderFactory.create(lightMyFireModule, provideOkhttpClientProvider));
      // Needs both the websocket link provider and the API provider, so it must follow both.
      this.provideIpControlClientProvider = DoubleCheck.provider(LightMyFireModule_ProvideIpControlClientProviderFactory.create(lightMyFireModule, provideWsLinkProvider, provideApiProvider));
      // The IP control client manager joins Bonjour discovery, the service filter and the client
      // provider. Every IPC-side manager below reaches the network through this chain.
      this.provideIpControlClientManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideIpControlClientManagerFactory.create(lightMyFireModule, provideBonjourBrowserProvider, provideIpControlServiceFilterProvider, provideIpControlClientProvider));
      // The second device manager depends only on the IP control client manager. The topology,
      // source, hardware, audio, assistant, network and update IPC managers all capture it, so it
      // must precede every one of them.
      this.provideDeviceManagerProvider2 = DoubleCheck.provider(LightMyFireModule_ProvideDeviceManagerFactory.create(lightMyFireModule, provideIpControlClientManagerProvider));
      this.provideTopologyManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideTopologyManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2));
      // The second topology manager merges the meta and IPC topology managers. It is distinct from
      // provideTopologyManagerProvider, which has no IPC side. Consumers choose one or the other
      // explicitly, for example the bootstrapper and the account presenters use this one.
      this.provideTopologyManagerProvider2 = DoubleCheck.provider(LightMyFireModule_ProvideTopologyManagerFactory.create(lightMyFireModule, provideTopologyManagerMetaProvider, provideTopologyManagerIPCProvider));
      this.provideBlueConfigurationManagerProvider = DoubleCheck.provider(InstallationModule_ProvideBlueConfigurationManagerFactory.create(installationModule));
      this.provideManoloConfigurationManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideManoloConfigurationManagerFactory.create(lightMyFireModule));
      this.provideMetaManoloConfigurationMonitorProvider = DoubleCheck.provider(LightMyFireModule_ProvideMetaManoloConfigurationMonitorFactory.create(lightMyFireModule, provideManoloConfigurationManagerProvider));
      // The merged monitor is built from the Manolo monitor alone, which in turn is built from the
      // Manolo configuration manager. This three-step order must be kept.
      this.provideMetaMergedConfigurationMonitorProvider = DoubleCheck.provider(LightMyFireModule_ProvideMetaMergedConfigurationMonitorFactory.create(lightMyFireModule, provideMetaManoloConfigurationMonitorProvider));
      // Depends on the Blue configuration manager, the Roon metadata manager and the merged
      // monitor. That is why those assignments sit between the IPC chain and this line.
      this.provideSourceManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideSourceManagerMetaFactory.create(lightMyFireModule, provideTopologyManagerMetaProvider, provideTopologyProvider, provideBlueConfigurationManagerProvider, provideRoonMetadataManagerProvider, provideMetaMergedConfigurationMonitorProvider));
      this.provideSourceManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideSourceManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideTopologyManagerIPCProvider));
      // Merges meta and IPC source managers, following the same pattern as topology, hardware,
      // audio settings, network and update.
      this.provideSourceManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideSourceManagerFactory.create(lightMyFireModule, provideSourceManagerMetaProvider, provideSourceManagerIPCProvider));
      this.provideSynchronizabilityMonitorProvider = DoubleCheck.provider(InstallationModule_ProvideSynchronizabilityMonitorFactory.create(installationModule, provideTopologyProvider));
      this.providesCTTPowerManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesCTTPowerManagerFactory.create(installationModule));
      // The hardware meta manager needs the CTT power manager and the GTPS manager, both assigned
      // just above or near the top.
      this.provideHardwareManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideHardwareManagerMetaFactory.create(lightMyFireModule, provideTopologyManagerMetaProvider, providesCTTPowerManagerProvider, provideGtpsManagerProvider));
      this.provideHardwareManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideHardwareManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideTopologyManagerIPCProvider));
      this.provideHardwareManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideHardwareManagerFactory.create(lightMyFireModule, provideHardwareManagerMetaProvider, provideHardwareManagerIPCProvider));
      this.provideResourcesProvider = DoubleCheck.provider(AndroidUtilsModule_ProvideResourcesProviderFactory.create(androidUtilsModule, provideApplicationProvider));
      // The group state manager is the widest join in the graph. It pulls in the second topology
      // manager, the merged source manager, the synchronizability monitor, the merged hardware
      // manager and resources. Each of these has to be complete first, so this line sits after all
      // the meta/IPC merges it uses.
      this.provideGroupStateManagerProvider = DoubleCheck.provider(PlayerModule_ProvideGroupStateManagerFactory.create(playerModule, provideTopologyManagerProvider2, provideSourceManagerProvider, provideSynchronizabilityMonitorProvider, provideHardwareManagerProvider, provideResourcesProvider));
      this.provideMediaNotificationManagerProvider = DoubleCheck.provider(InstallationModule_ProvideMediaNotificationManagerFactory.create(installationModule, provideApplicationProvider, provideActivityMonitorProvider, provideGroupStateManagerProvider));
      this.provideKeystoreManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvideKeystoreManagerFactory.create(androidUtilsModule, provideApplicationProvider));
      // Product renaming announcements need the keystore manager, so the keystore is assigned one
      // line earlier.
      this.provideProductRenamingAnnouncementProvider = DoubleCheck.provider(UtilsModule_ProvideProductRenamingAnnouncementFactory.create(utilsModule, provideKeystoreManagerProvider));
      this.provideAnnouncementManagerProvider = DoubleCheck.provider(UtilsModule_ProvideAnnouncementManagerFactory.create(utilsModule, provideActivityMonitorProvider, provideProductRenamingAnnouncementProvider));
      this.providesRemoteConfigManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvidesRemoteConfigManagerFactory.create(androidUtilsModule));
      this.provideUpdateCoordinatorProvider = DoubleCheck.provider(UpdateModule_ProvideUpdateCoordinatorFactory.create(updateModule));
      this.provideUpdateManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideUpdateManagerMetaFactory.create(lightMyFireModule, provideUpdateCoordinatorProvider));
      this.provideLocalConfigManagerProvider = DoubleCheck.provider(MyFavoriteThingsModule_ProvideLocalConfigManagerFactory.create(myFavoriteThingsModule, provideApplicationProvider));
      // The IPC update manager uses provideLocalConfigManagerProvider from MyFavoriteThingsModule.
      // It does not use providesLocalConfigManagerProvider from AndroidUtilsModule; the two are
      // separate bindings.
      this.provideUpdateManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideUpdateManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideLocalConfigManagerProvider));
      // Besides the meta and IPC parts, the merged update manager also takes the merged hardware
      // manager. Hardware must therefore be complete before this line.
      this.provideUpdateManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideUpdateManagerFactory.create(lightMyFireModule, provideUpdateManagerMetaProvider, provideUpdateManagerIPCProvider, provideHardwareManagerProvider));
      this.provideUpdateCheckerProvider = DoubleCheck.provider(UpdateModule_ProvideUpdateCheckerFactory.create(updateModule, provideUpdateManagerProvider, provideActivityMonitorProvider2));
      this.provideBatteryChargeWatcherProvider = DoubleCheck.provider(UtilsModule_ProvideBatteryChargeWatcherFactory.create(utilsModule, provideHardwareManagerProvider, provideActivityMonitorProvider2));
      // The bootstrapper captures both the installation manager and the second topology manager.
      // Both must already be wired, together with the user manager from higher up.
      this.provideBootstrapperProvider = DoubleCheck.provider(BootstrapModule_ProvideBootstrapperFactory.create(bootstrapModule, provideActivityMonitorProvider, provideKeystoreManagerProvider, provideConnectivityManagerProvider, provideInstallationManagerProvider, provideTopologyManagerProvider2, provideUserManagerProvider));
      this.provideBackgroundManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvideBackgroundManagerFactory.create(androidUtilsModule));
      // This second update manager comes from UpdateModule and is a separate binding from
      // provideUpdateManagerProvider, which merges the meta and IPC update managers. The update
      // checker and the bug report manager use the merged one, not this one.
      this.provideUpdateManagerProvider2 = DoubleCheck.provider(UpdateModule_ProvideUpdateManagerFactory.create(updateModule, provideBackgroundManagerProvider, provideApplicationProvider, provideInstallationManagerProvider, providePowerManagementManagerProvider));
      this.provideProductManagerProvider = DoubleCheck.provider(UtilsModule_ProvideProductManagerFactory.create(utilsModule, provideTopologyManagerProvider, provideIMASlave4UManagerProvider, provideDeviceManagerProvider));
      this.provideGroupingDialogPresenterProvider = DoubleCheck.provider(GroupingModule_ProvideGroupingDialogPresenterFactory.create(groupingModule, provideApplicationProvider, provideTopologyManagerProvider, provideProductManagerProvider, provideSynchronizabilityMonitorProvider));
      // This is AndroidUtilsModule's local config binding. Only the rating manager on the next
      // line consumes it.
      this.providesLocalConfigManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvidesLocalConfigManagerFactory.create(androidUtilsModule, provideApplicationProvider));
      // The rating manager is the only consumer of the remote config manager, which is assigned
      // well above.
      this.providesRatingManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvidesRatingManagerFactory.create(androidUtilsModule, providesLocalConfigManagerProvider, providesRemoteConfigManagerProvider, provideTopologyManagerProvider, provideActivityMonitorProvider));
      this.provideAudioSettingsManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideAudioSettingsManagerMetaFactory.create(lightMyFireModule, providesSTSAudioSettingsManagerProvider));
      this.provideAudioSettingsManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideAudioSettingsManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideTopologyManagerIPCProvider));
      // Audio settings follow the meta plus IPC pattern. The meta side is built on the STS manager
      // rather than on the topology meta.
      this.provideAudioSettingsManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideAudioSettingsManagerFactory.create(lightMyFireModule, provideAudioSettingsManagerMetaProvider, provideAudioSettingsManagerIPCProvider));
      this.provideUnderTheBridgeConfigurationManagerProvider = DoubleCheck.provider(InstallationModule_ProvideUnderTheBridgeConfigurationManagerFactory.create(installationModule));
      this.provideAssistantManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideAssistantManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideTopologyManagerIPCProvider));
      this.provideAssistantManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideAssistantManagerFactory.create(lightMyFireModule, provideAssistantManagerIPCProvider));
      // The bug report manager spans both sides: the IPC device manager, the merged update
      // manager, connectivity, user, keystore and the first activity monitor.
      this.provideBugReportManagerProvider = DoubleCheck.provider(SettingsModule_ProvideBugReportManagerFactory.create(settingsModule, provideDeviceManagerProvider2, provideUpdateManagerProvider, provideConnectivityManagerProvider, provideUserManagerProvider, provideKeystoreManagerProvider, provideActivityMonitorProvider));
      this.provideBugReportPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideBugReportPresenterFactory.create(settingsModule, provideBugReportManagerProvider));
      this.provideSupportManagerProvider = DoubleCheck.provider(UtilsModule_ProvideSupportManagerFactory.create(utilsModule));
      this.provideAccountInfoPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideAccountInfoPresenterFactory.create(settingsModule, provideUserManagerProvider, provideResourcesProvider, provideTopologyManagerProvider2));
      this.provideAccountEditPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideAccountEditPresenterFactory.create(settingsModule, provideUserManagerProvider, provideResourcesProvider));
      this.provideProductsPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideProductsPresenterFactory.create(settingsModule, provideTopologyManagerProvider2, provideResourcesProvider));
      this.provideBluetoothManagerProvider = DoubleCheck.provider(TheBlueprintModule_ProvideBluetoothManagerFactory.create(theBlueprintModule, provideApplicationProvider));
      this.provideDeviceScannerProvider = DoubleCheck.provider(TheBlueprintModule_ProvideDeviceScannerFactory.create(theBlueprintModule, provideBluetoothManagerProvider));
      // The IPC setup scanner combines the Bluetooth device scanner with the IPC device manager.
      // The scanner chain above it must therefore come first: Bluetooth manager, then device
      // scanner.
      this.provideIPCDeviceScannerProvider = DoubleCheck.provider(LightMyFireModule_ProvideIPCDeviceScannerFactory.create(lightMyFireModule, provideDeviceScannerProvider, provideDeviceManagerProvider2));
      this.provideBluetoothBroadcastListenerProvider = DoubleCheck.provider(TheBlueprintModule_ProvideBluetoothBroadcastListenerFactory.create(theBlueprintModule, provideApplicationProvider));
      this.provideTaskSchedulerProvider = DoubleCheck.provider(TheBlueprintModule_ProvideTaskSchedulerFactory.create(theBlueprintModule));
      // The BLE device provider needs the broadcast listener and the task scheduler, both assigned
      // on the two lines above.
      this.provideDevialetBleDeviceProvider = DoubleCheck.provider(LightMyFireModule_ProvideDevialetBleDeviceProviderFactory.create(lightMyFireModule, provideApplicationProvider, provideBluetoothBroadcastListenerProvider, provideTaskSchedulerProvider));
      this.provideNetworkConfiguratorProvider = DoubleCheck.provider(LightMyFireModule_ProvideNetworkConfiguratorProviderFactory.create(lightMyFireModule, provideDevialetBleDeviceProvider));
      this.provideConfigurationManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideConfigurationManagerProviderFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideTopologyManagerProvider2));
      this.provideAlexaConfigurationManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideAlexaConfigurationManagerFactory.create(lightMyFireModule, provideAssistantManagerProvider, provideTopologyManagerProvider2));
      // The IPC setup manager is the last join on the setup path. It needs the scanner, the
      // network configurator, the configuration manager, the Alexa configuration manager, the
      // assistant manager and the IPC device manager. Any of these moved below it would be
      // captured as null.
      this.provideIPCSetupManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideIPCSetupManagerFactory.create(lightMyFireModule, provideIPCDeviceScannerProvider, provideNetworkConfiguratorProvider, provideConfigurationManagerProvider, provideAlexaConfigurationManagerProvider, provideAssistantManagerProvider, provideDeviceManagerProvider2));
      this.provideRenameFlowManagerProvider = DoubleCheck.provider(PlayerModule_ProvideRenameFlowManagerFactory.create(playerModule, provideTopologyManagerProvider2));
      this.provideNetworkManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideNetworkManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2));
      this.provideNetworkManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideNetworkManagerMetaFactory.create(lightMyFireModule, provideGtpsManagerProvider));
      this.provideNetworkManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideNetworkManagerFactory.create(lightMyFireModule, provideNetworkManagerIPCProvider, provideNetworkManagerMetaProvider));
      this.provideAvailableAssistantsPresenterProvider = DoubleCheck.provider(PlayerModule_ProvideAvailableAssistantsPresenterFactory.create(playerModule, provideAssistantManagerProvider));
      this.provideAlexaLanguageSelectionPresenterProvider = DoubleCheck.provider(PlayerModule_ProvideAlexaLanguageSelectionPresenterFactory.create(playerModule, provideAssistantManagerProvider));
      this.provideAlexaAccountPresenterProvider = DoubleCheck.provider(PlayerModule_ProvideAlexaAccountPresenterFactory.create(playerModule, provideAssistantManagerProvider));
      // Of the assistant presenters, only the Alexa setup presenter also needs the second topology
      // manager and the Alexa configuration manager. The others use the assistant manager alone.
      this.provideAlexaSetupPresenterProvider = DoubleCheck.provider(PlayerModule_ProvideAlexaSetupPresenterFactory.create(playerModule, provideTopologyManagerProvider2, provideAlexaConfigurationManagerProvider));
    }

  }
}
