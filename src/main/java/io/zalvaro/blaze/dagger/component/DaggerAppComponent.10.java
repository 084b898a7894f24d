package io.zalvaro.blaze.dagger.component;
import dagger.internal.Preconditions;

import io.zalvaro.blaze.BlazeApplication;
import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.dagger.module.AndroidUtilsModule;
import io.zalvaro.blaze.dagger.module.ApplicationModule;
import io.zalvaro.blaze.dagger.module.BootstrapModule;
import io.zalvaro.blaze.dagger.module.GroupingModule;
import io.zalvaro.blaze.dagger.module.InstallationModule;
import io.zalvaro.blaze.dagger.module.LightMyFireModule;
import io.zalvaro.blaze.dagger.module.MyFavoriteThingsModule;
import io.zalvaro.blaze.dagger.module.PlayerModule;
import io.zalvaro.blaze.dagger.module.PlayerModule_ProvidesTwixTipsListPresenterFactory;
import io.zalvaro.blaze.dagger.module.SettingsModule;
import io.zalvaro.blaze.dagger.module.SetupModule;
import io.zalvaro.blaze.dagger.module.TheBlueprintModule;
import io.zalvaro.blaze.dagger.module.UpdateModule;
import io.zalvaro.blaze.dagger.module.UtilsModule;
import io.zalvaro.blaze.dagger.module.VolumeModule;
import io.zalvaro.blaze.home.controller.NightModeInfoDialog;
import io.zalvaro.blaze.home.controller.NightModeInfoDialog_MembersInjector;
import io.zalvaro.blaze.home.settings.audiomodes.AudioModesActivity;
import io.zalvaro.blaze.home.settings.audiomodes.AudioModesActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.balance.BalanceActivity;
import io.zalvaro.blaze.home.settings.balance.BalanceActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.TwixSettingsActivity;
import io.zalvaro.blaze.home.settings.twix.TwixSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckDialog;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckDialog_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.tips.list.TwixTipsListFragment;
import io.zalvaro.blaze.home.settings.twix.tips.list.TwixTipsListFragment_MembersInjector;
import io.zalvaro.blaze.home.sources.tutorial.TutorialActivity;
import io.zalvaro.blaze.home.sources.tutorial.TutorialActivity_MembersInjector;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.installation.RoonMetadataManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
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
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blue.ConfigurationManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.whatsup.HostMonitor;

/**
 * Entry point for building the application's AppComponent. It is final, so the only way in is
 * through Builder.
 */
public final class DaggerAppComponent {

  /**
   * Child component that adds no bindings of its own. Every dependency is read from the parent
   * AppComponentImpl, so objects it injects see whatever instances the parent's providers hand
   * out.
   */
  private static final class PlayerComponentImpl implements PlayerComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * The parent reference is fixed for the lifetime of this component. It must not be null,
     * because every inject method dereferences it.
     */
    private PlayerComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Each activity inject method returns the same instance it received. Members are set in a
     * fixed order: the VolumeActivity members first, then the ConnectedActivity members, and the
     * class's own presenter last. Each provider is queried at the moment of its call, so the
     * presenter is requested only after all the shared managers have been set on the activity.
     */
    private BalanceActivity injectBalanceActivity(BalanceActivity activity) {
      // The provider's get() result is cast to the member's type. If a provider were rebound to an
      // incompatible type, this fails with ClassCastException during injection, not at build time.
      VolumeActivity_MembersInjector.injectTopologyManager(
          activity, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(
          activity, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(
          activity, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      // provideTopologyManagerProvider2 supplies the TopologyManager used for the merged topology
      // member. It is a separate provider from provideTopologyManagerProvider, which supplies
      // BlazeTopologyManager, so the two must not be interchanged.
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
      // The presenter comes from a method on the parent, not from a provider field. It is obtained
      // once per injection call.
      BalanceActivity_MembersInjector.injectPresenter(activity, appComponentImpl.balancePresenter());
      return activity;
    }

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
     * Dialogs get only their presenter. None of the activity-level managers are set on them.
     */
    private TwixOrientationCheckDialog injectTwixOrientationCheckDialog(
        TwixOrientationCheckDialog dialog) {
      TwixOrientationCheckDialog_MembersInjector.injectPresenter(
          dialog, appComponentImpl.twixOrientationCheckPresenter());
      return dialog;
    }

    private TwixTipsListFragment injectTwixTipsListFragment(TwixTipsListFragment fragment) {
      // The presenter is taken straight from the PlayerModule factory method using the parent's
      // playerModule. This site has no provider in between, so the factory method runs on every
      // injection of a fragment.
      TwixTipsListFragment_MembersInjector.injectPresenter(
          fragment,
          PlayerModule_ProvidesTwixTipsListPresenterFactory.providesTwixTipsListPresenter(
              appComponentImpl.playerModule));
      return fragment;
    }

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
     * The sharedPreferences member receives the KeystoreManager from the parent's provider. The
     * presenter is set after it.
     */
    private NightModeInfoDialog injectNightModeInfoDialog(NightModeInfoDialog dialog) {
      NightModeInfoDialog_MembersInjector.injectSharedPreferences(
          dialog, (KeystoreManager) appComponentImpl.provideKeystoreManagerProvider.get());
      NightModeInfoDialog_MembersInjector.injectPresenter(
          dialog, appComponentImpl.nightModeInfoPresenter());
      return dialog;
    }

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
     * Four members are set, in this order: host monitor, topology manager, LiveIsLife config
     * manager, and Roon metadata manager. The topology manager comes from the same provider that
     * activities use for BlazeTopologyManager.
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
     * Only the Blue ConfigurationManager is injected here.
     */
    private PlaybackBtSourceImp injectPlaybackBtSourceImp(PlaybackBtSourceImp imp) {
      PlaybackBtSourceImp_MembersInjector.injectBlueConfigManager(
          imp, (ConfigurationManager) appComponentImpl.provideBlueConfigurationManagerProvider.get());
      return imp;
    }

    /**
     * Receives the BlazeApplication from provideApplicationProvider and the IMASlave4UManager from
     * the same provider used by the activities.
     */
    private PlaybackSourceInfoImp injectPlaybackSourceInfoImp(PlaybackSourceInfoImp imp) {
      PlaybackSourceInfoImp_MembersInjector.injectApplication(
          imp, (BlazeApplication) appComponentImpl.provideApplicationProvider.get());
      PlaybackSourceInfoImp_MembersInjector.injectImaslave4uManager(
          imp, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      return imp;
    }

    /**
     * Gets only the application. Unlike PlaybackSourceInfoImp, it receives no IMASlave4UManager.
     */
    private FakePlaybackSourceInfo injectFakePlaybackSourceInfo(FakePlaybackSourceInfo info) {
      FakePlaybackSourceInfo_MembersInjector.injectApplication(
          info, (BlazeApplication) appComponentImpl.provideApplicationProvider.get());
      return info;
    }

    /**
     * The service's presenter is obtained from the parent once per injection call.
     */
    private MediaNotificationServiceImp injectMediaNotificationServiceImp(
        MediaNotificationServiceImp imp) {
      MediaNotificationServiceImp_MembersInjector.injectPresenter(
          imp, appComponentImpl.mediaNotificationPresenter());
      return imp;
    }
  }

  /**
   * Collects module instances for AppComponentImpl. Any module left unset, other than
   * ApplicationModule, is created with its default constructor in build().
   */
  public static final class Builder {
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
     * The private constructor means only code inside DaggerAppComponent can create a Builder.
     */
    private Builder() {}

    /**
     * Every setter rejects null through checkNotNull, which throws NullPointerException. Passing
     * null therefore fails at once instead of falling back to the default in build(). The setters
     * return this so calls can be chained.
     */
    public Builder androidUtilsModule(AndroidUtilsModule androidUtilsModule) {
      this.androidUtilsModule = Preconditions.checkNotNull(androidUtilsModule);
      return this;
    }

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
     * applicationModule must be set before this is called. Every other module falls back to a new
     * instance made with its no-argument constructor. Calling build() twice returns two separate
     * AppComponentImpl objects, but they share the same module instances, including any defaults
     * filled in by the first call, because the defaults are stored back into the builder fields.
     */
    public AppComponent build() {
      if (androidUtilsModule == null) {
        this.androidUtilsModule = new AndroidUtilsModule();
      }
      // ApplicationModule is the one module with no default. If it is missing,
      // checkBuilderRequirement throws IllegalStateException here, before any other default is
      // created, so nothing is built.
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
      // The arguments are positional and must match the AppComponentImpl constructor order. Each
      // module has a distinct type, so a reordering shows up as a compile error, not as a silent
      // swap.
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
