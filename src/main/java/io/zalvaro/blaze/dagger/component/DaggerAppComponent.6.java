package io.zalvaro.blaze.dagger.component;
import io.zalvaro.blaze.base.ConnectedActivity_MembersInjector;
import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.bootstrap.MissingWiFiConnectivityActivity;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.home.settings.NetworkInterfaceActivity;
import io.zalvaro.blaze.home.settings.NetworkInterfaceActivity_MembersInjector;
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
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsActivity;
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsListFragment;
import io.zalvaro.blaze.home.settings.diablo.tips.DiabloTipsListFragment_MembersInjector;
import io.zalvaro.blaze.home.settings.diablo.tips.presenters.DiabloTipsListPresenter;
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity;
import io.zalvaro.blaze.home.settings.info.ProductInfoActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity;
import io.zalvaro.blaze.home.settings.sources.latency.SourceLatencyActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity;
import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.led.LedModeActivity;
import io.zalvaro.blaze.home.settings.twix.led.LedModeActivity_MembersInjector;
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp;
import io.zalvaro.blaze.home.settings.twix.shutdown.ShutdownDialogImp_MembersInjector;
import io.zalvaro.blaze.installation.DeviceManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.setup.dos.ConfigureTwixOrientationFragment;
import io.zalvaro.blaze.setup.dos.ConnectionLostActivity;
import io.zalvaro.blaze.setup.dos.DeviceMigrationCardView;
import io.zalvaro.blaze.setup.dos.DeviceSelectionFragment;
import io.zalvaro.blaze.setup.dos.DeviceSetupCardView;
import io.zalvaro.blaze.setup.dos.DeviceSetupFragment;
import io.zalvaro.blaze.setup.dos.InstallationScanActivity;
import io.zalvaro.blaze.setup.dos.MigrationDownloadFailActivity;
import io.zalvaro.blaze.setup.dos.MigrationFailedActivity;
import io.zalvaro.blaze.setup.dos.MigrationProductUnreachableActivity;
import io.zalvaro.blaze.setup.dos.MigrationService;
import io.zalvaro.blaze.setup.dos.MigrationUnsupportedDeviceFragment;
import io.zalvaro.blaze.setup.dos.PermissionFragment;
import io.zalvaro.blaze.setup.dos.SetupActivity;
import io.zalvaro.blaze.setup.dos.WifiCredentialsFragment;
import io.zalvaro.blaze.setup.dos.WifiInstructionsActivity;
import io.zalvaro.blaze.setup.ipcontrol.IPCDeviceSelectionFragment;
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity;
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupSuccessFragment;
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemNameFragment;
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemSetupFragment;
import io.zalvaro.blaze.setup.ipcontrol.IPCWifiCredentialsFragment;
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blue.ConfigurationManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.lightmyfire.update.UpdateManager;

/**
 * Holds the component implementations. Each subcomponent keeps a reference to the app component
 * and takes every binding from that object's providers, so bindings scoped at app level resolve to
 * the same objects in every subcomponent.
 */
public final class DaggerAppComponent {
  private static final class SetupComponentImpl implements SetupComponent {
    private final SetupComponentImpl setupComponentImpl = this;

    /**
     * Source of all bindings this component hands out. It is set once in the constructor and is
     * never replaced.
     */
    private final AppComponentImpl appComponentImpl;

    private SetupComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(InstallationScanActivity target) {
      // The overloads below are chosen by the argument's static type at compile time. A subclass
      // passed through a variable typed as its parent gets the parent's overload, so only the
      // parent's fields are filled.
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
  }

  private static final class SystemSettingsComponentImpl implements SystemSettingsComponent {
    /**
     * Parent component whose providers back every injection in this class. There are two topology
     * managers, two update managers and two configuration managers, which share simple names
     * across packages. Each is reached through its own provider field, so the field names decide
     * which type arrives.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Implemented only to satisfy the interface. The activity passed here gets none of its fields
     * set by this component.
     */
    @Override
    public void inject(DiabloTipsActivity diabloTipsActivity) {
      // Do nothing
    }

    /**
     * Order is fixed: the VolumeActivity fields first, then the ConnectedActivity fields, then the
     * activity's own presenter. This way the inherited managers are already set when the presenter
     * field is assigned. Each cast narrows what a provider's get() returns to the injector's
     * parameter type. A provider bound to another type fails here with ClassCastException, not at
     * the call site.
     */
    private SourceLatencyActivity injectSourceLatencyActivity(SourceLatencyActivity instance) {
      VolumeActivity_MembersInjector.injectTopologyManager(instance, (BlazeTopologyManager) appComponentImpl.provideTopologyManagerProvider.get());
      VolumeActivity_MembersInjector.injectGroupStateManager(instance, (GroupStateManager) appComponentImpl.provideGroupStateManagerProvider.get());
      VolumeActivity_MembersInjector.injectSourceManager(instance, (SourceManager) appComponentImpl.provideSourceManagerProvider.get());
      // Two topology managers are injected. provideTopologyManagerProvider yields the
      // BlazeTopologyManager above, while provideTopologyManagerProvider2 yields the
      // io.dvlt.lightmyfire TopologyManager, stored as the merged manager. Swapping the two
      // providers breaks the casts.
      VolumeActivity_MembersInjector.injectMergedTopologyManager(instance, (TopologyManager) appComponentImpl.provideTopologyManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectBootstrapper(instance, (Bootstrapper) appComponentImpl.provideBootstrapperProvider.get());
      ConnectedActivity_MembersInjector.injectInstallationManager(instance, (InstallationManager) appComponentImpl.provideInstallationManagerProvider.get());
      ConnectedActivity_MembersInjector.injectDeviceManager(instance, (DeviceManager) appComponentImpl.provideDeviceManagerProvider.get());
      // Written with its full package name because the simple name UpdateManager is already
      // imported for io.zalvaro.lightmyfire.update. This is the io.zalvaro.blaze.update.old type, taken
      // from provideUpdateManagerProvider2.
      ConnectedActivity_MembersInjector.injectUpdateManager(instance, (io.zalvaro.blaze.update.old.UpdateManager) appComponentImpl.provideUpdateManagerProvider2.get());
      ConnectedActivity_MembersInjector.injectImaslave4uManager(instance, (IMASlave4UManager) appComponentImpl.provideIMASlave4UManagerProvider.get());
      // The presenter comes from a method on the app component rather than from a provider field.
      // What this method returns, whether it is shared or not, depends on that method and not on
      // any scope visible here.
      SourceLatencyActivity_MembersInjector.injectPresenter(instance, appComponentImpl.sourceLatencyPresenter());
      return instance;
    }

    /**
     * Same inherited-field sequence as the source latency activity. Only the last step differs,
     * which sets the room correction presenter.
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
     * Ends with a configuration manager instead of a presenter.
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
      // Written with its full package name because ConfigurationManager is already imported from
      // io.dvlt.blue. The io.dvlt.underthebridge type is the one expected here, and it comes from
      // its own provider.
      NetworkInterfaceActivity_MembersInjector.injectConfigurationManager(instance, (io.zalvaro.underthebridge.ConfigurationManager) appComponentImpl.provideUnderTheBridgeConfigurationManagerProvider.get());
      return instance;
    }

    /**
     * Same inherited-field sequence, followed by the product info presenter.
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
     * Same inherited-field sequence, followed by the LED mode presenter.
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
     * The dialog receives only its presenter. None of the VolumeActivity or ConnectedActivity
     * fields are set on it.
     */
    private ShutdownDialogImp injectShutdownDialogImp(ShutdownDialogImp instance) {
      ShutdownDialogImp_MembersInjector.injectPresenter(instance, appComponentImpl.shutdownDialogPresenter());
      return instance;
    }

    /**
     * Sets only the inherited VolumeActivity and ConnectedActivity fields. This activity gets no
     * presenter or other field of its own from this component.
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

    /**
     * The fragments below each receive only a presenter, taken from a provider on the app
     * component. Whether two fragments share a presenter instance depends on how that provider is
     * scoped. Calling get() on each injection does not by itself guarantee a fresh object.
     */
    private AvailableAssistantsFragment injectAvailableAssistantsFragment(
        AvailableAssistantsFragment instance) {
      AvailableAssistantsFragment_MembersInjector.injectPresenter(instance, (AvailableAssistantsPresenter) appComponentImpl.provideAvailableAssistantsPresenterProvider.get());
      return instance;
    }

    private AlexaLanguageSelectionFragment injectAlexaLanguageSelectionFragment(
        AlexaLanguageSelectionFragment instance) {
      // The cast to AlexaLanguageSelectionPresenter must match the provider's binding. Any
      // mismatch fails when the fragment is injected.
      AlexaLanguageSelectionFragment_MembersInjector.injectPresenter(instance, (AlexaLanguageSelectionPresenter) appComponentImpl.provideAlexaLanguageSelectionPresenterProvider.get());
      return instance;
    }

    private AlexaAccountFragment injectAlexaAccountFragment(AlexaAccountFragment instance) {
      // Same pattern: the account fragment gets its presenter from
      // provideAlexaAccountPresenterProvider.
      AlexaAccountFragment_MembersInjector.injectPresenter(instance, (AlexaAccountPresenter) appComponentImpl.provideAlexaAccountPresenterProvider.get());
      return instance;
    }

    private AlexaSetupFragment injectAlexaSetupFragment(AlexaSetupFragment instance) {
      // Same pattern: the setup fragment gets its presenter from
      // provideAlexaSetupPresenterProvider.
      AlexaSetupFragment_MembersInjector.injectPresenter(instance, (AlexaSetupPresenter) appComponentImpl.provideAlexaSetupPresenterProvider.get());
      return instance;
    }

    private DiabloTipsListFragment injectDiabloTipsListFragment(DiabloTipsListFragment instance) {
      // The tips list fragment is injected here, while the DiabloTipsActivity overload above sets
      // nothing. The list fragment therefore gets its presenter even when the hosting activity was
      // never injected.
      DiabloTipsListFragment_MembersInjector.injectPresenter(instance, (DiabloTipsListPresenter) appComponentImpl.provideDiabloTipsListPresenterProvider.get());
      return instance;
    }
  }
}
