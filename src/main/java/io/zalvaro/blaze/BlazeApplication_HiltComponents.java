/*
 * Declares the Dagger component tree that Hilt uses to inject the app: a root SingletonC plus
 * subcomponents for retained activities, activities, ViewModels, fragments, views, views inside
 * fragments and services. The nesting of the Java types does not set the parent links. The small
 * builder modules at the end do: a component that installs XBuilderModule becomes the parent of X,
 * and the module's @Binds exposes X.Builder under Hilt's builder interface. Hilt's component
 * managers reach that builder through the entry-point interfaces each parent implements, and use
 * it to create the child. The resulting chain is SingletonC, then ActivityRetainedC, then
 * ActivityC, then FragmentC, then ViewWithFragmentC; ViewModelC sits under ActivityRetainedC,
 * ViewC under ActivityC and ServiceC under SingletonC. Each *_GeneratedInjector interface a
 * component implements makes it the injector for that class, so the class sees its component's
 * bindings plus every ancestor's.
 */
package io.zalvaro.blaze;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import io.zalvaro.blaze.announcement.ProductRenamingAnnouncementDialog_GeneratedInjector;
import io.zalvaro.blaze.base.ConnectedActivity_GeneratedInjector;
import io.zalvaro.blaze.base.VolumeActivity_GeneratedInjector;
import io.zalvaro.blaze.bootstrap.MissingWiFiConnectivityActivity_GeneratedInjector;
import io.zalvaro.blaze.bootstrap.OnboardingActivity_GeneratedInjector;
import io.zalvaro.blaze.chromecast.ChromecastActivity_GeneratedInjector;
import io.zalvaro.blaze.chromecast.ChromecastViewModel_HiltModules;
import io.zalvaro.blaze.chromecast.analytics.ChromecastAnalyticsFragment_GeneratedInjector;
import io.zalvaro.blaze.chromecast.analytics.ChromecastAnalyticsViewModel_HiltModules;
import io.zalvaro.blaze.chromecast.intro.ChromecastConfigurationIntroFragment_GeneratedInjector;
import io.zalvaro.blaze.chromecast.intro.ChromecastConfigurationIntroViewModel_HiltModules;
import io.zalvaro.blaze.chromecast.ready.ChromecastReadyFragment_GeneratedInjector;
import io.zalvaro.blaze.chromecast.ready.ChromecastReadyViewModel_HiltModules;
import io.zalvaro.blaze.chromecast.settings.ChromecastSettingsFragment_GeneratedInjector;
import io.zalvaro.blaze.chromecast.settings.ChromecastSettingsViewModel_HiltModules;
import io.zalvaro.blaze.chromecast.tos.ChromecastTOSFragment_GeneratedInjector;
import io.zalvaro.blaze.chromecast.tos.ChromecastTOSViewModel_HiltModules;
import io.zalvaro.blaze.dagger.module.AccessoriesSettingsModule;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule;
import io.zalvaro.blaze.dagger.module.ApplicationModule;
import io.zalvaro.blaze.dagger.module.BootstrapModule;
import io.zalvaro.blaze.dagger.module.CoroutineModule;
import io.zalvaro.blaze.dagger.module.InstallationModule;
import io.zalvaro.blaze.dagger.module.LightMyFireModule;
import io.zalvaro.blaze.dagger.module.MyFavoriteThingsModule;
import io.zalvaro.blaze.dagger.module.PlayerModule;
import io.zalvaro.blaze.dagger.module.SettingsModule;
import io.zalvaro.blaze.dagger.module.SetupModule;
import io.zalvaro.blaze.dagger.module.SystemSettingsModule;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule;
import io.zalvaro.blaze.dagger.module.UpdateModule;
import io.zalvaro.blaze.dagger.module.UtilsModule;
import io.zalvaro.blaze.groupmanager.GroupManagementViewModel_HiltModules;
import io.zalvaro.blaze.groupmanager.GroupManagerDialogImp_GeneratedInjector;
import io.zalvaro.blaze.home.controller.PlayerControllerActivity_GeneratedInjector;
import io.zalvaro.blaze.home.controller.PlayerControllerViewModel_HiltModules;
import io.zalvaro.blaze.home.controller.dialog.EqualizerBottomSheet_GeneratedInjector;
import io.zalvaro.blaze.home.controller.dialog.NightModeInfoDialog_GeneratedInjector;
import io.zalvaro.blaze.home.controller.dialog.NightModeInfoViewModel_HiltModules;
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity_GeneratedInjector;
import io.zalvaro.blaze.home.selector.PlayerSelectorViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.adhcalibration.ADHCalibrationViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.amplifierconfiguration.apply.ApplyAmplifierConfigurationDialog_GeneratedInjector;
import io.zalvaro.blaze.home.settings.amplifierconfiguration.apply.ApplyConfigurationViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.amplifierconfiguration.list.AmplifierConfigurationActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.amplifierconfiguration.list.AmplifierConfigurationViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.assistant.AlexaAccountFragment_GeneratedInjector;
import io.zalvaro.blaze.home.settings.assistant.AlexaLanguageSelectionFragment_GeneratedInjector;
import io.zalvaro.blaze.home.settings.assistant.AlexaSetupFragment_GeneratedInjector;
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingsActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingsViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.assistant.AvailableAssistantsFragment_GeneratedInjector;
import io.zalvaro.blaze.home.settings.balance.BalanceActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.balance.BalanceViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.diablo.tips.list.DiabloTipsListFragment_GeneratedInjector;
import io.zalvaro.blaze.home.settings.displayscreen.DisplaySettingsActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.displayscreen.DisplaySettingsViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.duo.create.CreateDuoViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.equalizer.EqualizerViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.equalizer.reset.ResetCustomPresetDialog_GeneratedInjector;
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.group.GroupSettingsViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.info.ProductInfoViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.networkinterface.PreferredNetworkInterfaceActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.networkinterface.PreferredNetworkInterfaceViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.networkstatus.NetworkStatusActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.networkstatus.status.NetworkStatusMenuBottomSheet_GeneratedInjector;
import io.zalvaro.blaze.home.settings.networkstatus.status.StatusViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.networkstatus.sync.SyncViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.powermodes.AutoSwitchOffConfirmationDialog_GeneratedInjector;
import io.zalvaro.blaze.home.settings.powermodes.AutoSwitchOffConfirmationViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.powermodes.PowerModesActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.powermodes.PowerModesViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.rename.RenameActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.rename.RenameViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.renderer.RendererSettingsViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.renderingmodes.RenderingModesSettingsActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.renderingmodes.RenderingModesSettingsViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.renderingmodes.reset.ResetRenderingModeDialog_GeneratedInjector;
import io.zalvaro.blaze.home.settings.renderingmodes.reset.ResetRenderingModeViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.sam.SamSettingActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.sam.SamViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.sources.list.SourcesSettingsListViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance.CartridgeBalanceActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.sources.phono.cartridgebalance.CartridgeBalanceViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.sources.phono.loading.ParallelLoadingActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.sources.phono.loading.ParallelLoadingViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.sources.phono.outputlevel.OutputLevelActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.sources.phono.outputlevel.OutputLevelViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.sources.phono.startupcurve.StartupCurveActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.sources.phono.startupcurve.StartupCurveViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.sources.settings.SourceSettingsViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.system.SystemSettingsActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.system.SystemSettingsViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.systemlatency.SystemLatencyViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.systemsplit.SystemSplitViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionDeletionDialogViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionDeletionDialog_GeneratedInjector;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionMicsRequiredDialog_GeneratedInjector;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.twix.led.LedModeActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.twix.led.LedModeViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckDialogViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckDialog_GeneratedInjector;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingViewModel_HiltModules;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationWarningDialog_GeneratedInjector;
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp_GeneratedInjector;
import io.zalvaro.blaze.home.settings.twix.tips.TwixTipsActivity_GeneratedInjector;
import io.zalvaro.blaze.home.settings.twix.tips.list.TwixTipsListFragment_GeneratedInjector;
import io.zalvaro.blaze.home.sources.selection.SourceSelectionDialog_GeneratedInjector;
import io.zalvaro.blaze.home.sources.selection.SourceSelectionViewModel_HiltModules;
import io.zalvaro.blaze.home.sources.tutorial.SourceTutorialsActivity_GeneratedInjector;
import io.zalvaro.blaze.home.sources.tutorial.SourceTutorialsViewModel_HiltModules;
import io.zalvaro.blaze.notification.MediaNotificationServiceImp_GeneratedInjector;
import io.zalvaro.blaze.registration.RegistrationActivity_GeneratedInjector;
import io.zalvaro.blaze.settings.HelpActivity_GeneratedInjector;
import io.zalvaro.blaze.settings.PreferredLocationActivity_GeneratedInjector;
import io.zalvaro.blaze.settings.PreferredLocationViewModel_HiltModules;
import io.zalvaro.blaze.settings.account.deletion.AccountDeletionDialog_GeneratedInjector;
import io.zalvaro.blaze.settings.account.deletion.AccountDeletionViewModel_HiltModules;
import io.zalvaro.blaze.settings.account.edit.AccountEditFragment_GeneratedInjector;
import io.zalvaro.blaze.settings.account.info.AccountInfoFragment_GeneratedInjector;
import io.zalvaro.blaze.settings.bugReport.BugReportActivity_GeneratedInjector;
import io.zalvaro.blaze.settings.general.GeneralSettingsActivity_GeneratedInjector;
import io.zalvaro.blaze.settings.general.GeneralSettingsViewModel_HiltModules;
import io.zalvaro.blaze.settings.products.ProductsActivity_GeneratedInjector;
import io.zalvaro.blaze.settings.update.UpdateCheckActivity_GeneratedInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.ConfigureManoloFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.ConfigureTwixOrientationFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.ConnectionLostActivity_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.DeviceMigrationCardView_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.DeviceSelectionFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.DeviceSetupCardView_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.DeviceSetupFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.EthernetDeviceNotFoundFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.MigrationDownloadFailActivity_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.MigrationFailedActivity_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.MigrationProductUnreachableActivity_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.MigrationService_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.MigrationUnsupportedDeviceFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.PermissionFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.SetupActivity_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.SystemNamingFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.WifiCredentialsFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.dos.WifiInstructionsActivity_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCDeviceSelectionFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupSuccessFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemNameFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemSetupFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.IPCWifiCredentialsFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.accessoryintro.IPCConfirmAccessorySetupFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.accessoryintro.IPCConfirmAccessorySetupViewModel_HiltModules;
import io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed.IPCBleConfigurationFailedFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.bleconfigurationfailed.IPCBleConfigurationFailedViewModel_HiltModules;
import io.zalvaro.blaze.setup.ipcontrol.configurationfailed.IPCConfigurationFailedFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.configurationfailed.IPCConfigurationFailedViewModel_HiltModules;
import io.zalvaro.blaze.setup.ipcontrol.duo.DuoSuggestionViewModel_HiltModules;
import io.zalvaro.blaze.setup.ipcontrol.duo.IPCDuoSuggestionFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.tryethernet.IPCTryEthernetFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.tryethernet.IPCTryEthernetViewModel_HiltModules;
import io.zalvaro.blaze.setup.ipcontrol.tutorials.IPCTutorialsFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.tutorials.IPCTutorialsViewModel_HiltModules;
import io.zalvaro.blaze.setup.ipcontrol.twix.IPCTwixOrientationFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.twix.IPCTwixOrientationViewModel_HiltModules;
import io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork.IPCUnreachableNetworkFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.unreachablenetwork.IPCUnreachableNetworkViewModel_HiltModules;
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCAvailableUpdateFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCAvailableUpdateViewModel_HiltModules;
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCUpdateCompleteFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCUpdateCompleteViewModel_HiltModules;
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCUpdateInProgressFragment_GeneratedInjector;
import io.zalvaro.blaze.setup.ipcontrol.updateflow.IPCUpdateInProgressViewModel_HiltModules;
import io.zalvaro.blaze.troubleshoot.device.DeviceUnavailableActivity_GeneratedInjector;
import io.zalvaro.blaze.troubleshoot.device.DeviceUnavailableViewModel_HiltModules;
import io.zalvaro.blaze.troubleshoot.device.ForgetUnavailableDeviceDialog_GeneratedInjector;
import io.zalvaro.blaze.troubleshoot.device.ForgetUnavailableDeviceViewModel_HiltModules;
import io.zalvaro.blaze.update.UpdateBatteryWarningFragment_GeneratedInjector;
import io.zalvaro.blaze.update.UpdateDialog_GeneratedInjector;
import io.zalvaro.blaze.update.UpdateErrorFragment_GeneratedInjector;
import io.zalvaro.blaze.update.UpdateIntroFragment_GeneratedInjector;
import io.zalvaro.blaze.update.UpdateSuccessFragment_GeneratedInjector;
import io.zalvaro.blaze.volume.VolumeDialogImp_GeneratedInjector;
import io.zalvaro.blaze.volume.VolumeDialogViewModel_HiltModules;

import jakarta.inject.Singleton;

public final class BlazeApplication_HiltComponents {
  /**
   * Private and empty so the holder is never instantiated; nothing here needs an instance because
   * all members are static types.
   */
  private BlazeApplication_HiltComponents() {
  }

  /**
   * Innermost component, a child of FragmentC because FragmentC installs
   * ViewWithFragmentCBuilderModule. Anything injected here sees its own bindings plus those of
   * FragmentC, ActivityC, ActivityRetainedC and SingletonC. It lists no modules and no injector
   * interfaces. To have a view injected with fragment-level bindings, add that view's
   * _GeneratedInjector to this implements list rather than to ViewC's.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Hilt's ViewWithFragmentComponentBuilder supplies the view(View) seed and build().
     * ViewWithFragmentCBuilderModule binds that interface to this Builder, which is how
     * ViewComponentManager obtains one through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, a child of ActivityC because ActivityC installs
   * FragmentCBuilderModule. Installing ViewWithFragmentCBuilderModule makes it the parent of
   * ViewWithFragmentC, and ViewWithFragmentComponentBuilderEntryPoint hands that builder out.
   * DefaultViewModelFactories.FragmentEntryPoint lets Hilt's fragment support fetch the inputs for
   * the fragment's default ViewModel factory. Dialogs, bottom sheets and plain fragments are all
   * injected here. A dialog listed here therefore receives ActivityC and higher bindings, but
   * nothing installed only in ViewModelC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, ProductRenamingAnnouncementDialog_GeneratedInjector, ChromecastAnalyticsFragment_GeneratedInjector, ChromecastConfigurationIntroFragment_GeneratedInjector, ChromecastReadyFragment_GeneratedInjector, ChromecastSettingsFragment_GeneratedInjector, ChromecastTOSFragment_GeneratedInjector, GroupManagerDialogImp_GeneratedInjector, EqualizerBottomSheet_GeneratedInjector, NightModeInfoDialog_GeneratedInjector, ApplyAmplifierConfigurationDialog_GeneratedInjector, AlexaAccountFragment_GeneratedInjector, AlexaLanguageSelectionFragment_GeneratedInjector, AlexaSetupFragment_GeneratedInjector, AvailableAssistantsFragment_GeneratedInjector, DiabloTipsListFragment_GeneratedInjector, ResetCustomPresetDialog_GeneratedInjector, NetworkStatusMenuBottomSheet_GeneratedInjector, AutoSwitchOffConfirmationDialog_GeneratedInjector, ResetRenderingModeDialog_GeneratedInjector, RoomCorrectionDeletionDialog_GeneratedInjector, RoomCorrectionMicsRequiredDialog_GeneratedInjector, TwixOrientationCheckDialog_GeneratedInjector, TwixOrientationWarningDialog_GeneratedInjector, ShutdownDialogImp_GeneratedInjector, TwixTipsListFragment_GeneratedInjector, SourceSelectionDialog_GeneratedInjector, AccountDeletionDialog_GeneratedInjector, AccountEditFragment_GeneratedInjector, AccountInfoFragment_GeneratedInjector, AlexaConfigErrorFragment_GeneratedInjector, AlexaConfigIntroFragment_GeneratedInjector, AlexaConfigSuccessFragment_GeneratedInjector, AlexaConfigTipsFragment_GeneratedInjector, ConfigureManoloFragment_GeneratedInjector, ConfigureTwixOrientationFragment_GeneratedInjector, DeviceSelectionFragment_GeneratedInjector, DeviceSetupFragment_GeneratedInjector, EthernetDeviceNotFoundFragment_GeneratedInjector, MigrationUnsupportedDeviceFragment_GeneratedInjector, PermissionFragment_GeneratedInjector, SystemNamingFragment_GeneratedInjector, WifiCredentialsFragment_GeneratedInjector, IPCDeviceSelectionFragment_GeneratedInjector, IPCSetupSuccessFragment_GeneratedInjector, IPCSystemNameFragment_GeneratedInjector, IPCSystemSetupFragment_GeneratedInjector, IPCWifiCredentialsFragment_GeneratedInjector, IPCConfirmAccessorySetupFragment_GeneratedInjector, IPCBleConfigurationFailedFragment_GeneratedInjector, IPCConfigurationFailedFragment_GeneratedInjector, IPCDuoSuggestionFragment_GeneratedInjector, IPCTryEthernetFragment_GeneratedInjector, IPCTutorialsFragment_GeneratedInjector, IPCTwixOrientationFragment_GeneratedInjector, IPCUnreachableNetworkFragment_GeneratedInjector, IPCAvailableUpdateFragment_GeneratedInjector, IPCUpdateCompleteFragment_GeneratedInjector, IPCUpdateInProgressFragment_GeneratedInjector, ForgetUnavailableDeviceDialog_GeneratedInjector, UpdateBatteryWarningFragment_GeneratedInjector, UpdateDialog_GeneratedInjector, UpdateErrorFragment_GeneratedInjector, UpdateIntroFragment_GeneratedInjector, UpdateSuccessFragment_GeneratedInjector, VolumeDialogImp_GeneratedInjector {
    // Extends FragmentComponentBuilder, so a FragmentC is seeded with its Fragment through
    // fragment(Fragment) before build(). One FragmentC is built for each injected fragment
    // instance.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * View-level component, a child of ActivityC through ViewCBuilderModule and a sibling of
   * FragmentC. The two card views listed here see ActivityC, ActivityRetainedC and SingletonC
   * bindings, but never fragment-level ones. A view that needs fragment bindings belongs on
   * ViewWithFragmentC instead.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent, DeviceMigrationCardView_GeneratedInjector, DeviceSetupCardView_GeneratedInjector {
    /**
     * ViewComponentBuilder takes the View through view(View); ViewComponentManager reaches this
     * builder through ActivityC's ViewComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * AccessoriesSettingsModule and SystemSettingsModule sit here, not in SingletonC, so their
   * bindings are visible only inside ViewModelC and not to activities, fragments or services. Each
   * *_HiltModules.BindsModule entry contributes one ViewModel to the set this component can build.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule adds the factory's own framework pieces. Each
   * BindsModule listed here has a KeyModule partner in ActivityRetainedC, 65 in each list. When
   * adding or removing a ViewModel, edit both lists together.
   */
  @Subcomponent(
      modules = {
        AccessoriesSettingsModule.class,
        SystemSettingsModule.class,
        ADHCalibrationViewModel_HiltModules.BindsModule.class,
        AccessorySettingsViewModel_HiltModules.BindsModule.class,
        AccountDeletionViewModel_HiltModules.BindsModule.class,
        AmplifierConfigurationViewModel_HiltModules.BindsModule.class,
        ApplyConfigurationViewModel_HiltModules.BindsModule.class,
        AssistantSettingsViewModel_HiltModules.BindsModule.class,
        AutoSwitchOffConfirmationViewModel_HiltModules.BindsModule.class,
        BalanceViewModel_HiltModules.BindsModule.class,
        CartridgeBalanceViewModel_HiltModules.BindsModule.class,
        ChromecastAnalyticsViewModel_HiltModules.BindsModule.class,
        ChromecastConfigurationIntroViewModel_HiltModules.BindsModule.class,
        ChromecastReadyViewModel_HiltModules.BindsModule.class,
        ChromecastSettingsViewModel_HiltModules.BindsModule.class,
        ChromecastTOSViewModel_HiltModules.BindsModule.class,
        ChromecastViewModel_HiltModules.BindsModule.class,
        CreateDuoViewModel_HiltModules.BindsModule.class,
        DeviceUnavailableViewModel_HiltModules.BindsModule.class,
        DisplaySettingsViewModel_HiltModules.BindsModule.class,
        DuoSuggestionViewModel_HiltModules.BindsModule.class,
        EqualizerViewModel_HiltModules.BindsModule.class,
        ForgetUnavailableDeviceViewModel_HiltModules.BindsModule.class,
        GeneralSettingsViewModel_HiltModules.BindsModule.class,
        GroupManagementViewModel_HiltModules.BindsModule.class,
        GroupSettingsViewModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        IPCAvailableUpdateViewModel_HiltModules.BindsModule.class,
        IPCBleConfigurationFailedViewModel_HiltModules.BindsModule.class,
        IPCConfigurationFailedViewModel_HiltModules.BindsModule.class,
        IPCConfirmAccessorySetupViewModel_HiltModules.BindsModule.class,
        IPCTryEthernetViewModel_HiltModules.BindsModule.class,
        IPCTutorialsViewModel_HiltModules.BindsModule.class,
        IPCTwixOrientationViewModel_HiltModules.BindsModule.class,
        IPCUnreachableNetworkViewModel_HiltModules.BindsModule.class,
        IPCUpdateCompleteViewModel_HiltModules.BindsModule.class,
        IPCUpdateInProgressViewModel_HiltModules.BindsModule.class,
        LedModeViewModel_HiltModules.BindsModule.class,
        NightModeInfoViewModel_HiltModules.BindsModule.class,
        OutputLevelViewModel_HiltModules.BindsModule.class,
        ParallelLoadingViewModel_HiltModules.BindsModule.class,
        PlayerControllerViewModel_HiltModules.BindsModule.class,
        PlayerSelectorViewModel_HiltModules.BindsModule.class,
        PowerModesViewModel_HiltModules.BindsModule.class,
        PreferredLocationViewModel_HiltModules.BindsModule.class,
        PreferredNetworkInterfaceViewModel_HiltModules.BindsModule.class,
        ProductInfoViewModel_HiltModules.BindsModule.class,
        RenameViewModel_HiltModules.BindsModule.class,
        RendererSettingsViewModel_HiltModules.BindsModule.class,
        RenderingModesSettingsViewModel_HiltModules.BindsModule.class,
        ResetRenderingModeViewModel_HiltModules.BindsModule.class,
        RoomCorrectionDeletionDialogViewModel_HiltModules.BindsModule.class,
        RoomCorrectionViewModel_HiltModules.BindsModule.class,
        SamViewModel_HiltModules.BindsModule.class,
        SourceLatencyViewModel_HiltModules.BindsModule.class,
        SourceSelectionViewModel_HiltModules.BindsModule.class,
        SourceSettingsViewModel_HiltModules.BindsModule.class,
        SourceTutorialsViewModel_HiltModules.BindsModule.class,
        SourcesSettingsListViewModel_HiltModules.BindsModule.class,
        StartupCurveViewModel_HiltModules.BindsModule.class,
        StatusViewModel_HiltModules.BindsModule.class,
        SyncViewModel_HiltModules.BindsModule.class,
        SystemLatencyViewModel_HiltModules.BindsModule.class,
        SystemSettingsViewModel_HiltModules.BindsModule.class,
        SystemSplitViewModel_HiltModules.BindsModule.class,
        TwixOrientationCheckDialogViewModel_HiltModules.BindsModule.class,
        TwixOrientationSettingViewModel_HiltModules.BindsModule.class,
        VolumeDialogViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelComponentBuilder seeds each ViewModelC with the ViewModel's SavedStateHandle. One
    // ViewModelC lives for one ViewModel, so bindings here are created again for every new
    // ViewModel instance.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component, a child of ActivityRetainedC through ActivityCBuilderModule.
   * Installing FragmentCBuilderModule and ViewCBuilderModule makes it the parent of FragmentC and
   * ViewC, and the two matching builder entry points expose those builders to Hilt's managers.
   * HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint needs ViewModelComponentBuilder.
   * That binding is not installed here but is inherited from ActivityRetainedC, where
   * ViewModelCBuilderModule lives. Because ViewModelC is a sibling rather than a child, ViewModels
   * cannot receive anything bound only in ActivityC.
   */
  @Subcomponent(
      modules = {
        FragmentCBuilderModule.class,
        ViewCBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, StartActivity_GeneratedInjector, ConnectedActivity_GeneratedInjector, VolumeActivity_GeneratedInjector, MissingWiFiConnectivityActivity_GeneratedInjector, OnboardingActivity_GeneratedInjector, ChromecastActivity_GeneratedInjector, PlayerControllerActivity_GeneratedInjector, PlayerSelectorActivity_GeneratedInjector, AccessorySettingsActivity_GeneratedInjector, AmplifierConfigurationActivity_GeneratedInjector, AssistantSettingsActivity_GeneratedInjector, BalanceActivity_GeneratedInjector, DiabloTipsActivity_GeneratedInjector, DisplaySettingsActivity_GeneratedInjector, CreateDuoActivity_GeneratedInjector, EqualizerActivity_GeneratedInjector, GroupSettingsActivity_GeneratedInjector, ProductInfoActivity_GeneratedInjector, PreferredNetworkInterfaceActivity_GeneratedInjector, NetworkStatusActivity_GeneratedInjector, PowerModesActivity_GeneratedInjector, RenameActivity_GeneratedInjector, RendererSettingsActivity_GeneratedInjector, RenderingModesSettingsActivity_GeneratedInjector, SamSettingActivity_GeneratedInjector, SourceLatencyActivity_GeneratedInjector, SourcesSettingsListActivity_GeneratedInjector, CartridgeBalanceActivity_GeneratedInjector, ParallelLoadingActivity_GeneratedInjector, OutputLevelActivity_GeneratedInjector, StartupCurveActivity_GeneratedInjector, SystemSettingsActivity_GeneratedInjector, SystemSplitActivity_GeneratedInjector, RoomCorrectionActivity_GeneratedInjector, LedModeActivity_GeneratedInjector, TwixOrientationSettingActivity_GeneratedInjector, TwixTipsActivity_GeneratedInjector, SourceTutorialsActivity_GeneratedInjector, RegistrationActivity_GeneratedInjector, HelpActivity_GeneratedInjector, PreferredLocationActivity_GeneratedInjector, BugReportActivity_GeneratedInjector, GeneralSettingsActivity_GeneratedInjector, ProductsActivity_GeneratedInjector, UpdateCheckActivity_GeneratedInjector, ConnectionLostActivity_GeneratedInjector, MigrationDownloadFailActivity_GeneratedInjector, MigrationFailedActivity_GeneratedInjector, MigrationProductUnreachableActivity_GeneratedInjector, SetupActivity_GeneratedInjector, WifiInstructionsActivity_GeneratedInjector, IPCSetupActivity_GeneratedInjector, DeviceUnavailableActivity_GeneratedInjector {
    // ActivityComponentBuilder takes the Activity through activity(Activity).
    // ActivityComponentManager reaches this builder through ActivityRetainedC's
    // ActivityComponentBuilderEntryPoint and builds one ActivityC per activity instance.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @ActivityRetainedScoped
  @Subcomponent(
      modules = {
        ActivityCBuilderModule.class,
        ViewModelCBuilderModule.class,
        ADHCalibrationViewModel_HiltModules.KeyModule.class,
        AccessorySettingsViewModel_HiltModules.KeyModule.class,
        AccountDeletionViewModel_HiltModules.KeyModule.class,
        AmplifierConfigurationViewModel_HiltModules.KeyModule.class,
        ApplyConfigurationViewModel_HiltModules.KeyModule.class,
        AssistantSettingsViewModel_HiltModules.KeyModule.class,
        AutoSwitchOffConfirmationViewModel_HiltModules.KeyModule.class,
        BalanceViewModel_HiltModules.KeyModule.class,
        CartridgeBalanceViewModel_HiltModules.KeyModule.class,
        ChromecastAnalyticsViewModel_HiltModules.KeyModule.class,
        ChromecastConfigurationIntroViewModel_HiltModules.KeyModule.class,
        ChromecastReadyViewModel_HiltModules.KeyModule.class,
        ChromecastSettingsViewModel_HiltModules.KeyModule.class,
        ChromecastTOSViewModel_HiltModules.KeyModule.class,
        ChromecastViewModel_HiltModules.KeyModule.class,
        CreateDuoViewModel_HiltModules.KeyModule.class,
        DeviceUnavailableViewModel_HiltModules.KeyModule.class,
        DisplaySettingsViewModel_HiltModules.KeyModule.class,
        DuoSuggestionViewModel_HiltModules.KeyModule.class,
        EqualizerViewModel_HiltModules.KeyModule.class,
        ForgetUnavailableDeviceViewModel_HiltModules.KeyModule.class,
        GeneralSettingsViewModel_HiltModules.KeyModule.class,
        GroupManagementViewModel_HiltModules.KeyModule.class,
        GroupSettingsViewModel_HiltModules.KeyModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_ActivitySavedStateHandleModule.class,
        IPCAvailableUpdateViewModel_HiltModules.KeyModule.class,
        IPCBleConfigurationFailedViewModel_HiltModules.KeyModule.class,
        IPCConfigurationFailedViewModel_HiltModules.KeyModule.class,
        IPCConfirmAccessorySetupViewModel_HiltModules.KeyModule.class,
        IPCTryEthernetViewModel_HiltModules.KeyModule.class,
        IPCTutorialsViewModel_HiltModules.KeyModule.class,
        IPCTwixOrientationViewModel_HiltModules.KeyModule.class,
        IPCUnreachableNetworkViewModel_HiltModules.KeyModule.class,
        IPCUpdateCompleteViewModel_HiltModules.KeyModule.class,
        IPCUpdateInProgressViewModel_HiltModules.KeyModule.class,
        LedModeViewModel_HiltModules.KeyModule.class,
        NightModeInfoViewModel_HiltModules.KeyModule.class,
        OutputLevelViewModel_HiltModules.KeyModule.class,
        ParallelLoadingViewModel_HiltModules.KeyModule.class,
        PlayerControllerViewModel_HiltModules.KeyModule.class,
        PlayerSelectorViewModel_HiltModules.KeyModule.class,
        PowerModesViewModel_HiltModules.KeyModule.class,
        PreferredLocationViewModel_HiltModules.KeyModule.class,
        PreferredNetworkInterfaceViewModel_HiltModules.KeyModule.class,
        ProductInfoViewModel_HiltModules.KeyModule.class,
        RenameViewModel_HiltModules.KeyModule.class,
        RendererSettingsViewModel_HiltModules.KeyModule.class,
        RenderingModesSettingsViewModel_HiltModules.KeyModule.class,
        ResetRenderingModeViewModel_HiltModules.KeyModule.class,
        RoomCorrectionDeletionDialogViewModel_HiltModules.KeyModule.class,
        RoomCorrectionViewModel_HiltModules.KeyModule.class,
        SamViewModel_HiltModules.KeyModule.class,
        SourceLatencyViewModel_HiltModules.KeyModule.class,
        SourceSelectionViewModel_HiltModules.KeyModule.class,
        SourceSettingsViewModel_HiltModules.KeyModule.class,
        SourceTutorialsViewModel_HiltModules.KeyModule.class,
        SourcesSettingsListViewModel_HiltModules.KeyModule.class,
        StartupCurveViewModel_HiltModules.KeyModule.class,
        StatusViewModel_HiltModules.KeyModule.class,
        SyncViewModel_HiltModules.KeyModule.class,
        SystemLatencyViewModel_HiltModules.KeyModule.class,
        SystemSettingsViewModel_HiltModules.KeyModule.class,
        SystemSplitViewModel_HiltModules.KeyModule.class,
        TwixOrientationCheckDialogViewModel_HiltModules.KeyModule.class,
        TwixOrientationSettingViewModel_HiltModules.KeyModule.class,
        VolumeDialogViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // ActivityRetainedComponentBuilder is bound to this Builder by ActivityRetainedCBuilderModule
    // in SingletonC. Hilt fetches it through SingletonC's
    // ActivityRetainedComponentBuilderEntryPoint when an activity first needs its retained
    // component.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component, a direct child of SingletonC through ServiceCBuilderModule. The two
   * services injected here see their own bindings plus singleton ones. They cannot see activity,
   * retained-activity, ViewModel or fragment bindings, because none of those components are their
   * ancestors.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent, MediaNotificationServiceImp_GeneratedInjector, MigrationService_GeneratedInjector {
    /**
     * ServiceComponentBuilder takes the Service through service(Service). ServiceComponentManager
     * reaches it through SingletonC's ServiceComponentBuilderEntryPoint and builds one ServiceC
     * per service instance.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @javax.inject.Singleton
  @Component(
      modules = {
        ApplicationModule.class,
        ApplicationContextModule.class,
        ActivityRetainedCBuilderModule.class,
        ServiceCBuilderModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        AndroidUtilsModule.class,
        BootstrapModule.class,
        UtilsModule.class,
        CoroutineModule.class,
        PlayerModule.class,
        MyFavoriteThingsModule.class,
        LightMyFireModule.class,
        SettingsModule.class,
        UpdateModule.class,
        SetupModule.class,
        TheBlueprintModule.class,
        InstallationModule.class
      }
  )
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, BlazeApplication_GeneratedInjector, DeveloperOptions.HiltEntryPoint {
  }

  /**
   * The subcomponents attribute makes ViewWithFragmentC a child of whichever component installs
   * this module, which is FragmentC. In that component Dagger then offers
   * ViewWithFragmentC.Builder as a binding.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Abstract with no body: Dagger serves requests for ViewWithFragmentComponentBuilder with
     * ViewWithFragmentC.Builder. Without it, FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint would have no binding and the graph would fail to
     * compile.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so FragmentC becomes ActivityC's child and FragmentC.Builder is
   * available there.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps Hilt's FragmentComponentBuilder to FragmentC.Builder, so ActivityC's
     * FragmentComponentBuilderEntryPoint can return it. FragmentComponentManager depends only on
     * the Hilt interface type.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC next to FragmentCBuilderModule, making ViewC a second child of
   * ActivityC and a sibling of FragmentC.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Lets ViewComponentManager ask ActivityC for ViewComponentBuilder and receive ViewC.Builder.
     * If this were removed, ActivityC's ViewComponentBuilderEntryPoint would lose its binding.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, not ActivityC, which is what makes ViewModelC a sibling of
   * ActivityC. As a result, ViewModels depend only on retained-activity and singleton bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelComponentBuilder to ViewModelC.Builder inside ActivityRetainedC. ActivityC
     * inherits it, which is how its ActivityCreatorEntryPoint can hand the builder to the
     * ViewModel factory.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, placing ActivityC directly beneath the retained component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Serves ActivityRetainedC's ActivityComponentBuilderEntryPoint. ActivityComponentManager asks
     * for ActivityComponentBuilder and receives ActivityC.Builder.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, placing ActivityRetainedC directly under the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs SingletonC's ActivityRetainedComponentBuilderEntryPoint, so the retained-component
     * manager can build an ActivityRetainedC from the application-wide graph.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC a child of the root with no activity-level component
   * in between.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceComponentBuilder to ServiceC.Builder so that ServiceComponentManager, using
     * SingletonC's ServiceComponentBuilderEntryPoint, can build a ServiceC for each injected
     * service.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
