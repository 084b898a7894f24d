/*
 * Builds one row of the system settings list from a SystemSettingsElement.Redirect. Content turns
 * the redirect into three things: a title string, an optional description taken from the
 * redirect's own data, and the click event it sends. It then passes them to a DevialetListItem
 * with a trailing icon. The title and click `when` blocks have no else branch, so any new Redirect
 * subtype needs a branch in both. The description block falls back to null. Preview renders three
 * sample rows side by side.
 */
package io.zalvaro.blaze.home.settings.system.components

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.resources.wording.getStringRes
import io.zalvaro.blaze.common.resources.wording.nameResource
import io.zalvaro.blaze.home.settings.powermodes.domain.ActiveMode
import io.zalvaro.blaze.home.settings.system.SystemSettingsView
import io.zalvaro.blaze.home.settings.system.domain.SystemSettingsElement
import io.zalvaro.materialgirl.common.ColorSchemeColumnPreview
import io.zalvaro.materialgirl.component.DevialetListItem

/**
 * Renders the ADH calibration, split system and network status rows inside a color-scheme preview
 * column, each with a click handler that does nothing.
 */
@Composable
private fun Preview() {
  ColorSchemeColumnPreview {
    listOf(
      SystemSettingsElement.Redirect.ADHCalibration,
      SystemSettingsElement.Redirect.SplitSystem,
      SystemSettingsElement.Redirect.NetworkStatus,
    ).forEach { Content(it) {} }
  }
}

/**
 * Draws a single redirect row. onClick receives the event picked for this redirect, and modifier
 * is extended with a clickable that only fires while the row is enabled.
 */
@Composable
fun Content(
  redirect: SystemSettingsElement.Redirect,
  modifier: Modifier = Modifier,
  onClick: (SystemSettingsView.Event.Click) -> Unit,
) {
  // Every redirect maps to exactly one title resource, looked up during composition with
  // stringResource.
  val title = stringResource(
    when (redirect) {
      SystemSettingsElement.Redirect.ADHCalibration -> R.string.systemSettings_adhItem
      SystemSettingsElement.Redirect.AmplifierConfiguration -> R.string.systemSettings_advancedConfiguratorButton
      SystemSettingsElement.Redirect.ConnectorsSettings -> R.string.systemSettings_connectorsItem
      SystemSettingsElement.Redirect.CreateStereo -> R.string.systemSettings_createPair_headline
      SystemSettingsElement.Redirect.SplitSystem -> R.string.systemSettings_splitPair_button
      SystemSettingsElement.Redirect.CreateDualAmp -> R.string.systemSettings_createDualSystemButton
      SystemSettingsElement.Redirect.DisplaySettings -> R.string.systemSettings_displayItem
      is SystemSettingsElement.Redirect.LedBehavior -> R.string.systemSettings_ledBehaviorItem
      SystemSettingsElement.Redirect.NetworkStatus -> R.string.systemSettings_networkStatus
      SystemSettingsElement.Redirect.NetworkInterfaces -> R.string.systemSettings_networkInterfaces_header
      SystemSettingsElement.Redirect.DolbyLicense -> R.string.systemSettings_licenseItem
      SystemSettingsElement.Redirect.OnlineSourcesSettings -> R.string.systemSettings_onlineItem
      // SourceLatency and SystemLatency share both this header and the latency description, so on
      // screen they differ only in the click event they send.
      SystemSettingsElement.Redirect.SourceLatency -> R.string.systemSettings_lowLatency_header2
      SystemSettingsElement.Redirect.SourceSettings -> R.string.systemSettings_sourceSettingsItem
      SystemSettingsElement.Redirect.SystemLatency -> R.string.systemSettings_lowLatency_header2
      is SystemSettingsElement.Redirect.Assistants -> R.string.systemSettings_assistantsItem
      is SystemSettingsElement.Redirect.BluetoothSourceSettings -> R.string.systemSettings_bluetoothItem
      is SystemSettingsElement.Redirect.PowerModes -> R.string.systemSettings_powerModesItem
      is SystemSettingsElement.Redirect.Sam -> R.string.systemSettings_samItem
      is SystemSettingsElement.Redirect.ProductInfo -> R.string.systemSettings_productInfoItem
      is SystemSettingsElement.Redirect.ProductTips -> R.string.systemSettings_productTipsItem
      is SystemSettingsElement.Redirect.RenderingModes -> R.string.systemSettings_audioModesSections
      is SystemSettingsElement.Redirect.RoomCorrection -> R.string.systemSettings_roomCorrectionItem
      is SystemSettingsElement.Redirect.SystemName -> R.string.systemSettings_roomNameItem
      is SystemSettingsElement.Redirect.TwixOrientation -> R.string.systemSettings_twixOrientationItem
      is SystemSettingsElement.Redirect.Balance -> R.string.stereoBalance_header
      is SystemSettingsElement.Redirect.Equalizer -> R.string.equalizer_header
      is SystemSettingsElement.Redirect.Tone -> R.string.tone_header
    },
  )
  // The description is null when the redirect has no second line (the else branch) or when its
  // data is missing, such as Assistants with Alexa off, an out-of-range balance or a preset name
  // that resolves to null.
  val description = when (redirect) {
    is SystemSettingsElement.Redirect.ADHCalibration -> stringResource(R.string.systemSettings_adhDescription)
    is SystemSettingsElement.Redirect.DisplaySettings -> stringResource(R.string.systemSettings_displayDescription)
    is SystemSettingsElement.Redirect.SourceLatency -> stringResource(R.string.systemSettings_latencyDescription)
    SystemSettingsElement.Redirect.SystemLatency -> stringResource(R.string.systemSettings_latencyDescription)

    is SystemSettingsElement.Redirect.Assistants -> if (redirect.alexaEnabled) stringResource(R.string.systemSettings_assistantsItem_description) else null
    is SystemSettingsElement.Redirect.Balance -> redirect.balance?.let {
      // Balance is read as a signed value, negative for left and positive for right. For -30 the
      // Left string gets "30", because the sign is dropped. For 25 the Right string gets "25".
      // Zero uses the default text. Values beyond ±100 and a null balance both give no
      // description.
      when (it) {
        in -100..-1 -> stringResource(
          R.string.systemSettings_stereoBalanceDescription_Left,
          (-it).toString(),
        )

        0 -> stringResource(R.string.systemSettings_stereoBalanceDescription_Default)
        in 1..100 -> stringResource(
          R.string.systemSettings_stereoBalanceDescription_Right,
          it.toString(),
        )

        else -> null
      }
    }

    is SystemSettingsElement.Redirect.Equalizer -> redirect.currentPreset.nameResource()
    is SystemSettingsElement.Redirect.PowerModes -> when (redirect.activeMode) {
      // This `when` has a branch for each of the three ActiveMode values and no else, so every
      // power mode yields a description.
      ActiveMode.AlwaysOn -> stringResource(R.string.powerModes_alwaysOn_item)
      ActiveMode.AutoPowerOff -> stringResource(R.string.powerModes_automaticSwitchOff_item)
      ActiveMode.AutoStandBy -> stringResource(R.string.powerModes_automaticStandBy_item)
    }

    is SystemSettingsElement.Redirect.RenderingModes -> redirect.activeMode.getStringRes()
      ?.let { stringResource(it) }

    is SystemSettingsElement.Redirect.Sam -> redirect.quantity?.let { "$it %" }
      ?: stringResource(R.string.systemSettings_samDescription_enableSam)

    is SystemSettingsElement.Redirect.SystemName -> redirect.name
    is SystemSettingsElement.Redirect.Tone -> redirect.currentPreset.nameResource()
    else -> null
  }
  // Picks the event sent on click. Some redirects share an event: CreateStereo and CreateDualAmp
  // both send CreateDuo, and Tone sends Equalizer. Bluetooth, ProductInfo, ProductTips,
  // RoomCorrection and TwixOrientation pass along the source id, device id or product family held
  // by the redirect.
  val onClickEvent = when (redirect) {
    SystemSettingsElement.Redirect.ADHCalibration -> SystemSettingsView.Event.Click.ADHCalibration
    SystemSettingsElement.Redirect.AmplifierConfiguration -> SystemSettingsView.Event.Click.AmplifierConfiguration
    SystemSettingsElement.Redirect.ConnectorsSettings -> SystemSettingsView.Event.Click.Connectors
    SystemSettingsElement.Redirect.SystemLatency -> SystemSettingsView.Event.Click.SystemLatency
    SystemSettingsElement.Redirect.CreateStereo -> SystemSettingsView.Event.Click.CreateDuo
    SystemSettingsElement.Redirect.SplitSystem -> SystemSettingsView.Event.Click.SplitSystem
    SystemSettingsElement.Redirect.CreateDualAmp -> SystemSettingsView.Event.Click.CreateDuo
    SystemSettingsElement.Redirect.DisplaySettings -> SystemSettingsView.Event.Click.DisplaySettings
    SystemSettingsElement.Redirect.LedBehavior -> SystemSettingsView.Event.Click.LedBehavior
    SystemSettingsElement.Redirect.NetworkStatus -> SystemSettingsView.Event.Click.NetworkStatus
    SystemSettingsElement.Redirect.NetworkInterfaces -> SystemSettingsView.Event.Click.NetworkInterfaces
    SystemSettingsElement.Redirect.DolbyLicense -> SystemSettingsView.Event.Click.SoftwareLicenses
    SystemSettingsElement.Redirect.OnlineSourcesSettings -> SystemSettingsView.Event.Click.OnlineSources
    SystemSettingsElement.Redirect.SourceLatency -> SystemSettingsView.Event.Click.SourceLatency
    SystemSettingsElement.Redirect.SourceSettings -> SystemSettingsView.Event.Click.SourceSettings
    is SystemSettingsElement.Redirect.Assistants -> SystemSettingsView.Event.Click.Assistants
    is SystemSettingsElement.Redirect.Balance -> SystemSettingsView.Event.Click.Balance
    is SystemSettingsElement.Redirect.BluetoothSourceSettings -> SystemSettingsView.Event.Click.Bluetooth(
      redirect.sourceId,
    )

    is SystemSettingsElement.Redirect.Equalizer -> SystemSettingsView.Event.Click.Equalizer
    is SystemSettingsElement.Redirect.PowerModes -> SystemSettingsView.Event.Click.PowerModes
    is SystemSettingsElement.Redirect.ProductInfo -> SystemSettingsView.Event.Click.ProductInfo(
      redirect.deviceId,
    )

    is SystemSettingsElement.Redirect.ProductTips -> SystemSettingsView.Event.Click.ProductTips(
      redirect.productFamily,
    )

    is SystemSettingsElement.Redirect.RenderingModes -> SystemSettingsView.Event.Click.RenderingModes
    is SystemSettingsElement.Redirect.RoomCorrection -> SystemSettingsView.Event.Click.RoomCorrection(
      redirect.deviceId,
    )

    is SystemSettingsElement.Redirect.Sam -> SystemSettingsView.Event.Click.SamSetting
    is SystemSettingsElement.Redirect.SystemName -> SystemSettingsView.Event.Click.SystemName
    is SystemSettingsElement.Redirect.TwixOrientation -> SystemSettingsView.Event.Click.TwixOrientation(
      redirect.deviceId,
    )

    is SystemSettingsElement.Redirect.Tone -> SystemSettingsView.Event.Click.Equalizer
  }
  // Only a Sam redirect with no quantity is disabled. The same null quantity makes the description
  // show the enable-SAM prompt instead of "<quantity> %" (for example 40 becomes "40 %"). The
  // prompt therefore appears on a greyed-out, unclickable row.
  val disabled = redirect is SystemSettingsElement.Redirect.Sam && redirect.quantity == null
  // The clickable's enabled flag and the lambda's own disabled check both block clicks on a
  // disabled row. The lambda is remembered with disabled, onClick and onClickEvent as keys, so a
  // new lambda is built whenever one of them changes. SplitSystem gets the close icon, and every
  // other redirect gets the forward arrow.
  DevialetListItem(
    title = title,
    description = description,
    enabled = !disabled,
    modifier = modifier.clickable(enabled = !disabled, onClick = remember(disabled, onClick, onClickEvent) { { if (!disabled) onClick(onClickEvent) } }),
    endContent = {
      DevialetListItem.EndIcon(
        painter = painterResource(
          when (redirect) {
            is SystemSettingsElement.Redirect.SplitSystem -> io.zalvaro.materialgirl.R.drawable.ico_close_tiny
            else -> io.zalvaro.materialgirl.R.drawable.ico_arrow_end
          },
        ),
      )
    },
  )
}
