/*
 * Presents settings for one system, identified by its id, on a screen that can be attached and
 * detached. attach stores the view and id, renders once, then subscribes to three event streams:
 * name changes, night mode changes and events from the system's hosts. Each event calls setupView
 * on the main thread, and setupView rebuilds the whole state from the managers. Click handlers
 * send the user to screen methods, and several of them first look up the host of the system's
 * first renderer. Subscriptions pile up in watchers until detach disposes them, so each attach
 * needs a matching detach.
 */
package io.zalvaro.blaze.home.settings.twix

import io.zalvaro.blaze.home.settings.twix.calibration.RoomCorrectionManager
import io.zalvaro.blaze.installation.AudioSettingsManager
import io.zalvaro.blaze.installation.CantTouchThisManager
import io.zalvaro.blaze.installation.NightModeChanged
import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.topology.NameChanged
import io.zalvaro.canttouchthis.MicrophoneStatus
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

class TwixSettingsPresenterImp(
    private val topologyManager: BlazeTopologyManager,
    private val audioSettingsManager: AudioSettingsManager,
    private val roomCorrectionManager: RoomCorrectionManager,
    private val cantTouchThisManager: CantTouchThisManager
) : TwixSettingsPresenter {
    /**
     * Null while detached, and every use goes through a null check, so late events and clicks do
     * nothing.
     */
    private var view: TwixSettingsScreen? = null

    /**
     * Holds a placeholder id until attach sets the real one.
     */
    private var systemId = UUID(0L, 0L)

    /**
     * Holds the subscriptions from attach and from each night mode toggle, and detach disposes all
     * of them together.
     */
    private val watchers = mutableListOf<Disposable>()

    override fun attach(view: TwixSettingsScreen, systemId: UUID) {
        this.view = view
        this.systemId = systemId
        // Renders at once, so the screen has a state before any event arrives.
        setupView()

        watchers += topologyManager.observeTopologyEvents
            .ofType(NameChanged::class.java)
            .filter { it.nodeId == systemId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setupView()
            }

        watchers += audioSettingsManager.observeAudioSettings
            .ofType(NightModeChanged::class.java)
            .filter { it.systemId == systemId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setupView()
            }

        // Only react to events from hosts that belong to this system
        watchers += cantTouchThisManager.observeEvents
            .filter { event ->
                return@filter topologyManager.systems[systemId]
                    ?.renderers()
                    ?.map { it.hostId() }
                    ?.contains(event.hostId) ?: false
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setupView()
            }
    }

    override fun detach() {
        this.view = null

        // Disposing stops further setupView calls, and clearing the list keeps a later attach from
        // disposing these subscriptions a second time.
        watchers.forEach {
            it.dispose()
        }
        watchers.clear()
    }

    override fun onClickRename() {
        this.view?.showRenameFlow(systemId)
    }

    override fun onClickSourceSettings() {
        this.view?.showSourceSettings()
    }

    override fun onClickConfigureRoomCorrection() {
        val view = view ?: return
        val host = topologyManager.systems[systemId]?.renderers()?.firstOrNull() ?: return
        // Any status other than ON, including OFF, blocks the flow.
        if (cantTouchThisManager.microphoneStatusOfHost(host.hostId()) != MicrophoneStatus.ON) {
            view.showMicrophoneRequirementDialog()
            return
        }
        val hasProcessStarted = roomCorrectionManager.startFlow(host.hostId())
        // A false result from startFlow is shown to the user as a flow that is already running.
        if (hasProcessStarted) {
            view.showRoomCorrectionFlow()
        } else {
            view.showRoomCorrectionAlreadyOngoing()
        }
    }

    private fun onNightModeError(throwable: Throwable) {
        view?.showNightModeFailToast()
        // Reads the manager's state again, so the screen drops the value the user toggled.
        setupView()
    }

    override fun onToggleNightMode(enabled: Boolean) {
        // doOnError reports the failure, and onErrorComplete then swallows it, so the bare
        // subscribe() gets no unhandled error.
        watchers += audioSettingsManager.setNightMode(systemId, enabled)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(::onNightModeError)
            .onErrorComplete()
            .subscribe()
    }

    override fun onClickTwixOrientation() {
        val view = view ?: return
        val host = topologyManager.systems[systemId]?.renderers()?.firstOrNull() ?: return
        view.showTwixOrientationSettingScreen(host.hostId())
    }

    override fun onClickTwixLedMode() {
        val view = view ?: return
        val host = topologyManager.systems[systemId]?.renderers()?.firstOrNull() ?: return
        view.showTwixLedModeScreen(host.hostId())
    }

    override fun onClickProductInfo() {
        // Does nothing when the system or its renderer is missing.
        val hostId = topologyManager.systems[systemId]?.renderers()?.firstOrNull()?.hostId() ?: return
        this.view?.showProductInfoScreen(hostId)
    }

    override fun onClickDolbyLicense() {
        this.view?.showDolbyLicenseScreen()
    }

    override fun onClickShutdown() {
        this.view?.showShutdownDialog()
    }

    override fun onClickTwixProductTips() {
        this.view?.showTwixTipsScreen()
    }

    private fun setupView() {
        // A missing system gives an empty name and a null areMicsMuted, and night mode is still
        // read by id.
        val system = topologyManager.systems[systemId]
        val name = system?.name() ?: ""
        val nightModeState = audioSettingsManager.getNightModeState(systemId)
        val renderer = system?.renderers()?.firstOrNull()
        // The result is null with no renderer, true only for OFF, and false for ON or any other
        // status.
        val areMicsMuted = renderer?.let {
            val status = cantTouchThisManager.microphoneStatusOfHost(it.hostId())
            (status == MicrophoneStatus.OFF)
        }

        val state = TwixSettingsState(
            systemName = name,
            nightModeState = nightModeState,
            areMicsMuted = areMicsMuted,
        )

        // Builds the state even while detached, but only delivers it when a view is attached.
        view?.setState(state)
    }
}
