/*
 * Builds the application's object graph and supplies its dependencies. A Builder collects fourteen
 * module objects and creates a default for each one except ApplicationModule, then hands them all
 * to AppComponentImpl. Its two initialize methods turn each shared binding into a lazily created
 * singleton held in a Provider field. Screens, dialogs and services are filled by inject
 * overloads, which either read those shared providers or call private methods that build a new
 * presenter on every call. The player, settings, update, setup and system-settings component
 * classes hold only a reference back to AppComponentImpl, so all of them share its one set of
 * singletons.
 */
package io.zalvaro.blaze.dagger.component;

import android.bluetooth.BluetoothManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.StartActivity;
import io.zalvaro.blaze.StartActivity_MembersInjector;
import io.zalvaro.blaze.announcement.AnnouncementManager;
import io.zalvaro.blaze.announcement.ProductRenamingAnnouncement;
import io.zalvaro.blaze.announcement.ProductRenamingAnnouncementDialog;
import io.zalvaro.blaze.announcement.ProductRenamingAnnouncementDialog_MembersInjector;
import io.zalvaro.blaze.base.ConnectedActivity;
import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.battery.BatteryChargeWatcher;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.bootstrap.MissingWiFiConnectivityActivity;
import io.zalvaro.blaze.bootstrap.MissingWiFiConnectivityActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.OnboardingActivity;
import io.zalvaro.blaze.bootstrap.OnboardingActivity_MembersInjector;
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
import io.zalvaro.blaze.common.usecase.sources.GetAvailableSourceCategoriesUseCase;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.dagger.DaggerInitializer;
import io.zalvaro.blaze.dagger.DaggerInitializer_MembersInjector;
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
import io.zalvaro.blaze.dagger.module.InstallationModule_ProvideMediaNotificationPresenterFactory;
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
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideAudioModesPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideAvailableAssistantsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideAvailableSourceCategoriesUseCaseFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideDiabloTipsListPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideEmptyPlayerSelectorPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideGroupStateManagerFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideObserveNonSetupDevicesUseCaseFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidePlayerControllerPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidePlayerInfoPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidePlayerSelectorPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideRenameFlowManagerFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideRoomCorrectionManagerFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideRoomCorrectionSetupManagerFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideSystemSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesAccessorySettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesAerobaseSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesBalancePresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesEqualizerPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesGroupSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesManoloSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesNightModeInfoPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesPlayerControllerScreenPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesSourceSelectionPagerPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesSourceSelectionPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesTutorialPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesTwixOrientationChangePresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesTwixOrientationCheckPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesTwixSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesTwixTipsListPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvideAccountEditPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvideAccountInfoPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvideBugReportManagerFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvideBugReportPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvideProductsPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule_ProvidesGeneralSettingsPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideAlexaConfigIntroPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideBlazeSetupManagerFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCDeviceReadyPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCDeviceSelectionPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCMaydayPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCSetUpWifiCredentialPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCSetupPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCSystemNamingPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideIPCSystemSetupPresenterFactory;
import io.zalvaro.blaze.dagger.module.SetupModule_ProvideSetupCoordinatorFactory;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule_ProvideBluetoothBroadcastListenerFactory;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule_ProvideBluetoothManagerFactory;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule_ProvideDeviceScannerFactory;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule_ProvideTaskSchedulerFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateBatteryWarningPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateCheckPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateCheckerFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateCoordinatorFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateDialogPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateErrorPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateManagerFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateReadyPresenterFactory;
import io.zalvaro.blaze.dagger.module.UpdateModule_ProvideUpdateSuccessPresenterFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideAnnouncementManagerFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideBatteryChargeWatcherFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideProductManagerFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideProductRenamingAnnouncementFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideSupportManagerFactory;
import io.zalvaro.blaze.dagger.module.UtilsModule_ProvideUserManagerFactory;
import io.zalvaro.blaze.dagger.module.VolumeModule;
import io.zalvaro.blaze.dagger.module.VolumeModule_ProvideVolumePresenterFactory;
import io.zalvaro.blaze.grouping.GroupingDialogImp;
import io.zalvaro.blaze.grouping.GroupingDialogImp_MembersInjector;
import io.zalvaro.blaze.grouping.GroupingDialogPresenter;
import io.zalvaro.blaze.home.controller.NightModeInfoDialog;
import io.zalvaro.blaze.home.controller.NightModeInfoDialog_MembersInjector;
import io.zalvaro.blaze.home.controller.NightModeInfoPresenter;
import io.zalvaro.blaze.home.controller.PlayerControllerActivity;
import io.zalvaro.blaze.home.controller.PlayerControllerActivity_MembersInjector;
import io.zalvaro.blaze.home.controller.PlayerControllerFragment;
import io.zalvaro.blaze.home.controller.PlayerControllerFragment_MembersInjector;
import io.zalvaro.blaze.home.controller.PlayerControllerPresenter;
import io.zalvaro.blaze.home.controller.PlayerControllerScreenPresenter;
import io.zalvaro.blaze.home.controller.info.PlayerInfoFragment;
import io.zalvaro.blaze.home.controller.info.PlayerInfoFragment_MembersInjector;
import io.zalvaro.blaze.home.controller.info.PlayerInfoPresenter;
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity;
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity_MembersInjector;
import io.zalvaro.blaze.home.selector.PlayerSelectorPresenter;
import io.zalvaro.blaze.home.selector.empty.EmptyPlayerSelectorActivity;
import io.zalvaro.blaze.home.selector.empty.EmptyPlayerSelectorActivity_MembersInjector;
import io.zalvaro.blaze.home.selector.empty.EmptyPlayerSelectorPresenter;
import io.zalvaro.blaze.home.settings.NetworkInterfaceActivity;
import io.zalvaro.blaze.home.settings.NetworkInterfaceActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.RendererSettingsActivity;
import io.zalvaro.blaze.home.settings.RendererSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.SystemSettingsActivity;
import io.zalvaro.blaze.home.settings.SystemSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity;
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsPresenter;
import io.zalvaro.blaze.home.settings.accessory.AerobaseSettingsFragment;
import io.zalvaro.blaze.home.settings.accessory.AerobaseSettingsFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.accessory.AerobaseSettingsPresenter;
import io.zalvaro.blaze.home.settings.accessory.ManoloSettingsFragment;
import io.zalvaro.blaze.home.settings.accessory.ManoloSettingsFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.accessory.ManoloSettingsPresenter;
import io.zalvaro.blaze.home.settings.assistant.AlexaAccountFragment;
import io.zalvaro.blaze.home.settings.assistant.AlexaAccountFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.assistant.AlexaLanguageSelectionFragment;
import io.zalvaro.blaze.home.settings.assistant.AlexaLanguageSelectionFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.assistant.AlexaSetupFragment;
import io.zalvaro.blaze.home.settings.assistant.AlexaSetupFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingsActivity;
import io.zalvaro.blaze.home.settings.assistant.AvailableAssistantsFragment;
import io.zalvaro.blaze.home.settings.assistant.AvailableAssistantsFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaAccountPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaLanguageSelectionPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AlexaSetupPresenter;
import io.zalvaro.blaze.home.settings.assistant.presenters.AvailableAssistantsPresenter;
import io.zalvaro.blaze.home.settings.audiomodes.AudioModesActivity;
import io.zalvaro.blaze.home.settings.audiomodes.AudioModesActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.audiomodes.AudioModesPresenter;
import io.zalvaro.blaze.home.settings.balance.BalanceActivity;
import io.zalvaro.blaze.home.settings.balance.BalanceActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.balance.BalancePresenter;
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsActivity;
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsListFragment;
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsListFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.diablo.tips.presenters.DiabloTipsListPresenter;
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity;
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.equalizer.EqualizerPresenter;
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity;
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.group.GroupSettingsPresenter;
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity;
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.rename.RenameActivity;
import io.zalvaro.blaze.home.settings.rename.RenameActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.rename.flow.RenameFlowManager;
import io.zalvaro.blaze.home.settings.rename.fragments.DeviceRenameFragment;
import io.zalvaro.blaze.home.settings.rename.fragments.DeviceRenameFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameFailureFragment;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameFailureFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameSuccessFragment;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameSuccessFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.rename.old.RenameFragment;
import io.zalvaro.blaze.home.settings.rename.old.RenameFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.sources.SourceSettingsActivity;
import io.zalvaro.blaze.home.settings.sources.SourceSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity;
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.sources.list.SourceSettingsListActivity;
import io.zalvaro.blaze.home.settings.sources.list.SourceSettingsListActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.stereo.PairingActivity;
import io.zalvaro.blaze.home.settings.stereo.PairingActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.stereo.PairingSelectOtherSystemFragment;
import io.zalvaro.blaze.home.settings.stereo.PairingSelectOtherSystemFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.stereo.SplitActivity;
import io.zalvaro.blaze.home.settings.system.SystemSettingsPresenter;
import io.zalvaro.blaze.home.settings.twix.TwixSettingsActivity;
import io.zalvaro.blaze.home.settings.twix.TwixSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.TwixSettingsPresenter;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionManager;
import io.zalvaro.blaze.home.settings.twix.led.LedModeActivity;
import io.zalvaro.blaze.home.settings.twix.led.LedModeActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckDialog;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckDialog_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckPresenter;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingPresenter;
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp;
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.tips.list.TwixTipsListFragment;
import io.zalvaro.blaze.home.settings.twix.tips.list.TwixTipsListFragment_MembersInjector;
import io.zalvaro.blaze.home.sources.SourceSelectionFragment;
import io.zalvaro.blaze.home.sources.SourceSelectionFragment_MembersInjector;
import io.zalvaro.blaze.home.sources.SourceSelectionPagerFragment;
import io.zalvaro.blaze.home.sources.SourceSelectionPagerFragment_MembersInjector;
import io.zalvaro.blaze.home.sources.SourceSelectionPagerPresenter;
import io.zalvaro.blaze.home.sources.SourceSelectionPresenter;
import io.zalvaro.blaze.home.sources.tutorial.TutorialActivity;
import io.zalvaro.blaze.home.sources.tutorial.TutorialActivity_MembersInjector;
import io.zalvaro.blaze.home.sources.tutorial.TutorialPresenter;
import io.zalvaro.blaze.installation.CantTouchThisManager;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.installation.RoonMetadataManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.blaze.notification.MediaNotificationManager;
import io.zalvaro.blaze.notification.MediaNotificationPresenter;
import io.zalvaro.blaze.notification.MediaNotificationServiceImp;
import io.zalvaro.blaze.notification.MediaNotificationServiceImp_MembersInjector;
import io.zalvaro.blaze.playback.FakePlaybackSourceInfo;
import io.zalvaro.blaze.playback.FakePlaybackSourceInfo_MembersInjector;
import io.zalvaro.blaze.playback.PlaybackBtSourceImp;
import io.zalvaro.blaze.playback.PlaybackBtSourceImp_MembersInjector;
import io.zalvaro.blaze.playback.base.PlaybackSourceInfoImp;
import io.zalvaro.blaze.playback.base.PlaybackSourceInfoImp_MembersInjector;
import io.zalvaro.blaze.playback.base.PlaybackSourceManagerImp;
import io.zalvaro.blaze.playback.base.PlaybackSourceManagerImp_MembersInjector;
import io.zalvaro.blaze.registration.RegistrationActivity;
import io.zalvaro.blaze.registration.RegistrationActivity_MembersInjector;
import io.zalvaro.blaze.settings.HelpActivity;
import io.zalvaro.blaze.settings.HelpActivity_MembersInjector;
import io.zalvaro.blaze.settings.PreferredLocationActivity;
import io.zalvaro.blaze.settings.PreferredLocationActivity_MembersInjector;
import io.zalvaro.blaze.settings.PreferredLocationViewModel;
import io.zalvaro.blaze.settings.PreferredLocationViewModel_MembersInjector;
import io.zalvaro.blaze.settings.SettingsUpdateActivity;
import io.zalvaro.blaze.settings.SettingsUpdateActivity_MembersInjector;
import io.zalvaro.blaze.settings.SupportManager;
import io.zalvaro.blaze.settings.account.edit.AccountEditFragment;
import io.zalvaro.blaze.settings.account.edit.AccountEditFragment_MembersInjector;
import io.zalvaro.blaze.settings.account.edit.AccountEditPresenter;
import io.zalvaro.blaze.settings.account.info.AccountInfoFragment;
import io.zalvaro.blaze.settings.account.info.AccountInfoFragment_MembersInjector;
import io.zalvaro.blaze.settings.account.info.AccountInfoPresenter;
import io.zalvaro.blaze.settings.bugReport.BugReportActivity;
import io.zalvaro.blaze.settings.bugReport.BugReportActivity_MembersInjector;
import io.zalvaro.blaze.settings.bugReport.BugReportPresenter;
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity;
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity_MembersInjector;
import io.zalvaro.blaze.settings.general.GeneralSettingsPresenter;
import io.zalvaro.blaze.settings.products.ProductsActivity;
import io.zalvaro.blaze.settings.products.ProductsActivity_MembersInjector;
import io.zalvaro.blaze.settings.products.ProductsPresenter;
import io.zalvaro.blaze.settings.update.UpdateCheckActivity;
import io.zalvaro.blaze.settings.update.UpdateCheckActivity_MembersInjector;
import io.zalvaro.blaze.settings.update.UpdateCheckPresenter;
import io.zalvaro.blaze.settings.update.UpdateChecker;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorFragment;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorFragment_MembersInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroFragment;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroFragment_MembersInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment_MembersInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment_MembersInjector;
import io.zalvaro.blaze.setup.assistant.alexa.presenter.AlexaConfigIntroPresenter;
import io.zalvaro.blaze.setup.coordinator.SetupCoordinator;
import io.zalvaro.blaze.setup.dos.ConfigureTwixOrientationFragment;
import io.zalvaro.blaze.setup.dos.ConfigureTwixOrientationFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.ConnectionLostActivity;
import io.zalvaro.blaze.setup.dos.ConnectionLostActivity_MembersInjector;
import io.zalvaro.blaze.setup.dos.DeviceMigrationCardView;
import io.zalvaro.blaze.setup.dos.DeviceMigrationCardView_MembersInjector;
import io.zalvaro.blaze.setup.dos.DeviceReadyFragment;
import io.zalvaro.blaze.setup.dos.DeviceSelectionFragment;
import io.zalvaro.blaze.setup.dos.DeviceSelectionFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.DeviceSetupCardView;
import io.zalvaro.blaze.setup.dos.DeviceSetupCardView_MembersInjector;
import io.zalvaro.blaze.setup.dos.DeviceSetupFragment;
import io.zalvaro.blaze.setup.dos.DeviceSetupFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.EthernetDeviceNotFoundFragment;
import io.zalvaro.blaze.setup.dos.InstallationScanActivity;
import io.zalvaro.blaze.setup.dos.InstallationScanActivity_MembersInjector;
import io.zalvaro.blaze.setup.dos.MigrationDownloadFailActivity;
import io.zalvaro.blaze.setup.dos.MigrationDownloadFailActivity_MembersInjector;
import io.zalvaro.blaze.setup.dos.MigrationFailedActivity;
import io.zalvaro.blaze.setup.dos.MigrationFailedActivity_MembersInjector;
import io.zalvaro.blaze.setup.dos.MigrationProductUnreachableActivity;
import io.zalvaro.blaze.setup.dos.MigrationProductUnreachableActivity_MembersInjector;
import io.zalvaro.blaze.setup.dos.MigrationService;
import io.zalvaro.blaze.setup.dos.MigrationService_MembersInjector;
import io.zalvaro.blaze.setup.dos.MigrationUnsupportedDeviceFragment;
import io.zalvaro.blaze.setup.dos.MigrationUnsupportedDeviceFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.PermissionFragment;
import io.zalvaro.blaze.setup.dos.PermissionFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.SetupActivity;
import io.zalvaro.blaze.setup.dos.SetupActivity_MembersInjector;
import io.zalvaro.blaze.setup.dos.SystemNamingFragment;
import io.zalvaro.blaze.setup.dos.SystemNamingFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.WifiCredentialsFragment;
import io.zalvaro.blaze.setup.dos.WifiCredentialsFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.WifiInstructionsActivity;
import io.zalvaro.blaze.setup.dos.WifiInstructionsActivity_MembersInjector;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.setup.ipcontrol.IPCDeviceSelectionFragment;
import io.zalvaro.blaze.setup.ipcontrol.IPCDeviceSelectionFragment_MembersInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity;
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity_MembersInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupFailedFragment;
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupFailedFragment_MembersInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupSuccessFragment;
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupSuccessFragment_MembersInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemNameFragment;
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemNameFragment_MembersInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemSetupFragment;
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemSetupFragment_MembersInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCWifiCredentialsFragment;
import io.zalvaro.blaze.setup.ipcontrol.IPCWifiCredentialsFragment_MembersInjector;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCDeviceSelectionPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupFailedPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSetupSuccessPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemNamePresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCSystemSetupPresenter;
import io.zalvaro.blaze.setup.ipcontrol.presenter.IPCWifiCredentialsPresenter;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.update.UpdateBatteryWarningFragment;
import io.zalvaro.blaze.update.UpdateBatteryWarningFragment_MembersInjector;
import io.zalvaro.blaze.update.UpdateBatteryWarningPresenter;
import io.zalvaro.blaze.update.UpdateDialog;
import io.zalvaro.blaze.update.UpdateDialogPresenter;
import io.zalvaro.blaze.update.UpdateDialog_MembersInjector;
import io.zalvaro.blaze.update.UpdateErrorPresenter;
import io.zalvaro.blaze.update.UpdateIntroFragment;
import io.zalvaro.blaze.update.UpdateIntroFragment_MembersInjector;
import io.zalvaro.blaze.update.UpdateIntroPresenter;
import io.zalvaro.blaze.update.UpdateProgressFragment;
import io.zalvaro.blaze.update.UpdateSuccessPresenter;
import io.zalvaro.blaze.update.old.UpdateAvailableFragment;
import io.zalvaro.blaze.update.old.UpdateAvailableFragment_MembersInjector;
import io.zalvaro.blaze.update.old.UpdateDialogFragment;
import io.zalvaro.blaze.update.old.UpdateDialogFragment_MembersInjector;
import io.zalvaro.blaze.update.old.UpdateErrorFragment;
import io.zalvaro.blaze.update.old.UpdateErrorFragment_MembersInjector;
import io.zalvaro.blaze.update.old.UpdateSuccessFragment;
import io.zalvaro.blaze.update.old.UpdateSuccessFragment_MembersInjector;
import io.zalvaro.blaze.utils.ActivityMonitor;
import io.zalvaro.blaze.utils.BlazePowerManager;
import io.zalvaro.blaze.utils.background.BackgroundManager;
import io.zalvaro.blaze.utils.config.RemoteConfigManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;
import io.zalvaro.blaze.utils.rating.RatingManager;
import io.zalvaro.blaze.volume.VolumeDialogImp;
import io.zalvaro.blaze.volume.VolumeDialogImp_MembersInjector;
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
 * Holds no state of its own and exposes only builder(), so every AppComponent comes from
 * Builder.build(). The nested classes below carry the whole graph: one root implementation, five
 * child components that borrow its providers, and the Builder that creates the root.
 */
public final class DaggerAppComponent {
  /**
   * Private and empty, so the outer class is never instantiated. It serves only as the namespace
   * that encloses the nested implementations, which lets them read each other's private fields.
   */
  private DaggerAppComponent() {
  }

  /**
   * Returns a fresh Builder on every call, so module overrides set on one builder never affect
   * another. Nothing is checked until build() runs; a missing ApplicationModule is only reported
   * there.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root component. It owns one Provider field per shared binding, keeps the six modules that its
   * per-call presenter methods still need after construction, and acts as the parent that every
   * child component reads from. Every provider field is assigned once, during construction in
   * initialize or initialize2, and is not reassigned later, so any reference taken from it stays
   * valid for the life of the component.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Like every provider field here, this is wrapped in DoubleCheck, so one AccountEditPresenter
     * serves every AccountEditFragment for the life of the component. The private presenter
     * methods further down work the other way: they build a new presenter on each call.
     */
    private Provider<AccountEditPresenter> provideAccountEditPresenterProvider;

    private Provider<AccountInfoPresenter> provideAccountInfoPresenterProvider;

    /**
     * Holds io.zalvaro.blaze.utils.ActivityMonitor. UserManager, MediaNotificationManager,
     * AnnouncementManager, Bootstrapper, RatingManager, BugReportManager and MigrationService
     * receive this monitor. The separate myfavoritethings monitor lives in
     * provideActivityMonitorProvider2, and both are built from the same application.
     */
    private Provider<ActivityMonitor> provideActivityMonitorProvider;

    /**
     * Holds the myfavoritethings ActivityMonitor. PermissionManager, ConnectivityManager,
     * UpdateChecker, BatteryChargeWatcher and the media notification presenter depend on this one
     * rather than on the blaze monitor above, so swapping the two fields would hand each group the
     * wrong type.
     */
    private Provider<io.zalvaro.myfavoritethings.common.utils.ActivityMonitor> provideActivityMonitorProvider2;

    private Provider<AlexaAccountPresenter> provideAlexaAccountPresenterProvider;

    /**
     * Holds the assistant configuration manager built from AssistantManager and the merged
     * TopologyManager. IPCSetupManager, the IPC system setup presenter, the setup presenter of the
     * assistant settings screens and the config intro presenter all share this one instance.
     */
    private Provider<AlexaConfigurationManager> provideAlexaConfigurationManagerProvider;

    private Provider<AlexaLanguageSelectionPresenter> provideAlexaLanguageSelectionPresenterProvider;

    private Provider<AlexaSetupPresenter> provideAlexaSetupPresenterProvider;

    private Provider<AnnouncementManager> provideAnnouncementManagerProvider;

    /**
     * Built from the same OkHttpClient singleton as provideWsLinkProvider. Both are then combined
     * in IpControlClientProvider, so HTTP API access and websocket links start from one client
     * object.
     */
    private Provider<ApiProvider> provideApiProvider;

    /**
     * The root of most dependency chains. It comes from ApplicationModule, the one module that
     * build() refuses to create by default, so this binding always has a caller-supplied source.
     */
    private Provider<BlazeApplication> provideApplicationProvider;

    private Provider<AssistantManagerIPC> provideAssistantManagerIPCProvider;

    /**
     * Built from the IPC assistant manager alone. The topology, source, hardware, update, audio
     * settings and network managers are different: each of them merges a Meta part and an IPC
     * part.
     */
    private Provider<AssistantManager> provideAssistantManagerProvider;

    private Provider<AudioSettingsManagerIPC> provideAudioSettingsManagerIPCProvider;

    private Provider<AudioSettingsManagerMeta> provideAudioSettingsManagerMetaProvider;

    /**
     * Holds the merged lightmyfire AudioSettingsManager, which combines the Meta and IPC parts. It
     * differs from providesAudioSettingsManagerProvider, which holds the
     * io.zalvaro.blaze.installation AudioSettingsManager; presenters choose one or the other by
     * type.
     */
    private Provider<AudioSettingsManager> provideAudioSettingsManagerProvider;

    private Provider<AvailableAssistantsPresenter> provideAvailableAssistantsPresenterProvider;

    private Provider<BackgroundManager> provideBackgroundManagerProvider;

    private Provider<BatteryChargeWatcher> provideBatteryChargeWatcherProvider;

    private Provider<BlazeSetupManager> provideBlazeSetupManagerProvider;

    /**
     * Holds the io.zalvaro.blue ConfigurationManager. The component holds four
     * ConfigurationManager types, from the blue, manolo client, underthebridge and canttouchthis
     * packages, and tells them apart only by their full package names.
     */
    private Provider<ConfigurationManager> provideBlueConfigurationManagerProvider;

    private Provider<BluetoothBroadcastListener> provideBluetoothBroadcastListenerProvider;

    private Provider<BluetoothManager> provideBluetoothManagerProvider;

    private Provider<BonjourBrowser> provideBonjourBrowserProvider;

    /**
     * One Bootstrapper shared by StartActivity, OnboardingActivity, RegistrationActivity,
     * MissingWiFiConnectivityActivity and every activity that receives the ConnectedActivity
     * members.
     */
    private Provider<Bootstrapper> provideBootstrapperProvider;

    private Provider<BugReportManager> provideBugReportManagerProvider;

    private Provider<BugReportPresenter> provideBugReportPresenterProvider;

    private Provider<ConfigurationManagerProvider> provideConfigurationManagerProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<DevialetBleDeviceProvider> provideDevialetBleDeviceProvider;

    /**
     * Holds the io.zalvaro.blaze.installation DeviceManager from InstallationModule. It feeds
     * BlazeTopologyManager, the Meta topology manager, NodeAnalyzer and the manolo settings
     * presenter, and it is injected into every activity that receives the ConnectedActivity
     * members.
     */
    private Provider<DeviceManager> provideDeviceManagerProvider;

    /**
     * Holds the ipcontrol DeviceManager, built from IpControlClientManager. Each IPC manager takes
     * it as input: topology, source, hardware, audio settings, assistant, update and network. The
     * bug report manager, the IPC setup chain and the selector use case take it as well.
     */
    private Provider<io.zalvaro.lightmyfire.topology.ipcontrol.DeviceManager> provideDeviceManagerProvider2;

    private Provider<DeviceScanner> provideDeviceScannerProvider;

    private Provider<DiabloTipsListPresenter> provideDiabloTipsListPresenterProvider;

    private Provider<GroupManager> provideGroupManagerProvider;

    /**
     * Combines the merged topology, source and hardware managers with SynchronizabilityMonitor and
     * resources. Every VolumeActivity receives this single instance, so group state seen on one
     * screen is the same object seen on the next.
     */
    private Provider<GroupStateManager> provideGroupStateManagerProvider;

    private Provider<GroupingDialogPresenter> provideGroupingDialogPresenterProvider;

    private Provider<GtpsManager> provideGtpsManagerProvider;

    private Provider<HardwareManagerIPC> provideHardwareManagerIPCProvider;

    private Provider<HardwareManagerMeta> provideHardwareManagerMetaProvider;

    private Provider<HardwareManager> provideHardwareManagerProvider;

    private Provider<HostMonitor> provideHostMonitorProvider;

    private Provider<IMASlave4UManager> provideIMASlave4UManagerProvider;

    /**
     * Holds an IPCSetupScanner, whatever the field name suggests. It is built from the Bluetooth
     * DeviceScanner and the ipcontrol DeviceManager.
     */
    private Provider<IPCSetupScanner> provideIPCDeviceScannerProvider;

    private Provider<IPCSetupManager> provideIPCSetupManagerProvider;

    private Provider<InstallationManager> provideInstallationManagerProvider;

    private Provider<IpControlClientManager> provideIpControlClientManagerProvider;

    private Provider<IpControlClientProvider> provideIpControlClientProvider;

    private Provider<IpControlServiceFilter> provideIpControlServiceFilterProvider;

    private Provider<KeystoreManager> provideKeystoreManagerProvider;

    /**
     * Holds the myfavoritethings LocalConfigManager, which only UpdateManagerIPC takes. The blaze
     * LocalConfigManager that feeds RatingManager is the separate
     * providesLocalConfigManagerProvider.
     */
    private Provider<LocalConfigManager> provideLocalConfigManagerProvider;

    private Provider<io.zalvaro.liveislife.manolo.client.ConfigurationManager> provideManoloConfigurationManagerProvider;

    private Provider<MediaNotificationManager> provideMediaNotificationManagerProvider;

    private Provider<MetaManoloConfigurationMonitor> provideMetaManoloConfigurationMonitorProvider;

    /**
     * The field name says merged but the type is MetaAuxConfigurationMonitor. It wraps the Meta
     * manolo configuration monitor and is the configuration input to the Meta source manager.
     */
    private Provider<MetaAuxConfigurationMonitor> provideMetaMergedConfigurationMonitorProvider;

    private Provider<NetworkConfiguratorProvider> provideNetworkConfiguratorProvider;

    private Provider<NetworkManagerIPC> provideNetworkManagerIPCProvider;

    private Provider<NetworkManagerMeta> provideNetworkManagerMetaProvider;

    private Provider<NetworkManager> provideNetworkManagerProvider;

    private Provider<OkHttpClient> provideOkhttpClientProvider;

    private Provider<PermissionManager> providePermissionManagerProvider;

    private Provider<BlazePowerManager> providePowerManagementManagerProvider;

    /**
     * The field name says product manager, but the field holds a NodeAnalyzer. It is built from
     * BlazeTopologyManager, IMASlave4UManager and the installation DeviceManager, and several
     * settings screens and the grouping presenter receive it as NodeAnalyzer.
     */
    private Provider<NodeAnalyzer> provideProductManagerProvider;

    private Provider<ProductRenamingAnnouncement> provideProductRenamingAnnouncementProvider;

    private Provider<ProductsPresenter> provideProductsPresenterProvider;

    private Provider<RenameFlowManager> provideRenameFlowManagerProvider;

    private Provider<ResourcesProvider> provideResourcesProvider;

    private Provider<RoomCorrectionManager> provideRoomCorrectionManagerProvider;

    private Provider<RoomCorrectionSetupManager> provideRoomCorrectionSetupManagerProvider;

    /**
     * Holds the roonraat MetadataManager. The Meta source manager takes it directly, while
     * providesRoonMetadataManagerProvider wraps it in the installation-package
     * RoonMetadataManager.
     */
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
     * Holds BlazeTopologyManager, built from the installation Topology, DeviceManager and
     * GroupManager. It is the value injected as each VolumeActivity's TopologyManager member and
     * is used by the installation, grouping and accessory presenters.
     */
    private Provider<BlazeTopologyManager> provideTopologyManagerProvider;

    /**
     * Holds the lightmyfire TopologyManager that merges the Meta and IPC topology managers. It is
     * injected as MergedTopologyManager and passed to most of the newer presenters; the field name
     * differs from provideTopologyManagerProvider only by its trailing 2.
     */
    private Provider<TopologyManager> provideTopologyManagerProvider2;

    /**
     * A single Topology shared by GroupManager, BlazeTopologyManager, the Meta topology and source
     * managers and SynchronizabilityMonitor. All of them hold the same topology object, so none of
     * them has a separate copy.
     */
    private Provider<Topology> provideTopologyProvider;

    private Provider<io.zalvaro.underthebridge.ConfigurationManager> provideUnderTheBridgeConfigurationManagerProvider;

    private Provider<UpdateChecker> provideUpdateCheckerProvider;

    private Provider<UpdateCoordinatorManager> provideUpdateCoordinatorProvider;

    private Provider<UpdateManagerIPC> provideUpdateManagerIPCProvider;

    private Provider<UpdateManagerMeta> provideUpdateManagerMetaProvider;

    /**
     * Holds the lightmyfire UpdateManager that merges Meta, IPC and HardwareManager. The six newer
     * update presenters, UpdateChecker and BugReportManager depend on it.
     */
    private Provider<UpdateManager> provideUpdateManagerProvider;

    /**
     * Holds the io.zalvaro.blaze.update.old UpdateManager from UpdateModule. It is built from
     * BackgroundManager, the application, InstallationManager and the power manager, and it goes
     * to ConnectedActivity members, SettingsUpdateActivity and the old update fragments.
     */
    private Provider<io.zalvaro.blaze.update.old.UpdateManager> provideUpdateManagerProvider2;

    private Provider<UserManager> provideUserManagerProvider;

    private Provider<WsLinkProvider> provideWsLinkProvider;

    /**
     * Holds the io.zalvaro.blaze.installation AudioSettingsManager, which wraps the
     * settingthesystem consumer manager. It reaches the system settings activities, the Twix
     * settings and audio modes presenters, and DaggerInitializer.
     */
    private Provider<io.zalvaro.blaze.installation.AudioSettingsManager> providesAudioSettingsManagerProvider;

    private Provider<io.zalvaro.canttouchthis.ConfigurationManager> providesCTTConfigurationManagerProvider;

    private Provider<CantTouchThisManager> providesCTTManagerProvider;

    private Provider<PowerManager> providesCTTPowerManagerProvider;

    private Provider<LiveIsLifeConfigManager> providesLiveIsLifeConfigurationManagerProvider;

    /**
     * Holds the blaze LocalConfigManager. RatingManager is its only consumer here; the library
     * LocalConfigManager is kept separately in provideLocalConfigManagerProvider.
     */
    private Provider<io.zalvaro.blaze.utils.config.LocalConfigManager> providesLocalConfigManagerProvider;

    private Provider<RatingManager> providesRatingManagerProvider;

    /**
     * One RemoteConfigManager shared by RatingManager, the general settings presenter and
     * DaggerInitializer.
     */
    private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

    private Provider<RoonMetadataManager> providesRoonMetadataManagerProvider;

    /**
     * Holds the settingthesystem consumer AudioSettingsManager. Both the installation
     * AudioSettingsManager and the Meta audio settings manager take this provider, so they wrap
     * the same instance.
     */
    private Provider<io.zalvaro.settingthesystem.consumer.AudioSettingsManager> providesSTSAudioSettingsManagerProvider;

    /**
     * Self-reference handed to each child component when it is created. The child components reach
     * every provider field and per-call presenter method through this reference.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Kept after construction because volumeDialogPresenter() builds a new presenter on each call
     * and needs the module at that moment, not only during initialize.
     */
    private final VolumeModule volumeModule;

    /**
     * Used by the many per-call PlayerModule presenter methods. PlayerComponentImpl also reads it
     * directly to build the Twix tips presenter.
     */
    private final PlayerModule playerModule;

    /**
     * After construction, only mediaNotificationPresenter() reads this field; every other
     * InstallationModule binding is wrapped in a provider during initialize.
     */
    private final InstallationModule installationModule;

    /**
     * After construction, only generalSettingsPresenter() reads this field; the other settings
     * bindings are held in providers.
     */
    private final SettingsModule settingsModule;

    /**
     * Read by the six per-call update presenter methods. UpdateChecker, the coordinator and the
     * old UpdateManager were fixed into providers during initialize.
     */
    private final UpdateModule updateModule;

    /**
     * Read by the seven IPC setup presenter methods and by the config intro presenter method, each
     * of which runs on every injection.
     */
    private final SetupModule setupModule;

    /**
     * Receives all fourteen modules. It keeps the six that the per-call presenter methods need,
     * then fills every provider field. The other eight modules are read only inside initialize and
     * are not kept.
     */
    private AppComponentImpl(AndroidUtilsModule androidUtilsModuleParam,
        ApplicationModule applicationModuleParam, BootstrapModule bootstrapModuleParam,
        InstallationModule installationModuleParam, GroupingModule groupingModuleParam,
        PlayerModule playerModuleParam, SettingsModule settingsModuleParam,
        SetupModule setupModuleParam, UpdateModule updateModuleParam, UtilsModule utilsModuleParam,
        VolumeModule volumeModuleParam, TheBlueprintModule theBlueprintModuleParam,
        LightMyFireModule lightMyFireModuleParam,
        MyFavoriteThingsModule myFavoriteThingsModuleParam) {

      // The module fields are final, so Java requires them to be assigned here in the constructor
      // and not in initialize.
      this.volumeModule = volumeModuleParam;
      this.playerModule = playerModuleParam;
      this.installationModule = installationModuleParam;
      this.settingsModule = settingsModuleParam;
      this.updateModule = updateModuleParam;
      this.setupModule = setupModuleParam;
      // Assigns every provider field except the Diablo tips one. No bound object is created here:
      // each DoubleCheck wrapper defers its factory until the first get().
      initialize(androidUtilsModuleParam, applicationModuleParam, bootstrapModuleParam, installationModuleParam, groupingModuleParam, playerModuleParam, settingsModuleParam, setupModuleParam, updateModuleParam, utilsModuleParam, volumeModuleParam, theBlueprintModuleParam, lightMyFireModuleParam, myFavoriteThingsModuleParam);
      // Runs after initialize, so any provider it assigns may take fields set there. It currently
      // assigns one provider.
      initialize2(androidUtilsModuleParam, applicationModuleParam, bootstrapModuleParam, installationModuleParam, groupingModuleParam, playerModuleParam, settingsModuleParam, setupModuleParam, updateModuleParam, utilsModuleParam, volumeModuleParam, theBlueprintModuleParam, lightMyFireModuleParam, myFavoriteThingsModuleParam);

    }

    /**
     * Builds a new VolumeDialogPresenter on every call. Its merged TopologyManager,
     * GroupStateManager and SourceManager are the shared singletons, so every volume dialog works
     * on the same state but owns its own presenter object.
     */
    private VolumeDialogPresenter volumeDialogPresenter() {
      return VolumeModule_ProvideVolumePresenterFactory.provideVolumePresenter(volumeModule, provideTopologyManagerProvider2.get(), provideGroupStateManagerProvider.get(), provideSourceManagerProvider.get());
    }

    /**
     * Not cached. Both selector presenters call this, and each gets its own use case, although
     * both use cases wrap the same ipcontrol DeviceManager and BlazeSetupManager singletons.
     */
    private ObserveNonSetupDevicesUseCase observeNonSetupDevicesUseCase() {
      return PlayerModule_ProvideObserveNonSetupDevicesUseCaseFactory.provideObserveNonSetupDevicesUseCase(playerModule, provideDeviceManagerProvider2.get(), provideBlazeSetupManagerProvider.get());
    }

    /**
     * Takes seven inputs, the last being a new ObserveNonSetupDevicesUseCase, so one
     * PlayerSelectorActivity injection makes two PlayerModule calls. The first get() on the merged
     * topology provider may build the whole Meta and IPC topology chain at this point.
     */
    private PlayerSelectorPresenter playerSelectorPresenter() {
      return PlayerModule_ProvidePlayerSelectorPresenterFactory.providePlayerSelectorPresenter(playerModule, provideTopologyManagerProvider2.get(), provideDeviceManagerProvider2.get(), provideSourceManagerProvider.get(), provideGroupStateManagerProvider.get(), provideInstallationManagerProvider.get(), observeNonSetupDevicesUseCase());
    }

    /**
     * Shares InstallationManager, the merged topology and BlazeSetupManager with the full
     * selector, but its ObserveNonSetupDevicesUseCase is a separate object from the one the full
     * selector presenter holds.
     */
    private EmptyPlayerSelectorPresenter emptyPlayerSelectorPresenter() {
      return PlayerModule_ProvideEmptyPlayerSelectorPresenterFactory.provideEmptyPlayerSelectorPresenter(playerModule, provideInstallationManagerProvider.get(), provideTopologyManagerProvider2.get(), provideBlazeSetupManagerProvider.get(), observeNonSetupDevicesUseCase());
    }

    /**
     * Needs only RatingManager. The activity also receives that same RatingManager instance
     * directly, right after this presenter is set.
     */
    private PlayerControllerScreenPresenter playerControllerScreenPresenter() {
      return PlayerModule_ProvidesPlayerControllerScreenPresenterFactory.providesPlayerControllerScreenPresenter(playerModule, providesRatingManagerProvider.get());
    }

    /**
     * Takes eight shared managers. If no earlier caller has asked for them, this call triggers the
     * first construction of the merged audio settings and hardware managers and of their Meta and
     * IPC parts.
     */
    private PlayerControllerPresenter playerControllerPresenter() {
      return PlayerModule_ProvidePlayerControllerPresenterFactory.providePlayerControllerPresenter(playerModule, provideGroupStateManagerProvider.get(), provideTopologyManagerProvider2.get(), provideSourceManagerProvider.get(), provideAudioSettingsManagerProvider.get(), provideHardwareManagerProvider.get(), providesRatingManagerProvider.get(), provideKeystoreManagerProvider.get(), provideResourcesProvider.get());
    }


    /**
     * Returns a new use case over the merged topology on each call. The pager presenter and the
     * player info presenter therefore each hold a different use case object.
     */
    private GetAvailableSourceCategoriesUseCase getAvailableSourceCategoriesUseCase(
        ) {
      return PlayerModule_ProvideAvailableSourceCategoriesUseCaseFactory.provideAvailableSourceCategoriesUseCase(playerModule, provideTopologyManagerProvider2.get());
    }

    /**
     * Each SourceSelectionPagerFragment receives a presenter whose use case was built for that
     * presenter alone.
     */
    private SourceSelectionPagerPresenter sourceSelectionPagerPresenter(
        ) {
      return PlayerModule_ProvidesSourceSelectionPagerPresenterFactory.providesSourceSelectionPagerPresenter(playerModule, getAvailableSourceCategoriesUseCase());
    }

    /**
     * Combines the merged topology, SourceManager, the LiveIsLife config manager and
     * ResourcesProvider. A new presenter is built for each SourceSelectionFragment.
     */
    private SourceSelectionPresenter sourceSelectionPresenter(
        ) {
      return PlayerModule_ProvidesSourceSelectionPresenterFactory.providesSourceSelectionPresenter(playerModule, provideTopologyManagerProvider2.get(), provideSourceManagerProvider.get(), providesLiveIsLifeConfigurationManagerProvider.get(), provideResourcesProvider.get());
    }

    /**
     * Calls getAvailableSourceCategoriesUseCase() itself, so its use case is distinct from the one
     * held by any pager presenter, though both read the same merged topology.
     */
    private PlayerInfoPresenter playerInfoPresenter() {
      return PlayerModule_ProvidePlayerInfoPresenterFactory.providePlayerInfoPresenter(playerModule, provideSourceManagerProvider.get(), provideGroupStateManagerProvider.get(), getAvailableSourceCategoriesUseCase());
    }

    /**
     * Works on BlazeTopologyManager from provideTopologyManagerProvider, not on the merged one,
     * together with NodeAnalyzer.
     */
    private GroupSettingsPresenter groupSettingsPresenter() {
      return PlayerModule_ProvidesGroupSettingsPresenterFactory.providesGroupSettingsPresenter(playerModule, provideTopologyManagerProvider.get(), provideProductManagerProvider.get());
    }

    /**
     * Takes five shared inputs, including AssistantManager. The only caller is the helper for the
     * system-subpackage SystemSettingsActivity in PlayerComponentImpl.
     */
    private SystemSettingsPresenter systemSettingsPresenter() {
      return PlayerModule_ProvideSystemSettingsPresenterFactory.provideSystemSettingsPresenter(playerModule, provideTopologyManagerProvider2.get(), provideAudioSettingsManagerProvider.get(), provideHardwareManagerProvider.get(), provideAssistantManagerProvider.get(), provideResourcesProvider.get());
    }

    /**
     * Takes HostMonitor and BlazeTopologyManager; a new presenter is built for each
     * AccessorySettingsActivity.
     */
    private AccessorySettingsPresenter accessorySettingsPresenter() {
      return PlayerModule_ProvidesAccessorySettingsPresenterFactory.providesAccessorySettingsPresenter(playerModule, provideHostMonitorProvider.get(), provideTopologyManagerProvider.get());
    }

    /**
     * Uses the installation DeviceManager, not the ipcontrol one, together with the LiveIsLife
     * config manager and BlazeTopologyManager.
     */
    private ManoloSettingsPresenter manoloSettingsPresenter() {
      return PlayerModule_ProvidesManoloSettingsPresenterFactory.providesManoloSettingsPresenter(playerModule, providesLiveIsLifeConfigurationManagerProvider.get(), provideDeviceManagerProvider.get(), provideTopologyManagerProvider.get());
    }

    private AerobaseSettingsPresenter aerobaseSettingsPresenter() {
      return PlayerModule_ProvidesAerobaseSettingsPresenterFactory.providesAerobaseSettingsPresenter(playerModule, provideTopologyManagerProvider.get());
    }

    /**
     * Takes the merged topology, the merged audio settings manager and resources; a new presenter
     * is built for each EqualizerActivity.
     */
    private EqualizerPresenter equalizerPresenter() {
      return PlayerModule_ProvidesEqualizerPresenterFactory.providesEqualizerPresenter(playerModule, provideTopologyManagerProvider2.get(), provideAudioSettingsManagerProvider.get(), provideResourcesProvider.get());
    }

    /**
     * Receives the merged lightmyfire AudioSettingsManager, whereas audioModesPresenter() below
     * receives the installation-package AudioSettingsManager.
     */
    private BalancePresenter balancePresenter() {
      return PlayerModule_ProvidesBalancePresenterFactory.providesBalancePresenter(playerModule, provideAudioSettingsManagerProvider.get());
    }

    /**
     * Takes four inputs. The first get() on the room correction provider also builds the room
     * correction setup manager, IMASlave4UManager, and the CTT manager together with its
     * configuration manager.
     */
    private TwixSettingsPresenter twixSettingsPresenter() {
      return PlayerModule_ProvidesTwixSettingsPresenterFactory.providesTwixSettingsPresenter(playerModule, provideTopologyManagerProvider.get(), providesAudioSettingsManagerProvider.get(), provideRoomCorrectionManagerProvider.get(), providesCTTManagerProvider.get());
    }

    private TwixOrientationSettingPresenter twixOrientationSettingPresenter(
        ) {
      // The factory's name says change, but its result is TwixOrientationSettingPresenter. It
      // takes only IMASlave4UManager.
      return PlayerModule_ProvidesTwixOrientationChangePresenterFactory.providesTwixOrientationChangePresenter(playerModule, provideIMASlave4UManagerProvider.get());
    }

    private TwixOrientationCheckPresenter twixOrientationCheckPresenter(
        ) {
      // Takes only KeystoreManager; a new presenter is built for each TwixOrientationCheckDialog.
      return PlayerModule_ProvidesTwixOrientationCheckPresenterFactory.providesTwixOrientationCheckPresenter(playerModule, provideKeystoreManagerProvider.get());
    }

    private AudioModesPresenter audioModesPresenter() {
      // Receives the io.zalvaro.blaze.installation AudioSettingsManager, unlike
      // balancePresenter(), which gets the merged lightmyfire one.
      return PlayerModule_ProvideAudioModesPresenterFactory.provideAudioModesPresenter(playerModule, providesAudioSettingsManagerProvider.get());
    }

    private NightModeInfoPresenter nightModeInfoPresenter() {
      // Gets the same RatingManager singleton that the player controller screen presenter and
      // PairingActivity receive.
      return PlayerModule_ProvidesNightModeInfoPresenterFactory.providesNightModeInfoPresenter(playerModule, providesRatingManagerProvider.get());
    }

    private TutorialPresenter tutorialPresenter() {
      // Takes the merged topology, SourceManager and resources; a new presenter is built for each
      // TutorialActivity.
      return PlayerModule_ProvidesTutorialPresenterFactory.providesTutorialPresenter(playerModule, provideTopologyManagerProvider2.get(), provideSourceManagerProvider.get(), provideResourcesProvider.get());
    }

    private MediaNotificationPresenter mediaNotificationPresenter() {
      // The only place that reads the stored InstallationModule after construction. It takes the
      // myfavoritethings ActivityMonitor, while MediaNotificationManager was given the blaze one.
      return InstallationModule_ProvideMediaNotificationPresenterFactory.provideMediaNotificationPresenter(installationModule, provideApplicationProvider.get(), provideActivityMonitorProvider2.get(), provideSourceManagerProvider.get(), provideGroupStateManagerProvider.get());
    }

    private GeneralSettingsPresenter generalSettingsPresenter() {
      // Takes the merged topology and RemoteConfigManager. The same RemoteConfigManager instance
      // also feeds RatingManager and DaggerInitializer.
      return SettingsModule_ProvidesGeneralSettingsPresenterFactory.providesGeneralSettingsPresenter(settingsModule, provideTopologyManagerProvider2.get(), providesRemoteConfigManagerProvider.get());
    }

    private UpdateCheckPresenter updateCheckPresenter() {
      // All six update presenter methods pass the same lightmyfire UpdateManager singleton, so
      // each update screen has its own presenter over one shared update manager.
      return UpdateModule_ProvideUpdateCheckPresenterFactory.provideUpdateCheckPresenter(updateModule, provideUpdateManagerProvider.get());
    }

    private UpdateDialogPresenter updateDialogPresenter() {
      return UpdateModule_ProvideUpdateDialogPresenterFactory.provideUpdateDialogPresenter(updateModule, provideUpdateManagerProvider.get());
    }

    private UpdateIntroPresenter updateIntroPresenter() {
      // The factory's name says ready, but the return type is UpdateIntroPresenter, which
      // UpdateIntroFragment receives.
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

    /**
     * The widest IPC setup presenter, with five inputs. It is the only one that needs
     * PermissionManager and the ipcontrol DeviceManager.
     */
    private IPCSetupPresenter iPCSetupPresenter() {
      return SetupModule_ProvideIPCSetupPresenterFactory.provideIPCSetupPresenter(setupModule, providePermissionManagerProvider.get(), provideConnectivityManagerProvider.get(), provideIPCSetupManagerProvider.get(), provideDeviceManagerProvider2.get(), provideTopologyManagerProvider2.get());
    }

    private IPCDeviceSelectionPresenter iPCDeviceSelectionPresenter() {
      // Every IPC setup presenter shares one IPCSetupManager, so whatever state it holds is
      // visible to each setup screen, even though each presenter is new.
      return SetupModule_ProvideIPCDeviceSelectionPresenterFactory.provideIPCDeviceSelectionPresenter(setupModule, provideIPCSetupManagerProvider.get());
    }

    private IPCSystemNamePresenter iPCSystemNamePresenter() {
      // The factory's name says naming, but it returns IPCSystemNamePresenter. It also takes the
      // merged topology and resources.
      return SetupModule_ProvideIPCSystemNamingPresenterFactory.provideIPCSystemNamingPresenter(setupModule, provideIPCSetupManagerProvider.get(), provideTopologyManagerProvider2.get(), provideResourcesProvider.get());
    }

    private IPCSystemSetupPresenter iPCSystemSetupPresenter() {
      // Pairs IPCSetupManager with the assistant configuration manager singleton.
      return SetupModule_ProvideIPCSystemSetupPresenterFactory.provideIPCSystemSetupPresenter(setupModule, provideIPCSetupManagerProvider.get(), provideAlexaConfigurationManagerProvider.get());
    }

    private IPCWifiCredentialsPresenter iPCWifiCredentialsPresenter() {
      // The Wi-Fi credentials presenter also receives ConnectivityManager.
      return SetupModule_ProvideIPCSetUpWifiCredentialPresenterFactory.provideIPCSetUpWifiCredentialPresenter(setupModule, provideIPCSetupManagerProvider.get(), provideConnectivityManagerProvider.get());
    }

    private IPCSetupSuccessPresenter iPCSetupSuccessPresenter() {
      // The factory's name says device ready, but it returns IPCSetupSuccessPresenter, which also
      // receives UserManager.
      return SetupModule_ProvideIPCDeviceReadyPresenterFactory.provideIPCDeviceReadyPresenter(setupModule, provideIPCSetupManagerProvider.get(), provideUserManagerProvider.get());
    }

    private IPCSetupFailedPresenter iPCSetupFailedPresenter() {
      // The factory's name says mayday, but it returns IPCSetupFailedPresenter, built over
      // IPCSetupManager alone.
      return SetupModule_ProvideIPCMaydayPresenterFactory.provideIPCMaydayPresenter(setupModule, provideIPCSetupManagerProvider.get());
    }

    private AlexaConfigIntroPresenter alexaConfigIntroPresenter() {
      // Combines the assistant configuration manager and AssistantManager; a new presenter is
      // built on each injection of the config intro fragment.
      return SetupModule_ProvideAlexaConfigIntroPresenterFactory.provideAlexaConfigIntroPresenter(setupModule, provideAlexaConfigurationManagerProvider.get(), provideAssistantManagerProvider.get());
    }


    /**
     * Assigns providers strictly in dependency order. Each create() call keeps the Provider
     * objects passed to it, so a field used as an argument must already be assigned; otherwise the
     * factory keeps a null and fails on its first get(). DoubleCheck.provider makes each binding a
     * singleton per component: the first get() runs the factory, and later calls return that same
     * object, even when the first calls come at the same time.
     */
    private void initialize(final AndroidUtilsModule androidUtilsModule,
        final ApplicationModule applicationModule, final BootstrapModule bootstrapModule,
        final InstallationModule installationModule, final GroupingModule groupingModule,
        final PlayerModule playerModule, final SettingsModule settingsModule,
        final SetupModule setupModule, final UpdateModule updateModule,
        final UtilsModule utilsModule, final VolumeModule volumeModule,
        final TheBlueprintModule theBlueprintModule, final LightMyFireModule lightMyFireModule,
        final MyFavoriteThingsModule myFavoriteThingsModule) {
      // Assigned first because most later bindings take the application.
      this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModule));
      // The blaze ActivityMonitor, the first of two monitor types. Both are built from the same
      // application provider but are separate objects.
      this.provideActivityMonitorProvider = DoubleCheck.provider(AndroidUtilsModule_ProvideActivityMonitorFactory.create(androidUtilsModule, provideApplicationProvider));
      this.provideActivityMonitorProvider2 = DoubleCheck.provider(MyFavoriteThingsModule_ProvideActivityMonitorFactory.create(myFavoriteThingsModule, provideApplicationProvider));
      this.providePowerManagementManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvidePowerManagementManagerFactory.create(androidUtilsModule, provideApplicationProvider));
      // PermissionManager needs the myfavoritethings monitor, so it must follow that monitor's
      // assignment.
      this.providePermissionManagerProvider = DoubleCheck.provider(MyFavoriteThingsModule_ProvidePermissionManagerFactory.create(myFavoriteThingsModule, provideApplicationProvider, provideActivityMonitorProvider2));
      // ConnectivityManager takes the application, the myfavoritethings monitor and
      // PermissionManager, and all three are assigned above.
      this.provideConnectivityManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvideConnectivityManagerFactory.create(androidUtilsModule, provideApplicationProvider, provideActivityMonitorProvider2, providePermissionManagerProvider));
      // SetupCoordinator needs nothing but its module. It must still be assigned before
      // BlazeSetupManager, which takes it.
      this.provideSetupCoordinatorProvider = DoubleCheck.provider(SetupModule_ProvideSetupCoordinatorFactory.create(setupModule));
      this.provideGtpsManagerProvider = DoubleCheck.provider(InstallationModule_ProvideGtpsManagerFactory.create(installationModule));
      // Topology is assigned before GroupManager and BlazeTopologyManager because both take it.
      this.provideTopologyProvider = DoubleCheck.provider(InstallationModule_ProvideTopologyFactory.create(installationModule));
      this.provideDeviceManagerProvider = DoubleCheck.provider(InstallationModule_ProvideDeviceManagerFactory.create(installationModule));
      this.provideGroupManagerProvider = DoubleCheck.provider(InstallationModule_ProvideGroupManagerFactory.create(installationModule, provideTopologyProvider));
      // BlazeTopologyManager depends on the Topology, DeviceManager and GroupManager assigned just
      // above.
      this.provideTopologyManagerProvider = DoubleCheck.provider(InstallationModule_ProvideTopologyManagerFactory.create(installationModule, provideTopologyProvider, provideDeviceManagerProvider, provideGroupManagerProvider));
      // InstallationManager takes GtpsManager, BlazeTopologyManager and ConnectivityManager, so
      // all three must already be set.
      this.provideInstallationManagerProvider = DoubleCheck.provider(InstallationModule_ProvideInstallationManagerFactory.create(installationModule, provideGtpsManagerProvider, provideTopologyManagerProvider, provideConnectivityManagerProvider));
      // BlazeSetupManager draws on six providers. Its first get() may construct the application,
      // power manager, coordinator, installation manager, permission manager and connectivity
      // manager, if nothing has yet.
      this.provideBlazeSetupManagerProvider = DoubleCheck.provider(SetupModule_ProvideBlazeSetupManagerFactory.create(setupModule, provideApplicationProvider, providePowerManagementManagerProvider, provideSetupCoordinatorProvider, provideInstallationManagerProvider, providePermissionManagerProvider, provideConnectivityManagerProvider));
      this.provideIMASlave4UManagerProvider = DoubleCheck.provider(InstallationModule_ProvideIMASlave4UManagerFactory.create(installationModule));
      this.providesLiveIsLifeConfigurationManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesLiveIsLifeConfigurationManagerFactory.create(installationModule));
      this.provideRoonMetadataManagerProvider = DoubleCheck.provider(InstallationModule_ProvideRoonMetadataManagerFactory.create(installationModule));
      // Wraps the MetadataManager singleton assigned just above. PlaybackSourceManagerImp and
      // DaggerInitializer receive this wrapper, while the Meta source manager takes the inner
      // MetadataManager.
      this.providesRoonMetadataManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesRoonMetadataManagerFactory.create(installationModule, provideRoonMetadataManagerProvider));
      this.providesSTSAudioSettingsManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesSTSAudioSettingsManagerFactory.create(installationModule));
      // The installation AudioSettingsManager is built over the settingthesystem manager, which
      // must be assigned on the line before.
      this.providesAudioSettingsManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesAudioSettingsManagerFactory.create(installationModule, providesSTSAudioSettingsManagerProvider));
      this.provideRoomCorrectionSetupManagerProvider = DoubleCheck.provider(PlayerModule_ProvideRoomCorrectionSetupManagerFactory.create(playerModule));
      this.providesCTTConfigurationManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesCTTConfigurationManagerFactory.create(installationModule));
      this.providesCTTManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesCTTManagerFactory.create(installationModule, providesCTTConfigurationManagerProvider));
      // RoomCorrectionManager ties together the room correction setup manager, IMASlave4UManager
      // and the CTT manager, all assigned above.
      this.provideRoomCorrectionManagerProvider = DoubleCheck.provider(PlayerModule_ProvideRoomCorrectionManagerFactory.create(playerModule, provideRoomCorrectionSetupManagerProvider, provideIMASlave4UManagerProvider, providesCTTManagerProvider));
      // UserManager takes the blaze ActivityMonitor. Bootstrapper, BugReportManager, the account
      // presenters and setup screens later share it.
      this.provideUserManagerProvider = DoubleCheck.provider(UtilsModule_ProvideUserManagerFactory.create(utilsModule, provideActivityMonitorProvider));
      this.provideHostMonitorProvider = DoubleCheck.provider(InstallationModule_ProvideHostMonitorFactory.create(installationModule));
      // The Meta topology manager reuses the Topology, installation DeviceManager and GroupManager
      // that BlazeTopologyManager holds, and adds IMASlave4UManager and HostMonitor. Both topology
      // managers therefore work over the same underlying objects.
      this.provideTopologyManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideTopologyManagerMetaFactory.create(lightMyFireModule, provideTopologyProvider, provideDeviceManagerProvider, provideGroupManagerProvider, provideIMASlave4UManagerProvider, provideHostMonitorProvider));
      // The discovery browser built from the application. IpControlClientManager takes it, and
      // DaggerInitializer receives it directly.
      this.provideBonjourBrowserProvider = DoubleCheck.provider(LightMyFireModule_ProvideBonjourBrowserFactory.create(lightMyFireModule, provideApplicationProvider));
      this.provideIpControlServiceFilterProvider = DoubleCheck.provider(LightMyFireModule_ProvideIpControlServiceFilterFactory.create(lightMyFireModule));
      // One OkHttpClient for the whole component. The websocket link provider and the API provider
      // both receive this provider, so they start from the same client instance.
      this.provideOkhttpClientProvider = DoubleCheck.provider(LightMyFireModule_ProvideOkhttpClientFactory.create(lightMyFireModule));
      this.provideWsLinkProvider = DoubleCheck.provider(LightMyFireModule_ProvideWsLinkProviderFactory.create(lightMyFireModule, provideOkhttpClientProvider));
      this.provideApiProvider = DoubleCheck.provider(LightMyFireModule_ProvideApiProviderFactory.create(lightMyFireModule, provideOkhttpClientProvider));
      this.provideIpControlClientProvider = DoubleCheck.provider(LightMyFireModule_ProvideIpControlClientProviderFactory.create(lightMyFireModule, provideWsLinkProvider, provideApiProvider));
      // Discovery browser, service filter and client provider meet here. Every IPC manager depends
      // on this through the ipcontrol DeviceManager, so its first construction is pulled in by any
      // of them.
      this.provideIpControlClientManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideIpControlClientManagerFactory.create(lightMyFireModule, provideBonjourBrowserProvider, provideIpControlServiceFilterProvider, provideIpControlClientProvider));
      // Must be assigned before any IPC manager, because each of them takes this provider.
      this.provideDeviceManagerProvider2 = DoubleCheck.provider(LightMyFireModule_ProvideDeviceManagerFactory.create(lightMyFireModule, provideIpControlClientManagerProvider));
      this.provideTopologyManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideTopologyManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2));
      // The merged topology: its Meta side comes from the installation objects and its IPC side
      // from the network client chain, so its first get() can build both.
      this.provideTopologyManagerProvider2 = DoubleCheck.provider(LightMyFireModule_ProvideTopologyManagerFactory.create(lightMyFireModule, provideTopologyManagerMetaProvider, provideTopologyManagerIPCProvider));
      this.provideBlueConfigurationManagerProvider = DoubleCheck.provider(InstallationModule_ProvideBlueConfigurationManagerFactory.create(installationModule));
      this.provideManoloConfigurationManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideManoloConfigurationManagerFactory.create(lightMyFireModule));
      this.provideMetaManoloConfigurationMonitorProvider = DoubleCheck.provider(LightMyFireModule_ProvideMetaManoloConfigurationMonitorFactory.create(lightMyFireModule, provideManoloConfigurationManagerProvider));
      // Third step of the manolo chain: client ConfigurationManager, then a Meta monitor over it,
      // then this aux monitor, which the Meta source manager consumes.
      this.provideMetaMergedConfigurationMonitorProvider = DoubleCheck.provider(LightMyFireModule_ProvideMetaMergedConfigurationMonitorFactory.create(lightMyFireModule, provideMetaManoloConfigurationMonitorProvider));
      // The Meta source manager takes five inputs, all assigned above. It uses the Meta topology
      // manager rather than the merged one.
      this.provideSourceManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideSourceManagerMetaFactory.create(lightMyFireModule, provideTopologyManagerMetaProvider, provideTopologyProvider, provideBlueConfigurationManagerProvider, provideRoonMetadataManagerProvider, provideMetaMergedConfigurationMonitorProvider));
      this.provideSourceManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideSourceManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideTopologyManagerIPCProvider));
      // The merged SourceManager; this is the value injected as SourceManager into each
      // VolumeActivity.
      this.provideSourceManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideSourceManagerFactory.create(lightMyFireModule, provideSourceManagerMetaProvider, provideSourceManagerIPCProvider));
      // SynchronizabilityMonitor reads the shared Topology. GroupStateManager and the grouping
      // dialog presenter both take this instance.
      this.provideSynchronizabilityMonitorProvider = DoubleCheck.provider(InstallationModule_ProvideSynchronizabilityMonitorFactory.create(installationModule, provideTopologyProvider));
      this.providesCTTPowerManagerProvider = DoubleCheck.provider(InstallationModule_ProvidesCTTPowerManagerFactory.create(installationModule));
      // The Meta hardware manager uses the Meta topology, the CTT power manager and GtpsManager.
      this.provideHardwareManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideHardwareManagerMetaFactory.create(lightMyFireModule, provideTopologyManagerMetaProvider, providesCTTPowerManagerProvider, provideGtpsManagerProvider));
      this.provideHardwareManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideHardwareManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideTopologyManagerIPCProvider));
      this.provideHardwareManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideHardwareManagerFactory.create(lightMyFireModule, provideHardwareManagerMetaProvider, provideHardwareManagerIPCProvider));
      this.provideResourcesProvider = DoubleCheck.provider(AndroidUtilsModule_ProvideResourcesProviderFactory.create(androidUtilsModule, provideApplicationProvider));
      // GroupStateManager needs the merged topology, merged SourceManager,
      // SynchronizabilityMonitor, merged hardware manager and resources, so it is assigned only
      // after all five.
      this.provideGroupStateManagerProvider = DoubleCheck.provider(PlayerModule_ProvideGroupStateManagerFactory.create(playerModule, provideTopologyManagerProvider2, provideSourceManagerProvider, provideSynchronizabilityMonitorProvider, provideHardwareManagerProvider, provideResourcesProvider));
      // MediaNotificationManager depends on GroupStateManager, so it follows it.
      this.provideMediaNotificationManagerProvider = DoubleCheck.provider(InstallationModule_ProvideMediaNotificationManagerFactory.create(installationModule, provideApplicationProvider, provideActivityMonitorProvider, provideGroupStateManagerProvider));
      this.provideKeystoreManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvideKeystoreManagerFactory.create(androidUtilsModule, provideApplicationProvider));
      this.provideProductRenamingAnnouncementProvider = DoubleCheck.provider(UtilsModule_ProvideProductRenamingAnnouncementFactory.create(utilsModule, provideKeystoreManagerProvider));
      // AnnouncementManager receives the ProductRenamingAnnouncement built on the previous line
      // from KeystoreManager, along with the blaze ActivityMonitor.
      this.provideAnnouncementManagerProvider = DoubleCheck.provider(UtilsModule_ProvideAnnouncementManagerFactory.create(utilsModule, provideActivityMonitorProvider, provideProductRenamingAnnouncementProvider));
      this.providesRemoteConfigManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvidesRemoteConfigManagerFactory.create(androidUtilsModule));
      this.provideUpdateCoordinatorProvider = DoubleCheck.provider(UpdateModule_ProvideUpdateCoordinatorFactory.create(updateModule));
      // The Meta update manager depends only on the UpdateCoordinatorManager assigned just above.
      this.provideUpdateManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideUpdateManagerMetaFactory.create(lightMyFireModule, provideUpdateCoordinatorProvider));
      this.provideLocalConfigManagerProvider = DoubleCheck.provider(MyFavoriteThingsModule_ProvideLocalConfigManagerFactory.create(myFavoriteThingsModule, provideApplicationProvider));
      // The IPC update manager takes the ipcontrol DeviceManager and the myfavoritethings
      // LocalConfigManager.
      this.provideUpdateManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideUpdateManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideLocalConfigManagerProvider));
      // The merged UpdateManager also takes the merged HardwareManager, so its first get() can
      // bring in the whole hardware chain as well as both update parts.
      this.provideUpdateManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideUpdateManagerFactory.create(lightMyFireModule, provideUpdateManagerMetaProvider, provideUpdateManagerIPCProvider, provideHardwareManagerProvider));
      // UpdateChecker takes the merged UpdateManager and the myfavoritethings monitor. Getting it
      // from DaggerInitializer therefore builds the full update and hardware graph.
      this.provideUpdateCheckerProvider = DoubleCheck.provider(UpdateModule_ProvideUpdateCheckerFactory.create(updateModule, provideUpdateManagerProvider, provideActivityMonitorProvider2));
      this.provideBatteryChargeWatcherProvider = DoubleCheck.provider(UtilsModule_ProvideBatteryChargeWatcherFactory.create(utilsModule, provideHardwareManagerProvider, provideActivityMonitorProvider2));
      // Bootstrapper gathers six singletons: blaze monitor, keystore, connectivity, installation,
      // merged topology and user. Every screen that takes a Bootstrapper receives this one
      // instance.
      this.provideBootstrapperProvider = DoubleCheck.provider(BootstrapModule_ProvideBootstrapperFactory.create(bootstrapModule, provideActivityMonitorProvider, provideKeystoreManagerProvider, provideConnectivityManagerProvider, provideInstallationManagerProvider, provideTopologyManagerProvider2, provideUserManagerProvider));
      this.provideBackgroundManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvideBackgroundManagerFactory.create(androidUtilsModule));
      // The old-package UpdateManager, unrelated to the merged one above. It needs
      // BackgroundManager, which is assigned on the previous line for that reason.
      this.provideUpdateManagerProvider2 = DoubleCheck.provider(UpdateModule_ProvideUpdateManagerFactory.create(updateModule, provideBackgroundManagerProvider, provideApplicationProvider, provideInstallationManagerProvider, providePowerManagementManagerProvider));
      // NodeAnalyzer takes BlazeTopologyManager, IMASlave4UManager and the installation
      // DeviceManager.
      this.provideProductManagerProvider = DoubleCheck.provider(UtilsModule_ProvideProductManagerFactory.create(utilsModule, provideTopologyManagerProvider, provideIMASlave4UManagerProvider, provideDeviceManagerProvider));
      // The grouping dialog presenter is a DoubleCheck singleton, so every GroupingDialogImp
      // shares one presenter. The volume dialog differs: its presenter is rebuilt on each
      // injection.
      this.provideGroupingDialogPresenterProvider = DoubleCheck.provider(GroupingModule_ProvideGroupingDialogPresenterFactory.create(groupingModule, provideApplicationProvider, provideTopologyManagerProvider, provideProductManagerProvider, provideSynchronizabilityMonitorProvider));
      this.providesLocalConfigManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvidesLocalConfigManagerFactory.create(androidUtilsModule, provideApplicationProvider));
      // RatingManager takes the blaze LocalConfigManager, RemoteConfigManager,
      // BlazeTopologyManager and the blaze monitor. The player controller screen, night mode info
      // and pairing all share this instance.
      this.providesRatingManagerProvider = DoubleCheck.provider(AndroidUtilsModule_ProvidesRatingManagerFactory.create(androidUtilsModule, providesLocalConfigManagerProvider, providesRemoteConfigManagerProvider, provideTopologyManagerProvider, provideActivityMonitorProvider));
      this.provideAudioSettingsManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideAudioSettingsManagerMetaFactory.create(lightMyFireModule, providesSTSAudioSettingsManagerProvider));
      this.provideAudioSettingsManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideAudioSettingsManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideTopologyManagerIPCProvider));
      // The merged audio settings manager passes its Meta part first and its IPC part second, as
      // the source and hardware managers do.
      this.provideAudioSettingsManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideAudioSettingsManagerFactory.create(lightMyFireModule, provideAudioSettingsManagerMetaProvider, provideAudioSettingsManagerIPCProvider));
      this.provideUnderTheBridgeConfigurationManagerProvider = DoubleCheck.provider(InstallationModule_ProvideUnderTheBridgeConfigurationManagerFactory.create(installationModule));
      this.provideAssistantManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideAssistantManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideTopologyManagerIPCProvider));
      this.provideAssistantManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideAssistantManagerFactory.create(lightMyFireModule, provideAssistantManagerIPCProvider));
      // BugReportManager takes six inputs, including the merged UpdateManager.
      // SettingsComponentImpl.getBugReportManager() also returns it directly.
      this.provideBugReportManagerProvider = DoubleCheck.provider(SettingsModule_ProvideBugReportManagerFactory.create(settingsModule, provideDeviceManagerProvider2, provideUpdateManagerProvider, provideConnectivityManagerProvider, provideUserManagerProvider, provideKeystoreManagerProvider, provideActivityMonitorProvider));
      // The BugReportPresenter is a singleton, so a reopened BugReportActivity receives the same
      // presenter object.
      this.provideBugReportPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideBugReportPresenterFactory.create(settingsModule, provideBugReportManagerProvider));
      this.provideSupportManagerProvider = DoubleCheck.provider(UtilsModule_ProvideSupportManagerFactory.create(utilsModule));
      // The account info and account edit presenters are both singletons over the same UserManager
      // and resources; account info also takes the merged topology.
      this.provideAccountInfoPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideAccountInfoPresenterFactory.create(settingsModule, provideUserManagerProvider, provideResourcesProvider, provideTopologyManagerProvider2));
      this.provideAccountEditPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideAccountEditPresenterFactory.create(settingsModule, provideUserManagerProvider, provideResourcesProvider));
      this.provideProductsPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideProductsPresenterFactory.create(settingsModule, provideTopologyManagerProvider2, provideResourcesProvider));
      // BluetoothManager comes from the application and feeds DeviceScanner, which the IPC setup
      // scanner combines with the ipcontrol DeviceManager.
      this.provideBluetoothManagerProvider = DoubleCheck.provider(TheBlueprintModule_ProvideBluetoothManagerFactory.create(theBlueprintModule, provideApplicationProvider));
      this.provideDeviceScannerProvider = DoubleCheck.provider(TheBlueprintModule_ProvideDeviceScannerFactory.create(theBlueprintModule, provideBluetoothManagerProvider));
      this.provideIPCDeviceScannerProvider = DoubleCheck.provider(LightMyFireModule_ProvideIPCDeviceScannerFactory.create(lightMyFireModule, provideDeviceScannerProvider, provideDeviceManagerProvider2));
      this.provideBluetoothBroadcastListenerProvider = DoubleCheck.provider(TheBlueprintModule_ProvideBluetoothBroadcastListenerFactory.create(theBlueprintModule, provideApplicationProvider));
      this.provideTaskSchedulerProvider = DoubleCheck.provider(TheBlueprintModule_ProvideTaskSchedulerFactory.create(theBlueprintModule));
      // The BLE device provider takes the application, the Bluetooth broadcast listener and the
      // task scheduler, all assigned just above.
      this.provideDevialetBleDeviceProvider = DoubleCheck.provider(LightMyFireModule_ProvideDevialetBleDeviceProviderFactory.create(lightMyFireModule, provideApplicationProvider, provideBluetoothBroadcastListenerProvider, provideTaskSchedulerProvider));
      this.provideNetworkConfiguratorProvider = DoubleCheck.provider(LightMyFireModule_ProvideNetworkConfiguratorProviderFactory.create(lightMyFireModule, provideDevialetBleDeviceProvider));
      this.provideConfigurationManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideConfigurationManagerProviderFactory.create(lightMyFireModule, provideDeviceManagerProvider2, provideTopologyManagerProvider2));
      this.provideAlexaConfigurationManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideAlexaConfigurationManagerFactory.create(lightMyFireModule, provideAssistantManagerProvider, provideTopologyManagerProvider2));
      // IPCSetupManager is the widest setup binding. It takes the scanner, network configurator
      // provider, configuration manager provider, assistant configuration manager,
      // AssistantManager and ipcontrol DeviceManager, and must follow all six.
      this.provideIPCSetupManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideIPCSetupManagerFactory.create(lightMyFireModule, provideIPCDeviceScannerProvider, provideNetworkConfiguratorProvider, provideConfigurationManagerProvider, provideAlexaConfigurationManagerProvider, provideAssistantManagerProvider, provideDeviceManagerProvider2));
      // RenameFlowManager takes only the merged topology.
      this.provideRenameFlowManagerProvider = DoubleCheck.provider(PlayerModule_ProvideRenameFlowManagerFactory.create(playerModule, provideTopologyManagerProvider2));
      this.provideNetworkManagerIPCProvider = DoubleCheck.provider(LightMyFireModule_ProvideNetworkManagerIPCFactory.create(lightMyFireModule, provideDeviceManagerProvider2));
      this.provideNetworkManagerMetaProvider = DoubleCheck.provider(LightMyFireModule_ProvideNetworkManagerMetaFactory.create(lightMyFireModule, provideGtpsManagerProvider));
      // The network manager is given its IPC part first and its Meta part second; the other merged
      // managers take the Meta part first.
      this.provideNetworkManagerProvider = DoubleCheck.provider(LightMyFireModule_ProvideNetworkManagerFactory.create(lightMyFireModule, provideNetworkManagerIPCProvider, provideNetworkManagerMetaProvider));
      // The assistant settings presenters here are singletons, so their fragments reuse one
      // presenter each across visits.
      this.provideAvailableAssistantsPresenterProvider = DoubleCheck.provider(PlayerModule_ProvideAvailableAssistantsPresenterFactory.create(playerModule, provideAssistantManagerProvider));
      this.provideAlexaLanguageSelectionPresenterProvider = DoubleCheck.provider(PlayerModule_ProvideAlexaLanguageSelectionPresenterFactory.create(playerModule, provideAssistantManagerProvider));
      this.provideAlexaAccountPresenterProvider = DoubleCheck.provider(PlayerModule_ProvideAlexaAccountPresenterFactory.create(playerModule, provideAssistantManagerProvider));
      // The setup presenter for assistant settings takes the merged topology and the assistant
      // configuration manager, both assigned above.
      this.provideAlexaSetupPresenterProvider = DoubleCheck.provider(PlayerModule_ProvideAlexaSetupPresenterFactory.create(playerModule, provideTopologyManagerProvider2, provideAlexaConfigurationManagerProvider));
    }


    /**
     * Takes the same fourteen modules as initialize but reads only playerModuleParam.
     */
    private void initialize2(AndroidUtilsModule androidUtilsModuleParam,
        ApplicationModule applicationModuleParam, BootstrapModule bootstrapModuleParam,
        InstallationModule installationModuleParam, GroupingModule groupingModuleParam,
        PlayerModule playerModuleParam, SettingsModule settingsModuleParam,
        SetupModule setupModuleParam, UpdateModule updateModuleParam, UtilsModule utilsModuleParam,
        VolumeModule volumeModuleParam, TheBlueprintModule theBlueprintModuleParam,
        LightMyFireModule lightMyFireModuleParam,
        MyFavoriteThingsModule myFavoriteThingsModuleParam) {
      // The Diablo tips presenter has no provider inputs, only the module. As a singleton, one
      // instance serves every DiabloTipsListFragment.
      this.provideDiabloTipsListPresenterProvider = DoubleCheck.provider(PlayerModule_ProvideDiabloTipsListPresenterFactory.create(playerModuleParam));
    }

    /**
     * Calls get() on nineteen providers in one pass, so injecting DaggerInitializer creates each
     * of those singletons and their dependency chains at that moment. For example, the
     * UpdateChecker argument builds the merged UpdateManager, its Meta and IPC parts and the
     * merged HardwareManager.
     */
    private DaggerInitializer injectDaggerInitializer(DaggerInitializer instance) {
      DaggerInitializer_MembersInjector.injectInitializeDependencies(instance, provideActivityMonitorProvider.get(), provideActivityMonitorProvider2.get(), providePowerManagementManagerProvider.get(), provideConnectivityManagerProvider.get(), provideBlazeSetupManagerProvider.get(), provideIMASlave4UManagerProvider.get(), providesLiveIsLifeConfigurationManagerProvider.get(), providesRoonMetadataManagerProvider.get(), providesAudioSettingsManagerProvider.get(), provideRoomCorrectionManagerProvider.get(), providesCTTManagerProvider.get(), provideUserManagerProvider.get(), provideMediaNotificationManagerProvider.get(), provideAnnouncementManagerProvider.get(), providesRemoteConfigManagerProvider.get(), provideUpdateCheckerProvider.get(), provideBatteryChargeWatcherProvider.get(), provideApplicationProvider.get(), provideBonjourBrowserProvider.get());
      return instance;
    }

    /**
     * StartActivity receives only the Bootstrapper singleton.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectBootstrapper(instance, provideBootstrapperProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      // Takes the same InstallationManager and Bootstrapper objects that every ConnectedActivity
      // later receives.
      OnboardingActivity_MembersInjector.injectMInstallationManager(instance, provideInstallationManagerProvider.get());
      OnboardingActivity_MembersInjector.injectMBootstrapper(instance, provideBootstrapperProvider.get());
      return instance;
    }

    /**
     * Sets the four VolumeActivity members first, then the five ConnectedActivity members. The
     * child-component helpers for activities that take ConnectedActivity members repeat this
     * nine-step prefix before their own members.
     */
    private ConnectedActivity injectConnectedActivity(ConnectedActivity instance) {
      // This TopologyManager member is BlazeTopologyManager; the merged lightmyfire one goes into
      // MergedTopologyManager three calls later.
      VolumeActivity_MembersInjector.injectTopologyManager(instance, provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, provideInstallationManagerProvider.get());
      // The installation DeviceManager, not the ipcontrol one.
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
      // Takes the old-package UpdateManager from provideUpdateManagerProvider2.
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, provideIMASlave4UManagerProvider.get());
      return instance;
    }

    /**
     * Only the four base members. Subclasses that also need ConnectedActivity or screen-specific
     * members get them from their own helpers.
     */
    private VolumeActivity injectVolumeActivity(VolumeActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, provideTopologyManagerProvider2.get());
      return instance;
    }

    private VolumeDialogImp injectVolumeDialogImp(VolumeDialogImp instance) {
      // A new VolumeDialogPresenter for each injection, built over shared singletons.
      VolumeDialogImp_MembersInjector.injectPresenter(instance, volumeDialogPresenter());
      return instance;
    }

    private GroupingDialogImp injectGroupingDialogImp(GroupingDialogImp instance) {
      // Every dialog receives the same presenter, because the grouping presenter provider is a
      // DoubleCheck singleton.
      GroupingDialogImp_MembersInjector.injectPresenter(instance, provideGroupingDialogPresenterProvider.get());
      return instance;
    }

    private ProductRenamingAnnouncementDialog injectProductRenamingAnnouncementDialog(
        ProductRenamingAnnouncementDialog instance) {
      ProductRenamingAnnouncementDialog_MembersInjector.injectKeystoreManager(instance, provideKeystoreManagerProvider.get());
      return instance;
    }

    /**
     * Sets only the BlazeTopologyManager member. The RenameFragment helper in
     * SystemSettingsComponentImpl calls this same injector for that member.
     */
    private SystemNamingFragment injectSystemNamingFragment(SystemNamingFragment instance) {
      SystemNamingFragment_MembersInjector.injectTopologyManager(instance, provideTopologyManagerProvider.get());
      return instance;
    }

    /**
     * The four VolumeActivity members, then Bootstrapper, KeystoreManager and UserManager.
     * RegistrationActivity receives none of the ConnectedActivity members.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, provideTopologyManagerProvider2.get());
      RegistrationActivity_MembersInjector.injectBootstrapper(instance, provideBootstrapperProvider.get());
      RegistrationActivity_MembersInjector.injectKeystoreManager(instance, provideKeystoreManagerProvider.get());
      RegistrationActivity_MembersInjector.injectUserManager(instance, provideUserManagerProvider.get());
      return instance;
    }

    /**
     * Each root inject overload delegates to a private helper that returns its argument; that
     * return value is discarded here.
     */
    @Override
    public void inject(DaggerInitializer daggerInitializer) {
      injectDaggerInitializer(daggerInitializer);
    }

    @Override
    public void inject(StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity(onboardingActivity);
    }

    @Override
    public void inject(ConnectedActivity connectedActivity) {
      injectConnectedActivity(connectedActivity);
    }

    @Override
    public void inject(VolumeActivity volumeActivity) {
      injectVolumeActivity(volumeActivity);
    }

    @Override
    public void inject(VolumeDialogImp volumeDialogImp) {
      injectVolumeDialogImp(volumeDialogImp);
    }

    @Override
    public void inject(GroupingDialogImp groupingDialogImp) {
      injectGroupingDialogImp(groupingDialogImp);
    }

    @Override
    public void inject(ProductRenamingAnnouncementDialog productRenamingAnnouncementDialog) {
      injectProductRenamingAnnouncementDialog(productRenamingAnnouncementDialog);
    }

    @Override
    public void inject(SystemNamingFragment systemNamingFragment) {
      injectSystemNamingFragment(systemNamingFragment);
    }

    @Override
    public void inject(RegistrationActivity registrationActivity) {
      injectRegistrationActivity(registrationActivity);
    }

    /**
     * Returns the application singleton; repeated calls return the same object.
     */
    @Override
    public BlazeApplication getApplication() {
      return provideApplicationProvider.get();
    }

    /**
     * Returns the same BackgroundManager instance that the old-package UpdateManager was built
     * with.
     */
    @Override
    public BackgroundManager getBackgroundManager() {
      return provideBackgroundManagerProvider.get();
    }

    /**
     * Builds a new PlayerComponentImpl on every call. It holds only this parent, so any number of
     * player components share the same singletons.
     */
    @Override
    public PlayerComponent createPlayerComponent() {
      return new PlayerComponentImpl(appComponentImpl);
    }

    /**
     * Each child component created here carries no providers of its own, which keeps creation
     * cheap and leaves all shared state in this root.
     */
    @Override
    public SettingsComponent createSettingsComponent() {
      return new SettingsComponentImpl(appComponentImpl);
    }

    @Override
    public UpdateComponent createUpdateComponent() {
      return new UpdateComponentImpl(appComponentImpl);
    }

    @Override
    public SetupComponent createSetupComponent() {
      return new SetupComponentImpl(appComponentImpl);
    }

    @Override
    public SystemSettingsComponent createSystemSettingsComponent() {
      return new SystemSettingsComponentImpl(appComponentImpl);
    }
  }

  /**
   * Serves the system settings, rename, source, room correction, LED, shutdown, pairing and
   * assistant screens. It keeps no providers of its own and reads every binding from the parent's
   * fields.
   */
  private static final class SystemSettingsComponentImpl implements SystemSettingsComponent {
    private final SystemSettingsComponentImpl systemSettingsComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Stores the parent whose provider fields and presenter methods every helper below reads.
     */
    private SystemSettingsComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SystemSettingsActivity systemSettingsActivity) {
      injectSystemSettingsActivity(systemSettingsActivity);
    }

    @Override
    public void inject(RendererSettingsActivity rendererSettingsActivity) {
      injectRendererSettingsActivity(rendererSettingsActivity);
    }

    @Override
    public void inject(PairingActivity pairingActivity) {
      injectPairingActivity(pairingActivity);
    }

    @Override
    public void inject(PairingSelectOtherSystemFragment pairingSelectOtherSystemFragment) {
      injectPairingSelectOtherSystemFragment(pairingSelectOtherSystemFragment);
    }

    @Override
    public void inject(SplitActivity splitActivity) {
      injectSplitActivity(splitActivity);
    }

    /**
     * This overload takes the newer rename package's RenameActivity. Its helper sets only a
     * presenter, whereas the old-package overload further down also sets the base-class and
     * NodeAnalyzer members.
     */
    @Override
    public void inject(RenameActivity activity) {
      injectRenameActivity(activity);
    }

    @Override
    public void inject(DeviceRenameFragment fragment) {
      injectDeviceRenameFragment(fragment);
    }

    @Override
    public void inject(RenameFailureFragment fragment) {
      injectRenameFailureFragment(fragment);
    }

    @Override
    public void inject(RenameSuccessFragment fragment) {
      injectRenameSuccessFragment(fragment);
    }

    /**
     * Java picks this overload for the old-package RenameActivity by the argument's static type.
     * The object then receives the nine base members plus NodeAnalyzer instead of a presenter.
     */
    @Override
    public void inject(io.zalvaro.blaze.home.settings.rename.old.RenameActivity activity) {
      injectRenameActivity2(activity);
    }

    /**
     * This is the old-package RenameFragment, named by its import.
     */
    @Override
    public void inject(RenameFragment fragment) {
      injectRenameFragment(fragment);
    }

    /**
     * The fully qualified parameter tells this old-package RenameSuccessFragment apart from the
     * imported newer one two overloads above.
     */
    @Override
    public void inject(io.zalvaro.blaze.home.settings.rename.old.RenameSuccessFragment fragment) {
      injectRenameSuccessFragment2(fragment);
    }

    @Override
    public void inject(SourceSettingsListActivity activity) {
      injectSourceSettingsListActivity(activity);
    }

    @Override
    public void inject(SourceSettingsActivity activity) {
      injectSourceSettingsActivity(activity);
    }

    @Override
    public void inject(SourceLatencyActivity activity) {
      injectSourceLatencyActivity(activity);
    }

    @Override
    public void inject(RoomCorrectionActivity activity) {
      injectRoomCorrectionActivity(activity);
    }

    @Override
    public void inject(NetworkInterfaceActivity activity) {
      injectNetworkInterfaceActivity(activity);
    }

    @Override
    public void inject(ProductInfoActivity activity) {
      injectProductInfoActivity(activity);
    }

    @Override
    public void inject(LedModeActivity activity) {
      injectLedModeActivity(activity);
    }

    @Override
    public void inject(ShutdownDialogImp imp) {
      injectShutdownDialogImp(imp);
    }

    @Override
    public void inject(AssistantSettingsActivity activity) {
      injectAssistantSettingsActivity(activity);
    }

    @Override
    public void inject(AvailableAssistantsFragment fragment) {
      injectAvailableAssistantsFragment(fragment);
    }

    @Override
    public void inject(AlexaLanguageSelectionFragment fragment) {
      injectAlexaLanguageSelectionFragment(fragment);
    }

    @Override
    public void inject(AlexaAccountFragment fragment) {
      injectAlexaAccountFragment(fragment);
    }

    @Override
    public void inject(AlexaSetupFragment fragment) {
      injectAlexaSetupFragment(fragment);
    }

    @Override
    public void inject(DiabloTipsListFragment fragment) {
      injectDiabloTipsListFragment(fragment);
    }


        /**
         * Nine base members, then four system-settings members: the underthebridge configuration
         * manager, the LiveIsLife config manager, the installation AudioSettingsManager and
         * NodeAnalyzer. Each cast matches the provider's declared type.
         */
        private SystemSettingsActivity injectSystemSettingsActivity(SystemSettingsActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            SystemSettingsActivity_MembersInjector.injectConfigurationManager(instance, (io.zalvaro.underthebridge.ConfigurationManager) appComponentImpl.provideUnderTheBridgeConfigurationManagerProvider.get());
            SystemSettingsActivity_MembersInjector.injectLiveIsLifeManager(instance, (LiveIsLifeConfigManager) appComponentImpl.providesLiveIsLifeConfigurationManagerProvider.get());
            SystemSettingsActivity_MembersInjector.injectAudioSettingsManager(instance, (io.zalvaro.blaze.installation.AudioSettingsManager) appComponentImpl.providesAudioSettingsManagerProvider.get());
            SystemSettingsActivity_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
            return instance;
        }

        /**
         * The same nine base members as SystemSettingsActivity, followed only by the
         * underthebridge configuration manager and LiveIsLife config; there are no audio settings
         * or NodeAnalyzer members.
         */
        private RendererSettingsActivity injectRendererSettingsActivity(RendererSettingsActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            RendererSettingsActivity_MembersInjector.injectConfigurationManager(instance, (io.zalvaro.underthebridge.ConfigurationManager) appComponentImpl.provideUnderTheBridgeConfigurationManagerProvider.get());
            RendererSettingsActivity_MembersInjector.injectLiveIsLifeManager(instance, (LiveIsLifeConfigManager) appComponentImpl.providesLiveIsLifeConfigurationManagerProvider.get());
            return instance;
        }

        /**
         * IMASlave4UManager is injected twice, once as the ConnectedActivity member and once as
         * PairingActivity's own member, and both receive the same singleton. RatingManager is the
         * instance shared with the player controller screen.
         */
        private PairingActivity injectPairingActivity(PairingActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            PairingActivity_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
            PairingActivity_MembersInjector.injectImaSlave4UManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            PairingActivity_MembersInjector.injectRatingManager(instance, (RatingManager) appComponentImpl.providesRatingManagerProvider.get());
            return instance;
        }

        private PairingSelectOtherSystemFragment injectPairingSelectOtherSystemFragment(PairingSelectOtherSystemFragment instance) {
            // The fragment receives only NodeAnalyzer, the same instance as the pairing activity
            // that hosts it.
            PairingSelectOtherSystemFragment_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
            return instance;
        }

        /**
         * SplitActivity receives only the nine base members and no members of its own.
         */
        private SplitActivity injectSplitActivity(SplitActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            return instance;
        }

        private RenameActivity injectRenameActivity(RenameActivity instance) {
            // Unlike the old-package RenameActivity, this activity receives no base-class members
            // from this helper, only its presenter.
            RenameActivity_MembersInjector.injectPresenter(instance, appComponentImpl.renamePresenter());
            return instance;
        }

        private DeviceRenameFragment injectDeviceRenameFragment(DeviceRenameFragment instance) {
            DeviceRenameFragment_MembersInjector.injectPresenter(instance, appComponentImpl.deviceRenamePresenter());
            return instance;
        }

        private RenameFailureFragment injectRenameFailureFragment(RenameFailureFragment instance) {
            RenameFailureFragment_MembersInjector.injectPresenter(instance, appComponentImpl.renameFailurePresenter());
            return instance;
        }

        private RenameSuccessFragment injectRenameSuccessFragment(RenameSuccessFragment instance) {
            RenameSuccessFragment_MembersInjector.injectPresenter(instance, appComponentImpl.renameSuccessPresenter());
            return instance;
        }

        /**
         * The nine base members, then NodeAnalyzer through the old package's own injector.
         */
        private io.zalvaro.blaze.home.settings.rename.old.RenameActivity injectRenameActivity2(io.zalvaro.blaze.home.settings.rename.old.RenameActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            io.zalvaro.blaze.home.settings.rename.old.RenameActivity_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
            return instance;
        }

        /**
         * Sets the topology member through SystemNamingFragment's injector and then
         * RenameFragment's own installation DeviceManager, so the fragment holds both.
         */
        private RenameFragment injectRenameFragment(RenameFragment instance) {
            SystemNamingFragment_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            RenameFragment_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            return instance;
        }

        /**
         * Takes the installation DeviceManager and NodeAnalyzer, the same instances the old
         * RenameActivity received.
         */
        private io.zalvaro.blaze.home.settings.rename.old.RenameSuccessFragment injectRenameSuccessFragment2(io.zalvaro.blaze.home.settings.rename.old.RenameSuccessFragment instance) {
            io.zalvaro.blaze.home.settings.rename.old.RenameSuccessFragment_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            io.zalvaro.blaze.home.settings.rename.old.RenameSuccessFragment_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
            return instance;
        }

        /**
         * The nine base members, then a presenter taken from the parent's
         * sourceSettingsListPresenter().
         */
        private SourceSettingsListActivity injectSourceSettingsListActivity(SourceSettingsListActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            SourceSettingsListActivity_MembersInjector.injectPresenter(instance, appComponentImpl.sourceSettingsListPresenter());
            return instance;
        }

        /**
         * The same nine-member prefix as the list activity, ending with the presenter from
         * sourceSettingsPresenter().
         */
        private SourceSettingsActivity injectSourceSettingsActivity(SourceSettingsActivity instance) {
            VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
            VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
            VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
            VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
            ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
            ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
            ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
            ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
            SourceSettingsActivity_MembersInjector.injectPresenter(instance, appComponentImpl.sourceSettingsPresenter());
            return instance;
        }


    @Override
    public void inject(DiabloTipsActivity diabloTipsActivity) {
      // Do nothing
    }

    /**
     * The nine base members, then the latency presenter from the parent.
     */
    private SourceLatencyActivity injectSourceLatencyActivity(SourceLatencyActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      // Written with its full package name because the simple name UpdateManager is already
      // imported for io.zalvaro.lightmyfire.update. This is the io.zalvaro.blaze.update.old type, taken
      // from provideUpdateManagerProvider2.
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      SourceLatencyActivity_MembersInjector.injectPresenter(instance, appComponentImpl.sourceLatencyPresenter());
      return instance;
    }

    /**
     * The nine base members, then the room correction presenter from the parent.
     */
    private RoomCorrectionActivity injectRoomCorrectionActivity(RoomCorrectionActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      RoomCorrectionActivity_MembersInjector.injectPresenter(instance, appComponentImpl.roomCorrectionPresenter());
      return instance;
    }

    /**
     * The nine base members, then the underthebridge configuration manager, the same instance that
     * SystemSettingsActivity receives.
     */
    private NetworkInterfaceActivity injectNetworkInterfaceActivity(NetworkInterfaceActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      NetworkInterfaceActivity_MembersInjector.injectConfigurationManager(instance, (io.zalvaro.underthebridge.ConfigurationManager) appComponentImpl.provideUnderTheBridgeConfigurationManagerProvider.get());
      return instance;
    }

    /**
     * The nine base members, then the product info presenter from the parent.
     */
    private ProductInfoActivity injectProductInfoActivity(ProductInfoActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      ProductInfoActivity_MembersInjector.injectPresenter(instance, appComponentImpl.productInfoPresenter());
      return instance;
    }

    /**
     * The nine base members, then the LED mode presenter from the parent.
     */
    private LedModeActivity injectLedModeActivity(LedModeActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      LedModeActivity_MembersInjector.injectPresenter(instance, appComponentImpl.ledModePresenter());
      return instance;
    }

    /**
     * A dialog, so it receives no base-class members, only the shutdown presenter.
     */
    private ShutdownDialogImp injectShutdownDialogImp(ShutdownDialogImp instance) {
      ShutdownDialogImp_MembersInjector.injectPresenter(instance, appComponentImpl.shutdownDialogPresenter());
      return instance;
    }

    /**
     * Receives only the nine base members; the assistant fragments it hosts get their presenters
     * from their own helpers.
     */
    private AssistantSettingsActivity injectAssistantSettingsActivity(AssistantSettingsActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      return instance;
    }

    private AvailableAssistantsFragment injectAvailableAssistantsFragment(
        AvailableAssistantsFragment instance) {
      // The presenter comes from a singleton provider, so reopening this fragment reuses the same
      // AvailableAssistantsPresenter instead of building a new one.
      AvailableAssistantsFragment_MembersInjector.injectPresenter(instance, (AvailableAssistantsPresenter) appComponentImpl.provideAvailableAssistantsPresenterProvider.get());
      return instance;
    }

    private AlexaLanguageSelectionFragment injectAlexaLanguageSelectionFragment(
        AlexaLanguageSelectionFragment instance) {
      // The language selection presenter is a singleton built over AssistantManager.
      AlexaLanguageSelectionFragment_MembersInjector.injectPresenter(instance, (AlexaLanguageSelectionPresenter) appComponentImpl.provideAlexaLanguageSelectionPresenterProvider.get());
      return instance;
    }

    private AlexaAccountFragment injectAlexaAccountFragment(AlexaAccountFragment instance) {
      // The account presenter is a singleton built over AssistantManager.
      AlexaAccountFragment_MembersInjector.injectPresenter(instance, (AlexaAccountPresenter) appComponentImpl.provideAlexaAccountPresenterProvider.get());
      return instance;
    }

    private AlexaSetupFragment injectAlexaSetupFragment(AlexaSetupFragment instance) {
      // The setup presenter is a singleton built over the merged topology and the assistant
      // configuration manager.
      AlexaSetupFragment_MembersInjector.injectPresenter(instance, (AlexaSetupPresenter) appComponentImpl.provideAlexaSetupPresenterProvider.get());
      return instance;
    }

    private DiabloTipsListFragment injectDiabloTipsListFragment(DiabloTipsListFragment instance) {
      // Every DiabloTipsListFragment receives the single presenter assigned in initialize2.
      DiabloTipsListFragment_MembersInjector.injectPresenter(instance, (DiabloTipsListPresenter) appComponentImpl.provideDiabloTipsListPresenterProvider.get());
      return instance;
    }
  }
  /**
   * Serves the device setup, migration and IPC setup screens, and exposes ConnectivityManager and
   * BlazeSetupManager directly. Like the other child components, it reads every binding from its
   * parent.
   */
  private static final class SetupComponentImpl implements SetupComponent {
    private final SetupComponentImpl setupComponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    /**
     * Stores the parent. The setup screens below get their BlazeSetupManager, ConnectivityManager
     * and IPC presenters from it.
     */
    private SetupComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InstallationScanActivity target) {
      injectInstallationScanActivity(target);
    }

    @Override
    public void inject(SetupActivity target) {
      injectSetupActivity(target);
    }

    @Override
    public void inject(PermissionFragment target) {
      injectPermissionFragment(target);
    }

    @Override
    public void inject(DeviceSelectionFragment target) {
      injectDeviceSelectionFragment(target);
    }

    @Override
    public void inject(DeviceMigrationCardView target) {
      injectDeviceMigrationCardView(target);
    }

    @Override
    public void inject(DeviceSetupCardView target) {
      injectDeviceSetupCardView(target);
    }

    @Override
    public void inject(ConfigureTwixOrientationFragment target) {
      injectConfigureTwixOrientationFragment(target);
    }

    @Override
    public void inject(DeviceSetupFragment target) {
      injectDeviceSetupFragment(target);
    }

    @Override
    public void inject(WifiCredentialsFragment target) {
      injectWifiCredentialsFragment(target);
    }

    @Override
    public void inject(WifiInstructionsActivity target) {
      injectWifiInstructionsActivity(target);
    }

    @Override
    public void inject(MigrationService target) {
      injectMigrationService(target);
    }

    @Override
    public void inject(MissingWiFiConnectivityActivity target) {
      injectMissingWiFiConnectivityActivity(target);
    }

    @Override
    public void inject(MigrationDownloadFailActivity target) {
      injectMigrationDownloadFailActivity(target);
    }

    @Override
    public void inject(MigrationProductUnreachableActivity target) {
      injectMigrationProductUnreachableActivity(target);
    }

    @Override
    public void inject(MigrationFailedActivity target) {
      injectMigrationFailedActivity(target);
    }

    @Override
    public void inject(MigrationUnsupportedDeviceFragment target) {
      injectMigrationUnsupportedDeviceFragment(target);
    }

    @Override
    public void inject(ConnectionLostActivity target) {
      injectConnectionLostActivity(target);
    }

    @Override
    public void inject(IPCSetupActivity target) {
      injectIPCSetupActivity(target);
    }

    @Override
    public void inject(IPCDeviceSelectionFragment target) {
      injectIPCDeviceSelectionFragment(target);
    }

    @Override
    public void inject(IPCSystemNameFragment target) {
      injectIPCSystemNameFragment(target);
    }

    @Override
    public void inject(IPCSystemSetupFragment target) {
      injectIPCSystemSetupFragment(target);
    }

    @Override
    public void inject(IPCWifiCredentialsFragment target) {
      injectIPCWifiCredentialsFragment(target);
    }

    @Override
    public void inject(IPCSetupSuccessFragment target) {
      injectIPCSetupSuccessFragment(target);
    }


    /**
     * Receives InstallationManager and the merged TopologyManager, and none of the VolumeActivity
     * members.
     */
    private InstallationScanActivity injectInstallationScanActivity(
        InstallationScanActivity instance) {
      InstallationScanActivity_MembersInjector.injectInstallationManager(
          instance, appComponentImpl.provideInstallationManagerProvider.get());
      InstallationScanActivity_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider2.get());
      return instance;
    }

    /**
     * The four VolumeActivity members, then six SetupActivity members. No Bootstrapper or other
     * ConnectedActivity member is set here.
     */
    private SetupActivity injectSetupActivity(SetupActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider2.get());
      SetupActivity_MembersInjector.injectPowerManager(
          instance, appComponentImpl.providePowerManagementManagerProvider.get());
      SetupActivity_MembersInjector.injectConnectivityManager(
          instance, appComponentImpl.provideConnectivityManagerProvider.get());
      SetupActivity_MembersInjector.injectInstallationManager(
          instance, appComponentImpl.provideInstallationManagerProvider.get());
      SetupActivity_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      SetupActivity_MembersInjector.injectUserManager(
          instance, appComponentImpl.provideUserManagerProvider.get());
      SetupActivity_MembersInjector.injectImaslave4uManager(
          instance, appComponentImpl.provideIMASlave4UManagerProvider.get());
      return instance;
    }

    /**
     * The BlazeSetupManager, PermissionManager and ConnectivityManager are the same objects that
     * SetupActivity and the IPC setup presenter use.
     */
    private PermissionFragment injectPermissionFragment(PermissionFragment instance) {
      PermissionFragment_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      PermissionFragment_MembersInjector.injectPermissionManager(
          instance, appComponentImpl.providePermissionManagerProvider.get());
      PermissionFragment_MembersInjector.injectConnectivityManager(
          instance, appComponentImpl.provideConnectivityManagerProvider.get());
      return instance;
    }

    /**
     * Takes BlazeTopologyManager, not the merged topology, together with BlazeSetupManager.
     */
    private DeviceSelectionFragment injectDeviceSelectionFragment(
        DeviceSelectionFragment instance) {
      DeviceSelectionFragment_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      DeviceSelectionFragment_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    /**
     * The card view receives only BlazeSetupManager.
     */
    private DeviceMigrationCardView injectDeviceMigrationCardView(
        DeviceMigrationCardView instance) {
      DeviceMigrationCardView_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    /**
     * The card view receives only BlazeTopologyManager.
     */
    private DeviceSetupCardView injectDeviceSetupCardView(DeviceSetupCardView instance) {
      DeviceSetupCardView_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      return instance;
    }

    /**
     * Receives KeystoreManager, the same instance the Twix orientation check presenter reads.
     */
    private ConfigureTwixOrientationFragment injectConfigureTwixOrientationFragment(
        ConfigureTwixOrientationFragment instance) {
      ConfigureTwixOrientationFragment_MembersInjector.injectKeystoreManager(
          instance, appComponentImpl.provideKeystoreManagerProvider.get());
      return instance;
    }

    private DeviceSetupFragment injectDeviceSetupFragment(DeviceSetupFragment instance) {
      DeviceSetupFragment_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    /**
     * Receives only ConnectivityManager; the IPC credentials fragment gets a presenter instead.
     */
    private WifiCredentialsFragment injectWifiCredentialsFragment(
        WifiCredentialsFragment instance) {
      WifiCredentialsFragment_MembersInjector.injectConnectivityManager(
          instance, appComponentImpl.provideConnectivityManagerProvider.get());
      return instance;
    }

    /**
     * The four VolumeActivity members, then ConnectivityManager and BlazeSetupManager.
     */
    private WifiInstructionsActivity injectWifiInstructionsActivity(
        WifiInstructionsActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider2.get());
      WifiInstructionsActivity_MembersInjector.injectConnectivityManager(
          instance, appComponentImpl.provideConnectivityManagerProvider.get());
      WifiInstructionsActivity_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    /**
     * The service receives the blaze ActivityMonitor and BlazeSetupManager, the same instances the
     * migration activities use.
     */
    private MigrationService injectMigrationService(MigrationService instance) {
      MigrationService_MembersInjector.injectActivityMonitor(
          instance, appComponentImpl.provideActivityMonitorProvider.get());
      MigrationService_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    /**
     * Receives Bootstrapper, ConnectivityManager, InstallationManager and BlazeTopologyManager,
     * without any VolumeActivity base step.
     */
    private MissingWiFiConnectivityActivity injectMissingWiFiConnectivityActivity(
        MissingWiFiConnectivityActivity instance) {
      MissingWiFiConnectivityActivity_MembersInjector.injectBootstrapper(
          instance, appComponentImpl.provideBootstrapperProvider.get());
      MissingWiFiConnectivityActivity_MembersInjector.injectConnectivityManager(
          instance, appComponentImpl.provideConnectivityManagerProvider.get());
      MissingWiFiConnectivityActivity_MembersInjector.injectInstallationManager(
          instance, appComponentImpl.provideInstallationManagerProvider.get());
      MissingWiFiConnectivityActivity_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      return instance;
    }

    /**
     * The four VolumeActivity members and BlazeSetupManager. The two migration failure activities
     * below follow the same pattern.
     */
    private MigrationDownloadFailActivity injectMigrationDownloadFailActivity(
        MigrationDownloadFailActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider2.get());
      MigrationDownloadFailActivity_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    private MigrationProductUnreachableActivity injectMigrationProductUnreachableActivity(
        MigrationProductUnreachableActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider2.get());
      MigrationProductUnreachableActivity_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    private MigrationFailedActivity injectMigrationFailedActivity(
        MigrationFailedActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider2.get());
      MigrationFailedActivity_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    /**
     * Receives only SupportManager, the instance shared with HelpActivity and the preferred
     * location screens.
     */
    private MigrationUnsupportedDeviceFragment injectMigrationUnsupportedDeviceFragment(
        MigrationUnsupportedDeviceFragment instance) {
      MigrationUnsupportedDeviceFragment_MembersInjector.injectSupportManager(
          instance, appComponentImpl.provideSupportManagerProvider.get());
      return instance;
    }

    /**
     * The four VolumeActivity members and BlazeSetupManager.
     */
    private ConnectionLostActivity injectConnectionLostActivity(
        ConnectionLostActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectionLostActivity_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    /**
     * The four VolumeActivity members, then a new IPCSetupPresenter built over the shared
     * IPCSetupManager.
     */
    private IPCSetupActivity injectIPCSetupActivity(IPCSetupActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider2.get());
      IPCSetupActivity_MembersInjector.injectPresenter(
          instance, appComponentImpl.iPCSetupPresenter());
      return instance;
    }

    private IPCDeviceSelectionFragment injectIPCDeviceSelectionFragment(
        IPCDeviceSelectionFragment instance) {
      // Each injection builds a new presenter; the IPCSetupManager inside it is shared with every
      // other IPC setup screen.
      IPCDeviceSelectionFragment_MembersInjector.injectPresenter(
          instance, appComponentImpl.iPCDeviceSelectionPresenter());
      return instance;
    }

    private IPCSystemNameFragment injectIPCSystemNameFragment(IPCSystemNameFragment instance) {
      IPCSystemNameFragment_MembersInjector.injectPresenter(
          instance, appComponentImpl.iPCSystemNamePresenter());
      return instance;
    }

    private IPCSystemSetupFragment injectIPCSystemSetupFragment(IPCSystemSetupFragment instance) {
      IPCSystemSetupFragment_MembersInjector.injectPresenter(
          instance, appComponentImpl.iPCSystemSetupPresenter());
      return instance;
    }

    private IPCWifiCredentialsFragment injectIPCWifiCredentialsFragment(
        IPCWifiCredentialsFragment instance) {
      IPCWifiCredentialsFragment_MembersInjector.injectPresenter(
          instance, appComponentImpl.iPCWifiCredentialsPresenter());
      return instance;
    }

    private IPCSetupSuccessFragment injectIPCSetupSuccessFragment(
        IPCSetupSuccessFragment instance) {
      IPCSetupSuccessFragment_MembersInjector.injectPresenter(
          instance, appComponentImpl.iPCSetupSuccessPresenter());
      return instance;
    }

    private IPCSetupFailedFragment injectIPCSetupFailedFragment(IPCSetupFailedFragment instance) {
      IPCSetupFailedFragment_MembersInjector.injectPresenter(
          instance, appComponentImpl.iPCSetupFailedPresenter());
      return instance;
    }

    private AlexaConfigIntroFragment injectAlexaConfigIntroFragment(
        AlexaConfigIntroFragment instance) {
      AlexaConfigIntroFragment_MembersInjector.injectPresenter(
          instance, appComponentImpl.alexaConfigIntroPresenter());
      return instance;
    }

    /**
     * Returns the same ConnectivityManager singleton that the setup screens receive through
     * injection.
     */
    @Override
    public ConnectivityManager getConnectivityManager() {
      return appComponentImpl.provideConnectivityManagerProvider.get();
    }

    /**
     * Returns the BlazeSetupManager singleton; its first get() may build its six dependencies if
     * nothing has yet.
     */
    @Override
    public BlazeSetupManager getSetupManager() {
      return appComponentImpl.provideBlazeSetupManagerProvider.get();
    }

    @Override
    public void inject(IPCSetupFailedFragment fragment) {
      injectIPCSetupFailedFragment(fragment);
    }

    @Override
    public void inject(AlexaConfigIntroFragment fragment) {
      injectAlexaConfigIntroFragment(fragment);
    }

    @Override
    public void inject(AlexaConfigErrorFragment fragment) {
      injectAlexaConfigErrorFragment(fragment);
    }

    @Override
    public void inject(AlexaConfigSuccessFragment fragment) {
      injectAlexaConfigSuccessFragment(fragment);
    }

    @Override
    public void inject(AlexaConfigTipsFragment fragment) {
      injectAlexaConfigTipsFragment(fragment);
    }


    @Override
    public void inject(DeviceReadyFragment deviceReadyFragment) {
    }

    @Override
    public void inject(EthernetDeviceNotFoundFragment ethernetDeviceNotFoundFragment) {
    }

    private AlexaConfigErrorFragment injectAlexaConfigErrorFragment(
        AlexaConfigErrorFragment instance) {
      // The presenter comes from the parent's alexaConfigErrorPresenter() method.
      AlexaConfigErrorFragment_MembersInjector.injectPresenter(instance, appComponentImpl.alexaConfigErrorPresenter());
      return instance;
    }

    private AlexaConfigSuccessFragment injectAlexaConfigSuccessFragment(
        AlexaConfigSuccessFragment instance) {
      AlexaConfigSuccessFragment_MembersInjector.injectPresenter(instance, appComponentImpl.alexaConfigSuccessPresenter());
      return instance;
    }

    private AlexaConfigTipsFragment injectAlexaConfigTipsFragment(
        AlexaConfigTipsFragment instance) {
      AlexaConfigTipsFragment_MembersInjector.injectPresenter(instance, appComponentImpl.alexaConfigTipsPresenter());
      return instance;
    }
  }

  /**
   * Serves both the io.zalvaro.blaze.update.old screens and the io.zalvaro.blaze.update screens. The old
   * ones receive the UpdateManager directly, while the newer ones receive a presenter.
   */
  private static final class UpdateComponentImpl implements UpdateComponent {
    /**
     * The parent whose two UpdateManager providers and update presenter methods the helpers below
     * read.
     */
    private final AppComponentImpl appComponentImpl;

    private final UpdateComponentImpl updateComponentImpl = this;

    private UpdateComponentImpl(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    /**
     * UpdateDialogFragment here is the imported io.zalvaro.blaze.update.old type. The simple names
     * UpdateErrorFragment and UpdateSuccessFragment also refer to the old package.
     */
    @Override
    public void inject(UpdateDialogFragment updateDialogFragment) {
      injectUpdateDialogFragment(updateDialogFragment);
    }

    /**
     * This is the old-package UpdateAvailableFragment, and it receives the old UpdateManager.
     */
    @Override
    public void inject(UpdateAvailableFragment updateAvailableFragment) {
      injectUpdateAvailableFragment(updateAvailableFragment);
    }

    @Override
    public void inject(UpdateProgressFragment updateProgressFragment) {
    }

    /**
     * This overload takes the old-package UpdateErrorFragment. Java picks between this method and
     * the one taking io.zalvaro.blaze.update.UpdateErrorFragment by the argument's static type at
     * compile time. A reference typed as the wrong class therefore receives the other set of
     * members.
     */
    @Override
    public void inject(UpdateErrorFragment updateErrorFragment) {
      injectUpdateErrorFragment(updateErrorFragment);
    }

    @Override
    public void inject(UpdateSuccessFragment updateSuccessFragment) {
      injectUpdateSuccessFragment(updateSuccessFragment);
    }

    /**
     * The newer update screens from here on receive presenters built over the merged lightmyfire
     * UpdateManager.
     */
    @Override
    public void inject(UpdateCheckActivity updateCheckActivity) {
      injectUpdateCheckActivity(updateCheckActivity);
    }

    @Override
    public void inject(UpdateDialog updateDialog) {
      injectUpdateDialog(updateDialog);
    }

    @Override
    public void inject(UpdateIntroFragment updateIntroFragment) {
      injectUpdateIntroFragment(updateIntroFragment);
    }

    @Override
    public void inject(UpdateBatteryWarningFragment updateBatteryWarningFragment) {
      injectUpdateBatteryWarningFragment(updateBatteryWarningFragment);
    }

    /**
     * This overload takes the newer package's UpdateErrorFragment, which receives an
     * UpdateErrorPresenter rather than a manager.
     */
    @Override
    public void inject(io.zalvaro.blaze.update.UpdateErrorFragment updateErrorFragment) {
      injectUpdateErrorFragment2(updateErrorFragment);
    }

    @Override
    public void inject(io.zalvaro.blaze.update.UpdateSuccessFragment updateSuccessFragment) {
      injectUpdateSuccessFragment2(updateSuccessFragment);
    }

    /**
     * All four old-package fragments receive one and the same old UpdateManager instance from
     * provideUpdateManagerProvider2.
     */
    private UpdateDialogFragment injectUpdateDialogFragment(UpdateDialogFragment instance) {
      UpdateDialogFragment_MembersInjector.injectUpdateManager(instance, appComponentImpl.provideUpdateManagerProvider2.get());
      return instance;
    }

    private UpdateAvailableFragment injectUpdateAvailableFragment(UpdateAvailableFragment instance) {
      UpdateAvailableFragment_MembersInjector.injectUpdateManager(instance, appComponentImpl.provideUpdateManagerProvider2.get());
      return instance;
    }

    private UpdateErrorFragment injectUpdateErrorFragment(UpdateErrorFragment instance) {
      // The old error fragment's member is named MUpdateManager, so its injector method carries
      // that name.
      UpdateErrorFragment_MembersInjector.injectMUpdateManager(instance, appComponentImpl.provideUpdateManagerProvider2.get());
      return instance;
    }

    private UpdateSuccessFragment injectUpdateSuccessFragment(UpdateSuccessFragment instance) {
      UpdateSuccessFragment_MembersInjector.injectMUpdateManager(instance, appComponentImpl.provideUpdateManagerProvider2.get());
      return instance;
    }

    private UpdateCheckActivity injectUpdateCheckActivity(UpdateCheckActivity instance) {
      // A new UpdateCheckPresenter for each activity, built over the merged UpdateManager
      // singleton.
      UpdateCheckActivity_MembersInjector.injectPresenter(instance, appComponentImpl.updateCheckPresenter());
      return instance;
    }

    private UpdateDialog injectUpdateDialog(UpdateDialog instance) {
      UpdateDialog_MembersInjector.injectPresenter(instance, appComponentImpl.updateDialogPresenter());
      return instance;
    }

    private UpdateIntroFragment injectUpdateIntroFragment(UpdateIntroFragment instance) {
      UpdateIntroFragment_MembersInjector.injectPresenter(instance, appComponentImpl.updateIntroPresenter());
      return instance;
    }

    private UpdateBatteryWarningFragment injectUpdateBatteryWarningFragment(
        UpdateBatteryWarningFragment instance) {
      UpdateBatteryWarningFragment_MembersInjector.injectPresenter(instance, appComponentImpl.updateBatteryWarningPresenter());
      return instance;
    }

    private io.zalvaro.blaze.update.UpdateErrorFragment injectUpdateErrorFragment2(
        io.zalvaro.blaze.update.UpdateErrorFragment instance) {
      // A new UpdateErrorPresenter is built over the same merged UpdateManager that the other
      // newer update screens use.
      io.zalvaro.blaze.update.UpdateErrorFragment_MembersInjector.injectPresenter(instance, appComponentImpl.updateErrorPresenter());
      return instance;
    }

    private io.zalvaro.blaze.update.UpdateSuccessFragment injectUpdateSuccessFragment2(
        io.zalvaro.blaze.update.UpdateSuccessFragment instance) {
      io.zalvaro.blaze.update.UpdateSuccessFragment_MembersInjector.injectPresenter(instance, appComponentImpl.updateSuccessPresenter());
      return instance;
    }
  }

  /**
   * Serves the general settings, update settings, bug report, help, location, account and product
   * screens, and exposes BugReportManager.
   */
  private static final class SettingsComponentImpl implements SettingsComponent {
    private final AppComponentImpl appComponentImpl;

    private final SettingsComponentImpl settingsComponentImpl = this;

    /**
     * Stores the parent; the settings screens below read all their managers and presenters through
     * it.
     */
    private SettingsComponentImpl(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(GeneralSettingsActivity settingsActivity) {
      injectGeneralSettingsActivity(settingsActivity);
    }

    @Override
    public void inject(SettingsUpdateActivity settingsUpdateActivity) {
      injectSettingsUpdateActivity(settingsUpdateActivity);
    }

    @Override
    public void inject(BugReportActivity bugReportActivity) {
      injectBugReportActivity(bugReportActivity);
    }

    @Override
    public void inject(HelpActivity helpActivity) {
      injectHelpActivity(helpActivity);
    }

    @Override
    public void inject(PreferredLocationActivity preferredLocationActivity) {
      injectPreferredLocationActivity(preferredLocationActivity);
    }

    @Override
    public void inject(PreferredLocationViewModel preferredLocationViewModel) {
      injectPreferredLocationViewModel(preferredLocationViewModel);
    }

    @Override
    public void inject(AccountInfoFragment accountInfoFragment) {
      injectAccountInfoFragment(accountInfoFragment);
    }

    @Override
    public void inject(AccountEditFragment accountEditFragment) {
      injectAccountEditFragment(accountEditFragment);
    }

    @Override
    public void inject(ProductsActivity productsActivity) {
      injectProductsActivity(productsActivity);
    }

    @Override
    public BugReportManager getBugReportManager() {
      // Returns the BugReportManager singleton. Its first get() builds the ipcontrol
      // DeviceManager, merged UpdateManager, ConnectivityManager, UserManager, KeystoreManager and
      // blaze monitor.
      return appComponentImpl.provideBugReportManagerProvider.get();
    }

    /**
     * The four VolumeActivity members, then a new general settings presenter.
     */
    private GeneralSettingsActivity injectGeneralSettingsActivity(GeneralSettingsActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      GeneralSettingsActivity_MembersInjector.injectPresenter(instance, appComponentImpl.generalSettingsPresenter());
      return instance;
    }

    /**
     * The four VolumeActivity members, then the old-package UpdateManager, not the merged one.
     */
    private SettingsUpdateActivity injectSettingsUpdateActivity(
        SettingsUpdateActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      SettingsUpdateActivity_MembersInjector.injectUpdateManager(instance, appComponentImpl.provideUpdateManagerProvider2.get());
      return instance;
    }

    private BugReportActivity injectBugReportActivity(BugReportActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      // The presenter comes from a singleton provider, so every BugReportActivity shares it.
      BugReportActivity_MembersInjector.injectPresenter(instance, appComponentImpl.provideBugReportPresenterProvider.get());
      return instance;
    }

    private HelpActivity injectHelpActivity(HelpActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      // HelpActivity's member is named MSupportManager; it receives the shared SupportManager.
      HelpActivity_MembersInjector.injectMSupportManager(instance, appComponentImpl.provideSupportManagerProvider.get());
      return instance;
    }

    private PreferredLocationActivity injectPreferredLocationActivity(
        PreferredLocationActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      PreferredLocationActivity_MembersInjector.injectSupportManager(instance, appComponentImpl.provideSupportManagerProvider.get());
      return instance;
    }

    /**
     * A view model, not a view, injected with the same SupportManager as
     * PreferredLocationActivity.
     */
    private PreferredLocationViewModel injectPreferredLocationViewModel(
        PreferredLocationViewModel instance) {
      PreferredLocationViewModel_MembersInjector.injectSupportManager(instance, appComponentImpl.provideSupportManagerProvider.get());
      return instance;
    }

    private AccountInfoFragment injectAccountInfoFragment(AccountInfoFragment instance) {
      // Both account fragments receive singleton presenters backed by the same UserManager.
      AccountInfoFragment_MembersInjector.injectPresenter(instance, appComponentImpl.provideAccountInfoPresenterProvider.get());
      return instance;
    }

    private AccountEditFragment injectAccountEditFragment(AccountEditFragment instance) {
      AccountEditFragment_MembersInjector.injectPresenter(instance, appComponentImpl.provideAccountEditPresenterProvider.get());
      return instance;
    }

    private ProductsActivity injectProductsActivity(ProductsActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, appComponentImpl.provideTopologyManagerProvider2.get());
      // The products presenter is a singleton over the merged topology and resources.
      ProductsActivity_MembersInjector.injectPresenter(instance, appComponentImpl.provideProductsPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Serves the player, source selection, player settings, tutorial, playback and media
   * notification types. Most helpers set the nine base members and then a presenter built per call
   * from the parent.
   */
  private static final class PlayerComponentImpl implements PlayerComponent {
    private final AppComponentImpl appComponentImpl;

    private final PlayerComponentImpl playerComponentImpl = this;

    /**
     * Stores the parent, including its playerModule field, which the Twix tips helper reads
     * directly.
     */
    private PlayerComponentImpl(AppComponentImpl appComponentImpl) {

      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(PlayerSelectorActivity playerSelectorActivity) {
      injectPlayerSelectorActivity(playerSelectorActivity);
    }

    @Override
    public void inject(EmptyPlayerSelectorActivity emptyPlayerSelectorActivity) {
      injectEmptyPlayerSelectorActivity(emptyPlayerSelectorActivity);
    }

    @Override
    public void inject(PlayerControllerActivity playerControllerActivity) {
      injectPlayerControllerActivity(playerControllerActivity);
    }

    @Override
    public void inject(PlayerControllerFragment playerControllerFragment) {
      injectPlayerControllerFragment(playerControllerFragment);
    }

    @Override
    public void inject(SourceSelectionPagerFragment sourceSelectionPagerFragment) {
      injectSourceSelectionPagerFragment(sourceSelectionPagerFragment);
    }

    @Override
    public void inject(SourceSelectionFragment sourceSelectionFragment) {
      injectSourceSelectionFragment(sourceSelectionFragment);
    }

    @Override
    public void inject(PlayerInfoFragment playerInfoFragment) {
      injectPlayerInfoFragment(playerInfoFragment);
    }

    @Override
    public void inject(GroupSettingsActivity groupSettingsActivity) {
      injectGroupSettingsActivity(groupSettingsActivity);
    }

    /**
     * This takes the imported io.zalvaro.blaze.home.settings.SystemSettingsActivity. The next
     * overload takes the class of the same name in the system subpackage.
     */
    @Override
    public void inject(SystemSettingsActivity systemSettingsActivity) {
      injectSystemSettingsActivity(systemSettingsActivity);
    }

    /**
     * The type is fully qualified because the simple name SystemSettingsActivity is already bound
     * to the io.zalvaro.blaze.home.settings import. The static type of the argument decides which
     * helper runs.
     */
    @Override
    public void inject(io.zalvaro.blaze.home.settings.system.SystemSettingsActivity systemSettingsActivity) {
      injectSystemSettingsActivity2(systemSettingsActivity);
    }

    @Override
    public void inject(AccessorySettingsActivity accessorySettingsActivity) {
      injectAccessorySettingsActivity(accessorySettingsActivity);
    }

    @Override
    public void inject(ManoloSettingsFragment manoloSettingsFragment) {
      injectManoloSettingsFragment(manoloSettingsFragment);
    }

    @Override
    public void inject(AerobaseSettingsFragment aerobaseSettingsFragment) {
      injectAerobaseSettingsFragment(aerobaseSettingsFragment);
    }

    @Override
    public void inject(EqualizerActivity equalizerActivity) {
      injectEqualizerActivity(equalizerActivity);
    }


    @Override
    public void inject(BalanceActivity activity) {
      injectBalanceActivity(activity);
    }

    @Override
    public void inject(TwixSettingsActivity activity) {
      injectTwixSettingsActivity(activity);
    }

    @Override
    public void inject(TwixOrientationSettingActivity activity) {
      injectTwixOrientationSettingActivity(activity);
    }

    @Override
    public void inject(TwixOrientationCheckDialog dialog) {
      injectTwixOrientationCheckDialog(dialog);
    }

    @Override
    public void inject(TwixTipsListFragment fragment) {
      injectTwixTipsListFragment(fragment);
    }

    @Override
    public void inject(AudioModesActivity activity) {
      injectAudioModesActivity(activity);
    }

    @Override
    public void inject(NightModeInfoDialog dialog) {
      injectNightModeInfoDialog(dialog);
    }

    @Override
    public void inject(TutorialActivity activity) {
      injectTutorialActivity(activity);
    }

    /**
     * The playback and media notification types are not screens, but they are filled through this
     * same component.
     */
    @Override
    public void inject(PlaybackSourceManagerImp imp) {
      injectPlaybackSourceManagerImp(imp);
    }

    @Override
    public void inject(PlaybackBtSourceImp imp) {
      injectPlaybackBtSourceImp(imp);
    }

    @Override
    public void inject(PlaybackSourceInfoImp imp) {
      injectPlaybackSourceInfoImp(imp);
    }

    @Override
    public void inject(FakePlaybackSourceInfo info) {
      injectFakePlaybackSourceInfo(info);
    }

    @Override
    public void inject(MediaNotificationServiceImp imp) {
      injectMediaNotificationServiceImp(imp);
    }

    private PlayerSelectorActivity injectPlayerSelectorActivity(PlayerSelectorActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      // UpdateManager is named by its full package, io.zalvaro.blaze.update.old, because it is not
      // imported. The provider used is provideUpdateManagerProvider2, not a first UpdateManager
      // provider.
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      // A new PlayerSelectorPresenter is built for each injection, with its own
      // ObserveNonSetupDevicesUseCase.
      PlayerSelectorActivity_MembersInjector.injectPresenter(instance, appComponentImpl.playerSelectorPresenter());
      return instance;
    }

    /**
     * Receives only the presenter and none of the base-class members.
     */
    private EmptyPlayerSelectorActivity injectEmptyPlayerSelectorActivity(
        EmptyPlayerSelectorActivity instance) {
      EmptyPlayerSelectorActivity_MembersInjector.injectPresenter(instance, appComponentImpl.emptyPlayerSelectorPresenter());
      return instance;
    }

    /**
     * Same base-class sequence as the player selector, ending with the player controller screen
     * presenter and the rating manager.
     */
    private PlayerControllerActivity injectPlayerControllerActivity(
        PlayerControllerActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      PlayerControllerActivity_MembersInjector.injectPresenter(instance, appComponentImpl.playerControllerScreenPresenter());
      PlayerControllerActivity_MembersInjector.injectRatingManager(instance, (RatingManager) appComponentImpl.providesRatingManagerProvider.get());
      return instance;
    }

    private PlayerControllerFragment injectPlayerControllerFragment(
        PlayerControllerFragment instance) {
      // A new PlayerControllerPresenter for each fragment, built over eight shared managers.
      PlayerControllerFragment_MembersInjector.injectPresenter(instance, appComponentImpl.playerControllerPresenter());
      return instance;
    }

    private SourceSelectionPagerFragment injectSourceSelectionPagerFragment(
        SourceSelectionPagerFragment instance) {
      // The pager presenter holds a use case built only for it.
      SourceSelectionPagerFragment_MembersInjector.injectPresenter(instance, appComponentImpl.sourceSelectionPagerPresenter());
      return instance;
    }

    private SourceSelectionFragment injectSourceSelectionFragment(SourceSelectionFragment instance) {
      SourceSelectionFragment_MembersInjector.injectPresenter(instance, appComponentImpl.sourceSelectionPresenter());
      return instance;
    }

    private PlayerInfoFragment injectPlayerInfoFragment(PlayerInfoFragment instance) {
      PlayerInfoFragment_MembersInjector.injectPresenter(instance, appComponentImpl.playerInfoPresenter());
      return instance;
    }

    /**
     * The nine base members, then a group settings presenter over BlazeTopologyManager and
     * NodeAnalyzer.
     */
    private GroupSettingsActivity injectGroupSettingsActivity(GroupSettingsActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      GroupSettingsActivity_MembersInjector.injectPresenter(instance, appComponentImpl.groupSettingsPresenter());
      return instance;
    }

    /**
     * Sets exactly the same members as the SystemSettingsComponentImpl helper of the same name, so
     * either component fills this activity the same way.
     */
    private SystemSettingsActivity injectSystemSettingsActivity(SystemSettingsActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      SystemSettingsActivity_MembersInjector.injectConfigurationManager(instance, (io.zalvaro.underthebridge.ConfigurationManager) appComponentImpl.provideUnderTheBridgeConfigurationManagerProvider.get());
      SystemSettingsActivity_MembersInjector.injectLiveIsLifeManager(instance, (LiveIsLifeConfigManager) appComponentImpl.providesLiveIsLifeConfigurationManagerProvider.get());
      SystemSettingsActivity_MembersInjector.injectAudioSettingsManager(instance, (io.zalvaro.blaze.installation.AudioSettingsManager) appComponentImpl.providesAudioSettingsManagerProvider.get());
      SystemSettingsActivity_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
      return instance;
    }

    /**
     * The nine base members, then a new presenter from systemSettingsPresenter(). No configuration
     * managers are set.
     */
    private io.zalvaro.blaze.home.settings.system.SystemSettingsActivity injectSystemSettingsActivity2(
        io.zalvaro.blaze.home.settings.system.SystemSettingsActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      io.zalvaro.blaze.home.settings.system.SystemSettingsActivity_MembersInjector.injectPresenter(instance, appComponentImpl.systemSettingsPresenter());
      return instance;
    }

    /**
     * The nine base members, then a new accessory settings presenter.
     */
    private AccessorySettingsActivity injectAccessorySettingsActivity(
        AccessorySettingsActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      AccessorySettingsActivity_MembersInjector.injectPresenter(instance, appComponentImpl.accessorySettingsPresenter());
      return instance;
    }

    /**
     * Receives only a new manolo settings presenter.
     */
    private ManoloSettingsFragment injectManoloSettingsFragment(ManoloSettingsFragment instance) {
      ManoloSettingsFragment_MembersInjector.injectPresenter(instance, appComponentImpl.manoloSettingsPresenter());
      return instance;
    }

    /**
     * Receives only a new aerobase settings presenter over BlazeTopologyManager.
     */
    private AerobaseSettingsFragment injectAerobaseSettingsFragment(
        AerobaseSettingsFragment instance) {
      AerobaseSettingsFragment_MembersInjector.injectPresenter(instance, appComponentImpl.aerobaseSettingsPresenter());
      return instance;
    }

    /**
     * The nine base members, then a new equalizer presenter.
     */
    private EqualizerActivity injectEqualizerActivity(EqualizerActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      EqualizerActivity_MembersInjector.injectPresenter(instance, appComponentImpl.equalizerPresenter());
      return instance;
    }


    /**
     * The nine base members, then a new BalancePresenter over the merged audio settings manager.
     */
    private BalanceActivity injectBalanceActivity(BalanceActivity activity) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          activity, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          activity, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          activity, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          activity, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(
          activity, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(
          activity, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(
          activity, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      // The fully qualified UpdateManager type keeps this member tied to the
      // io.zalvaro.blaze.update.old package type supplied by provideUpdateManagerProvider2.
      ConnectedActivity_MembersInjector.injectUpdateManager(
          activity,
          (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(
          activity, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      BalanceActivity_MembersInjector.injectPresenter(activity, appComponentImpl.balancePresenter());
      return activity;
    }

    /**
     * The nine base members, then a new Twix settings presenter whose inputs include the room
     * correction and CTT managers.
     */
    private TwixSettingsActivity injectTwixSettingsActivity(TwixSettingsActivity activity) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          activity, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          activity, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          activity, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          activity, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(
          activity, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(
          activity, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(
          activity, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(
          activity,
          (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(
          activity, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      TwixSettingsActivity_MembersInjector.injectPresenter(
          activity, appComponentImpl.twixSettingsPresenter());
      return activity;
    }

    /**
     * The nine base members, then a new orientation setting presenter over IMASlave4UManager.
     */
    private TwixOrientationSettingActivity injectTwixOrientationSettingActivity(
        TwixOrientationSettingActivity activity) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          activity, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          activity, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          activity, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          activity, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(
          activity, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(
          activity, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(
          activity, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(
          activity,
          (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(
          activity, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      TwixOrientationSettingActivity_MembersInjector.injectPresenter(
          activity, appComponentImpl.twixOrientationSettingPresenter());
      return activity;
    }

    /**
     * A dialog, so it receives no base members, only a new orientation check presenter.
     */
    private TwixOrientationCheckDialog injectTwixOrientationCheckDialog(
        TwixOrientationCheckDialog dialog) {
      TwixOrientationCheckDialog_MembersInjector.injectPresenter(
          dialog, appComponentImpl.twixOrientationCheckPresenter());
      return dialog;
    }

    /**
     * Calls the PlayerModule factory directly with the parent's private playerModule field, which
     * this class can read because both are nested in the same top-level class. The presenter takes
     * no other input and is new for each fragment.
     */
    private TwixTipsListFragment injectTwixTipsListFragment(TwixTipsListFragment fragment) {
      TwixTipsListFragment_MembersInjector.injectPresenter(
          fragment,
          PlayerModule_ProvidesTwixTipsListPresenterFactory.providesTwixTipsListPresenter(
              appComponentImpl.playerModule));
      return fragment;
    }

    /**
     * The nine base members, then a new AudioModesPresenter over the installation
     * AudioSettingsManager.
     */
    private AudioModesActivity injectAudioModesActivity(AudioModesActivity activity) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          activity, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          activity, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          activity, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          activity, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(
          activity, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(
          activity, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(
          activity, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(
          activity,
          (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(
          activity, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      AudioModesActivity_MembersInjector.injectPresenter(
          activity, appComponentImpl.audioModesPresenter());
      return activity;
    }

    /**
     * The member set through injectSharedPreferences receives the KeystoreManager singleton; the
     * presenter set next shares the RatingManager instance.
     */
    private NightModeInfoDialog injectNightModeInfoDialog(NightModeInfoDialog dialog) {
      NightModeInfoDialog_MembersInjector.injectSharedPreferences(
          dialog, (KeystoreManager) appComponentImpl.provideKeystoreManagerProvider.get());
      NightModeInfoDialog_MembersInjector.injectPresenter(
          dialog, appComponentImpl.nightModeInfoPresenter());
      return dialog;
    }

    /**
     * The nine base members, then a new tutorial presenter.
     */
    private TutorialActivity injectTutorialActivity(TutorialActivity activity) {
      VolumeActivity_MembersInjector.injectTopologyManager(
          activity, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          activity, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          activity, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(
          activity, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(
          activity, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(
          activity, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(
          activity, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(
          activity,
          (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(
          activity, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      TutorialActivity_MembersInjector.injectPresenter(activity, appComponentImpl.tutorialPresenter());
      return activity;
    }

    /**
     * Receives HostMonitor, BlazeTopologyManager, the LiveIsLife config manager and the
     * installation RoonMetadataManager wrapper, not the inner MetadataManager.
     */
    private PlaybackSourceManagerImp injectPlaybackSourceManagerImp(PlaybackSourceManagerImp imp) {
      PlaybackSourceManagerImp_MembersInjector.injectHostMonitor(
          imp, (HostMonitor) appComponentImpl.provideHostMonitorProvider.get());
      PlaybackSourceManagerImp_MembersInjector.injectTopologyManager(
          imp, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      PlaybackSourceManagerImp_MembersInjector.injectLiveIsLifeConfigManager(
          imp,
          (LiveIsLifeConfigManager) appComponentImpl.providesLiveIsLifeConfigurationManagerProvider.get());
      PlaybackSourceManagerImp_MembersInjector.injectRoonMetadataManager(
          imp, (RoonMetadataManager) appComponentImpl.providesRoonMetadataManagerProvider.get());
      return imp;
    }

    /**
     * Receives the io.zalvaro.blue ConfigurationManager, the same instance the Meta source manager
     * was built with.
     */
    private PlaybackBtSourceImp injectPlaybackBtSourceImp(PlaybackBtSourceImp imp) {
      PlaybackBtSourceImp_MembersInjector.injectBlueConfigManager(
          imp, (ConfigurationManager) appComponentImpl.provideBlueConfigurationManagerProvider.get());
      return imp;
    }

    /**
     * Receives the application and IMASlave4UManager; the fake info type below receives only the
     * application.
     */
    private PlaybackSourceInfoImp injectPlaybackSourceInfoImp(PlaybackSourceInfoImp imp) {
      PlaybackSourceInfoImp_MembersInjector.injectApplication(
          imp, (BlazeApplication) appComponentImpl.provideApplicationProvider.get());
      PlaybackSourceInfoImp_MembersInjector.injectImaslave4uManager(
          imp, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      return imp;
    }

    private FakePlaybackSourceInfo injectFakePlaybackSourceInfo(FakePlaybackSourceInfo info) {
      FakePlaybackSourceInfo_MembersInjector.injectApplication(
          info, (BlazeApplication) appComponentImpl.provideApplicationProvider.get());
      return info;
    }

    /**
     * Each injection builds a new MediaNotificationPresenter over the shared SourceManager and
     * GroupStateManager.
     */
    private MediaNotificationServiceImp injectMediaNotificationServiceImp(
        MediaNotificationServiceImp imp) {
      MediaNotificationServiceImp_MembersInjector.injectPresenter(
          imp, appComponentImpl.mediaNotificationPresenter());
      return imp;
    }
  }

  /**
   * Collects optional module overrides. Each setter rejects null with a NullPointerException from
   * checkNotNull, so a caller who wants the default module simply leaves that setter uncalled.
   */
  public static final class Builder {
    /**
     * Each module field stays null until its setter runs or until build() writes a default into
     * it.
     */
    private AndroidUtilsModule androidUtilsModule;

    private ApplicationModule applicationModule;

    private BootstrapModule bootstrapModule;

    private InstallationModule installationModule;

    private GroupingModule groupingModule;

    private PlayerModule playerModule;

    private SettingsModule settingsModule;

    private SetupModule setupModule;

    private UpdateModule updateModule;

    private UtilsModule utilsModule;

    private VolumeModule volumeModule;

    private TheBlueprintModule theBlueprintModule;

    private LightMyFireModule lightMyFireModule;

    private MyFavoriteThingsModule myFavoriteThingsModule;

    /**
     * Private, so a Builder can be obtained only from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Stores the module and returns this, so calls can be chained. A later call for the same
     * module replaces the earlier value.
     */
    public Builder androidUtilsModule(AndroidUtilsModule androidUtilsModule) {
      this.androidUtilsModule = Preconditions.checkNotNull(androidUtilsModule);
      return this;
    }

    /**
     * The one setter that must be called before build(), because ApplicationModule has no default.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder bootstrapModule(BootstrapModule bootstrapModule) {
      this.bootstrapModule = Preconditions.checkNotNull(bootstrapModule);
      return this;
    }

    public Builder installationModule(InstallationModule installationModule) {
      this.installationModule = Preconditions.checkNotNull(installationModule);
      return this;
    }

    public Builder groupingModule(GroupingModule groupingModule) {
      this.groupingModule = Preconditions.checkNotNull(groupingModule);
      return this;
    }

    public Builder playerModule(PlayerModule playerModule) {
      this.playerModule = Preconditions.checkNotNull(playerModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder setupModule(SetupModule setupModule) {
      this.setupModule = Preconditions.checkNotNull(setupModule);
      return this;
    }

    public Builder updateModule(UpdateModule updateModule) {
      this.updateModule = Preconditions.checkNotNull(updateModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public Builder volumeModule(VolumeModule volumeModule) {
      this.volumeModule = Preconditions.checkNotNull(volumeModule);
      return this;
    }

    public Builder theBlueprintModule(TheBlueprintModule theBlueprintModule) {
      this.theBlueprintModule = Preconditions.checkNotNull(theBlueprintModule);
      return this;
    }

    public Builder lightMyFireModule(LightMyFireModule lightMyFireModule) {
      this.lightMyFireModule = Preconditions.checkNotNull(lightMyFireModule);
      return this;
    }

    public Builder myFavoriteThingsModule(MyFavoriteThingsModule myFavoriteThingsModule) {
      this.myFavoriteThingsModule = Preconditions.checkNotNull(myFavoriteThingsModule);
      return this;
    }

    /**
     * Example: with only applicationModule set, build() creates thirteen default modules and
     * passes them with the given one. Because the defaults are written back into these fields, a
     * second build() on the same Builder reuses those module objects but returns a new
     * AppComponentImpl with its own singletons.
     */
    public AppComponent build() {
      if (androidUtilsModule == null) {
        this.androidUtilsModule = new AndroidUtilsModule();
      }
      // Throws IllegalStateException when applicationModule was never set. It is the only module
      // without a default, because the application binding starts most dependency chains.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      if (bootstrapModule == null) {
        this.bootstrapModule = new BootstrapModule();
      }
      if (installationModule == null) {
        this.installationModule = new InstallationModule();
      }
      if (groupingModule == null) {
        this.groupingModule = new GroupingModule();
      }
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (setupModule == null) {
        this.setupModule = new SetupModule();
      }
      if (updateModule == null) {
        this.updateModule = new UpdateModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (volumeModule == null) {
        this.volumeModule = new VolumeModule();
      }
      if (theBlueprintModule == null) {
        this.theBlueprintModule = new TheBlueprintModule();
      }
      if (lightMyFireModule == null) {
        this.lightMyFireModule = new LightMyFireModule();
      }
      if (myFavoriteThingsModule == null) {
        this.myFavoriteThingsModule = new MyFavoriteThingsModule();
      }
      // Arguments follow the constructor's parameter order. All fourteen types differ, so a
      // swapped pair would not compile.
      return new AppComponentImpl(
          androidUtilsModule,
          applicationModule,
          bootstrapModule,
          installationModule,
          groupingModule,
          playerModule,
          settingsModule,
          setupModule,
          updateModule,
          utilsModule,
          volumeModule,
          theBlueprintModule,
          lightMyFireModule,
          myFavoriteThingsModule);
    }
  }
}
