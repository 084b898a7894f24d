package io.zalvaro.blaze.dagger.component;
import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.home.controller.NightModeInfoDialog;
import io.zalvaro.blaze.home.controller.PlayerControllerActivity;
import io.zalvaro.blaze.home.controller.PlayerControllerActivity_MembersInjector;
import io.zalvaro.blaze.home.controller.PlayerControllerFragment;
import io.zalvaro.blaze.home.controller.PlayerControllerFragment_MembersInjector;
import io.zalvaro.blaze.home.controller.info.PlayerInfoFragment;
import io.zalvaro.blaze.home.controller.info.PlayerInfoFragment_MembersInjector;
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity;
import io.zalvaro.blaze.home.selector.PlayerSelectorActivity_MembersInjector;
import io.zalvaro.blaze.home.selector.empty.EmptyPlayerSelectorActivity;
import io.zalvaro.blaze.home.selector.empty.EmptyPlayerSelectorActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.SystemSettingsActivity;
import io.zalvaro.blaze.home.settings.SystemSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity;
import io.zalvaro.blaze.home.settings.accessory.AccessorySettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.accessory.AerobaseSettingsFragment;
import io.zalvaro.blaze.home.settings.accessory.AerobaseSettingsFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.accessory.ManoloSettingsFragment;
import io.zalvaro.blaze.home.settings.accessory.ManoloSettingsFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.audiomodes.AudioModesActivity;
import io.zalvaro.blaze.home.settings.balance.BalanceActivity;
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity;
import io.zalvaro.blaze.home.settings.equalizer.EqualizerActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity;
import io.zalvaro.blaze.home.settings.group.GroupSettingsActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.TwixSettingsActivity;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationCheckDialog;
import io.zalvaro.blaze.home.settings.twix.orientation.TwixOrientationSettingActivity;
import io.zalvaro.blaze.home.settings.twix.tips.list.TwixTipsListFragment;
import io.zalvaro.blaze.home.sources.SourceSelectionFragment;
import io.zalvaro.blaze.home.sources.SourceSelectionFragment_MembersInjector;
import io.zalvaro.blaze.home.sources.SourceSelectionPagerFragment;
import io.zalvaro.blaze.home.sources.SourceSelectionPagerFragment_MembersInjector;
import io.zalvaro.blaze.home.sources.tutorial.TutorialActivity;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager;
import io.zalvaro.blaze.notification.MediaNotificationServiceImp;
import io.zalvaro.blaze.playback.FakePlaybackSourceInfo;
import io.zalvaro.blaze.playback.PlaybackBtSourceImp;
import io.zalvaro.blaze.playback.base.PlaybackSourceInfoImp;
import io.zalvaro.blaze.playback.base.PlaybackSourceManagerImp;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.product.NodeAnalyzer;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;

/**
 * Holds the object graph for the app; the player-scoped part lives in the nested class below.
 */
public final class DaggerAppComponent {

  /**
   * Player-scoped component. Every dependency it hands out in these methods is read from the
   * parent appComponentImpl, so it shares the parent's providers rather than keeping its own.
   */
  private static final class PlayerComponentImpl implements PlayerComponent {
    /**
     * Source of every provider and presenter factory used below; it must be set before any inject
     * method runs.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Each public inject override hands the target to its private helper, which fills the target's
     * injectable fields in place.
     */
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

    /**
     * Fills a PlayerSelectorActivity in three layers: VolumeActivity members, then
     * ConnectedActivity members, then its own presenter. Returns the same instance it was given.
     */
    private PlayerSelectorActivity injectPlayerSelectorActivity(PlayerSelectorActivity instance) {
      // The casts are needed because the providers hand back values typed more loosely than the
      // field. A provider bound to the wrong type fails here with ClassCastException, not at
      // compile time.
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      // There are two topology providers. provideTopologyManagerProvider supplies the
      // BlazeTopologyManager, and provideTopologyManagerProvider2 supplies the TopologyManager set
      // as the merged manager. Swapping them would fail the casts or wire the wrong manager.
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      // UpdateManager is named by its full package, io.zalvaro.blaze.update.old, because it is not
      // imported. The provider used is provideUpdateManagerProvider2, not a first UpdateManager
      // provider.
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      // The presenter is set last, after every base-class member is in place. A new
      // playerSelectorPresenter() call is made for each injection, so each activity gets the
      // presenter returned by that call.
      PlayerSelectorActivity_MembersInjector.injectPresenter(instance, appComponentImpl.playerSelectorPresenter());
      return instance;
    }

    /**
     * Sets only the presenter; none of the VolumeActivity or ConnectedActivity members are
     * injected here.
     */
    private EmptyPlayerSelectorActivity injectEmptyPlayerSelectorActivity(
        EmptyPlayerSelectorActivity instance) {
      EmptyPlayerSelectorActivity_MembersInjector.injectPresenter(instance, appComponentImpl.emptyPlayerSelectorPresenter());
      return instance;
    }

    /**
     * Same base-class sequence as the player selector, ending with the player controller screen
     * presenter.
     */
    private PlayerControllerActivity injectPlayerControllerActivity(
        PlayerControllerActivity instance) {
      // These nine base-class lines repeat in every activity helper below. A member added to
      // VolumeActivity or ConnectedActivity has to be added to each helper, or that activity keeps
      // it null.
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
      return instance;
    }

    /**
     * The fragment helpers below inject nothing but their presenter.
     */
    private PlayerControllerFragment injectPlayerControllerFragment(
        PlayerControllerFragment instance) {
      // Uses playerControllerPresenter(), which is a different factory from the
      // playerControllerScreenPresenter() given to the activity.
      PlayerControllerFragment_MembersInjector.injectPresenter(instance, appComponentImpl.playerControllerPresenter());
      return instance;
    }

    private SourceSelectionPagerFragment injectSourceSelectionPagerFragment(
        SourceSelectionPagerFragment instance) {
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
     * Base-class members first, then the group settings presenter.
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
     * This SystemSettingsActivity, from home.settings, takes no presenter. After the base-class
     * members it gets four managers directly.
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
      // ConfigurationManager is spelled out with the io.dvlt.underthebridge package because it is
      // not imported.
      SystemSettingsActivity_MembersInjector.injectConfigurationManager(instance, (io.zalvaro.underthebridge.ConfigurationManager) appComponentImpl.provideUnderTheBridgeConfigurationManagerProvider.get());
      SystemSettingsActivity_MembersInjector.injectLiveIsLifeManager(instance, (LiveIsLifeConfigManager) appComponentImpl.providesLiveIsLifeConfigurationManagerProvider.get());
      SystemSettingsActivity_MembersInjector.injectAudioSettingsManager(instance, (io.zalvaro.blaze.installation.AudioSettingsManager) appComponentImpl.providesAudioSettingsManagerProvider.get());
      // The NodeAnalyzer comes from provideProductManagerProvider. Whatever that provider binds
      // must be a NodeAnalyzer, or this cast throws.
      SystemSettingsActivity_MembersInjector.injectNodeAnalyzer(instance, (NodeAnalyzer) appComponentImpl.provideProductManagerProvider.get());
      return instance;
    }

    /**
     * Handles the other SystemSettingsActivity, from home.settings.system. The two classes share a
     * simple name, so this one is written with its full package and its helper carries the 2
     * suffix.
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
      // Unlike the home.settings variant, this one gets a presenter and none of the four manager
      // fields.
      io.zalvaro.blaze.home.settings.system.SystemSettingsActivity_MembersInjector.injectPresenter(instance, appComponentImpl.systemSettingsPresenter());
      return instance;
    }

    /**
     * Base-class members first, then the accessory settings presenter.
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
     * The accessory fragments get only their own presenter; the base-class managers are not set on
     * them.
     */
    private ManoloSettingsFragment injectManoloSettingsFragment(ManoloSettingsFragment instance) {
      ManoloSettingsFragment_MembersInjector.injectPresenter(instance, appComponentImpl.manoloSettingsPresenter());
      return instance;
    }

    private AerobaseSettingsFragment injectAerobaseSettingsFragment(
        AerobaseSettingsFragment instance) {
      AerobaseSettingsFragment_MembersInjector.injectPresenter(instance, appComponentImpl.aerobaseSettingsPresenter());
      return instance;
    }

    /**
     * Base-class members first, then the equalizer presenter.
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
  }
}
