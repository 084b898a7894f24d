/*
 * Declares the setup-flow subcomponent, scoped with SetupScope and built from SetupModule.
 * Provision methods let callers fetch the connectivity, setup and permission managers and two
 * troubleshooting objects straight from the component. Inject methods cover the Wi-Fi error
 * screen, the migration screens and service, the setup activity and fragments, the Wi-Fi screens
 * and the troubleshooting screens. Objects injected from the same component instance share any
 * SetupScope-bound dependencies.
 */
package io.zalvaro.blaze.dagger.component;

import dagger.Subcomponent;

import io.zalvaro.blaze.bootstrap.MissingWiFiConnectivityActivity;
import io.zalvaro.blaze.dagger.module.SetupModule;
import io.zalvaro.blaze.dagger.scope.SetupScope;
import io.zalvaro.blaze.setup.ConnectionLostActivity;
import io.zalvaro.blaze.setup.DeviceMigrationCardView;
import io.zalvaro.blaze.setup.DeviceReadyFragment;
import io.zalvaro.blaze.setup.DeviceSelectionFragment;
import io.zalvaro.blaze.setup.DeviceSetupCardView;
import io.zalvaro.blaze.setup.DeviceSetupFragment;
import io.zalvaro.blaze.setup.EthernetDeviceNotFoundFragment;
import io.zalvaro.blaze.setup.InstallationNotFoundActivity;
import io.zalvaro.blaze.setup.InstallationScanActivity;
import io.zalvaro.blaze.setup.MigrationDownloadFailActivity;
import io.zalvaro.blaze.setup.MigrationFailedActivity;
import io.zalvaro.blaze.setup.MigrationProductUnreachableActivity;
import io.zalvaro.blaze.setup.MigrationService;
import io.zalvaro.blaze.setup.MigrationUnsupportedDeviceFragment;
import io.zalvaro.blaze.setup.PermissionFragment;
import io.zalvaro.blaze.setup.SetupActivity;
import io.zalvaro.blaze.setup.WifiCredentialsFragment;
import io.zalvaro.blaze.setup.WifiInstructionsActivity;
import io.zalvaro.blaze.setup.troubleshoot.PacoHelpFragment;
import io.zalvaro.blaze.setup.troubleshoot.TroubleshootingActivity;
import io.zalvaro.blaze.setup.utils.BlazeSetupManager;
import io.zalvaro.blaze.setup.utils.PermissionManager;
import io.zalvaro.blaze.troubleshooting.PacoTroubleshoot;
import io.zalvaro.blaze.troubleshooting.PaulaTroubleshoot;
import io.zalvaro.blaze.utils.network.ConnectivityManager;

/**
 * Keeping one component instance alive for the whole setup flow is what lets SetupScope bindings
 * be shared between these screens; a new instance gives new scoped objects.
 */
@SetupScope
@Subcomponent(modules = SetupModule.class)
public interface SetupFlowComponent {

  //
  // Managers
  //
  ConnectivityManager getConnectivityManager();

  /**
   * A provision method returns the binding directly, for code that cannot have fields injected,
   * and is resolved anew on each call unless the binding is scoped.
   */
  BlazeSetupManager getSetupManager();

  PermissionManager getPermissionManager();


  //
  // Troubleshooting
  //

  PacoTroubleshoot getPacoTroubleshoot();

  /**
   * Exposed alongside getPacoTroubleshoot as a separate provision method, so each type is looked
   * up independently.
   */
  PaulaTroubleshoot getPaulaTroubleshoot();



  //
  // Error
  //

  void inject(MissingWiFiConnectivityActivity missingWiFiConnectivityActivity);




  //
  // Migration
  //

  void inject(ConnectionLostActivity connectionLostActivity);

  /**
   * Custom views such as this card view are injected too, so the view must call inject, for
   * example once it has been created, before using its members.
   */
  void inject(DeviceMigrationCardView deviceMigrationCardView);

  void inject(DeviceReadyFragment deviceReadyFragment);

  void inject(DeviceSelectionFragment deviceSelectionFragment);

  void inject(DeviceSetupCardView deviceSetupCardView);

  void inject(DeviceSetupFragment deviceSetupFragment);

  void inject(EthernetDeviceNotFoundFragment ethernetDeviceNotFoundFragment);

  void inject(InstallationNotFoundActivity installationNotFoundActivity);

  void inject(InstallationScanActivity migrationDeviceScanActivity);

  void inject(MigrationDownloadFailActivity migrationDownloadFailActivity);

  void inject(MigrationFailedActivity migrationFailedActivity);

  void inject(MigrationProductUnreachableActivity migrationProductUnreachableActivity);

  /**
   * The service is injected by this component, so it needs the SetupFlowComponent instance to be
   * reachable when the service starts.
   */
  void inject(MigrationService migrationService);

  void inject(MigrationUnsupportedDeviceFragment migrationUnsupportedDeviceFragment);



  //
  // Main
  //

  void inject(PermissionFragment permissionFragment);

  /**
   * Injection here only fills the SetupActivity's members; creating the component instance is left
   * to the caller.
   */
  void inject(SetupActivity setupActivity);



  //
  // Wifi
  //
  void inject(WifiCredentialsFragment wifiCredentialsFragment);

  void inject(WifiInstructionsActivity wifiInstructionsActivity);

  /**
   * The Paco troubleshooting fragment sits beside getPacoTroubleshoot, so both can use the same
   * SetupScope instance when it is scoped.
   */
  void inject(PacoHelpFragment pacoHelpFragment);

  /**
   * Last inject target; adding a screen to this flow means adding an overload here with the new
   * type.
   */
  void inject(TroubleshootingActivity troubleshootingActivity);
}
