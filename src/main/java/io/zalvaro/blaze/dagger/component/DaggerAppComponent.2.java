package io.zalvaro.blaze.dagger.component;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.common.usecase.sources.GetAvailableSourceCategoriesUseCase;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.dagger.module.InstallationModule;
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideMediaNotificationPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideAudioModesPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideAvailableSourceCategoriesUseCaseFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidePlayerInfoPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideSystemSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesAccessorySettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesAerobaseSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesBalancePresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesEqualizerPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesGroupSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesManoloSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesNightModeInfoPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesSourceSelectionPagerPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesSourceSelectionPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesTutorialPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesTwixOrientationChangePresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesTwixOrientationCheckPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesTwixSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvidesGeneralSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideAlexaConfigIntroPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCDeviceReadyPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCDeviceSelectionPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCMaydayPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCSetUpWifiCredentialPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCSetupPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCSystemNamingPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCSystemSetupPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateBatteryWarningPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateCheckPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateDialogPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateErrorPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateReadyPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateSuccessPresenterFactory;
import io.zalvaro.blaze.home.controller.NightModeInfoPresenter;
import io.zalvaro.blaze.home.controller.info.PlayerInfoPresenter;
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsPresenter;
import io.zalvaro.blaze.home.settings.accessory.AerobaseSettingsPresenter;
import io.zalvaro.blaze.home.settings.accessory.ManoloSettingsPresenter;
import io.zalvaro.blaze.home.settings.audiomodes.AudioModesPresenter;
import io.zalvaro.blaze.home.settings.balance.BalancePresenter;
import io.zalvaro.blaze.home.settings.equalizer.EqualizerPresenter;
import io.zalvaro.blaze.home.settings.group.GroupSettingsPresenter;
import io.zalvaro.blaze.home.settings.system.SystemSettingsPresenter;
import io.zalvaro.blaze.home.settings.twix.TwixSettingsPresenter;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionManager;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckPresenter;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingPresenter;
import io.zalvaro.blaze.home.sources.SourceSelectionPagerPresenter;
import io.zalvaro.blaze.home.sources.SourceSelectionPresenter;
import io.zalvaro.blaze.home.sources.tutorial.TutorialPresenter;
import io.zalvaro.blaze.installation.CantTouchThisManager;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.blaze.notification.MediaNotificationPresenter;
import io.zalvaro.blaze.settings.general.GeneralSettingsPresenter;
import io.zalvaro.blaze.settings.update.UpdateCheckPresenter;
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigIntroPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCDeviceSelectionPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupFailedPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupSuccessPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemNamePresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemSetupPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCWifiCredentialsPresenter;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.UpdateBatteryWarningPresenter;
import io.zalvaro.blaze.update.UpdateDialogPresenter;
import io.zalvaro.blaze.update.UpdateErrorPresenter;
import io.zalvaro.blaze.update.UpdateIntroPresenter;
import io.zalvaro.blaze.update.UpdateSuccessPresenter;
import io.zalvaro.blaze.utils.config.RemoteConfigManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;
import io.zalvaro.blaze.utils.rating.RatingManager;
import io.zalvaro.lightmyfire.assistants.AssistantManager;
import io.zalvaro.lightmyfire.assistants.alexa.AlexaConfigurationManager;
import io.zalvaro.lightmyfire.hardware.HardwareManager;
import io.zalvaro.lightmyfire.settings.audio.AudioSettingsManager;
import io.zalvaro.lightmyfire.setup.IPCSetupManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.lightmyfire.update.UpdateManager;
import io.zalvaro.myfavoritethings.permission.PermissionManager;
import io.zalvaro.myfavoritethings.resources.ResourcesProvider;
import io.zalvaro.whatsup.HostMonitor;

import javax.inject.Provider;

/*
 * Holds the provider fields and the private helper methods that build the player,
 * installation, settings, update and setup presenters from the shared managers.
 */
public final class DaggerAppComponent {
  /**
   * Implements AppComponent by keeping one Provider per shared manager; each private helper builds
   * one presenter by passing its module and the providers' current values to that module's static
   * factory method. Every call goes back to the factory, so no presenter instance is kept here.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * These Provider fields are not final, so they must all be assigned before any helper below
     * runs; a helper called earlier dereferences a null field and throws NullPointerException.
     */
    private Provider<BlazeApplication> provideApplicationProvider;

    private Provider<ResourcesProvider> provideResourcesProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<RatingManager> providesRatingManagerProvider;

    private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

    private Provider<RoomCorrectionManager> provideRoomCorrectionManagerProvider;

    /**
     * Holds a NodeAnalyzer despite the ProductManager field name; only the group settings
     * presenter uses it.
     */
    private Provider<NodeAnalyzer> provideProductManagerProvider;

    private Provider<CantTouchThisManager> providesCTTManagerProvider;

    /**
     * This is the io.dvlt.blaze BlazeTopologyManager; provideTopologyManagerProvider2 below holds
     * the lightmyfire TopologyManager. The two are different types, so swapping them in a factory
     * call does not compile.
     */
    private Provider<BlazeTopologyManager> provideTopologyManagerProvider;

    /**
     * The lightmyfire audio settings manager. The installation AudioSettingsManager is held
     * separately in providesAudioSettingsManagerProvider, which differs from this name by one
     * letter.
     */
    private Provider<AudioSettingsManager> provideAudioSettingsManagerProvider;

    private Provider<io.zalvaro.myfavoritethings.common.utils.ActivityMonitor> provideActivityMonitorProvider2;

    /**
     * The lightmyfire ipcontrol DeviceManager, passed only to the IP control setup presenter;
     * provideDeviceManagerProvider holds the installation DeviceManager.
     */
    private Provider<io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager> provideDeviceManagerProvider2;

    /**
     * The lightmyfire TopologyManager; most presenters take this one, while the group, accessory,
     * Manolo, Aerobase and Twix settings presenters take the BlazeTopologyManager above.
     */
    private Provider<TopologyManager> provideTopologyManagerProvider2;

    /**
     * The io.zalvaro.blaze.installation AudioSettingsManager, used only by the Twix settings and
     * audio modes presenters.
     */
    private Provider<io.zalvaro.blaze.installation.AudioSettingsManager> providesAudioSettingsManagerProvider;

    private Provider<SourceManager> provideSourceManagerProvider;

    private Provider<GroupStateManager> provideGroupStateManagerProvider;

    private Provider<LiveIsLifeConfigManager> providesLiveIsLifeConfigurationManagerProvider;

    private Provider<HardwareManager> provideHardwareManagerProvider;

    private Provider<AssistantManager> provideAssistantManagerProvider;

    private Provider<HostMonitor> provideHostMonitorProvider;

    /**
     * The io.zalvaro.blaze.installation DeviceManager, passed only to the Manolo settings presenter.
     */
    private Provider<DeviceManager> provideDeviceManagerProvider;

    private Provider<AlexaConfigurationManager> provideAlexaConfigurationManagerProvider;

    private Provider<IMASlave4UManager> provideIMASlave4UManagerProvider;

    private Provider<KeystoreManager> provideKeystoreManagerProvider;

    private Provider<UpdateManager> provideUpdateManagerProvider;

    private Provider<PermissionManager> providePermissionManagerProvider;

    private Provider<UserManager> provideUserManagerProvider;

    private Provider<IPCSetupManager> provideIPCSetupManagerProvider;

    /**
     * Each module is final and passed as the first argument to its factories, so every presenter
     * from one component comes from the same module instance.
     */
    private final PlayerModule playerModule;

    private final InstallationModule installationModule;

    private final SettingsModule settingsModule;

    private final UpdateModule updateModule;

    private final SetupModule setupModule;

    /**
     * Called by both the pager and player info helpers; each call builds a separate use case
     * instance.
     */
    private GetAvailableSourceCategoriesUseCase getAvailableSourceCategoriesUseCase(
        ) {
      return PlayerModule_ProvideAvailableSourceCategoriesUseCaseFactory.provideAvailableSourceCategoriesUseCase(playerModule, provideTopologyManagerProvider2.get());
    }

    private SourceSelectionPagerPresenter sourceSelectionPagerPresenter(
        ) {
      return PlayerModule_ProvidesSourceSelectionPagerPresenterFactory.providesSourceSelectionPagerPresenter(playerModule, getAvailableSourceCategoriesUseCase());
    }

    private SourceSelectionPresenter sourceSelectionPresenter(
        ) {
      // Arguments are positional and must follow the module method's parameter order. Here every
      // type differs, so a wrong order fails to compile; it would compile silently only if two
      // parameters shared a type.
      return PlayerModule_ProvidesSourceSelectionPresenterFactory.providesSourceSelectionPresenter(playerModule, provideTopologyManagerProvider2.get(), provideSourceManagerProvider.get(), providesLiveIsLifeConfigurationManagerProvider.get(), provideResourcesProvider.get());
    }

    private PlayerInfoPresenter playerInfoPresenter() {
      return PlayerModule_ProvidePlayerInfoPresenterFactory.providePlayerInfoPresenter(playerModule, provideSourceManagerProvider.get(), provideGroupStateManagerProvider.get(), getAvailableSourceCategoriesUseCase());
    }

    private GroupSettingsPresenter groupSettingsPresenter() {
      // Uses the BlazeTopologyManager, not the lightmyfire one.
      return PlayerModule_ProvidesGroupSettingsPresenterFactory.providesGroupSettingsPresenter(playerModule, provideTopologyManagerProvider.get(), provideProductManagerProvider.get());
    }

    private SystemSettingsPresenter systemSettingsPresenter() {
      return PlayerModule_ProvideSystemSettingsPresenterFactory.provideSystemSettingsPresenter(playerModule, provideTopologyManagerProvider2.get(), provideAudioSettingsManagerProvider.get(), provideHardwareManagerProvider.get(), provideAssistantManagerProvider.get(), provideResourcesProvider.get());
    }

    private AccessorySettingsPresenter accessorySettingsPresenter() {
      return PlayerModule_ProvidesAccessorySettingsPresenterFactory.providesAccessorySettingsPresenter(playerModule, provideHostMonitorProvider.get(), provideTopologyManagerProvider.get());
    }

    private ManoloSettingsPresenter manoloSettingsPresenter() {
      // Takes the installation DeviceManager, not the ipcontrol one used by IP control setup.
      return PlayerModule_ProvidesManoloSettingsPresenterFactory.providesManoloSettingsPresenter(playerModule, providesLiveIsLifeConfigurationManagerProvider.get(), provideDeviceManagerProvider.get(), provideTopologyManagerProvider.get());
    }

    private AerobaseSettingsPresenter aerobaseSettingsPresenter() {
      return PlayerModule_ProvidesAerobaseSettingsPresenterFactory.providesAerobaseSettingsPresenter(playerModule, provideTopologyManagerProvider.get());
    }

    private EqualizerPresenter equalizerPresenter() {
      return PlayerModule_ProvidesEqualizerPresenterFactory.providesEqualizerPresenter(playerModule, provideTopologyManagerProvider2.get(), provideAudioSettingsManagerProvider.get(), provideResourcesProvider.get());
    }

    private BalancePresenter balancePresenter() {
      return PlayerModule_ProvidesBalancePresenterFactory.providesBalancePresenter(playerModule, provideAudioSettingsManagerProvider.get());
    }

    private TwixSettingsPresenter twixSettingsPresenter() {
      // Takes the installation AudioSettingsManager, while equalizer, balance and system settings
      // take the lightmyfire one.
      return PlayerModule_ProvidesTwixSettingsPresenterFactory.providesTwixSettingsPresenter(playerModule, provideTopologyManagerProvider.get(), providesAudioSettingsManagerProvider.get(), provideRoomCorrectionManagerProvider.get(), providesCTTManagerProvider.get());
    }

    /**
     * Built by the OrientationChange factory; search by that name, not by the presenter type.
     */
    private TwixOrientationSettingPresenter twixOrientationSettingPresenter(
        ) {
      return PlayerModule_ProvidesTwixOrientationChangePresenterFactory.providesTwixOrientationChangePresenter(playerModule, provideIMASlave4UManagerProvider.get());
    }

    private TwixOrientationCheckPresenter twixOrientationCheckPresenter(
        ) {
      return PlayerModule_ProvidesTwixOrientationCheckPresenterFactory.providesTwixOrientationCheckPresenter(playerModule, provideKeystoreManagerProvider.get());
    }

    private AudioModesPresenter audioModesPresenter() {
      return PlayerModule_ProvideAudioModesPresenterFactory.provideAudioModesPresenter(playerModule, providesAudioSettingsManagerProvider.get());
    }

    private NightModeInfoPresenter nightModeInfoPresenter() {
      return PlayerModule_ProvidesNightModeInfoPresenterFactory.providesNightModeInfoPresenter(playerModule, providesRatingManagerProvider.get());
    }

    private TutorialPresenter tutorialPresenter() {
      return PlayerModule_ProvidesTutorialPresenterFactory.providesTutorialPresenter(playerModule, provideTopologyManagerProvider2.get(), provideSourceManagerProvider.get(), provideResourcesProvider.get());
    }

    private MediaNotificationPresenter mediaNotificationPresenter() {
      // The only helper using installationModule, and the only one that needs the application and
      // the activity monitor.
      return InstallationModule_ProvideMediaNotificationPresenterFactory.provideMediaNotificationPresenter(installationModule, provideApplicationProvider.get(), provideActivityMonitorProvider2.get(), provideSourceManagerProvider.get(), provideGroupStateManagerProvider.get());
    }

    private GeneralSettingsPresenter generalSettingsPresenter() {
      return SettingsModule_ProvidesGeneralSettingsPresenterFactory.providesGeneralSettingsPresenter(settingsModule, provideTopologyManagerProvider2.get(), providesRemoteConfigManagerProvider.get());
    }

    private UpdateCheckPresenter updateCheckPresenter() {
      // All six update presenters depend on nothing but UpdateManager.
      return UpdateModule_ProvideUpdateCheckPresenterFactory.provideUpdateCheckPresenter(updateModule, provideUpdateManagerProvider.get());
    }

    private UpdateDialogPresenter updateDialogPresenter() {
      return UpdateModule_ProvideUpdateDialogPresenterFactory.provideUpdateDialogPresenter(updateModule, provideUpdateManagerProvider.get());
    }

    /**
     * Built by the UpdateReady factory, not one named after UpdateIntroPresenter.
     */
    private UpdateIntroPresenter updateIntroPresenter() {
      return UpdateModule_ProvideUpdateReadyPresenterFactory.provideUpdateReadyPresenter(updateModule, provideUpdateManagerProvider.get());
    }

    private UpdateBatteryWarningPresenter updateBatteryWarningPresenter() {
      return UpdateModule_ProvideUpdateBatteryWarningPresenterFactory.provideUpdateBatteryWarningPresenter(updateModule, provideUpdateManagerProvider.get());
    }

    private UpdateErrorPresenter updateErrorPresenter() {
      return UpdateModule_ProvideUpdateErrorPresenterFactory.provideUpdateErrorPresenter(updateModule, provideUpdateManagerProvider.get());
    }

    private UpdateSuccessPresenter updateSuccessPresenter() {
      return UpdateModule_ProvideUpdateSuccessPresenterFactory.provideUpdateSuccessPresenter(updateModule, provideUpdateManagerProvider.get());
    }

    private IPCSetupPresenter iPCSetupPresenter() {
      // Takes the most dependencies of any setup presenter; the device manager is the ipcontrol
      // one, the topology manager the lightmyfire one.
      return SetupModule_ProvideIPCSetupPresenterFactory.provideIPCSetupPresenter(setupModule, providePermissionManagerProvider.get(), provideConnectivityManagerProvider.get(), provideIPCSetupManagerProvider.get(), provideDeviceManagerProvider2.get(), provideTopologyManagerProvider2.get());
    }

    private IPCDeviceSelectionPresenter iPCDeviceSelectionPresenter() {
      return SetupModule_ProvideIPCDeviceSelectionPresenterFactory.provideIPCDeviceSelectionPresenter(setupModule, provideIPCSetupManagerProvider.get());
    }

    /**
     * Built by the SystemNaming factory.
     */
    private IPCSystemNamePresenter iPCSystemNamePresenter() {
      return SetupModule_ProvideIPCSystemNamingPresenterFactory.provideIPCSystemNamingPresenter(setupModule, provideIPCSetupManagerProvider.get(), provideTopologyManagerProvider2.get(), provideResourcesProvider.get());
    }

    private IPCSystemSetupPresenter iPCSystemSetupPresenter() {
      return SetupModule_ProvideIPCSystemSetupPresenterFactory.provideIPCSystemSetupPresenter(setupModule, provideIPCSetupManagerProvider.get(), provideAlexaConfigurationManagerProvider.get());
    }

    /**
     * Built by the SetUpWifiCredential factory.
     */
    private IPCWifiCredentialsPresenter iPCWifiCredentialsPresenter() {
      return SetupModule_ProvideIPCSetUpWifiCredentialPresenterFactory.provideIPCSetUpWifiCredentialPresenter(setupModule, provideIPCSetupManagerProvider.get(), provideConnectivityManagerProvider.get());
    }

    /**
     * Built by the DeviceReady factory; the only setup presenter that takes UserManager.
     */
    private IPCSetupSuccessPresenter iPCSetupSuccessPresenter() {
      return SetupModule_ProvideIPCDeviceReadyPresenterFactory.provideIPCDeviceReadyPresenter(setupModule, provideIPCSetupManagerProvider.get(), provideUserManagerProvider.get());
    }

    /**
     * Built by the Mayday factory.
     */
    private IPCSetupFailedPresenter iPCSetupFailedPresenter() {
      return SetupModule_ProvideIPCMaydayPresenterFactory.provideIPCMaydayPresenter(setupModule, provideIPCSetupManagerProvider.get());
    }

    /**
     * Shares AlexaConfigurationManager with the IP control system setup presenter and
     * AssistantManager with system settings.
     */
    private AlexaConfigIntroPresenter alexaConfigIntroPresenter() {
      return SetupModule_ProvideAlexaConfigIntroPresenterFactory.provideAlexaConfigIntroPresenter(setupModule, provideAlexaConfigurationManagerProvider.get(), provideAssistantManagerProvider.get());
    }
  }
}
