package io.zalvaro.blaze.dagger.component;

import dagger.internal.DoubleCheck;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.StartActivity;
import io.zalvaro.blaze.StartActivity_MembersInjector;
import io.zalvaro.blaze.announcement.AnnouncementManager;
import io.zalvaro.blaze.announcement.ProductRenamingAnnouncementDialog;
import io.zalvaro.blaze.announcement.ProductRenamingAnnouncementDialog_MembersInjector;
import io.zalvaro.blaze.base.ConnectedActivity;
import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.battery.BatteryChargeWatcher;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.bootstrap.OnboardingActivity;
import io.zalvaro.blaze.bootstrap.OnboardingActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.dagger.DaggerInitializer;
import io.zalvaro.blaze.dagger.DaggerInitializer_MembersInjector;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule;
import io.zalvaro.blaze.dagger.module.ApplicationModule;
import io.zalvaro.blaze.dagger.module.BootstrapModule;
import io.zalvaro.blaze.dagger.module.GroupingModule;
import io.zalvaro.blaze.dagger.module.InstallationModule;
import io.zalvaro.blaze.dagger.module.LightMyFireModule;
import io.zalvaro.blaze.dagger.module.MyFavoriteThingsModule;
import io.zalvaro.blaze.dagger.module.PlayerModule;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvideDiabloTipsListPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule;
import io.zalvaro.blaze.dagger.module.SetupModule;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule;
import io.zalvaro.blaze.dagger.module.UpdateModule;
import io.zalvaro.blaze.dagger.module.UtilsModule;
import io.zalvaro.blaze.dagger.module.VolumeModule;
import io.zalvaro.blaze.grouping.GroupingDialogImp;
import io.zalvaro.blaze.grouping.GroupingDialogImp_MembersInjector;
import io.zalvaro.blaze.grouping.GroupingDialogPresenter;
import io.zalvaro.blaze.home.settings.NetworkInterfaceActivity;
import io.zalvaro.blaze.home.settings.RendererSettingsActivity;
import io.zalvaro.blaze.home.settings.SystemSettingsActivity;
import io.zalvaro.blaze.home.settings.assistant.AlexaAccountFragment;
import io.zalvaro.blaze.home.settings.assistant.AlexaLanguageSelectionFragment;
import io.zalvaro.blaze.home.settings.assistant.AlexaSetupFragment;
import io.zalvaro.blaze.home.settings.assistant.AssistantSettingsActivity;
import io.zalvaro.blaze.home.settings.assistant.AvailableAssistantsFragment;
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsListFragment;
import io.zalvaro.blaze.home.settings.diablo.tips.presenters.DiabloTipsListPresenter;
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity;
import io.zalvaro.blaze.home.settings.rename.RenameActivity;
import io.zalvaro.blaze.home.settings.rename.fragments.DeviceRenameFragment;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameFailureFragment;
import io.zalvaro.blaze.home.settings.rename.fragments.RenameSuccessFragment;
import io.zalvaro.blaze.home.settings.rename.old.RenameFragment;
import io.zalvaro.blaze.home.settings.sources.SourceSettingsActivity;
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity;
import io.zalvaro.blaze.home.settings.sources.list.SourceSettingsListActivity;
import io.zalvaro.blaze.home.settings.stereo.PairingActivity;
import io.zalvaro.blaze.home.settings.stereo.PairingSelectOtherSystemFragment;
import io.zalvaro.blaze.home.settings.stereo.SplitActivity;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionManager;
import io.zalvaro.blaze.home.settings.twix.led.LedModeActivity;
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp;
import io.zalvaro.blaze.installation.CantTouchThisManager;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.installation.RoonMetadataManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.blaze.notification.MediaNotificationManager;
import io.zalvaro.blaze.registration.RegistrationActivity;
import io.zalvaro.blaze.registration.RegistrationActivity_MembersInjector;
import io.zalvaro.blaze.settings.update.UpdateChecker;
import io.zalvaro.blaze.setup.dos.SystemNamingFragment;
import io.zalvaro.blaze.setup.dos.SystemNamingFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.ActivityMonitor;
import io.zalvaro.blaze.utils.BlazePowerManager;
import io.zalvaro.blaze.utils.background.BackgroundManager;
import io.zalvaro.blaze.utils.config.RemoteConfigManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.blaze.volume.VolumeDialogImp;
import io.zalvaro.blaze.volume.VolumeDialogImp_MembersInjector;
import io.zalvaro.lightmyfire.common.network.discovery.bonjour.BonjourBrowser;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;

import javax.inject.Provider;

public final class DaggerAppComponent {
  /**
   * Holds one Provider per shared object. A Provider wrapped in DoubleCheck builds its object on
   * the first get() and returns that same instance on every later call, from any thread.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Each subcomponent built below gets this reference, so its injections can reach the providers
     * held here.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<BlazeApplication> provideApplicationProvider;

    private Provider<ActivityMonitor> provideActivityMonitorProvider;

    /**
     * This ActivityMonitor comes from the myfavoritethings package and is a different type from
     * the io.zalvaro.blaze.utils one above. Both are passed to DaggerInitializer, so neither field
     * can stand in for the other.
     */
    private Provider<io.zalvaro.myfavoritethings.common.utils.ActivityMonitor> provideActivityMonitorProvider2;

    private Provider<BlazePowerManager> providePowerManagementManagerProvider;

    private Provider<ConnectivityManager> provideConnectivityManagerProvider;

    private Provider<BlazeSetupManager> provideBlazeSetupManagerProvider;

    private Provider<IMASlave4UManager> provideIMASlave4UManagerProvider;

    private Provider<LiveIsLifeConfigManager> providesLiveIsLifeConfigurationManagerProvider;

    private Provider<RoonMetadataManager> providesRoonMetadataManagerProvider;

    private Provider<io.zalvaro.blaze.installation.AudioSettingsManager> providesAudioSettingsManagerProvider;

    private Provider<RoomCorrectionManager> provideRoomCorrectionManagerProvider;

    private Provider<CantTouchThisManager> providesCTTManagerProvider;

    private Provider<UserManager> provideUserManagerProvider;

    private Provider<MediaNotificationManager> provideMediaNotificationManagerProvider;

    private Provider<AnnouncementManager> provideAnnouncementManagerProvider;

    private Provider<RemoteConfigManager> providesRemoteConfigManagerProvider;

    private Provider<UpdateChecker> provideUpdateCheckerProvider;

    private Provider<BatteryChargeWatcher> provideBatteryChargeWatcherProvider;

    private Provider<BonjourBrowser> provideBonjourBrowserProvider;

    private Provider<DiabloTipsListPresenter> provideDiabloTipsListPresenterProvider;

    private Provider<BackgroundManager> provideBackgroundManagerProvider;

    private Provider<DeviceManager> provideDeviceManagerProvider;

    private Provider<SourceManager> provideSourceManagerProvider;

    private Provider<GroupStateManager> provideGroupStateManagerProvider;

    private Provider<BlazeTopologyManager> provideTopologyManagerProvider;

    /**
     * This is the lightmyfire TopologyManager, not BlazeTopologyManager. Volume-based classes
     * receive it as their merged topology manager, next to the Blaze one.
     */
    private Provider<TopologyManager> provideTopologyManagerProvider2;

    private Provider<GroupingDialogPresenter> provideGroupingDialogPresenterProvider;

    private Provider<Bootstrapper> provideBootstrapperProvider;

    private Provider<KeystoreManager> provideKeystoreManagerProvider;

    private Provider<InstallationManager> provideInstallationManagerProvider;

    private Provider<io.zalvaro.blaze.update.old.UpdateManager> provideUpdateManagerProvider2;

    /**
     * Of its parameters, only the PlayerModule is used here.
     */
    private void initialize2(AndroidUtilsModule androidUtilsModuleParam,
        ApplicationModule applicationModuleParam, BootstrapModule bootstrapModuleParam,
        InstallationModule installationModuleParam, GroupingModule groupingModuleParam,
        PlayerModule playerModuleParam, SettingsModule settingsModuleParam,
        SetupModule setupModuleParam, UpdateModule updateModuleParam, UtilsModule utilsModuleParam,
        VolumeModule volumeModuleParam, TheBlueprintModule theBlueprintModuleParam,
        LightMyFireModule lightMyFireModuleParam,
        MyFavoriteThingsModule myFavoriteThingsModuleParam) {
      // The DoubleCheck wrapper means every consumer of this provider gets one shared
      // DiabloTipsListPresenter for the life of this component, not a new one per fragment.
      this.provideDiabloTipsListPresenterProvider = DoubleCheck.provider(PlayerModule_ProvideDiabloTipsListPresenterFactory.create(playerModuleParam));
    }

    /**
     * Every get() in the argument list runs before injectInitializeDependencies is entered. Any of
     * these objects that a provider builds on first use is therefore built here, in the order
     * listed. The argument order has to match the injector's parameter order.
     */
    private DaggerInitializer injectDaggerInitializer(DaggerInitializer instance) {
      DaggerInitializer_MembersInjector.injectInitializeDependencies(instance, provideActivityMonitorProvider.get(), provideActivityMonitorProvider2.get(), providePowerManagementManagerProvider.get(), provideConnectivityManagerProvider.get(), provideBlazeSetupManagerProvider.get(), provideIMASlave4UManagerProvider.get(), providesLiveIsLifeConfigurationManagerProvider.get(), providesRoonMetadataManagerProvider.get(), providesAudioSettingsManagerProvider.get(), provideRoomCorrectionManagerProvider.get(), providesCTTManagerProvider.get(), provideUserManagerProvider.get(), provideMediaNotificationManagerProvider.get(), provideAnnouncementManagerProvider.get(), providesRemoteConfigManagerProvider.get(), provideUpdateCheckerProvider.get(), provideBatteryChargeWatcherProvider.get(), provideApplicationProvider.get(), provideBonjourBrowserProvider.get());
      return instance;
    }

    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectBootstrapper(instance, provideBootstrapperProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectMInstallationManager(instance, provideInstallationManagerProvider.get());
      OnboardingActivity_MembersInjector.injectMBootstrapper(instance, provideBootstrapperProvider.get());
      return instance;
    }

    /**
     * ConnectedActivity is passed to the VolumeActivity injector, so it is a VolumeActivity
     * subtype. Its inherited fields are set first, then its own. A field added to VolumeActivity
     * has to be injected here, in injectVolumeActivity and in injectRegistrationActivity.
     */
    private ConnectedActivity injectConnectedActivity(ConnectedActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, provideDeviceManagerProvider.get());
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, provideIMASlave4UManagerProvider.get());
      return instance;
    }

    private VolumeActivity injectVolumeActivity(VolumeActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, provideSourceManagerProvider.get());
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, provideTopologyManagerProvider2.get());
      return instance;
    }

    private VolumeDialogImp injectVolumeDialogImp(VolumeDialogImp instance) {
      // The presenter comes from volumeDialogPresenter() rather than from a stored provider field.
      VolumeDialogImp_MembersInjector.injectPresenter(instance, volumeDialogPresenter());
      return instance;
    }

    private GroupingDialogImp injectGroupingDialogImp(GroupingDialogImp instance) {
      // Whether dialogs share one presenter or get a new one each time depends on how this
      // provider was built. That provider is not wrapped at this call site.
      GroupingDialogImp_MembersInjector.injectPresenter(instance, provideGroupingDialogPresenterProvider.get());
      return instance;
    }

    private ProductRenamingAnnouncementDialog injectProductRenamingAnnouncementDialog(
        ProductRenamingAnnouncementDialog instance) {
      ProductRenamingAnnouncementDialog_MembersInjector.injectKeystoreManager(instance, provideKeystoreManagerProvider.get());
      return instance;
    }

    private SystemNamingFragment injectSystemNamingFragment(SystemNamingFragment instance) {
      SystemNamingFragment_MembersInjector.injectTopologyManager(instance, provideTopologyManagerProvider.get());
      return instance;
    }

    /**
     * RegistrationActivity also goes through the VolumeActivity injector, so the four inherited
     * fields are set before its own bootstrapper, keystore and user manager.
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
     * Fields are set on the object the caller passes in, and nothing is returned. The object has
     * to exist before this call, and its injected fields stay unset until the call returns.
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
     * This returns whatever provideApplicationProvider yields. That is the same instance on every
     * call only if the provider keeps one.
     */
    @Override
    public BlazeApplication getApplication() {
      return provideApplicationProvider.get();
    }

    @Override
    public BackgroundManager getBackgroundManager() {
      return provideBackgroundManagerProvider.get();
    }

    /**
     * Each call builds a new subcomponent. Anything that subcomponent keeps for itself is not
     * shared between two calls. Objects reached through appComponentImpl are shared.
     */
    @Override
    public PlayerComponent createPlayerComponent() {
      return new PlayerComponentImpl(appComponentImpl);
    }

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
   * Child component for system settings screens. It keeps no providers of its own that are visible
   * here and reaches app-wide objects through appComponentImpl. Each inject overload hands off to
   * a helper of matching name.
   */
  private static final class SystemSettingsComponentImpl implements SystemSettingsComponent {
    private final SystemSettingsComponentImpl systemSettingsComponentImpl = this;

    /**
     * Fixed at construction. Every injection through this component draws app-level objects from
     * this one parent.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The constructor is private, so instances come only from
     * AppComponentImpl.createSystemSettingsComponent.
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
     * Overloads are picked by the argument's static type. A screen from the rename.old package
     * lands in the overload below, not here.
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
     * The full name is needed because the simple name RenameActivity already refers to the
     * home.settings.rename class. This overload goes to injectRenameActivity2, a separate helper
     * from the one used for the newer screen.
     */
    @Override
    public void inject(io.zalvaro.blaze.home.settings.rename.old.RenameActivity activity) {
      injectRenameActivity2(activity);
    }

    @Override
    public void inject(RenameFragment fragment) {
      injectRenameFragment(fragment);
    }

    /**
     * Same name clash as above, with RenameSuccessFragment. Passing an old-package fragment typed
     * as the newer class is not possible, since the two are different types. The compiler picks
     * this overload only for the rename.old type.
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

    /**
     * ShutdownDialogImp is injected here as well as the activities, so this component serves both
     * dialogs and fragments as well as activities.
     */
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

    /**
     * DiabloTipsListFragment is injected through this component, while the single
     * DiabloTipsListPresenter is held by AppComponentImpl.
     */
    @Override
    public void inject(DiabloTipsListFragment fragment) {
      injectDiabloTipsListFragment(fragment);
    }
  }

}
