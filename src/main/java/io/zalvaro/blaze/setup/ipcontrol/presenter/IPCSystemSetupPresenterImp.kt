/*
 * Drives the system setup flow screen from the setup manager's state stream. Attach subscribes on
 * the main thread, seeds the stream with the current state, and maps each state to a single view
 * call. Nested Chromecast and Alexa states choose the screen within those sub-flows. States
 * without a screen leave the current one showing. Reaching DeviceConfigured also finishes the
 * Alexa configuration manager before success is shown. Detach clears the view and disposes the
 * subscription.
 */
package io.zalvaro.blaze.setup.ipcontrol.presenter

import io.zalvaro.blaze.setup.ipcontrol.IPCSystemSetupScreen
import io.zalvaro.lightmyfire.core.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.core.source.chromecast.ChromecastConfigurationManager
import io.zalvaro.lightmyfire.ipcontrol.setup.IPCSetupManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class IPCSystemSetupPresenterImp(
  private val ipcSetupManager: IPCSetupManager,
  private val alexaConfigurationManager: AlexaConfigurationManager
) : IPCSystemSetupPresenter {

  companion object {
    private const val TAG = "IPCSystemSetupPresenter"
  }

  private var view: IPCSystemSetupScreen? = null
  /**
   * Only one subscription is held, so detach must run before the next attach for the previous
   * subscription to be disposed.
   */
  private var disposable: Disposable? = null

  override fun attach(view: IPCSystemSetupScreen) {
    this.view = view
    // startWith comes after observeOn, so the current state is delivered synchronously on the
    // subscribing thread. The screen is painted at once rather than after the next change, and
    // later states arrive on the main thread.
    disposable = ipcSetupManager.observeState
        .observeOn(AndroidSchedulers.mainThread())
        .startWith(ipcSetupManager.state)
        .subscribe {
          display(it)
        }
  }

  override fun detach() {
    this.view = null
    disposable?.dispose()
  }

  /**
   * With no view attached, every branch is skipped, including the Alexa finish call for
   * DeviceConfigured. The elvis only gives the expression body a Unit result.
   */
  private fun display(state: IPCSetupManager.State) = view?.apply {
    // The discovery and device-selection states in the first branch map to no screen here, so the
    // view keeps what it already shows.
    when (state) {
      is IPCSetupManager.State.Discovering,
      is IPCSetupManager.State.NoDeviceFound,
      is IPCSetupManager.State.SelectDeviceToSetup -> Unit

      is IPCSetupManager.State.ConfirmAccessorySetup -> {
        displayAccessorySetupIntro()
      }

      is IPCSetupManager.State.SelectSystemName -> {
        displaySystemNameSelection()
      }

      is IPCSetupManager.State.ProvideNetworkCredentials -> {
        displayWifiCredentials()
      }

      is IPCSetupManager.State.TryEthernet -> {
        displayTryEthernet()
      }

      is IPCSetupManager.State.ConfiguringDevice -> {
        displayConnecting()
      }

      is IPCSetupManager.State.BleConfigurationFailed -> {
        displayBleConfigurationFailure()
      }

      is IPCSetupManager.State.ConfigurationFailed,
      is IPCSetupManager.State.DeviceUpdateFailed -> {
        displayConfigurationFailure()
      }

      is IPCSetupManager.State.CheckingDeviceUpdate -> {
        displayCheckingDeviceUpdate()
      }
      is IPCSetupManager.State.DeviceUpdateAvailable -> {
        displayDeviceUpdateAvailable()
      }
      is IPCSetupManager.State.DeviceUpdating -> {
        displayDeviceUpdating()
      }
      is IPCSetupManager.State.DeviceUpdateComplete -> {
        displayDeviceUpdateCompleted()
      }
      is IPCSetupManager.State.DeviceUpdateCheckFailed,
      is IPCSetupManager.State.RegistrationFailed -> {
        displayUnreachableNetwork()
      }

      is IPCSetupManager.State.SelectOrientationMode -> {
        displayConfigureTwixOrientation()
      }

      is IPCSetupManager.State.ConfiguringChromecast -> {
        // Each configuring or error sub-state shows the screen of the step it belongs to: terms of
        // service for Chromecast setup, analytics for data sharing. Completed and Idle change
        // nothing.
        when (state.state) {
          is ChromecastConfigurationManager.State.ReadyForConfiguration,
          is ChromecastConfigurationManager.State.ConfiguringChromecast,
          is ChromecastConfigurationManager.State.ChromecastConfigurationError -> displayChromecastTOS()
          is ChromecastConfigurationManager.State.DataSharing,
          is ChromecastConfigurationManager.State.ConfiguringDataSharing,
          is ChromecastConfigurationManager.State.DataSharingConfigurationError -> displayChromecastAnalytics()
          is ChromecastConfigurationManager.State.ConfigureGoogleHome -> displayChromecastReady()
          is ChromecastConfigurationManager.State.Completed,
          is ChromecastConfigurationManager.State.Idle -> Unit
        }
      }

      is IPCSetupManager.State.ConfiguringAlexa -> {
        // Unlike the Chromecast sub-flow, an Alexa error gets its own error screen instead of
        // reusing the step's screen.
        when (state.state) {
          is AlexaConfigurationManager.State.ReadyForConfiguration -> displayAlexaSetupLanding()
          is AlexaConfigurationManager.State.AuthorizingAlexa -> displayConfiguringAlexa()
          is AlexaConfigurationManager.State.Error -> displayAlexaError()
          is AlexaConfigurationManager.State.Configured -> displayAlexaReady()
          is AlexaConfigurationManager.State.UserTips -> displayAlexaTips()
          // Like the Chromecast Completed and Idle states, these leave the current screen unchanged.
          is AlexaConfigurationManager.State.Done,
          is AlexaConfigurationManager.State.Idle -> Unit
        }
      }

      is IPCSetupManager.State.FinalizingDeviceConfiguration -> {
        displayFinalizing()
      }

      is IPCSetupManager.State.Tutorials -> {
        displayTutorials()
      }

      is IPCSetupManager.State.SuggestDuoCreation -> {
        displayDuoSuggestion()
      }

      is IPCSetupManager.State.DeviceConfigured -> {
        // This runs on every DeviceConfigured emission, including on a re-attach, because attach
        // replays the current state first.
        alexaConfigurationManager.finish()

        displaySetupSuccess()
      }

      is IPCSetupManager.State.Done,
      is IPCSetupManager.State.Ready -> Unit

      // Any other failure (State.Error is open) gets the shared configuration failure screen.
      is IPCSetupManager.State.Error -> {
        displayConfigurationFailure()
      }
    }
  } ?: Unit
}
