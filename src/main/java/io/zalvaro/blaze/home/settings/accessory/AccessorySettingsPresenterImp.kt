/*
 * Drives an accessory settings screen for one host. attach dismisses the screen if the device is
 * absent from the topology or is later removed from it, and otherwise picks the layout from model
 * features derived from the host's serial number. detach disposes the removal watch and drops the
 * view.
 */
package io.zalvaro.blaze.home.settings.accessory

import io.zalvaro.blaze.topology.BlazeTopologyManager
import io.zalvaro.blaze.topology.DeviceRemoved
import io.zalvaro.tellmemore.DvltLog
import io.zalvaro.tellmemore.LogTag
import io.zalvaro.whatsup.HostMonitor
import io.zalvaro.whatsyourflava.Feature
import io.zalvaro.whatsyourflava.ModelInfo
import io.reactivex.disposables.Disposable
import java.util.UUID

class AccessorySettingsPresenterImp(private val hostMonitor: HostMonitor,
                                    private val topologyManager: BlazeTopologyManager)
    : AccessorySettingsPresenter {

    private var view: AccessorySettingsScreen? = null
    /**
     * Holds the subscriptions made in attach so that detach can dispose them.
     */
    private val watchers = mutableListOf<Disposable>()

    override fun attach(view: AccessorySettingsScreen, hostId: UUID) {
        this.view = view

        val host = topologyManager.devices[hostId]
        if (host == null) {
            view.dismiss()
            return
        }

        // Returns early before subscribing, so the screen stays open with no layout set.
        val seenHost = hostMonitor.getSeenHost(hostId)
        if (seenHost == null) {
            DvltLog.e(TAG, "No host associated with $hostId")
            return
        }

        topologyManager.observeTopologyEvents.ofType(DeviceRemoved::class.java).filter { it.hostId == hostId }
                .subscribe { view.dismiss() }
                .let { watchers.add(it) }

        val serial = seenHost.serialNumber()
        val modelInfo = ModelInfo.create(serial)
        // A host with the aerobase feature never reaches the manolo check, since when takes the
        // first true branch; a null modelInfo falls through to the logging branch.
        when {
            modelInfo?.hasFeature(Feature.Type.AEROBASE_DEVICE_IS_AEROBASE) == true -> view.setView(AccessorySettingsScreen.Type.AEROBASE)

            modelInfo?.hasFeature(Feature.Type.MANOLO_DEVICE_IS_MANOLO) == true -> view.setView(AccessorySettingsScreen.Type.MANOLO)

            else -> DvltLog.e(TAG, "Host $hostId with serial $serial is not an accessory")
        }
    }

    override fun detach() {
        watchers.forEach { it.dispose() }
        view = null
    }

    companion object {
        private val TAG = LogTag.newTag("Io.Dvlt.Blaze.Home.Settings.Accessory.AccessorySettingsPresenter")
    }

}
