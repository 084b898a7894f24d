/*
 * Subcomponent for device setup, migration, Alexa configuration and IP-control setup screens, plus
 * one bootstrap activity. It has no modules, so AppComponent's modules supply every dependency,
 * and DaggerHolder holds the single instance created per initialization. Two provision properties
 * give direct access to the connectivity and setup managers, and the 30 inject methods fill fields
 * on activities, fragments, card views and a service. A target resolves objects through this graph
 * only after it calls its inject overload.
 */
package io.zalvaro.blaze.dagger.component

import dagger.Subcomponent

import io.zalvaro.blaze.bootstrap.MissingWiFiConnectivityActivity
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigErrorFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigIntroFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigSuccessFragment
import io.zalvaro.blaze.setup.assistant.alexa.AlexaConfigTipsFragment
import io.zalvaro.blaze.setup.dos.ConfigureTwixOrientationFragment
import io.zalvaro.blaze.setup.dos.ConnectionLostActivity
import io.zalvaro.blaze.setup.dos.DeviceMigrationCardView
import io.zalvaro.blaze.setup.dos.DeviceReadyFragment
import io.zalvaro.blaze.setup.dos.DeviceSelectionFragment
import io.zalvaro.blaze.setup.dos.DeviceSetupCardView
import io.zalvaro.blaze.setup.dos.DeviceSetupFragment
import io.zalvaro.blaze.setup.dos.EthernetDeviceNotFoundFragment
import io.zalvaro.blaze.setup.dos.InstallationScanActivity
import io.zalvaro.blaze.setup.dos.MigrationDownloadFailActivity
import io.zalvaro.blaze.setup.dos.MigrationFailedActivity
import io.zalvaro.blaze.setup.dos.MigrationProductUnreachableActivity
import io.zalvaro.blaze.setup.dos.MigrationService
import io.zalvaro.blaze.setup.dos.MigrationUnsupportedDeviceFragment
import io.zalvaro.blaze.setup.dos.PermissionFragment
import io.zalvaro.blaze.setup.dos.SetupActivity
import io.zalvaro.blaze.setup.dos.WifiCredentialsFragment
import io.zalvaro.blaze.setup.dos.WifiInstructionsActivity
import io.zalvaro.blaze.setup.dos.utils.BlazeSetupManager
import io.zalvaro.blaze.setup.ipcontrol.IPCDeviceSelectionFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupActivity
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupFailedFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCSetupSuccessFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemNameFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCSystemSetupFragment
import io.zalvaro.blaze.setup.ipcontrol.IPCWifiCredentialsFragment
import io.zalvaro.blaze.utils.network.ConnectivityManager

@Subcomponent
interface SetupComponent {

  /**
   * Both provisions return whatever the parent's bindings produce; because this component is
   * unscoped, two calls share an instance only if the binding is scoped in AppComponent.
   */
  val connectivityManager: ConnectivityManager
  val setupManager: BlazeSetupManager

  fun inject(target: MissingWiFiConnectivityActivity)

  fun inject(target: AlexaConfigErrorFragment)

  fun inject(target: AlexaConfigIntroFragment)

  fun inject(target: AlexaConfigSuccessFragment)

  fun inject(target: AlexaConfigTipsFragment)

  fun inject(target: ConfigureTwixOrientationFragment)

  fun inject(target: ConnectionLostActivity)

  /**
   * Card views are created by layout inflation or by their own constructors, not by Dagger, so
   * each view has to call this method itself before it uses injected fields.
   */
  fun inject(target: DeviceMigrationCardView)

  fun inject(target: DeviceReadyFragment)

  fun inject(target: DeviceSelectionFragment)

  fun inject(target: DeviceSetupCardView)

  fun inject(target: DeviceSetupFragment)

  fun inject(target: EthernetDeviceNotFoundFragment)

  fun inject(target: InstallationScanActivity)

  fun inject(target: MigrationDownloadFailActivity)

  fun inject(target: MigrationFailedActivity)

  fun inject(target: MigrationProductUnreachableActivity)

  /**
   * Android instantiates services, so this one depends on DaggerHolder already being initialized
   * by the time it injects.
   */
  fun inject(target: MigrationService)

  fun inject(target: MigrationUnsupportedDeviceFragment)

  fun inject(target: PermissionFragment)

  fun inject(target: SetupActivity)

  fun inject(target: WifiCredentialsFragment)

  fun inject(target: WifiInstructionsActivity)

  /**
   * The IP-control flow has its own activity and fragment set, kept apart from the setup.dos
   * classes above, even though all of them share this component.
   */
  fun inject(target: IPCDeviceSelectionFragment)

  fun inject(target: IPCSetupActivity)

  fun inject(target: IPCSetupFailedFragment)

  fun inject(target: IPCSetupSuccessFragment)

  fun inject(target: IPCSystemNameFragment)

  fun inject(target: IPCSystemSetupFragment)

  fun inject(target: IPCWifiCredentialsFragment)
}
