package io.zalvaro.blaze.dagger.component;

import android.bluetooth.BluetoothManager;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.announcement.AnnouncementManager;
import io.zalvaro.blaze.announcement.ProductRenamingAnnouncement;
import io.zalvaro.blaze.battery.BatteryChargeWatcher;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.bugreport.BugReportManager;
import io.zalvaro.blaze.common.lightmyfire.hardware.HardwareManagerMeta;
import io.zalvaro.blaze.common.lightmyfire.network.NetworkManagerMeta;
import io.zalvaro.blaze.common.lightmyfire.settings.audio.AudioSettingsManagerMeta;
import io.zalvaro.blaze.common.lightmyfire.source.SourceManagerMeta;
import io.zalvaro.blaze.common.lightmyfire.source.aux.MetaAuxConfigurationMonitor;
import io.zalvaro.blaze.common.lightmyfire.source.aux.MetaManoloConfigurationMonitor;
import io.zalvaro.blaze.common.lightmyfire.topology.TopologyManagerMeta;
import io.zalvaro.blaze.common.lightmyfire.update.UpdateManagerMeta;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.common.usecase.setup.ObserveNonSetupDevicesUseCase;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule;
import io.zalvaro.blaze.dagger.module.ApplicationModule;
import io.zalvaro.blaze.dagger.module.BootstrapModule;
import io.zalvaro.blaze.dagger.module.GroupingModule;
import io.zalvaro.blaze.dagger.module.InstallationModule;
import io.zalvaro.blaze.dagger.module.LightMyFireModule;
import io.zalvaro.blaze.dagger.module.MyFavoriteThingsModule;
import io.zalvaro.blaze.dagger.module.PlayerModule;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideEmptyPlayerSelectorPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideObserveNonSetupDevicesUseCaseFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidePlayerControllerPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidePlayerSelectorPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesPlayerControllerScreenPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule;
import io.zalvaro.blaze.dagger.module.SetupModule;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule;
import io.zalvaro.blaze.dagger.module.UpdateModule;
import io.zalvaro.blaze.dagger.module.UtilsModule;
import io.zalvaro.blaze.dagger.module.VolumeModule;
import io.zalvaro.blaze.dagger.module.VolumeModule_ProvideVolumePresenterFactory;
import io.zalvaro.blaze.grouping.GroupingDialogPresenter;
import io.zalvaro.blaze.home.controller.PlayerControllerPresenter;
import io.zalvaro.blaze.home.controller.PlayerControllerScreenPresenter;
import io.zalvaro.blaze.home.selector.PlayerSelectorPresenter;
import io.zalvaro.blaze.home.selector.empty.EmptyPlayerSelectorPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaAccountPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaLanguageSelectionPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaSetupPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AvailableAssistantsPresenter;
import io.zalvaro.blaze.home.settings.diablo.tips.presenters.DiabloTipsListPresenter;
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionManager;
import io.zalvaro.blaze.installation.CantTouchThisManager;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.installation.RoonMetadataManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.blaze.notification.MediaNotificationManager;
import io.zalvaro.blaze.settings.SupportManager;
import io.zalvaro.blaze.settings.account.edit.AccountEditPresenter;
import io.zalvaro.blaze.settings.account.info.AccountInfoPresenter;
import io.zalvaro.blaze.settings.bugReport.BugReportPresenter;
import io.zalvaro.blaze.settings.products.ProductsPresenter;
import io.zalvaro.blaze.settings.update.UpdateChecker;
import io.zalvaro.blaze.setup.coordinator.SetupCoordinator;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.ActivityMonitor;
import io.zalvaro.blaze.utils.BlazePowerManager;
import io.zalvaro.blaze.utils.background.BackgroundManager;
import io.zalvaro.blaze.utils.config.RemoteConfigManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;
import io.zalvaro.blaze.utils.rating.RatingManager;
import io.zalvaro.blaze.volume.VolumeDialogPresenter;
import io.zalvaro.blue.ConfigurationManager;
import io.zalvaro.canttouchthis.PowerManager;
import io.zalvaro.cometogether.GroupManager;
import io.zalvaro.cometogether.SynchronizabilityMonitor;
import io.zalvaro.fresh.UpdateCoordinatorManager;
import io.zalvaro.getthepartystarted.GtpsManager;
import io.zalvaro.imaslave4u.RoomCorrectionSetupManager;
import io.zalvaro.lightmyfire.assistants.AssistantManager;
import io.zalvaro.lightmyfire.assistants.alexa.AlexaConfigurationManager;
import io.zalvaro.lightmyfire.assistants.ipcontrol.AssistantManagerIPC;
import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourBrowser;
import io.zalvaro.lightmyfire.common.network.discovery.ipcontrol.IpControlServiceFilter;
import io.zalvaro.lightmyfire.common.network.ipcontrol.api.ApiProvider;
import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClientManager;
import io.zalvaro.lightmyfire.common.network.ipcontrol.client.IpControlClientProvider;
import io.zalvaro.lightmyfire.common.network.websocket.WsLinkProvider;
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
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.source.ipcontrol.SourceManagerIPC;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.lightmyfire.topology.ipcontrol.TopologyManagerIPC;
import io.zalvaro.lightmyfire.update.UpdateManager;
import io.zalvaro.lightmyfire.update.ipcontrol.UpdateManagerIPC;
import io.zalvaro.masterofpuppets.Topology;
import io.zalvaro.myfavoritethings.common.config.LocalConfigManager;
import io.zalvaro.myfavoritethings.permission.PermissionManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;
import io.zalvaro.roonraat.MetadataManager;
import io.zalvaro.theblueprint.common.BluetoothBroadcastListener;
import io.zalvaro.theblueprint.scanner.DeviceScanner;
import io.zalvaro.theblueprint.scheduler.TaskScheduler;
import io.zalvaro.whatsup.HostMonitor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Entry point to the application's object graph. It holds no state itself and is only reached
 * through builder().
 */
public final class DaggerAppComponent {
  /**
   * Never instantiated; the class exists only for the static builder() method and the nested
   * component.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Builder on every call. Each built component has its own set of providers, so two
   * builds do not share instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds one Provider per binding and the modules that the private factory methods below need.
   * The provider fields are not final and stay null until initialize and initialize2 have run in
   * the constructor. Any get() on them before that throws NullPointerException.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AccountEditPresenter> provideAccountEditPresenterProvider;

    private Provider<AccountInfoPresenter> provideAccountInfoPresenterProvider;

    private Provider<ActivityMonitor> provideActivityMonitorProvider;

    /**
     * Different type from provideActivityMonitorProvider. This one is the myfavoritethings
     * ActivityMonitor, not the blaze.utils one, so the two are not interchangeable.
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
     * Holds the lightmyfire ipcontrol DeviceManager. provideDeviceManagerProvider holds the
     * blaze.installation DeviceManager. The player presenters below use only this one.
     */
    private Provider<io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager> provideDeviceManagerProvider2;

    private Provider<DeviceScanner> provideDeviceScannerProvider;

    private Provider<DiabloTipsListPresenter> provideDiabloTipsListPresenterProvider;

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

    private Provider<io.zalvaro.liveislife.manolo.client.ConfigurationManager> provideManoloConfigurationManagerProvider;

    private Provider<MediaNotificationManager> provideMediaNotificationManagerProvider;

    private Provider<MetaManoloConfigurationMonitor> provideMetaManoloConfigurationMonitorProvider;

    /**
     * The field name says merged, but the type it holds is MetaAuxConfigurationMonitor.
     */
    private Provider<MetaAuxConfigurationMonitor> provideMetaMergedConfigurationMonitorProvider;

    private Provider<NetworkConfiguratorProvider> provideNetworkConfiguratorProvider;

    private Provider<NetworkManagerIPC> provideNetworkManagerIPCProvider;

    private Provider<NetworkManagerMeta> provideNetworkManagerMetaProvider;

    private Provider<NetworkManager> provideNetworkManagerProvider;

    private Provider<OkHttpClient> provideOkhttpClientProvider;

    private Provider<PermissionManager> providePermissionManagerProvider;

    /**
     * Holds BlazePowerManager, not the canttouchthis PowerManager, which lives in
     * providesCTTPowerManagerProvider.
     */
    private Provider<BlazePowerManager> providePowerManagementManagerProvider;

    /**
     * The name says product manager, but the type it holds is NodeAnalyzer.
     */
    private Provider<NodeAnalyzer> provideProductManagerProvider;

    private Provider<ProductRenamingAnnouncement> provideProductRenamingAnnouncementProvider;

    private Provider<ProductsPresenter> provideProductsPresenterProvider;

    private Provider<RenameFlowManager> provideRenameFlowManagerProvider;

    private Provider<ResourcesProvider> provideResourcesProvider;

    private Provider<RoomCorrectionManager> provideRoomCorrectionManagerProvider;

    private Provider<RoomCorrectionSetupManager> provideRoomCorrectionSetupManagerProvider;

    private Provider<MetadataManager> provideRoonMetadataManagerProvider;

    private Provider<SetupCoordinator> provideSetupCoordinatorProvider;

    private Provider<SourceManagerIPC> provideSourceManagerIPCProvider;

    private Provider<SourceManagerMeta> provideSourceManagerMetaProvider;

    private Provider<SourceManager> provideSourceManagerProvider;

    private Provider<SupportManager> provideSupportManagerProvider;

    private Provider<SynchronizabilityMonitor> provideSynchronizabilityMonitorProvider;

    private Provider<TaskScheduler> provideTaskSchedulerProvider;

    private Provider<TopologyManagerIPC> provideTopologyManagerIPCProvider;

    private Provider<TopologyManagerMeta> provideTopologyManagerMetaProvider;

    /**
     * Holds BlazeTopologyManager. The lightmyfire TopologyManager used by the volume and player
     * presenters is provideTopologyManagerProvider2.
     */
    private Provider<BlazeTopologyManager> provideTopologyManagerProvider;

    private Provider<TopologyManager> provideTopologyManagerProvider2;

    /**
     * Holds masterofpuppets Topology, a separate binding from both topology manager providers.
     */
    private Provider<Topology> provideTopologyProvider;

    private Provider<io.zalvaro.underthebridge.ConfigurationManager> provideUnderTheBridgeConfigurationManagerProvider;

    private Provider<UpdateChecker> provideUpdateCheckerProvider;

    private Provider<UpdateCoordinatorManager> provideUpdateCoordinatorProvider;

    private Provider<UpdateManagerIPC> provideUpdateManagerIPCProvider;

    private Provider<UpdateManagerMeta> provideUpdateManagerMetaProvider;

    private Provider<UpdateManager> provideUpdateManagerProvider;

    /**
     * The blaze.update.old UpdateManager. The lightmyfire UpdateManager is
     * provideUpdateManagerProvider.
     */
    private Provider<io.zalvaro.blaze.update.old.UpdateManager> provideUpdateManagerProvider2;

    private Provider<UserManager> provideUserManagerProvider;

    private Provider<WsLinkProvider> provideWsLinkProvider;

    private Provider<io.zalvaro.blaze.installation.AudioSettingsManager> providesAudioSettingsManagerProvider;

    private Provider<io.zalvaro.canttouchthis.ConfigurationManager> providesCTTConfigurationManagerProvider;

    private Provider<CantTouchThisManager> providesCTTManagerProvider;

    private Provider<PowerManager> providesCTTPowerManagerProvider;

    private Provider<LiveIsLifeConfigManager> providesLiveIsLifeConfigurationManagerProvider;

    private Provider<io.zalvaro.blaze.utils.config.LocalConfigManager> providesLocalConfigManagerProvider;

    private Provider<RatingManager> providesRatingManagerProvider;

    private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

    private Provider<RoonMetadataManager> providesRoonMetadataManagerProvider;

    private Provider<io.zalvaro.settingthesystem.consumer.AudioSettingsManager> providesSTSAudioSettingsManagerProvider;

    /**
     * Self-reference kept as a final field so the component can pass itself on without capturing
     * this elsewhere.
     */
    private final AppComponentImpl appComponentImpl = this;

    private final VolumeModule volumeModule;

    private final PlayerModule playerModule;

    private final InstallationModule installationModule;

    private final SettingsModule settingsModule;

    private final UpdateModule updateModule;

    private final SetupModule setupModule;

    /**
     * All fourteen modules must be non-null references as far as the fields assigned here are
     * concerned. Only six are stored, because the private presenter methods read those directly.
     * The other eight are only handed to initialize and initialize2.
     */
    private AppComponentImpl(AndroidUtilsModule androidUtilsModuleParam,
        ApplicationModule applicationModuleParam, BootstrapModule bootstrapModuleParam,
        InstallationModule installationModuleParam, GroupingModule groupingModuleParam,
        PlayerModule playerModuleParam, SettingsModule settingsModuleParam,
        SetupModule setupModuleParam, UpdateModule updateModuleParam, UtilsModule utilsModuleParam,
        VolumeModule volumeModuleParam, TheBlueprintModule theBlueprintModuleParam,
        LightMyFireModule lightMyFireModuleParam,
        MyFavoriteThingsModule myFavoriteThingsModuleParam) {

      // These module fields are assigned before initialize runs, so they are already set whenever
      // the initialize steps or the presenter methods read them.
      this.volumeModule = volumeModuleParam;
      this.playerModule = playerModuleParam;
      this.installationModule = installationModuleParam;
      this.settingsModule = settingsModuleParam;
      this.updateModule = updateModuleParam;
      this.setupModule = setupModuleParam;
      // initialize must run before initialize2. Both fill the provider fields that the presenter
      // methods below call get() on.
      initialize(androidUtilsModuleParam, applicationModuleParam, bootstrapModuleParam, installationModuleParam, groupingModuleParam, playerModuleParam, settingsModuleParam, setupModuleParam, updateModuleParam, utilsModuleParam, volumeModuleParam, theBlueprintModuleParam, lightMyFireModuleParam, myFavoriteThingsModuleParam);
      initialize2(androidUtilsModuleParam, applicationModuleParam, bootstrapModuleParam, installationModuleParam, groupingModuleParam, playerModuleParam, settingsModuleParam, setupModuleParam, updateModuleParam, utilsModuleParam, volumeModuleParam, theBlueprintModuleParam, lightMyFireModuleParam, myFavoriteThingsModuleParam);

    }

    /**
     * Each call invokes the module factory again and keeps no result here. Whether the three
     * managers passed in are shared depends on how their providers were bound during
     * initialization.
     */
    private VolumeDialogPresenter volumeDialogPresenter() {
      return VolumeModule_ProvideVolumePresenterFactory.provideVolumePresenter(volumeModule, provideTopologyManagerProvider2.get(), provideGroupStateManagerProvider.get(), provideSourceManagerProvider.get());
    }

    /**
     * Not cached. playerSelectorPresenter and emptyPlayerSelectorPresenter each call this
     * separately, so they never receive the same use case object from this component.
     */
    private ObserveNonSetupDevicesUseCase observeNonSetupDevicesUseCase() {
      return PlayerModule_ProvideObserveNonSetupDevicesUseCaseFactory.provideObserveNonSetupDevicesUseCase(playerModule, provideDeviceManagerProvider2.get(), provideBlazeSetupManagerProvider.get());
    }

    /**
     * Argument order must match the factory method's parameter order. Several arguments are
     * distinct manager types that come from similarly named providers, such as the lightmyfire
     * TopologyManager from provideTopologyManagerProvider2.
     */
    private PlayerSelectorPresenter playerSelectorPresenter() {
      return PlayerModule_ProvidePlayerSelectorPresenterFactory.providePlayerSelectorPresenter(playerModule, provideTopologyManagerProvider2.get(), provideDeviceManagerProvider2.get(), provideSourceManagerProvider.get(), provideGroupStateManagerProvider.get(), provideInstallationManagerProvider.get(), observeNonSetupDevicesUseCase());
    }

    /**
     * Uses the same installation, topology and setup manager providers as playerSelectorPresenter.
     * It builds its own ObserveNonSetupDevicesUseCase through a separate call.
     */
    private EmptyPlayerSelectorPresenter emptyPlayerSelectorPresenter() {
      return PlayerModule_ProvideEmptyPlayerSelectorPresenterFactory.provideEmptyPlayerSelectorPresenter(playerModule, provideInstallationManagerProvider.get(), provideTopologyManagerProvider2.get(), provideBlazeSetupManagerProvider.get(), observeNonSetupDevicesUseCase());
    }

    /**
     * Shares providesRatingManagerProvider with playerControllerPresenter. Both presenters see the
     * same RatingManager only if that provider is bound to return a single instance.
     */
    private PlayerControllerScreenPresenter playerControllerScreenPresenter() {
      return PlayerModule_ProvidesPlayerControllerScreenPresenterFactory.providesPlayerControllerScreenPresenter(playerModule, providesRatingManagerProvider.get());
    }

    /**
     * Pulls nine dependencies on every call, each through get(). A new presenter is requested from
     * the module factory each time, and none is kept here.
     */
    private PlayerControllerPresenter playerControllerPresenter() {
      return PlayerModule_ProvidePlayerControllerPresenterFactory.providePlayerControllerPresenter(playerModule, provideGroupStateManagerProvider.get(), provideTopologyManagerProvider2.get(), provideSourceManagerProvider.get(), provideAudioSettingsManagerProvider.get(), provideHardwareManagerProvider.get(), providesRatingManagerProvider.get(), provideKeystoreManagerProvider.get(), provideResourcesProvider.get());
    }

  }
}
