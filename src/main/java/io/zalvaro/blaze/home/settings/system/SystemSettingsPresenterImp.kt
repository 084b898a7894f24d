/*
 * Builds and maintains the settings list shown for one system, and routes the user's clicks and
 * toggles to the matching screens or hardware and audio commands. attach stores the view and
 * system id, then subscribes to hardware, assistant and topology events, and detach clears the
 * view and disposes those subscriptions. Each relevant hardware or assistant event triggers
 * setupView, which reads the current state from the managers and replaces the whole list. A
 * topology change that removes the system dismisses the view. Only systems of type Solo get a
 * filled list; any other system gets an empty title and list.
 */
package io.zalvaro.blaze.home.settings.system

import io.zalvaro.blaze.R
import io.zalvaro.blaze.common.product.getProductType
import io.zalvaro.blaze.common.resources.drawable.illustrationRes
import io.zalvaro.blaze.common.resources.wording.getGenericName
import io.zalvaro.blaze.common.resources.wording.getString
import io.zalvaro.blaze.common.view.image.NodeIllustration
import io.zalvaro.blaze.common.view.image.ProductIllustration
import io.zalvaro.lightmyfire.assistants.AssistantManager
import io.zalvaro.lightmyfire.assistants.DeviceAssistantsChanged
import io.zalvaro.lightmyfire.assistants.SystemAssistantsChanged
import io.zalvaro.lightmyfire.assistants.alexa.AlexaConfigurationManager
import io.zalvaro.lightmyfire.hardware.HardwareManager
import io.zalvaro.lightmyfire.hardware.model.LedStatus
import io.zalvaro.lightmyfire.hardware.model.MicrophoneStatus
import io.zalvaro.lightmyfire.settings.audio.AudioSettingsManager
import io.zalvaro.lightmyfire.topology.TopologyManager
import io.zalvaro.lightmyfire.topology.model.System
import io.zalvaro.myfavoritethings.product.ProductType
import io.zalvaro.myfavoritethings.resources.ResourcesProvider
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class SystemSettingsPresenterImp(
    private val topologyManager: TopologyManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val hardwareManager: HardwareManager,
    private val assistantManager: AssistantManager,
    private val resourcesProvider: ResourcesProvider
) : SystemSettingsPresenter {
    /**
     * Null before attach and after detach; every method that reaches the view checks it first, so
     * late callbacks do nothing.
     */
    private var view: SystemSettingsView? = null

    private var systemId: UUID = UUID(0L, 0L)
    /**
     * Holds only the long-lived subscriptions made in attach, so detach can dispose them together.
     */
    private val watchers = mutableListOf<Disposable>()

    override fun attach(view: SystemSettingsView, systemId: UUID) {
        this.view = view
        this.systemId = systemId

        // An unknown system dismisses at once, before any subscription is made, so nothing is left
        // for detach to dispose.
        if (!topologyManager.systems.containsKey(systemId)) {
            view.dismiss()
            return
        }

        setupView()
        // Device ids are read once here, so devices that join the system later do not pass the
        // filters below.
        val deviceIds = topologyManager.systems[systemId]?.deviceIds.orEmpty()

        // Debouncing turns a burst of events into one rebuild: five events 50 ms apart cause a
        // single setupView call 200 ms after the last one.
        watchers.add(
            Observable.merge(
                hardwareManager.observe.filter { it.nodeId == systemId || deviceIds.contains(it.nodeId) },
                assistantManager.observe.filter {
                    // Device-level assistant events match by member device, system-level ones by
                    // system id, and any other event type is dropped.
                    if (it is DeviceAssistantsChanged) deviceIds.contains(it.deviceId)
                    else if (it is SystemAssistantsChanged) it.systemId == systemId
                    else false
                }
            )
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { setupView() }
        )
        // The lambda uses the view parameter rather than the field, so it relies on detach
        // disposing this subscription to stop dismiss calls.
        watchers.add(
            topologyManager.observe
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (!topologyManager.systems.containsKey(systemId)) {
                        view.dismiss()
                    }
                }
        )
    }

    /**
     * Clearing the view matters for the command subscriptions from setLedState and
     * setRoomAdaptation, which are not disposed here; their error callbacks then find no view in
     * setupView.
     */
    override fun detach() {
        view = null
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    // User interaction
    override fun onClickItem(item: SystemSettingsElement) {
        // Clicks after detach are ignored.
        val view = view ?: return

        DvltLog.i(TAG, "User clicked on $item")

        when (item) {
            is SystemSettingsElement.Redirect.SystemName -> view.showRenameFlow(systemId)
            is SystemSettingsElement.Redirect.Equalizer -> view.showEqualizer(systemId)
            is SystemSettingsElement.Redirect.ProductInfo -> {
                // Product info opens for the first device only; a system with no devices opens
                // nothing.
                val deviceId = topologyManager.systems[systemId]?.deviceIds?.firstOrNull() ?: return

                view.showProductInfo(deviceId)
            }
            is SystemSettingsElement.Button.Shutdown -> view.showShutdownDialog(systemId)
            is SystemSettingsElement.Redirect.Assistants -> view.showAssistantsSettings(systemId)
            is SystemSettingsElement.Redirect.ProductTips -> view.showProductTips()
            else -> {}
        }
    }

    /**
     * There is no view check here, so a toggle still sends its command even when no view is
     * attached.
     */
    override fun onToggleItem(item: SystemSettingsElement, isToggled: Boolean) {
        DvltLog.i(TAG, "User toggled $item: isToggled = $isToggled")

        when (item) {
            is SystemSettingsElement.Toggle.Leds -> setLedState(isToggled)
            is SystemSettingsElement.Toggle.RoomAdaptation -> setRoomAdaptation(isToggled)
            else -> {}
        }
    }

    // Presenter logic
    private fun setLedState(isActive: Boolean) {
        // The boolean from the switch maps straight to the two manual LED modes.
        val state = if (isActive) LedStatus.Mode.On else LedStatus.Mode.Off

        // On error the list is rebuilt from the current state. This subscription is not kept
        // in watchers, so detach does not cancel it.
        hardwareManager.setLedMode(systemId, state)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { setupView() })
    }

    /**
     * On success nothing is redrawn here; on error the list is rebuilt, so the switch goes back to
     * the stored state.
     */
    private fun setRoomAdaptation(isActive: Boolean) {
        audioSettingsManager.toggleRoomAdaptation(systemId, isActive)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { setupView() })
    }

    /**
     * A missing system or a type other than Solo falls back to an empty title and list, which
     * clears any rows shown before.
     */
    private fun setupView() {
        val view = view ?: return
        val system = topologyManager.systems[systemId]

        if (system != null && system.type == System.Type.Solo) {
            view.setTitle(resourcesProvider.getString(R.string.systemSettings_header, system.name))
            setupSoloView(system)
        } else {
            view.setTitle("")
            view.setup(emptyList())
        }
    }

    private fun setupSoloView(system: System) {
        val view = view ?: return
        // Get settings data
        val deviceId = system.deviceIds.firstOrNull() ?: UUID(0L, 0L)
        val device = topologyManager.devices[deviceId]
        val productType = device?.let { device.getProductType() }
        val name = system.name
        // Battery and microphone states are keyed by the device id, while the equalizer, room
        // adaptation, assistants and LED states are keyed by the system id.
        val battery = hardwareManager.batteryStatus[deviceId]
        val equalizerState = audioSettingsManager.equalizerStates[systemId]
        val roomAdaptation = audioSettingsManager.roomAdaptationStates[systemId]
        val assistants = assistantManager.systemAssistants[systemId]
        val ledsStatus = hardwareManager.ledStatus[systemId]
        val microphoneStatus = hardwareManager.microphoneStatus[deviceId]

        // Create UI elements
        val elements = mutableListOf<SystemSettingsElement>()
        // The battery row is added only when a battery status exists; with an unknown product type
        // the name is empty and the illustration gets null.
        battery?.let {
            elements.add(
                SystemSettingsElement.BatteryStatus(
                    productName = productType?.run { resourcesProvider.getGenericName(productType) }.orEmpty(),
                    productIllustration = NodeIllustration(productType?.run { illustrationRes()?.let { ProductIllustration(it, false) } }),
                    chargeLevel = battery.chargeLevel,
                    isPlugged = battery.isPlugged,
                    timeToFullMin = battery.estimatedFullChargeTimeMin
                )
            )
        }

        elements.add(SystemSettingsElement.Redirect.SystemName(name = name))

        elements.add(SystemSettingsElement.Section.Audio)
        // The equalizer row appears only when a preset is known, and its label is that preset's
        // string resource.
        equalizerState?.preset?.run {
            elements.add(SystemSettingsElement.Redirect.Equalizer(currentPreset = resourcesProvider.getString(this)))
        }
        roomAdaptation?.let {
            elements.add(SystemSettingsElement.Toggle.RoomAdaptation(isActive = it.isAutoSwitching, isEnabled = true))
        }

        // The Advanced header is added even when none of the rows below it are.
        elements.add(SystemSettingsElement.Section.Advanced)

        // Both conditions must hold: at least one assistant for the system and Alexa available for
        // the current default locale.
        if (!assistants.isNullOrEmpty() &&
            AlexaConfigurationManager.isAlexaAvailable(Locale.getDefault())
        ) {
            elements.add(SystemSettingsElement.Redirect.Assistants)
        }
        // The LED switch shows the current mode but can only be changed when control is manual;
        // for example, On under non-manual control shows as on and disabled.
        ledsStatus?.let {
            elements.add(
                SystemSettingsElement.Toggle.Leds(
                    isActive = it.currentMode == LedStatus.Mode.On,
                    isEnabled = it.currentControl == LedStatus.Control.Manual
                )
            )
        }

        // The microphone row is informational; it is not handled by onClickItem or onToggleItem.
        microphoneStatus?.run {
            elements.add(
                SystemSettingsElement.MicrophoneStatus(
                    isEnabled = this == MicrophoneStatus.Enabled,
                    isTwix = productType is ProductType.Twix
                )
            )
        }

        // These closing rows are always added, in this order, which is the order shown on screen.
        elements.add(SystemSettingsElement.Section.ProductInfo)
        elements.add(SystemSettingsElement.Redirect.ProductTips)
        elements.add(SystemSettingsElement.Redirect.ProductInfo)
        elements.add(SystemSettingsElement.Button.Shutdown)

        view.setup(elements)
    }

    companion object {
        /**
         * The log tag is made once and shared by all presenter instances.
         */
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.System.SystemSettingsPresenterImp")
    }
}
