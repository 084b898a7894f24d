/*
 * Backs the accessory settings screen for one host: it reads the device and its Manolo
 * configuration and pushes general and source settings to the attached view. attach stores the
 * view and host id, renders once, then subscribes to configuration events filtered to that host.
 * Added or removed events trigger a full refresh, while property or source changes redraw only the
 * source section. Each setter sends one request to the configuration; on failure it shows an error
 * toast and redraws from the current configuration, which reverts the screen.
 */
package io.zalvaro.blaze.home.settings.accessory

import io.zalvaro.blaze.installation.ConfigurationAdded
import io.zalvaro.blaze.installation.ConfigurationRemoved
import io.zalvaro.blaze.installation.Device
import io.zalvaro.blaze.installation.DeviceManager
import io.zalvaro.blaze.installation.LiveIsLifeConfigManager
import io.zalvaro.blaze.installation.LiveIsLifeEvent
import io.zalvaro.blaze.installation.ManoloSelectedSourceChanged
import io.zalvaro.blaze.installation.SourcePropertyChanged
import io.zalvaro.blaze.registration.toCompletable
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.liveislife.manolo.client.Configuration
import io.zalvaro.liveislife.manolo.client.SourceType
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.UUID

class ManoloSettingsPresenterImp(
    private val liveIsLifeConfigManager: LiveIsLifeConfigManager,
    private val deviceManager: DeviceManager,
    private val topologyManager: BlazeTopologyManager,
) : ManoloSettingsPresenter {

    companion object {
        internal val TAG: LogTag = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Accessory.ManoloSettingsPresenter")
    }

    private var view: ManoloSettingsScreen? = null
    /**
     * Set by attach; the device and configuration getters both look up by it, so it must be
     * assigned before any refresh.
     */
    private var hostId = UUID(0L, 0L)

    private val watchers = mutableListOf<Disposable>()

    /**
     * Recomputed on every read, so each refresh sees the manager's current state rather than a
     * cached device.
     */
    private val device: Device?
        get() = deviceManager.findDevice(hostId)

    private val configuration: Configuration?
        get() = liveIsLifeConfigManager.manoloConfigurations.values.find { it.hostId() == hostId }

    /**
     * The view and host id are assigned before refresh because refresh returns early without a
     * view; the filter compares against the parameter captured here.
     */
    override fun attach(view: ManoloSettingsScreen, hostId: UUID) {
        this.view = view
        this.hostId = hostId
        refresh()
        watchers.add(
            liveIsLifeConfigManager.observeConfigurations
                .observeOn(AndroidSchedulers.mainThread())
                .filter { it.hostId == hostId }
                .subscribe { onManoloEvent(it) }
        )
    }

    /**
     * Only the event subscription is tracked; requests started by the setters are not disposed
     * here, but their callbacks use view?. and refreshSelectedSource returns early once the view
     * is null.
     */
    override fun detach() {
        view = null
        watchers.forEach { it.dispose() }
        watchers.clear()
    }

    private fun onManoloEvent(event: LiveIsLifeEvent) {
        when (event) {
            is ConfigurationAdded, is ConfigurationRemoved -> refresh()
            is SourcePropertyChanged, is ManoloSelectedSourceChanged -> refreshSelectedSource()
        }
    }

    /**
     * Returns without touching the view when no view or device is found; a missing configuration
     * still renders, with an empty system name and null source settings.
     */
    private fun refresh() {
        val view = view ?: return
        val device = device ?: return
        val configuration = configuration
        val deviceId = configuration?.sourceId()
        val name = device.installationClient()?.name().orEmpty()

        // Find the system the accessory's source plays on
        val systemManager = topologyManager.playbackManagers.values
            .flatMap { it.availableSources }
            .find { it.info.id == deviceId }
            ?.settings
            ?.playbackTarget
            ?.let { topologyManager.systems[it] }
        val systemName = systemManager?.name().orEmpty()

        val serial = device.installationClient()?.serialNumber()
        // The model name is only derived when a serial number is present, otherwise both model and
        // serial are shown as empty strings.
        val model = serial?.let { ModelInfo.create(it) }?.modelName().orEmpty()
        val firmware = device.updateClient()?.currentVersion().orEmpty()
        val settings = ManoloGeneralSettings(name, systemName, model, serial.orEmpty(), firmware)
        view.updateManoloGeneralSettings(settings)

        refreshSelectedSource()
    }

    /**
     * The view receives null when there is no configuration or the selected source is none of the
     * four listed types.
     */
    private fun refreshSelectedSource() {
        val view = view ?: return
        val config = configuration
        val input = config?.selectedSource()
        val settings = when (input) {
            SourceType.PHONO -> config.toPhonoSettings()
            SourceType.LINE -> config.toLineSettings()
            SourceType.DIGITAL_LEFT -> config.toDigitalLeftSettings()
            SourceType.DIGITAL_RIGHT -> config.toDigitalRightSettings()
            else -> null
        }

        view.updateManoloSourceSettings(settings)
    }

    override fun setSelectedSource(sourceType: SourceType) {
        val config = configuration
        // With no configuration the request cannot be sent, so the error is shown and the source
        // section is redrawn to undo the user's selection.
        if (config == null) {
            view?.showErrorToast()
            refreshSelectedSource()
            return
        }

        // Selecting the source already active sends no request.
        if (config.selectedSource() == sourceType) return

        // On success nothing here updates the view; the screen changes only through events from
        // the subscription made in attach. onErrorComplete turns the error into completion, so the
        // argument-less subscribe never receives it.
        config.selectSource(sourceType).toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { DvltLog.i(TAG, "Setting selected source to $sourceType") }
            .doOnError {
                // Indicate to the user that something went wrong
                view?.showErrorToast()
                // Revert the UI to the previous state
                refreshSelectedSource()
            }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * A null value resets sensitivity to the property's default, for example null sends
     * settings.defaultValue(). Returns silently when there is no configuration or no phono
     * property.
     */
    override fun setPhonoSensitivity(value: Long?) {
        val config = configuration ?: return
        val property = config.phono() ?: return
        val settings = property.sensitivitySettings()

        property.setSensitivity(value ?: settings.defaultValue()).toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { DvltLog.i(TAG, "Setting phono sensitivity to $value") }
            .doOnError {
                // Indicate to the user that something went wrong
                view?.showErrorToast()
                // Revert the UI to the previous state
                refreshSelectedSource()
            }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Same flow as phono sensitivity, applied to the line property.
     */
    override fun setLineSensitivity(value: Long?) {
        val config = configuration ?: return
        val property = config.line() ?: return
        val settings = property.sensitivitySettings()

        property.setSensitivity(value ?: settings.defaultValue()).toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { DvltLog.i(TAG, "Setting line sensitivity to $value") }
            .doOnError {
                // Indicate to the user that something went wrong
                view?.showErrorToast()
                // Revert the UI to the previous state
                refreshSelectedSource()
            }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Returns silently when the digital left property is absent; failures revert the switch by
     * redrawing the source section.
     */
    override fun setDigitalLeftAutoswitch(enabled: Boolean) {
        val config = configuration ?: return
        val property = config.digitalLeft() ?: return

        property.setIsAutoSwitchEnabled(enabled).toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { DvltLog.i(TAG, "Setting digital left autoswitch to $enabled") }
            .doOnError {
                // Indicate to the user that something went wrong
                view?.showErrorToast()
                // Revert the UI to the previous state
                refreshSelectedSource()
            }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Mirrors the digital left setter for the digital right property.
     */
    override fun setDigitalRightAutoswitch(enabled: Boolean) {
        val config = configuration ?: return
        val property = config.digitalRight() ?: return

        property.setIsAutoSwitchEnabled(enabled).toCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { DvltLog.i(TAG, "Setting digital right autoswitch to $enabled") }
            .doOnError {
                // Indicate to the user that something went wrong
                view?.showErrorToast()
                // Revert the UI to the previous state
                refreshSelectedSource()
            }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Navigation requests are ignored while no view is attached.
     */
    override fun onNetworkInterfaceSettingsRequested() {
        view?.goToNetworkInterfaceSettings()
    }

    override fun onProductInfoRequested() {
        view?.goToProductInfo()
    }

    override fun onLatencyRequested() {
        view?.goToLatencySettings()
    }
}
