package io.zalvaro.blaze.dagger.component;

import io.zalvaro.blaze.base.VolumeActivity_MembersInjector;
import io.zalvaro.blaze.bootstrap.Bootstrapper;
import io.zalvaro.blaze.bootstrap.MissingWiFiConnectivityActivity;
import io.zalvaro.blaze.bootstrap.MissingWiFiConnectivityActivity_MembersInjector;
import io.zalvaro.blaze.common.sources.metadata.GroupStateManager;
import io.zalvaro.blaze.crm.UserManager;
import io.zalvaro.blaze.installation.IMASlave4UManager;
import io.zalvaro.blaze.installation.InstallationManager;
import io.zalvaro.blaze.keystore.KeystoreManager;
import io.zalvaro.blaze.settings.SupportManager;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorFragment;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroFragment;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroFragment_MembersInjector;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment;
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment;
import io.zalvaro.blaze.setup.dos.ConfigureTwixOrientationFragment;
import io.zalvaro.blaze.setup.dos.ConfigureTwixOrientationFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.ConnectionLostActivity;
import io.zalvaro.blaze.setup.dos.ConnectionLostActivity_MembersInjector;
import io.zalvaro.blaze.setup.dos.DeviceMigrationCardView;
import io.zalvaro.blaze.setup.dos.DeviceMigrationCardView_MembersInjector;
import io.zalvaro.blaze.setup.dos.DeviceSelectionFragment;
import io.zalvaro.blaze.setup.dos.DeviceSelectionFragment_MembersInjector;
import io.zalvaro.blaze.setup.dos.DeviceSetupCardView;
import io.zalvaro.blaze.setup.dos.DeviceSetupCardView_MembersInjector;
import io.zalvaro.blaze.setup.dos.DeviceSetupFragment;
import io.zalvaro.blaze.setup.dos.DeviceSetupFragment_MembersInjector;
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
import io.zalvaro.blaze.topology.BlazeTopologyManager;
import io.zalvaro.blaze.utils.ActivityMonitor;
import io.zalvaro.blaze.utils.BlazePowerManager;
import io.zalvaro.blaze.utils.network.ConnectivityManager;
import io.zalvaro.lightmyfire.source.SourceManager;
import io.zalvaro.lightmyfire.topology.TopologyManager;
import io.zalvaro.myfavoritethings.permission.PermissionManager;

/**
 * Every binding is read from the parent component through this reference, so screens injected here
 * and screens injected by the parent draw from the same providers. The only state this class keeps
 * is this reference.
 */
public final class DaggerAppComponent {
  // Injects setup screens, services and fragments with the app component's bindings.
  private static final class SetupComponentImpl implements SetupComponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Sets this activity's fields from the parent's providers and returns the same instance. Its
     * fields stay null until this runs, so it must run before the activity reads them.
     */
    private InstallationScanActivity injectInstallationScanActivity(
        InstallationScanActivity instance) {
      InstallationScanActivity_MembersInjector.injectInstallationManager(
          instance, appComponentImpl.provideInstallationManagerProvider.get());
      // This takes the second topology provider, the one VolumeActivity screens receive as their
      // merged topology manager, not the first. Swapping the two fields would change which
      // topology object this screen observes.
      InstallationScanActivity_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider2.get());
      return instance;
    }

    /**
     * Fields declared on VolumeActivity are set before those declared on SetupActivity. Dagger
     * injects supertype members before subtype members, so a subclass setter may rely on the base
     * fields already being present.
     */
    private SetupActivity injectSetupActivity(SetupActivity instance) {
      // The four VolumeActivity fields use two topology providers: the first for the plain
      // topology manager, the second for the merged one. This pairing is repeated in every
      // VolumeActivity subclass below.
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
      // Each get() asks the provider again. Whether this activity and the fragments below share
      // one connectivity manager depends on the provider's scoping, not on anything in this class.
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
     * A permission fragment receives the setup manager, the permission manager and the
     * connectivity manager. They are set in that order, and none of the calls reads another field.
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
     * This fragment takes the first topology provider, unlike InstallationScanActivity, which
     * takes the second.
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
     * A view can be injected like a fragment. The caller has to invoke inject before the view
     * reads its setup manager, because nothing here runs at construction time.
     */
    private DeviceMigrationCardView injectDeviceMigrationCardView(
        DeviceMigrationCardView instance) {
      DeviceMigrationCardView_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    private DeviceSetupCardView injectDeviceSetupCardView(DeviceSetupCardView instance) {
      DeviceSetupCardView_MembersInjector.injectTopologyManager(
          instance, appComponentImpl.provideTopologyManagerProvider.get());
      return instance;
    }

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

    private WifiCredentialsFragment injectWifiCredentialsFragment(
        WifiCredentialsFragment instance) {
      WifiCredentialsFragment_MembersInjector.injectConnectivityManager(
          instance, appComponentImpl.provideConnectivityManagerProvider.get());
      return instance;
    }

    /**
     * The base VolumeActivity fields come first, then this activity's own connectivity and setup
     * managers.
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
     * A service has no VolumeActivity base, so only its own two fields are set.
     */
    private MigrationService injectMigrationService(MigrationService instance) {
      MigrationService_MembersInjector.injectActivityMonitor(
          instance, appComponentImpl.provideActivityMonitorProvider.get());
      MigrationService_MembersInjector.injectSetupManager(
          instance, appComponentImpl.provideBlazeSetupManagerProvider.get());
      return instance;
    }

    /**
     * This activity does not extend VolumeActivity here, so it takes the first topology provider
     * under its own injector rather than the base-class setters.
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
     * The three migration-failure activities and ConnectionLostActivity have the same shape. They
     * get the four base fields, then only the setup manager.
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
     * The only field here is a support manager. It is the single binding in this class that comes
     * from that provider.
     */
    private MigrationUnsupportedDeviceFragment injectMigrationUnsupportedDeviceFragment(
        MigrationUnsupportedDeviceFragment instance) {
      MigrationUnsupportedDeviceFragment_MembersInjector.injectSupportManager(
          instance, appComponentImpl.provideSupportManagerProvider.get());
      return instance;
    }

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
     * The presenter comes from a method call on the parent component, not from a stored provider
     * field. The IPC and Alexa screens below follow this pattern.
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

    /**
     * Each IPC fragment gets nothing but its presenter. Other collaborators reach it only through
     * the presenter the parent component builds.
     */
    private IPCDeviceSelectionFragment injectIPCDeviceSelectionFragment(
        IPCDeviceSelectionFragment instance) {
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
     * This exposes the same provider that feeds the connectivity fields above, so callers outside
     * injection see what the provider yields for those screens.
     */
    @Override
    public ConnectivityManager getConnectivityManager() {
      return appComponentImpl.provideConnectivityManagerProvider.get();
    }

    /**
     * The setup manager handed out here comes from the provider injected into most setup screens.
     */
    @Override
    public BlazeSetupManager getSetupManager() {
      return appComponentImpl.provideBlazeSetupManagerProvider.get();
    }

    /**
     * The public inject overloads discard the returned instance. The private helpers return it
     * only so they can be chained.
     */
    @Override
    public void inject(IPCSetupFailedFragment fragment) {
      injectIPCSetupFailedFragment(fragment);
    }

    @Override
    public void inject(AlexaConfigIntroFragment fragment) {
      injectAlexaConfigIntroFragment(fragment);
    }

    /**
     * Each inject overload dispatches on the parameter's static type. A fragment subclass passed
     * through a supertype reference resolves to the supertype's overload and receives only that
     * type's fields.
     */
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
  }
}
